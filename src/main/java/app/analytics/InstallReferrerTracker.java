/*
 * Connects to the Play Install Referrer service and, when setup reports OK, reads the referrer
 * string and stores it in the default preferences through PreferenceStore. The work runs in the
 * listener callbacks, so fetchInstallReferrer returns as soon as the connection has been started.
 */
package app.analytics;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import android.os.RemoteException;

import com.poly.lite.helper.PreferenceHelperKt;

import strings.StringDecryptor;

import logging.Logger;

import app.upgrade.PreferenceStore;

public final class InstallReferrerTracker {
    public static final InstallReferrerTracker INSTANCE = new InstallReferrerTracker();

    private InstallReferrerTracker() {
    }

    public final void fetchInstallReferrer(Context context) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        // The listener captures the client so the setup callback can read the referrer and close
        // the connection.
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerServiceDisconnected() {
                Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Logger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseCode);
                // 0 is InstallReferrerResponse.OK
                if (responseCode == 0) {
                    try {
                        // If the service call throws RemoteException, the catch only prints the
                        // stack trace and nothing is stored.
                        String installReferrer = client.getInstallReferrer().getInstallReferrer();
                        PreferenceStore.INSTANCE.putString(PreferenceHelperKt.getDefaultPrefs(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), installReferrer);
                        client.endConnection();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
