/*
 * Builds an ongoing, silent notification whose text formats the device's local IP address into the
 * FTP address string. getNotification registers the channel on Android 8 and later, then builds
 * from a lazily made builder whose tap opens MainActivity.
 */
package com.file.explorer.file.manager.androidapp.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import app.utils.getLocalIpAddress

@Keep
class NotificationHelper(private val context: Context) {

    companion object {
        /**
         * Fixed ID, so posting again with it replaces the shown notification instead of adding a
         * second one.
         */
        const val NOTIFICATION_ID = 99
    }

    /**
     * Made once on first use, so the IP address in the text is read at that moment and kept for
     * every later getNotification call.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        // This channel ID must match the one given in createChannel so the notification lands on
        // that channel.
        NotificationCompat.Builder(context, "FileXplorerChannel")
            .setContentTitle(context.getString(R.string.info_ftp_server))
            .setContentText(
                context.getString(
                    R.string.format_ftp_address,
                    getLocalIpAddress(true),
                    "1122"
                )
            )
            .setOngoing(true)
            .setSound(null)
            .setSmallIcon(R.drawable.ic_ftp_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(false)
            // A tap on the notification opens the app.
            .setContentIntent(contentIntent)
    }

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val contentIntent: PendingIntent by lazy {
        PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            // From Android 12 on a pending intent must say whether it is mutable.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(): NotificationChannel {
        return NotificationChannel(
            "FileXplorerChannel",
            "FileXplorerName",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "FileXplorerChannelDescription"
            // On Android 8 and later the channel's settings override the builder's, so the sound
            // is cleared here too.
            setSound(null, null)
        }
    }

    fun getNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel ID again doesn't reset it, so this can run on every
            // call.
            notificationManager.createNotificationChannel(createChannel())
        }
        return notificationBuilder.build()
    }

}
