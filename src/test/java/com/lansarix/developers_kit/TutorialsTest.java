package com.lansarix.developers_kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.model.DatabaseHandler;
import com.lansarix.developers_kit.model.recentDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    @After
    public void sampleData() {
        System.clearProperty("firebase.database");
    }

    @Test
    public void categoryTapOpensItsLinkAndIsRecorded() {
        Activity grid = Screens.fromHome(R.id.tutorials);
        // The default data holds three categories, and the card at position 1 is RecyclerView.
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.recycler_home)).getAdapter().getItemCount());
        View card = Screens.row(grid, R.id.recycler_home, 1);
        assertEquals("RecyclerView", Screens.text(card, R.id.name));
        card.findViewById(R.id.cardview).performClick();

        Intent tab = Screens.started(grid);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://developer.android.com/develop/ui/views/layout/recyclerview", tab.getDataString());
        // The tap must also have saved the category's name and link into the recent table.
        // Try-with-resources closes the cursor.
        try (Cursor recent = new recentDB(grid).getReadableDatabase().rawQuery("SELECT name, link FROM recent", null)) {
            assertTrue(recent.moveToFirst());
            assertEquals("RecyclerView", recent.getString(0));
            assertEquals(tab.getDataString(), recent.getString(1));
        }
    }

    @Test
    public void missingCategoriesSayTheServerHasAProblem() throws Exception {
        // This tree holds only an empty name node, so the path the grid reads is missing and it
        // must show the server-problem toast.
        Screens.data("{\"name\": {}}");
        Screens.fromHome(R.id.tutorials);
        assertEquals("Problem with our Server, Try later", Screens.toast());
    }

    @Test
    public void starredTipsMakeTheFavouritesList() {
        Editor_read tips = Screens.fromHome(R.id.studio_tips);
        RecyclerView list = tips.findViewById(R.id.recycler_editor);
        assertEquals(3, list.getAdapter().getItemCount());
        View card = Screens.row(tips, R.id.recycler_editor, 0);
        String title = Screens.text(card, R.id.tittle);

        card.findViewById(R.id.cardview1).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.description).getVisibility());
        card.findViewById(R.id.up).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.description).getVisibility());

        // Starring swaps star for starred and stores the tip's id, which getContact then finds
        // through DatabaseHandler.
        card.findViewById(R.id.star).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.star).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.starred).getVisibility());
        DatabaseHandler favourites = new DatabaseHandler(tips);
        String id = tips.db_helper.get(0).getId();
        assertTrue(favourites.getContact(id, favourites.getReadableDatabase()));

        // The star button filters the list to favourites: one row holding the starred tip, with
        // the all button shown for going back.
        tips.star.performClick();
        Screens.settle(tips);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(title, Screens.text(Screens.row(tips, R.id.recycler_editor, 0), R.id.tittle));
        assertEquals(View.VISIBLE, tips.all.getVisibility());

        // Unstarring from the filtered list deletes the id. After all and then star again, the
        // favourites view is empty, shows nofav and raises the No Fav toast.
        Screens.row(tips, R.id.recycler_editor, 0).findViewById(R.id.starred).performClick();
        assertFalse(favourites.getContact(id, favourites.getReadableDatabase()));
        tips.all.performClick();
        Screens.settle(tips);
        assertEquals(3, list.getAdapter().getItemCount());
        tips.star.performClick();
        Screens.settle(tips);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tips.nofav.getVisibility());
        assertEquals("No Fav", Screens.toast());
    }
}
