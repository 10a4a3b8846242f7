/*
 * Registers a device push token with a server by POSTing a small JSON body to the api/push-tokens
 * path under baseUrl, authenticated with a bearer key. It runs as a Runnable, so the blocking
 * network call happens on whichever thread executes it. Non-2xx statuses and exceptions are only
 * logged and never reach the caller.
 */
package ai.obnezo.app

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class PushTokenRegistrar(
    // Passed by the caller; not used here.
    bridge: ObnezoAndroidPushBridge,
    val baseUrl: String,
    val apiKey: String,
    val pushToken: String,
    val deviceId: String,
) : Runnable {
    override fun run() {
        var connection: HttpURLConnection? = null
        try {
            val endpoint = "${baseUrl.trim().trimEnd('/')}/api/push-tokens"
            connection = (URL(endpoint).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 10_000
                readTimeout = 10_000
                doOutput = true
                setRequestProperty("Authorization", "Bearer $apiKey")
                setRequestProperty("Content-Type", "application/json")
            }
            // JSONObject.quote adds the surrounding quotes and escapes the token and device id, so
            // characters in them cannot break the JSON.
            val body = """{"platform":"android","token":${JSONObject.quote(pushToken)},"device_id":${JSONObject.quote(deviceId)}}"""
            connection.outputStream.use { it.write(body.toByteArray()) }
            val status = connection.responseCode
            if (status !in 200..299) {
                val error = connection.errorStream?.bufferedReader()?.use { it.readText() } ?: ""
                Log.w("NovaPush", "Push token registration failed: $status $error")
            }
        } catch (error: Exception) {
            Log.w("NovaPush", "Push token registration failed", error)
        } finally {
            // Runs on every path; connection is still null if opening the URL threw.
            connection?.disconnect()
        }
    }
}
