/*
 * Adds up the storage used by every installed package without FLAG_SYSTEM into the caller's
 * LongRef. On Android 8 (O) and later it asks StorageStatsManager for each package's app and data
 * bytes and adds them at once. On older releases it calls the package manager's getPackageSizeInfo
 * by reflection, and a size observer adds cache, data and code sizes in its callback. A failure
 * for one package is printed and logged, and the loop goes on to the next package.
 */
package com.file.explorer.file.manager.androidapp

import android.content.pm.IPackageStatsObserver
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * capacityLong is added to and never reset, so its starting value comes from the caller.
 */
suspend fun fetchInstalledAppsCapacity(context: Context, capacityLong: Ref.LongRef){
    val packages = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)

    for(pkg in packages) {
        if((pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0)
            continue

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val storageStatsManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            try {
                val info = context.packageManager.getApplicationInfo(pkg.packageName, 0)
                val storageStats =
                    storageStatsManager.queryStatsForPackage(info.storageUuid, pkg.packageName, android.os.Process.myUserHandle())
                // Data already includes the cache: data 10 MB (2 MB of it cache) and app 40 MB add
                // 50 MB to the total.
                val total = storageStats.dataBytes +
                        storageStats.appBytes

                // Every package's sum goes into the same running total.
                capacityLong.element += total
            }catch (e: Exception){
                e.printStackTrace()
                Log.d("FileOperations", "fetchInstalledAppsCapacity:  ${ Unit }" +
                            " \tcause: ${e.cause}")
            }
        } else {
            // older releases only expose the sizes through the hidden getPackageSizeInfo
            try {
                val method = context.packageManager.javaClass.getMethod("getPackageSizeInfo",
                    String::class.java,
                    IPackageStatsObserver::class.java)
                // The observer adds to capacityLong when its callback runs and not inside invoke.
                // The delay then waits 50 ms before the next package.
                method.invoke(context.packageManager, pkg.packageName, CacheSizeObserver(capacityLong))
                delay(50L)
            }catch (e: Exception){
                e.printStackTrace()
                Log.d("FileOperations", "error1: ${ Unit }" +
                            " \tcause: ${e.cause}")
                // one more attempt with a second observer
                try{
                    val method = context.packageManager.javaClass.getMethod("getPackageSizeInfo",
                        String::class.java,
                        IPackageStatsObserver::class.java)
                    // Uses the same reflective call with FallbackSizeObserver, which adds the same
                    // cache, data and code sum.
                    method.invoke(context.packageManager, pkg.packageName, FallbackSizeObserver(capacityLong))
                    delay(50L)
                }catch (e: Exception){
                    e.printStackTrace()
                    Log.d("FileOperations", "error2: ${ Unit }" +
                                " \tcause: ${e.cause}")
                }
            }
        }

    }



}
