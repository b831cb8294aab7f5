package com.lansarix.developers_kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lansarix.developers_kit.adapter.quiz_adapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @After
    public void sampleData() {
        // Without this, the next test would still read this test's temporary file instead of the
        // default data.
        System.clearProperty("firebase.database");
    }

    @Test
    public void setQuestionsAnswersAndResults() {
        Activity sets = Screens.fromHome(R.id.quiz);
        View set = Screens.row(sets, R.id.setRecycler, 0);
        assertEquals("Set 1", Screens.text(set, R.id.setNameTv));
        set.findViewById(R.id.cardView).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Set 1", start.getStringExtra("set_name"));
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Quiz quiz = Screens.show(start);
        // questionsRecycler is a static field on Quiz, so it is reached through the class rather
        // than the activity.
        assertEquals(2, Quiz.questionsRecycler.getAdapter().getItemCount());
        View first = Screens.row(quiz, R.id.questionsRecycler, 0);
        assertEquals("1.", Screens.text(first, R.id.questionNumberTv));
        assertEquals("onStart()", Screens.text(first, R.id.option1));
        first.findViewById(R.id.option2).performClick();
        assertEquals("Correct Answer", Screens.text(first, R.id.right_wrong_tv));

        first.findViewById(R.id.nextBtn).performClick();
        Screens.settle(quiz);
        LinearLayoutManager pages = (LinearLayoutManager) Quiz.questionsRecycler.getLayoutManager();
        // Next scrolls the list by one item, so the first visible position becomes 1. Previous,
        // below, brings it back to 0.
        assertEquals(1, pages.findFirstVisibleItemPosition());
        View second = Screens.row(quiz, R.id.questionsRecycler, 1);
        assertEquals("LinearLayoutManager", Screens.text(second, R.id.option1));
        second.findViewById(R.id.option1).performClick();
        assertEquals("Incorrect Answer", Screens.text(second, R.id.right_wrong_tv));
        second.findViewById(R.id.previousBtn).performClick();
        Screens.settle(quiz);
        assertEquals(0, pages.findFirstVisibleItemPosition());

        quiz.findViewById(R.id.submitBtn).performClick();
        Activity results = Screens.show(Screens.started(quiz));
        // Total and incorrect are derived from the size of the static quiz_adapter.correct_answers
        // list. For example, two entries give total 2, correct 1 and incorrect 1.
        assertEquals(String.valueOf(quiz_adapter.correct_answers.size()), Screens.text(results.getWindow().getDecorView(), R.id.totalTv));
        assertEquals("1", ((TextView) results.findViewById(R.id.correctTv)).getText().toString());
        assertEquals(String.valueOf(quiz_adapter.correct_answers.size() - 1), ((TextView) results.findViewById(R.id.incorrectTv)).getText().toString());
        results.findViewById(R.id.back).performClick();
        assertEquals(Home.class.getName(), Screens.started(results).getComponent().getClassName());
    }

    @Test
    public void answeredCardIsClearedWhenReusedForTheNextQuestion() throws Exception {
        // Builds six questions with keys 1 to 6, all in set S with answer a, so the list is long
        // enough for RecyclerView to reuse a card.
        StringBuilder questions = new StringBuilder();
        for (int i = 1; i <= 6; i++)
            questions.append(i > 1 ? "," : "").append("\"" + i + "\": {\"id\": \"" + i + "\", \"set\": \"S\", \"answer\": \"a\"}");
        Screens.data("{\"sets\": {\"s\": {\"set_name\": \"S\"}}, \"questions\": {" + questions + "}}");
        Activity sets = Screens.fromHome(R.id.quiz);
        Screens.row(sets, R.id.setRecycler, 0).findViewById(R.id.cardView).performClick();
        Quiz quiz = Screens.show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View first = Screens.row(quiz, R.id.questionsRecycler, 0), card = first;
        first.findViewById(R.id.option1).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.answerLayout).getVisibility());
        int position = 0;
        // Pages forward until the row at the new position is the very View shown first, meaning
        // the first card was recycled. The position == 0 test lets the loop start while card still
        // equals first, and position < 5 stops it at the sixth question.
        while (position < 5 && (position == 0 || card != first)) {
            card.findViewById(R.id.nextBtn).performClick();
            Screens.settle(quiz);
            card = Screens.row(quiz, R.id.questionsRecycler, ++position);
        }
        assertTrue(card == first);
        // The reused card must come back with no answer showing and no option checked, although
        // option1 was chosen on it earlier. Checking option1 must still work afterwards.
        assertEquals(View.GONE, card.findViewById(R.id.answerLayout).getVisibility());
        assertFalse(((RadioButton) card.findViewById(R.id.option1)).isChecked());
        card.findViewById(R.id.option1).performClick();
        assertTrue(((RadioButton) card.findViewById(R.id.option1)).isChecked());
    }
}
