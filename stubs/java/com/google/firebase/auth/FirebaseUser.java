package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/** Stand-in of Firebase Auth (not served; README, "Stand-ins"): sign-in is not rebuilt, so nobody is ever signed in. */
public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
