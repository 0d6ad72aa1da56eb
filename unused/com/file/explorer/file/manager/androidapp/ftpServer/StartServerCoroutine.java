package com.file.explorer.file.manager.androidapp.ftpServer;

import fa.CoroutineScope;

import m9.Unit;

import o9.Continuation;

import q9.DebugMetadata;
import q9.SuspendLambda;

import v9.Function2;

/**
 * Body of the coroutine launched from FtpService.onStartCommand; it has no suspension points, so
 * it runs start to finish in one call.
 */
@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.ftpServer.FtpService$onStartCommand$1", f = "FtpService.kt", l = {}, m = "invokeSuspend")
public final class StartServerCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FtpService service;

    @Override // v9.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance for each invocation, so one lambda can be launched more than
        // once without sharing state.
        return ((StartServerCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.a);
    }

    public StartServerCoroutine(FtpService ftpService, Continuation<? super StartServerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = ftpService;
    }

    @Override // q9.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartServerCoroutine(this.service, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result handed in on resume before any work starts.
        r.d_2.w(obj);
        this.service.getFtpServer().startServer();
        return Unit.a;
    }
}
