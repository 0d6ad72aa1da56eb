package testing

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import java.io.BufferedReader
import java.io.IOException
import java.io.Writer
import java.net.Socket

/**
 * A plain FTP client over java.net.Socket that talks to this machine's loopback only: the server's
 * PASV answer gives the data port, and the data connection goes to 127.0.0.1 too.
 */
object LoopbackFtp {
    const val HOST = "127.0.0.1"
    const val PORT = 1122

    fun isOpen(): Boolean = try {
        // Connects and closes at once: success only means something listens on the port.
        Socket(HOST, PORT).use { true }
    } catch (e: IOException) {
        false
    }

    /** Waits (up to 20 s) for the server's port to be open or closed. */
    fun await(open: Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (isOpen() == open) return
            Thread.sleep(100)
        }
        fail("port $PORT on $HOST never became ${if (open) "open" else "closed"}")
    }

    /** Logs in and returns the LIST of the user's home directory. */
    fun list(user: String, password: String): String {
        Socket(HOST, PORT).use { control ->
            control.soTimeout = 10_000
            val reader = control.getInputStream().bufferedReader()
            val writer = control.getOutputStream().bufferedWriter()
            assertEquals("220", reply(reader).take(3))
            assertEquals("331", send(writer, reader, "USER $user").take(3))
            assertEquals("230", send(writer, reader, "PASS $password").take(3))
            val pasv = send(writer, reader, "PASV")
            assertEquals("227", pasv.take(3))
            // The PASV reply carries "(h1,h2,h3,h4,p1,p2)": four address bytes, then the port in
            // two bytes.
            val numbers = Regex("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)").find(pasv)!!.groupValues.drop(1).map { it.toInt() }
            assertEquals("127.0.0.1", numbers.take(4).joinToString("."))
            // Port = p1 × 256 + p2; for example (4,1) gives 1025.
            Socket(HOST, numbers[4] * 256 + numbers[5]).use { data ->
                data.soTimeout = 10_000
                assertEquals("150", send(writer, reader, "LIST").take(3))
                // readText reads until the server closes the data connection; the 226 reply is
                // read only after that.
                val listing = data.getInputStream().bufferedReader().readText()
                assertEquals("226", reply(reader).take(3))
                send(writer, reader, "QUIT")
                return listing
            }
        }
    }

    private fun send(writer: Writer, reader: BufferedReader, command: String): String {
        writer.write("$command\r\n")
        writer.flush()
        return reply(reader)
    }

    /** One reply; a multi-line one ("123-" … "123 ") is returned by its last line. */
    private fun reply(reader: BufferedReader): String {
        var line = reader.readLine() ?: throw IOException("connection closed")
        // A dash after the three-digit code marks a multi-line reply; it ends at the line that
        // starts with the same code and a space.
        if (line.length > 3 && line[3] == '-') {
            val end = line.take(3) + " "
            while (!line.startsWith(end)) line = reader.readLine() ?: throw IOException("connection closed")
        }
        return line
    }
}
