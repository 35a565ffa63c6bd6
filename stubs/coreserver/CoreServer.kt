package coreserver

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Stand-in for the core download server: a small HTTP server on loopback that answers GET with
 * the file at that path under [root] (404 when there is none). Point the app's core server
 * setting (the Retrofit base URL) at [baseUrl].
 */
class CoreServer(private val root: File) : AutoCloseable {
    private val socket = ServerSocket(0, 16, InetAddress.getLoopbackAddress())

    val baseUrl: String get() = "http://127.0.0.1:${socket.localPort}/"

    /** Paths requested so far. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        thread(isDaemon = true, name = "core-server") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: java.io.IOException) { break }
                thread(isDaemon = true) { client.use(::answer) }
            }
        }
    }

    private fun answer(client: Socket) {
        val input = client.getInputStream().bufferedReader()
        val path = input.readLine()?.split(' ')?.getOrNull(1)?.removePrefix("/") ?: return
        while (!input.readLine().isNullOrEmpty()) Unit
        requests += path
        val file = File(root, path).takeIf { it.isFile && it.canonicalPath.startsWith(root.canonicalPath) }
        val out = client.getOutputStream()
        val body = file?.readBytes() ?: ByteArray(0)
        val status = if (file != null) "200 OK" else "404 Not Found"
        out.write("HTTP/1.1 $status\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
        out.write(body)
        out.flush()
    }

    override fun close() = socket.close()
}
