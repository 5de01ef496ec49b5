package com.solbelia.lamartingale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.solbelia.lamartingale.models.Userlist;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Base of the tests: the stub server runs on a free port of 127.0.0.1 and app.server points the
 * app at it. Retrofit is told it runs on Android, so its callbacks come on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    /** Runs before the application of the first test is created. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = new StubServer(0);
            server.start();
            System.setProperty("app.server", server.getBaseUrl());
        }
    }

    /** A device has an ANDROID_ID and Firebase starts with the app; Robolectric has neither. Saved data starts empty. */
    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SessionManager.clearAll(RuntimeEnvironment.getApplication());
        ((AppController) RuntimeEnvironment.getApplication()).setVolumeList1(new ArrayList<>());
        ((AppController) RuntimeEnvironment.getApplication()).setVolumeList2(new ArrayList<>());
    }

    /** Saved data, a showing alert and Material's SnackbarManager are static, so no test leaves them to the next. */
    @After
    public void closeDialogs() throws Exception {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** A user made on the server and saved in the app as logged in; returns his server id. */
    protected static int loggedIn(String email) {
        int id = server.addUser(email, "motdepasse1", "Anne", "Lu");
        SessionManager.saveUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson(new Gson().toJson(server.user(email)), Userlist.class));
        return id;
    }

    /** Lets the main looper run until the network answers have been handled. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The PDF view of a PdfActivity, once its document has loaded (in the background) or failed. */
    protected static PDFView shown(Activity pdf) {
        PDFView view = pdf.findViewById(R.id.pdf_view);
        for (int i = 0; i < 10 && view.getPageCount() == 0; i++) settle();
        return view;
    }

    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
