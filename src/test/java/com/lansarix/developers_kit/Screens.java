package com.lansarix.developers_kit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Drives the screens as a user does: from Home, by taps, with the data file the stand-in reads. */
final class Screens {

    /** Taps a Home button and shows the screen it starts. */
    static <T extends Activity> T fromHome(int button) {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(button).performClick();
        return show(started(home));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T show(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            T activity = (T) Robolectric.buildActivity(screen, intent).setup().get();
            settle(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what the data stand-in posted and lays the screen out, so that list rows exist. */
    static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Points the data stand-in at a file holding json, or at no file when json is null. */
    static void data(String json) throws IOException {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        if (json == null) file.delete();
        else Files.write(file.toPath(), json.getBytes());
        System.setProperty("firebase.database", file.getPath());
    }
}
