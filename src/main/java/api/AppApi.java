/*
 * Declares Retrofit endpoints for the followed-anchor list, update checks, gift spending and
 * message replies. The paged list returns a Call and the rest return Observables. The form-encoded
 * posts send their arguments as named fields.
 */
package api;

import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.data.model.other.UpdateInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    /**
     * Paging uses the same p and pagesize query pair as the other list endpoints. The returned
     * Call must be executed or enqueued by the caller.
     */
    @GET("/my/follows")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getFollows(@Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * 检查更新
     *
     * @param packagename 包名
     * @param debug       是否是调试
     */
    @GET("/latest")
    Observable<ApiResponse<UpdateInfo>> getUpgradeInfo(@Query("package") String packagename, @Query("debug") int debug);

    /**
     * @param giftId 礼物编号
     * @param toUid  接收者ID
     */
    @FormUrlEncoded
    @POST("/my/gift/consume")
    Observable<ApiResponse<String>> consumeGift(@Field("channel") String channel, @Field("giftid") String giftId,
                                             @Field("to_uid") String toUid);

    /**
     * 回复消息
     *
     * @param replyId 回复ID
     */
    @FormUrlEncoded
    @POST("/my/msgs")
    Observable<ApiResponse<String>> replyMessage(@Field("replyid") String replyId);
}
