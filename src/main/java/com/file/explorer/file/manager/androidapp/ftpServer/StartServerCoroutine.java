/*
 * Body of the coroutine that FtpService.onStartCommand launches: it calls startServer on the
 * service's lazily built FTP server and completes with Unit. The body has no suspension point, so
 * a single invokeSuspend call runs it to the end on the dispatcher it was launched with. create
 * returns a fresh instance bound to the same service, and invoke creates one and runs it at once.
 */
package com.file.explorer.file.manager.androidapp.ftpServer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.ftpServer.FtpService$onStartCommand$1", f = "FtpService.kt", l = {}, m = "invokeSuspend")
public final class StartServerCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FtpService service;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartServerCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StartServerCoroutine(FtpService ftpService, Continuation<? super StartServerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = ftpService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartServerCoroutine(this.service, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result handed in on resume before any work is done.
        ResultKt.throwOnFailure(obj);
        this.service.getFtpServer().startServer();
        return Unit.INSTANCE;
    }
}
