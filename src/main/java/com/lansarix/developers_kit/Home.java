/*
 * Wires each of the ten home buttons to the screen it opens: onCreate inflates the layout, then
 * pairs a button id with an activity class through open.
 */
package com.lansarix.developers_kit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button per section, each opening that section's screen.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        open(R.id.tutorials, category_android_tutorials.class);
        open(R.id.studio_tips, Editor_read.class);
        open(R.id.shortcuts, Shortcuts.class);
        open(R.id.implementations, Github.class);
        open(R.id.plugins, Plugins.class);
        open(R.id.interview_questions, Interview_questions.class);
        open(R.id.codes, code.class);
        open(R.id.quiz, Setup_quiz.class);
        open(R.id.donate, Donation_page.class);
        open(R.id.ask, ask.class);
    }

    /**
     * Looks the button up in the layout inflated just before, so it must run after setContentView;
     * a click starts a fresh explicit intent for the given screen.
     */
    private void open(int button, Class<?> screen) {
        findViewById(button).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
