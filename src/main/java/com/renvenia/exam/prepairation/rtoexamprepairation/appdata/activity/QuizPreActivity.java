/*
 * Shows a tap-through of road signs in which three parallel arrays (sign drawables, prompts and
 * answers) are read at one shared static index. onCreate sets up a full-screen layout and an ad
 * banner, then shows the entry at the current index with its answer already filled in. Each
 * nxtClick moves the index forward, then refreshes the counter, image, prompt and answer and
 * replays the answer animation. At index 100 it reveals the test button. The index is static, so a
 * new instance resumes where the last one stopped; onBackPressed is what puts it back to 0. Back
 * and test taps go to separate listener objects that receive this activity.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.dialog.LoaderDialog;
import app.listeners.QuizPreBackListener;
import app.listeners.QuizPreStartExamListener;
import app.rto.exam.prep.core.base.AdsHelper;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

/**
 * Study screen that steps through road signs one at a time, showing each sign's image, question
 * and answer. It extends AdsHelper, which supplies loadNativeBanner and the facebookInterstitialAd field
 * used below.
 */
public class QuizPreActivity extends AdsHelper {

    /**
     * Holds the sign drawable for the current index; it is null until onCreate binds it, so
     * nxtClick relies on onCreate having run.
     */
    public ImageView signImage;
    /**
     * Shows questions[questionIndex]; it is set in onCreate and on every nxtClick.
     */
    public TextView questionText;
    /**
     * Written only by nxtClick, so until the first tap it shows whatever text the layout gives it.
     */
    public TextView counterText;

    /**
     * Index i holds the drawable named sign(i+1), so index 0 shows sign1 and index 100 shows
     * sign101; the 152 ids must stay in the same order as questions and answers. It is static, so
     * any class can read it without an instance.
     */
    public static int[] signImageIds = new int[]{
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
            R.drawable.sign152};

    /**
     * Unlike the other two arrays this one is per instance; its length sets the upper clamp in
     * nxtClick. The entries are near-identical prompt strings that differ only in small spelling,
     * trailing punctuation or spacing, and the prompt at each index is paired with the sign and
     * answer at that index.
     */
    public String[] questions = new String[]{"नीचे दिया गया निशान क्या बताता है?",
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
            "नीचे दिया गया निशान क्या बताता है?",
    };

