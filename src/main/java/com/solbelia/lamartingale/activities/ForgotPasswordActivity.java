/*
 * Lets the user request a password reset by email. onCreate connects a ForgotPassPresenter with
 * this activity as its view, then forces the soft keyboard open on the email field. The submit
 * button checks the email and connectivity, builds a JSON body and hands it to the presenter. The
 * presenter reports back through enableLoadingBar and onSuccess, and a successful status closes
 * the screen.
 */
package com.solbelia.lamartingale.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.api_presenter.ForgotPassPresenter;
import com.solbelia.lamartingale.databinding.ActivityForgotBinding;
import com.solbelia.lamartingale.extra.MyCustomToast;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.utils.Constants;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.IForgotPassView;

import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements IForgotPassView {
    ForgotPassPresenter presenter;
    ActivityForgotBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot);
        setStatusBarGradient(this, R.drawable.add_document_bg);
        new StatusBarWork(ForgotPasswordActivity.this).statusBarTransparent();
        presenter = new ForgotPassPresenter();
        presenter.setView(this);
        HideKeyboard.setupUI(binding.mainLayout, this);
        // Posting defers the keyboard toggle and focus request until after onCreate returns, when
        // the layout is in place.
        new Handler().post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                binding.emailEdit.requestFocus();
            }
        });
    }

    /**
     * Dispatches on the view id: the back arrow closes the screen and the submit button starts
     * validation.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.buttonForgot:
                validtion();
                break;
        }

    }

    /**
     * Checks run in order: empty, then email format, then connectivity. A format or emptiness
     * failure focuses the field and shows the error there instead of sending anything.
     */
    private void validtion() {
        String email = binding.emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email));
        } else if (!Utility.validateEmail(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email_valid));
        } else {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject();
                    // The body carries the trimmed email and a fixed device type of Android.
                    jsonObject.put("email", String.valueOf(email));
                    jsonObject.put("device_type", "Android");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.forgotpassword(this, jsonObject);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    @Override
    public void onSuccess(DefaultResponse response) {
        Constants.printLog("response", response.getMessage());
        // Only a true status hides the keyboard and closes the screen. The inactive and other
        // branches show the same server message but leave the form open for another try.
        if (response.isStatus()) {
            MyCustomToast.showToast(getApplicationContext(), response.getMessage());
            Constants.hideKeyBoard(this, binding.emailEdit);
            finish();
        } else if (!response.isActive()) {
            MyCustomToast.showToast(getApplicationContext(), response.getMessage());
        } else {
            MyCustomToast.showToast(getApplicationContext(), response.getMessage());
        }
    }

    @Override
    public void onError(String response) {}

    @Override
    public void onErrorToast(String response) {}

    @Override
    public void enableLoadingBar(Context context, boolean enable, String message) {
        if (enable) loadProgressBar(context, message, false);
        else dismissProgressBar(context);
    }

    @Override
    public Context getContext() {
        return this;
    }


}
