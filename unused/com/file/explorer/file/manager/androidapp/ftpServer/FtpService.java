package com.file.explorer.file.manager.androidapp.ftpServer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Keep;

import com.file.explorer.file.manager.androidapp.helpers.NotificationHelper;

import fa.CompletableJob;
import fa.CoroutineScope;
import fa.Dispatchers;
import fa.Job;

import m9.Lazy;

import o9.CoroutineContext;

import s.d_2;

import v9.Function0;

import app.util.collections.DefaultConstructorMarker;

/**
 * Foreground service that runs the FTP server; the server itself and the notification helper are
 * created lazily on first use, not in the constructor.
 */
@Keep
public final class FtpService extends Service implements CoroutineScope {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate and never cleared here, so it may still point at a destroyed service.
     */
    public static FtpService INSTANCE;
    private final Lazy ftpServerDelegate;
    private final Lazy helperDelegate;
    private final CompletableJob job;

    @Override // fa.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.b.plus(this.job);
    }

    public FtpService() {

        // Job that parents every coroutine launched from this scope, so cancelling it stops them
        // all together.
        this.job = d_2.b(null, 1, null);
        this.helperDelegate = m9.d_2.b(new Function0() {
            @Override
            public Object invoke() {
                return new NotificationHelper(FtpService.this);
            }
        }
        );
        this.ftpServerDelegate = m9.d_2.b(new Function0() {
            @Override
            public Object invoke() {
                return new MyFtpServer(FtpService.this);
            }
        }
        );

    }

    final MyFtpServer getFtpServer() {
        return (MyFtpServer) this.ftpServerDelegate.getValue();
    }

    private final NotificationHelper getHelper() {
        return (NotificationHelper) this.helperDelegate.getValue();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getFtpServer().stopServer();
        Job.DefaultImpls.a(this.job, null, 1, null);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        if (r.d_2.l(26)) {
            // Must run before the server start is launched, so the service is already in the
            // foreground when the work begins.
            startForeground(99, getHelper().getNotification());
        }
        // Starts the server off the calling thread on the scope's dispatcher; returning
        // START_NOT_STICKY means the system won't restart the service after killing it.
        d_2.n(this, getCoroutineContext(), 0, new StartServerCoroutine(this, null), 2, null);
        return START_NOT_STICKY;
    }

    /**
     * Stops the server and cancels the scope's coroutines before taking the service out of the
     * foreground.
     */
    public final void stopService() {
        getFtpServer().stopServer();
        Job.DefaultImpls.a(this.job, null, 1, null);
        if (r.d_2.l(26)) {
            stopForeground(true);
        } else {
            stopSelf();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
