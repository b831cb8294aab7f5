/*
 * Checks Home's wiring by clicking every button and confirming which activity it started.
 */
package com.lansarix.developers_kit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachButtonStartsItsScreen() {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        // buttons and screens are parallel arrays: index i pairs a button with the class it must
        // start, so an entry added to one needs its match at the same index in the other.
        int[] buttons = {R.id.tutorials, R.id.studio_tips, R.id.shortcuts, R.id.implementations, R.id.plugins,
                R.id.interview_questions, R.id.codes, R.id.quiz, R.id.donate, R.id.ask};
        Class<?>[] screens = {category_android_tutorials.class, Editor_read.class, Shortcuts.class, Github.class,
                Plugins.class, Interview_questions.class, code.class, Setup_quiz.class, Donation_page.class, ask.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Compares class names taken from the started intent's component.
            assertEquals(screens[i].getName(), Screens.started(home).getComponent().getClassName());
        }
    }
}
