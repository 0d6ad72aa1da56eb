/*
 * Top-level helpers that Java calls through one class named AppUtils. They sort a MIME type or
 * extension into small integer codes, read sizes of the data partition through StatFs, find the
 * device's first non-loopback IP address and compare the running SDK level. No state is kept, and
 * each call reads the system afresh.
 */
@file:JvmName("AppUtils")

package app.utils

import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

public fun getMimeTypeCategory(mimeType: String): Int {
    // Only the end of the pattern is anchored, and find searches anywhere. So "image/png" gives 0,
    // "video/mp4" gives 1, "audio/x-wav" gives 2, "text/plain" gives 3, and the exact string "ads"
    // gives 4.
    if (Pattern.compile("image/[-\\w.]+$").matcher(mimeType).find()) {
        return 0
    }
    if (Pattern.compile("video/[-\\w.]+$").matcher(mimeType).find()) {
        return 1
    }
    if (Pattern.compile("audio/[-\\w.]+$").matcher(mimeType).find()) {
        return 2
    }
    return if (mimeType == "ads") 4 else 3
}

public fun getTotalStorageBytes(): Long {
    // All three storage figures describe the filesystem that holds Environment.getDataDirectory().
    return StatFs(Environment.getDataDirectory().absolutePath).totalBytes
}

public fun getAvailableStorageBytes(): Long {
    return StatFs(Environment.getDataDirectory().absolutePath).availableBytes
}

public fun getUsedStorageBytes(): Long {
    val statFs = StatFs(Environment.getDataDirectory().absolutePath)
    // availableBytes counts only the space open to apps, so space the system reserves counts as
    // used here.
    return statFs.totalBytes - statFs.availableBytes
}

public fun getFileTypeCode(mimeType: String): Int {
    // Archives and any unlisted value give 1, documents give 0 and apk gives 2. The match is exact
    // and case-sensitive, so "PDF" gives 1.
    return when (mimeType) {
        "rar", "zip" -> 1
        "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "htm", "html", "pdf" -> 0
        "apk" -> 2
        else -> 1
    }
}

public fun getLocalIpAddress(useIpv4: Boolean): String {
    try {
        // Interfaces and addresses are tried in the order the system lists them, and the first
        // match is returned.
        for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (inetAddress in Collections.list(networkInterface.getInetAddresses())) {
                if (!inetAddress.isLoopbackAddress) {
                    val hostAddress: String = inetAddress.getHostAddress()
                    // Only IPv6 text contains a colon.
                    val isIpv4 = hostAddress.indexOf(':') < 0
                    if (useIpv4) {
                        if (isIpv4) {
                            return hostAddress
                        }
                    } else if (!isIpv4) {
                        // Drop the IPv6 zone suffix
                        val indexOf: Int = hostAddress.indexOf('%')
                        // For example, fe80::1%wlan0 is returned as FE80::1.
                        if (indexOf < 0) {
                            return hostAddress.uppercase(Locale.ROOT)
                        } else {
                            return hostAddress.substring(0, indexOf)
                                .uppercase(Locale.ROOT)
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
    }

    // The empty string is returned when no address matches or when listing the interfaces throws.
    return ""
}

public fun isSdkVersion(version: Int): Boolean {
    // This is an exact match: on SDK 31, isSdkVersion(30) is false while isSdkAtLeast(30) is true.
    return Build.VERSION.SDK_INT == version
}

public fun isSdkAtLeast(version: Int): Boolean {
    return Build.VERSION.SDK_INT >= version
}
