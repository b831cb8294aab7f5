/*
 * Drives the list screens from Home through the Screens helper and checks their rows, clicks and
 * messages against the test data. Most tests use the default data and two replace it through
 * Screens.data. The After method clears the firebase.database system property after every test.
 */
package com.lansarix.developers_kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @After
    public void sampleData() {
        System.clearProperty("firebase.database");
    }

    /**
     * Counts items in the adapter rather than laid-out children, so it includes rows scrolled out
     * of view.
     */
    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void shortcutsListAndBackFinishesWithoutAnAd() {
        Shortcuts shortcuts = Screens.fromHome(R.id.shortcuts);
        // The default data holds three shortcuts; row 1 is the second of them.
        assertEquals(3, rows(shortcuts, R.id.recycler_shortcut));
        assertEquals("Ctrl + Shift + A", Screens.text(Screens.row(shortcuts, R.id.recycler_shortcut, 1), R.id.shortcut));
        shortcuts.back.performClick();
        // Back must only finish the screen; a null here means no further activity was started.
        assertNull(Screens.started(shortcuts));
        assertTrue(shortcuts.isFinishing());
    }

    @Test
    public void implementationOpensAndShares() {
        Activity github = Screens.fromHome(R.id.implementations);
        assertEquals(3, rows(github, R.id.githubRecycler));
        assertEquals(View.GONE, github.findViewById(R.id.nointernet).getVisibility());
        View card = Screens.row(github, R.id.githubRecycler, 0);

        card.findViewById(R.id.open).performClick();
        Intent tab = Screens.started(github);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://github.com/square/retrofit", tab.getDataString());

        card.findViewById(R.id.share).performClick();
        Intent chooser = Screens.started(github);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the intent wrapped inside the chooser, so it is read from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I found an amazing implementation Retrofit at https://github.com/square/retrofit",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineBannerShowsWithoutNetworkAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the implementations screen must show its offline banner; close
        // must hide it again.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity github = Screens.fromHome(R.id.implementations);
        View banner = github.findViewById(R.id.nointernet);
        assertEquals(View.VISIBLE, banner.getVisibility());
        github.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void unreadableDataSaysSo() throws Exception {
        Screens.data(null);
        Activity github = Screens.fromHome(R.id.implementations);
        assertEquals("DATA SNAPSHOT NOT EXIST", Screens.toast());
        // Uses getChildCount rather than rows, which would fail if no adapter had ever been
        // attached.
        assertEquals(0, ((RecyclerView) github.findViewById(R.id.githubRecycler)).getChildCount());
    }

    @Test
    public void pluginCardOpensItsLink() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lansarix.developers_kit.com.squareup.picasso");
        Activity plugins = Screens.fromHome(R.id.plugins);
        assertEquals(2, rows(plugins, R.id.pluginsRecycler));
        View card = Screens.row(plugins, R.id.pluginsRecycler, 1);
        assertEquals("Philippe Breault", Screens.text(card, R.id.company));
        // Tapping the up control collapses the card, hiding its description.
        card.findViewById(R.id.up).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.description).getVisibility());
        card.findViewById(R.id.cardView).performClick();
        assertEquals("https://plugins.jetbrains.com/plugin/7380", Screens.started(plugins).getDataString());
    }

    @Test
    public void reusedPluginCardShowsItsDescription() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lansarix.developers_kit.com.squareup.picasso");
        StringBuilder plugins = new StringBuilder();
        // Builds twenty plugins keyed "1" to "20", each with name Pn and description Dn, for
        // example "3": {"name": "P3", "description": "D3"}, enough to force the list to recycle
        // cards.
        for (int i = 1; i <= 20; i++)
            plugins.append(i > 1 ? "," : "").append("\"" + i + "\": {\"name\": \"P" + i + "\", \"description\": \"D" + i + "\"}");
        Screens.data("{\"Plugins\": {" + plugins + "}}");
        Activity screen = Screens.fromHome(R.id.plugins);
        RecyclerView list = screen.findViewById(R.id.pluginsRecycler);
        View first = Screens.row(screen, R.id.pluginsRecycler, 0), card = first;
        // Collapses the first card, so a later bind of the same view must undo that state.
        first.findViewById(R.id.up).performClick();
        int position = 0;
        // Scrolls one position at a time until the first card's view is reused for another row or
        // position 19 is reached; the position == 0 test forces at least one scroll.
        while (position < 19 && (position == 0 || card != first)) {
            list.scrollToPosition(++position);
            Screens.settle(screen);
            card = Screens.row(screen, R.id.pluginsRecycler, position);
        }
        assertTrue(card == first);
        // Position p shows the (p+1)th plugin, so if the first view is reused at position 9 its
        // description must read D10 and be visible again.
        assertEquals("D" + (position + 1), Screens.text(card, R.id.description));
        assertEquals(View.VISIBLE, card.findViewById(R.id.description).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.up).getVisibility());
    }

    @Test
    public void interviewQuestionIsComingSoon() {
        Activity questions = Screens.fromHome(R.id.interview_questions);
        assertEquals(3, rows(questions, R.id.questionsRecycler));
        Screens.row(questions, R.id.questionsRecycler, 0).findViewById(R.id.cardView).performClick();
        // A tap on a question card must show this toast.
        assertEquals("Coming soon", Screens.toast());
    }

    @Test
    public void codeCardOpensTheCodeScreen() {
        Activity codes = Screens.fromHome(R.id.codes);
        assertEquals(2, rows(codes, R.id.codeRecycler));
        View card = Screens.row(codes, R.id.codeRecycler, 0);
        assertEquals("Show a Toast", Screens.text(card, R.id.name));
        card.findViewById(R.id.cardview).performClick();
        // The code card's tap is expected to start another code activity, the same class as the
        // list screen.
        assertEquals(code.class.getName(), Screens.started(codes).getComponent().getClassName());
    }
}
