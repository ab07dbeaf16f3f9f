package stubserver

import com.poly.lite.R
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.Socket
import java.net.URI

/**
 * stubs/server for a test class: started once per test JVM on the port of the app's own api_base_url setting, and
 * stopped when the JVM ends. While another run holds the port, it waits for it to be free.
 */
object TestServer {
    /** Kept in the JVM's properties: a test class whose tests run in two graphics modes gets a sandbox, and this object, for each. */
    private var server: Process?
        get() = System.getProperties()["stubserver.process"] as Process?
        set(value) { System.getProperties()["stubserver.process"] = value }

    /** Starts the server if it is not running yet; answers its base URL. */
    @JvmStatic
    fun start(): String {
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url).trimEnd('/')
        if (server?.isAlive != true) {
            val port = URI(url).port
            for (i in 0 until 120) {
                server = ProcessBuilder("python3", "stubs/server/server.py", "$port").redirectErrorStream(true)
                    .redirectOutput(File("target/stub-server-$port.log")).start()
                Thread.sleep(700)
                if (server!!.isAlive) break
            }
            check(server!!.isAlive) { "port $port stayed busy" }
            while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100)
            Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
        }
        return url
    }
}
