/*
 * Starts, stops and restarts one MyFtpServer bound to the loopback host, and lists a file written
 * to shared storage through it. LoopbackFtp.await waits for the port to open or close between
 * steps. tearDown stops the server, so the next test can start its own.
 */
package com.file.explorer.file.manager.androidapp.ftpServer

import android.app.Application
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.LoopbackFtp
import testing.SharedStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFtpServerTest {
    private val server = MyFtpServer(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // This machine's loopback only.
        MyFtpServer.serverAddress = LoopbackFtp.HOST
    }

    @After
    fun tearDown() {
        server.stopServer()
    }

    @Test
    fun theSameServerStartsAgainAfterAStop() {
        SharedStorage.write("notes.txt")
        // Starting is asynchronous, so the test waits for the port before stopping.
        server.startServer()
        LoopbackFtp.await(open = true)
        server.stopServer()
        LoopbackFtp.await(open = false)

        server.startServer()
        LoopbackFtp.await(open = true)
        // Logs in as admin with password 123456 on the restarted server and expects the written
        // file in the listing.
        assertTrue(LoopbackFtp.list("admin", "123456").contains("notes.txt"))
    }
}
