// A plain stand-in for the ad-settings server behind api/ApiClient (an ad service, not rebuilt): it listens on
// this machine and answers the app's POST getSettings with the BundleId and AppId it was sent and no ad ids,
// since no ad ever loads here. Started by the README's start command; without it the app's own error path runs.
package adsconsole

import java.net.ServerSocket
import java.net.URLDecoder
import kotlin.concurrent.thread

object AdsSettingsServer {
    fun start(port: Int): ServerSocket {
        val server = ServerSocket(port)
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val input = it.getInputStream().bufferedReader()
                    val path = input.readLine()?.split(" ")?.getOrNull(1) ?: return@use
                    var length = 0
                    while (true) {
                        val header = input.readLine() ?: break
                        if (header.isEmpty()) break
                        if (header.startsWith("Content-Length:", true)) length = header.substringAfter(":").trim().toInt()
                    }
                    val body = CharArray(length).also { b -> var n = 0; while (n < length) n += input.read(b, n, length - n) }
                    val form = String(body).split("&").filter { f -> "=" in f }
                        .associate { f -> f.substringBefore("=") to URLDecoder.decode(f.substringAfter("="), "UTF-8") }
                    val (status, json) = if (path.endsWith("/getSettings"))
                        "200 OK" to """{"data":{"BundleId":"${form["BundleId"]}","AppId":"${form["AppId"]}"},"message":"success"}"""
                    else "404 Not Found" to """{"errors":"not found"}"""
                    val bytes = json.toByteArray()
                    it.getOutputStream().write(("HTTP/1.1 $status\r\nContent-Type: application/json\r\n" +
                        "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray() + bytes)
                }
            }
        }
        return server
    }
}
