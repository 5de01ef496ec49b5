/*
 * Robolectric tests of the notifications screen and the SubscribeOne offers screen against the
 * stub server, each reached with a saved user where needed. serverDown re-runs the application's
 * onCreate while app.server points at a loopback port where nothing listens, then restores the
 * property. Work set up during that onCreate keeps the dead address, so later screens see failing
 * requests while the stub server keeps its data. The tests check rows, read markers, dates, the
 * empty view, opening a notification's PDF and that offers shown online are still shown after the
 * server goes down.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbelia.lamartingale.activities.NotificationsActivity;
import com.solbelia.lamartingale.activities.PdfActivity;
import com.solbelia.lamartingale.activities.SubscribeOne;
import com.solbelia.lamartingale.models.ModelNotification;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationsOffersTest extends AppTest {
    private AppController app;

    @Before
    public void clean() {
        // Fetched in each test because Robolectric builds a new application per test.
        app = (AppController) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads a TextView of an attached row; the row must already be laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void serverDown() {
        String up = System.getProperty("app.server");
        // The property is restored straight after onCreate so only what onCreate set up keeps the
        // dead address.
        System.setProperty("app.server", "http://127.0.0.1:1/");
        app.onCreate();
        System.setProperty("app.server", up);
    }

    // Job 14: both notifications listed, the unread one marked, a tap opens its PDF.
    @Test
    public void notificationsListedAndOpenPdf() {
        // The storage permission is granted so the PDF screen opened later can load and save its
        // file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int id = loggedIn("notif.two@example.org");
        // The last argument marks the notification as read; the "Nouveau" one stays unread.
        server.addNotification(id, "Ancien", "v1c1_1.pdf", true);
        server.addNotification(id, "Nouveau", "v2c1_1.pdf", false);
        Activity screen = start(NotificationsActivity.class, null);
        settle();
        RecyclerView list = screen.findViewById(R.id.list_notifications);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second notification added is listed first.
        assertEquals("Nouveau", text(list, 0, R.id.txt_title));
        // Only the unread row shows the view_new marker; the read one hides it as INVISIBLE.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_new).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.view_new).getVisibility());
        // The expected date is today's, formatted with the default locale as day, full month name
        // and year.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(new Date()), text(list, 1, R.id.txt_date));
        // The tap puts the notification in the intent as a Parcelable, which the PDF screen uses.
        list.getChildAt(0).findViewById(R.id.layout_main).performClick();
        Intent intent = next(screen);
        assertEquals("Nouveau", ((ModelNotification) intent.getParcelableExtra("notification")).getTitle());
        Activity pdf = open(intent);
        assertTrue(pdf instanceof PdfActivity);
        // A page count above zero means the document loaded rather than failed.
        assertTrue(shown(pdf).getPageCount() > 0);
    }

    // Job 14: no notifications shows no rows; a server that does not answer leaves the screen usable.
    @Test
    public void emptyListAndServerErrorLeaveScreenUsable() {
        int id = loggedIn("notif.none@example.org");
        Activity screen = start(NotificationsActivity.class, null);
        settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.list_notifications)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        // This notification exists on the server before it goes down. The zero rows that follow
        // show the failed request, not an empty account.
        server.addNotification(id, "Nouveau", "v1c1_1.pdf", false);
        serverDown();
        screen = start(NotificationsActivity.class, null);
        settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.list_notifications)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        // Back finishes the screen even after the failed request.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // Job 15: the offers list the server's volume texts and subscription rows, and the same offline.
    @Test
    public void offersShownAndKeptOffline() {
        Activity screen = start(SubscribeOne.class, null);
        settle();
        // Both passes check the same rows: the first online, the second after serverDown and a
        // fresh screen, so the offers must come from what the first pass kept.
        for (int pass = 0; pass < 2; pass++) {
            RecyclerView v1 = screen.findViewById(R.id.list_volume1), v2 = screen.findViewById(R.id.list_volume2), subs = screen.findViewById(R.id.list_subscription);
            assertEquals(2, v1.getAdapter().getItemCount());
            assertEquals("Volume 1 complet", text(v1, 0, R.id.tv_availablity));
            assertEquals("Les nouveaux chapitres du volume 1 sans frais.", text(v1, 1, R.id.tv_desc));
            assertEquals(1, v2.getAdapter().getItemCount());
            assertEquals("Volume 2 complet", text(v2, 0, R.id.tv_subscription));
            assertEquals(3, subs.getAdapter().getItemCount());
            assertEquals("Lecture hors ligne", text(subs, 2, R.id.tv_subscription));
            serverDown();
            screen = start(SubscribeOne.class, null);
            settle();
        }
    }
}
