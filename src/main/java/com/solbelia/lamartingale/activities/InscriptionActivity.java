/*
 * Drives a sign-up screen. The form is checked field by field, and the email is sent for an
 * availability check; only a successful answer leads to the registration request. An optional code
 * unlocks one or both volumes: it is checked on the device when it is all digits and by the server
 * otherwise. An unlock sets flags in the "Menu_unlock" preferences and adds code fields to the
 * shared registration JSON. Presenter callbacks carry control from one step to the next. After
 * registration the user is saved, the volume list is fetched if a volume was unlocked, missing
 * PDFs download on background threads, and the home screen replaces the whole task.
 */
package com.solbelia.lamartingale.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.api_presenter.EmailcheckerPresenter;
import com.solbelia.lamartingale.api_presenter.LoginPresenter;
import com.solbelia.lamartingale.api_presenter.VolumePresenter;
import com.solbelia.lamartingale.databinding.ActivityInscriptionBinding;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.LoginRegisterResponse;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.utils.Constants;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.IEmailCheckView;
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
 * Implements the three view interfaces so that each presenter reports back to this activity. All
 * callbacks read and write the same fields, so the order in which requests complete decides what
 * gets registered and downloaded.
 */
public class InscriptionActivity extends BaseActivity implements ILoginView, IEmailCheckView, IVolumeView {

