/*
 * Static helpers for a few jobs: finding a writable cache directory, checking email syntax,
 * reading the device's Android ID, saving and reading strings in one private SharedPreferences
 * file, looking up a MIME type from a URL's extension, and optionally sending server URLs to
 * another host. Both preference methods use the same file name, so a value written by one is read
 * back by the other.
 */
package com.solbelia.lamartingale.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import java.io.File;

public class Utility {
    /**
     * Uses the external cache when storage is mounted and the internal cache otherwise. It creates
     * the directory if it is missing, and returns null if the result is still not a directory, so
     * callers must handle null.
     */
    public static String getTempMediaDirectory(Context context) {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = context.getExternalCacheDir();
        } else {
            file = context.getCacheDir();
        }
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        if (file != null && file.exists() && file.isDirectory()) {
            return file.getAbsolutePath();
        } else {
            return null;
        }

    }

    public static boolean validateEmail(String email) {
        // The whole string must match the platform pattern, so leading or trailing spaces make it
        // fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();

    }

    public static String getAndroidId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public static void SetPreferenceDataContext(String key, String value, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Myciircle_widget", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the value is saved.
        editor.commit();
    }


    public static String GetPreferenceDataContext(String key, String defaultVal, Context context)
    {
        String val="";
        SharedPreferences preferences = context.getSharedPreferences("Myciircle_widget", Context.MODE_PRIVATE);
        // Appending "" turns a null default into the text "null".
        val=preferences.getString(key, defaultVal + "");
        return val;
    }

    public static String getMimeType(String url) {
        String type = null;
        // type stays null when the URL has no extension or the extension has no known mapping.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        Log.e("Constraints", "getMimeType type: " + type);
        return type;
    }

    /**
     * With the system property app.server set (e.g. http://127.0.0.1:8080/), the scheme and host of
     * a server URL are replaced by it; unset, the URL is returned as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("app.server");
        // The pattern removes the scheme, the host and the first slash, then puts the property
        // value in their place. A URL with no slash after its host does not match, so it is
        // returned unchanged.
        return server == null ? url : url.replaceFirst("^https?://[^/]+/", server);
    }
}
