package app.list

import com.poly.lite.data.ApiResponse

/** A paged list: loads the page after the ones shown and is told how that load ended. */
interface ListLoader {
    fun loadNextPage(): ApiResponse<*>?

    fun onMoreLoaded(apiResponse: ApiResponse<*>)

    fun onNoMoreData(apiResponse: ApiResponse<*>?)

    fun onError(apiResponse: ApiResponse<*>)

    fun onLoadMoreFinished(apiResponse: ApiResponse<*>)
}
