/*
 * Entry activity for incoming deep links. A logged-out user is sent to SplashActivity with the
 * original link attached, while a logged-in user has the link routed through the generated
 * delegate and registry.
 */
package com.poly.lite.module.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.module.home.SplashActivity;

import strings.StringDecryptor;

import app.deeplink.AppDeepLinkDelegate;
import app.deeplink.AppDeepLinkModule;
import app.deeplink.DeepLinkRegistry;

@DeepLinkHandler(AppDeepLinkModule.class)
public final class DeepLinkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 如果没有登录，重定向到启动页
        if (!UserCenter.Companion.isLoggedIn()) {
            Intent intent = new Intent(this, SplashActivity.class);

            intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[] {}));
            // Copies the incoming link's URI onto the splash intent.
            intent.setData(getIntent().getData());

            startActivity(intent);
        } else {
            new AppDeepLinkDelegate(new DeepLinkRegistry()).dispatchFrom(this);
        }

        // Called on both branches, so this activity closes right after handing the link off.
        finish();
    }
}
