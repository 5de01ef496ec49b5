/*
 * Sets up shared process-wide state when the app starts: the Retrofit API client, two menu-unlock
 * flags read from the "Menu_unlock" preferences, an empty menu list for each size key 1 to 19, and
 * two volume lists loaded through MenuLoader. Other code reaches this state through the static
 * getInstance, which returns null until onCreate has run. Static download helpers queue files with
 * the system DownloadManager and register, on first use, one receiver that turns download
 * completion into a local "pushNotificationDownload" broadcast. Static AES-GCM helpers derive a
 * key from a seed and encrypt or decrypt byte arrays stored as IV followed by ciphertext.
 */
package com.solbelia.lamartingale;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbelia.lamartingale.models.MenuItem;
import com.solbelia.lamartingale.models.ModelVol;
import com.solbelia.lamartingale.utils.MenuLoader;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.webservices.ApiInterface;
import com.solbelia.lamartingale.webservices.CustomInterceptor;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppController extends Application {

    /**
     * Assigned in onCreate; registerDownloadReceiver and createRetrofitService read it through
     * getInstance, so they need onCreate to have run first.
     */
    private static AppController mInstance;
    private ApiInterface service;
    /**
     * These copies of "Menu_one" and "Menu_two" change only in onCreate and updatepref, so a
     * preference written elsewhere is not seen until updatepref is called.
     */
    private boolean menu_one = false;
    private boolean menu_two = false;
    /**
     * Holds keys 1 to 19, each with a list created in onCreate; the getter returns this same
     * object, so every caller shares one map.
     */
    private SparseArray<List<MenuItem>> itemsBySize;
    private List<ModelVol> volumeList1;
    private List<ModelVol> volumeList2;
    /**
     * Set once and never cleared, because nothing unregisters the receiver.
     */
    private boolean downloadReceiverRegistered = false;
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * A fixed salt means the same seed gives the same key on every call, which decodeFile needs in
     * order to read data that encodeFile wrote earlier.
     */
    private static final byte[] KEY_SALT = "com.solbelia.lamartingale".getBytes();
    /**
     * encodeFile puts a nonce of this many bytes in front of each ciphertext, and decodeFile reads
     * the same number back, so both must use this value.
     */
    private static final int IV_LENGTH = 12;

    /**
     * Registered on the application context, it turns each system download-complete broadcast into
     * an in-process broadcast with action "pushNotificationDownload".
     */
    static BroadcastReceiver fileDownloadCompleteReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("downloadCountAction", "" + action);

            // Any other action is only logged.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                Log.e(TAG, "fileDownloadCompleteReceive");
                Intent intent1 = new Intent("pushNotificationDownload");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);

            }
        }

    };

    static {
        // Runs when the class loads, before any activity inflates layouts, so AppCompat can load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public void onCreate() {
        super.onCreate();

        // Must come before createRetrofitService, which passes getInstance() to CustomInterceptor;
        // if the order were swapped, the interceptor would receive null.
        mInstance = this;

        service = createRetrofitService(ApiInterface.class, Utility.serverUrl("https://app.sample-service.example/webservices/"));

        SharedPreferences menu_unlocked = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
        menu_one = menu_unlocked.getBoolean("Menu_one", false);
        menu_two = menu_unlocked.getBoolean("Menu_two", false);
        // When the flag is false, whether missing or stored as false, false is written back so the
        // key exists explicitly; apply saves it asynchronously.
        if (!menu_one) {
            SharedPreferences.Editor editors = menu_unlocked.edit();
            editors.putBoolean("Menu_one", false);
            editors.apply();
        } else {
            menu_one = menu_unlocked.getBoolean("Menu_one", false);
        }
        if (!menu_two) {
            SharedPreferences.Editor editors = menu_unlocked.edit();
            editors.putBoolean("Menu_two", false);
            editors.apply();
        } else {
            menu_two = menu_unlocked.getBoolean("Menu_two", false);
        }

        // Lookups for keys 1 to 19 never return null after this; any other key, such as 0 or 20,
        // still returns null.
        itemsBySize = new SparseArray<>();

        for (int i = 1; i <= 19; i++) {
            itemsBySize.put(i, new ArrayList<MenuItem>());
        }
        MenuLoader.loadAllMenu(this);

        // Initialiser volumeList1 sans réinitialier les autres
        volumeList1 = MenuLoader.getVolume1(this);
        // MenuLoader may return null, so an empty list is used instead; getVolume1 then never
        // returns null unless setVolumeList1 later stores null.
        if (volumeList1 == null) {
            volumeList1 = new ArrayList<>();
        }
        // Initialiser volumeList2 sans réinitialier les autres
        volumeList2 = MenuLoader.getVolume2(this);
        if (volumeList2 == null) {
            volumeList2 = new ArrayList<>();
        }
    }

    /**
     * Each call builds a new OkHttp client with a disk cache under cacheDir/cache_file capped at
     * 20 * 1024 * 1024 = 20,971,520 bytes, and five-minute connect, write and read timeouts.
     */
    public <T> T createRetrofitService(final Class<T> clazz, final String endPoint) {
        final Gson gson = new GsonBuilder().create();
        final File baseDirectory = new File(this.getCacheDir(), "cache_file");
        final Cache cache = new Cache(baseDirectory, 20 * 1024 * 1024);
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectionPool(new ConnectionPool(0, 5 * 60 * 1000, TimeUnit.SECONDS))
                .addInterceptor(new CustomInterceptor(AppController.getInstance(), Locale.getDefault().getLanguage(), ""))
                .cache(cache).build();

        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(endPoint)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(clazz);
    }

    /** The receiver lives as long as the application, so only the first download registers it. */
    private static void registerDownloadReceiver() {
        // getInstance must already be non-null, so this is only valid after Application.onCreate.
        AppController app = getInstance();
        if (!app.downloadReceiverRegistered) {
            app.downloadReceiverRegistered = true;
            app.registerReceiver(fileDownloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Queues a silent download: it is hidden from the Downloads UI, shows no notification, and
     * goes to a dot-prefixed folder in the app's external files directory, with mturl as the file
     * name.
     */
    public static void downloadFile(Context context, final String baseurl, String title, final Integer position, String mturl) {

        registerDownloadReceiver();
        final String filetype = Utility.getMimeType(baseurl);

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(baseurl)); //Create a DownloadManager.Request with download's url.

            request.setDescription(title);   //Set the description of this download, to be displayed in notifications
            request.setTitle(title);   // Set the title of this download, to be displayed in notifications
            request.setVisibleInDownloadsUi(false);
            request.setAllowedOverMetered(true);

            request.setMimeType(filetype);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);// Set the local destination for the downloaded file to a path within the application's external files directory

            // The extension is checked first and the MIME type second: "x.pdf" goes to
            // Documents/.LaMartingale/Documents, an "image/png" file goes to
            // Documents/.LaMartingale/Images, and anything else goes directly under Documents.
            String extension = MimeTypeMap.getFileExtensionFromUrl(baseurl);
            if (extension != null && extension.equalsIgnoreCase("pdf")) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents", mturl);
            } else if (filetype != null && filetype.contains("image/")) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Images", mturl);
            } else {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/", mturl);
            }

            DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request);   // queues the downloads, and starts the download
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same steps as downloadFile, but the download appears in the Downloads UI, a
     * notification shows only when it finishes, and files go under Documents/LaMart.
     */
    public static void SingleFileDownload(Context context, final String baseurl, String title, final Integer position, String mturl) {

        registerDownloadReceiver();
        final String filetype = Utility.getMimeType(baseurl);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(baseurl)); //Create a DownloadManager.Request with download's url.

            request.setDescription(title);   //Set the description of this download, to be displayed in notifications
            request.setTitle(title);   // Set the title of this download, to be displayed in notifications
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverMetered(true);

            request.setMimeType(filetype);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);// Set the local destination for the downloaded file to a path within the application's external files directory

            String extension = MimeTypeMap.getFileExtensionFromUrl(baseurl);
            if (extension != null && extension.equalsIgnoreCase("pdf")) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/LaMart/Documents", mturl);
            } else if (filetype != null && filetype.contains("image/")) {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/LaMart/Images", mturl);
            } else {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS + "/", mturl);
            }

            DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request); // queues the downloads, and starts the download
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs PBKDF2 with HMAC-SHA1, the fixed salt and 10,000 iterations to produce 128 bits, which
     * is a 16-byte AES-128 key.
     */
    public static byte[] generateKey(String seed) throws Exception {
        final char[] keyVal = seed.toCharArray();
        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        final SecretKey skey = keyFactory.generateSecret(new PBEKeySpec(keyVal, KEY_SALT, 10000, 128));
        return skey.getEncoded();
    }

    /**
     * Each call uses a new random 12-byte IV, and the output is the IV, then the ciphertext, then
     * the 16-byte GCM tag; a 100-byte input becomes 12 + 100 + 16 = 128 bytes.
     */
    public static byte[] encodeFile(byte[] key, byte[] fileData) throws Exception {
        final SecretKeySpec k = new SecretKeySpec(key, "AES");
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        final byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, k, new GCMParameterSpec(128, iv));
        final byte[] body = cipher.doFinal(fileData);
        return ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array();
    }

    /**
     * Reads the IV from the first 12 bytes and decrypts the remainder; a wrong key or changed
     * bytes fail the tag check and throw, as does input shorter than 12 bytes.
     */
    public static byte[] decodeFile(byte[] key, byte[] fileData) throws Exception {
        final SecretKeySpec k = new SecretKeySpec(key, "AES");
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, k, new GCMParameterSpec(128, fileData, 0, IV_LENGTH));
        return cipher.doFinal(fileData, IV_LENGTH, fileData.length - IV_LENGTH);
    }

    public ApiInterface getApiInterface() {
        return service;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load when
        // onCreate runs.
        MultiDex.install(this);
    }

    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Call this after writing either flag to "Menu_unlock" so that oneUnlocked and twoUnlocked
     * return the new values.
     */
    public void updatepref() {
        SharedPreferences updatepref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
        menu_one = updatepref.getBoolean("Menu_one", false);
        menu_two = updatepref.getBoolean("Menu_two", false);
    }

    public SparseArray<List<MenuItem>> getMenuBySize() {
        return this.itemsBySize;
    }

    public List<ModelVol> getVolume1() {
        return volumeList1;
    }

    public List<ModelVol> getVolume2() {
        return volumeList2;
    }

    /**
     * Replaces the list that getVolume1 returns; unlike onCreate, this does not turn null into an
     * empty list.
     */
    public void setVolumeList1(List<ModelVol> volumeList) {
        this.volumeList1 = volumeList;
    }

    public void setVolumeList2(List<ModelVol> volumeList) {
        this.volumeList2 = volumeList;
    }

    public boolean oneUnlocked() {
        return this.menu_one;
    }

    public boolean twoUnlocked() {
        return this.menu_two;
    }
}
