/*
 * Shows one full-screen advertisement, picked at random from the ad list stored in the session,
 * then moves on to HomeActivity. Loading an ad schedules a delayed jump there. The close button or
 * an empty ad list goes there at once, and both paths first clear pending callbacks on the shared
 * handler. Tapping the ad opens its link in an external viewer.
 */
package com.solbelia.lamartingale.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.databinding.ActivityAdvertisemntBinding;
import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.ModelAd;
import com.solbelia.lamartingale.utils.ImageLoadInView;
import com.solbelia.lamartingale.webservices.RestService;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertisementActivity extends AppCompatActivity {
    private ActivityAdvertisemntBinding binding;
    private Activity mActivity;
    private ModelAd modelAd;
    Handler handler = new Handler();
    // Delay in milliseconds (5 seconds)
    int timer_time = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advertisemnt);
        mActivity = this;
        binding.close.setVisibility(View.VISIBLE);
        binding.close.setOnClickListener(view -> {
            closeAction();
        });
        binding.ivAdvertisement.setOnClickListener(view -> {
            if (modelAd != null) {
                String url = modelAd.getUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                // Starting the activity fails when nothing handles the link, and then the error is
                // only printed and the ad screen stays.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        runOnUiThread(this::setAd);
    }

    private void handlerWork() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Automatically navigate to HomeActivity once the delay has passed
                Intent intent = new Intent(AdvertisementActivity.this, HomeActivity.class);
                // CLEAR_TOP removes activities above HomeActivity, and finishAffinity closes this
                // activity and those below it in the task, so back does not return to the ad.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
            }
        }, timer_time);
    }

    private void loadAdOnView(String image) {
        ImageLoadInView.srcAdsBanner(mActivity, image, binding.ivAdvertisement, binding.close);
        // The timer starts once the image load is requested, so the ad stays about timer_time,
        // 5000 ms, before navigation.
        handlerWork();
    }

    private void setAd() {
        List<ModelAd> modelAdList = new SessionManager(this).getAdList();
        if (modelAdList != null && modelAdList.size() > 0) {
            // nextInt(size) gives an index from 0 to size-1, so with three ads each one is picked
            // with a chance of one in three.
            modelAd = modelAdList.get(new Random().nextInt(modelAdList.size()));
            loadAdOnView(modelAd.getFullwidth_image());
        } else {
            closeAction();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed navigation so it cannot start HomeActivity after this screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void closeAction() {
        // The timer is cancelled first so it does not start HomeActivity a second time.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, HomeActivity.class));
        finishAffinity();
    }

    /**
     * Reports a view or click for the current ad with ad_type "1". Nothing is sent without an ad,
     * and the server reply is ignored.
     */
    private void adViewCount(String click) {
        if (modelAd == null)
            return;

        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.put("ads_id", modelAd.getId());
            jsonParams.put("ad_type", "1");
            jsonParams.put("click", click);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppController.getInstance().getApiInterface().ad_view(RestService.requestBodyJsonObject("" + jsonParams)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

            }
        });
    }

}
