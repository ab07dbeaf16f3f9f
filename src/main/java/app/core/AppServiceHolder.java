/*
 * Static access point for one process-wide AppService, returned exactly as stored.
 */
package app.core;

import app.service.AppService;

public final class AppServiceHolder {
    private static AppService appService;

    public static AppService getAppService() {
        return appService;
    }

}
