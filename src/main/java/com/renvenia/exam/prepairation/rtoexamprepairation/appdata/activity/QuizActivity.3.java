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

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class QuizActivity extends AdsHelper {

    /**
     * These counters are static, so they outlive the activity and carry over between quiz runs;
     * they only return to their start values through onBackPressed or onCreate.
     */
    public static int questionIndex=0, batchEnd=0,correctCount=0, answered=0;
    // Number of wrongly answered questions
    public static int questionNumber;


    public TextView questionText, counterText;
    public ImageView questionImage;
    public Button optionAButton, optionBButton, optionButton3, optionButton4;
    public Animation animation;
   /**
    * level is the 1-based question number shown as "level/10". It is kept apart from
    * questionIndex, which is offset by the test block.
    */
   public static int level = 1;

    @SuppressLint("WrongConstant")
    public void nxtClick(View view) {
        try{
        // On the last question of the batch, this finishes the quiz instead of advancing. Checking
        // it first means the last answer needs no further tap to be counted.
        if (questionIndex >= batchEnd) {
            // Even-numbered tests show the loader dialog before the result. Odd ones open the
            // result straight away.
            if(RTOExamActivity.selectedTest%2==0) {
                showDialogThenResult();
            }else{
                Intent intent = new Intent(getApplicationContext(), QuizResultActivity.class);
                startActivity(intent);
                finish();
            }
        } else if(answered==0){
            // Advancing is blocked until an option has been chosen, so every question gets exactly
            // one scored answer.
            Toast.makeText(getApplicationContext(),"Choose Your Answer",Toast.LENGTH_LONG).show();
        } else{
            questionIndex++;
            level++;
            counterText.setText(level+"/10");
            // The options were disabled by the answer handler, so they must be enabled again for
            // the new question.
            optionAButton.setEnabled(true);
            optionBButton.setEnabled(true);
            optionButton3.setEnabled(true);
            questionText.setText(questions[questionIndex]);
            questionImage.setImageResource(signImages[questionIndex]);
            optionAButton.setText(phrases[questionIndex]);
            optionBButton.setText(questions2[questionIndex]);
            optionButton3.setText(labels[questionIndex]);
            optionAButton.setBackgroundResource(R.drawable.buttonback);
            optionBButton.setBackgroundResource(R.drawable.buttonback);
            optionButton3.setBackgroundResource(R.drawable.buttonback);
            // Clearing the flag here is what lets the next tap score the new question.
            answered=0;
            animation = AnimationUtils.loadAnimation(this, R.anim.ansanim);
            optionAButton.startAnimation(animation);
            optionBButton.startAnimation(animation);
            optionButton3.startAnimation(animation);
            MediaPlayer mp_Click = MediaPlayer.create(getApplicationContext(), R.raw.ans_click);
            mp_Click.start();
        }}catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The static quiz state is reset so the next quiz starts at question one with a zero
        // score.
        questionIndex=0;
        correctCount=0;
        questionNumber=0;
        answered=0;
        level=1;
        final Intent intent = new Intent(getApplicationContext(), RTOExamActivity.class);
        startActivity(intent);
        finish();
    }

    public LoaderDialog controller;
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flag is set before setContentView so the layout is laid out fullscreen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz);

        loadNativeBanner(QuizActivity.this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.cd_ad_view1));

        controller =new LoaderDialog(QuizActivity.this);

        animation = AnimationUtils.loadAnimation(this, R.anim.ansanim);
        counterText=findViewById(R.id.counter);
        counterText.setText(level+"/10");

        questionText=(TextView)findViewById(R.id.Sawal);
        questionImage=(ImageView)findViewById(R.id.img_q);
        optionAButton = (Button) findViewById(R.id.viewA);
        optionBButton = (Button) findViewById(R.id.viewB);
        optionButton3 = (Button) findViewById(R.id.viewC);
        optionAButton.startAnimation(animation);
        optionBButton.startAnimation(animation);
        optionButton3.startAnimation(animation);
        // The question block is chosen by the test picked in RTOExamActivity.
        int quesno=RTOExamActivity.unlockedTest;
        if(quesno==0) {
            questionIndex=quesno;
            questionText.setText(questions[questionIndex]);
            questionImage.setImageResource(signImages[questionIndex]);
            optionAButton.setText(phrases[questionIndex]);
            optionBButton.setText(questions2[questionIndex]);
            optionButton3.setText(labels[questionIndex]);
            // batchEnd is the index of the last question in a batch of ten. For example,
            // unlockedTest 2 gives questionIndex 20 and batchEnd 29. Every array read by
            // questionIndex must reach at least batchEnd.
            batchEnd=questionIndex + 9;
        }else
        {
            // Each unlocked test owns a block of ten questions, so the start index is the test
            // number times ten.
            quesno *= 10;
            questionIndex=quesno;
            questionText.setText(questions[questionIndex]);
            questionImage.setImageResource(signImages[questionIndex]);
            optionAButton.setText(phrases[questionIndex]);
            optionBButton.setText(questions2[questionIndex]);
            optionButton3.setText(labels[questionIndex]);
            batchEnd=questionIndex + 9;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void dismissDialog() {
        controller.dismiss();
    }

    // Shows the loader dialog for a second, then opens the result screen
    public void showDialogThenResult(){
        LoaderOptions options = new LoaderOptions(getApplicationContext());
        controller.options = options;
        // Not cancelable, so back cannot close the dialog before the delayed step runs.
        controller.setCancelable(false);
        controller.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        controller.show();
        // The result opens after 1000 ms on the thread that called this, which is the UI thread
        // when reached from a click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before the result screen opens, so it is not left
                // attached to a finishing activity.
                QuizActivity.this.dismissDialog();
                QuizActivity.this.openResultScreen();
            }
        },1000);
    }
    /**
     * Tap handler for option A. If A holds the answer, the score goes up. Otherwise the question
     * is counted as wrong, A is marked wrong and the correct button is marked.
     */
    public void viewA(View view) {
        // The answer is matched by button text, so each option label must equal the answer string
        // exactly for a hit to be found.
        String answer = trafficSignLabels[questionIndex];
        if (optionAButton.getText().toString().equals(answer)) {
            // Only the first tap on a question changes the score. A later tap replays the sound
            // and the highlight but never counts twice.
            if(answered==0) {
                answered=1;
                correctCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yesans);
            mp.start();
            optionAButton.setBackgroundResource(R.drawable.ic_correct);

        } else if (optionBButton.getText().toString().equals(answer.toString())) {

            if(answered==0) {
                answered=1;
                questionNumber++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
            optionAButton.setBackgroundResource(R.drawable.ic_wrong);
            optionBButton.setBackgroundResource(R.drawable.ic_correct);
        } else if (optionButton3.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                questionNumber++;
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
     * Tap handler for option B. It uses the same scoring rule as viewA, with B as the tapped
     * button.
     */
    public void viewB(View view) {
        String answer = trafficSignLabels[questionIndex];
        if (optionAButton.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                questionNumber++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);}
            optionBButton.setBackgroundResource(R.drawable.ic_wrong);
            optionAButton.setBackgroundResource(R.drawable.ic_correct);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionBButton.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                correctCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yesans);
            mp.start();
            optionBButton.setBackgroundResource(R.drawable.ic_correct);
        } else if (optionButton3.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                questionNumber++;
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
                questionNumber++;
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
     * Tap handler for option C. It uses the same scoring rule as viewA, with C as the tapped
     * button.
     */
    public void viewC(View view) {
        String answer = trafficSignLabels[questionIndex];
        if (optionAButton.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                questionNumber++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionAButton.setBackgroundResource(R.drawable.ic_correct);
            optionButton3.setBackgroundResource(R.drawable.ic_wrong);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionBButton.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                questionNumber++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            optionBButton.setBackgroundResource(R.drawable.ic_correct);
            optionButton3.setBackgroundResource(R.drawable.ic_wrong);
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.noans);
            mp.start();
        } else if (optionButton3.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                correctCount++;
                optionAButton.setEnabled(false);
                optionBButton.setEnabled(false);
                optionButton3.setEnabled(false);
            }
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yesans);
            mp.start();
            optionButton3.setBackgroundResource(R.drawable.ic_correct);
        } else if (optionButton4.getText().toString().equals(answer)) {
            if(answered==0) {
                answered=1;
                questionNumber++;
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

    public void openResultScreen(){
        Intent intent = new Intent(getApplicationContext(), QuizResultActivity.class);
        startActivity(intent);
        finish();
    }
}
