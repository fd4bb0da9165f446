package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReadingAdapter;
import app.listeners.ReadingBackListener;
import app.rto.exam.prep.core.base.AdsHelper;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

/**
 * Screen that lists road-sign images with their text in a single-column RecyclerView.
 * loadNativeBanner and openActivity are not declared here and are called unqualified, so they come
 * from AdsHelper or one of its ancestors.
 */
public class ReadingActivity extends AdsHelper {
    /**
     * R.drawable ids for sign1 through sign152, in ascending order, 152 entries. The field is
     * static, so every instance and any other class share this one array. The ids are generated at
     * build time and can change between builds, so do not persist them; store a position or
     * resource name instead.
     */
    public static int[] signImages = {
            R.drawable.sign1,
            R.drawable.sign2,
            R.drawable.sign3,
            R.drawable.sign4,
            R.drawable.sign5,
            R.drawable.sign6,
            R.drawable.sign7,
            R.drawable.sign8,
            R.drawable.sign9,
            R.drawable.sign10,
            R.drawable.sign11,
            R.drawable.sign12,
            R.drawable.sign13,
            R.drawable.sign14,
            R.drawable.sign15,
            R.drawable.sign16,
            R.drawable.sign17,
            R.drawable.sign18,
            R.drawable.sign19,
            R.drawable.sign20,
            R.drawable.sign21,
            R.drawable.sign22,
            R.drawable.sign23,
            R.drawable.sign24,
            R.drawable.sign25,
            R.drawable.sign26,
            R.drawable.sign27,
            R.drawable.sign28,
            R.drawable.sign29,
            R.drawable.sign30,
            R.drawable.sign31,
            R.drawable.sign32,
            R.drawable.sign33,
            R.drawable.sign34,
            R.drawable.sign35,
            R.drawable.sign36,
            R.drawable.sign37,
            R.drawable.sign38,
            R.drawable.sign39,
            R.drawable.sign40,
            R.drawable.sign41,
            R.drawable.sign42,
            R.drawable.sign43,
            R.drawable.sign44,
            R.drawable.sign45,
            R.drawable.sign46,
            R.drawable.sign47,
            R.drawable.sign48,
            R.drawable.sign49,
            R.drawable.sign50,
            R.drawable.sign51,
            R.drawable.sign52,
            R.drawable.sign53,
            R.drawable.sign54,
            R.drawable.sign55,
            R.drawable.sign56,
            R.drawable.sign57,
            R.drawable.sign58,
            R.drawable.sign59,
            R.drawable.sign60,
            R.drawable.sign61,
            R.drawable.sign62,
            R.drawable.sign63,
            R.drawable.sign64,
            R.drawable.sign65,
            R.drawable.sign66,
            R.drawable.sign67,
            R.drawable.sign68,
            R.drawable.sign69,
            R.drawable.sign70,
            R.drawable.sign71,
            R.drawable.sign72,
            R.drawable.sign73,
            R.drawable.sign74,
            R.drawable.sign75,
            R.drawable.sign76,
            R.drawable.sign77,
            R.drawable.sign78,
            R.drawable.sign79,
            R.drawable.sign80,
            R.drawable.sign81,
            R.drawable.sign82,
            R.drawable.sign83,
            R.drawable.sign84,
            R.drawable.sign85,
            R.drawable.sign86,
            R.drawable.sign87,
            R.drawable.sign88,
            R.drawable.sign89,
            R.drawable.sign90,
            R.drawable.sign91,
            R.drawable.sign92,
            R.drawable.sign93,
            R.drawable.sign94,
            R.drawable.sign95,
            R.drawable.sign96,
            R.drawable.sign97,
            R.drawable.sign98,
            R.drawable.sign99,
            R.drawable.sign100,
            R.drawable.sign101,
            R.drawable.sign102,
            R.drawable.sign103,
            R.drawable.sign104,
            R.drawable.sign105,
            R.drawable.sign106,
            R.drawable.sign107,
            R.drawable.sign108,
            R.drawable.sign109,
            R.drawable.sign110,
            R.drawable.sign111,
            R.drawable.sign112,
            R.drawable.sign113,
            R.drawable.sign114,
            R.drawable.sign115,
            R.drawable.sign116,
            R.drawable.sign117,
            R.drawable.sign118,
            R.drawable.sign119,
            R.drawable.sign120,
            R.drawable.sign121,
            R.drawable.sign122,
            R.drawable.sign123,
            R.drawable.sign124,
            R.drawable.sign125,
            R.drawable.sign126,
            R.drawable.sign127,
            R.drawable.sign128,
            R.drawable.sign129,
            R.drawable.sign130,
            R.drawable.sign131,
            R.drawable.sign132,
            R.drawable.sign133,
            R.drawable.sign134,
            R.drawable.sign135,
            R.drawable.sign136,
            R.drawable.sign137,
            R.drawable.sign138,
            R.drawable.sign139,
            R.drawable.sign140,
            R.drawable.sign141,
            R.drawable.sign142,
            R.drawable.sign143,
            R.drawable.sign144,
            R.drawable.sign145,
            R.drawable.sign146,
            R.drawable.sign147,
            R.drawable.sign148,
            R.drawable.sign149,
            R.drawable.sign150,
            R.drawable.sign151,
            R.drawable.sign152,
    };
    /**
     * Descriptions are written as Unicode escapes, and several lines hold two entries, so count
     * entries by commas, not by lines. Some entries begin or end with U+00A0 (non-breaking space),
     * which String.trim() leaves in place because it only strips characters up to U+0020. Several
     * entries are identical, including three in a row near the end, so the text cannot be used as
     * a unique key for a sign.
     */
    public String[] signDescriptions = {"\u091f\u094d\u0930\u0915\u094b\u0902 \u0915\u093e \u092a\u094d\u0930\u0935\u0947\u0936 \u0935\u0930\u094d\u091c\u093f\u0924 \u0939\u0948\u00a0\u00a0",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u091f\u0947\u0922\u093e \u092e\u0947\u0922\u093e \u0930\u0938\u094d\u0924\u093e\u00a0",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u0915\u093e \u092e\u094b\u0921\u00a0",
            "\u0938\u093e\u0907\u0921 \u0930\u094b\u0921 \u0906\u0917\u0947 \u092c\u0902\u0926 \u0939\u0948\u00a0\u00a0",
            "\u092a\u0948\u0926\u0932 \u092f\u093e\u0924\u094d\u0930\u093f\u092f\u094b \u0915\u0947\u0902 \u0932\u093f\u090f \u092a\u094d\u0930\u0935\u0947\u0936 \u092e\u0928\u093e \u0939\u0948",
            "\u0935\u093f\u0936\u094d\u0930\u093e\u092e \u0917\u0943\u0939",
            "\u0906\u0917\u0947 \u0938\u0915\u0902\u0921\u093e \u092a\u0941\u0932 \u0939\u0948",
            "\u00a0\u0926\u093e\u0908 \u0913\u0930 \u0924\u0947\u091c \u092e\u094b\u0921 \u0939\u0948",
            "\u0906\u0917\u0947 \u0938\u0902\u0915\u0921\u093e \u0930\u0938\u094d\u0924\u093e \u0939\u0948\u00a0\u00a0",
            "\u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u092c\u093e\u0908\u0902 \u0913\u0930 \u092e\u093e\u0921\u094b\u00a0",
            "\u0913\u0935\u0930 \u091f\u0947\u0915\u093f\u0902\u0917 \u0935\u0930\u094d\u091c\u093f\u0924 \u0939\u0948\u00a0",
            "\u0906\u0917\u0947 \u0938\u094d\u0915\u0942\u0932 \u0939\u0948\u00a0",
            "\u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u092c\u093e\u0908\u0902 \u0913\u0930 \u092e\u093e\u0921\u094b\u00a0",
            "\u0906\u0917\u0947 \u0938\u0902\u0915\u0921\u093e \u0930\u0938\u094d\u0924\u093e \u0939\u0948\u00a0\u00a0",
            "\u0906\u0917\u0947 \u0938\u0915\u0902\u0921\u093e \u092a\u0941\u0932 \u0939\u0948",
            "\u092a\u0947\u091f\u094d\u0930\u094b\u0932\u00a0",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u0930\u094b\u0921 \u0939\u0948\u00a0",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u0915\u093e \u092e\u094b\u0921\u00a0",
            "\u0906\u0917\u0947 \u0926\u093e\u0908 \u0913\u0930 \u0930\u0938\u094d\u0924\u093e \u0939\u0948\u00a0\u00a0",
            "\u00a0\u0926\u093e\u0908 \u0913\u0930 \u0924\u0947\u091c \u092e\u094b\u0921 \u0939\u0948",
            "\u0935\u093e\u0939\u0928 \u096b\u0966 \u0915\u093f\u092e\u0940 / \u092a\u094d\u0930\u0924\u093f \u0918\u0902\u091f\u093e \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0928\u0939\u0940\u0902 \u091a\u0932\u093e\u0935\u0947\u0902\u00a0\u00a0",
            "\u092a\u0947\u091f\u094d\u0930\u094b\u0932\u00a0",
            "\u091f\u0947\u0915\u094d\u0938\u0940 \u0915\u0947\u0902 \u0932\u093f\u090f \u092a\u093e\u0930\u094d\u0915\u093f\u0902\u0917",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u0930\u094b\u0921 \u0939\u0948\u00a0",
            "\u0928\u094b\u090f\u0902\u091f\u094d\u0930\u0940 \u092a\u094d\u0930\u0935\u0947\u0936 \u0935\u0930\u094d\u091c\u093f\u0924\u00a0\u00a0",
            "\u092a\u0948\u0926\u0932 \u092f\u093e\u0924\u094d\u0930\u093f\u092f\u094b \u0915\u0947\u0902 \u0932\u093f\u090f \u092a\u094d\u0930\u0935\u0947\u0936 \u092e\u0928\u093e \u0939\u0948",
            "\u0926\u094b\u0928\u094b\u0902 \u0914\u0930 \u092a\u093e\u0930\u094d\u0915\u0940\u0902\u0917 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u00a0",
            "\u0938\u0940\u0927\u0947 \u091c\u093e\u090f\u00a0",
            "\u0926\u093e\u090f \u0914\u0930 \u092e\u0941\u0921\u0928\u093e \u092e\u0928\u093e \u0939\u0948",
            "\u0935\u093e\u0908 \u0907\u0902\u091f\u0930 \u0938\u0947\u0915\u094d\u0936\u0928",
            "\u0926\u093e\u0908\u0902 \u0914\u0930 \u0939\u0947\u092f\u0930 \u092a\u093f\u0928 \u092e\u094b\u0921\u00a0",
            "\u0906\u0917\u0947 \u0926\u093e\u0908 \u0913\u0930 \u0930\u0938\u094d\u0924\u093e \u0939\u0948\u00a0\u00a0",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u0930\u094b\u0921 \u0939\u0948\u00a0",
            "\u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u092c\u093e\u0908\u0902 \u0913\u0930 \u092e\u093e\u0921\u094b\u00a0",
            "\u090f\u0915 \u0924\u0930\u092b\u093e \u0930\u0938\u094d\u0924\u093e\u00a0\u00a0",
            "\u0938\u093e\u0907\u0915\u0940\u0932 \u0915\u094d\u0930\u094b\u0938\u093f\u0902\u0917\u00a0\u00a0",
            "\u0928\u094b \u090f\u0902\u091f\u094d\u0930\u0940",
            "\u0935\u0928 \u0935\u0947 \u091f\u094d\u0930\u093e\u092b\u093f\u0915",
            "\u0935\u0947\u0939\u093f\u0915\u0932 \u092a\u094d\u0930\u094b\u0939\u093f\u092c\u093f\u091f\u0947\u0921 \u0907\u0928 \u092c\u094b\u0925 \u0921\u093e\u092f\u0930\u0947\u0915\u094d\u0936\u0928",
            "\u0928\u094b \u0932\u0947\u092b\u094d\u091f \u091f\u0930\u094d\u0928",
            "\u0928\u094b \u0930\u093e\u0908\u091f \u091f\u0930\u094d\u0928",
            "\u0928\u094b \u0913\u0935\u0930\u091f\u0947\u0915\u093f\u0902\u0917",
            "\u0939\u093e\u0908 \u0932\u093f\u092e\u093f\u091f",
            "\u0939\u0949\u0930\u094d\u0928 \u092a\u094d\u0930\u094b\u0939\u093f\u092c\u093f\u091f\u0947\u0921",
            "\u0928\u094b \u092a\u093e\u0930\u094d\u0915\u093f\u0902\u0917",
            "\u0928\u094b \u0938\u094d\u091f\u0949\u092a\u093f\u0902\u0917",
            "\u0932\u0947\u092b\u094d\u091f \u091f\u0930\u094d\u0928",
            "\u092c\u093e\u0908\u0902 \u0913\u0930 \u0915\u0947 \u0938\u0921\u093c\u0915 \u0918\u0941\u092e\u093e\u0935\u0926\u093e\u0930",
            "\u0924\u0940\u0935\u094d\u0930 \u0926\u093e\u090f\u0902 \u0918\u0941\u092e\u093e\u090f\u0902",
            "\u0924\u0940\u0935\u094d\u0930 \u092c\u093e\u090f\u0902 \u0918\u0941\u092e\u093e\u090f\u0902",
            "\u0916\u0924\u0930\u0928\u093e\u0915 \u092e\u094b\u0921\u093c \u0938\u0947 \u0926\u093e\u090f\u0902 \u0938\u0947 \u092c\u093e\u090f\u0902",
            "\u0916\u0924\u0930\u0928\u093e\u0915 \u092e\u094b\u0921\u093c \u092c\u093e\u090f\u0902 \u0938\u0947 \u0926\u093e\u090f\u0902",
            "\u0938\u095c\u0915 \u0926\u093e\u092f\u0940\u0902 \u0924\u0930\u092b \u0938\u0947 \u0924\u0902\u0917 \u0939\u0948",
            "\u0938\u095c\u0915 \u092c\u093e\u092f\u0940\u0902 \u0924\u0930\u092b \u0938\u0947 \u0924\u0902\u0917 \u0939\u0948",
            "\u0938\u095c\u0915 \u0926\u094b\u0928\u094b\u0902 \u0924\u0930\u092b \u0938\u0947 \u0924\u0902\u0917 \u0939\u0948",
            "\u0921\u092c\u0932 \u0930\u094b\u0921 \u0915\u093e \u0905\u0902\u0924",
            "\u092c\u093e\u090f\u0902 \u0938\u0947 \u0936\u093e\u0916\u093e \u0938\u0921\u093c\u0915",
            "\u092e\u0941\u0916\u094d\u092f \u0938\u095c\u0915 \u0915\u0947 \u0938\u093e\u0925 \u091a\u094c\u0930\u093e\u0939\u093e \u0914\u0930 \u0936\u093e\u0916\u093e",
            "\u0926\u093e\u090f\u0902 \u0938\u0947 \u0936\u093e\u0916\u093e \u0938\u0921\u093c\u0915",
            "\u092e\u094b\u095c \u0936\u094d\u0930\u0943\u0902\u0916\u0932\u093e (\u092e\u094b\u095c)",
            "\u091a\u095d\u093e\u0908", "\u0909\u0924\u0930\u093e\u0908",
            "\u0917\u0924\u093f \u0905\u0935\u0930\u094b\u0927\u0915",
            "\u0905\u0935\u094d\u092f\u0935\u0938\u094d\u0925\u093f\u0924 \u0938\u0921\u093c\u0915",
            "\u092f\u0939 \u0938\u0921\u093c\u0915 \u0938\u092e\u0941\u0926\u094d\u0930 \u092f\u093e \u0928\u0926\u0940 \u0918\u093e\u091f \u0915\u0947 \u0915\u093f\u0928\u093e\u0930\u0947 \u0915\u0947 \u0905\u0902\u0924 \u0924\u0915 \u091c\u093e\u0924\u0940 \u0939\u0948",
            "\u0917\u093f\u0930\u0924\u0940 \u091a\u091f\u094d\u091f\u093e\u0928\u0947\u0902",
            " \u092c\u093f\u0916\u0930\u0940 \u0939\u0941\u0908 \u092c\u091c\u0930\u0940",
            "\u0921\u0941\u092c\u0915\u0940 ", "\u0939\u093f\u0932\u0924\u093e \u0939\u0941\u0906 \u092a\u0941\u0932",
            "\u0930\u0947\u0932\u0935\u0947 \u092b\u093e\u091f\u0915 \u0915\u093e \u091a\u094c\u0930\u093e\u0939\u093e",
            "\u0930\u0947\u0932\u0935\u0947 \u0915\u094d\u0930\u093e\u0938\u093f\u0902\u0917 \u092c\u093f\u0928\u093e \u0915\u093f\u0938\u0940 \u092b\u093e\u091f\u0915 \u0915\u0947",
            "\u0930\u0947\u0932 \u0917\u093e\u0921\u093c\u093f\u092f\u094b\u0902 \u0938\u0947 50 \u092e\u0940\u091f\u0930 \u0915\u0940 \u0926\u0942\u0930\u0940 \u0915\u0947 \u0938\u0902\u0915\u0947\u0924\u0915",
            "\u0930\u0947\u0932\u0917\u093e\u095c\u0940 \u0938\u0947 100 \u092e\u0940\u091f\u0930 \u0915\u0940 \u0926\u0942\u0930\u0940 \u0915\u0947 \u0938\u0902\u0915\u0947\u0924\u0915",
            "\u0930\u0947\u0932\u0917\u093e\u095c\u0940 \u0938\u0947 150 \u092e\u0940\u091f\u0930 \u0915\u0940 \u0926\u0942\u0930\u0940 \u0915\u0947 \u0932\u093f\u090f \u0938\u0902\u0915\u0947\u0924\u0915",
            "\u090a\u0902\u091f\u094b\u0902 \u0938\u0947 \u0938\u093e\u0935\u0927\u093e\u0928 \u0930\u0939\u0928\u093e",
            "\u091c\u093e\u0928\u0935\u0930\u094b\u0902 \u0915\u0947 \u092a\u093e\u0930 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u094d\u0925\u093e\u0928",
            "\u0938\u093e\u0907\u0915\u093f\u0932 \u092a\u093e\u0930 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u094d\u0925\u093e\u0928",
            "\u0938\u094d\u0915\u0942\u0932 \u0915\u0947 \u092c\u091a\u094d\u091a\u094b\u0902 \u0915\u0947 \u092a\u093e\u0930\u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u094d\u0925\u093e\u0928",
            "\u092a\u0947\u0926\u0932 \u092f\u093e\u0924\u094d\u0930\u093f\u092f\u094b\u0902 \u0915\u0947 \u092a\u093e\u0930 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u094d\u0925\u093e\u0928",
            "\u0915\u092e \u0939\u0935\u093e \u0915\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930",
            "\u0930\u0928\u0935\u0947",
            "\u0939\u0949\u0930\u093f\u091c\u0949\u0928\u094d\u091f\u0932 \u092a\u094d\u0930\u0915\u093e\u0936 \u0938\u0902\u0915\u0947\u0924",
            "\u0935\u0930\u091f\u0940\u0915\u0932 \u092a\u094d\u0930\u0915\u093e\u0936 \u0938\u0902\u0915\u0947\u0924",
            "\u091a\u094c\u0930\u093e\u0939\u0947 \u0938\u0947 \u0926\u093e\u0908 \u0924\u0930\u092b \u0915\u094b \u0938\u095c\u0915",
            "\u091a\u094c\u0930\u093e\u0939\u0947 \u0938\u0947 \u092c\u093e\u092f\u0940\u0902 \u0924\u0930\u092b \u0915\u094b \u0938\u095c\u0915",
            "\u091c\u0902\u0915\u094d\u0936\u0928", "\u0926\u094b \u0924\u0930\u095e\u093e \u0938\u095c\u0915",
            "\u0939\u0935\u093e \u092a\u093e\u0930", "\u0930\u094b\u091f\u0930\u0940",
            "\u0930\u0941\u0915\u0928\u0947 \u0915\u093e \u0938\u0902\u0915\u0947\u0924",
            "\u0938\u0941\u0930\u0902\u0917 ", "\u090f\u0915 \u0924\u0930\u095e\u093e \u092a\u0941\u0932",
            "\u0924\u0902\u0917 \u092a\u0941\u0932", "\u0932\u094b \u0936\u094b\u0932\u094d\u0921\u0930",
            "\u0926\u093e\u092f\u0940\u0902 \u0924\u0930\u092b \u092e\u093f\u0932\u0924\u093e \u0930\u093e\u0938\u094d\u0924\u093e",
            "\u092c\u093e\u0908 \u0924\u0930\u092b \u092e\u093f\u0932\u0924\u093e \u0930\u093e\u0938\u094d\u0924\u093e",
            "\u092a\u094d\u0930\u093e\u0925\u092e\u093f\u0915\u0924\u093e \u0926\u0947\u0902",
            "\u0921\u0941\u092a\u094d\u0932\u0947\u0915\u094d\u0938 \u0938\u095c\u0915 \u0915\u093e \u0905\u0902\u0924",
            "\u0926\u094b\u0930\u093e\u0939\u093e \u0938\u095c\u0915 \u0915\u0940 \u0936\u0941\u0930\u0941\u0906\u0924",
            "\u0909\u092d\u093e\u0930 \u0915\u0940 \u0936\u094d\u0930\u0943\u0902\u0916\u0932\u093e",
            "\u0938\u093e\u0935\u0927\u093e\u0928 \u0930\u0939\u0947\u0902",
            "\u092b\u093e\u092f\u0930 \u0938\u094d\u091f\u0947\u0936\u0928",
            "\u091c\u0932 \u092a\u093e\u0930 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f ",
            "\u0935\u093f\u0926\u094d\u0926\u092f\u0941\u0924 \u092a\u094d\u0930\u0935\u093e\u0939",
            "\u0930\u0947\u0924 \u0915\u0947 \u091f\u0940\u0932\u0947",
            "\u092e\u094b\u095c \u092a\u0930 \u091a\u0947\u0924\u093e\u0935\u0928\u0940 \u0915\u0947 \u0938\u0902\u0915\u0947\u0924 (\u0936\u0947\u0935\u0930\u0949\u0928)",
            "\u091a\u0947\u0924\u093e\u0935\u0928\u0940 \u0915\u0947 \u0938\u0902\u0915\u0947\u0924 \u091c\u092c \u092e\u094b\u095c \u0939\u094b (\u0936\u0947\u0935\u0930\u0949\u0928)",
            "\u092e\u094b\u091f\u0930\u0938\u093e\u0907\u0915\u093f\u0932 \u0932\u093e\u0928\u093e \u092e\u0928\u093e \u0939\u0948",
            "\u092a\u094d\u0930\u0935\u0947\u0936 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u091f\u094d\u0930\u0947\u0932\u0930\u094d\u0938 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u092e\u094b\u091f\u0930\u0938\u093e\u0907\u0915\u093f\u0932\u094d\u0938 \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0905\u0928\u094d\u092f \u0935\u093e\u0939\u0928 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u091f\u094d\u0930\u0947\u0915\u094d\u091f\u0930 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u0939\u093e\u0925 \u0938\u0947 \u0909\u0920\u093e\u0908 \u091a\u0940\u091c\u0947\u0902 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u092a\u0948\u0926\u0932 \u092f\u093e\u0924\u094d\u0930\u0940 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u0915\u093e\u0930, \u0935\u093e\u0939\u0928 \u0914\u0930 \u092e\u094b\u091f\u0930 \u0938\u093e\u0907\u0915\u093f\u0932 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u0935\u093e\u0939\u0928 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u092c\u093e\u0908\u0902 \u0924\u0930\u092b \u092e\u0941\u095c\u0928\u093e \u092e\u0928\u093e \u0939\u0948",
            "\u0926\u093e\u0908\u0902 \u0924\u0930\u092b \u0930\u093e\u0938\u094d\u0924\u093e \u0928\u0939\u0940\u0902 \u0939\u0948",
            "\u092c\u0948\u0915 \u0930\u0948\u092a\u093f\u0902\u0917 \u0915\u0940 \u0905\u0928\u0941\u092e\u0924\u093f \u0928\u0939\u0940\u0902 \u0939\u0948",
            "\u092a\u0930\u093f\u0935\u0939\u0928 \u0935\u093e\u0939\u0928\u094b\u0902 \u0915\u094b \u0906\u0917\u0947 \u0928\u093f\u0915\u0932\u0928\u0947 \u0915\u0940 \u0905\u0928\u0941\u092e\u0924\u093f \u0928\u0939\u0940\u0902 \u0939\u0948",
            "\u0906\u0917\u0947 \u0928\u093f\u0915\u0932 \u091c\u093e\u0928\u0947 \u0915\u0940 \u0905\u0928\u0941\u092e\u0924\u093f \u0928\u0939\u0940\u0902 \u0939\u0948",
            "\u092c\u0938 \u0915\u093e \u092a\u094d\u0930\u0935\u0947\u0936 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u0905\u0932\u093e\u0930\u094d\u092e \u0939\u0949\u0930\u094d\u0928 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0928 \u0915\u0930\u0947\u0902",
            "\u092a\u093e\u0930\u094d\u0915\u093f\u0902\u0917 \u0914\u0930 \u0907\u0902\u0924\u095b\u093e\u0930 \u0928\u093f\u0937\u093f\u0926\u094d\u0927",
            "\u0907\u0902\u0924\u095b\u093e\u0930 \u0928\u0939\u0940\u0902",
            "\u092c\u093e\u092f\u0940\u0902 \u0924\u0930\u092b \u0939\u0940 \u091a\u0932\u0947\u0902",
            "\u092c\u093e\u092f\u0940\u0902 \u0924\u0930\u092b \u091a\u0932\u0947 \u0915\u0940 \u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u0926\u093f\u0936\u093e",
            "\u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u091f\u094d\u0930\u0948\u092b\u093f\u0915 \u0915\u0940 \u0926\u093f\u0936\u093e \u092c\u093e\u090f\u0902 \u092f\u093e \u0926\u093e\u092f\u0947\u0902",
            "\u0906\u0917\u0947 \u0914\u0930 \u092a\u0940\u091b\u0947 \u091a\u0932\u0928\u0947 \u0915\u0940 \u0905\u0928\u093f\u0935\u0930\u094d\u092f \u0926\u093f\u0936\u093e",
            "\u092a\u0940\u091b\u0947 \u0915\u0940 \u0913\u0930 \u0918\u0942\u092e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u091a\u0932\u0928\u0947 \u0915\u0940 \u0905\u0928\u093f\u0935\u0930\u094d\u092f \u0926\u093f\u0936\u093e",
            "\u092a\u0948\u0926\u0932 \u092f\u093e\u0924\u094d\u0930\u093f\u092f\u094b\u0902 \u0915\u093e \u092e\u093e\u0930\u094d\u0917",
            "\u0921\u0947\u0921 \u090f\u0902\u0921 \u0938\u095c\u0915",
            "\u0921\u0947\u0921 \u090f\u0902\u0921 \u0938\u095c\u0915",
            "\u0921\u0947\u0921 \u090f\u0902\u0921 \u0938\u095c\u0915",
            "\u092a\u093e\u0938 \u0926\u0947\u0928\u0947 \u0935\u093e\u0932\u0940 \u0938\u095c\u0915 \u0915\u093e \u0905\u0902\u0924",
            "\u0930\u0947\u0938\u094d\u091f\u094b\u0930\u0947\u0902\u091f", "\u0939\u094b\u091f\u0932 ",
            "\u0917\u0948\u0938 \u0938\u094d\u091f\u0947\u0936\u0928", "\u0915\u0948\u095e\u0947",
            "\u092a\u093e\u0930\u094d\u0915\u093f\u0902\u0917 ",
            "\u0915\u0947\u0935\u0932 \u0915\u0938\u094d\u091f\u092e \u0915\u093e\u0930 \u092e\u093e\u0930\u094d\u0917",
            "\u090f\u0915\u0940\u0915\u0943\u0924 \u0926\u093f\u0936\u093e",
            "\u0939\u0935\u093e\u0908 \u0905\u0921\u094d\u0921\u093e",
            "\u0914\u0926\u094d\u092f\u094b\u0917\u093f\u0915 \u0915\u094d\u0937\u0947\u0924\u094d\u0930",
            "\u092f\u093e\u0924\u093e\u092f\u093e\u0924 \u0930\u094b\u0915\u0928\u093e", "\u092c\u093e\u0927\u093e ",
            "\u092a\u0925 \u0932\u093e\u0907\u0928 \u0915\u094b \u0928\u093f\u0930\u094d\u0926\u093f\u0937\u094d\u091f \u0915\u0930\u0947\u0902",
            "\u091a\u0947\u0924\u093e\u0935\u0928\u0940 \u0930\u0947\u0916\u093e \u0906\u0927\u0947 \u0930\u093e\u0938\u094d\u0924\u0947 \u0915\u0940 \u0930\u0947\u0916\u093e",
            "\u091a\u0947\u0924\u093e\u0935\u0928\u0940 \u0930\u0947\u0916\u093e\u090f\u0902",
            "\u090f\u0915 \u0905\u0928\u094d\u092f \u092a\u094d\u0930\u092e\u0941\u0916 \u0938\u095c\u0915 \u0915\u0947 \u0938\u093e\u0925 \u0938\u0921\u093c\u0915\u0915\u0947 \u0938\u093e\u0925 \u092e\u093f\u0932\u0924\u0940 \u0939\u0948",
            "\u090f\u0915 \u0938\u092c \u0930\u094b\u0921 \u0915\u0947 \u0938\u093e\u0925....",
            "\u0913\u0935\u0930\u091f\u0947\u0915\u093f\u0902\u0917 \u092e\u0928\u093e \u0939\u0948"};

