/*
 * Home screen that shows the two chapter lists, sells locked chapters through in-app billing and
 * opens the other screens from a side menu that can be toggled. On create it builds the lists from
 * volumes cached in the application object. If the device is online, it fetches the volumes when
 * either one is empty, and it also fetches ads and the unread notification count. Each server
 * answer updates the cache and rebuilds the lists. When billing starts it fetches product details
 * for every chapter, and a purchase stores an unlock flag before the lists are rebuilt again.
 */
package com.solbelia.lamartingale.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.BaseActivity;
import com.solbelia.lamartingale.CardListAdapterNew;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.api_presenter.AdPresenter;
import com.solbelia.lamartingale.api_presenter.VolumePresenter;
import com.solbelia.lamartingale.databinding.ActivityHomeBinding;
import com.solbelia.lamartingale.models.ModelVol;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.models.ResponseAds;
import com.solbelia.lamartingale.models.UnreadCountModel;
import com.solbelia.lamartingale.models.Userlist;
import com.solbelia.lamartingale.utils.Adptercliklistener;
import com.solbelia.lamartingale.utils.Constants;
import com.solbelia.lamartingale.utils.NetworkAlertUtility;
import com.solbelia.lamartingale.utils.Utility;
import com.solbelia.lamartingale.views.IAdView;
import com.solbelia.lamartingale.views.IVolumeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home screen: the chapter lists of both volumes, buying a locked chapter, and the menu to the
 * other screens. It also refreshes the saved volumes, ads and the unread notification count.
 */
public class HomeActivity extends BaseActivity implements Adptercliklistener, IVolumeView, IAdView, BillingProcessor.IBillingHandler {

    private ActivityHomeBinding binding;
    private AppController app;
    private BillingProcessor billingProcessor;
    /**
     * Null until billing has finished starting, so the first lists are built without product
     * details.
     */
    private List<SkuDetails> skuDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        app = (AppController) getApplication();
        // This activity is passed as the billing handler, so the billing callbacks below arrive
        // here.
        billingProcessor = new BillingProcessor(this, Constants.base64EncodedPublicKey, this);
        // Builds the lists at once from whatever volumes are already cached, before any network
        // answer.
        setLists();

