/*
 * Tests the push-message service, two screens opened from Home, and the code viewer under
 * Robolectric. The message tests build a RemoteMessage from a raw bundle, hand it to a freshly
 * set-up MyFirebaseMessagingService, and count the notifications that the shadow
 * NotificationManager recorded.
 */
package com.lansarix.developers_kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.github.vallevan.androidcodeview.SourceCodeView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * setupService creates the service and runs onCreate before the message arrives. The manager
     * returned is the one the service posts through, so its shadow lists every notification it
     * posted.
     */
    private static NotificationManager post(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void notificationMessageIsPostedAndOpensHome() {
        Bundle message = new Bundle();
        // A gcm.n.e value of 1 marks the bundle as carrying a notification part, which
        // RemoteMessage builds from the gcm.n.title and gcm.n.body keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New tips");
        message.putString("gcm.n.body", "Five Studio tips were added");
        NotificationManager manager = post(message);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New tips", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Five Studio tips were added", notification.extras.getString(Notification.EXTRA_TEXT));
        // contentIntent is a PendingIntent, and its shadow keeps the Intent it wraps, whose target
        // must be Home.
        assertEquals(Home.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle message = new Bundle();
        message.putString("topic", "tips");
        // With no gcm.n keys the message carries only data, and the service must post nothing.
        assertEquals(0, shadowOf(post(message)).size());
    }

    @Test
    public void donationAndAskPagesOpen() {
        assertNotNull(Screens.fromHome(R.id.donate).findViewById(android.R.id.content));
        Activity ask = Screens.fromHome(R.id.ask);
        assertTrue(ask.findViewById(R.id.ask_webview) instanceof WebView);
    }

    @Test
    public void codeViewLoadsEscapedCodeWithTheBundledHighlighter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SourceCodeView view = new SourceCodeView(app);
        // The snippet holds <, && and quotes, so each HTML escape has to appear in the expected
        // markup.
        view.setJavaCode("if (a < b && c) s = \"x\";");
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("<code class=\"java\">if (a &lt; b &amp;&amp; c) s = &quot;x&quot;;</code>"));
        // open throws IOException when an asset is missing, which fails the test. The stream is
        // closed at once.
        app.getAssets().open("highlight.min.js").close();
        app.getAssets().open("highlight.min.css").close();
    }
}
