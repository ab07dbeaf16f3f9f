package api;

import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.anchor.AnchorDetail;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.data.model.anchor.MediaInfo;
import com.poly.lite.data.model.chat.UnitPrice;
import com.poly.lite.data.model.faceu.UserClickLikeResponse;
import com.poly.lite.data.model.match.MatchAnchorItem;
import com.poly.lite.data.model.nearby.NearbyResponse;
import com.poly.lite.data.model.user.User;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api for anchors
 */
public interface AnchorApi {
    /**
     * @param countryCode 国家代码
     */
    @GET("/anchors")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getAnchorList(@Query("l") String countryCode, @Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * Sends no parameters at all, unlike the paged "/anchors" call.
     */
    @GET("/anchors/nearby")
    Observable<ApiResponse<NearbyResponse>> getNearbyAnchors();

    /**
     * anchor info
     *
     * @param uid anchor id in string format
     * @return ApiResponse<AnchorInfo>
     */
    @GET("/users/{uid}")
    Observable<ApiResponse<AnchorInfo>> getAnchorInfo(@Path("uid") String uid);

    /**
     * anchor details
     *
     * @param uid anchor id in string format
     * @return ApiResponse<AnchorDetail>
     */
    @GET("/users/{uid}")
    Call<ApiResponse<AnchorDetail>> getAnchorDetail(@Path("uid") String uid);

    /**
     * follow the anchor
     *
     * @param uid anchor id
     * @return ApiResponse<String>
     */
    @POST("/user/{uid}/follow")
    Observable<ApiResponse<String>> follow(@Path("uid") String uid);

    /**
     * whether the user follows the anchor: data "1" or "0"
     *
     * @param uid anchor id
     */
    @GET("/user/{uid}/follow")
    Observable<ApiResponse<String>> queryFollowStatus(@Path("uid") String uid);

    /**
     * unfollow the anchor
     *
     * @param uid anchor id
     * @return ApiResponse<String>
     */
    @POST("/user/{uid}/unfollow")
    Observable<ApiResponse<String>> unfollow(@Path("uid") String uid);

    /**
     * @param uid anchor id in string format
     * @param p   page
     */
    @GET("/user/{uid}/albums")
    Call<ApiResponse<ListItemData<MediaInfo>>> getAlbums(@Path("uid") String uid, @Query("type") String type, @Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * @param uid anchor id in string format
     * @param p   page
     */
    @GET("/user/{uid}/albums")
    Observable<ApiResponse<ListItemData<MediaInfo>>> fetchAlbums(@Path("uid") String uid, @Query("type") String type, @Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * Reporting the anchor
     *
     * @param uid anchor id
     */
    @FormUrlEncoded
    @POST("/user/{uid}/report")
    Observable<ApiResponse<String>> reportUser(@Path("uid") String uid,
                                            @Field("reasonid") int reason,
                                            @Field("reason") String content);

    /**
     * Unlike the other list calls, it has no paging parameters, so one response holds the whole
     * list.
     */
    @GET("/my/blacklists")
    Call<ApiResponse<ListItemData<User>>> getBlacklist();

    /**
     * 获取在线主播
     */
    @GET("/anchors/oncam")
    Observable<ApiResponse<ListItemData<MatchAnchorItem>>> getOnCamAnchors(@Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * Every id must be packed into this one "uids" value by the caller. The singular parameter
     * name does not limit it to one id.
     */
    @GET("/users/multiple")
    Observable<ApiResponse<ArrayList<User>>> getUsersByIds(@Query("uids") String uid);

    @POST("/user/{uid}/like")
    Observable<ApiResponse<UserClickLikeResponse>> likeUser(@Path("uid") String uid);

    /**
     * Both sides like each other on the face match; the face ring that follows calls from the app.
     */
    @POST("/user/{uid}/mutuallike")
    Observable<ApiResponse<String>> reportMutualLike(@Path("uid") String uid);

    /**
     * @param q        关键词
     * @param p        page
     * @param pageSize 每页条目数
     */
    @GET("/search")
    Call<ApiResponse<ListItemData<AnchorInfo>>> searchAnchors(@Query("q") String q, @Query("p") int p, @Query("pagesize") int pageSize);

    /**
     * Returns a single AnchorInfo, not a list, and takes no parameters.
     */
    @GET("/chat/video/autocall")
    Observable<ApiResponse<AnchorInfo>> getAutoCallAnchor();

    // 添加到黑名单
    @POST("/user/{uid}/blacklist")
    Observable<ApiResponse<String>> addToBlacklist(@Path("uid") String uid);

    //取消黑名单
    @POST("/user/{uid}/unblacklist")
    Observable<ApiResponse<String>> unBlockUser(@Path("uid") String uid);

    /**
     * 获取价格
     */
    @GET("/anchors/price")
    Observable<ApiResponse<ListItemData<UnitPrice>>> getUnitPrices();

    //取消主播置顶
    @POST("/user/{uid}/untop")
    Observable<ApiResponse<String>> unpinUser(@Path("uid") String uid);
}
