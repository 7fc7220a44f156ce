/*
 * Declares the app server's Retrofit calls. Every method posts a form-encoded body to the relative
 * path app under the configured base address. The body carries the server action name and a JSON
 * text. Only the return type differs, and it decides how the reply becomes an object: through the
 * Gson converter into a bean class, into a Gson JsonObject tree, or left as a raw
 * okhttp3.ResponseBody. Each method returns an RxJava Observable, and the request is sent when it
 * is subscribed, so subscribing twice sends it twice.
 */
package alsatix.com.easyhomedoctor.network;

import alsatix.com.easyhomedoctor.bean.HealthPlanListBean;
import alsatix.com.easyhomedoctor.bean.BaseResponeBean;
import alsatix.com.easyhomedoctor.bean.ReqBalanceBean;
import alsatix.com.easyhomedoctor.bean.ReqBankcardBean;
import alsatix.com.easyhomedoctor.bean.ReqBarcodeBean;
import alsatix.com.easyhomedoctor.bean.ReqCashInfoBean;
import alsatix.com.easyhomedoctor.bean.ReqDiscoveryBean;
import alsatix.com.easyhomedoctor.bean.ReqIntegrationBean;
import alsatix.com.easyhomedoctor.bean.ReqInviteBean;
import alsatix.com.easyhomedoctor.bean.ReqLuckDrawBean;
import alsatix.com.easyhomedoctor.bean.ReqPatientAccessBean;
import alsatix.com.easyhomedoctor.bean.ReqDocAuthBean;
import alsatix.com.easyhomedoctor.bean.ReqDocLevelBean;
import alsatix.com.easyhomedoctor.bean.ReqImageBean;
import alsatix.com.easyhomedoctor.bean.ReqIndexInfoBean;
import alsatix.com.easyhomedoctor.bean.ReqOrderDetailBean;
import alsatix.com.easyhomedoctor.bean.ReqPEBean;
import alsatix.com.easyhomedoctor.bean.ReqPEDetail;
import alsatix.com.easyhomedoctor.bean.ReqPersonBean;
import alsatix.com.easyhomedoctor.bean.ReqPhoneCheckBean;
import alsatix.com.easyhomedoctor.bean.ReqDoctorInfoBean;
import alsatix.com.easyhomedoctor.bean.ReqMoneyBean;
import alsatix.com.easyhomedoctor.bean.ReqPersonDataBean;
import alsatix.com.easyhomedoctor.bean.ReqRegisterBean;
import alsatix.com.easyhomedoctor.bean.ReqServiceOrderBean;
import alsatix.com.easyhomedoctor.bean.ReqShareInfoBean;
import alsatix.com.easyhomedoctor.bean.ReqVerifyCodebean;
import alsatix.com.easyhomedoctor.bean.ShareBean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app server's calls. Each sends the server's action name and a JSON object as two form
 * fields.
 */
public interface Api {
    /**
     * Retrofit URL-encodes both fields, so the JSON text is passed as is; a null value leaves that
     * field out of the body entirely.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqVerifyCodebean> getPhoneCode(@Field("action") String action, @Field("json") String json);

    /**
     * login and register decode their replies into the same ReqRegisterBean, so both answers must
     * share its shape.
     */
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

    /**
     * All calls share one path, so the action string alone decides which server operation runs;
     * the method name only picks the reply class.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqDiscoveryBean> getFindArticle(@Field("action") String action, @Field("json") String json);

    /**
     * fetchPersonData and fetchDoctorData post identically but decode into ReqPersonBean and
     * ReqPersonDataBean, so each method must be paired with an action whose reply has that shape.
     */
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
    Observable<ReqInviteBean> getInviteInfo(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ShareBean> getShareMsg(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqPatientAccessBean> getPatientEvaluate(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqIntegrationBean> getIntegration(@Field("action") String action, @Field("json") String json);

    /**
     * Gson fills the bean from whatever JSON comes back; fields the reply lacks stay at their
     * defaults rather than causing an error.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqLuckDrawBean> starLuckDraw(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<HealthPlanListBean> requestHealtnPlans(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqDocAuthBean> fetchDoctorAuthData(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqDocLevelBean> getDocLevel(@Field("action") String action, @Field("json") String json);

    /**
     * With only string fields, any image data must travel as text inside the json field.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqImageBean> uploadImage(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqIndexInfoBean> fetchIndexInfo(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqPhoneCheckBean> fetchPhoneCheck(@Field("action") String action, @Field("json") String json);

    /**
     * fetchOrder decodes into ReqServiceOrderBean, while the findFamilyOrder action further down
     * goes through fetchOrderNew as a loose JsonObject.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqServiceOrderBean> fetchOrder(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqOrderDetailBean> fetchOrderDetail(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqPEBean> fetchPE(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqPEDetail> fetchPeDetail(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqPersonDataBean> fetchDoctorData(@Field("action") String action, @Field("json") String json);

    /**
     * uploadAvatar, logout, callTel and saveHealthRecord read their replies as BaseResponeBean,
     * whereas changeInfo uses ReqVerifyCodebean.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<BaseResponeBean> uploadAvatar(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<BaseResponeBean> logout(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqDoctorInfoBean> fetchDoctorInfo(@Field("action") String action, @Field("json") String json);

    /**
     * The wallet calls each return their own bean, so a change in one reply's JSON only needs that
     * bean updated.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<ReqMoneyBean> getMoney(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqBankcardBean> fetchBankcard(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqCashInfoBean> fetchCashInfo(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<ReqBalanceBean> fetchBill(@Field("action") String action, @Field("json") String json);

    /**
     * Some reply types here are written with full package names instead of imports; they resolve
     * to the same bean package.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.ReqAllFriendsBean> getAllFriends(@Field("action") String action, @Field("json") String json);

    /** findCusInfo: the raw reply, its cusInfo row read by position. */
    @FormUrlEncoded
    @POST("app")
    Observable<okhttp3.ResponseBody> requestPatientRecord(@Field("action") String action, @Field("json") String json);

    /**
     * The raw-body call above skips the Gson converter, so its caller must read or close that
     * ResponseBody; the group calls here go back to Gson beans.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.ReqAllGroupBean> getAllGroup(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.ReqGroupMemBean> getGroupMember(@Field("action") String action, @Field("json") String json);

    /** findFamilyOrder: the reply as a JsonObject, which the screen re-reads with org.json. */
    @FormUrlEncoded
    @POST("app")
    Observable<com.google.gson.JsonObject> fetchOrderNew(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.MessageInfoBean> requestMsgList(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<BaseResponeBean> callTel(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.HealthRecordBean> requestHealthRecord(@Field("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("app")
    Observable<BaseResponeBean> saveHealthRecord(@Field("action") String action, @Field("json") String json);

    /**
     * A network failure or a non-2xx status reaches the subscriber's onError, since the Observable
     * emits only the parsed body.
     */
    @FormUrlEncoded
    @POST("app")
    Observable<alsatix.com.easyhomedoctor.bean.HealthTrackBean> requestHealthTack(@Field("action") String action, @Field("json") String json);
}