    /**
     * Answer text per sign, indexed in step with signImageIds. Some lines hold two entries, so
     * count by commas rather than by lines when aligning this array with the image ids. Entries
     * repeat where different signs share an answer.
     * Static, because QuizActivity builds its options from it.
     */
    public static String[] answers = new String[]{"ट्रकों का प्रवेश वर्जित है\u00a0\u00a0",
            "बाईं ओर टेढा मेढा रस्ता\u00a0",
            "बाईं ओर का मोड\u00a0",
            "साइड रोड आगे बंद है\u00a0\u00a0",
            "पैदल यात्रियो कें लिए प्रवेश मना है",
            "विश्राम गृह",
            "आगे सकंडा पुल है",
            "\u00a0दाई ओर तेज मोड है",
            "आगे संकडा रस्ता है\u00a0\u00a0",
            "अनिवार्य बाईं ओर माडो\u00a0",
            "ओवर टेकिंग वर्जित है\u00a0",
            "आगे स्कूल है\u00a0",
            "अनिवार्य बाईं ओर माडो\u00a0",
            "आगे संकडा रस्ता है\u00a0\u00a0",
            "आगे सकंडा पुल है",
            "पेट्रोल\u00a0",
            "बाईं ओर रोड है\u00a0",
            "बाईं ओर का मोड\u00a0",
            "आगे दाई ओर रस्ता है\u00a0\u00a0",
            "\u00a0दाई ओर तेज मोड है",
            "वाहन ५० किमी / प्रति घंटा से ज्यादा नहीं चलावें\u00a0\u00a0",
            "पेट्रोल\u00a0",
            "टेक्सी कें लिए पार्किंग",
            "बाईं ओर रोड है\u00a0",
            "नोएंट्री प्रवेश वर्जित\u00a0\u00a0",
            "पैदल यात्रियो कें लिए प्रवेश मना है",
            "दोनों और पार्कींग कर सकते हैं\u00a0",
            "सीधे जाए\u00a0",
            "दाए और मुडना मना है",
            "वाई इंटर सेक्शन",
            "दाईं और हेयर पिन मोड\u00a0",
            "आगे दाई ओर रस्ता है\u00a0\u00a0",
            "बाईं ओर रोड है\u00a0",
            "अनिवार्य बाईं ओर माडो\u00a0",
            "एक तरफा रस्ता\u00a0\u00a0",
            "साइकील क्रोसिंग\u00a0\u00a0",
            "नो एंट्री",
            "वन वे ट्राफिक",
            "वेहिकल प्रोहिबिटेड इन बोथ डायरेक्शन",
            "नो लेफ्ट टर्न",
            "नो राईट टर्न",
            "नो ओवरटेकिंग",
            "हाई लिमिट",
            "हॉर्न प्रोहिबिटेड",
            "नो पार्किंग",
            "नो स्टॉपिंग",
            "लेफ्ट टर्न",
            "बाईं ओर के स\u0921\u093cक घुमावदार",
            "तीव्र दाएं घुमाएं",
            "तीव्र बाएं घुमाएं",
            "खतरनाक मो\u0921\u093c से दाएं से बाएं",
            "खतरनाक मो\u0921\u093c बाएं से दाएं",
            "स\u095cक दायीं तरफ से तंग है",
            "स\u095cक बायीं तरफ से तंग है",
            "स\u095cक दोनों तरफ से तंग है",
            "डबल रोड का अंत",
            "बाएं से शाखा स\u0921\u093cक",
            "मुख्य स\u095cक के साथ चौराहा और शाखा",
            "दाएं से शाखा स\u0921\u093cक",
            "मो\u095c श्रृंखला (मो\u095c)",
            "च\u095dाई", "उतराई",
            "गति अवरोधक",
            "अव्यवस्थित स\u0921\u093cक",
            "यह स\u0921\u093cक समुद्र या नदी घाट के किनारे के अंत तक जाती है",
            "गिरती चट्टानें",
            " बिखरी हुई बजरी",
            "डुबकी ", "हिलता हुआ पुल",
            "रेलवे फाटक का चौराहा",
            "रेलवे क्रासिंग बिना किसी फाटक के",
            "रेल गा\u0921\u093cियों से 50 मीटर की दूरी के संकेतक",
            "रेलगा\u095cी से 100 मीटर की दूरी के संकेतक",
            "रेलगा\u095cी से 150 मीटर की दूरी के लिए संकेतक",
            "ऊंटों से सावधान रहना",
            "जानवरों के पार करने का स्थान",
            "साइकिल पार करने का स्थान",
            "स्कूल के बच्चों के पारकरने का स्थान",
            "पेदल यात्रियों के पार करने का स्थान",
            "कम हवा का क्षेत्र",
            "रनवे",
            "हॉरिजॉन्टल प्रकाश संकेत",
            "वरटीकल प्रकाश संकेत",
            "चौराहे से दाई तरफ को स\u095cक",
            "चौराहे से बायीं तरफ को स\u095cक",
            "जंक्शन", "दो तर\u095eा स\u095cक",
            "हवा पार", "रोटरी",
            "रुकने का संकेत",
            "सुरंग ", "एक तर\u095eा पुल",
            "तंग पुल", "लो शोल्डर",
            "दायीं तरफ मिलता रास्ता",
            "बाई तरफ मिलता रास्ता",
            "प्राथमिकता दें",
            "डुप्लेक्स स\u095cक का अंत",
            "दोराहा स\u095cक की शुरुआत",
            "उभार की श्रृंखला",
            "सावधान रहें",
            "फायर स्टेशन",
            "जल पार करने के लिए ",
            "विद्दयुत प्रवाह",
            "रेत के टीले",
            "मो\u095c पर चेतावनी के संकेत (शेवरॉन)",
            "चेतावनी के संकेत जब मो\u095c हो (शेवरॉन)",
            "मोटरसाइकिल लाना मना है",
            "प्रवेश निषिद्ध",
            "ट्रेलर्स निषिद्ध",
            "मोटरसाइकिल्स के अलावा अन्य वाहन निषिद्ध",
            "ट्रेक्टर निषिद्ध",
            "हाथ से उठाई चीजें निषिद्ध",
            "पैदल यात्री निषिद्ध",
            "कार, वाहन और मोटर साइकिल निषिद्ध",
            "वाहन निषिद्ध",
            "बाईं तरफ मु\u095cना मना है",
            "दाईं तरफ रास्ता नहीं है",
            "बैक रैपिंग की अनुमति नहीं है",
            "परिवहन वाहनों को आगे निकलने की अनुमति नहीं है",
            "आगे निकल जाने की अनुमति नहीं है",
            "बस का प्रवेश निषिद्ध",
            "अलार्म हॉर्न का उपयोग न करें",
            "पार्किंग और इंत\u095bार निषिद्ध",
            "इंत\u095bार नहीं",
            "बायीं तरफ ही चलें",
            "बायीं तरफ चले की अनिवार्य दिशा",
            "अनिवार्य ट्रैफिक की दिशा बाएं या दायें",
            "आगे और पीछे चलने की अनिवर्य दिशा",
            "पीछे की ओर घूमने के लिए चलने की अनिवर्य दिशा",
            "पैदल यात्रियों का मार्ग",
            "डेड एंड स\u095cक",
            "डेड एंड स\u095cक",
            "डेड एंड स\u095cक",
            "पास देने वाली स\u095cक का अंत",
            "रेस्टोरेंट", "होटल ",
            "गैस स्टेशन", "कै\u095eे",
            "पार्किंग ",
            "केवल कस्टम कार मार्ग",
            "एकीकृत दिशा",
            "हवाई अड्डा",
            "औद्योगिक क्षेत्र",
            "यातायात रोकना", "बाधा ",
            "पथ लाइन को निर्दिष्ट करें",
            "चेतावनी रेखा आधे रास्ते की रेखा",
            "चेतावनी रेखाएं",
            "एक अन्य प्रमुख स\u095cक के साथ स\u0921\u093cकके साथ मिलती है",
            "एक सब रोड के साथ....",
            "ओवरटेकिंग मना है"
    };

