/*
 * Shared screen base that paints the window behind a transparent status bar, keeps one reusable
 * progress dialog per activity, and supplies default loading and error callbacks that screens can
 * override. Logout clears the saved session and restarts from the home screen with the old back
 * stack removed.
 */
package com.solbelia.lamartingale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solbelia.lamartingale.activities.HomeActivity;

/**
 * Common base of the screens: status bar background, progress dialog, default IView callbacks and
 * logout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first show and then reused, so repeated loads update one dialog instead of
     * stacking several.
     */
    private ProgressDialog progressDialog;

    public static void setStatusBarGradient(Activity activity, int drawableRes) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the status bar background, and
        // setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        window.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableRes));
    }

    public void loadProgressBar(Context context, String message, boolean cancelable) {
        if (progressDialog == null) {
            // The context is used only here, when the dialog is first created; later calls ignore
            // it.
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // Skipping show while the activity is finishing avoids attaching a dialog to a window that
        // is going away.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressBar(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void enableLoadingBar(Context context, boolean enable, String message) {
        if (enable) {
            // Loading started this way can never be cancelled by the user.
            loadProgressBar(context, message, false);
        } else {
            dismissProgressBar(context);
        }
    }

    public void onError(String errorMessage) {
        dismissProgressBar(this);
    }

    /**
     * Forgets the saved user and goes back to the home screen as a guest.
     */
    public void UserLogout() {
        dismissProgressBar(this);
        SessionManager.clearUserInfo(this);
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Closes every activity of this task below the new home screen, so back does not return to
        // screens of the old session.
        finishAffinity();
    }
}
