/*
 * Persists app data in one private SharedPreferences file named "LaMartingale", mostly as Gson
 * JSON strings under fixed keys. A static field caches the preferences object, filled by the first
 * call to getSharedPref, and every method reads and writes through it. Writers serialize with Gson
 * and save with apply. The matching readers fetch the same key and deserialize with a TypeToken
 * for the exact type, so a reader must ask for the type its writer stored. Static methods take a
 * Context, while the instance getters use the Context given to the constructor.
 */
package com.solbelia.lamartingale;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelia.lamartingale.models.ModelAd;
import com.solbelia.lamartingale.models.ModelPartnerData;
import com.solbelia.lamartingale.models.ModelSubscriptionData;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.models.PremiumModel;
import com.solbelia.lamartingale.models.ResponseSettingmodel;
import com.solbelia.lamartingale.models.Userlist;

import java.util.ArrayList;
import java.util.List;

/**
 * To store user information in preferance
 */
public class SessionManager {


    private static final String PREF_NAME = "Audience";
    private static final String PREF_DEVICE_TOKEN = "device_token";

    public static final String KEY_LOGIN_FB = "Facebook";


    /**
     * Shared by all instances and static calls; once set, later Context arguments are not used to
     * reopen it.
     */
    private static SharedPreferences mSharedPreferences;
    // Context
    private Context context;

    public SessionManager(Context c) {
        this.context = c;

    }

    /**
     * Opened once, in private mode, with the first context passed in; after that the cached
     * instance is returned whatever context is given.
     */
    public static SharedPreferences getSharedPref(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences("LaMartingale", Context.MODE_PRIVATE);
        }

