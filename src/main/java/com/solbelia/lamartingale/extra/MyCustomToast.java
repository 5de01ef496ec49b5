/*
 * Shows a message as a long-duration Android toast on the given context.
 */
package com.solbelia.lamartingale.extra;

import android.content.Context;
import android.widget.Toast;

public class MyCustomToast {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
