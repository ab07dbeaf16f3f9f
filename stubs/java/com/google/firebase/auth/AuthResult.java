package com.google.firebase.auth;

/** Stand-in of Firebase Auth (not served; README, "Stand-ins"): sign-in is not rebuilt, so nobody is ever signed in. */
public interface AuthResult {
}
