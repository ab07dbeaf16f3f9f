/*
 * Signs a user in through one of four routes (Facebook, Google, username and password, or a
 * visitor device id) and reports the outcome to a login screen through two LiveData values. The
 * Facebook and Google routes first sign into Firebase Auth with the provider credential, then
 * force a fresh Firebase ID token and pass the uid, token and profile fields to the backend's
 * social login. Every backend route then runs the same steps in order: server login, store the
 * user in UserCenter, report the install referrer and fetch main info, store that, and only then
 * post the user. Any failure along the way posts a message to errorMessage instead.
 */
package com.poly.lite.module.user.login

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.config.MainInfoModel
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.helper.defaultPrefs
import net.api.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.anim.ResourceUtils

/**
 * Results only flow out through getErrorMessage and getUserLiveData, so a screen must observe both
 * to learn how an attempt ended.
 */
class LoginViewModel : ViewModel() {

    /**
     * Static helpers that take the view model explicitly and keep no state of their own; they run
     * inside Firebase task listeners.
     */
    companion object {
        /**
         * Reads the signed-in user from FirebaseAuth.currentUser rather than from the task result,
         * and needs both a successful task and a non-null user before asking for a token;
         * getIdToken(true) forces a refresh instead of reusing a cached token.
         */
        private fun handleFacebookLogin(
            loginViewModel: LoginViewModel,
            loginResult: LoginResult,
            task: Task<AuthResult?>
        ) {
            val user: FirebaseUser? = loginViewModel.firebaseAuth.currentUser
            if (task.isSuccessful && user != null) {
                user.getIdToken(true)
                    .addOnCompleteListener { tokenResultTask: Task<GetTokenResult?> ->
                        handleFacebookTokenResult(
                            user,
                            loginResult,
                            loginViewModel,
                            tokenResultTask
                        )
                    }
            } else {
                // Shows the Firebase exception text when there is one, and the generic network
                // error otherwise.
                loginViewModel.errorMessage.postValue(
                    task.exception?.message ?: ResourceUtils.getString(R.string.network_error)
                )
            }
        }

        private fun handleFacebookTokenResult(
            user: FirebaseUser,
            loginResult: LoginResult,
            loginViewModel: LoginViewModel,
            tokenResultTask: Task<GetTokenResult?>
        ) {
            // The avatar appends a size and the Facebook access token to the Firebase photo URL,
            // e.g. photo P and token T give "P?height=500&access_token=T"; a null photoUrl renders
            // as the text "null" inside the template.
            if (tokenResultTask.isSuccessful) {
                // Facebook profile picture at a larger size, authorized with the login token
                val avatar = String.format(
                    "%s?height=500&access_token=%s",
                    "${user.photoUrl}",
                    loginResult.accessToken.token
                )

                // The Firebase ID token, not the Facebook token, is what the backend receives; the
                // platform is tagged "facebook".
                loginViewModel.loginWithSocial(
                    user.uid,
                    tokenResultTask.result?.token,
                    user.displayName,
                    user.phoneNumber,
                    avatar,
                    user.email,
                    "facebook"
                )
            } else {
                // A failed token fetch always maps to the generic network error and drops the
                // task's exception text.
                loginViewModel.errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
            }
        }

        /**
         * Same gate as the Facebook path: task success plus a non-null current user, followed by a
         * forced token refresh.
         */
        private fun handleGoogleLogin(
            loginViewModel: LoginViewModel,
            task: Task<AuthResult?>
        ) {
            val user: FirebaseUser? = loginViewModel.firebaseAuth.currentUser
            if (task.isSuccessful && user != null) {
                user.getIdToken(true)
                    .addOnCompleteListener { task: Task<GetTokenResult?> ->
                        handleGoogleTokenResult(loginViewModel, user, task)
                    }
            } else {
                loginViewModel.errorMessage.postValue(
                    task.exception?.message ?: ResourceUtils.getString(R.string.network_error)
                )
            }
        }

        private fun handleGoogleTokenResult(
            loginViewModel: LoginViewModel,
            user: FirebaseUser,
            task: Task<GetTokenResult?>
        ) {
            if (task.isSuccessful) {
                // Unlike Facebook, the avatar here is the plain photo URL, so a null photoUrl
                // becomes the string "null".
                loginViewModel.loginWithSocial(
                    user.uid,
                    task.result?.token,
                    user.displayName,
                    user.phoneNumber,
                    "${user.photoUrl}",
                    user.email,
                    "google"
                )
            } else {
                loginViewModel.errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
            }
        }
    }