    /**
     * Takes a View and returns void, which is the shape Android requires for a handler named in a
     * layout's android:onClick attribute. If the layout binds it that way, renaming the method or
     * changing its parameters fails only at run time, when the click reflectively looks up the
     * method.
     */
    public void nxtClick(View view) {
        openActivity(QuizActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super runs first, and only then is MainActivity started and this screen finished.
        // Whatever the superclass does, every back press here ends by opening MainActivity, not by
        // returning to the screen that launched this one.
        super.onBackPressed();
        // The flags bring back the MainActivity that already exists lower in the task instead of
        // creating a second one on top of it.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * Order matters here. The window flag is set and the layout inflated before any findViewById
     * call, because those lookups return null until setContentView has run. setupRecyclerView
     * comes last for the same reason.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window. It is set before inflation so the first layout
        // pass already uses the full-screen size.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reading);

        // Both views must exist in activity_reading. If either id is missing, findViewById returns
        // null and the cast passes null into loadNativeBanner.
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.ad_container));

        // The listener receives this activity, so it holds a reference to the activity for as long
        // as imgBack holds the listener.
        findViewById(R.id.imgBack).setOnClickListener(new ReadingBackListener(this));
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stays null until setupRecyclerView runs from onCreate. Code that reads it earlier, or from
     * outside the activity before creation, sees null.
     */
    public RecyclerView recyclerView;

