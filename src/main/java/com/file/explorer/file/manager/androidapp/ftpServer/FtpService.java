/*
 * Runs an FTP server inside an Android service, off the main thread, and ties the server's life to
 * the service. A start command promotes the service to foreground on API 26 and later, then
 * launches a StartServerCoroutine on the IO dispatcher that calls startServer. The server and the
 * notification helper are built lazily on first use. Every coroutine hangs on one job, which
 * stopService and onDestroy cancel after stopping the server, and INSTANCE holds the most recently
 * created service.
 */
package com.file.explorer.file.manager.androidapp.ftpServer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Keep;

import com.file.explorer.file.manager.androidapp.helpers.NotificationHelper;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.CoroutineContext;

import app.utils.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class FtpService extends Service implements CoroutineScope {
    public static final Companion Companion = new Companion(null);
    public static FtpService INSTANCE;
    private final Lazy ftpServerDelegate;
    private final Lazy helperDelegate;
    /**
     * Parent job for all coroutines launched from this scope; cancelling it cancels them all.
     */
    private final CompletableJob job;

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        // Built on every call from the IO dispatcher plus the shared job.
        return Dispatchers.getIO().plus(this.job);
    }

    public FtpService() {

        this.job = JobKt.Job(null);
        this.helperDelegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new NotificationHelper(FtpService.this);
            }
        }
        );
        this.ftpServerDelegate = LazyKt.lazy(new Function0() {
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
        this.job.cancel(null);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        if (AppUtils.isSdkAtLeast(26)) {
            startForeground(NotificationHelper.NOTIFICATION_ID, getHelper().getNotification());
        }
        // Each start command launches one more coroutine, so startServer runs once per command.
        BuildersKt.launch(this, getCoroutineContext(), CoroutineStart.DEFAULT, new StartServerCoroutine(this, null));
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start arrives.
        return START_NOT_STICKY;
    }

    public final void stopService() {
        getFtpServer().stopServer();
        // A cancelled job cannot be restarted; coroutines launched on it afterwards are cancelled
        // at once.
        this.job.cancel(null);
        if (AppUtils.isSdkAtLeast(26)) {
            stopForeground(true);
            // Out of the foreground is not stopped: the service ends too, so the next start makes a
            // fresh one (with a fresh job and server).
            stopSelf();
        } else {
            stopSelf();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
