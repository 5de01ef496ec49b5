/*
 * Shows a full-screen splash while a 3-second timer and a partner data request race. The
 * isMoveHome flag works as a two-arrival latch: the first one to finish sets it, and the second
 * calls moveForword, so navigation waits for both. Meanwhile Firebase is initialised, the push
 * token is saved, and a digest of each signing certificate is logged.
 */
package com.solbelia.lamartingale.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.models.ModelAd;
import com.solbelia.lamartingale.models.ModelPartnerData;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.Utility;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Starts false. The first of the timer or the partner reply sets it to true, and the second
     * sees true and moves on.
     */
    private boolean isMoveHome = false;

    private String device_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Retrofit delivers enqueue callbacks on the Android main thread, as does the Handler, so
        // the latch flag is only touched from one thread.
        getAppPartnerInfo();

        // Initialised before the instance id is requested. The token callback only stores and logs
        // the token and does not take part in the latch.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            device_token = instanceIdResult.getToken();
            Utility.SetPreferenceDataContext("",device_token,getApplicationContext());
            Log.e("device token2", "" + device_token);
        });

        printHashKey(getApplicationContext());
        // The timer leg of the latch, 3000 ms after creation.
        new Handler().postDelayed(runnable, 3000);
    }

    /**
     * Same latch step as in the partner callbacks: it moves on only if the other leg already
     * arrived.
     */
    private Runnable runnable = () -> {
        if (isMoveHome) {
            moveForword();
        } else {
            isMoveHome = true;
        }
    };

    /**
     * Logs a Base64 SHA digest of each signing certificate. Base64.DEFAULT adds a trailing
     * newline. All failures are only logged.
     */
    private void printHashKey(Context pContext) {

        try {
            String packgeNm = pContext.getApplicationContext().getPackageName();
            Log.e("packagename",packgeNm+"");
            PackageInfo info = getPackageManager().getPackageInfo(packgeNm, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("Keys", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("Keys ", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("Keys", "printHashKey()", e);
        }
    }

        /**
         * Success, HTTP failure and network failure all advance the latch, so the splash moves on
         * once both the reply and the timer are in.
         */
        public void getAppPartnerInfo() {

            AppController.getInstance().getApiInterface().getPartnerData().enqueue(new Callback<ModelPartnerData>() {

                @Override
                public void onResponse(Call<ModelPartnerData> call,  Response<ModelPartnerData> response) {
                    // Partner data is stored only for a successful HTTP status. Any exception
                    // while storing is printed and does not stop navigation.
                    if(response.isSuccessful()) {
                        ModelPartnerData result = response.body();
                        try {
                            SessionManager.storeAppPartnerData(SplashActivity.this, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isMoveHome) {
                        moveForword();
                    } else {
                        isMoveHome = true;
                    }
                }

                @Override
                public void onFailure(Call<ModelPartnerData> call, Throwable t) {

                    if (isMoveHome) {
                        moveForword();
                    } else {
                        isMoveHome = true;
                    }

                }
            });
    }

    /**
     * The ad screen is shown only when saved ads exist and a connection is available; otherwise
     * the app goes home. finishAffinity keeps Back from reopening the splash. Once the splash has
     * been left, a late timer or partner reply moves nowhere.
     */
    public void moveForword() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        List<ModelAd> adList = sessionManager.getAdList();
        Intent intent;
        if (adList != null && adList.size() > 0) {
            if (NetworkAlertUtility.isConnectingToInternet2(this)) {
                intent = new Intent(this, AdvertisementActivity.class);
            } else {
                intent = new Intent(this, HomeActivity.class);
            }
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        finishAffinity();
    }
}
