// Stand-in for com.tapadoo.android:alerter (not served by any registry): a coloured banner with the
// text at the top of the activity, removed after the usual 3 s. Only the builder members the app calls.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class Alerter {

    private static final String TAG = "alerter";
    private static final long DURATION = 3000;

    private final Activity activity;
    private CharSequence text;
    private int backgroundColor = Color.DKGRAY;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Returns nothing, unlike the library's show, which returns the Alert; here the banner is a
     * plain TextView with no slide animation.
     */
    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View previous = decor.findViewWithTag(TAG);
        if (previous != null) {
            decor.removeView(previous);
        }
        final TextView alert = new TextView(activity);
        alert.setTag(TAG);
        alert.setText(text);
        alert.setTextColor(Color.WHITE);
        alert.setBackgroundColor(backgroundColor);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(padding, padding * 2, padding, padding);
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.postDelayed(() -> decor.removeView(alert), DURATION);
    }
}
