/*
 * Retrofit contract for the server endpoints; each method returns a Call that the caller must
 * execute or enqueue. Paths are relative and are resolved against the base URL given when
 * RestService builds the service. Requests come in three styles: multipart form fields from a map
 * of parts, a single raw RequestBody, and GETs with no parameters. Responses are parsed into the
 * model classes by the converters registered in RestService.
 */
package com.solbelia.lamartingale.webservices;

import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.models.LoginRegisterResponse;
import com.solbelia.lamartingale.models.ModelPartnerData;
import com.solbelia.lamartingale.models.ModelResponseGeneralSettings;
import com.solbelia.lamartingale.models.ModelSubscription;
import com.solbelia.lamartingale.models.ModelVolumeDefault;
import com.solbelia.lamartingale.models.NoteModel;
import com.solbelia.lamartingale.models.PremiumModel;
import com.solbelia.lamartingale.models.ResponseAds;
import com.solbelia.lamartingale.models.ResponseDefault;
import com.solbelia.lamartingale.models.ResponseNotificationList;
import com.solbelia.lamartingale.models.ResponseToolsPdf;
import com.solbelia.lamartingale.models.UnreadCountModel;
import com.solbelia.lamartingale.models.freepdflistmodel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiInterface {


    /**
     * Retrofit needs a base URL that ends with a slash, so both constants keep the trailing slash.
     * BASE_URL adds the webservices path to the root address.
     */
    String BASE_URL_DATA = "https://api.example/";
    String BASE_URL = BASE_URL_DATA + "webservices/";


    /**
     * In multipart endpoints, each map key becomes the name of a form part and its RequestBody
     * becomes that part's content.
     */
    @Multipart
    @POST("realpdfList")
    Call<ModelVolumeDefault> pdfList(@PartMap Map<String, RequestBody> params);


    //  freePdf List:
    @GET("freepdfList")
    Call<freepdflistmodel> pdffreeList();


    @POST("viewProfile")
    Call<LoginRegisterResponse> getViewProfile(@Body RequestBody params);

    @POST("register")
    Call<LoginRegisterResponse> register(@Body RequestBody params);

    @POST("login")
    Call<LoginRegisterResponse> login(@Body RequestBody params);

    /**
     * The server receives the path userStatusChk, not the Java method name.
     */
    @Multipart
    @POST("userStatusChk")
    Call<DefaultResponse>updateUserLocation(@PartMap Map<String, RequestBody> params);


    @POST("regchkMail")
    Call<DefaultResponse> reCheckMail(@Body RequestBody params);

    @POST("forgotpassword")
    Call<DefaultResponse> forgotpassword(@Body RequestBody params);

    @POST("verifycode")
    Call<DefaultResponse> verifycode(@Body RequestBody params);

    @POST("deleteaccount")
    Call<DefaultResponse> deleteAccount(@Body RequestBody params);


    @POST("editSetting")
    Call<LoginRegisterResponse> editSetting(@Body RequestBody params);

    @Multipart
    @POST("changePassword")
    Call<ResponseDefault> changePassword(@PartMap Map<String, RequestBody> params);

    @GET("general_setting")
    Call<ModelResponseGeneralSettings> generalSetting();

    /**
     * Both this method and getSubscriptionValues call getPremiumText; the same reply is parsed
     * into PremiumModel here and into ModelSubscription there.
     */
    @GET("getPremiumText")
    Call<PremiumModel> getPremiumText();

    @GET("getPremiumText")
    Call<ModelSubscription> getSubscriptionValues();

    @GET("settingPartnerData")
    Call<ModelPartnerData> getPartnerData();

    @Multipart
    @POST("notification")
    Call<ResponseNotificationList> notification(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("unreadnotification")
    Call<UnreadCountModel> unreadcount(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("adslist")
    Call<ResponseAds> adslist(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("savepdfnote")
    Call<NoteModel> addAddNote(@PartMap Map<String, RequestBody> params);
    /**
     * homeapi posts to the chkdevice path.
     */
    @POST("chkdevice")
    Call<DefaultResponse> homeapi(@Body RequestBody params);

    @POST("ad_view")
    Call<DefaultResponse> ad_view(@Body RequestBody params);

    @Multipart
    @POST("addUserSubscription")
    Call<DefaultResponse> addUserSubscription(@PartMap Map<String, RequestBody> params);

    //    tools:
    @GET("pdfList")
    Call<ResponseToolsPdf> pdfList();
}
