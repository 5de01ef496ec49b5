/*
 * Shows and edits the signed-in user's profile, and applies access codes that unlock content
 * volumes. onCreate fills the name and email fields and the code summaries from SessionManager. A
 * tap on the validate button runs validtion, which builds the shared jsonObject_et request and
 * then does one of three things: saves the profile directly, decodes a 13-digit code on the
 * device, or sends the code to the server. A successful unlock sets Menu_one or Menu_two in the
 * Menu_unlock preferences and a Prime_User_Volume flag, and editSetting saves the profile with the
 * code fields. After that, onSuccess asks VolumePresenter for the volume list, and onVolumeSuccess
 * stores it, starts background downloads of missing files and opens HomeActivity. Logout and
 * account deletion go through confirmation dialogs, and a local pushNotification broadcast
 * redirects to HomeActivity while this screen is in the foreground.
 */
package com.solbelia.lamartingale.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.api_presenter.ForgotPassPresenter;
import com.solbelia.lamartingale.api_presenter.LoginPresenter;
import com.solbelia.lamartingale.api_presenter.VolumePresenter;
import com.solbelia.lamartingale.databinding.ActivityProfileBinding;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.LoginRegisterResponse;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.models.Userlist;
import com.solbelia.lamartingale.utils.ChangeDateFormat;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.IForgotPassView;
import com.solbelia.lamartingale.views.ILoginView;
import com.solbelia.lamartingale.views.IVolumeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * verifySetting and editSetting go through LoginPresenter, deleteAccount through
 * ForgotPassPresenter and volumeList through VolumePresenter. Each presenter gets this activity as
 * its view in onCreate, so their results come back through the callback methods below.
 */
public class ProfileActivity extends BaseActivity implements ILoginView, IForgotPassView, IVolumeView {

    ActivityProfileBinding binding;

    /**
     * Set to this activity in onCreate and handed by task1 and task2 to the download methods,
     * which read the saved volume data through it.
     */
    Activity mActivity;
    private AppController myApplication;

    private LoginPresenter presenter;

    private ProgressDialog progressDialog;

    /**
     * Request body shared across the save flow: validtion rebuilds it with the profile fields,
     * then unlock_button_click or callEditSettingApi add code_for, code_no and code_verify_from
     * before editSetting sends it.
     */
    JSONObject jsonObject_et;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Filled asynchronously by the Firebase instance-id callback in onCreate. It stays null if the
     * user validates before that callback arrives.
     */
    private String device_token;

    /**
     * Codes stored on the session user. Index 0 drives codeApplyView and index 1 drives
     * codeApplyView3.
     */
    List<Userlist.CodesBean> codesBeanList;
    ForgotPassPresenter presenter_delete;

    private VolumePresenter volumePresenter;


    /**
     * Set when a code unlocks volume 1 or 2 during this visit. After a successful profile save,
     * onSuccess fetches the volume list only if one is set, and onVolumeSuccess starts a download
     * thread for each set flag.
     */
    Boolean Prime_User_Volume1 = false;
    Boolean Prime_User_Volume2 = false;
    /**
     * True when the displayed code was verified through the API. validtion uses it to refuse
     * stacking a second offer, except for codes starting with BNP.
     */
    Boolean verified_data = false;

    /**
     * Last code typed in codeEdit, captured by validtion. It is later read by callEditSettingApi
     * and by the server fallback in unlock_button_click.
     */
    String codeString = "";

