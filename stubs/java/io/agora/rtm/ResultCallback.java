package io.agora.rtm;

/** Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"): carried by stubs/server. */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
