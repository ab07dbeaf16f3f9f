package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.data.model.billing.OrderStatusModel
import io.reactivex.rxjava3.core.ua5a4_2
import java.util.ArrayList
import wa.ua58d_2
import za.ua597_2

internal object ApiProvider33 :
    ua597_2<ApiResponse<ArrayList<OrderStatusModel>>, ua58d_2<ApiResponse<UserAccount>>> {
    override fun apply(t: ApiResponse<ArrayList<OrderStatusModel>>): ua58d_2<ApiResponse<UserAccount>> {
        // Only the first order decides: status 1 fetches the account, while null data or any other
        // status fails the chain.
        return if (t.data?.get(0)?.status == 1) {
            ApiProvider.instance.accountApi.fetchUserAccount()
        } else {
            ua5a4_2.error(Exception("query order error"))
        }
    }

}
