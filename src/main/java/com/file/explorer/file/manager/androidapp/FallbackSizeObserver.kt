/*
 * Adds the same sum as CacheSizeObserver, cache plus data plus code, into the caller's shared
 * LongRef total.
 */
package com.file.explorer.file.manager.androidapp

import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import kotlin.jvm.internal.Ref

internal class FallbackSizeObserver(val total: Ref.LongRef) : IPackageStatsObserver.Stub() {

    override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
        val cache = pStats?.cacheSize
        val data = pStats?.dataSize
        val code = pStats?.codeSize

        total.element += cache!! + data!! + code!!
    }
}
