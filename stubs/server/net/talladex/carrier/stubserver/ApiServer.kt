/*
 * Stand-in for the app's REST backend, which can't be had: a small HTTP server on this machine
 * that answers the routes the app calls, in the envelope the app reads
 * ({"commands": [...], "data": {...}, "status": true}; errors carry data.error), keeping its state
 * in memory. Where the real backend would send an SMS, the code is logged. Tests and the start
 * command run it and point the app's API address at it.
 */
package net.talladex.carrier.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ApiServer private constructor(private val server: HttpServer) {

    /** A driver the server knows: the phone number signed in with, and the code others may refer with. */
    class Driver(val id: Long, val mobile: String) {
        val referralCode = (100_000 + id).toString()
        var referredBy: String? = null
        var installReferrer: String? = null
        var fcmToken: String? = null
        /** The truck: its loader type's id (none until chosen), plate and smart-card number. */
        var loaderTypeId: String? = null
        var licensePlate = ""
        var smartCardNumber = ""
        var isCommissionEnabled = false
    }

    /** A welcome page of the app's onboarding, as the server's config holds it. */
    class OnboardingPage(val title: String, val description: String, val imageUrl: String = "")

    /** The welcome pages and their version; a version newer than the one a driver saw shows them again. */
    val welcomePages = mutableListOf(
        OnboardingPage("Loads near you", "See the loads posted around you and call their owners."),
        OnboardingPage("Your score", "Report each call's result to raise your score.")
    )
    var welcomeVersion = 1

    private val gson = Gson()
    private val random = SecureRandom()
    private val codes = ConcurrentHashMap<String, String>()
    private val drivers = ConcurrentHashMap<String, Driver>()
    private val accessTokens = ConcurrentHashMap<String, Driver>()
    private val refreshTokens = ConcurrentHashMap<String, Driver>()

    /** The SMS the server would have sent: phone number to the last code. */
    val sentCodes: Map<String, String> get() = codes

    /** The address to give the app as its API setting; the app adds its /api/v2/ path. */
    val baseUrl: String get() = "http://localhost:${server.address.port}"

    fun driver(mobile: String): Driver? = drivers[mobile]

    /** A driver who signed up before, so that their referral code is known. */
    fun addDriver(mobile: String): Driver = drivers.getOrPut(mobile) { Driver(drivers.size + 1L, mobile) }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v2/")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val method = exchange.requestMethod
        val reply = try {
            route(method, path, body, exchange)
        } catch (e: Exception) {
            Reply(500, error(500, e.toString(), null))
        }
        val bytes = reply.json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Reply(val status: Int, val json: String)

    private fun ok(data: Any = emptyMap<String, Any>(), commands: List<Any> = emptyList()) =
        Reply(200, gson.toJson(mapOf("commands" to commands, "data" to data, "status" to true)))

    private fun error(code: Int, message: String, title: String?) =
        gson.toJson(mapOf("commands" to emptyList<Any>(), "data" to mapOf("error" to mapOf("code" to code, "data" to message, "title" to title)), "status" to false))

    private fun fail(status: Int, code: Int, message: String, title: String? = null) = Reply(status, error(code, message, title))

    private fun route(method: String, path: String, body: String, exchange: HttpExchange): Reply {
        if (method == "POST" && path.startsWith("auth/phone/")) return requestCode(path.removePrefix("auth/phone/"))
        if (method == "POST" && path == "auth/token") return verifyCode(json(body))
        if (method == "POST" && path == "auth/refresh") return refresh(json(body))
        val driver = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
            ?: return fail(401, 401, "Sign in again")
        return when ("$method $path") {
            "POST drivers/KeepUpdate" -> ok(mapOf("config" to config()), listOf(keepUpdateCommand(driver)))
            "GET drivers/config" -> ok()
            "GET data/syncData" -> ok()
            "POST drivers/installReferrer" -> {
                driver.installReferrer = json(body).get("referrer")?.asString
                ok()
            }
            "POST drivers/validateReferralCode" -> ok(mapOf("isValid" to isKnownCode(json(body).get("code")?.asString, driver)))
            "POST drivers/referralCode" -> {
                val code = json(body).get("referralCode")?.asString
                if (!isKnownCode(code, driver)) fail(404, 404, "No driver has this referral code")
                else {
                    driver.referredBy = code
                    ok()
                }
            }
            "POST notifications/register" -> {
                driver.fcmToken = form(body)["fcmId"]
                ok()
            }
            "POST drivers/logout" -> {
                accessTokens.values.removeIf { it === driver }
                refreshTokens.values.removeIf { it === driver }
                ok()
            }
            else -> fail(404, 404, "No route $method $path")
        }
    }

    private fun requestCode(mobile: String): Reply {
        if (!Regex("09\\d{9}").matches(mobile)) return fail(400, 400, "The mobile number is not valid")
        val code = (1000 + random.nextInt(9000)).toString()
        codes[mobile] = code
        println("ApiServer: SMS to $mobile: your code is $code")
        return ok(
            mapOf(
                "retryDelayMs" to 120_000,
                "verificationCodeLength" to 4,
                "isRegistered" to drivers.containsKey(mobile),
                "isReferralCodeEnabled" to true,
                "referralCodeBannerUrl" to ""
            )
        )
    }

    private fun verifyCode(request: JsonObject): Reply {
        val mobile = request.get("phone_number")?.asString
        val code = request.get("code")?.asString
        if (mobile == null || code == null || codes[mobile] != code) {
            println("ApiServer: wrong code $code for $mobile")
            return fail(400, 1000, "The code is not correct", "Wrong code")
        }
        codes.remove(mobile)
        return ok(tokens(addDriver(mobile)))
    }

    private fun refresh(request: JsonObject): Reply {
        val driver = request.get("refresh_token")?.asString?.let { refreshTokens.remove(it) }
            ?: return fail(400, 400, "Unknown refresh token")
        return ok(tokens(driver))
    }

    private fun tokens(driver: Driver): Map<String, Any> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = driver
        refreshTokens[refresh] = driver
        return mapOf("access_token" to access, "expires_in" to 3600, "token_type" to "Bearer", "refresh_token" to refresh, "last_login_date" to "")
    }

    private fun isKnownCode(code: String?, driver: Driver) =
        code != null && drivers.values.any { it !== driver && it.referralCode == code }

    /** Server command 22: the driver's profile and counters, which the app stores. */
    private fun keepUpdateCommand(driver: Driver) = mapOf(
        "id" to 22,
        "title" to "KeepUpdate",
        "type" to 0,
        "payload" to mapOf(
            "applicationList" to emptyList<Any>(),
            "profile" to mapOf(
                "id" to driver.id,
                "mobile" to driver.mobile,
                "userId" to driver.id.toString(),
                "isCommissionEnabled" to driver.isCommissionEnabled,
                "truck" to mapOf(
                    "licensePlate" to driver.licensePlate,
                    "smartCardNumber" to driver.smartCardNumber,
                    "loaderType" to driver.loaderTypeId?.let { mapOf("id" to it) }
                )
            ),
            "totalFreightCount" to 0
        )
    )

    private fun config() = mapOf(
        "onboardings" to mapOf(
            "welcomeOnboardingVersion" to welcomeVersion,
            "welcome" to welcomePages.map { mapOf("title" to it.title, "description" to it.description, "imageUrl" to it.imageUrl) }
        )
    )

    private fun json(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    private fun form(body: String): Map<String, String> = body.split("&").filter { "=" in it }.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        /** Starts a server on a free port of this machine. */
        fun start(): ApiServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val api = ApiServer(http)
            http.createContext("/") { api.handle(it) }
            http.start()
            return api
        }
    }
}