        return mSharedPreferences;
    }

    public static void setDeviceToken(Context context, String token) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(PREF_DEVICE_TOKEN, token);
        editor.apply();
    }

    /**
     * Returns an empty string if no token was stored.
     */
    public static String getDeviceToken(Context context) {
        return getSharedPref(context).getString(PREF_DEVICE_TOKEN, "");
    }

    /**
     * Overwrites any earlier value under "volume1", which getVolume1Info reads back.
     */
    public static void saveVolume1Data(Context context, ModelVolumeDefault modelVolumeDefault) {
        String jsonInString = new Gson().toJson(modelVolumeDefault);
        getSharedPref(context).edit().putString("volume1", jsonInString).apply();
    }

    public static ModelVolumeDefault getVolume1Info(Context context) {
        // A missing key yields null here, and Gson returns null for null input, so this returns
        // null until something has been saved.
        String user = getSharedPref(context).getString("volume1", null);
        ModelVolumeDefault modelVolumeDefault = new Gson().fromJson(user, new TypeToken<ModelVolumeDefault>() {
        }.getType());
        return modelVolumeDefault;
    }


    public static void saveUserInfo(Context context, Userlist userlistData) {
        String jsonInString = new Gson().toJson(userlistData);
        getSharedPref(context).edit().putString("userInfo", jsonInString).apply();
    }

    /**
     * Same null-when-missing behaviour as getVolume1Info, under the "userInfo" key.
     */
    public static Userlist getUserInfo(Context context) {
        String user = getSharedPref(context).getString("userInfo", null);
        Userlist userlistData = new Gson().fromJson(user, new TypeToken<Userlist>() {
        }.getType());
        return userlistData;
    }

    /**
     * Absent keys give "" and 0 rather than null.
     */
    public static String getString(Context context, String key) {
        return getSharedPref(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return getSharedPref(context).getInt(key, 0);
    }

    public static void clearAll(Context context) {
        getSharedPref(context).edit().clear().apply();
    }

    /**
     * Clears the whole file, not only "userInfo", so it also removes the device token, cached
     * lists and settings, exactly as clearAll does.
     */
    public static void clearUserInfo(Context context) {
        getSharedPref(context).edit().clear().apply();
    }

    /**
     * Stores the whole list as one JSON array; getAdList returns it, or null if it was never
     * stored.
     */
    public static void storeAdsList(Context context, List<ModelAd> ModelAdList) {
        String jsonInString = new Gson().toJson(ModelAdList);
        getSharedPref(context).edit().putString("adList", jsonInString).apply();
    }

    /**
     * Instance method: reaches the shared preferences through the constructor's Context.
     */
    public List<ModelAd> getAdList() {
        String user = getSharedPref(context).getString("adList", null);
        List<ModelAd> ModelAdList = new Gson().fromJson(user, new TypeToken<List<ModelAd>>() {
        }.getType());
        return ModelAdList;
    }

    public static void storeSettingList(Context context, ResponseSettingmodel responseSettingmodellist) {
        String jsonInString = new Gson().toJson(responseSettingmodellist);
        getSharedPref(context).edit().putString("settingdata", jsonInString).apply();
    }

    /**
     * Reads "settingdata" as written by storeSettingList; null when absent.
     */
    public ResponseSettingmodel getSettingList() {
        String user = getSharedPref(context).getString("settingdata", null);
        ResponseSettingmodel responseSettingmodellist = new Gson().fromJson(user, new TypeToken<ResponseSettingmodel>() {
        }.getType());
        return responseSettingmodellist;
    }

    /**
     * Stored as a JSON array under "subscriptionData" and read back as an ArrayList of the same
     * element type.
     */
    public static void storeSubscriptionData(Context activity, ArrayList<ModelSubscriptionData> mModelSubscriptionData) {
        String jsonInString = new Gson().toJson(mModelSubscriptionData);
        getSharedPref(activity).edit().putString("subscriptionData", jsonInString).apply();
    }

    public ArrayList<ModelSubscriptionData> getSubscriptionData() {
        String user = getSharedPref(context).getString("subscriptionData", null);
        ArrayList<ModelSubscriptionData> ModelSubmodelSubscriptionDatascriptionDatarId = new Gson().fromJson(user, new TypeToken<ArrayList<ModelSubscriptionData>>() {
        }.getType());
        return ModelSubmodelSubscriptionDatascriptionDatarId;
    }

    /**
     * Kept under its own "partnerdata" key, so storing it leaves the "settingdata" of
     * storeSettingList unchanged, and the other way round.
     */
    public static void storeAppPartnerData(Context context, ModelPartnerData responseHomemodellist) {
        String jsonInString = new Gson().toJson(responseHomemodellist);
        getSharedPref(context).edit().putString("partnerdata", jsonInString).apply();
    }

    /**
     * Reads "partnerdata"; null when it was never stored or has been cleared.
     */
    public ModelPartnerData getAppPartnerData() {
        String user = getSharedPref(context).getString("partnerdata", null);
        ModelPartnerData responseHomemodellist = new Gson().fromJson(user, new TypeToken<ModelPartnerData>() {
        }.getType());
        return responseHomemodellist;
    }

    /**
     * Volume 1 and volume 2 subscription lists use separate keys, so setting one leaves the other
     * unchanged.
     */
    public static void setSubscription1Data(Context context, ArrayList<PremiumModel.DataBean.Volume1Bean> volume1Bean) {
        String jsonInString = new Gson().toJson(volume1Bean);
        getSharedPref(context).edit().putString("subscription1Data", jsonInString).apply();
    }

    /**
     * Returns null when nothing is stored under "subscription1Data".
     */
    public ArrayList<PremiumModel.DataBean.Volume1Bean> getSubscription1Data() {
        String user = getSharedPref(context).getString("subscription1Data", null);
        ArrayList<PremiumModel.DataBean.Volume1Bean> render = new Gson().fromJson(user, new TypeToken<ArrayList<PremiumModel.DataBean.Volume1Bean>>() {
        }.getType());
        return render;
    }

    public static void setSubscription2Data(Context context, ArrayList<PremiumModel.DataBean.Volume2Bean> volume2Bean) {
        String jsonInString = new Gson().toJson(volume2Bean);
        getSharedPref(context).edit().putString("subscription2Data", jsonInString).apply();
    }

    /**
     * Reads "subscription2Data"; null if setSubscription2Data was never called or the file was
     * cleared.
     */
    public ArrayList<PremiumModel.DataBean.Volume2Bean> getSubscription2Data() {
        String user = getSharedPref(context).getString("subscription2Data", null);
        ArrayList<PremiumModel.DataBean.Volume2Bean> render = new Gson().fromJson(user, new TypeToken<ArrayList<PremiumModel.DataBean.Volume2Bean>>() {
        }.getType());
        return render;
    }

}
