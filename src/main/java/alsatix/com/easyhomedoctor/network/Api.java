package alsatix.com.easyhomedoctor.network;

import alsatix.com.easyhomedoctor.bean.ReqBarcodeBean;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;
import alsatix.com.easyhomedoctor.bean.ReqPersonBean;
import alsatix.com.easyhomedoctor.bean.ReqRegisterBean;
import alsatix.com.easyhomedoctor.bean.ReqShareInfoBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app server's calls. Each sends the server's action name and a JSON object as two form
 * fields.
 */
public interface Api {
    @FormUrlEncoded
    @POST("app")
    Observable<ReqVerifyCodebean> getPhoneCode(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqRegisterBean> login(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqRegisterBean> register(@Field("action") String action, @Field("json") String json);

    /** The many actions that change something and answer only respCode and respMsg. */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqVerifyCodebean> changeInfo(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqDiscoveryBean> getFindArticle(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqPersonBean> fetchPersonData(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqShareInfoBean> fetchShareInfo(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqBarcodeBean> getBarCode(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.ReqAllFriendsBean> getAllFriends(@Field("action") String action, @Field("json") String json);

    /** findCusInfo: the raw reply, its cusInfo row read by position. */
    @FormUrlEncoded
    @POST("app")
    Observable<okhttp3.ResponseBody> requestPatientRecord(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.ReqAllGroupBean> getAllGroup(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.ReqGroupMemBean> getGroupMember(@Field("action") String action, @Field("json") String json);
}
