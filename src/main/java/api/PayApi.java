/*
 * Declares Retrofit endpoints for payments: order preparation and status queries, store receipt
 * verification, and country, channel and product lookups. Recharge and coin history lists are
 * paged with p and pagesize and return Calls. The rest return Observables, and some responses are
 * bare ArrayLists rather than ListItemData pages. Every argument maps to a named query parameter
 * or form field, so renaming a field changes what the server receives.
 */
package api;

import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.billing.ChannelCountryItem;
import com.poly.lite.data.model.billing.CreateOrderModel;
import com.poly.lite.data.model.billing.OrderStatusModel;
import com.poly.lite.data.model.billing.history.CoinsOutItem;
import com.poly.lite.data.model.billing.history.RechargeItem;
import com.poly.lite.data.model.billing.iab.IabSku;
import com.poly.lite.data.model.billing.pre.PayChannelItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Api for payment
 */
public interface PayApi {
    /**
     * @param trade_sn 订单编号
     */
    @GET("/pay2/queryorder")
    Observable<ApiResponse<ArrayList<OrderStatusModel>>> queryOrder(@Query("trade_sn") String trade_sn);

    /**
     * Sends the store purchase details as form fields. The platform argument goes out under the
     * field name type, and originalJson is passed as a plain string field.
     */
    @FormUrlEncoded
    @POST("/pay2/iap/receipt/verify/googleplay")
    Observable<ApiResponse<String>> verifyGooglePlayReceipt(@Field("type") String platform, @Field("sku") String sku,
                                                         @Field("purchaseToken") String purchaseToken, @Field("originalJson") String originalJson);

    /**
     * Returns the countries wrapped in ListItemData, unlike getProducts, which returns a bare
     * ArrayList.
     */
    @GET("/pay2/countrys")
    Observable<ApiResponse<ListItemData<ChannelCountryItem>>> getCountries();

    /**
     * 获取支付渠道
     *
     * @param pid         商品ID
     * @param countryCode 国家代码
     */
    @GET("/pay2/channel")
    Observable<ApiResponse<ListItemData<PayChannelItem>>> getPayChannels(@Query("pid") String pid, @Query("countryCode") String countryCode,
                                                                      @Query("spm") String spm);

    /**
     * 获取商品列表
     *
     * @param countryCode 国家代码
     */
    @GET("/pay2/products")
    Observable<ApiResponse<ArrayList<IabSku>>> getProducts(@Query("countryCode") String countryCode);

    /**
     * 充值列表
     */
    @GET("/pay/orders")
    Call<ApiResponse<ListItemData<RechargeItem>>> getRechargeOrders(@Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * Every entry in options becomes its own query parameter, so the caller's key set decides the
     * request. Retrofit rejects a map holding a null key or value.
     */
    @GET("/pay2/prepare")
    Observable<ApiResponse<CreateOrderModel>> prepareOrder(@QueryMap Map<String, String> options);

    /**
     * 代币记录
     */
    @GET("/my/records")
    Call<ApiResponse<ListItemData<CoinsOutItem>>> getCoinRecords(@Query("p") int p, @Query("pagesize") int pagesize,
                                                                 @Query("t") int t);
}
