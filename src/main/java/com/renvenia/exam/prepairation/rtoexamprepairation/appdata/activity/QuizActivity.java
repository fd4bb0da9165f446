package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.LoaderDialog;
import app.rto.exam.prep.core.base.AdsHelper;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

// Quiz screen: static quiz counters and the sign image list, along with the views
// used to show each question and its answer options.
public class QuizActivity extends AdsHelper {

    /**
     * No initializer, so these hold the default 0 until assigned. Being static, they carry over
     * between instances of this screen just like the counters below.
     */
    public static int questionNumber;
    public static int batchEnd;
    /**
     * Entry i holds sign(i+1), so valid indices run from 0 to 151. Reordering or removing an entry
     * shifts every later index. Each R.drawable id must exist for the build to compile.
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
            R.drawable.sign152
    };
    /**
     * These counters are static, so every instance of this screen shares them and they keep their
     * values for the life of the process. The initializers run only once, at class load, so
     * starting again from zero needs an explicit reset.
     */
    public static int correctCount=0;
    public static int answered=0;
    public static int questionIndex=0;
    /**
     * Starts at 1, while the other counters start at 0.
     */
    public static int level=1;
    /**
     * Instance fields hold null until assigned. Each new instance of the activity starts with them
     * unset, unlike the static fields above.
     */
    public LoaderDialog controller;
    public Animation animation;
    public ImageView questionImage;
    /**
     * One field per answer option, A to D; code that touches the options has to handle all four.
     */
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;
    public TextView questionText;
    public TextView counterText;
}
