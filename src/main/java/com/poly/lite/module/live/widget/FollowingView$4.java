/*
 * Success consumer for the follow-state query. It only passes the response to ApiResponseHandler
 * and discards the result, leaving the view's following flag unchanged.
 */
package com.poly.lite.module.live.widget;

import com.poly.lite.data.ApiResponse;

import api.ApiResponseHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$4<T> implements Consumer {
    public static final FollowingView$4 instance = new FollowingView$4<>();

    public final void checkResponse(ApiResponse<String> response) {
        ApiResponseHandler.handleResponse(response);
    }

    @Override
    public void accept(Object obj) {
        checkResponse((ApiResponse) obj);
    }
}
