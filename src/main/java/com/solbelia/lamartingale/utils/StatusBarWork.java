/*
 * Keeps an activity and, on Lollipop and later, clears its translucent status flag and paints the
 * status bar transparent. Earlier versions are left unchanged.
 */
package com.solbelia.lamartingale.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarWork {

    private Activity mActivity;

    public StatusBarWork(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void statusBarTransparent(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
