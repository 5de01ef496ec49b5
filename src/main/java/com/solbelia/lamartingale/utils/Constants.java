/*
 * Holds app-wide string codes and keys, one shared static adapter reference, and two small
 * helpers: tagged debug logging and hiding the soft keyboard. Nothing here is computed; callers
 * read the values directly.
 */
package com.solbelia.lamartingale.utils;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public class Constants {
    public static final String Device_tocken = "";
    /**
     * Mutable static slot, so whichever code assigns it last is what every reader sees, and it
     * keeps that adapter alive until reassigned.
     */
    public static RecyclerView.Adapter mAdapter;
    public final static String base64EncodedPublicKey =  "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public final static String MERCHANT_ID = null;
    public final static String PRODUCT_VOLUME_1 = "0301";
    public final static String PRODUCT_VOLUME_2 = "0302";
    public final static String PRODUCT_BOTH_VOLUME = "0303";
    public final static String Produit_Test = "00000";


    public final static String Cardiologie = "0101";
    public final static String Pneumologie = "0102";
    public final static String Ophtalmologie = "0103";
    public final static String ORLCMF = "0104";
    public final static String RhumatoOrthopedie = "0105";
    public final static String Endocrinologie = "0106";
    public final static String HGE = "0107";
    public final static String MaladieInfectieuses = "0108";
    public final static String SoinsPalliatifs = "0109";
    public final static String GynécologieObstétrique = "0201";
    public final static String Urologie = "0202";
    public final static String Néphrologie = "0203";
    public final static String Hématologie = "0204";
    public final static String MédecineInterne = "0205";
    public final static String Dermatologie = "0206";
    public final static String Neurologie = "0207";
    public final static String Gériatrie = "0208";
    public final static String Psychiatrie = "0209";
    public final static String SantePublique = "0210";

    public static final String FREEPDFDOWENLOAD = "FREEPDFDOWENLOAD";

    /**
     * The text must not be null, since equals is called on it. Empty text is logged as " empty" so
     * the entry still shows, other text gets a trailing space, and a null tag prints as "null".
     */
    public static void printLog(String tag, String text) {
        if (text.equals("")) {
            Log.d("" + tag, text + " empty");
        } else Log.d("" + tag, text + " ");
    }

    /**
     * The keyboard is closed for whatever window holds the field, so the EditText must already be
     * attached for its window token to exist.
     */
    public static void hideKeyBoard(Context context, EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }
}
