/*
 * Shows the finished quiz's right and wrong counts, which are read from static fields on
 * QuizActivity, and offers two ways out. Both exits run resetQuiz to clear those shared counters.
 * Back leads to RTOExamActivity and reset leads to MainActivity, and each exit finishes this
 * screen.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.rto.exam.prep.core.base.AdsHelper;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class QuizResultActivity extends AdsHelper
{
    public TextView rightAnswersView;
    public TextView wrongAnswersView;

    /**
     * Has the public void, single-View signature that an android:onClick layout attribute needs.
     * It delegates to onBackPressed, so it resets the quiz too.
     */
    public void clickBack(View view) {
        onBackPressed();
    }

    /**
     * Goes to MainActivity after resetting the QuizActivity counters, as onBackPressed does, so
     * the next test starts at question one with a zero score.
     */
    public void clickReset(View view) {
        resetQuiz();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /** Zeroes the shared quiz counters and sets level back to 1. */
    public static void resetQuiz() {
        QuizActivity.questionIndex = 0;
        QuizActivity.wrongCount = 0;
        QuizActivity.correctCount = 0;
        QuizActivity.answered = 0;
        QuizActivity.level = 1;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The counters are cleared before RTOExamActivity is started.
        resetQuiz();

        Intent intent = new Intent(getApplicationContext(), RTOExamActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz_result);

        AnimationUtils.loadAnimation(this, R.anim.blink_anim);

        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1),findViewById(R.id.cd_ad_view1));

        rightAnswersView = findViewById(R.id.txtYs);
        wrongAnswersView = findViewById(R.id.txtNo);

        // The counters are read here in onCreate, before any exit path resets them. For example,
        // correctCount 12 shows "Total Right : 12".
        rightAnswersView.setText("Total Right : " + QuizActivity.correctCount);
        wrongAnswersView.setText("Tootal Wrong : " + QuizActivity.wrongCount);
    }
}