    /**
     * Request code passed with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    public int EXTERNAL_PERMISSION_REQUEST = 12365;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to its views through binding,
        // which every later method uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        setStatusBarGradient(this, R.drawable.add_document_bg);
        StatusBarWork obj = new StatusBarWork(ProfileActivity.this);
        obj.statusBarTransparent();

        // Wires the main layout so HideKeyboard can dismiss the soft keyboard for it.
        HideKeyboard.setupUI(binding.mainLayout, this);
        myApplication = (AppController) getApplication();
        mActivity = this;

        presenter = new LoginPresenter();
        presenter.setView(this);

        presenter_delete = new ForgotPassPresenter();
        presenter_delete.setView(this);

        jsonObject_et = new JSONObject();


        codesBeanList = new ArrayList<>();

        volumePresenter = new VolumePresenter();
        volumePresenter.setView(this);

        // Prefills the form from the stored user, trimmed, so validtion later compares against
        // clean text.
        binding.nomEdit.setText(SessionManager.getUserInfo(ProfileActivity.this).getFirst_name().trim());
        binding.pernomEdit.setText(SessionManager.getUserInfo(ProfileActivity.this).getLast_name().trim());
        binding.emailEdit.setText(SessionManager.getUserInfo(ProfileActivity.this).getEmail().trim());

        // Token retrieval is asynchronous, so device_token is only available once this listener
        // has run.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        device_token = instanceIdResult.getToken();
                    }
                });

        // With no stored codes, both code panels are hidden (else branch below). Otherwise the
        // second panel is built first, then the first, so verified_data ends up reflecting code 0
        // whenever both exist.
        if (SessionManager.getUserInfo(ProfileActivity.this).getCodes() != null) {

            codesBeanList = SessionManager.getUserInfo(ProfileActivity.this).getCodes();
            // The second panel appears only when exactly two codes exist; any other count hides
            // it.
            if (codesBeanList.size() == 2) {
                binding.codeApplyView3.setVisibility(View.VISIBLE);
                // Converts the ISO-style timestamps with zone offset into a day-month-year form
                // used both for display and for the difference calculation.
                String created_date_second = ChangeDateFormat.getDateFormatFromOneToOther(codesBeanList.get(1).getCreated_date(),
                        "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "dd MMM yyyy");
                String exp_date_second = ChangeDateFormat.getDateFormatFromOneToOther(codesBeanList.get(1).getCode_expiry_date(),
                        "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "dd MMM yyyy");
                long days_two = ChangeDateFormat.getMinutesBetweenTwoDate(exp_date_second, created_date_second, "dd MMM yyyy");
                // Treats the difference as minutes: dividing by 1440 gives whole days and dividing
                // by 30 gives 30-day months. For example, 525600 minutes is 365 days, which gives
                // 12 months; integer division drops any remainder.
                int month_two = (int) ((days_two / 1440) / 30);
                Log.e("diff minute", "" + days_two);

                // A code verified through the API picks one family of prefix strings, and any
                // other source picks the alternate family. code_for then chooses volume 1, volume
                // 2 or, for any other value, the both-volumes text.
                if (codesBeanList.get(1).getCode_verify_from().equalsIgnoreCase("Api")) {
                    verified_data = true;
                    if (codesBeanList.get(1).getCode_for().equalsIgnoreCase("volume_1")) {
                        binding.textView3.setText(getString(R.string.getcaode) + " le " + created_date_second + ". Ce code est valable " + month_two + " mois.");
                    } else if (codesBeanList.get(1).getCode_for().equalsIgnoreCase("volume_2")) {
                        binding.textView3.setText(getString(R.string.getcaode2) + " le " + created_date_second + ". Ce code est valable " + month_two + " mois.");
                    } else {
                        binding.textView3.setText(getString(R.string.getcaode_both) + " le " + created_date_second + ". Ce code est valable " + month_two + " mois.");

                    }
                } else {
                    verified_data = false;


                    if (codesBeanList.get(1).getCode_for().equalsIgnoreCase("volume_1")) {
                        binding.textView3.setText(getString(R.string.getcaode1) + " le " + created_date_second + ". Ce code est valable " + month_two + " mois.");
                    } else if (codesBeanList.get(1).getCode_for().equalsIgnoreCase("volume_2")) {
                        binding.textView3.setText(getString(R.string.getcaode21) + " le " + created_date_second + ". Ce code est valable " + month_two + " mois.");
                    } else {
                        binding.textView3.setText(getString(R.string.getcaode_both1) + " le " + created_date_second + ". Ce code est valable " + month_two + " mois.");

                    }
                }

                binding.textView31.setText(getString(R.string.getcodevalue2) + " " + exp_date_second + ".");
                // A code whose status is false keeps its panel hidden even though the text was
                // filled.
                if (codesBeanList.get(1).isCode_status() == false) {
                    binding.codeApplyView3.setVisibility(View.GONE);
                }
            } else {
                binding.codeApplyView3.setVisibility(View.GONE);
            }

            // The first panel repeats the same date, month and wording logic as above, using code
            // 0.
            binding.codeApplyView.setVisibility(View.VISIBLE);
            String created_date = ChangeDateFormat.getDateFormatFromOneToOther(codesBeanList.get(0).getCreated_date(),
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "dd MMM yyyy");
            String exp_date = ChangeDateFormat.getDateFormatFromOneToOther(codesBeanList.get(0).getCode_expiry_date(),
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "dd MMM yyyy");
            long days = ChangeDateFormat.getMinutesBetweenTwoDate(exp_date, created_date, "dd MMM yyyy");
            int month = (int) ((days / 1440) / 30);
            Log.e("diff minute", "" + days);

            if (codesBeanList.get(0).getCode_verify_from().equalsIgnoreCase("Api")) {
                verified_data = true;
                if (codesBeanList.get(0).getCode_for().equalsIgnoreCase("volume_1")) {
                    binding.textView.setText(getString(R.string.getcaode) + " le " + created_date + ". Ce code est valable " + month + " mois.");
                } else if (codesBeanList.get(0).getCode_for().equalsIgnoreCase("volume_2")) {
                    binding.textView.setText(getString(R.string.getcaode2) + " le " + created_date + ". Ce code est valable " + month + " mois.");
                } else {
                    binding.textView.setText(getString(R.string.getcaode_both) + " le " + created_date + ". Ce code est valable " + month + " mois.");

                }
            } else {
                verified_data = false;


                if (codesBeanList.get(0).getCode_for().equalsIgnoreCase("volume_1")) {
                    binding.textView.setText(getString(R.string.getcaode1) + " le " + created_date + ". Ce code est valable " + month + " mois.");
                } else if (codesBeanList.get(0).getCode_for().equalsIgnoreCase("volume_2")) {
                    binding.textView.setText(getString(R.string.getcaode21) + " le " + created_date + ". Ce code est valable " + month + " mois.");
                } else {
                    binding.textView.setText(getString(R.string.getcaode_both1) + " le " + created_date + ". Ce code est valable " + month + " mois.");

                }
            }

            binding.textView2.setText(getString(R.string.getcodevalue2) + " " + exp_date + ".");
            if (codesBeanList.get(0).isCode_status() == false) {
                binding.codeApplyView.setVisibility(View.GONE);
            }

        } else {
            binding.codeApplyView.setVisibility(View.GONE);
            binding.codeApplyView3.setVisibility(View.GONE);
        }


        // Turns a local pushNotification broadcast into a HomeActivity launch carrying the title
        // and message, then closes this screen. Concatenating with an empty string turns a missing
        // extra into the text null.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {

                    Intent i = new Intent(ProfileActivity.this, HomeActivity.class);
                    i.putExtra("RedirectHome", "Home");
                    i.putExtra("Title", "" + intent.getStringExtra("title"));
                    i.putExtra("Message", "" + intent.getStringExtra("message"));
                    startActivity(i);
                    finish();

                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so a push redirects only while this screen is in
        // the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(
                "pushNotification"));

    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    public void onClick(View view) {

        // Dispatches taps from the layout's click bindings by view id.
        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
            }
            break;

            case R.id.buttonValider: {
                // When storage permission is missing, validation waits. The permission result
                // re-runs validtion once access is granted.
                if (checkExternalPermission()) {
                    validtion();
                }
                break;
            }

            case R.id.changepassword: {
                Intent i = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
                startActivity(i);
                break;
            }

            case R.id.logOut: {
                logoutDialog(this);
                break;
            }

            case R.id.deleteAccount: {
                deleteDialog(this);
                break;
            }
        }
    }

    public void logoutDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.log_out_title));
        builder.setMessage(getResources().getString(R.string.log_out_message));
        // The positive button is labelled no and only cancels. The negative button, labelled yes,
        // performs the logout.
        builder.setPositiveButton(getResources().getString(R.string.log_out_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.log_out_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // A zero-delay post runs the logout on the next pass of the main looper, after
                // this click handler returns and the dialog has been dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        UserLogout();
                    }
                }, 0);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        // Button colours are set only after show(), because AlertDialog creates its buttons when
        // shown and getButton returns null before that.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#d10b23"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0072bc"));
    }

    public void deleteDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.delete_title));
        builder.setMessage(getResources().getString(R.string.delete_message));
        builder.setPositiveButton(getResources().getString(R.string.log_out_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // As in logoutDialog, the negative button carries the confirming action, and its
        // zero-delay post defers deleteAccount until after the click is handled.
        builder.setNegativeButton(getResources().getString(R.string.delete_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        deleteAccount();
                    }
                }, 0);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#d10b23"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0072bc"));
    }

    private void deleteAccount() {
        // Sends only the session user id as a string. A successful reply comes back through
        // onSuccess(DefaultResponse), which logs the user out.
        JSONObject jsonObject_delete = new JSONObject();
        try {
            jsonObject_delete.put("user_id", String.valueOf(SessionManager.getUserInfo(ProfileActivity.this).getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (NetworkAlertUtility.isConnectingToInternet2(this)) {
            presenter_delete.deleteAccount(ProfileActivity.this, jsonObject_delete);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }


    /**
     * Uses the platform email pattern, and requires the whole string to match, not just a part of
     * it.
     */
    public static boolean validateEmail(String textEmail) {
        return Patterns.EMAIL_ADDRESS.matcher(textEmail).matches();
    }


