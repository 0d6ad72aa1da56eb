package com.file.explorer.file.manager.androidapp.ftpServer

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.Log
import androidx.annotation.Keep
import storage.HomeDirectoryProvider
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.ftplet.FtpException
import org.apache.ftpserver.ftplet.Ftplet
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.SaltedPasswordEncryptor
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

/**
 * Keeps the class from being removed or renamed when the app is shrunk.
 */
@Keep
class MyFtpServer(private val context: Context) {

    private var serverFactory = FtpServerFactory()
    private var factory = ListenerFactory()
    private var userManagerFactory = PropertiesUserManagerFactory()

    /**
     * Built at construction, so finalServer is non-null before the first startServer.
     */
    private var finalServer: FtpServer? = serverFactory.createServer()

    private fun checkWifiOnAndConnected(context: Context): Boolean {
        val wifiMgr =
            context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        return if (wifiMgr.isWifiEnabled) { // Wi-Fi adapter is ON
            val wifiInfo: WifiInfo = wifiMgr.connectionInfo
            // Connected to an access point when the network id is valid
            wifiInfo.networkId != -1
        } else false
        // Wi-Fi adapter is OFF
    }

    private fun wifiHotspotEnabled(context: Context): Boolean {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var method: Method? = null
        try {
            // Hidden API, looked up by reflection
            method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        method!!.isAccessible = true
        return method.invoke(wifiManager) as Boolean
    }

    fun startServer() {
        Log.d("MyFtpServer", "startServer: Server starting process begin.")
        // A fresh factory and server each start: a stopped server's context (listeners, thread
        // pool) is disposed and can't serve again.
        serverFactory = FtpServerFactory()
        // A port above 1024, which an app without root can bind.
        factory.port = 1122
        // null (a device) listens on every interface, so a PC on the Wi-Fi network reaches it.
        factory.serverAddress = serverAddress

        // The listener must be added before createServer, which picks up the factory's listeners.
        serverFactory.addListener("default", factory.createListener())

        val ftpPropertyFile = File(
            context.applicationContext.getExternalFilesDir(null)
                ?.absolutePath + "/users.properties"
        )


        // An existing file keeps its stored users. If creating it fails, this is only logged and
        // start carries on.
        if (!ftpPropertyFile.exists()) {
            try {
                ftpPropertyFile.createNewFile()
            } catch (e: IOException) {
                Log.d("MyFtpServer", "startServer: file exception: ${e.cause}")
                e.printStackTrace()
            }
        }

        userManagerFactory.file = ftpPropertyFile
        // Passwords go into the file as salted hashes rather than as given.
        userManagerFactory.passwordEncryptor = SaltedPasswordEncryptor()

        val userManager = userManagerFactory.createUserManager()

        //create ftp user and save it into file
        val user = BaseUser()
        user.name = "admin"
        user.password = "123456"
        user.homeDirectory =
            HomeDirectoryProvider.homeDirectory()
        val authorities: MutableList<Authority> = ArrayList()
        authorities.add(WritePermission())
        user.authorities = authorities
        try {
            // Properties keys are unique, so saving on every start replaces this user's entry
            // instead of adding another. A failed save is only printed, and the server starts with
            // whatever users the file already holds.
            userManager.save(user)
        } catch (e: FtpException) {
            e.printStackTrace()
        }
        serverFactory.userManager = userManager
        val map: MutableMap<String, Ftplet> = HashMap()
        map["miaFtplet"] = LoggingFtplet()
        // Replaces any ftplets set earlier on this factory.
        serverFactory.setFtplets(map)

        finalServer = serverFactory.createServer()
        try {
            // A failed start is logged, not thrown, so callers can't tell it failed.
            finalServer!!.start()
            Log.d("MyFtpServer", "startServer: Server started")
        } catch (e: Exception) {
            Log.d("MyFtpServer", "startServer: Server Start Error: ${e.cause}")
        }
    }

    fun stopServer() {
        try {
            // Errors are logged, not thrown.
            finalServer!!.stop()
            Log.d("MyFtpServer", "stopServer: Server stopped")
        } catch (e: Exception) {
            Log.d("MyFtpServer", "stopServer: Server Close Error: ${e.cause}")
        }


    }

    companion object {
        /**
         * The address the listener binds to. Tests and the start command set it (or the system
         * property ftpserver.address) to 127.0.0.1, so nothing but this machine's loopback is used.
         */
        @JvmField
        var serverAddress: String? = System.getProperty("ftpserver.address")
    }
}
