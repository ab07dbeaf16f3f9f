/*
 * Declares Retrofit endpoints for video calls: creating one for a uid, then starting, joining,
 * syncing, leaving, ending, cancelling or refusing it by channel. It also covers an RTM token
 * fetch and accepting or hanging up robot calls by robotid. Every endpoint except the token GET
 * posts form-encoded fields.
 */
package api;

import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.model.call.CreateVideoCallModel;
import com.poly.lite.data.model.call.EndVideoCallModel;
import com.poly.lite.data.model.call.RtmTokenModel;
import com.poly.lite.data.model.call.SyncVideoCallModel;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Api for video call
 */
public interface VideoCallApi {

    /**
     * raise_type is sent as an int form field beside the callee uid, while the later call
     * endpoints take a channel instead.
     */
    @FormUrlEncoded
    @POST("/chat/video/call")
    Observable<ApiResponse<CreateVideoCallModel>> createVideoCall(@Field("uid") String uid, @Field("raise_type") int raiseType);

    @FormUrlEncoded
    @POST("/chat/video/start")
    Observable<ApiResponse<SyncVideoCallModel>> startVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/join")
    Observable<ApiResponse<String>> joinVideoCall(@Field("channel") String channel);

    /**
     * Shares SyncVideoCallModel with startVideoCall, so both replies are parsed the same way.
     */
    @FormUrlEncoded
    @POST("/chat/video/sync")
    Observable<ApiResponse<SyncVideoCallModel>> syncVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/leave")
    Observable<ApiResponse<String>> leaveVideoCall(@Field("channel") String channel);

    /**
     * The reason argument goes out under the field name type. Among leave, end, cancel and refuse,
     * only this one returns a model rather than a string.
     */
    @FormUrlEncoded
    @POST("/chat/video/end")
    Observable<ApiResponse<EndVideoCallModel>> endVideoCall(@Field("channel") String channel, @Field("type") int reason);

    @FormUrlEncoded
    @POST("/chat/video/cancel")
    Observable<ApiResponse<String>> cancelVideoCall(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("/chat/video/refuse")
    Observable<ApiResponse<String>> refuseVideoCall(@Field("channel") String channel);

    // 获取RTM token
    @GET("/agora/rtm/token")
    Observable<ApiResponse<RtmTokenModel>> getRtmToken();

    /**
     * @param robotId 机器人ID
     */
    @FormUrlEncoded
    @POST("/robot/vv/accept")
    Observable<ApiResponse<String>> acceptRobotCall(@Field("robotid") String robotId);

    /**
     * @param robotId 机器人ID
     */
    @FormUrlEncoded
    @POST("/robot/vv/hangup")
    Observable<ApiResponse<String>> hangupRobotCall(@Field("robotid") String robotId);
}