    private val errorMessage = MutableLiveData<String>()
    private val userLiveData = MutableLiveData<LoginUser>()
    /**
     * Assigned once in init, because building it needs the server client id read from resources.
     */
    private val googleSignInClient: GoogleSignInClient
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * Shared by the callback registered in init and by loginWithFacebook, which ties Facebook
     * login results to this view model.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        // Requesting an ID token is what makes account.idToken available later when the Firebase
        // Google credential is built.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(ResourceUtils.getString(R.string.google__server_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(AppSession.getAppContext(), gso)
        // Logs out any existing Facebook session before the callback is registered, so a login
        // attempt does not reuse a previous account.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                // A cancelled Facebook dialog shows a cancel message rather than the network
                // error.
                errorMessage.postValue(ResourceUtils.getString(R.string.login_cancel))
            }

            override fun onError(error: FacebookException) {
                Logger.e("LoginViewModel", "facebook:onError", error)
                errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
            }

            override fun onSuccess(result: LoginResult) {
                Logger.d("LoginViewModel", "facebook:onSuccess:$result")
                // Success hands the result on to Firebase sign-in; nothing reaches the backend
                // until Firebase accepts the credential.
                signInWithFacebook(result)
            }
        })
    }

    // Reports the stored install referrer before loading the main info
    private suspend fun fetchMainInfo(): MainInfoModel? {
        // Falls back to an empty referrer when none was stored; it is posted on every successful
        // login, before main info is fetched.
        val referrer = defaultPrefs.getString("install_referer", "") as String
        ApiProvider.postInstallReferrer(referrer)
        return ApiProvider.fetchMainInfo()
    }

    /**
     * Shared backend step for both social routes. Null profile fields are sent as empty strings,
     * while platform is passed on unchanged.
     */
    private fun loginWithSocial(
        uid: String?,
        token: String?,
        userName: String?,
        phone: String?,
        avatar: String?,
        email: String?,
        platform: String?
    ) {
        // Runs on Main and switches to IO only for the UserCenter writes; the ApiProvider calls
        // are made directly from this coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val loginUser = ApiProvider.loginWithSocial(
                    uid ?: "",
                    token ?: "",
                    userName ?: "",
                    phone ?: "",
                    avatar ?: "",
                    email ?: "",
                    platform
                )
                // A null server reply ends the attempt before anything is stored.
                if (loginUser == null) {
                    errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
                    return@launch
                }
                // The user is stored before main info is fetched, so if main info then fails the
                // user is already in UserCenter but no user is posted.
                withContext(Dispatchers.IO) {
                    UserCenter.getInstance().login(loginUser)
                }
                val mainInfoModel = fetchMainInfo()
                if (mainInfoModel == null) {
                    errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    UserCenter.getInstance().setMainInfo(mainInfoModel)
                }
                // Posted only after both the user and the main info are stored, so observers can
                // rely on UserCenter being filled.
                userLiveData.postValue(loginUser)
            } catch (e: Exception) {
                // Any exception from the requests or the stores becomes its message, or the
                // generic network error if it has none.
                errorMessage.postValue(e.message ?: ResourceUtils.getString(R.string.network_error))
            }
        }
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun getUserLiveData(): LiveData<LoginUser> {
        return userLiveData
    }

    /**
     * Results arrive through the callback registered in init, not through a return value.
     */
    fun loginWithFacebook(fragment: Fragment) {
        LoginManager.getInstance().logInWithReadPermissions(
            fragment,
            callbackManager,
            listOf("email", "public_profile", "user_friends")
        )
    }

    fun signInWithFacebook(loginResult: LoginResult) {
        // Exchanges the Facebook access token for a Firebase credential; the LoginResult is passed
        // along so its token can be reused for the avatar URL.
        val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener {
                handleFacebookLogin(this, loginResult, it)
            }
    }

    fun loginWithPwd(userName: String?, pwd: String?) {
        // Blank input returns silently without posting an error, so the screen gets no feedback
        // from this call.
        if (userName.isNullOrEmpty() || pwd.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The third argument is passed as a fixed string; the steps that follow match the
                // social route.
                val loginUser = ApiProvider.loginWithPwd(userName, pwd, "90")
                if (loginUser == null) {
                    errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    UserCenter.getInstance().login(loginUser)
                }
                val mainInfoModel = fetchMainInfo()
                if (mainInfoModel == null) {
                    errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    UserCenter.getInstance().setMainInfo(mainInfoModel)
                }
                userLiveData.postValue(loginUser)
            } catch (e: Exception) {
                errorMessage.postValue(e.message ?: ResourceUtils.getString(R.string.network_error))
            }
        }
    }

    fun launchGoogleSignIn(googleLauncher: ActivityResultLauncher<Intent>) {
        // The launcher's result must be handed to handleGoogleSignInResult to continue the
        // sign-in.
        googleLauncher.launch(googleSignInClient.signInIntent)
    }

    fun handleGoogleSignInResult(result: ActivityResult?) {
        // A null result passes null data, which lets the task below fail instead of throwing a
        // NullPointerException here.
        val task = GoogleSignIn.getSignedInAccountFromIntent(result?.data)
        try {
            // A failed or cancelled Google sign-in comes out of getResult as an ApiException,
            // which is caught below.
            val account = task.getResult(ApiException::class.java)
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener {
                    handleGoogleLogin(this, it)
                }
        } catch (e: ApiException) {
            // Every Google API failure, cancellation included, shows the generic network error.
            errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
        }
    }

    fun loginWithVisitor() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Waits three seconds before the request, and this delay counts toward the total
                // time of every visitor login.
                delay(3000)
                // Identifies the visitor by the device udid, with "udid" as the id type; the rest
                // mirrors the other routes.
                val loginUser = ApiProvider.loginWithVisitor(DeviceInfo.getUdid(), "udid")
                if (loginUser == null) {
                    errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    UserCenter.getInstance().login(loginUser)
                }
                val mainInfoModel = fetchMainInfo()
                if (mainInfoModel == null) {
                    errorMessage.postValue(ResourceUtils.getString(R.string.network_error))
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    UserCenter.getInstance().setMainInfo(mainInfoModel)
                }
                userLiveData.postValue(loginUser)
            } catch (e: Exception) {
                errorMessage.postValue(e.message ?: ResourceUtils.getString(R.string.network_error))
            }
        }
    }
}
