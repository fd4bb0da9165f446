/*
 * Shows the activity_tray layout and adds no other behaviour or state to the base activity.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class TrayActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tray);
    }
}
