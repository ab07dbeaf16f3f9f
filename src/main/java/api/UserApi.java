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

import io.reactivex.rxjava3.core.ua5a4_2;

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
     * Paths begin with "/", so Retrofit resolves them from the host root of the base URL and drops
     * any path segment in it. Returns the whole list, with no paging parameters.
     */
    @GET("/robot/medias")
    ua5a4_2<ApiResponse<ArrayList<FakeVideoCall>>> getRobotMedias();

    /**
     * Same "/my/balance" endpoint as getUserAccount and getBalance, but as a Call the caller must
     * execute or enqueue itself. All three mappings must still parse the same response.
     */
    @GET("/my/balance")
    Call<ApiResponse<UserAccount>> getUserAccountCall();

    @FormUrlEncoded
    @POST("/my/oncams")
    ua5a4_2<ApiResponse<Balance>> notifyOnCam(@Field("uid") String uid);

    /**
     * @param taskid 任务ID
     */
    @FormUrlEncoded
    @POST("/task/do")
    ua5a4_2<ApiResponse<String>> doTask(@Field("taskid") String taskid);

    /**
     * @param curSwitch 免打扰开关
     */
    @FormUrlEncoded
    @POST("/donotdisturb")
    ua5a4_2<ApiResponse<String>> setDoNotDisturb(@Field("switch") String curSwitch);

    /**
     * get user account info
     *
     * @return ApiResponse<UserAccount>
     */
    @GET("/my/balance")
    ua5a4_2<ApiResponse<UserAccount>> getUserAccount();

    /**
     * Same endpoint as getUserProfileCall. Keep the path and query key in step between the two.
     */
    @GET("/my/profile")
    ua5a4_2<ApiResponse<LoginUser>> getUserProfile(@Query("uid") String uid);

    /**
     * Call variant of getUserProfile for callers that need a blocking or enqueued request.
     */
    @GET("/my/profile")
    Call<ApiResponse<LoginUser>> getUserProfileCall(@Query("uid") String uid);

    // 心跳
    @POST("/account/heartbeat")
    ua5a4_2<ApiResponse<String>> sendHeartbeat();

    /**
     * @param curUid 查询uid
     */
    @GET("/robot/aiam/speechs")
    ua5a4_2<ApiResponse<ListItemData<FakeScript>>> getRobotSpeechs(@Query("uid") String curUid);

    // 注册设备
    @FormUrlEncoded
    @POST("/device/token")
    ua5a4_2<ApiResponse<String>> registerDeviceToken(@Field("token") String token);

    /**
     * Takes no arguments, so the session alone decides which token comes back.
     */
    @GET("/tencent/tlssig")
    ua5a4_2<ApiResponse<TimTokenModel>> getTimToken();

    // 浏览广告
    @GET("/task/watchad")
    ua5a4_2<ApiResponse<AdConfig>> getWatchAd();

    // 完成浏览广告
    @POST("/task/watchad")
    ua5a4_2<ApiResponse<AdConfig>> completeWatchAd();

    // 删除账号
    @POST("/account/delete")
    ua5a4_2<ApiResponse<String>> deleteAccount();

    // 获取聊天配置
    @GET("/chat/config")
    ua5a4_2<ApiResponse<ChatConfig>> getChatConfig();

    // 获取SDK配置
    @GET("/sdk/config")
    ua5a4_2<ApiResponse<SdkConfig>> getSdkConfig();

    /**
     * Form keys go out exactly as written here. Changing a key string changes what the server
     * receives. bindAccount uses the same keys except udid.
     */
    @FormUrlEncoded
    @POST("/account/authenticate")
    ua5a4_2<ApiResponse<LoginUser>> authenticateAccount(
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
    ua5a4_2<ApiResponse<String>> updateProfile(@FieldMap Map<String, String> fields);

    /**
     * 提交激励推荐信息
     */
    @FormUrlEncoded
    @POST("/firebase/rewarded-referral")
    ua5a4_2<ApiResponse<String>> submitRewardedReferral(@Field("params") String params);

    /**
     * The int is sent as its decimal text in the "rewardType" query value.
     */
    @GET("/reward")
    ua5a4_2<ApiResponse<RewardModel>> getReward(@Query("rewardType") int rewardType);

    /**
     * Credentials travel in the form body, not the URL query.
     */
    @FormUrlEncoded
    @POST("/account/login")
    ua5a4_2<ApiResponse<LoginUser>> login(@Field("account") String phoneOrId, @Field("password") String password, @Field("appId") String appId);

    /**
     * Same field set as authenticateAccount without udid, and it returns only a String.
     */
    @FormUrlEncoded
    @POST("/account/bind")
    ua5a4_2<ApiResponse<String>> bindAccount(
            @Field("uid") String uid,
            @Field("access_token") String token,
            @Field("diplayname") String displayName,
            @Field("phonenumber") String phoneNumber,
            @Field("photourl") String photoUrl,
            @Field("email") String email,
            @Field("platform") String platform
    );

    @GET("/my/maininfo")
    ua5a4_2<ApiResponse<MainInfoModel>> getMainInfo();

    /**
     * Third mapping of "/my/balance", here parsed as Balance instead of UserAccount.
     */
    @GET("/my/balance")
    ua5a4_2<ApiResponse<Balance>> getBalance();

    /**
     * Returns a Call, so nothing is sent until the caller executes it.
     */
    @GET("/aliyun/sts")
    Call<ApiResponse<AliyunSTSResponse>> getAliyunSts();

    /**
     * The argument goes out under the query key "ks".
     */
    @GET("/advertising")
    ua5a4_2<ApiResponse<ListItemData<BannerModel>>> getBanners(@Query("ks") String k);

    /**
     * Paged by "p" and "pagesize". Both ints are always sent, even when zero.
     */
    @GET("/my/calls")
    Call<ApiResponse<ListItemData<VideoHistoryInfo>>> listVideoCalls(@Query("p") int p, @Query("pagesize") int pagesize);

}