    /**
     * Finds rv_reading and attaches the adapter built from the three sign arrays. It must run
     * after setContentView; otherwise findViewById returns null and setLayoutManager throws a
     * NullPointerException.
     */
    public void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_reading);
        // A span count of 1 gives a single column, which lays out like a vertical list. Raising
        // the number splits the rows into that many columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter receives signImages, signTitles and signDescriptions as separate arrays.
        // Nothing here checks that their lengths agree, so adding, removing or reordering a sign
        // means editing every array at the same position. signTitles is declared further down, but
        // instance field initializers run during construction, before onCreate, so it is already
        // filled here.
        ReadingAdapter adapter = new ReadingAdapter(this, signImages, signTitles, signDescriptions);
        // The adapter constructor on the line above runs outside this try. Row creation and
        // binding happen on later layout passes, not inside setAdapter, so the catch covers only
        // exceptions thrown directly by setAdapter.
        try {
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // adapter setup failures are ignored
        }
    }

    /**
     * Plain-text titles, one per sign position. Most entries are the same prompt, but some lack
     * the final question mark, some end in U+00A0 instead, and a few differ by one letter.
     * Comparing them with equals() or grouping them by text treats these variants as distinct
     * values.
     */
    public String[] signTitles = {"नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बतात है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बतात है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है\u00a0",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है\u00a0",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है\u00a0",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है\u00a0",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?"};
}
