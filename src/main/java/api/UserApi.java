/*
 * Declares Retrofit endpoints for the user's account: login, authentication and binding, profile
 * reads and writes, balance, tasks and rewards, configs, tokens, device registration and call
 * history. Most return Observables, while the Call variants must be executed or enqueued by the
 * caller. Some paths are mapped more than once with different result types. GET /my/balance maps
 * to both UserAccount and Balance, and /my/profile is read by GET and written by POST, so each
 * model must fit the same response.
 */
package api;

import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.account.UserAccount;
import com.poly.lite.data.model.billing.RewardModel;
import com.poly.lite.data.model.call.FakeScript;
import com.poly.lite.data.model.call.FakeVideoCall;
import com.poly.lite.data.model.chat.VideoHistoryInfo;
import com.poly.lite.data.model.config.AdConfig;
import com.poly.lite.data.model.config.ChatConfig;
import com.poly.lite.data.model.config.MainInfoModel;
import com.poly.lite.data.model.config.SdkConfig;
import com.poly.lite.data.model.faceu.Balance;
import com.poly.lite.data.model.other.AliyunSTSResponse;
import com.poly.lite.data.model.other.BannerModel;
import com.poly.lite.data.model.other.TimTokenModel;
import com.poly.lite.data.model.user.LoginUser;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for user
 */
public interface UserApi {

    /**
     * Returns a bare ArrayList rather than a ListItemData page, so no paging parameters apply.
     */
    @GET("/robot/medias")
    Observable<ApiResponse<ArrayList<FakeVideoCall>>> getRobotMedias();

    /**
     * Same "/my/balance" endpoint as fetchUserAccount and getBalance, but as a Call the caller must
     * execute or enqueue itself. All three mappings must still parse the same response.
     */
    @GET("/my/balance")
    Call<ApiResponse<UserAccount>> getAccountInfo();

    /**
     * Posts the uid as a form field and parses the reply as a Balance, the same model getBalance
     * reads from /my/balance.
     */
    @FormUrlEncoded
    @POST("/my/oncams")
    Observable<ApiResponse<Balance>> notifyOnCam(@Field("uid") String uid);

    /**
     * @param taskid 任务ID
     */
    @FormUrlEncoded
    @POST("/task/do")
    Observable<ApiResponse<String>> doTask(@Field("taskid") String taskid);

    /**
     * @param curSwitch 免打扰开关
     */
    @FormUrlEncoded
    @POST("/donotdisturb")
    Observable<ApiResponse<String>> setDoNotDisturb(@Field("switch") String curSwitch);

    /**
     * get user account info
     *
     * @return ApiResponse<UserAccount>
     */
    @GET("/my/balance")
    Observable<ApiResponse<UserAccount>> fetchUserAccount();

    /**
     * Observable form of the profile read; getUserProfileCall sends the same GET with the same uid
     * query.
     */
    @GET("/my/profile")
    Observable<ApiResponse<LoginUser>> getUserProfile(@Query("uid") String uid);

    /**
     * Call form of the same profile request, for code that runs it synchronously or enqueues it.
     */
    @GET("/my/profile")
    Call<ApiResponse<LoginUser>> getUserProfileCall(@Query("uid") String uid);

    // 心跳
    @POST("/account/heartbeat")
    Observable<ApiResponse<String>> sendHeartbeat();

    /**
     * @param curUid 查询uid
     */
    @GET("/robot/aiam/speechs")
    Observable<ApiResponse<ListItemData<FakeScript>>> getRobotSpeechs(@Query("uid") String curUid);

    // 注册设备
    @FormUrlEncoded
    @POST("/device/token")
    Observable<ApiResponse<String>> registerDeviceToken(@Field("token") String token);

    /**
     * A GET with no arguments, so nothing is sent in the query or body.
     */
    @GET("/tencent/tlssig")
    Observable<ApiResponse<TimTokenModel>> getTimToken();

    // 浏览广告
    @GET("/task/watchad")
    Observable<ApiResponse<AdConfig>> getWatchAd();

    // 完成浏览广告
    @POST("/task/watchad")
    Observable<ApiResponse<AdConfig>> completeWatchAd();

    // 删除账号
    @POST("/account/delete")
    Observable<ApiResponse<String>> deleteAccount();

    // 获取聊天配置
    @GET("/chat/config")
    Observable<ApiResponse<ChatConfig>> getChatConfig();

    // 获取SDK配置
    @GET("/sdk/config")
    Observable<ApiResponse<SdkConfig>> getSdkConfig();

    /**
     * Form field names are sent exactly as written, including diplayname, so renaming one changes
     * what the server receives. Unlike bindAccount, this request also sends udid.
     */
    @FormUrlEncoded
    @POST("/account/authenticate")
    Observable<ApiResponse<LoginUser>> authenticateAccount(
            @Field("uid") String uid,
            @Field("access_token") String token,
            @Field("diplayname") String displayName,
            @Field("phonenumber") String phoneNumber,
            @Field("photourl") String photoUrl,
            @Field("email") String email,
            @Field("udid") String udid,
            @Field("platform") String platform
    );

    /**
     * 更新用户资料
     */
    @FormUrlEncoded
    @POST("/my/profile")
    Observable<ApiResponse<String>> updateProfile(@FieldMap Map<String, String> fields);

    /**
     * 提交激励推荐信息
     */
    @FormUrlEncoded
    @POST("/firebase/rewarded-referral")
    Observable<ApiResponse<String>> submitRewardedReferral(@Field("params") String params);

    /**
     * rewardType goes out as an int query parameter, and the reply is parsed into a RewardModel.
     */
    @GET("/reward")
    Observable<ApiResponse<RewardModel>> getReward(@Query("rewardType") int rewardType);

    /**
     * The first argument is sent under the field name account, so a phone number or an id string
     * both fit. The credentials travel in the POST form body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/account/login")
    Observable<ApiResponse<LoginUser>> login(@Field("account") String phoneOrId, @Field("password") String password, @Field("appId") String appId);

    /**
     * Sends the same field set as authenticateAccount minus udid, and the reply is a plain string
     * rather than a LoginUser.
     */
    @FormUrlEncoded
    @POST("/account/bind")
    Observable<ApiResponse<String>> bindAccount(
            @Field("uid") String uid,
            @Field("access_token") String token,
            @Field("diplayname") String displayName,
            @Field("phonenumber") String phoneNumber,
            @Field("photourl") String photoUrl,
            @Field("email") String email,
            @Field("platform") String platform
    );

    @GET("/my/maininfo")
    Observable<ApiResponse<MainInfoModel>> getMainInfo();

    /**
     * A third mapping of /my/balance; this one parses the data as Balance instead of UserAccount.
     */
    @GET("/my/balance")
    Observable<ApiResponse<Balance>> getBalance();

    /**
     * Returns a Call rather than an Observable, so the caller decides whether it runs
     * synchronously.
     */
    @GET("/aliyun/sts")
    Call<ApiResponse<AliyunSTSResponse>> getAliyunSts();

    /**
     * The ks query is filled from k, and a null k makes Retrofit leave the parameter out.
     */
    @GET("/advertising")
    Observable<ApiResponse<ListItemData<BannerModel>>> getBanners(@Query("ks") String k);

    /**
     * Paged with p and pagesize like the other list endpoints, returning call history as
     * ListItemData.
     */
    @GET("/my/calls")
    Call<ApiResponse<ListItemData<VideoHistoryInfo>>> fetchVideoHistory(@Query("p") int p, @Query("pagesize") int pagesize);

}
