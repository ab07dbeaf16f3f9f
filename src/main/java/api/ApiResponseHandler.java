/*
 * Sorts a server response by its numeric code and runs the side effect each non-OK code needs. It
 * returns whether the response was consumed here, so callers read data only on false.
 */
package api;

import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.ApiResponse;
import com.poly.lite.module.user.login.LoginActivity;
import com.poly.lite.module.user.login.LoginFragment;

import logging.Logger;

import app.session.AppSession;

public class ApiResponseHandler {
    /**
     * @return false if the response code is 200, true if it was handled here
     */
    public static boolean handleResponse(ApiResponse apiResponse) {
        if (apiResponse == null) {
            throw new NullPointerException("apiResponse must not be null");
        }

        int code = apiResponse.getCode();
        // Code 102 carries the new session key in the message field, so msg is stored rather than
        // logged.
        if (code == 102) { // new session key
            UserCenter.getInstance().setSessionKey(apiResponse.getMsg());
            return true ;
        }else if (code == 101) { // session expired
            // Logs out first, then opens the login screen from the app context, tagged with this
            // class's source string.
            UserCenter.getInstance().logout();
            LoginActivity.launch(AppSession.getAppContext(), null,
                    LoginFragment.buildArguments("ApiResponseCodeHandler"));
            return true ;
        }
        if (code == 200) { // Request ok
            return false;
        }

        // Any other code, for example 500, is logged with its message and reported as handled.
        Logger.error("ApiResponseHandler", apiResponse.getMsg());
        return true;
    }
}
