/*
 * Drives activities through their views under Robolectric and checks what each screen shows or
 * starts. It covers code refusal, the pages and offline alert of Tips and About, the contact
 * form's checks and mail intent, and the advertisement's image, link and timed move to Home.
 * Results are read from snackbar text, field errors, dialogs, shared preferences and the intent
 * that next(screen) returns, which is null when nothing was started. Work posted to the main
 * looper is run with ShadowLooper.idleMainLooper, settle or advance before the checks that need
 * it.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solbelia.lamartingale.activities.AboutActivity;
import com.solbelia.lamartingale.activities.AdvertisementActivity;
import com.solbelia.lamartingale.activities.CodeActivity;
import com.solbelia.lamartingale.activities.HomeActivity;
import com.solbelia.lamartingale.activities.SubscribeTwo;
import com.solbelia.lamartingale.activities.TipsActivity;
import com.solbelia.lamartingale.models.ModelAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

public class ScreensTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test // job 9: a code of the wrong length or one not of now is refused and unlocks nothing
    public void codeRefusesWrongCodes() {
        // "123" has the wrong length; "1234567890123" has the right length but is taken as not
        // matching the current time.
        for (String code : new String[]{"123", "1234567890123"}) {
            CodeActivity screen = start(CodeActivity.class, null);
            ((EditText) screen.findViewById(R.id.editText)).setText(code);
            ((ViewGroup) screen.findViewById(R.id.codes)).getChildAt(2).performClick();
            // Runs what the click posted to the main thread, so the snackbar is showing before its
            // text is read.
            ShadowLooper.idleMainLooper();
            TextView snack = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals(app.getString(R.string.bar_code_non_rec), snack.getText().toString());
        }
        // Nothing may be unlocked: neither preference flag may be set, and neither of
        // AppController's own checks may pass.
        assertFalse(app.getSharedPreferences("Menu_unlock", 0).getBoolean("Menu_one", false));
        assertFalse(app.getSharedPreferences("Menu_unlock", 0).getBoolean("Menu_two", false));
        assertFalse(((AppController) app).oneUnlocked() || ((AppController) app).twoUnlocked());
    }

    @Test // job 12: Tips and About ask the WebView for their page, the spinner shows until it ends
    public void webScreensLoadTheirPage() {
        Activity tips = start(TipsActivity.class, null);
        assertTrue(loaded(tips).endsWith("/bonsplans"));
        Activity about = start(AboutActivity.class, null);
        assertTrue(loaded(about).endsWith("/aboutus"));
        // An "url" extra replaces About's default page and is loaded exactly as given.
        about = start(AboutActivity.class, new Intent().putExtra("url", "https://example.org/cgu"));
        assertEquals("https://example.org/cgu", loaded(about));
    }

    /**
     * Returns the URL the screen asked its WebView for. It checks that the spinner shows until
     * onPageFinished is called by hand on the screen's WebViewClient, since Robolectric's WebView
     * loads no page itself.
     */
    private static String loaded(Activity screen) {
        WebView web = screen.findViewById(R.id.webview);
        View spinner = screen.findViewById(R.id.progressbar_id);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, spinner.getVisibility());
        return url;
    }

    @Test // job 12: offline, Tips and About show the no-network alert and load nothing, also on a device
    // without mobile data, and after an earlier screen was closed with its alert still open
    public void webScreensOfflineShowAlert() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network, and Wi-Fi and mobile are both reported disconnected, so
        // whichever of these the screens check reads offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        AlertDialog previous = null;
        for (Class<? extends Activity> c : new Class[]{TipsActivity.class, AboutActivity.class}) {
            // Built by hand to keep the controller, which later takes the screen down while its
            // alert is still open.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c).setup();
            Activity screen = controller.get();
            assertNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
            assertEquals(View.GONE, screen.findViewById(R.id.progressbar_id).getVisibility());
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            // Each screen must show a dialog of its own, not the one left behind by the destroyed
            // earlier screen.
            assertNotSame(previous, alert);
            assertTrue(alert.isShowing());
            assertEquals(app.getString(R.string.no_network_message), shadowOf(alert).getMessage().toString());
            controller.pause().stop().destroy();
            previous = alert;
            // From the second pass on there is no mobile network info at all, which is the case of
            // a device without mobile data.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        }
    }

    @Test // job 13: the first failing field of the contact form shows its error; a valid form starts the mail chooser
    public void contactFormChecksThenSendsMail() {
        SubscribeTwo screen = start(SubscribeTwo.class, null);
        EditText email = screen.findViewById(R.id.email_edit);
        EditText name = screen.findViewById(R.id.name_edit);
        EditText message = screen.findViewById(R.id.message_edit);
        View send = screen.findViewById(R.id.sendRequest);
        send.performClick();
        // With all fields empty only the email error shows, because the checks stop at the first
        // failing field.
        assertEquals(app.getString(R.string.enter_email), email.getError().toString());
        assertNull(name.getError());
        assertNull(message.getError());
        // "jean@" is not empty but is not a valid address, so a second, different email error is
        // expected.
        email.setText("jean@");
        send.performClick();
        assertEquals(app.getString(R.string.enter_email_valid), email.getError().toString());
        email.setText("jean@example.org");
        send.performClick();
        assertEquals(app.getString(R.string.enter_first_name), name.getError().toString());
        name.setText("Jean");
        send.performClick();
        assertEquals(app.getString(R.string.enter_message), message.getError().toString());
        // No intent is started while any field fails.
        assertNull(next(screen));
        message.setText("Bonjour");
        send.performClick();
        // A valid form starts a chooser wrapping the send intent, with a fixed recipient and
        // subject and the message as body, and then finishes the screen.
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Demande de contact", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Bonjour", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.isFinishing());
    }

    @Test // job 2: a saved ad is shown, a tap opens its link, close or 5 s opens Home; no ad goes straight Home
    public void advertisementShowsAdThenHome() {
        // The ad link has no scheme, and its image sits on the stub server.
        ModelAd ad = new Gson().fromJson("{\"id\":\"1\",\"url\":\"example.org/offre\",\"android_fullwidth_image\":\""
                + server.getBaseUrl() + "images/ad.png\"}", ModelAd.class);
        SessionManager.storeAdsList(app, Collections.singletonList(ad));
        AdvertisementActivity screen = start(AdvertisementActivity.class, null);
        // Settles pending work so the image from the stub server is set before the drawable is
        // checked.
        settle();
        ImageView image = screen.findViewById(R.id.iv_advertisement);
        assertNotNull(image.getDrawable());
        image.performClick();
        Intent view = next(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/offre", view.getDataString());
        screen.findViewById(R.id.close).performClick();
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Five seconds after the close no second Home is started, so once closed the timer no
        // longer opens Home.
        advance(5000);
        assertNull(next(screen));

        // With the ad still saved, a new screen starts nothing until 5 s pass, then opens Home.
        screen = start(AdvertisementActivity.class, null);
        assertNull(next(screen));
        advance(5000);
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());

        // With no saved ad the screen opens Home at once, without the wait.
        SessionManager.clearAll(app);
        screen = start(AdvertisementActivity.class, null);
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
