/*
 * Robolectric tests of the PDF viewer reached from Home and Tools, run against the stub server
 * with the storage permission granted. DownloadManager requests are read back from its shadow to
 * check what was queued and where it goes, and a PDF is expected at the saved path under the app's
 * external documents folder. The tests check streaming and then reading from the saved file
 * offline, deleting damaged files, the error when offline with nothing saved, and releasing the
 * download receiver. They also cover notes kept in Room and on the server, the guest login prompt,
 * downloadFile's folder choice and completion relay, and NoteDao's replace-by-id rule.
 */
package com.solbelia.lamartingale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.solbelia.lamartingale.RoomDatabase.AppDatabase;
import com.solbelia.lamartingale.RoomDatabase.NoteDao;
import com.solbelia.lamartingale.RoomDatabase.NoteTable;
import com.solbelia.lamartingale.activities.HomeActivity;
import com.solbelia.lamartingale.activities.LoginActivity;
import com.solbelia.lamartingale.activities.PdfActivity;
import com.solbelia.lamartingale.activities.ToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import stubserver.StubServer;

public class PdfTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is where the free first sub-item of volume 1 is expected to be saved, and what
     * destination(0) is compared with.
     */
    private final File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents"), "v1c1_1.pdf");

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The list is forced through measure and layout at a fixed size so it attaches children,
     * including a sub-list inside a card. Without this getChildAt could return null.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    /** Home, volume 1, first chapter: taps the eye of its first (free) sub-item. */
    private Intent eyeIntent(boolean offline) {
        // Home first loads its volumes online; going offline only afterwards means the click and
        // the PDF screen see no network while the cards already exist.
        HomeActivity home = start(HomeActivity.class, new Intent());
        settle();
        if (offline) offline();
        View card = row(home.findViewById(R.id.list_volume1), 0);
        row(card.findViewById(R.id.recycler_view_sub_item), 0).findViewById(R.id.menu_button_eye_view).performClick();
        // The intent is returned unstarted, so a test can open it once or more.
        return next(home);
    }

    private void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(app.getSystemService(DownloadManager.class));
    }

    /**
     * Reads the path the queued request will write to; the id is the request's order in the
     * shadow.
     */
    private String destination(int id) {
        return shadowOf(downloads().getRequest(id)).getDestination().getPath();
    }

    /**
     * Room rejects queries on the main thread unless that is allowed, so the query runs on another
     * thread and get() waits for its rows.
     */
    private static List<NoteTable> rows() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> PdfActivity.db.noteDao().getAllWords()).get();
    }

    /**
     * Owners are kept as strings on the stub server, so the numeric user id is compared in text
     * form.
     */
    private List<StubServer.Note> notesOf(int userId) {
        List<StubServer.Note> list = new ArrayList<>();
        for (StubServer.Note n : server.notes()) if (n.owner.equals(String.valueOf(userId))) list.add(n);
        return list;
    }

    /**
     * Settling lets the note dialog appear before its EditText is fetched from the latest dialog.
     */
    private static EditText edit(PdfActivity pdf) {
        pdf.findViewById(R.id.fab_edit).performClick();
        settle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.edit_text);
    }

    /**
     * Closing the dialog is what saves the note; the settle lets the server request finish.
     */
    private static void close() {
        ShadowDialog.getLatestDialog().findViewById(R.id.fab_close).performClick();
        settle();
    }

    // Job 10: a free sub-item from Home is streamed and shown, its download queued; reopened offline it comes from the file.
    @Test
    public void openFromHomeThenReopenOfflineFromFile() throws Exception {
        Intent intent = eyeIntent(false);
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(shown((PdfActivity) open(intent)).getPageCount() > 0);
        // Exactly one download is queued, to the saved path, from the server's real_pdf folder.
        assertEquals(1, downloads().getRequestCount());
        assertEquals(saved.getPath(), destination(0));
        assertTrue(shadowOf(downloads().getRequest(0)).getUri().toString().endsWith("/pdf/real_pdf/v1c1_1.pdf"));

        // Copying the stub file to the destination stands in for the finished download. Offline,
        // the second open must then read it from disk and queue no new request.
        Files.copy(new File("stubs/server-data/pdf/v1c1_1.pdf").toPath(), new File(destination(0)).toPath());
        offline();
        assertTrue(shown((PdfActivity) open(intent)).getPageCount() > 0);
        assertEquals(1, downloads().getRequestCount());
    }

    // Jobs 10, 11: a damaged saved file, of a chapter or of a tool, is deleted and its download asked again;
    // leaving the screen releases its download receiver.
    @Test
    public void damagedSavedFileIsDeletedAndDownloadedAgain() throws Exception {
        // The tool file sits in the same folder as the chapter file; both get bytes that are not a
        // PDF.
        File tool = new File(saved.getParentFile(), "outil_glossaire.pdf");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "not a pdf".getBytes());
        Files.write(tool.toPath(), "not a pdf".getBytes());
        // Built through a controller so the screen can be taken through pause, stop and destroy at
        // the end.
        ActivityController<PdfActivity> chapter = Robolectric.buildActivity(PdfActivity.class, eyeIntent(false)).setup();
        // The load fails in the background, so this waits up to ten settles for the new download
        // request.
        for (int i = 0; i < 10 && downloads().getRequestCount() == 0; i++) settle();
        assertFalse(saved.exists());
        assertEquals(1, downloads().getRequestCount());
        assertEquals(saved.getPath(), destination(0));

        ToolsActivity tools = start(ToolsActivity.class, new Intent());
        settle();
        // The second tool row is tapped; it is expected to use the damaged glossary file.
        row(tools.findViewById(R.id.recycler_view), 1).findViewById(R.id.text1).performClick();
        ActivityController<PdfActivity> toolPdf = Robolectric.buildActivity(PdfActivity.class, next(tools)).setup();
        for (int i = 0; i < 10 && downloads().getRequestCount() < 2; i++) settle();
        assertFalse(tool.exists());
        assertEquals(tool.getPath(), destination(1));

        chapter.pause().stop().destroy();
        toolPdf.pause().stop().destroy();
        // After both screens are destroyed, no remaining DOWNLOAD_COMPLETE receiver may be a class
        // nested in PdfActivity, so each screen unregisters its own.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))) {
            assertNotEquals(PdfActivity.class, receiver.getClass().getEnclosingClass());
        }
    }

    // Job 10: offline and not saved, the viewer reports the missing file and the screen stays.
    @Test
    public void offlineAndNotSavedReportsError() {
        // Offline and with no saved file, nothing loads and no download is queued; PDFView logs
        // the failure while the screen stays open.
        PdfActivity pdf = (PdfActivity) open(eyeIntent(true));
        assertEquals(0, shown(pdf).getPageCount());
        assertFalse(pdf.isFinishing());
        assertEquals(0, downloads().getRequestCount());
        assertFalse(ShadowLog.getLogsForTag("PDFView").isEmpty());
    }

    // Job 10: a logged-in user's note is kept in Room and on the server, shown again, updated under the same id; offline non-premium gets the premium alert.
    @Test
    public void notesOfLoggedInUser() throws Exception {
        int userId = loggedIn("pdf-notes@example.org");
        Intent intent = eyeIntent(false);
        PdfActivity pdf = (PdfActivity) open(intent);
        // The text is set in the dialog and saved by closing it. It then shows up once in Room and
        // once on the server.
        edit(pdf).setText("Ma note");
        close();
        assertEquals(1, rows().size());
        assertEquals("Ma note", rows().get(0).getDescription());
        assertEquals(1, notesOf(userId).size());
        assertEquals("Ma note", notesOf(userId).get(0).note);
        // The server's note id is kept to check that the update reuses it.
        int noteId = notesOf(userId).get(0).note_id;

        pdf = (PdfActivity) open(intent);
        EditText text = edit(pdf);
        // Reopening the same chapter fills the editor with the saved text; only the start is
        // compared.
        assertTrue(text.getText().toString().startsWith("Ma note"));
        text.setText("Note 2");
        close();
        // Saving again updates the server's note instead of adding one, and the single Room row
        // keeps the server's id.
        assertEquals(1, notesOf(userId).size());
        assertEquals("Note 2", notesOf(userId).get(0).note);
        assertEquals(1, rows().size());
        assertEquals(noteId, rows().get(0).getNoteid());

        // Offline, this saved user gets an alert mentioning Premium instead of the note editor.
        offline();
        pdf.findViewById(R.id.fab_edit).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Premium"));
    }

    // Job 10: a guest tapping edit is asked to log in, and the dialog opens LoginActivity.
    @Test
    public void guestEditAsksLogin() {
        // No user is saved, so edit shows a prompt whose negative button leads to LoginActivity.
        PdfActivity pdf = (PdfActivity) open(eyeIntent(false));
        pdf.findViewById(R.id.fab_edit).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), next(pdf).getComponent().getClassName());
    }

    // Job 11: Tools lists the server's tools and opens the tapped one.
    @Test
    public void toolsListOpensTappedTool() {
        ToolsActivity tools = start(ToolsActivity.class, new Intent());
        settle();
        RecyclerView list = tools.findViewById(R.id.recycler_view);
        // The stub server offers two tools; tapping the second opens and loads its PDF and queues
        // its download.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.text1).performClick();
        PdfActivity pdf = (PdfActivity) open(next(tools));
        assertTrue(shown(pdf).getPageCount() > 0);
        assertTrue(destination(0).endsWith("/Documents/.LaMartingale/Documents/outil_glossaire.pdf"));
    }

    // Job 16: downloadFile picks the folder by file type, and a finished download is relayed as "pushNotificationDownload".
    @Test
    public void downloadFolderAndCompletionRelay() {
        // A PDF name is queued into the Documents subfolder, while the PNG later goes to Images.
        AppController.downloadFile(app, server.getBaseUrl() + "pdf/real_pdf/v2c1_1.pdf", "t", 201, "v2c1_1.pdf");
        assertTrue(destination(0).endsWith("/Documents/.LaMartingale/Documents/v2c1_1.pdf"));
        List<String> relayed = new ArrayList<>();
        // Collects the local broadcasts that follow one system DOWNLOAD_COMPLETE broadcast;
        // exactly one relay is expected.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent.getAction());
            }
        }, new IntentFilter("pushNotificationDownload"));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        settle();
        assertEquals(1, relayed.size());
        AppController.downloadFile(app, server.getBaseUrl() + "images/ad.png", "t", 1, "ad.png");
        assertTrue(destination(1).endsWith("/Documents/.LaMartingale/Images/ad.png"));
    }

    // Rule: NoteDao through Room: insert replaces by id, getWord returns the rows of that id only, null text kept.
    @Test
    public void noteDaoInsertReplacesById() {
        // An in-memory database with main-thread queries allowed, so the DAO can be called
        // directly.
        AppDatabase db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        NoteDao dao = db.noteDao();
        // The first constructor argument is the key getWord looks up. The second insert with key 5
        // replaces the first, so two rows remain and key 5 holds note id 2 with text "b".
        dao.insertWord(new NoteTable(5, 1, "a"));
        dao.insertWord(new NoteTable(5, 2, "b"));
        dao.insertWord(new NoteTable(6, 3, null));
        assertEquals(2, dao.getAllWords().size());
        assertEquals(1, dao.getWord(5).size());
        assertEquals(2, dao.getWord(5).get(0).getNoteid());
        assertEquals("b", dao.getWord(5).get(0).getDescription());
        // A null description is stored and read back as null, and an unknown key gives an empty
        // list.
        assertNull(dao.getWord(6).get(0).getDescription());
        assertTrue(dao.getWord(7).isEmpty());
        db.close();
    }
}
