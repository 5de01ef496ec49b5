/*
 * Offers screen that shows the premium texts of both volumes and the subscription rows, first from
 * stored copies and then from two independent server requests. Each successful answer is written
 * to storage, and then the three lists are rebuilt from storage. Because of this the answers can
 * arrive in either order, and a failed request leaves the stored copy on screen.
 */
package com.solbelia.lamartingale.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.adapter.Subcription1Adapter;
import com.solbelia.lamartingale.adapter.Subcription2Adapter;
import com.solbelia.lamartingale.adapter.SubcriptionAdapter;
import com.solbelia.lamartingale.databinding.ActivitySubscribeOneBinding;
import com.solbelia.lamartingale.models.ModelSubscription;
import com.solbelia.lamartingale.models.PremiumModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Offers: the premium texts of both volumes and the subscription rows, fetched from the server
 * and kept for offline use.
 */
public class SubscribeOne extends BaseActivity {

    private ActivitySubscribeOneBinding binding;
    /**
     * Used to read the stored data, while writes go through the static setters.
     */
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_one);
        binding.back.setOnClickListener(v -> finish());
        sessionManager = new SessionManager(this);
        // Shows the stored copies before any request completes, so the screen still has content
        // without a connection.
        showStored();

        AppController.getInstance().getApiInterface().getPremiumText().enqueue(new Callback<PremiumModel>() {
            @Override
            public void onResponse(Call<PremiumModel> call, Response<PremiumModel> response) {
                // An unsuccessful response, an empty body or missing data is ignored, and the
                // stored data stays as it was.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // Both volumes are stored before the rebuild, so the lists never mix old and
                    // new premium texts.
                    SessionManager.setSubscription1Data(SubscribeOne.this, response.body().getData().getVolume_1());
                    SessionManager.setSubscription2Data(SubscribeOne.this, response.body().getData().getVolume_2());
                    showStored();
                }
            }

            @Override
            public void onFailure(Call<PremiumModel> call, Throwable t) {
            }
        });
        AppController.getInstance().getApiInterface().getSubscriptionValues().enqueue(new Callback<ModelSubscription>() {
            @Override
            public void onResponse(Call<ModelSubscription> call, Response<ModelSubscription> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    SessionManager.storeSubscriptionData(SubscribeOne.this, response.body().getData());
                    // Rebuilds all three lists, not only the subscription rows.
                    showStored();
                }
            }

            @Override
            public void onFailure(Call<ModelSubscription> call, Throwable t) {
            }
        });
    }

    private void showStored() {
        // A list with no stored data keeps its previous adapter, or has none on the first show.
        if (sessionManager.getSubscription1Data() != null) {
            binding.listVolume1.setAdapter(new Subcription1Adapter(this, sessionManager.getSubscription1Data()));
        }
        if (sessionManager.getSubscription2Data() != null) {
            binding.listVolume2.setAdapter(new Subcription2Adapter(this, sessionManager.getSubscription2Data()));
        }
        if (sessionManager.getSubscriptionData() != null) {
            binding.listSubscription.setAdapter(new SubcriptionAdapter(this, sessionManager.getSubscriptionData()));
        }
    }
}
