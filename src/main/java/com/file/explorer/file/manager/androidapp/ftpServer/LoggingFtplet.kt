/*
 * Logs each Apache FtpServer hook under the tag "MyFtpServer" and lets the server continue
 * normally every time. The server calls init before the ftplet is used and destroy at shutdown.
 * Between those calls, each session gets onConnect, then beforeCommand and afterCommand around
 * every command, then onDisconnect.
 */
package com.file.explorer.file.manager.androidapp.ftpServer

import android.util.Log
import org.apache.ftpserver.ftplet.FtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.Ftplet
import org.apache.ftpserver.ftplet.FtpletContext
import org.apache.ftpserver.ftplet.FtpletResult

class LoggingFtplet : Ftplet {

    override fun afterCommand(
        session: FtpSession,
        request: FtpRequest,
        reply: FtpReply
    ): FtpletResult {
        // DEFAULT lets the server reply as usual; SKIP or DISCONNECT here would change how the
        // command is answered.
        val FTPLET_RESULT = FtpletResult.DEFAULT
        Log.d("MyFtpServer", "afterCommand: $FTPLET_RESULT")
        return FTPLET_RESULT
    }

    /**
     * Session and request are not read, so the log never says which command ran.
     */
    override fun beforeCommand(
        session: FtpSession,
        request: FtpRequest
    ): FtpletResult {
        val FTPLET_RESULT = FtpletResult.DEFAULT
        Log.d("MyFtpServer", "beforeCommand: $FTPLET_RESULT")
        return FTPLET_RESULT
    }

    override fun destroy() {
        Log.d("MyFtpServer", "destroy: Server destroyed")
    }

    /**
     * The context is not stored, so later hooks cannot reach the user manager or server statistics
     * through it.
     */
    override fun init(ftpletContext: FtpletContext) {
        Log.d("MyFtpServer", "init: Server init")
    }

    override fun onConnect(session: FtpSession): FtpletResult {
        val FTPLET_RESULT = FtpletResult.DEFAULT
        Log.d("MyFtpServer", "onConnect: $FTPLET_RESULT")
        return FTPLET_RESULT
    }

    override fun onDisconnect(session: FtpSession): FtpletResult {
        val FTPLET_RESULT = FtpletResult.DEFAULT
        Log.d("MyFtpServer", "onDisconnect: $FTPLET_RESULT")
        return FTPLET_RESULT
    }
}
