package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.account.UserAccount
import io.reactivex.rxjava3.core.ua5a4_2
import wa.ua58d_2
import za.ua597_2

internal object ApiProvider29 :
    ua597_2<ApiResponse<String>, ua58d_2<ApiResponse<UserAccount>>> {
    override fun apply(t: ApiResponse<String>): ua58d_2<ApiResponse<UserAccount>> {
        // Only a non-error response goes on to fetch the account; otherwise the chain fails with
        // this message.
        return if (!t.isError) {
            ApiProvider.instance.accountApi.fetchUserAccount()
        } else {
            ua5a4_2.error(Exception("iabVerify error"))
        }
    }

}
