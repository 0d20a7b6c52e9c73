/*
 * Retrofit declares the app's HTTP calls: GET lists of buildings and complaint entries, a
 * multipart complaint upload, JSON POSTs that register a phone, list a user's complaints by uid,
 * fetch one complaint by ucid and submit feedback, and a form POST to an absolute SMS URL.
 * Relative paths resolve against the base URL of the Retrofit instance that builds this interface.
 * Each method returns a Call that runs only when the caller executes or enqueues it.
 */
package com.selvevan.ecims.Services;

import com.selvevan.ecims.PojoBody.BFeedback;
import com.selvevan.ecims.PojoBody.BPhone;
import com.selvevan.ecims.PojoBody.BUcid;
import com.selvevan.ecims.PojoBody.BUid;
import com.selvevan.ecims.PojoModels.MOtp;
import com.selvevan.ecims.PojoModels.MStatus;
import com.selvevan.ecims.PojoModels.ModelBuildingList;
import com.selvevan.ecims.PojoModels.ModelComplaintList;
import com.selvevan.ecims.PojoModels.ModelFullComplaintDetails;
import com.selvevan.ecims.PojoModels.ModelGetComplaintByUid;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import retrofit2.Call;

public interface RetrofitApi {

    @GET("GetBuildingList.php")
    Call<List<ModelBuildingList>> getBuildingList();

    @GET("GetComplaintList.php")
    Call<List<ModelComplaintList>> getCompList();

    @POST("InsertComplaint.php")
    @Multipart
    Call<List<MStatus>> insertComplaint(@Part List<MultipartBody.Part> imagesParts,
                                        @Part("uid") RequestBody uid,
                                        @Part("b_list") RequestBody b_list,
                                        @Part("details") RequestBody details,
                                        @Part("c_list") RequestBody c_list,
                                        @Part("priority") RequestBody priority,
                                        @Part("subdivision") RequestBody subdivision
    );

    @POST("InsertOrGetUser.php")
    Call<List<MStatus>> userApi(@Body BPhone bPhone);

    @POST("GetComplaintByUid.php")
    Call<List<ModelGetComplaintByUid>> getUsersComplaint(@Body BUid bUid);

    /**
     * Unlike the other POSTs, this reply is parsed as a single object, not a list.
     */
    @POST("GetComplaintByUcid.php")
    Call<ModelFullComplaintDetails> getComplaintDetails(@Body BUcid bUcid);

    @POST("Feedback.php")
    Call<List<MStatus>> insertUserFeedback(@Body BFeedback bFeedback);

    /**
     * Sends an SMS through the gateway at smsUrl, an address of its own outside the server.
     */
    @FormUrlEncoded
    @POST
    Call<MOtp> sendSms(@Url String smsUrl, @Field("numbers") String numbers, @Field("message") String message);
}
