// A small working replacement for Google Drive's server (the real one can't be had here): it serves on this
// machine the Drive v3 calls that utils/drivebackup/DriveManager makes (multipart upload, list of the app-data
// folder, download with alt=media) and stores the files in the folder it is given, one subfolder per account,
// which the bearer token names (the sign-in stand-in sends the account's e-mail).
package drive

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.UUID

object DriveServer {
    fun start(port: Int, folder: File): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val account = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val dir = File(folder, URLEncoder.encode(account ?: "", "UTF-8"))
            val path = exchange.requestURI.path
            val media = File(dir, path.substringAfter("/drive/v3/files/"))
            val (status, reply) = when {
                account.isNullOrEmpty() -> 401 to mapOf("error" to "not signed in")
                exchange.requestMethod == "POST" && path == "/upload/drive/v3/files" -> {
                    // multipart/related: the JSON metadata, then the file's bytes
                    val boundary = exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
                    val (metadata, content) = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
                        .split("--$boundary").subList(1, 3)
                        .map { it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
                    val id = UUID.randomUUID().toString().replace("-", "")
                    dir.mkdirs()
                    File(dir, id).writeBytes(content)
                    File(dir, "$id.name").writeText(JsonParser.parseString(String(metadata)).asJsonObject["name"].asString)
                    200 to mapOf("id" to id)
                }
                path == "/drive/v3/files" -> 200 to mapOf("files" to dir.listFiles { f -> f.name.endsWith(".name") }
                    .orEmpty().map { mapOf("id" to it.name.removeSuffix(".name"), "name" to it.readText()) })
                path.startsWith("/drive/v3/files/") && media.isFile -> 200 to media.readBytes()
                else -> 404 to mapOf("error" to "not found")
            }
            val body = reply as? ByteArray ?: Gson().toJson(reply).toByteArray()
            if (reply !is ByteArray) exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }
}