    ActivityInscriptionBinding binding;
    LoginPresenter presenter;
    /**
     * Raw code text, not trimmed. It is read from the form on each validation pass and later
     * written into the registration JSON as code_no.
     */
    String codeString = "";
    /**
     * Registration payload built in validtion. CallMethode and callRegisterApi add code fields to
     * this same object, so they must run after validtion has set it.
     */
    JSONObject jsonObject = null;
    Activity mActivity;
    private ProgressDialog progressDialog;
    /**
     * Filled asynchronously by the Firebase listener in onCreate and null until that listener
     * fires. While it is null, org.json's put drops the device_token key from the payload.
     */
    private String device_token;
    /**
     * Set when a code unlocks volume 1 or 2. onSuccess reads these flags to decide whether the
     * volume list must be fetched, and onVolumeSuccess reads them to decide which downloads start.
     */
    Boolean Prime_User_Volume1= false;
    Boolean Prime_User_Volume2= false;
    EmailcheckerPresenter emailcheckerPresenter;
    private VolumePresenter volumePresenter;
    private AppController myApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inscription);
        setStatusBarGradient(InscriptionActivity.this, R.drawable.add_document_bg);
        new StatusBarWork(InscriptionActivity.this).statusBarTransparent();
        presenter = new LoginPresenter();
        // Each presenter gets this activity as its view, so its results come back through the
        // callback methods below.
        presenter.setView(this);
        emailcheckerPresenter = new EmailcheckerPresenter();
        emailcheckerPresenter.setView(this);
        volumePresenter = new VolumePresenter();
        volumePresenter.setView(this);
        mActivity = this;
        myApplication = (AppController) getApplication();
        HideKeyboard.setupUI(binding.mainLayout, InscriptionActivity.this);

        // Only the download methods below dismiss this dialog. The request flow shows and hides
        // its indicator through loadProgressBar and dismissProgressBar instead.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);

        // The token request runs in the background. A user who submits before it succeeds
        // registers without a device_token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                device_token = instanceIdResult.getToken();
                Log.e("device tocken signup", "" + device_token);
            }
        });
    }


    /**
     * Wired to the submit and back views. Submit starts the chain only when storage permission is
     * already granted; otherwise onRequestPermissionsResult restarts it after the grant.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.buttonValider:
                if (checkExternalPermission()) {
                    Emailvalidtion();
                }

                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Sends the code as {"code": value} for server verification, and the answer arrives in
     * onSuccessVerify. It is used for codes that are not all digits and for digit codes that the
     * local check rejects.
     */
    private void btnValider(String codeResource) {
        if (NetworkAlertUtility.isConnectingToInternet2(InscriptionActivity.this)) {
            JSONObject jsonObject1 = null;
            try {
                jsonObject1 = new JSONObject();
                jsonObject1.put("code", codeResource);

            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.verifySetting(InscriptionActivity.this, jsonObject1);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(InscriptionActivity.this);
        }
    }

    /**
     * First step of submission. The first failing check focuses its field and shows its error, so
     * at most one error appears per tap. Only when every check passes and the network is up is the
     * email sent for checking; the answer comes to onSuccessEmailcheck.
     */
    private void Emailvalidtion() {
        String etNom = binding.nomEdit.getText().toString().trim();
        String etNomJeuneFille = binding.pernomEdit.getText().toString().trim();
        String etEmail = binding.emailEdit.getText().toString().trim();
        String etPassword = binding.passwordEdit.getText().toString().trim();
        codeString = binding.codeEdit.getText().toString();

        if (TextUtils.isEmpty(etNom)) {
            binding.nomEdit.requestFocus();
            binding.nomEdit.setError(getResources().getString(R.string.enter_last_name));
        } else if (TextUtils.isEmpty(etNomJeuneFille)) {
            binding.pernomEdit.requestFocus();
            binding.pernomEdit.setError(getResources().getString(R.string.enter_first_name));
        } else if (TextUtils.isEmpty(etEmail)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email));
        } else if (!validateEmail(etEmail)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email_valid));
        } else if (TextUtils.isEmpty(etPassword)) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError(getResources().getString(R.string.enter_password));
        } else if (binding.passwordEdit.length() < 8) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError(getResources().getString(R.string.enter_password_valid));
        }  else if (NetworkAlertUtility.isConnectingToInternet2(InscriptionActivity.this)) {
            try {
                final JSONObject jsonObject = new JSONObject();

                jsonObject.put("email", String.valueOf(etEmail));
                jsonObject.put("lc", "en");

                emailcheckerPresenter.emailcheck(InscriptionActivity.this, jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            NetworkAlertUtility.showNetworkFailureAlert(InscriptionActivity.this);
        }
    }

    /**
     * Second step, reached from a successful email check. It repeats the same field checks, builds
     * the registration payload, then picks a path from the code field. An empty code registers at
     * once. An all-digit code (a leading minus allowed, as isInteger accepts) goes to the local
     * check in CallMethode. Anything else goes to the server check through btnValider.
     */
    private void validtion() {
        String etNom = binding.nomEdit.getText().toString().trim();
        String etNomJeuneFille = binding.pernomEdit.getText().toString().trim();
        String etEmail = binding.emailEdit.getText().toString().trim();
        String etPassword = binding.passwordEdit.getText().toString().trim();
        codeString = binding.codeEdit.getText().toString();

        if (TextUtils.isEmpty(etNom)) {
            binding.nomEdit.requestFocus();
            binding.nomEdit.setError(getResources().getString(R.string.enter_last_name));
        } else if (TextUtils.isEmpty(etNomJeuneFille)) {
            binding.pernomEdit.requestFocus();
            binding.pernomEdit.setError(getResources().getString(R.string.enter_first_name));
        } else if (TextUtils.isEmpty(etEmail)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email));
        } else if (!validateEmail(etEmail)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email_valid));
        } else if (TextUtils.isEmpty(etPassword)) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError(getResources().getString(R.string.enter_password));
        } else if (binding.passwordEdit.length() < 8) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError(getResources().getString(R.string.enter_password_valid));
        }  else if (NetworkAlertUtility.isConnectingToInternet2(InscriptionActivity.this)) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("email", String.valueOf(etEmail));
                jsonObject.put("password", String.valueOf(etPassword));
                jsonObject.put("last_name", String.valueOf(etNomJeuneFille));
                jsonObject.put("first_name", String.valueOf(etNom));
                jsonObject.put("device_token", device_token);
                jsonObject.put("device_id", Utility.getAndroidId(InscriptionActivity.this));
                jsonObject.put("device_type", "Android");

                if(TextUtils.isEmpty(codeString)){
                    presenter.register(InscriptionActivity.this, jsonObject);
                }
                else if(isInteger(codeString)){
                    CallMethode();
                }
                else{
                    btnValider(codeString);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            NetworkAlertUtility.showNetworkFailureAlert(InscriptionActivity.this);
        }
    }



    /**
     * Checks a 13-character code on the device. It builds 20 time strings in UTC (the current
     * minute and each of the 19 minutes before it) and turns the code into 13 digit values. Both
     * go to CodeActivity.Dencrypt: a result of 1 unlocks volume 1, 2 unlocks volume 2, and any
     * other result falls back to the server check.
     */
    private void CallMethode() {
        // setDefault changes the default zone for the whole process, not just for this formatter,
        // so every later default-zone date in the app is read as UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        List<String> list = new ArrayList<String>();
        // The pattern puts the minute first, then the hour, day, month and two-digit year; a time
        // of 14:05 formats with 05:14 as its first two fields.
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:HH:dd:MM:yy");

        /*Cur Date Time*/
        Date currentDate = new Date();
        list.add(dateFormat.format(currentDate));

        // format() leaves the formatter's calendar set to currentDate, so stepping it back one
        // minute at a time yields the earlier strings. With a current time of 14:05, the list runs
        // 14:05, 14:04 and so on down to 13:46.
        Calendar calendar = dateFormat.getCalendar();
        for (int i = 0; i < 19; i++) {

            calendar.add(Calendar.MINUTE, -1);

            Date CurrentTimeMinusOneMin = calendar.getTime();
            list.add(dateFormat.format(CurrentTimeMinusOneMin));
        }

        int digits[] = new int[13];
        // Each char becomes its numeric value, so '7' gives 7, and a leading minus that isInteger
        // accepted becomes -1. Codes of any other length skip Dencrypt and end in the else branch
        // below.
        if (codeString.length() == 13) {
            char[] cs = codeString.toCharArray();
            int i = 0;
            for (char c : cs)
                digits[i++] = Character.getNumericValue(c);
        }

        SharedPreferences pref = getSharedPreferences("Menu_unlock", 0);


        // Only gates the register call below. On the fallback path, registration happens later
        // through onSuccessVerify instead.
        String TrueOrFalse = "no";
        if (codeString.length() == 13) {
            int decrypt_code = CodeActivity.Dencrypt(digits, list);
            if (decrypt_code == 1) {
                TrueOrFalse = "yes";
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("Menu_one", true);
                editor.apply();
                Prime_User_Volume1 = true;
                try {
                    // Adds the unlock details to the shared payload before registering; a
                    // code_verify_from of InApp marks the on-device check.
                    jsonObject.put("code_for", "volume_1");
                    jsonObject.put("code_no", codeString);
                    jsonObject.put("code_verify_from", "InApp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(decrypt_code == 2){
                TrueOrFalse = "yes";
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("Menu_two", true);
                editor.apply();
                Prime_User_Volume2 = true;
                try {
                    jsonObject.put("code_for", "volume_2");
                    jsonObject.put("code_no", codeString);
                    jsonObject.put("code_verify_from", "InApp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
               btnValider(codeString);
            }

            ((AppController) getApplication()).updatepref();
            if (TrueOrFalse.equals("yes")) {
                presenter.register(InscriptionActivity.this, jsonObject);
            }

        } else {
            // A digit code of the wrong length stops here with a snackbar, and no registration
            // request is sent.
            dismissProgressBar(mActivity);
            Snackbar.make(binding.codeView, R.string.bar_code_non_rec, Snackbar.LENGTH_SHORT).show();
        }

    }


    /**
     * True for an optional leading minus followed by at least one digit in the radix. For example,
     * "0123" and "-5" give true, while "-", "" and "12a" give false. No numeric range is checked,
     * so digit strings far beyond int range still pass; the result only routes the code.
     */
    public static boolean isInteger(String s) {
        return isInteger(s, 10);
    }

    public static boolean isInteger(String s, int radix) {
        if(s.isEmpty()) return false;
        for(int i = 0; i < s.length(); i++) {
            if(i == 0 && s.charAt(i) == '-') {
                if(s.length() == 1) return false;
                else continue;
            }
            if(Character.digit(s.charAt(i),radix) < 0) return false;
        }
        return true;
    }

    /**
     * Uses Android's built-in email pattern. The whole string must match, so callers pass the
     * trimmed address.
     */
    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Registration answer. On success the user is saved first, because callVolumeApi reads the
     * stored user id. With no unlocked volume, the stored code preferences are cleared and
     * HomeActivity replaces the whole task via finishAffinity, so back does not return here. A
     * failed status shows the server message instead.
     */
    @Override
    public void onSuccess(LoginRegisterResponse loginRegisterResponse) {

        Constants.printLog("register response", loginRegisterResponse.getMessage());
        if (loginRegisterResponse.isStatus()) {
            SessionManager.saveUserInfo(getApplicationContext(), loginRegisterResponse.getUserInfo());
            if(Prime_User_Volume1 || Prime_User_Volume2){
                callVolumeApi();
            }
            else{
                dismissProgressBar(mActivity);
                Utility.SetPreferenceDataContext("Code_for_volume_1", "", getApplicationContext());
                Utility.SetPreferenceDataContext("Code_for_volume_2", "", getApplicationContext());
                startActivity(new Intent(InscriptionActivity.this, HomeActivity.class));
                finishAffinity();
            }
        } else {
            dismissProgressBar(mActivity);
            Snackbar.make(binding.mainLayout, loginRegisterResponse.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
        }

    }

    /**
     * Server answer to the code check. A failed status shows its message and stops. On success the
     * code type picks what to unlock: VOL1 or VOL2, in any letter case, unlock that volume, and
     * any other type unlocks both. Each branch writes the Menu_unlock flags, calls updatepref,
     * sets the matching Prime flags and registers with the code fields added.
     */
    @Override
    public void onSuccessVerify(DefaultResponse defaultResponse) {


        if (!defaultResponse.isStatus()) {
            dismissProgressBar(mActivity);

            Snackbar.make(binding.codeView, defaultResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        }

        else{

                if(defaultResponse.getCodetype().equalsIgnoreCase("VOL1")){

                    SharedPreferences pref = getSharedPreferences("Menu_unlock", 0);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("Menu_one", true);
                    editor.apply();

                    ((AppController) getApplication()).updatepref();

                    Prime_User_Volume1 = true;
                    callRegisterApi("volume_1",defaultResponse.getCodetype());

                }
                else if(defaultResponse.getCodetype().equalsIgnoreCase("VOL2")){
                    SharedPreferences pref = getSharedPreferences("Menu_unlock", 0);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("Menu_two", true);
                    editor.apply();
                    ((AppController) getApplication()).updatepref();
                    Prime_User_Volume2 = true;
                    callRegisterApi("volume_2",defaultResponse.getCodetype());
                }
                else{


                    // Both unlock flags are written, through two separate editors on the same
                    // preferences.
                    SharedPreferences pref = getSharedPreferences("Menu_unlock", 0);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("Menu_one", true);
                    editor.apply();

                    SharedPreferences.Editor editor2 = pref.edit();
                    editor2.putBoolean("Menu_two", true);
                    editor2.apply();

                    ((AppController) getApplication()).updatepref();

                    Prime_User_Volume1 = true;
                    Prime_User_Volume2 = true;

                    String codeType;
                    // An empty code type is sent as Api, so code_verify_from is not left blank;
                    // any other unrecognised type is sent unchanged.
                    if(defaultResponse.getCodetype().isEmpty()){
                        codeType = "Api";
                    }
                    else{
                        codeType = defaultResponse.getCodetype();
                    }

                    callRegisterApi("both_volume",codeType);


                }
            }

        Log.e("data",""+ defaultResponse);

    }

    /**
     * Adds code_for, the raw code and its source to the payload from validtion, then sends
     * registration, whose answer goes to onSuccess. A JSON error prints its trace and skips the
     * request.
     */
    public void callRegisterApi(String code_for,String codeType){
        try {
            jsonObject.put("code_for", code_for);
            jsonObject.put("code_no",codeString);
            jsonObject.put("code_verify_from",codeType);
            presenter.register(InscriptionActivity.this, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableLoadingBar(Context context, boolean b, String msg) {

        if (b){
            loadProgressBar(context, msg,false);
        }
    }

    /**
     * Both error callbacks only hide the indicator. No message is shown here, and the user can tap
     * submit again.
     */
    @Override
    public void onError(String error) {
        dismissProgressBar(mActivity);
    }

    @Override
    public void onErrorToast(String msg) {
        dismissProgressBar(mActivity);
    }


    /**
     * These tasks run the downloads on new threads started from onVolumeSuccess, so the file
     * checks and download calls stay off the main thread.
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
     * Walks every volume 1 section and item in the stored volume model and strips the
     * lamartingale_b2c_ prefix from each file name. It starts a download for each file not yet
     * present locally, and type becomes 301 once any download starts. At the last section, a type
     * still at its starting value (1 from task1) means nothing was queued, so the dialog is
     * dismissed. For example, three sections with every file present leave type at 1, and the
     * check at i == 2 dismisses.
     */
    private void getDownloadData301(int type, Activity activity, String accessToken) {
        ModelVolumeDefault modelVolumeDefault = SessionManager.getVolume1Info(activity);

        for (int i = 0; i < modelVolumeDefault.getModelVol().getModelVol1().size(); i++) {

            for (int j = 0; j < modelVolumeDefault.getModelVol().getModelVol1().get(i).getSub_item().size(); j++) {

                int Id = modelVolumeDefault.getModelVol().getModelVol1().get(i).getSub_item().get(j).getId();
                String downloadUrl = modelVolumeDefault.getModelVol().getModelVol1().get(i).getSub_item().get(j).getFilename();
                String title = modelVolumeDefault.getModelVol().getModelVol1().get(i).getSub_item().get(j).getTitle();
                String fileName = modelVolumeDefault.getModelVol().getModelVol1().get(i).getSub_item().get(j).getFilename();
                fileName = fileName.replaceAll("lamartingale_b2c_", "");
                downloadUrl = Utility.serverUrl("https://app.books.example//pdf/real_pdf/") + fileName;
                // The existence check looks in the app-specific external documents folder under
                // .LaMartingale/Documents, keyed by the cleaned file name.
                File file1 = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents/"), fileName);

                // Only download files that are not stored yet
                if (!file1.exists()) {
                    AppController.downloadFile(activity, downloadUrl, title, Id, fileName);
                    type = 301;
                }
            }
            if (i == modelVolumeDefault.getModelVol().getModelVol1().size() - 1) {
                if (type != 301) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        }
    }

    /**
     * Same walk over the volume 2 list. The model saved by onVolumeSuccess holds both lists, so
     * reading it through getVolume1Info still finds volume 2. Here type starts at 2 from task2 and
     * becomes 302 once a download is queued.
     */
    private void getDownloadData302(int type, Activity activity, String accessToken) {
        ModelVolumeDefault modelVolumeDefault = SessionManager.getVolume1Info(activity);

        for (int i = 0; i < modelVolumeDefault.getModelVol().getModelVol2().size(); i++) {

            for (int j = 0; j < modelVolumeDefault.getModelVol().getModelVol2().get(i).getSub_item().size(); j++) {

                int Id = modelVolumeDefault.getModelVol().getModelVol2().get(i).getSub_item().get(j).getId();
                String downloadUrl = modelVolumeDefault.getModelVol().getModelVol2().get(i).getSub_item().get(j).getFilename();
                String title = modelVolumeDefault.getModelVol().getModelVol2().get(i).getSub_item().get(j).getTitle();
                String fileName = modelVolumeDefault.getModelVol().getModelVol2().get(i).getSub_item().get(j).getFilename();
                fileName = fileName.replaceAll("lamartingale_b2c_", "");
                downloadUrl = Utility.serverUrl("https://app.books.example//pdf/real_pdf/") + fileName;
                File file1 = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents/"), fileName);

                // Only download files that are not stored yet
                if (!file1.exists()) {
                    AppController.downloadFile(activity, downloadUrl, title, Id, fileName);
                    type = 302;
                }
            }
            if (i == modelVolumeDefault.getModelVol().getModelVol2().size() - 1) {

                if (type != 302) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }

    }

    /**
     * Email check answer. Success moves on to validtion, which repeats the field checks and builds
     * the registration; otherwise the server message is shown at the code field.
     */
    @Override
    public void onSuccessEmailcheck(DefaultResponse defaultResponse) {
        if (defaultResponse.isSuccess()){
            validtion();

         }
        else{
            dismissProgressBar(mActivity);
            Snackbar.make(binding.codeView, defaultResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    /*Volume WS*/
    private void callVolumeApi() {
        // Requests the volume list as a multipart form after registration. The volume field is
        // always volume_1, and user_id is added only when a stored user with a non-zero id exists,
        // which onSuccess has just saved. Without permission, the system request is raised and
        // nothing is sent.
        if (checkExternalPermission()) {
            if (NetworkAlertUtility.isConnectingToInternet2(InscriptionActivity.this)) {

                HashMap<String, RequestBody> map = new HashMap<>();

                map.put("volume", RequestBody.create(MediaType.parse("multipart/form-data"), "volume_1"));
                if (SessionManager.getUserInfo(InscriptionActivity.this) != null) {

                    if (SessionManager.getUserInfo(InscriptionActivity.this).getId() != 0) {
                        map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(SessionManager.getUserInfo(InscriptionActivity.this).getId())));

                    }
                }
                map.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(InscriptionActivity.this)));
                map.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));

                loadProgressBar(this, "Merci de bien vouloir patienter\u2026", true);
                volumePresenter.volumeList(InscriptionActivity.this, map);

            } else {
                dismissProgressBar(this);
                NetworkAlertUtility.showNetworkFailureAlert(InscriptionActivity.this);
            }
        }
    }

    @Override
    public void onVolumeSuccess(ModelVolumeDefault modelVol) {
        // On a good answer, the whole model is saved and both lists are handed to the application
        // object. Downloads start for each unlocked volume, the code preferences are cleared and
        // HomeActivity replaces the task. A null model or a false status does nothing here.
        if (modelVol != null && modelVol.isStatus()) {
            dismissProgressBar(this);
            SessionManager.saveVolume1Data(InscriptionActivity.this, modelVol);
            myApplication.setVolumeList1(modelVol.getModelVol().getModelVol1());
            myApplication.setVolumeList2(modelVol.getModelVol().getModelVol2());

            if (Prime_User_Volume1) {
                // Each download walk runs on its own plain thread, which is not tied to this
                // activity and keeps running after finishAffinity closes the screen.
                Thread thread1 = new Thread(task1);
                thread1.start();
            }
            if (Prime_User_Volume2) {
                Thread thread2 = new Thread(task2);
                thread2.start();
            }

            Utility.SetPreferenceDataContext("Code_for_volume_1", "", getApplicationContext());
            Utility.SetPreferenceDataContext("Code_for_volume_2", "", getApplicationContext());
                startActivity(new Intent(InscriptionActivity.this, HomeActivity.class));
                finishAffinity();

        }
    }


    /**
     * Returns at once. When permission is missing it raises the system request and returns false,
     * leaving the caller to stop.
     */
    private boolean checkExternalPermission() {
        if (ContextCompat.checkSelfPermission(InscriptionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(InscriptionActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    EXTERNAL_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public int EXTERNAL_PERMISSION_REQUEST = 12365;

    /**
     * A grant for this request code restarts submission at Emailvalidtion, so the user does not
     * have to tap submit again. A denial leaves the form as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        if (requestCode == EXTERNAL_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Emailvalidtion();
        }
    }
}
