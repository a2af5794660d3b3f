// A plain stand-in for the ad-settings server behind api/ApiClient (an ad service, not rebuilt): it listens on
// this machine and answers the app's POST getSettings with the BundleId and AppId it was sent and no ad ids,
// since no ad ever loads here. Started by the README's start command; without it the app's own error path runs.
package adsconsole

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object AdsSettingsServer {
    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val form = String(exchange.requestBody.readBytes()).split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val (status, json) = if (exchange.requestURI.path.endsWith("/getSettings"))
                200 to """{"data":{"BundleId":"${form["BundleId"]}","AppId":"${form["AppId"]}"},"message":"success"}"""
            else 404 to """{"errors":"not found"}"""
            val body = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }
}
