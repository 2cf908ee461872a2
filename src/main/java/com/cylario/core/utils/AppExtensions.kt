/*
 * Reads app and device details from a Context: the version code and name from the package manager,
 * a label for the current mobile network type, and the default display size in pixels. Each value
 * is read again on every call or property access and none is cached.
 */
package com.cylario.core.utils

import android.content.Context
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Returns 0 when the package lookup throws, so a failed lookup looks the same as a real version
 * code of 0.
 */
inline fun Context.getVersionCode(): Int {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }
}

inline val Context.versionName: String
    get() {
        return try {
            // Any lookup exception gives an empty string instead.
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

inline val Context.networkType: String
    get() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Maps the radio constant to a label, and several constants share one: EVDO_0, EVDO_A and
        // EVDO_B all give "3G". Any constant not listed, including ones newer than this list,
        // falls through to "4G+".
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
            TelephonyManager.NETWORK_TYPE_CDMA -> "2G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_EDGE -> "EDGE"
            TelephonyManager.NETWORK_TYPE_EHRPD -> "H+ (3G++)"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> "3G"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> "3G"
            TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
            TelephonyManager.NETWORK_TYPE_GPRS -> "GPRS"
            TelephonyManager.NETWORK_TYPE_HSDPA -> "H (3G+)"
            TelephonyManager.NETWORK_TYPE_HSPA -> "H (3G+)"
            TelephonyManager.NETWORK_TYPE_HSPAP -> "H+ (3G++)"
            TelephonyManager.NETWORK_TYPE_HSUPA -> "H (3G+)"
            TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
            TelephonyManager.NETWORK_TYPE_GSM -> "GSM"
            TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "H+ (3G++)"
            TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "Unknown network"
            else -> "4G+"
        }
    }

inline val Context.screenResolution: String
    get() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        // Width comes first, e.g. "1080 x 1920".
        return "${metrics.widthPixels} x ${metrics.heightPixels}"
    }
