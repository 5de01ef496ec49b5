/*
 * Lets a logged-in user change their password: the form is checked on save, then the user id and
 * the old, new and confirmed passwords are sent through ChangePasswordPresenter. The activity
 * registers itself as the presenter's view, so the presenter reports back through
 * onChangePassSuccess or onError, and getContext supplies this activity to it. A successful reply
 * shows the server message and closes the screen, while other replies only show the message.
 */
package com.solbelia.lamartingale.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tapadoo.alerter.Alerter;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.api_presenter.ChangePasswordPresenter;
import com.solbelia.lamartingale.databinding.ActivityChangePasswordBinding;
import com.solbelia.lamartingale.extra.MyCustomToast;
import com.solbelia.lamartingale.models.ResponseDefault;
import com.solbelia.lamartingale.utils.Constants;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.views.IChangePasswordView;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, IChangePasswordView {

    private ActivityChangePasswordBinding binding;
    private ChangePasswordPresenter changePasswordPresenter;
    private String oldPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // Registers this activity as the presenter's view before any save can trigger a request.
        changePasswordPresenter = new ChangePasswordPresenter();
        changePasswordPresenter.setView(this);

        init();

    }

    private void init() {

        binding.toolbarLayout.tvCancel.setOnClickListener(this);
        binding.toolbarLayout.tvSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Cancel closes the screen, and Save runs validation, which calls the API only if every
        // check passes.
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvSave:
                checkValidation();
                break;

        }

    }

    /**
     * Checks run in the order old, new, confirm and stop at the first failure, focusing that field
     * and showing one red alert. Each field is first tested for emptiness, so a blank field gets
     * the empty-password message rather than the too-short one.
     */
    private void checkValidation() {
        newPassword = binding.etNewPassword.getText().toString();
        oldPassword = binding.etOldPassword.getText().toString();
        confirmPassword = binding.etConfirmPassword.getText().toString();


        if (TextUtils.isEmpty(oldPassword)) {
            binding.etOldPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_empty_password))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();
        } else if (!validatePassword(oldPassword)) {
            binding.etOldPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_password_too_small))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();

        } else if (TextUtils.isEmpty(newPassword)) {
            binding.etNewPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_empty_password))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();
        } else if (!validatePassword(newPassword)) {
            binding.etNewPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_password_too_small))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            binding.etConfirmPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_empty_password))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();
        } else if (!validatePassword(confirmPassword)) {
            binding.etConfirmPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_password_too_small))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();
        } else if (!confirmPassword.equals(newPassword)) {
            // This is reached only after all three fields passed the length check; for example,
            // new abcdefgh and confirm abcdefgi fail here.
            binding.etConfirmPassword.requestFocus();
            Alerter.create(this)
                    .setText(getString(R.string.alert_text_password_not_same))
                    .setBackgroundColorRes(R.color.error_red)
                    .show();
        } else {
            callChangePasswordApi();
        }
    }

    /**
     * Accepts 8 or more characters, so abcdefgh passes and the 7-character abcdefg fails, and null
     * or empty also fails.
     */
    public static boolean validatePassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 8;
    }

    private void callChangePasswordApi() {
        // With no stored user, the method returns without any message.
        if (SessionManager.getUserInfo(this) != null) {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                // Each value is sent as a multipart/form-data part, and the user id becomes a
                // string by appending an empty string.
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getUserInfo(this).getId() + ""));
                params.put("old_password", RequestBody.create(MediaType.parse("multipart/form-data"), oldPassword));
                params.put("new_password", RequestBody.create(MediaType.parse("multipart/form-data"), newPassword));
                params.put("confirm_password", RequestBody.create(MediaType.parse("multipart/form-data"), confirmPassword));
                changePasswordPresenter.getChangepassword(this, params);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onChangePassSuccess(ResponseDefault rd) {
        Constants.printLog("response", rd.getMessage());
        if (rd.isStatus()) {
            MyCustomToast.showToast(getApplicationContext(), rd.getMessage());
            // Going back through onBackPressed closes this screen after the success toast.
            onBackPressed();
        } else if (!rd.isActive()) {
            // An inactive account and any other failed reply both show only the server message and
            // keep the form open for another try.
            MyCustomToast.showToast(getApplicationContext(), rd.getMessage());
        } else {
            MyCustomToast.showToast(getApplicationContext(), rd.getMessage());
        }
    }

    @Override
    public void onErrorToast(String data) {

    }

    /**
     * Shows the presenter's error text in a red alert, the same style the validation uses.
     */
    @Override
    public void onError(String data) {
        Alerter.create(this)
                .setText(data)
                .setBackgroundColorRes(R.color.error_red)
                .show();
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
