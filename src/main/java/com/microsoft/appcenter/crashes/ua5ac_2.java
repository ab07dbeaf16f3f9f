package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.utils.ShutdownHelper;

/**
 * Collecting crashes exception handler.
 */
class ua5ac_2 implements Thread.UncaughtExceptionHandler {
    
    /**
     * Original exception handler.
     */
    private Thread.UncaughtExceptionHandler ꖬ;
    
    /**
     * Disabled handler.
     */
    private boolean ꖤ = false;
    
    /**
     * @param t thread caught the exception.
     * @param e exception.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // Save crash.
        Crashes.getInstance().saveUncaughtException(t, e);
        
        // Delegate to the previous handler, or exit.
        if (ꖬ != null) {
            ꖬ.uncaughtException(t, e);
        } else {
            ShutdownHelper.shutdown(10);
        }
    }
    
    /**
     * Install this handler into global exception handler.
     */
    void ꖤ() {
        ꖬ = ꖤ ? null : Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    /**
     * Uninstall this exception handler.
     */
    void ꖬ() {
        Thread.setDefaultUncaughtExceptionHandler(ꖬ);
    }
}
