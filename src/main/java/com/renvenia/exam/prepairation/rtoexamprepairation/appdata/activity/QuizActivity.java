/*
 * Runs a ten-question road-sign quiz. onCreate starts the batch at RTOExamActivity.unlockedTest
 * times ten and shows that sign's question, image and three options. viewA, viewB and viewC grade
 * a tap against trafficSignLabels, colour the buttons, play a sound and add to the static correct
 * or wrong count. nxtClick moves to the next index until batchEnd, then opens QuizResultActivity,
 * going through a one-second loader dialog when RTOExamActivity.selectedTest is even. Progress
 * lives in static fields, so it outlives an instance of this activity; onBackPressed resets it
 * before returning to RTOExamActivity. The answered flag orders the calls: an option must be
 * tapped before next advances, and the flag is cleared when the next question is shown.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.rto.exam.prep.core.base.AdsHelper;
import app.dialog.LoaderDialog;
import app.dialog.LoaderOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

// Quiz screen: static quiz counters and the sign image list, along with the views
// used to show each question and its answer options.
public class QuizActivity extends AdsHelper {

    /**
     * Count of questions whose first tap was not the right option; the answer handlers raise it
     * and onBackPressed sets it back to 0.
     */
    public static int wrongCount;
    /**
     * Index of the last question in the current batch, set by onCreate to the start index plus 9
     * so that a batch holds ten questions.
     */
    public static int batchEnd;
    /**
     * Drawable for each sign, read at questionIndex in step with questions and the option text
     * arrays.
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
     * Count of questions whose first tap was the right option.
     */
    public static int correctCount=0;
    /**
     * 0 while the current question is unanswered and 1 after the first tap. It keeps the counts to
     * one per question and makes nxtClick refuse to advance until an option is chosen.
     */
    public static int answered=0;
    /**
     * Absolute index of the shown sign into every per-sign array; it is not the position within
     * the batch.
     */
    public static int questionIndex=0;
    /**
     * Position within the batch, starting at 1, shown in the counter as level/10; it rises with
     * questionIndex in nxtClick.
     */
    public static int level=1;
    /**
     * Entry animation played on the three option buttons when a question is first shown.
     */
    public Animation animation;
    public ImageView questionImage;
    public Button optionAButton;
    public Button optionBButton;
    /**
     * Button for the third option, filled from optionCTexts.
     */
    public Button optionButton3;
    public Button optionButton4;
    public TextView questionText;
    public TextView counterText;

    // Question text shown for each road-sign item of the quiz
    public String[] questions = new String[]{
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बतात है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बतात है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है\u00a0", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है\u00a0", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है\u00a0", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है\u00a0",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?",
            "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?", "नीचे दिया गया निशान क्या बताता है?"
    };

    /**
     * Answer of each sign, indexed like signImages: the study screen's answers, so the quiz checks
     * the same text the study screen teaches.
     */
    public static String[] trafficSignLabels = QuizPreActivity.answers;
    // Texts of options A, B and C per sign; one of them is the same string as trafficSignLabels.
    public static String[] optionATexts = new String[trafficSignLabels.length],
            optionBTexts = new String[trafficSignLabels.length], optionCTexts = new String[trafficSignLabels.length];
    static {
        // Sign i gets its answer plus the answers of the next signs whose text differs from it and
        // from each other; rotating by i % 3 moves the right answer through places A, B and C.
        for (int i = 0; i < trafficSignLabels.length; i++) {
            // The answer goes in first, at index 0, before the rotation below moves it.
            List<String> options = new ArrayList<>(Collections.singletonList(trafficSignLabels[i]));
            // k starts at the next sign and wraps with the modulo, so the last signs borrow
            // answers from the start of the array; the loop runs until two distractors are found.
            for (int k = i + 1; options.size() < 3; k++) {
                String other = trafficSignLabels[k % trafficSignLabels.length];
                // contains compares with equals, so signs that share an answer text never give two
                // buttons the same label. With distinct texts, exactly one of A, B and C equals
                // the answer, which is what the tap handlers rely on when they match by text.
                if (!options.contains(other)) options.add(other);
            }
            // Rotating by d moves the element at j to (j + d) % 3. For i = 4, [L4, L5, L6] becomes
            // [L6, L4, L5], so the answer L4 lands on B; for i = 5 it lands on C, and for i = 6 on
            // A.
            Collections.rotate(options, i % 3);
            optionATexts[i] = options.get(0);
            optionBTexts[i] = options.get(1);
            optionCTexts[i] = options.get(2);
        }
    }

    /**
     * Handler for the next button. It finishes the batch, asks for an answer, or loads the next
     * question, depending on answered and the position against batchEnd.
     */
    @SuppressLint("WrongConstant")
    public void nxtClick(View view) {
        // Any exception from the steps below is printed and swallowed, so that click does nothing
        // further.
        try{
        // On the last question of the batch, once it is answered, this finishes the quiz instead
        // of advancing; unanswered, it falls to the prompt below like any other question.
        if (questionIndex >= batchEnd && answered != 0) {
            // An even selectedTest goes through the timed loader dialog before the result screen;
            // an odd one opens it at once.
            if(RTOExamActivity.selectedTest%2==0) {
                showDialogThenResult();
            }else{
                // finish removes the quiz from the back stack, so back from the result does not
                // return here.
                Intent intent = new Intent(getApplicationContext(), QuizResultActivity.class);
                startActivity(intent);
                finish();
            }
        } else if(answered==0){
            // Shown while answered is still 0; the index does not move until an option has been
            // tapped.
            Toast.makeText(getApplicationContext(),"Choose Your Answer",Toast.LENGTH_LONG).show();
        } else{
            // For example, with a batch starting at 30: after the first answer, questionIndex goes
            // to 31 and level to 2. At 39 with level 10, the first branch takes over on the next
            // answered click.
            questionIndex++;
            level++;
            counterText.setText(level+"/10");
            // The answer handlers disable all three buttons after the first tap, so they are
            // enabled again for the new question.
            optionAButton.setEnabled(true);
            optionBButton.setEnabled(true);
            optionButton3.setEnabled(true);
            // All four lookups use the new questionIndex, so the text, image and option labels
            // stay on the same sign.
            questionText.setText(questions[questionIndex]);
            questionImage.setImageResource(signImages[questionIndex]);
            optionAButton.setText(optionATexts[questionIndex]);
            optionBButton.setText(optionBTexts[questionIndex]);
            optionButton3.setText(optionCTexts[questionIndex]);
            // Clears the ic_correct and ic_wrong backgrounds left by the previous answer.
            optionAButton.setBackgroundResource(R.drawable.buttonback);
            optionBButton.setBackgroundResource(R.drawable.buttonback);
            optionButton3.setBackgroundResource(R.drawable.buttonback);
            // Cleared only after the new question is on screen. The handlers then count the next
            // first tap, and nxtClick refuses to advance until it happens.
            answered=0;
            // The animation is loaded again so all three buttons replay the entry effect together.
            animation = AnimationUtils.loadAnimation(this, R.anim.ansanim);
            optionAButton.startAnimation(animation);
            optionBButton.startAnimation(animation);
            optionButton3.startAnimation(animation);
            // A new player is created for each click to play the click sound.
            MediaPlayer mp_Click = MediaPlayer.create(getApplicationContext(), R.raw.ans_click);
            mp_Click.start();
        }}catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // The superclass handles back first. The static quiz state is then reset so the next quiz
        // starts at level 1 with zero counts.
        super.onBackPressed();
        questionIndex=0;
        correctCount=0;
        wrongCount=0;
        answered=0;
        level=1;
        // Returns to RTOExamActivity explicitly and finishes this screen.
        final Intent intent = new Intent(getApplicationContext(), RTOExamActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Loader dialog made in onCreate and shown by showDialogThenResult; it must exist before the
     * last question's next click.
     */
    public LoaderDialog controller;
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz);

        // Hands the ad frame and its card from the layout to the inherited banner loader.
        loadNativeBanner(QuizActivity.this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.cd_ad_view1));

        controller =new LoaderDialog(QuizActivity.this);

        animation = AnimationUtils.loadAnimation(this, R.anim.ansanim);
        counterText=findViewById(R.id.counter);
        // level is static and is not reset here, so the counter shows whatever value the last
        // reset or advance left.
        counterText.setText(level+"/10");

        questionText=(TextView)findViewById(R.id.Sawal);
        questionImage=(ImageView)findViewById(R.id.img_q);
        optionAButton = (Button) findViewById(R.id.viewA);
        optionBButton = (Button) findViewById(R.id.viewB);
        optionButton3 = (Button) findViewById(R.id.viewC);
        // Plays the entry animation on the first question's options; nxtClick replays it for each
        // later one.
        optionAButton.startAnimation(animation);
        optionBButton.startAnimation(animation);
        optionButton3.startAnimation(animation);
        // The unlocked test number picks the batch; both branches set the start to that number
        // times ten.
        int quesno=RTOExamActivity.unlockedTest;
        if(quesno==0) {
            questionIndex=quesno;
            questionText.setText(questions[questionIndex]);
            questionImage.setImageResource(signImages[questionIndex]);
            optionAButton.setText(optionATexts[questionIndex]);
            optionBButton.setText(optionBTexts[questionIndex]);
            optionButton3.setText(optionCTexts[questionIndex]);
            // For test 0 the batch covers indices 0 to 9.
            batchEnd=questionIndex + 9;
        }else
        {
            // For example, test 3 starts at index 30, and batchEnd becomes 39.
            quesno *= 10;
            questionIndex=quesno;
            questionText.setText(questions[questionIndex]);
            questionImage.setImageResource(signImages[questionIndex]);
            optionAButton.setText(optionATexts[questionIndex]);
            optionBButton.setText(optionBTexts[questionIndex]);
            optionButton3.setText(optionCTexts[questionIndex]);
            batchEnd=questionIndex + 9;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void dismissDialog() {
        // Called by the delayed task in showDialogThenResult before the result screen opens.
        controller.dismiss();
    }

    // Shows the loader dialog for a second, then opens the result screen
    public void showDialogThenResult(){
        // Fresh loader options are attached to the dialog each time it is shown.
        LoaderOptions options = new LoaderOptions(getApplicationContext());
        controller.options = options;
        // Not cancelable, so back cannot close the dialog during its one-second wait.
        controller.setCancelable(false);
        // The listener does nothing; the result screen is opened by the delayed task, not on
        // dismiss.
        controller.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        controller.show();
        // The Handler is made on the calling main thread, so the task runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before openResultScreen finishes the activity, so it is
                // gone before its window closes.
                QuizActivity.this.dismissDialog();
                QuizActivity.this.openResultScreen();
            }
        },1000);
    }
    /**
     * Tap on option A. It finds which button carries the answer by comparing button texts with
     * trafficSignLabels[questionIndex], because the static rotation moves the answer between A, B
     * and C.
     */
    public void viewA(View view) {
        String answer = trafficSignLabels[questionIndex];
        // A holds the answer, so this tap is right; only the first tap on a question changes a
        // count.
        if (optionAButton.getText().toString().equals(answer)) {
            // The answered gate keeps the counts to one per question even if this runs again
            // before nxtClick clears it.
            if(answered==0) {
                answered=1;
                correctCount++;
                // Disabling all three buttons locks the first choice until nxtClick enables them
                // again.
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            // Right answer: success sound, and A turns green with no wrong mark.
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yesans);
            mp.start();
            optionAButton.setBackgroundResource(R.drawable.ic_correct);

        } else if (optionBButton.getText().toString().equals(answer)) {

            // B holds the answer, so tapping A is wrong. The wrong count is raised once, and the
            // answer is revealed on B.
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
            // The tapped button is marked wrong and the button holding the answer is marked
            // correct, so the user sees both.
            optionAButton.setBackgroundResource(R.drawable.ic_wrong);
            optionBButton.setBackgroundResource(R.drawable.ic_correct);
        } else if (optionButton3.getText().toString().equals(answer)) {
            // C holds the answer: same as the B case, with the correct mark placed on C instead.
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionAButton.setBackgroundResource(R.drawable.ic_wrong);
            optionButton3.setBackgroundResource(R.drawable.ic_correct);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        }
    }

    /**
     * Tap on option B, graded the same way as viewA, with B as the tapped button in each branch.
     */
    public void viewB(View view) {
        String answer = trafficSignLabels[questionIndex];
        // A holds the answer: B gets the wrong mark and A the correct one, and wrongCount rises on
        // the first tap only.
        if (optionAButton.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);}
            optionBButton.setBackgroundResource(R.drawable.ic_wrong);
            optionAButton.setBackgroundResource(R.drawable.ic_correct);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionBButton.getText().toString().equals(answer)) {
            // B holds the answer, so this is the only branch of viewB that raises correctCount.
            if(answered==0) {
                answered=1;
                correctCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            // Success sound for a right tap; the other buttons keep their plain background.
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yesans);
            mp.start();
            optionBButton.setBackgroundResource(R.drawable.ic_correct);
        } else if (optionButton3.getText().toString().equals(answer)) {
            // C holds the answer: B is marked wrong and C correct.
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionBButton.setBackgroundResource(R.drawable.ic_wrong);
            optionButton3.setBackgroundResource(R.drawable.ic_correct);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionButton4.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }

            optionBButton.setBackgroundResource(R.drawable.ic_wrong);
            optionButton4.setBackgroundResource(R.drawable.ic_correct);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        }
    }

    /**
     * Tap on option C, graded the same way as viewA, with C as the tapped button in each branch.
     */
    public void viewC(View view) {
        String answer = trafficSignLabels[questionIndex];
        // A holds the answer: C is marked wrong and A correct, and wrongCount rises on the first
        // tap only.
        if (optionAButton.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionAButton.setBackgroundResource(R.drawable.ic_correct);
            optionButton3.setBackgroundResource(R.drawable.ic_wrong);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionBButton.getText().toString().equals(answer)) {
            // B holds the answer: C is marked wrong and B correct.
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionBButton.setBackgroundResource(R.drawable.ic_correct);
            optionButton3.setBackgroundResource(R.drawable.ic_wrong);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionButton3.getText().toString().equals(answer)) {
            // C holds the answer, so this is the only branch of viewC that raises correctCount.
            if(answered==0) {
                answered=1;
                correctCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            // Success sound, and C turns green.
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yesans);
            mp.start();
            optionButton3.setBackgroundResource(R.drawable.ic_correct);
        } else if (optionButton4.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                wrongCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionButton3.setBackgroundResource(R.drawable.ic_wrong);
            optionButton4.setBackgroundResource(R.drawable.ic_correct);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        }

    }

    /**
     * Opens QuizResultActivity directly. It is used after the loader dialog; the odd-test path in
     * nxtClick does the same steps inline.
     */
    public void openResultScreen(){
        Intent intent = new Intent(getApplicationContext(), QuizResultActivity.class);
        startActivity(intent);
        finish();
    }
}
