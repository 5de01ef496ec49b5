/*
 * Handles sign-in: email and password are checked on the screen and sent, with the device id, push
 * token and device type, to the login presenter, but only once the storage permission is granted.
 * A successful reply first resets every unlock flag in the Menu_unlock preferences, saves the
 * user, and then sets the flags again from the user's codes, which also decide the two prime
 * flags. When either volume is unlocked, the volume list is requested and stored, one background
 * thread per unlocked volume asks for the missing files, and the home screen opens. When neither
 * is unlocked, the home screen opens at once. If the permission is missing, the request stops, and
 * a later grant runs the validation again.
 */
package com.solbelia.lamartingale.activities;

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
import com.solbelia.lamartingale.api_presenter.LoginPresenter;
import com.solbelia.lamartingale.api_presenter.VolumePresenter;
import com.solbelia.lamartingale.databinding.ActivityLoginBinding;
import com.solbelia.lamartingale.hidekeywboard.HideKeyboard;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.LoginRegisterResponse;
import com.solbelia.lamartingale.models.ModelVol;
import com.solbelia.lamartingale.models.ModelVolData;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.models.Userlist;
import com.solbelia.lamartingale.utils.Constants;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.StatusBarWork;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.ILoginView;
import com.solbelia.lamartingale.views.IVolumeView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class LoginActivity extends BaseActivity implements ILoginView, IVolumeView {

    //Prime User Variables
    Boolean Prime_User_Volume1 = false, Prime_User_Volume2= false;

    //    Volume1 Downloading Variables
    Runnable task1 = new Runnable() {
        @Override
        public void run() {
            getDownloadData301(1, mActivity,"301");
        }
    };
//    End

    //    Volume2 Downloading Variables
    Runnable task2 = new Runnable() {
        @Override
        public void run() {
            getDownloadData302(2, mActivity,"302");
        }
    };
//    End

    public int EXTERNAL_PERMISSION_REQUEST = 12365;

    ActivityLoginBinding binding;
    private LoginPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the Firebase listener in onCreate fires. A login sent before then carries
     * no token value.
     */
    private String device_token;
    /**
     * Holds this activity for the anonymous runnables, which pass it on to the download methods.
     */
    Activity mActivity;
    private AppController myApplication;

    private VolumePresenter volumePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setStatusBarGradient(this, R.drawable.add_document_bg);
        StatusBarWork statusBarWork = new StatusBarWork(this); statusBarWork.statusBarTransparent();
        presenter = new LoginPresenter(); presenter.setView(this);
        // Must be set before task1 or task2 can run, because both hand it to the download methods.
        mActivity  = this;

        HideKeyboard.setupUI(binding.mainLayout, LoginActivity.this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);

        // The token arrives asynchronously. validtion reads whatever value device_token holds at
        // the moment of the click.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                device_token = instanceIdResult.getToken();
                Log.e("device tocken login", "" + device_token);

            }
        });

        // The application object holds the current volume lists. onSuccess reads them to reset
        // each item's unlock key, and onVolumeSuccess replaces them.
        myApplication  = ((AppController)getApplication());
        volumePresenter = new VolumePresenter();
        volumePresenter.setView(this);

    }

    private void checkValidation() {
        String email = binding.emailEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString().trim();

    }

    /**
     * A login click first checks the storage permission. When the permission is missing, the click
     * only requests it, and validation resumes in onRequestPermissionsResult.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.startForgot:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.startInscription: {
                Intent intentt = new Intent(this, InscriptionActivity.class);
                startActivity(intentt);
            }
            break;

            case R.id.btnLogin: {
                if(checkExternalPermission()) {
                    validtion();
                }
            }
            break;
        }
    }

    /**
     * The whole string must match the platform email pattern, not just part of it.
     */
    public static boolean validateEmail(String val) {
        return Patterns.EMAIL_ADDRESS.matcher(val).matches();
    }

    /**
     * The checks run in order and stop at the first failure, which focuses that field and shows
     * its error. Only when all pass and a connection exists is the login sent.
     */
    private void validtion() {
        String email = binding.emailEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email));
        } else if (!validateEmail(email)) {
            binding.emailEdit.requestFocus();
            binding.emailEdit.setError(getResources().getString(R.string.enter_email_valid));
        } else if (TextUtils.isEmpty(password)) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError(getResources().getString(R.string.enter_password));
        } else if (binding.passwordEdit.length() < 8) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError(getResources().getString(R.string.enter_password_valid));
        } else {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                // An exception while building is only printed, and whatever object exists at that
                // point is still passed to the presenter.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("email", String.valueOf(email));
                    jsonObject.put("password", String.valueOf(password));
                    jsonObject.put("device_id", Utility.getAndroidId(LoginActivity.this));
                    jsonObject.put("device_token", device_token);
                    jsonObject.put("device_type", "Android");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Constants.printLog("Login Data", "" + email);
                presenter.login(LoginActivity.this, jsonObject);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    @Override
    public void onError(String error) {
        // Only the progress bar is hidden; the error text is not shown to the user.
        dismissProgressBar(mActivity);
    }

    @Override
    public void onErrorToast(String error) {
        dismissProgressBar(LoginActivity.this);
    }

    @Override
    public void onSuccess(LoginRegisterResponse successData) {
        if (successData.isStatus()) {



            // Removing Preference Data from Menu_Unlock
            SharedPreferences menu_pref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
            SharedPreferences.Editor menuUnlockEditor = menu_pref.edit();
            menuUnlockEditor.putBoolean("Menu_one", false);
            menuUnlockEditor.putBoolean("Menu_two", false);

            for (int i = 0; i < myApplication.getVolume1().size(); i++)
                menuUnlockEditor.putBoolean("MenuCode_" +  myApplication.getVolume1().get(i).getLongdes(), false);

            for (int i = 0; i < myApplication.getVolume2().size(); i++)
                menuUnlockEditor.putBoolean("MenuCode_" +  myApplication.getVolume2().get(i).getLongdes(), false);

            menuUnlockEditor.apply();
            ((AppController)getApplication()).updatepref();


            // Saved before callVolumeApi runs, because that method reads the user id back from
            // SessionManager.
            SessionManager.saveUserInfo(getApplicationContext(), successData.getUserInfo());


            // Checking User is Prime User or not in two conditions
            if(successData.getUserInfo().getCodes() != null && successData.getUserInfo().getCodes().size() > 0) {
                    for (int i = 0; i < successData.getUserInfo().getCodes().size(); i++) {
                        if (successData.getUserInfo().getCodes().get(i).getCode_for().equalsIgnoreCase("volume_1")) {
                            if (!successData.getUserInfo().getCodes().get(i).isCode_status()) {
                                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putBoolean("Menu_one", false);
                                editor.apply();
                                ((AppController) getApplication()).updatepref();

                            } else {

                                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putBoolean("Menu_one", true);
                                editor.apply();
                                ((AppController) getApplication()).updatepref();
                                Prime_User_Volume1 = true;

                            }


                        } else if (successData.getUserInfo().getCodes().get(i).getCode_for().equalsIgnoreCase("volume_2")) {
                            if (!successData.getUserInfo().getCodes().get(i).isCode_status()) {
                                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putBoolean("Menu_two", false);
                                editor.apply();
                                ((AppController) getApplication()).updatepref();
                            } else {

                                SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putBoolean("Menu_two", true);
                                editor.apply();
                                ((AppController) getApplication()).updatepref();
                                Prime_User_Volume2 = true;

                            }
                        } else if (successData.getUserInfo().getCodes().get(i).getCode_for().equalsIgnoreCase("both_volume")) {
                            SharedPreferences sharedPref = getSharedPreferences("Menu_unlock", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putBoolean("Menu_one", true);
                            editor.apply();

                            SharedPreferences.Editor editor2 = sharedPref.edit();
                            editor2.putBoolean("Menu_two", true);
                            editor2.apply();
                            ((AppController) getApplication()).updatepref();
                            Prime_User_Volume2 = true;
                            Prime_User_Volume1 = true;

                        }
                    }

            }



            // If user is Prime User the download his Create his Volume JSON and download files to local
            if(Prime_User_Volume1 || Prime_User_Volume2){


                callVolumeApi();

            }
            else{
                dismissProgressBar(this);

                // The stored volume codes are cleared on both paths before the home screen opens.
                Utility.SetPreferenceDataContext("Code_for_volume_1","",getApplicationContext());
                Utility.SetPreferenceDataContext("Code_for_volume_2","",getApplicationContext());

                startActivity(new Intent(this, HomeActivity.class));
                // finishAffinity removes this screen and those below it in the task, so Back does
                // not return to login.
                finishAffinity();
            }



        } else {

            dismissProgressBar(this);

            // A login that returns a false status shows the server message and stays on this
            // screen.
            Snackbar.make(binding.mainLayout, successData.getMessage(), Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE)
                    .show();
        }
    }

    @Override
    public void onSuccessVerify(DefaultResponse successData) {

    }

    @Override
    public void enableLoadingBar(Context ctx, boolean enable, String msg) {
        if (enable) {
            loadProgressBar(ctx, msg, false);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onVolumeSuccess(ModelVolumeDefault volumeResponse) {
        if (volumeResponse.isStatus()){
            if(volumeResponse != null){
                dismissProgressBar(LoginActivity.this);

                SessionManager.saveVolume1Data(LoginActivity.this,volumeResponse);

                myApplication.setVolumeList1(volumeResponse.getModelVol().getModelVol1());
                myApplication.setVolumeList2(volumeResponse.getModelVol().getModelVol2());


                if(Prime_User_Volume1){
                    // The threads read the stored response back through SessionManager, so
                    // saveVolume1Data above must run first.
                    new Thread(task1).start();
                }
                if(Prime_User_Volume2){
                    new Thread(task2).start();
                }

                Utility.SetPreferenceDataContext("Code_for_volume_1","",getApplicationContext());
                Utility.SetPreferenceDataContext("Code_for_volume_2","",getApplicationContext());

                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                finishAffinity();
            }
            dismissProgressBar(LoginActivity.this);


        }
        else{
                dismissProgressBar(LoginActivity.this);
        }
    }

    // Download Volume1 function
    private void getDownloadData301(int position, Activity activity, String codefor) {

            ModelVolumeDefault responseObject = SessionManager.getVolume1Info(activity);

            int main_final_book = 0;

            for (int j = 0; j < responseObject.getModelVol().getModelVol1().size(); j++) {
                for (int k = 0; k < responseObject.getModelVol().getModelVol1().get(j).getSub_item().size(); k++) {

                    int Id = responseObject.getModelVol().getModelVol1().get(j).getSub_item().get(k).getId();
                    String downloadUrl = responseObject.getModelVol().getModelVol1().get(j).getSub_item().get(k).getFilename();
                    String title = responseObject.getModelVol().getModelVol1().get(j).getSub_item().get(k).getTitle();
                    String fileName = responseObject.getModelVol().getModelVol1().get(j).getSub_item().get(k).getFilename();
                    fileName = fileName.replaceAll("lamartingale_b2c_","");
                    downloadUrl =Utility.serverUrl("https://app.example//pdf/real_pdf/")+ fileName;
                    // The folder comes from getExternalFilesDir with the Documents directory plus
                    // a hidden subfolder, so the files sit in app-specific external storage.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents/"), fileName);

                    if (!file.exists()) {

                        AppController.downloadFile(activity, downloadUrl, title, Id, fileName);
                        // Records that at least one download was requested during the whole walk,
                        // not just for the current item.
                        main_final_book = 301;
                    }

                }
                // After the last menu item, the progress dialog is dismissed only when no file at
                // all needed downloading.
                if (j== (responseObject.getModelVol().getModelVol1().size()-1)){
                    if (main_final_book != 301){
                        if (progressDialog !=null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }


                }


            }

    }

    // Download Volume2 function
    private void getDownloadData302(int position, Activity activity, String codefor) {


            ModelVolumeDefault responseObject = SessionManager.getVolume1Info(activity);

            int main_final_book = 0;
            for (int m = 0; m < responseObject.getModelVol().getModelVol2().size(); m++) {
                for (int n = 0; n < responseObject.getModelVol().getModelVol2().get(m).getSub_item().size(); n++) {

                    int Id = responseObject.getModelVol().getModelVol2().get(m).getSub_item().get(n).getId();
                    String downloadUrl = responseObject.getModelVol().getModelVol2().get(m).getSub_item().get(n).getFilename();
                    String title = responseObject.getModelVol().getModelVol2().get(m).getSub_item().get(n).getTitle();
                    String fileName = responseObject.getModelVol().getModelVol2().get(m).getSub_item().get(n).getFilename();
                    fileName = fileName.replaceAll("lamartingale_b2c_","");
                    downloadUrl =Utility.serverUrl("https://app.example//pdf/real_pdf/")+ fileName;
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/.LaMartingale/Documents/"), fileName);

                    if (!file.exists()) {
                        AppController.downloadFile(activity, downloadUrl, title, Id, fileName);
                        main_final_book = 302;
                    }
                }
                if (m== (responseObject.getModelVol().getModelVol2().size()-1)){
                    if (main_final_book != 302){
                        if (progressDialog !=null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                }

            }




    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the
     * system request and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkExternalPermission() {

        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        if (result != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE},
                    EXTERNAL_PERMISSION_REQUEST);

            return false;
        }

        return true;
    }

    /**
     * Builds the multipart fields for the volume request. volume is always "volume_1", and user_id
     * is added only when a saved user with a non-zero id exists. Without the permission nothing is
     * sent. Without a connection the bar is hidden and an alert is shown.
     */
    private void callVolumeApi() {

        if (checkExternalPermission()) {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {

                Map<String, RequestBody> map = new HashMap<>();

                map.put("volume", RequestBody.create(MediaType.parse("multipart/form-data"), "volume_1"));
                if (SessionManager.getUserInfo(this) != null && SessionManager.getUserInfo(this).getId() != 0) {
                    map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getUserInfo(this).getId() + ""));
                }
                map.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(this)));
                map.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
                // The bar is shown just before the request, and onVolumeSuccess or an error
                // callback hides it.
                loadProgressBar(this, "Merci de bien vouloir patienter…", true);
                volumePresenter.volumeList(this, map);

            } else {
                dismissProgressBar(this);
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == EXTERNAL_PERMISSION_REQUEST && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                validtion();
            }
        }
    }
}