    /**
     * Checks the fields in order and stops at the first failure, focusing that field and showing
     * its error. Only when all pass does it build jsonObject_et and route by the code field.
     */
    private void validtion() {
        String nom = binding.nomEdit.getText().toString().trim();
        String perNom = binding.pernomEdit.getText().toString().trim();
        String email = binding.emailEdit.getText().toString().trim();
        codeString = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nom)) {
            binding.nomEdit.requestFocus();
            binding.nomEdit.setError(getResources().getString(R.string.enter_last_name));
        } else if (TextUtils.isEmpty(perNom)) {
            binding.pernomEdit.requestFocus();
            binding.pernomEdit.setError(getResources().getString(R.string.enter_first_name));
        } else if (TextUtils.isEmpty(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email));
        } else if (!validateEmail(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email_valid));
        } else {
            // A fresh object per attempt, so code fields added by an earlier attempt do not leak
            // into a plain profile save.
            jsonObject_et = new JSONObject();
            try {
                jsonObject_et.put("user_id", String.valueOf(SessionManager.getUserInfo(ProfileActivity.this).getId()));
                jsonObject_et.put("email", String.valueOf(email));
                jsonObject_et.put("first_name", String.valueOf(nom));
                jsonObject_et.put("last_name", String.valueOf(perNom));
                // org.json removes a key when its value is null, so before the Firebase token
                // arrives the request carries no device_token.
                jsonObject_et.put("device_token", device_token);
                jsonObject_et.put("device_id", Utility.getAndroidId(this));
                jsonObject_et.put("device_type", "Android");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without a code, only the profile is saved. An all-digit code is decoded locally
            // unless an API-verified offer already exists. A code starting with BNP always goes to
            // the server. Any other code goes to the server only when no API-verified offer
            // exists.
            if (TextUtils.isEmpty(codeString)) {
                if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                    presenter.editSetting(ProfileActivity.this, jsonObject_et);
                } else {
                    NetworkAlertUtility.showNetworkFailureAlert(this);
                }
            } else {
                if (isInteger(codeString)) {

                    if (verified_data == false) {
                        unlock_button_click(jsonObject_et, codeString);
                    } else {
                        String message = "Vous avez déj\u00E0 activ\u00E9 une offre sur votre compte. Vous ne pouvez pas cumuler une nouvelle offre.";
                        Snackbar.make(binding.codeView, message, Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    if (codeString.startsWith("BNP")) {
                        btnValider(codeString);
                    } else {
                        if (verified_data == true) {
                            String message = "Vous avez déj\u00E0 activ\u00E9 une offre sur votre compte. Vous ne pouvez pas cumuler une nouvelle offre.";
                            Snackbar.make(binding.codeView, message, Snackbar.LENGTH_SHORT).show();
                        } else {
                            btnValider(codeString);
                        }
                    }
                }
            }
        }
    }

    public static boolean isInteger(String s) {
        return isInteger(s, 10);
    }

    /**
     * Accepts an optional leading minus followed only by digits valid in the radix. For example,
     * "-12" and "007" pass, while "", "-" and "12a" fail.
     */
    public static boolean isInteger(String s, int radix) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            // A minus is allowed only as the first character, and never as the whole string.
            if (i == 0 && s.charAt(i) == '-') {
                if (s.length() == 1) return false;
                else continue;
            }
            if (Character.digit(s.charAt(i), radix) < 0) return false;
        }
        return true;
    }

    /**
     * Tries to unlock a volume offline from a 13-digit code checked against recent UTC minute
     * stamps. On success it adds the code fields to jsonObject_et and saves the profile; an
     * unrecognised 13-digit code falls back to server verification.
     */
    public void unlock_button_click(JSONObject jsonObject, String barCode) {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // Makes UTC the process-wide default time zone. The SimpleDateFormat created below then
        // formats its stamps in UTC.
        TimeZone.setDefault(timeZone);

        // Timestamps for the current minute and the 19 minutes before it
        List<String> finalDates = new ArrayList<>();
        int i;
        // Stamps run minute first. format() loads the given time into the formatter's own
        // calendar, so getCalendar then starts from the current minute, and each loop step moves
        // it back one minute, giving 20 stamps in all.
        SimpleDateFormat format = new SimpleDateFormat("mm:HH:dd:MM:yy");
        String  curDate = format.format(new Date());
        finalDates.add(curDate);
        Calendar cal = format.getCalendar();
        for (i = 0; i < 19; i++) {
            cal.add(Calendar.MINUTE, -1);
            curDate = format.format(cal.getTime());
            finalDates.add(curDate);
        }

        String bar_code = barCode;
        int cryptcode[] = new int[13];
        int s = 0;

        // Digits are split out only for a 13-character code. Each character becomes its numeric
        // value, so "1234567890123" fills the array with 1, 2, 3 and so on.
        if (bar_code.length() == 13) {
            for (char c : bar_code.toCharArray()) {
                cryptcode[s++] = Character.getNumericValue(c);
            }
        }

        Boolean Prime_User = false;
        int res;


        // The Menu_unlock preferences hold the unlock flags that myApplication.updatepref is
        // called to pick up after each change.
        SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", Context.MODE_PRIVATE);
        if (bar_code.length() == 13) {
            // A result of 1 unlocks volume 1 and a result of 2 unlocks volume 2; any other value
            // is treated as not recognised locally.
            res = CodeActivity.Dencrypt(cryptcode, finalDates);
            if (res == 1) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("Menu_one", true);
                editor.apply();
                Prime_User = true;
                Prime_User_Volume1 = true;
                try {
                    jsonObject_et.put("code_for", "volume_1");
                    jsonObject_et.put("code_no", barCode);
                    // InApp marks the code as verified on the device. onCreate treats any source
                    // other than Api as unverified when it rebuilds the code text.
                    jsonObject_et.put("code_verify_from", "InApp");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (res == 2) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("Menu_two", true);
                editor.apply();
                Prime_User = true;
                Prime_User_Volume2 = true;
                try {
                    jsonObject_et.put("code_for", "volume_2");
                    jsonObject_et.put("code_no", barCode);
                    jsonObject_et.put("code_verify_from", "InApp");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Prime_User = false;
                // Falls back to the server with the code captured by validtion. The profile is
                // then saved from onSuccessVerify, not from the end of this method.
                btnValider(codeString);
            }
            myApplication.updatepref();
        } else {
            Prime_User = false;
           // Codes of any other length are rejected here without a network call.
           Snackbar.make(binding.codeView,R.string.bar_code_non_rec,Snackbar.LENGTH_SHORT).show();
        }
        if (Prime_User) {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                presenter.editSetting(ProfileActivity.this, jsonObject_et);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }


    /**
     * Asks the server to verify a code for this user and device. The answer arrives in
     * onSuccessVerify; when offline, only the failure alert is shown.
     */
    private void btnValider(String barCode) {
        if (NetworkAlertUtility.isConnectingToInternet2(this)) {
            JSONObject jsonObject_verify = null;
            try {
                jsonObject_verify = new JSONObject();
                jsonObject_verify.put("user_id", SessionManager.getUserInfo(ProfileActivity.this).getId());
                jsonObject_verify.put("device_id", Utility.getAndroidId(this));
                jsonObject_verify.put("device_type", "Android");
                jsonObject_verify.put("code", barCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.verifySetting(ProfileActivity.this, jsonObject_verify);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public void onSuccess(LoginRegisterResponse loginResponse) {

        // A successful save replaces the stored user, so the codes shown on the next visit come
        // from this response.
        if (loginResponse.isStatus()) {
            SessionManager.saveUserInfo(getApplicationContext(), loginResponse.getUserInfo());
            // After an unlock, the volume list is fetched before leaving. Otherwise the user goes
            // straight home, and finishAffinity clears this task's activities below.
            if (Prime_User_Volume1 || Prime_User_Volume2) {
                callVolumeApi();
            } else {

                dismissProgressBar(ProfileActivity.this);
                Intent intent = new Intent(ProfileActivity.this, HomeActivity.class);
                startActivity(intent);
                ProfileActivity.this.finishAffinity();
            }
        } else {
            dismissProgressBar(ProfileActivity.this);
            Snackbar.make(binding.mainLayout, loginResponse.getMessage(), Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE)
                    .show();
        }
    }

    /**
     * Requests the volume list as multipart fields for this device. The reply is handled in
     * onVolumeSuccess.
     */
    private void callVolumeApi() {
        if (checkExternalPermission()) {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                HashMap<String, RequestBody> hashMap = new HashMap<>();
                hashMap.put("volume", RequestBody.create(MediaType.parse("multipart/form-data"), "volume_1"));
                // user_id is included only when a session user exists with a non-zero id.
                if (SessionManager.getUserInfo(ProfileActivity.this) != null && SessionManager.getUserInfo(ProfileActivity.this).getId() != 0) {
                    hashMap.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), "" + SessionManager.getUserInfo(ProfileActivity.this).getId()));
                }

                hashMap.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(this)));
                hashMap.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));

                // Shows the progress dialog before the request; every failure path below dismisses
                // it instead.
                loadProgressBar(ProfileActivity.this, "Merci de bien vouloir patienter\u2026", true);

                volumePresenter.volumeList(ProfileActivity.this, hashMap);
            } else {
                dismissProgressBar(ProfileActivity.this);
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        } else {
            // With storage permission missing, the request is dropped. The permission grant
            // re-runs validtion, not this method.
            dismissProgressBar(ProfileActivity.this);
        }
    }


    /**
     * Returns true only when write access is already granted. Otherwise it starts the system
     * permission request and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkExternalPermission() {
        int permissionSend = ContextCompat.checkSelfPermission(ProfileActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionSend != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    @Override
    public void onSuccessVerify(DefaultResponse defaultResponse) {

        // A rejected code shows the server message at the code field, and no unlock state is
        // changed.
        if (!defaultResponse.isStatus()) {
            dismissProgressBar(ProfileActivity.this);
            Snackbar.make(binding.codeView, defaultResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        } else {
            // VOL1 and VOL2 unlock one volume each; any other code type unlocks both. Each branch
            // updates the preferences and flags before saving the profile, so onSuccess then
            // fetches the volume list.
            if (defaultResponse.getCodetype().equalsIgnoreCase("VOL1")) {
                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("Menu_one", true);
                editor.apply();
                myApplication.updatepref();
                Prime_User_Volume1 = true;
                callEditSettingApi("volume_1", defaultResponse.getCodetype());

            } else if (defaultResponse.getCodetype().equalsIgnoreCase("VOL2")) {
                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("Menu_two", true);
                editor.apply();
                myApplication.updatepref();
                Prime_User_Volume2 = true;
                callEditSettingApi("volume_2", defaultResponse.getCodetype());

            } else {
                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("Menu_one", true);
                editor.apply();
                SharedPreferences.Editor editor1 = sharedPref.edit();
                editor1.putBoolean("Menu_two", true);
                editor1.apply();
                myApplication.updatepref();
                Prime_User_Volume1 = true;
                Prime_User_Volume2 = true;
                // For both volumes, an empty code type is recorded as Api as the verification
                // source. Otherwise the server's code type itself is stored.
                callEditSettingApi("both_volume", defaultResponse.getCodetype().isEmpty() ? "Api" : defaultResponse.getCodetype());

            }
        }
        Log.e("data", "" + defaultResponse);
    }

    /**
     * Adds the code fields to the request built by validtion and saves the profile. The code
     * number comes from codeString, not from a parameter.
     */
    public void callEditSettingApi(String volume, String getCodetype) {
        try {
            jsonObject_et.put("code_for", volume);
            jsonObject_et.put("code_no", codeString);
            jsonObject_et.put("code_verify_from", getCodetype);
            presenter.editSetting(ProfileActivity.this, jsonObject_et);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableLoadingBar(Context context, boolean enable, String msg) {

        // Only shows the loader; hiding is left to the explicit dismissProgressBar calls in the
        // result and error callbacks.
        if (enable) {
            loadProgressBar(context, msg, false);
        }
    }

    @Override
    public void onError(String error) {
        // Errors only close the loader; the error text is not shown.
        dismissProgressBar(ProfileActivity.this);
    }

    @Override
    public void onErrorToast(String error) {
        dismissProgressBar(ProfileActivity.this);
    }

    @Override
    public void onSuccess(DefaultResponse defaultResponse) {
        // A successful account deletion ends the session through the same logout used by the
        // logout dialog.
        if (defaultResponse.isStatus()) {
            UserLogout();
        } else {
            dismissProgressBar(ProfileActivity.this);
            Snackbar.make(binding.mainLayout, defaultResponse.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onVolumeSuccess(ModelVolumeDefault modelVolumeDefault) {
        // Stores the volume data in the session and on the application, then starts one background
        // download thread per unlocked volume before opening HomeActivity.
        if (modelVolumeDefault.isStatus()) {
            if (modelVolumeDefault != null) {
                dismissProgressBar(ProfileActivity.this);
                SessionManager.saveVolume1Data(ProfileActivity.this, modelVolumeDefault);
                myApplication.setVolumeList1(modelVolumeDefault.getModelVol().getModelVol1());
                myApplication.setVolumeList2(modelVolumeDefault.getModelVol().getModelVol2());
                if (Prime_User_Volume1) {
                    new Thread(task1).start();
                }
                if (Prime_User_Volume2) {
                    new Thread(task2).start();
                }
                // Navigation does not wait for the download threads. They keep running after
                // finishAffinity closes this screen.
                Intent intent = new Intent(ProfileActivity.this, HomeActivity.class);
                startActivity(intent);
                ProfileActivity.this.finishAffinity();
            }
        } else {
            dismissProgressBar(ProfileActivity.this);
        }
    }

    /**
     * task1 and task2 run the download methods off the main thread, using mActivity to read the
     * saved volume data.
     */
    Runnable task1 = new Runnable() {
        @Override
        public void run() {
            getDownloadData301(1, mActivity, "301");
        }
    };

    Runnable task2 = new Runnable() {
        @Override
        public void run() {
            getDownloadData302(2, mActivity, "302");
        }
    };


    /**
     * Walks every section and sub-item of volume 1 and queues a download for each file not yet
     * stored locally. filelocal records whether anything was missing, and when nothing was missing
     * by the last section, an open progressDialog is dismissed.
     */
    private void getDownloadData301(int volum_id, Activity mActivity, String num) {
        boolean filelocal = false;
        ModelVolumeDefault modelVolumeDefault = SessionManager.getVolume1Info(mActivity);
        for (int r = 0; r < modelVolumeDefault.getModelVol().getModelVol1().size(); r++) {
            for (int p = 0; p < modelVolumeDefault.getModelVol().getModelVol1().get(r).getSub_item().size(); p++) {

                int Id = modelVolumeDefault.getModelVol().getModelVol1().get(r).getSub_item().get(p).getId();
                String downloadUrl = modelVolumeDefault.getModelVol().getModelVol1().get(r).getSub_item().get(p).getFilename();
                String title = modelVolumeDefault.getModelVol().getModelVol1().get(r).getSub_item().get(p).getTitle();
                String fileName = modelVolumeDefault.getModelVol().getModelVol1().get(r).getSub_item().get(p).getFilename();
                // Strips the prefix from the stored name. The result serves as both the download
                // path segment and the local file name.
                fileName = fileName.replaceAll("lamartingale_b2c_", "");
                String Base_Url = Utility.serverUrl("https://files.example//pdf/real_pdf/");
                downloadUrl = Base_Url + fileName;
                // Files live under a hidden folder inside the app-specific external documents
                // directory, so an existing file is never downloaded again.
                File myFile2 = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents/"), fileName);
                if (!myFile2.exists()) {
                    Log.e("file name", "" + fileName);
                    // An empty name queues no download but still counts as missing, which keeps
                    // the dialog open.
                    if (fileName.length() > 0) {
                        AppController.downloadFile(getApplicationContext(), downloadUrl, title, Id, fileName);
                    }
                    filelocal = true;
                }
            }
            if (r == modelVolumeDefault.getModelVol().getModelVol1().size() - 1) {
                if (filelocal != true) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Same walk as getDownloadData301, applied to the volume 2 sections. It reads the same saved
     * volume record, which was stored by saveVolume1Data in onVolumeSuccess.
     */
    private void getDownloadData302(int volum_id, Activity mActivity, String num) {
        boolean filelocal = false;

        ModelVolumeDefault modelVolumeDefault = SessionManager.getVolume1Info(mActivity);
        for (int r = 0; r < modelVolumeDefault.getModelVol().getModelVol2().size(); r++) {
            for (int p = 0; p < modelVolumeDefault.getModelVol().getModelVol2().get(r).getSub_item().size(); p++) {

                int Id = modelVolumeDefault.getModelVol().getModelVol2().get(r).getSub_item().get(p).getId();
                String downloadUrl = modelVolumeDefault.getModelVol().getModelVol2().get(r).getSub_item().get(p).getFilename();
                String title = modelVolumeDefault.getModelVol().getModelVol2().get(r).getSub_item().get(p).getTitle();
                String fileName = modelVolumeDefault.getModelVol().getModelVol2().get(r).getSub_item().get(p).getFilename();
                fileName = fileName.replaceAll("lamartingale_b2c_", "");
                String Base_Url = Utility.serverUrl("https://files.example//pdf/real_pdf/");
                downloadUrl = Base_Url + fileName;
                File myFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents/"), fileName);
                if (!myFile.exists()) {
                    Log.e("file name", "" + fileName);
                    if (fileName.length() > 0) {
                        AppController.downloadFile(getApplicationContext(), downloadUrl, title, Id, fileName);
                    }
                    filelocal = true;
                }
            }
            if (r == modelVolumeDefault.getModelVol().getModelVol2().size() - 1) {
                if (filelocal != true) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == EXTERNAL_PERMISSION_REQUEST) {

            // Only a grant of this activity's storage request re-runs validtion, whichever call
            // asked for permission. A denial leaves the screen as it was.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                validtion();
            }
        }
    }

    @Override
    public Context getContext() {
        // Supplies this activity as the context presenters use for their requests and dialogs.
        return ProfileActivity.this;
    }
}
