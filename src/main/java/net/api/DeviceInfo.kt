package net.api

import com.blankj.utilcode.util.DeviceUtils

/** The device's id that visitor login sends as its udid: UtilCode's unique device id, kept for the install. */
object DeviceInfo {
    @JvmStatic
    fun getUdid(): String = DeviceUtils.getUniqueDeviceId()
}
