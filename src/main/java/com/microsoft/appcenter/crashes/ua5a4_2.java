/*
 * Runnable whose run method does nothing, usable wherever a task is required.
 */
package com.microsoft.appcenter.crashes;

/**
 * No-op runnable.
 */
class ua5a4_2 implements Runnable {

    @Override
    public void run() {
    }
}
