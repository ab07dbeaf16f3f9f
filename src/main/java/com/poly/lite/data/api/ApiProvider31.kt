package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.nearby.NearbyResponse
import za.ua597_2

internal object ApiProvider31 :
    ua597_2<ApiResponse<NearbyResponse>, ApiResponse<NearbyResponse>> {
    /**
     * Edits the list inside the given response and returns that same response; a null list stays
     * null.
     */
    override fun apply(t: ApiResponse<NearbyResponse>): ApiResponse<NearbyResponse> {
        t.data.apply {
            // Lists shorter than 20 entries are emptied, longer ones cut to 20.
            if ((nearbyInfos?.size ?: 0) < 20) {
                nearbyInfos?.clear()
            } else {
                nearbyInfos = nearbyInfos.take(20)
            }
        }
        return t
    }

}
