package com.google.firebase.auth;

/** Stand-in of Firebase Auth (not served; README, "Stand-ins"): sign-in is not rebuilt, so nobody is ever signed in. */
public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
