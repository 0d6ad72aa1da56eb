/*
 * Receives package size statistics from the platform callback and adds cache, data and code sizes
 * into a LongRef total shared with the caller.
 */
package com.file.explorer.file.manager.androidapp

import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import kotlin.jvm.internal.Ref

internal class CacheSizeObserver(val total: Ref.LongRef) : IPackageStatsObserver.Stub() {

    override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
        val cache = pStats?.cacheSize
        val data = pStats?.dataSize
        val code = pStats?.codeSize

        total.element += cache!! + data!! + code!!

    }
}