    /**
     * Reloaded on every tap, so each press starts a fresh animation from its beginning instead of
     * reusing a finished one.
     */
    public Animation answerAnimation;
    /**
     * Carries the answer text with an "Ans : " prefix and is the view the animation runs on;
     * showAnswer also makes it visible.
     */
    public Button answerButton;
    /**
     * Only nxtClick makes this visible, when the index lands on exactly 100; nothing in this class
     * hides it again.
     */
    public Button testButton;
    // Index of the sign currently shown; static, so it is reset explicitly on back press.
    public static int questionIndex = 0;

    /**
     * Advances one sign per call and redraws every view from the new index. Its public void (View)
     * signature is the form a layout onClick handler takes; nothing in this class calls it. Any
     * exception is printed and swallowed, so views already updated before the failing step keep
     * their new values.
     */
    public void nxtClick(View view) {
        try {
            // Incremented before the array reads, up to the last question, so the static index
            // never points past the arrays (onCreate reads it with no catch).
            questionIndex = Math.min(questionIndex + 1, questions.length - 1);
            // Logs the new index at warning level as a plain string.
            Log.w("sbgsbgsvsg", questionIndex + "");
            // Shows the raw index, not a one-based position: the first tap from 0 moves to index 1
            // and shows "1/100" next to sign2.
            counterText.setText(questionIndex + "/100");
            // On the last entry the index stays put, so the counter and the sign, question and
            // answer stay on it.
            questionText.setText(questions[questionIndex]);
            signImage.setImageResource(signImageIds[questionIndex]);
            // Rebuilds the same "Ans : " text that showAnswer uses but does not touch visibility,
            // since onCreate already made the button visible.
            answerButton.setText("Ans : " + answers[questionIndex]);
            // A freshly loaded animation is needed because startAnimation on a finished instance
            // would not replay it from the start.
            answerAnimation = AnimationUtils.loadAnimation(this, R.anim.ansanim);
            answerButton.startAnimation(answerAnimation);
            // The index only grows by one per tap from 0, so it reaches exactly 100 after the
            // hundredth tap, and only if questions has more than 100 entries. Otherwise the clamp
            // stops it below 100 and the button stays as the layout set it.
            if (questionIndex == 100) {
                testButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Only the stack trace is printed; no error is shown to the user and the index keeps
            // its new value.
            e.printStackTrace();
        }
    }

    /**
     * Runs when the system back action reaches the activity; it is separate from the on-screen
     * back image, which is handled by QuizPreBackListener.
     */
    @Override
    public void onBackPressed() {
        // Must run before super.onBackPressed finishes the activity. Without it the static index
        // would outlive this instance, and the next launch would open at the last sign viewed
        // instead of the first.
        QuizPreActivity.questionIndex = 0;
        super.onBackPressed();
    }

    /**
     * Order matters: the views must be bound before the index-driven reads and before showAnswer,
     * which dereferences answerButton. The reads use the static index as it stands, so this shows
     * wherever a previous instance left off.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flag before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pre_quiz);
        // The ad container and its card are looked up here and passed to the inherited
        // loadNativeBanner along with this activity.
        FrameLayout frameLayout = findViewById(R.id.nativeBannerAds1);
        CardView cd = findViewById(R.id.cd_ad_view1);
        loadNativeBanner(this, frameLayout, cd);
        // The dialog is built with this activity but no reference to it is kept here.
        new LoaderDialog(this);
        // This first animation plays once on the answer button when the screen opens; nxtClick
        // replaces it on each tap.
        this.answerAnimation = AnimationUtils.loadAnimation(this, R.anim.ansanim);
        this.questionText = (TextView) findViewById(R.id.Sawal);
        this.signImage = (ImageView) findViewById(R.id.img_q);
        this.answerButton = (Button) findViewById(R.id.viewA);
        this.testButton = (Button) this.findViewById(R.id.test_bt);
        this.counterText = (TextView) findViewById(R.id.counter1);
        // Starts the animation before any text is set on the button; the text from showAnswer
        // appears while it runs.
        this.answerButton.startAnimation(this.answerAnimation);
        // These reads are not inside a try, unlike those in nxtClick, so an index outside the
        // arrays would stop onCreate here.
        questionText.setText(questions[questionIndex]);
        signImage.setImageResource(signImageIds[questionIndex]);
        // Fills in the answer for the starting index and forces the answer button visible, so the
        // answer shows without any tap.
        showAnswer();

        // Each listener receives this activity, so its handler can act on this screen.
        findViewById(R.id.imgBack).setOnClickListener(new QuizPreBackListener(this));
        // Looks up the same test_bt view already stored in testButton and attaches the listener
        // that handles starting the exam.
        findViewById(R.id.test_bt).setOnClickListener(new QuizPreStartExamListener(this));
    }

    /**
     * Writes answers[questionIndex] with the "Ans : " prefix and then shows the button. It reads
     * the static index directly, so calling it after the index changes shows the new entry's
     * answer.
     */
    public void showAnswer() {
        answerButton.setText("Ans : " + answers[questionIndex]);
        // Visibility is set after the text so the button never appears with stale text.
        answerButton.setVisibility(View.VISIBLE);
    }

    /**
     * Releases the interstitial ad that the inherited AdsHelper may have created, before the
     * activity's own teardown.
     */
    @Override
    public void onDestroy() {
        // The field is inherited and may never have been assigned, so it is checked before destroy
        // is called on it.
        if (this.facebookInterstitialAd != null) {
            this.facebookInterstitialAd.destroy();
        }
        // Called last so the ad is released while the activity is still valid.
        super.onDestroy();
    }
}
