/*
 * Shows a PDF inside the activity and lets a signed-in user keep one note per document. onCreate
 * works out the document name from whichever intent extra is present and maps it to a file under
 * the app's external Documents folder. If that file exists it is rendered; if not, AppController
 * enqueues a download and RetrievePDFStream streams the same URL into the viewer in the meantime.
 * If the local file fails to open, onError deletes it and downloads it again through this class's
 * own DownloadManager request, and the completion receiver then streams the document again. Notes
 * live in a Room table keyed by pdfId and are also posted to the server, whose returned note id
 * and text are cached in preferences under a key built from pdfId, user id and device id.
 */
package com.solbelia.lamartingale.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.RoomDatabase.AppDatabase;
import com.solbelia.lamartingale.RoomDatabase.NoteTable;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.api_presenter.AddNotePresenter;
import com.solbelia.lamartingale.databinding.ActivityPdfBinding;
import com.solbelia.lamartingale.databinding.FragmentPdfNotesBinding;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.models.ModelNotification;
import com.solbelia.lamartingale.models.ModelTool;
import com.solbelia.lamartingale.models.NoteModel;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.IAddNoteView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PdfActivity extends BaseActivity implements IAddNoteView, OnPageErrorListener, OnErrorListener {
    private ActivityPdfBinding binding;
    private FragmentPdfNotesBinding bindingPost;
    /**
     * text holds the trimmed editor contents when the notes dialog closes. wordCategories holds
     * the first stored note for this pdfId after GetNotes runs. downloadUrl, title and fileName
     * are filled in onCreate and used again when the permission result arrives.
     */
    private String notes = "", wordCategories = "", text="", downloadUrl="", title="",fileName="",delete_filename="";
    private Dialog dialog;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    Activity mactivity;
    public static final String TAG = AppController.class.getSimpleName();
    private ModelTool tool;
    private AddNotePresenter addNotePresenter;
    /**
     * Static so that the static InsertWords task can reach it. It is built in onCreate before any
     * note task is started.
     */
    public static AppDatabase db;
    /**
     * Note_st is the note text from the "note" extra, or the cached server copy when one exists.
     * Noteid_st is the server's note id: it comes from the "noteid" extra or preferences, and
     * onAddNoteSuccess replaces it.
     */
    String Note_st;
    int Noteid_st;
    private ModelNotification modelNotification;
    /**
     * pdfId comes from the "id" extra and stays 0 without it; it keys the Room rows and the
     * preference keys. Id is the download id handed to AppController, taken from the tool or from
     * the notification extras.
     */
    private int pdfId = 0,Id = 0;
    /**
     * Set to true only when an existing local file is rendered, so that RetrievePDFStream then
     * keeps the progress bar hidden.
     */
    boolean flag=false;
    /**
     * Guards fileDownloadCompleteReceiver so that it is registered at most once per activity and
     * unregistered in onDestroy only if it was registered.
     */
    private boolean downloadReceiverRegistered = false;

    public PdfActivity() {
    }
    /**
     * Local copy of the document, built in onCreate; onError deletes it when it cannot be opened.
     */
    File file =null;
    /**
     * Path of an older copy of this document, deleted once a fresh download has been started.
     */
    String old_filename="";
    /**
     * When true, the notes editor also opens while offline; other users get the premium alert
     * instead.
     */
    boolean ispremium =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, pdfId stays 0, and the "note" extra is then not written to Room.
        if (getIntent().hasExtra("id")) {
            pdfId = getIntent().getIntExtra("id", 0);
        }
        setStatusBarGradient(this, R.drawable.add_document_bg);
        StatusBarWork statusBarWork = new StatusBarWork(this);
        statusBarWork.statusBarTransparent();

        // Without write-storage permission the screen is left at once. The permission request in
        // checkStoragePermission still runs, and its result is handled in
        // onRequestPermissionsResult.
        if (!checkStoragePermission()) {
            onBackPressed();
        }


        if (getIntent().hasExtra("old_filename")) {
            old_filename = getIntent().getStringExtra("old_filename");
        }

        if (getIntent().hasExtra("is_premium")) {
            ispremium = getIntent().getBooleanExtra("is_premium", false);
        }

        addNotePresenter = new AddNotePresenter();
        addNotePresenter.setView(this);
        // Registered in onResume and unregistered in onPause for the local
        // "pushNotificationDownload" action that fileDownloadCompleteReceiver sends.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String messageBody = intent.getAction();
                boolean error = messageBody.equals("pushNotificationDownload");
            }
        };

        if (getIntent().hasExtra("noteid")) {
            try {
                // A value of 0 means the caller does not know the id, so the id cached by
                // onAddNoteSuccess is read from the key "<pdfId>_<userId>_<androidId>", defaulting
                // to "0". Example: pdfId 12 and user 5 give "12_5_<androidId>". A stored value
                // that is not a number makes parseInt throw, which is caught here and leaves
                // Noteid_st at 0.
                int nat = getIntent().getIntExtra("noteid", 0);
                if (nat == 0) {
                    Integer user_id = 0;
                    if (SessionManager.getUserInfo(this) != null) {
                        user_id = SessionManager.getUserInfo(this).getId();
                    }
                    final String Note_id_st_str = Utility.GetPreferenceDataContext(pdfId + "_" + user_id + "_"
                            + Utility.getAndroidId(this), "0", this);
                    Noteid_st = Integer.parseInt(Note_id_st_str);
                } else {
                    Noteid_st = nat;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the first extra present in this order sets value: "name" (which also sets refname),
        // "tool", "notification", then "notificationPdfUrl". The last one also needs
        // "notificationPdfId" to be a decimal string, since parseInt here is outside any try.
        if (getIntent().hasExtra("name")) {
            value = getIntent().getStringExtra("name");
            refname = getIntent().getStringExtra("name");
        } else if (getIntent().hasExtra("tool")) {
            tool = getIntent().getParcelableExtra("tool");
            if (tool != null) {
                value = tool.getFilename();
            }
        } else if (getIntent().hasExtra("notification")) {
            modelNotification = getIntent().getParcelableExtra("notification");
            if (modelNotification != null) {
                value = modelNotification.getPdfLink();
            }
        } else if (getIntent().hasExtra("notificationPdfUrl")) {
            value = getIntent().getStringExtra("notificationPdfUrl");
            title = getIntent().getStringExtra("notificationPdfTitle");
            Id = Integer.parseInt(getIntent().getStringExtra("notificationPdfId"));

        }

        // Example: "guide" becomes "guide.pdf". The check is case-sensitive, so "GUIDE.PDF"
        // becomes "GUIDE.PDF.pdf".
        if (value != null) {
            if (!value.endsWith(".pdf")) {
                value = value + ".pdf";
            }

        }

        // For a tool, its filename is used unchanged as the download URL, and its last path
        // segment becomes fileName. Otherwise value must be set by one of the extras above: it is
        // cut to its last segment, the "lamartingale_b2c_" prefix is removed, and the server base
        // is put in front. Example: "docs/lamartingale_b2c_guide.pdf" gives fileName "guide.pdf".
        // value is then replaced by the full URL so that RetrievePDFStream streams from the
        // server.
        if (tool != null) {
            Id = tool.getId();
            title = tool.getTitle();
            fileName = tool.getFilename().substring(tool.getFilename().lastIndexOf("/") + 1);
            downloadUrl = tool.getFilename();
        } else {
            fileName = value.substring(value.lastIndexOf("/") + 1);
            fileName = fileName.replaceAll("lamartingale_b2c_", "");
            downloadUrl = Utility.serverUrl("https://files.example//pdf/real_pdf/") + fileName;
            value = downloadUrl;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf);
        mactivity = this;
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(".pdf");
        // "guide.pdf" becomes "guide", and ".pdf" is added back when the File is built.
        fileName = fileName.replace(".pdf", "");

        if (fileExtension != null) {
            if (fileExtension.equalsIgnoreCase("pdf")) {

                try {
                    // This is the same folder that downloadFile's DownloadManager request writes
                    // PDFs into, so a finished download is found here on the next open.
                    file = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS +
                            "/.LaMartingale/Documents/"), (fileName + ".pdf"));
                    Log.e("filename", String.valueOf(file));
                } catch (Exception e) {
                    Log.e("error in", String.valueOf(e));
                }
            }
        }


        // mkdirs creates the Documents folder so the download has a place to land. With permission
        // and a connection, the file is saved for later through AppController while
        // RetrievePDFStream shows the document right away from the network.
        if (!file.exists()) {


            file.getParentFile().mkdirs();
            if (checkStoragePermission()) {
                boolean isInternet = NetworkAlertUtility.isConnectingToInternet2(this);
                if (isInternet) {
                    AppController.downloadFile(PdfActivity.this, downloadUrl, title, Id, fileName + ".pdf");
                    new RetrievePDFStream().execute(this.value);
                } else {
                    binding.pdfView.fromFile(file)
                            .onTap(e -> {
                                // Each tap toggles the edit button between shown and hidden.
                                if (binding.fabEdit.isOrWillBeShown() ) {
                                    binding.fabEdit.hide();
                                } else {
                                    binding.fabEdit.show();
                                }
                                return false;
                            })
                            .swipeHorizontal(true)
                            .onPageError(this)
                            .pageSnap(true)
                            .autoSpacing(true)
                            .pageFling(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .load()
                    ;
                }

            } else {
                PdfActivity.this.onBackPressed();
            }
            // The older version named by old_filename is deleted from the app files folder where
            // its download was saved.
            if (old_filename.length() > 0) {
                //delete file from local dir
                File filee = null;
                // The older name is reduced the same way as fileName. Example:
                // "uploads/lamartingale_b2c_guide_v1.pdf" becomes "guide_v1.pdf".
                // getExternalFilesDir(null) plus the Documents subpath resolves to the same folder
                // as file. This cleanup runs only when the current file was not already present.
                old_filename = old_filename.substring(old_filename.lastIndexOf("/") + 1);
                old_filename = old_filename.replaceAll("lamartingale_b2c_", "");
                File sd = getExternalFilesDir(null);
                filee = new File(sd, (Environment.DIRECTORY_DOCUMENTS
                        + "/.LaMartingale/Documents/" + old_filename));


                if (filee.exists()) {
                    filee.delete();
                }
            }
        } else {

            //if pdf file already download dir then retrive from local
            Log.e("filepath", file.getAbsolutePath());
            try {
                // Only this chain registers onError, so a local copy that cannot be parsed is
                // deleted and downloaded again.
                flag=true;
                binding.pdfView.fromFile(file)
                        .onTap(new OnTapListener() {
                            @Override
                            public boolean onTap(MotionEvent e) {
                                if (binding.fabEdit.isOrWillBeShown() ) {
                                    binding.fabEdit.hide();
                                } else {
                                    binding.fabEdit.show();
                                }
                                return false;
                            }
                        })
                        .swipeHorizontal(true)
                        .onError(PdfActivity.this)
                        .autoSpacing(true)

                        .onPageError(this)
                        .pageSnap(true)
                        .pageFling(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errpr", String.valueOf(e));
                Toast.makeText(mactivity, "file not found" + e, Toast.LENGTH_SHORT).show();


            }
        }

        // Built here, before the InsertWords task below and before any GetNotes started from the
        // edit button.
        db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "la_martingale_db").build();
        // Documents opened from a tool start with the edit button hidden.
        if (tool != null) {
            binding.fabEdit.hide();
        } else {
            binding.fabEdit.show();
        }
        if (getIntent().hasExtra("note")) {
            // A non-empty cached server copy under "<pdfId>_<userId>_<androidId>_st" takes the
            // place of the extra's text. The chosen text is then written to Room with the current
            // Noteid_st, only when pdfId is non-zero.
            Note_st = getIntent().getStringExtra("note");

            try {
                Integer user_id = 0;
                if (SessionManager.getUserInfo(this) != null) {
                    user_id = SessionManager.getUserInfo(this).getId();
                }
                final String notes_st = Utility.GetPreferenceDataContext(pdfId + "_" + user_id + "_"
                        + Utility.getAndroidId(this) + "_st", "", this);

                if (!notes_st.equalsIgnoreCase("")) {
                    Note_st = notes_st;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (pdfId != 0) {
                NoteTable noteTable = new NoteTable(pdfId, Noteid_st, Note_st);
                PdfActivity.InsertWords task = new PdfActivity.InsertWords();
                task.execute(noteTable);
            }
        }

        binding.fabBack.hide();
        // Online, a signed-in user gets the editor and anyone else gets the login prompt. Offline,
        // the same applies only to premium users; all others see the premium-only alert.
        binding.fabEdit.setOnClickListener(view -> {
            boolean isConnnected = NetworkAlertUtility.isConnectingToInternet2(mactivity);
            if (isConnnected) {

                if (SessionManager.getUserInfo(mactivity) != null) {
                    onClickEdit();
                } else {
                    Dialog_Confirmation(mactivity);
                }
            } else {
                if (ispremium) {
                    if (SessionManager.getUserInfo(mactivity) != null) {
                        onClickEdit();
                    } else {
                        Dialog_Confirmation(mactivity);
                    }
                } else {
                    showPrimeUserAlert(mactivity);
                }
            }
        });

    }


    /**
     * Returns File.renameTo's result, so a failed move shows up as false rather than as an
     * exception.
     */
    public boolean renameFile(String oldFilePath, String newFilePath) {
        File from = new File(oldFilePath);
        File to = new File(newFilePath);
        return from.renameTo(to);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so mRegistrationBroadcastReceiver only hears
        // local broadcasts while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotificationDownload"));

    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();

    }


    /**
     * Whenever the permission is missing, this requests it with code 8 and returns false at once.
     * The user's answer arrives later in onRequestPermissionsResult. Each call made while the
     * permission is missing sends a new request.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PdfActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    8);
            return false;
        } else {
            return true;
        }
    }


    public void onClickBack(View view) {
        finish();
    }

    public void onClickEdit() {

        // GetNotes delivers its result on the main thread after this method returns, so
        // bindingPost is already set when its onPostExecute fills the editor.
        new GetNotes().execute();
        dialog = new Dialog(this, R.style.full_screen_dialog);
        bindingPost = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.fragment_pdf_notes, null, false);
        dialog.setContentView(bindingPost.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        HideKeyboard.setupUI(bindingPost.layoutOuter, PdfActivity.this);

        // The note loaded by an earlier GetNotes is shown at once, before this run's query
        // finishes.
        if (wordCategories != null) {
            if (!wordCategories.isEmpty()) {
                bindingPost.editText.setText(wordCategories);
                bindingPost.editText.clearFocus();
            }
        }
        if (notes != null) {
            if (!notes.isEmpty()) {
                bindingPost.editText.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spannedContent = new SpannableString(notes);
                Linkify.addLinks(spannedContent, Linkify.ALL);
                CharSequence finalText = TextUtils.concat(spannedContent, "\u200B");
                bindingPost.editText.setText(finalText);
                bindingPost.editText.clearFocus();
            } else {
                bindingPost.editText.requestFocus();
                HideKeyboard.showSoftKeyboard(bindingPost.editText, PdfActivity.this);
            }
        } else {
            bindingPost.editText.requestFocus();
            HideKeyboard.showSoftKeyboard(bindingPost.editText, PdfActivity.this);
        }


        bindingPost.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs after every edit, so URLs the user types become clickable spans.
                Linkify.addLinks(text, Linkify.ALL);

            }
        });

        // Closing only stores the text and dismisses the dialog. Saving happens in the dismiss
        // listener, so every way of closing the dialog saves.
        bindingPost.fabClose.setOnClickListener(view -> {
            text = bindingPost.editText.getText().toString().trim();
            HideKeyboard.hideSoftKeyboard(bindingPost.editText, PdfActivity.this);
            dialog.dismiss();
        });

        // On each dismissal the note is written to Room under pdfId and the current Noteid_st,
        // then sent to the server. onAddNoteSuccess later replaces Noteid_st with the id the
        // server returns.
        dialog.setOnDismissListener(dialogInterface -> {
            bindingPost.editText.clearFocus();

            text = bindingPost.editText.getText().toString().trim();
            NoteTable noteTable = new NoteTable(pdfId, Noteid_st, text);
            PdfActivity.InsertWords task = new PdfActivity.InsertWords();
            task.execute(noteTable);
            callprimeuser(text,""+Noteid_st);

            HideKeyboard.hideSoftKeyboard(bindingPost.editText, PdfActivity.this);
        });

    }



    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("TAG", "Cannot load page " + t + "" + page);
    }

    /**
     * Reached only from the local-file load. The unreadable copy is deleted first so that the
     * download can write a new one. Without a connection, the user is only told to reconnect.
     */
    @Override
    public void onError(Throwable t) {
        if (file.exists()) {
            file.delete();
        }
        boolean isInternet = NetworkAlertUtility.isInternetConnection(this);

        if (isInternet) {
            calldownload();
        } else {
            Toast.makeText(mactivity, "Le fichier n’a pas été enregistré correctement. Veuillez vous connecter à internet pour le retélécharger.", Toast.LENGTH_SHORT).show();
        }
        Log.e("Error in file", String.valueOf(t));

    }

    private void calldownload() {
        // refname is set only from the "name" extra; without it the local file's name is used. The
        // fixed id 1000 is passed as the download id argument.
        String filename = (refname != null ? refname : file.getName()).replaceAll("lamartingale_b2c_", "");
        // Example: refname "lamartingale_b2c_guide.pdf" gives "guide.pdf". refname keeps the raw
        // extra, so unlike value it gets no ".pdf" suffix added.
        String downloadUrls = Utility.serverUrl("https://files.example//pdf/real_pdf/") + filename;
        downloadFile(mactivity, downloadUrls,filename , 1000, filename);
    }

    public void downloadFile(Context context, String url, String title, Integer id, String filename) {
        // Registered once on the application context and unregistered in onDestroy. Every completed
        // download then re-streams value and sends a local "pushNotificationDownload" broadcast.
        if (!downloadReceiverRegistered) {
            downloadReceiverRegistered = true;
            getApplicationContext().registerReceiver(fileDownloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // The destination depends on the URL. A ".pdf" extension goes to
        // Documents/.LaMartingale/Documents, where onCreate looks for it. An image MIME type goes
        // to the Images folder, and anything else goes to Documents itself. The download shows no
        // notification and is left out of the downloads list. Any exception while building or
        // enqueueing the request is printed, and no download starts.
        final String mimeType = Utility.getMimeType(url);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription(title);
            request.setTitle(title);
            request.setVisibleInDownloadsUi(false);
            request.setAllowedOverMetered(true);
            request.setMimeType(mimeType);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (fileExtension != null && fileExtension.equalsIgnoreCase("pdf")) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS +
                        "/.LaMartingale/" + "Documents", filename);
            } else if (mimeType != null && mimeType.contains("image/")) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS +
                        "/.LaMartingale/" + "Images", filename);
            } else {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/",
                        filename);
            }

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to every ACTION_DOWNLOAD_COMPLETE it receives, without checking the download id. It
     * streams value into the viewer again and sends a local "pushNotificationDownload" broadcast.
     */
    BroadcastReceiver fileDownloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("downloadCountAction", "" + action);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                Log.e(TAG, "fileDownloadCompleteReceive");
                new RetrievePDFStream().execute(value);
                Intent downloadIntent = new Intent("pushNotificationDownload");
                LocalBroadcastManager.getInstance(context).sendBroadcast(downloadIntent);

            }
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // The flag check is needed because unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        if (downloadReceiverRegistered) {
            getApplicationContext().unregisterReceiver(fileDownloadCompleteReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 8 is the one used by checkStoragePermission. Once the permission is granted, the
        // download starts with the URL, title, id and file name worked out in onCreate.
        switch (requestCode) {
            case 8: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppController.downloadFile(PdfActivity.this, downloadUrl, title, Id, fileName + ".pdf");
                }
            }
        }
    }




    /**
     * Fetches value over HTTP and shows it straight from the response stream. A status other than
     * 200, or an IOException, yields null, and the user then sees the no-network message.
     */
    private class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // When the local file is already being shown, the progress bar stays hidden.
            if(!flag){
                binding.progressbarId.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {

                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }

            } catch (IOException e) {
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            binding.progressbarId.setVisibility(View.GONE);
            // Turns off BaseActivity's loading bar together with the progress bar, before checking
            // whether the fetch succeeded.
            enableLoadingBar(PdfActivity.this, false, null);
            if (inputStream == null) {
                Toast.makeText(mactivity, R.string.no_network_message, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                binding.pdfView.fromStream(inputStream)
                        .onTap(e ->
                        {
                            // In this stream view a tap sets the edit button from tool: hidden for
                            // tools and shown otherwise. It does not toggle as the local-file view
                            // does.
                            if (tool != null) {
                                binding.fabEdit.hide();
                            } else {
                                binding.fabEdit.show();
                            }
                            return false;
                        })
                        .swipeHorizontal(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .pageFling(true)
                        .scrollHandle(new DefaultScrollHandle(PdfActivity.this))
                        .load();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    String value = null;
    String refname = null;

    /**
     * Reads the rows for pdfId off the main thread. The first row's description becomes
     * wordCategories and is loaded, with links, into the open editor. A null or empty list leaves
     * the editor as it is.
     */
    class GetNotes extends AsyncTask<Void, Void, List<NoteTable>> {

        @Override
        protected List<NoteTable> doInBackground(Void... voids) {

            List<NoteTable> tasks = db.noteDao().getWord(pdfId);

            return tasks;
        }

        @Override
        protected void onPostExecute(List<NoteTable> tasks) {
            super.onPostExecute(tasks);
            if (tasks == null) {
                return;
            }
            if (tasks.isEmpty()) {
                return;
            }
            wordCategories = tasks.get(0).getDescription();

            if (wordCategories != null && !wordCategories.isEmpty()) {
                bindingPost.editText.setText(wordCategories);
                bindingPost.editText.setMovementMethod(LinkMovementMethod.getInstance());
                // Reads the text back from the editor so that Linkify works on plain text before
                // the spans are set.
                SpannableString spannedContent = new SpannableString(bindingPost.editText.getText().toString());
                Linkify.addLinks(spannedContent, Linkify.ALL);
                CharSequence finalText = TextUtils.concat(spannedContent, "\u200B");
                bindingPost.editText.setText(finalText);

                bindingPost.editText.clearFocus();
            } else {
                bindingPost.editText.requestFocus();
            }


        }
    }


    /**
     * Static, so it reaches the database only through the static db field. It inserts each
     * NoteTable passed in, in order.
     */
    static class InsertWords extends AsyncTask<NoteTable, Void, Void> {

        @Override
        protected Void doInBackground(NoteTable... tasks) {
            for (NoteTable task : tasks) {
                db.noteDao().insertWord(task);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }




    /**
     * Does nothing while offline. The "user_id" part is left out when no session exists. Example:
     * pdfId 12 is sent as "12", and noteId is "0" when no id is known yet. The presenter reports
     * back through onAddNoteSuccess.
     */
    private void callprimeuser(String text, String noteId) {
        if (NetworkAlertUtility.isConnectingToInternet2(this)) {
            Map<String, RequestBody> map = new HashMap<>();
            if (SessionManager.getUserInfo(this) != null) {
                Integer user_id = SessionManager.getUserInfo(this).getId();
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(user_id));
                map.put("user_id", body);
            }
            RequestBody deviceId = RequestBody.create(MediaType.parse("multipart/form-data"),
                    Utility.getAndroidId(this));
            RequestBody note = RequestBody.create(MediaType.parse("multipart/form-data"), text);
            RequestBody note_id = RequestBody.create(MediaType.parse("multipart/form-data"), noteId);
            RequestBody pdf_id = RequestBody.create(MediaType.parse("multipart/form-data"),""+pdfId);
            RequestBody deviceType = RequestBody.create(MediaType.parse("multipart/form-data"), "Android");
            map.put("device_id", deviceId);
            map.put("note", note);
            map.put("note_id",note_id);
            map.put("pdf_id",pdf_id);
            map.put("device_type", deviceType);

            addNotePresenter.addNoteuser(this, map);
        }
    }

    @Override
    public void onAddNoteSuccess(NoteModel response) {
        // An inactive account is logged out, but the returned note is still cached below.
        if (!response.isActive()) {
            UserLogout();
        }

        // Both values go under the same keys onCreate reads. Example: pdf 12 and user 5 give
        // "12_5_<androidId>" for the id and "12_5_<androidId>_st" for the text. The key uses the
        // pdf id from the response, not the local pdfId.
        Noteid_st = response.getData().getNoteId();
        try {
            Integer user_id = 0;
            if (SessionManager.getUserInfo(this) != null) {
                user_id = SessionManager.getUserInfo(this).getId();
            }
            Utility.SetPreferenceDataContext(response.getData().getPdfId() + "_" + user_id
                    + "_" + Utility.getAndroidId(this), response.getData().getNoteId() + "",
                    getApplicationContext());

            Utility.SetPreferenceDataContext(response.getData().getPdfId() + "_" + user_id
                    + "_" + Utility.getAndroidId(this) + "_st", "" + response.getData().getNote(),
                    getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onErrorToast(String msg) {


    }

    @Override
    public Context getContext() {
        return null;
    }



    /**
     * The positive button is labelled with the cancel string and only closes the dialog. The
     * negative button, labelled with the OK string, opens LoginActivity.
     */
    public void Dialog_Confirmation(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(getResources().getString(R.string.title_pdf_connection_id));
        alertDialogBuilder.setMessage(getResources().getString(R.string.msg_pdf_connection_id));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.cansel_pdf_connection_id),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        arg0.cancel();

                    }
                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.ok_pdf_connection_id), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {


                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);

                startActivity(intent);



            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The button colours are set after show(), because AlertDialog creates its buttons when it
        // is shown, and getButton returns null before that.
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.parseColor("#0072bc"));

        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.parseColor("#d10b23"));
    }




    private static final byte[] SALT = "0000111100001111".getBytes();
    private static final String SECRET_KEY = "secret1234567890";
    private static final String IVX = "abcdefghijklmnop";

    /**
     * Holds the most recently created premium-only alert.
     */
    private static AlertDialog alert;
    /**
     * The alert cannot be cancelled by touching outside or pressing back. The close button has an
     * empty listener, and AlertDialog dismisses itself after a button click.
     */
    public void showPrimeUserAlert(Context mContext){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setMessage("Pour utiliser l'application sans internet vous devez être utilisateur Premium.")
                .setTitle("Oups ! Vous êtes hors ligne \uD83D\uDCE1")
                .setCancelable(false)
                .setNegativeButton("FERMER", new DialogInterface
                        .OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                    }
                });
        alert = builder.create();
        alert.show();

    }
}
