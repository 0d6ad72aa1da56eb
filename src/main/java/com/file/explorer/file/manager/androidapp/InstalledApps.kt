/*
 * Collects installed apps that are not system apps, excluding this app, into the caller's list.
 * Each app becomes an AppsModel built from package manager data. An app whose details throw is
 * logged and left out.
 */
package com.file.explorer.file.manager.androidapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import com.file.explorer.file.manager.androidapp.models.AppsModel
import java.io.File

suspend fun fetchInstalledApps(context: Context, appsList: MutableList<AppsModel>){
    val packages = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
    for (packageInfo in packages) {
        // Skips apps with FLAG_SYSTEM set and the calling app itself, matched by package name.
        if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && packageInfo.packageName != context.packageName) {
            val app = try{
                // The size is the length of the APK file at sourceDir only. A null versionName
                // becomes "".
                AppsModel(packageInfo.uid,
                    packageInfo.packageName, packageInfo.loadLabel(context.packageManager).toString(),
                    File(packageInfo.sourceDir).length(), context.packageManager.getPackageInfo(packageInfo.packageName, 0).versionName ?: "", packageInfo.loadIcon(context.packageManager))
            }catch (e: PackageManager.NameNotFoundException){
                Log.e("FileOperations", "fetchInstalledApps: ${e.message}")
                continue
            }catch (e: Exception){
                Log.e("FileOperations", "fetchInstalledApps: ${e.message}")
                continue
            }
            appsList.add(app)
        }
    }

}
