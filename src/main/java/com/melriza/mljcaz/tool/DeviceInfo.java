package com.melriza.mljcaz.tool;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {
    /** Brand and model of the device, e.g. "HUAWEI P40". */
    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
