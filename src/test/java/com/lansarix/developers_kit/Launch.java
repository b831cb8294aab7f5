/*
 * Runs one activity in Robolectric as a headless preview; the "activity" system property picks the
 * class in the app package and defaults to Home. After setup and a call to Screens.settle, it
 * prints the visible text of the view tree and the latest toast, if any. It then draws the window
 * into a PNG under target.
 */
package com.lansarix.developers_kit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start, not a test: mvn -q test -Dtest=Launch [-Dactivity=Editor_read] [-Dfirebase.database=file.json]
 * builds the activity with Robolectric, prints the text of each view shown and writes target/ACTIVITY.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "Home");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lansarix.developers_kit.com.squareup.picasso");
        // Class.forName throws when no such class exists, and asSubclass throws ClassCastException
        // when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName("com.lansarix.developers_kit." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Screens.settle(activity);
        View root = activity.getWindow().getDecorView();
        print(root);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // 720 by 1280 pixels is the configured 360dp by 640dp screen at xhdpi, where one dp is two
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name + ".png");
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree, so hidden children never
        // print.
        if (view.getVisibility() != View.VISIBLE) return;
        view.clearAnimation();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.setLayoutAnimation(null);
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
