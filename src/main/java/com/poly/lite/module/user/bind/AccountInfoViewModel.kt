/*
 * Links a Google or Facebook account to the app's user. It signs into Firebase with the provider's
 * credential, forces a fresh Firebase ID token, and sends both to the backend. Both provider paths
 * end in bindWithSocial, which runs on the IO dispatcher, loads the profile, logs it into
 * UserCenter on the main thread and publishes it through liveUser. Failures along the way become
 * text on liveMessage. Google sign-in needs launchGoogleSignIn followed by
 * handleGoogleSignInResult; Facebook sign-in starts from requestFacebookLogin and reports to the
 * callback registered in init.
 */
package com.poly.lite.module.user.bind

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anim.ResourceUtils
import logging.Logger
import app.session.AppSession
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.user.LoginUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountInfoViewModel : ViewModel() {
    private val googleSignInClient: GoogleSignInClient
    private val firebaseAuth: FirebaseAuth
    /**
     * The same manager is registered with the callback in init and passed to
     * logInWithReadPermissions, which ties Facebook results to that callback.
     */
    private val callbackManager: CallbackManager

    /**
     * Holds user-facing error text: usually a string resource, sometimes a raw exception message
     * from Firebase or the backend; postValue lets any thread set it.
     */
    private val message = MutableLiveData<String>()
    val liveMessage: LiveData<String> = message

    /**
     * Set only after the backend bind succeeded and the profile was loaded and logged in.
     */
    private val user = MutableLiveData<LoginUser>()
    val liveUser: LiveData<LoginUser> = user

    init {
        // requestIdToken makes Google return an ID token for this web client id, which
        // GoogleAuthProvider.getCredential needs later.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(ResourceUtils.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(AppSession.getAppContext(), gso)

        firebaseAuth = FirebaseAuth.getInstance()

        callbackManager = CallbackManager.Factory.create()
        // Clears any current Facebook session so a new login does not reuse an old access token.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Logger.d(TAG, "facebook:onSuccess:$loginResult")
                // A successful Facebook login continues straight into the Firebase exchange.
                signInWithFacebook(loginResult)
            }

            override fun onCancel() {
                Logger.d(TAG, "facebook:onCancel")
                message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_cancel))
            }

            override fun onError(facebookException: FacebookException) {
                Logger.d(TAG, "facebook:onError", facebookException)
                message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
            }
        })
    }

    fun signInWithFacebook(loginResult: LoginResult) {
        val credential: AuthCredential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)
        // The listener runs only after Firebase finishes, so the bind never starts before sign-in
        // is settled.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task: Task<AuthResult> ->
            val currentUser = firebaseAuth.currentUser
            // Both a successful task and a non-null current user are required before a token is
            // fetched.
            if (task.isSuccessful && currentUser != null) {
                // Passing true forces a token refresh from the server instead of returning a
                // cached token.
                currentUser.getIdToken(true).addOnCompleteListener { tokenResultTask: Task<GetTokenResult> ->
                    if (tokenResultTask.isSuccessful) {
                        // For photo URL P and access token T, the avatar becomes
                        // "P?height=500&access_token=T".
                        val avatar =
                            String.format("%s?height=500&access_token=%s", currentUser.photoUrl.toString(),
                                loginResult.accessToken.token)
                        bindWithSocial(
                            currentUser.uid,
                            tokenResultTask.result?.token,
                            currentUser.displayName,
                            currentUser.phoneNumber,
                            avatar,
                            currentUser.email,
                            "facebook")
                    } else {
                        message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
                    }
                }
            } else {
                // Prefers Firebase's own error message and falls back to the generic string.
                message.postValue(task.exception?.message
                    ?: ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
            }
        }
    }

    /**
     * The launcher's result callback is expected to pass its ActivityResult to
     * handleGoogleSignInResult.
     */
    fun launchGoogleSignIn(googleLauncher: ActivityResultLauncher<Intent>) {
        val signInIntent = googleSignInClient.signInIntent
        googleLauncher.launch(signInIntent)
    }

    fun handleGoogleSignInResult(result: ActivityResult?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result?.data)
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch below
            // turns that into a message.
            val account = task.getResult(ApiException::class.java)
            // The second argument is the access token; only the ID token is used here.
            val credential: AuthCredential = GoogleAuthProvider.getCredential(account.idToken, null)
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener { signInTask: Task<AuthResult> ->
                    val currentUser = firebaseAuth.currentUser
                    if (signInTask.isSuccessful && currentUser != null) {
                        currentUser.getIdToken(true).addOnCompleteListener { tokenResultTask: Task<GetTokenResult> ->
                            if (tokenResultTask.isSuccessful) {
                                bindWithSocial(
                                    currentUser.uid,
                                    tokenResultTask.result?.token,
                                    currentUser.displayName,
                                    currentUser.phoneNumber,
                                    currentUser.photoUrl.toString(),
                                    currentUser.email,
                                    "google")
                            } else {
                                // Google failures reuse the same error string as the Facebook
                                // path.
                                message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
                            }
                        }
                    } else {
                        message.postValue(signInTask.exception?.message
                            ?: ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
                    }
                }
        } catch (e: ApiException) {
            message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
        }
    }

    fun requestFacebookLogin(fragment: Fragment) {
        // Asks Facebook for email, public profile and friends read permissions.
        LoginManager.getInstance().logInWithReadPermissions(fragment,
            callbackManager,
            listOf("email", "public_profile", "user_friends"))
    }

    /**
     * Each nullable argument becomes an empty string before the API call. platform is the literal
     * tag "facebook" or "google".
     */
    private fun bindWithSocial(
        userId: String?,
        token: String?,
        displayName: String?,
        phoneNumber: String?,
        avatar: String?,
        email: String?,
        platform: String,
    ) {
        // Network work runs on IO; results leave this coroutine only through postValue or the
        // main-thread block.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val api = ApiProvider
                // A false result ends the flow with the generic error and no profile request.
                val success = api.bindWithSocial(
                    userId ?: "",
                    token ?: "",
                    displayName ?: "",
                    phoneNumber ?: "",
                    avatar ?: "",
                    email ?: "",
                    platform)
                if (!success) {
                    message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
                    return@launch
                }
                // The profile is read by UserCenter.getUserId(), not by the social uid passed in.
                val profile = api.getProfile(UserCenter.getUserId())
                // A null profile is treated as a failed bind, even though the backend bind already
                // returned true.
                if (profile == null) {
                    message.postValue(ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
                    return@launch
                }
                // UserCenter login is switched to the main thread. The user is posted only after
                // it returns, so observers see a logged-in state.
                withContext(Dispatchers.Main) {
                    UserCenter.getInstance().login(profile)
                }
                user.postValue(profile)
            } catch (e: Exception) {
                // Any exception from either API call is reported with its own message when it has
                // one.
                message.postValue(e.message ?: ResourceUtils.getString(R.string.login_error_fb_sign_in_error))
            }
        }
    }

    companion object {
        /**
         * Tag used by every Logger call in this class.
         */
        private const val TAG = "LoginViewModel"
    }
}