        // One button switches the menu panel between shown and gone.
        binding.menu.setOnClickListener(v -> binding.menuPanel.setVisibility(binding.menuPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The target is chosen at tap time, so logging in or out elsewhere changes where this item
        // leads.
        binding.menuLogin.setOnClickListener(v -> open(SessionManager.getUserInfo(this) != null ? ProfileActivity.class : LoginActivity.class));
        binding.menuTools.setOnClickListener(v -> open(ToolsActivity.class));
        binding.menuTips.setOnClickListener(v -> open(TipsActivity.class));
        binding.menuAbout.setOnClickListener(v -> open(AboutActivity.class));
        binding.menuCode.setOnClickListener(v -> open(CodeActivity.class));
        binding.menuContact.setOnClickListener(v -> open(SubscribeTwo.class));
        binding.menuOffers.setOnClickListener(v -> open(SubscribeOne.class));
        binding.menuNotifications.setOnClickListener(v -> open(NotificationsActivity.class));

        // Another screen can send the user here with a title and message, which are shown as an
        // alert on arrival.
        if (getIntent().hasExtra("RedirectHome")) {
            NetworkAlertUtility.showAlert(this, getIntent().getStringExtra("Title"), getIntent().getStringExtra("Message"));
        }

        if (NetworkAlertUtility.isConnectingToInternet2(this)) {
            Map<String, RequestBody> map = new HashMap<>();
            Userlist user = SessionManager.getUserInfo(this);
            // A guest, or a saved user whose id is 0, sends only the device fields.
            if (user != null && user.getId() != 0) {
                map.put("user_id", part(user.getId() + ""));
            }
            map.put("device_id", part(Utility.getAndroidId(this)));
            map.put("device_type", part("Android"));
            // Fetches only when either volume is missing; a full cache skips the request, and one
            // response refills both volumes.
            if (app.getVolume1().isEmpty() || app.getVolume2().isEmpty()) {
                // Copied so that the volume key goes only with the volume request and not with the
                // ads and count requests that reuse map.
                Map<String, RequestBody> volumeMap = new HashMap<>(map);
                volumeMap.put("volume", part("volume_1"));
                VolumePresenter volumePresenter = new VolumePresenter();
                volumePresenter.setView(this);
                volumePresenter.volumeList(this, volumeMap);
            }
            AdPresenter adPresenter = new AdPresenter();
            adPresenter.setView(this);
            adPresenter.adsList(this, map);
            adPresenter.unreadCount(this, map);
        }
    }

    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private void setLists() {
        binding.listVolume1.setAdapter(new CardListAdapterNew(this, this, app, 1, skuDetails, app.oneUnlocked()));
        binding.listVolume2.setAdapter(new CardListAdapterNew(this, this, app, 2, skuDetails, app.twoUnlocked()));
    }

    @Override
    public void getClclListner(String id, int pos, String Task, Boolean ischeckedd) {
        // The adapter passes the product id to buy as Task; the other arguments are not used here.
        billingProcessor.purchase(this, Task);
    }

    @Override
    public void getonprogress(Boolean getonproess) {
        binding.progress.setVisibility(getonproess ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        SharedPreferences.Editor editor = getSharedPreferences("Menu_unlock", MODE_PRIVATE).edit();
        // One flag per product id; for example, buying product abc stores MenuCode_abc = true
        // before the lists are created again.
        editor.putBoolean("MenuCode_" + productId, true);
        editor.apply();
        setLists();
    }

    @Override
    public void onBillingInitialized() {
        ArrayList<String> products = new ArrayList<>();
        // Each chapter's long description value is used as its billing product id, collected from
        // both volumes in order.
        for (ModelVol vol : app.getVolume1()) products.add(vol.getLongdes());
        for (ModelVol vol : app.getVolume2()) products.add(vol.getLongdes());
        // The lists are rebuilt so that the new adapters receive these details.
        skuDetails = billingProcessor.getPurchaseListingDetails(products);
        setLists();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Hides the progress indicator so that a billing error does not leave it visible.
        getonprogress(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library handles its own purchase results first; any other result goes to the
        // default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the billing connection ends together with the
        // screen.
        billingProcessor.release();
        super.onDestroy();
    }

    @Override
    public void onVolumeSuccess(ModelVolumeDefault volumeResponse) {
        // A response with a false status leaves the cached volumes and the lists unchanged.
        if (volumeResponse.isStatus()) {
            SessionManager.saveVolume1Data(this, volumeResponse);
            // Both volumes come from the same response, even though the request named only
            // volume_1.
            app.setVolumeList1(volumeResponse.getModelVol().getModelVol1());
            app.setVolumeList2(volumeResponse.getModelVol().getModelVol2());
            setLists();
        }
    }

    @Override
    public void onSuccess(ResponseAds response) {
        // When ad data is missing, the ads and settings stored earlier are kept.
        if (response.getResponseAdsTabmodel() != null) {
            SessionManager.storeAdsList(this, response.getResponseAdsTabmodel().getAdList());
            SessionManager.storeSettingList(this, response.getResponseAdsTabmodel().getSettingmodel());
        }
    }

    @Override
    public void onUnreadcountUpdateSuccess(UnreadCountModel response) {
        binding.unreadCount.setText(String.valueOf(response.getCount()));
    }

    /**
     * These overrides are empty, so on this screen request failures, toasts and the presenters'
     * loading bar all stay silent.
     */
    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onErrorToast(String message) {
    }

    @Override
    public void enableLoadingBar(Context context, boolean enable, String message) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
