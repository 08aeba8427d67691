/*
 * Stand-in for the app's REST backend, which can't be had: a small HTTP server on this machine
 * that answers the routes the app calls, in the envelope the app reads
 * ({"commands": [...], "data": {...}, "status": true}; errors carry data.error), keeping its state
 * in memory. Where the real backend would send an SMS, the code is logged. Beside it, a socket.io
 * endpoint (netty-socketio) pushes each signed-in driver's active load and score changes. Tests and
 * the start command run both and point the app's API and socket addresses at them.
 */
package net.talladex.carrier.stubserver

import com.corundumstudio.socketio.AuthTokenResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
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

class ApiServer private constructor(private val server: HttpServer, private val socket: SocketIOServer) {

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
        var score = 0
        /** The name the driver registered with, and the wallet's balance in rials. */
        var name = ""
        var walletBalance = 0
        /** Whether the server has loads picked for this driver, or new ones since the last look. */
        var hasRecommendedFreights = false
        var hasNewAvailableFreights = false
        /** Loads the driver called about and has not reported on yet. */
        val pendingLoads = mutableListOf<PendingLoad>()
        /** The origin and destination of each search the driver ran on the board (null for "any"). */
        val searches = mutableListOf<Pair<Long?, Long?>>()
        /** The loads the driver applied for, and the calls the app reported (load id to contact type). */
        val applications = mutableListOf<Application>()
        /** The driver's latest application for [load], if any. */
        fun applicationFor(load: Load) = applications.lastOrNull { it.load === load }
        val callEvents = mutableListOf<Pair<Long, Int>>()
        /** The milliseconds the driver listened to each track, by the track's address, as the app reported them. */
        val listenedMillis = ConcurrentHashMap<String, Long>()
        /** The dashboard card the server shows this driver, if any. */
        var customCard: CustomCard? = null
        /** The load the driver is carrying (an allocated application), and the wallet charges asked for. */
        var activeApplication: Application? = null
        val charges = mutableListOf<Charge>()
        /** The wallet the server turned on, and whether the driver saw the notice of it. */
        var walletActivated = false
        var walletActivationNoticed = false
        /** Commands the server has for the driver (toasts, dialogs, screens), sent with the next keep-update answer. */
        val pendingCommands = mutableListOf<Map<String, Any?>>()
        /** The queued commands, handed out once. */
        fun takePendingCommands() = pendingCommands.toList().also { pendingCommands.clear() }
        /** The national code the driver gave when the server asked for it. */
        var nationalCode = ""
        /** The identity photos the driver sent (card, then card and face), and the verification status (1 none, 2 under review). */
        val identityImages = mutableListOf<ByteArray>()
        var authStatus = 1
        /** The ratings (1 to 5) the driver gave the app. */
        val appRatings = mutableListOf<Int>()
    }

    /**
     * A load waiting for the driver's report: the application's id, the card's kind (1 agreed,
     * 2 waiting, 3 available again) and the route and cargo.
     */
    class PendingLoad(val applicationId: Long, val cardType: Int, val origin: String, val destination: String, val cargo: String)

    class CustomCard(val id: String, val title: String, val buttonTitle: String, val url: String, val backgroundColor: String = "#FFFFFF")

    /** A banner: its image (served by this server) and the page it opens. */
    class BannerItem(val imageName: String, val url: String)

    /** A track of the in-app player; its audio is served by this server. */
    class Track(val id: Long, val title: String, val artist: String, val seconds: Int)

    /** A city the server knows: its code, name, province (the province's code as the app's list has it) and position. */
    class City(val id: Long, val name: String, val province: String, val provinceId: Long, val latitude: Double, val longitude: Double)

    /**
     * A load on the board: its route, cargo and weight, the price in rials, the road distance, and
     * whether it is newly available again or picked for drivers (recommended).
     */
    class Load(
        val id: Long, val origin: City, val destination: City, val cargo: String, val weightTon: Int, val price: Long,
        val distanceKm: Int, var newlyAvailable: Boolean = false, var recommended: Boolean = false
    ) {
        /** Taken by another driver: applying is refused until it is available again. */
        var taken = false
        /** The drivers (phone numbers) to tell when it is available again. */
        val availabilityWatchers = mutableSetOf<String>()
        /** The advertiser (one per origin city): its phone number, given only to a driver who applies. */
        val advertiserMobile = "0935%07d".format(origin.id / 1000 + origin.id % 1000)
    }

    /**
     * A driver's application for a load: made by calling (1) or on WhatsApp (2), with the driver's
     * report of how it went (0 none yet, 8 waiting, ...); a commission-enabled driver's applications are commissioned.
     */
    class Application(val id: Long, val load: Load, val contactType: Int, var truckerReport: Int = 0, val commissioned: Boolean = false) {
        /** 1 applied, 7 allocated (the driver's active load), 10 carried, 13 given up. */
        var status = 1
        /** The commission (toman) a commissioned application owes: 1% of the price. */
        val commission: Int get() = if (commissioned) (load.price / 1000).toInt() else 0
        /** The reasons and comment of the driver's abuse report on the advertiser, once sent. */
        var abuseReport: JsonObject? = null
    }

    /**
     * A wallet charge the driver asked for (toman). The bank's gateway that would pay it is a billing
     * service and is not run here, so a charge stays unpaid unless a test calls [markPaid].
     */
    class Charge(val id: Long, val amount: Int) {
        /** When it was paid (the server's local time), or null while unpaid. */
        var paidAt: java.time.LocalDateTime? = null
    }

    /** A welcome page of the app's onboarding, as the server's config holds it. */
    class OnboardingPage(val title: String, val description: String, val imageUrl: String = "")

    /** The welcome pages and their version; a version newer than the one a driver saw shows them again. */
    val welcomePages = mutableListOf(
        OnboardingPage("Loads near you", "See the loads posted around you and call their owners."),
        OnboardingPage("Your score", "Report each call's result to raise your score.")
    )
    var welcomeVersion = 1

    /** A truck type, trailer type or trailer feature: the loader tree's levels, each with its own id. */
    class LoaderNode(val id: Long, val name: String, val children: List<LoaderNode> = emptyList())

    /** The loader types the server holds: truck types, their trailer types and those trailers' features (14 is the pickup). */
    val loaderTree = listOf(
        LoaderNode(1, "Trailer truck", listOf(
            LoaderNode(11, "Flatbed", listOf(LoaderNode(111, "With sides"), LoaderNode(112, "Without sides"))),
            LoaderNode(12, "Box")
        )),
        LoaderNode(2, "Single truck", listOf(LoaderNode(21, "Flatbed"), LoaderNode(22, "Refrigerated"))),
        LoaderNode(14, "Pickup")
    )

    private fun loaderNode(id: Long, nodes: List<LoaderNode> = loaderTree): LoaderNode? =
        nodes.firstOrNull { it.id == id } ?: nodes.firstNotNullOfOrNull { loaderNode(id, it.children) }

    private fun loaderJson(node: LoaderNode): Map<String, Any?> = mapOf(
        "id" to node.id, "title" to node.name, "name" to node.name, "shortName" to node.name,
        "isNew" to false, "iconUrl" to "", "children" to node.children.map { loaderJson(it) }
    )

    val cities = listOf(
        City(11000001, "Tehran", "Tehran", 11000000, 35.69, 51.39), City(21000001, "Isfahan", "Isfahan", 21000000, 32.65, 51.67),
        City(41000001, "Shiraz", "Fars", 41000000, 29.59, 52.58), City(26000001, "Tabriz", "East Azerbaijan", 26000000, 38.08, 46.29),
        City(31000001, "Mashhad", "Razavi Khorasan", 31000000, 36.30, 59.61), City(31000002, "Neyshabur", "Razavi Khorasan", 31000000, 36.21, 58.80)
    )

    /** The board, newest first: every pair of the cities above, each with a few cargoes. */
    val loads: MutableList<Load> = cities.flatMap { from -> cities.filter { it !== from }.map { from to it } }
        .flatMapIndexed { i, (from, to) -> listOf("Cement", "Steel").mapIndexed { j, cargo -> Triple(i * 2 + j + 1L, from to to, cargo) } }
        .map { (id, route, cargo) -> Load(id, route.first, route.second, cargo, 10 + (id % 15).toInt(), 200_000_000L + id * 10_000_000L, 300 + (id * 37 % 900).toInt()) }
        .toMutableList()

    val banners = mutableListOf(BannerItem("fuel", "https://carrier.example/fuel-offers"), BannerItem("tyres", "https://carrier.example/tyres"))
    val tracks = mutableListOf(Track(1, "Morning road", "The Drivers", 2), Track(2, "Night shift", "Highway Band", 3))

    /** What the app reported: the events it sent. */
    val events = mutableListOf<JsonObject>()

    private val gson = Gson()
    private val random = SecureRandom()
    private val codes = ConcurrentHashMap<String, String>()
    private val drivers = ConcurrentHashMap<String, Driver>()
    private val applicationIds = java.util.concurrent.atomic.AtomicLong(1000)
    private val chargeIds = java.util.concurrent.atomic.AtomicLong(9000)
    private val accessTokens = ConcurrentHashMap<String, Driver>()
    private val refreshTokens = ConcurrentHashMap<String, Driver>()

    /** The SMS the server would have sent: phone number to the last code. */
    val sentCodes: Map<String, String> get() = codes

    /** The address to give the app as its API setting; the app adds its /api/v2/ path. */
    val baseUrl: String get() = "http://localhost:${server.address.port}"

    /** The page of the terms of use (an outside page: the app only opens it). */
    val termsUrl = "https://carrier.example/terms"

    /** The address to give the app as its socket setting. */
    val socketUrl: String get() = "http://localhost:${socket.configuration.port}"

    /**
     * The driver's application becomes their active load (as when the server allocates it): the
     * driver's connected app is told at once.
     */
    fun makeActive(driver: Driver, application: Application) {
        application.status = 7
        driver.activeApplication = application
        pushActiveApplication(driver)
    }

    private fun pushActiveApplication(driver: Driver) =
        socket.getRoomOperations(driver.mobile).sendEvent("activeApplication", activeJson(driver))

    private fun activeJson(driver: Driver) = driver.activeApplication?.let { freightJson(it.load, it) }

    fun driver(mobile: String): Driver? = drivers[mobile]

    /** What the bank's gateway would report for a paid charge: the driver's balance (rials) is credited. */
    fun markPaid(driver: Driver, charge: Charge) {
        charge.paidAt = java.time.LocalDateTime.now().withNano(0)
        driver.walletBalance += charge.amount * 10
    }

    /** A driver who signed up before, so that their referral code is known. */
    fun addDriver(mobile: String): Driver = drivers.getOrPut(mobile) { Driver(drivers.size + 1L, mobile) }

    fun stop() {
        server.stop(0)
        socket.stop()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v2/")
        val raw = exchange.requestBody.readBytes()
        val body = raw.toString(Charsets.UTF_8)
        val method = exchange.requestMethod
        val reply = try {
            route(method, path, body, raw, exchange)
        } catch (e: Exception) {
            Reply(500, error(500, e.toString(), null))
        }
        println("ApiServer: $method $path${exchange.requestURI.rawQuery?.let { "?$it" } ?: ""} -> ${reply.status}")
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Reply(val status: Int, val json: String, val bytes: ByteArray = json.toByteArray(), val type: String = "application/json; charset=utf-8")

    private fun ok(data: Any = emptyMap<String, Any>(), commands: List<Any> = emptyList()) =
        Reply(200, gson.toJson(mapOf("commands" to commands, "data" to data, "status" to true)))

    /** A list answer: one page holding every item. */
    private fun okList(items: List<Any>) =
        ok(mapOf("items" to items, "currentPage" to 1, "nextPage" to null, "count" to items.size))

    private fun error(code: Int, message: String, title: String?) =
        gson.toJson(mapOf("commands" to emptyList<Any>(), "data" to mapOf("error" to mapOf("code" to code, "data" to message, "title" to title)), "status" to false))

    private fun fail(status: Int, code: Int, message: String, title: String? = null) = Reply(status, error(code, message, title))

    private fun route(method: String, path: String, body: String, raw: ByteArray, exchange: HttpExchange): Reply {
        if (method == "POST" && path.startsWith("auth/phone/")) return requestCode(path.removePrefix("auth/phone/"))
        if (method == "POST" && path == "auth/token") return verifyCode(json(body))
        if (method == "POST" && path == "auth/refresh") return refresh(json(body))
        if (method == "GET" && path.startsWith("files/")) return file(path.removePrefix("files/"))
        val driver = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
            ?: return fail(401, 401, "Sign in again")
        Regex("freights/(\\d+)/advertiserTopFreights").matchEntire(path)?.let { match ->
            // The advertiser's other loads on the board, a page at a time.
            val load = loads.firstOrNull { it.id == match.groupValues[1].toLong() } ?: return fail(404, 404, "No such load")
            val others = loads.filter { it !== load && it.advertiserMobile == load.advertiserMobile }
            return okList(pageOf(others, query(exchange), 5).map { freightJson(it, driver.applicationFor(it)) })
        }
        return when ("$method $path") {
            "POST drivers/KeepUpdate" -> ok(mapOf("config" to config()), listOf(keepUpdateCommand(driver)) + listOfNotNull(updateCommand()) + walletCommands(driver) + driver.takePendingCommands())
            "POST drivers/walletActivationNotice" -> ok().also { driver.walletActivationNoticed = true }
            "POST drivers/nationalCode" -> form(body)["nationalCode"].orEmpty().let { code ->
                // Checked as the app checks it (ten digits, not all the same, and the check digit).
                if (!isValidNationalCode(code)) return fail(400, 400, "This national code is not valid")
                driver.nationalCode = code
                ok(mapOf("nationalCode" to code, "message" to "Your national code was saved.", "navigateToAuth" to false))
            }
            "POST drivers/appRating" -> ok().also { driver.appRatings += json(body).get("rating").asInt }
            "GET drivers/config" -> ok()
            // Identity is verified by photos here; the national code is asked for by its own command.
            "GET drivers/authorizeMethod" -> ok()
            "POST drivers/images" -> uploadImages(driver, exchange, raw)
            "GET data/syncData" -> ok()
            "POST payment/wallet" -> {
                // A pending charge and its payment page; the payment itself happens at the bank's gateway.
                val charge = Charge(chargeIds.incrementAndGet(), json(body).get("amount").asInt)
                driver.charges += charge
                ok(mapOf("value" to "$baseUrl/pay/${charge.id}"))
            }
            "GET payment/transactionHistory" -> okList(pageOf(driver.charges.filter { it.paidAt != null }.sortedByDescending { it.paidAt }, query(exchange), 30).map {
                // Paid charges are the wallet's income (type 1), in rials.
                mapOf("title" to "Wallet charge ${it.id}", "creationTime" to it.paidAt.toString(), "amount" to it.amount * 10L, "type" to mapOf("id" to 1, "name" to "Income"))
            })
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
            "GET drivers/basicInfo" -> ok(basicInfo(driver))
            // Commands the server has for the driver also ride on the profile's answer.
            "GET drivers" -> ok(profileJson(driver), driver.takePendingCommands())
            "GET data/loaderTypes" -> ok(mapOf("title" to "Truck type", "children" to loaderTree.map { loaderJson(it) }))
            // The truck's type, plate and smart card; a type the server doesn't hold is refused.
            "POST drivers/truckInfo" -> json(body).let { info ->
                val node = loaderNode(info.get("loaderId").asLong) ?: return fail(400, 400, "Choose your truck type")
                driver.loaderTypeId = node.id.toString()
                driver.licensePlate = info.get("plateNumber").asString
                driver.smartCardNumber = info.get("smartCardNumber")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                ok()
            }
            "GET freights" -> freights(driver, query(exchange), exchange.requestURI.rawQuery.orEmpty())
            "GET data/cities" -> query(exchange).let { q ->
                val found = cities.filter { it.name.contains(q["name"].orEmpty(), ignoreCase = true) }
                okList(pageOf(found, q, 20).map(::cityJson))
            }
            "GET drivers/topCities" -> okList(driver.searches.mapNotNull { if (query(exchange)["type"] == "destination") it.second else it.first }
                .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.mapNotNull { top -> cities.firstOrNull { it.id == top.key } }.map(::cityJson))
            "GET drivers/topPaths" -> okList(driver.searches.filter { it.first != null && it.second != null }.groupingBy { it }.eachCount().entries
                .sortedByDescending { it.value }.mapNotNull { top ->
                    val from = cities.firstOrNull { it.id == top.key.first } ?: return@mapNotNull null
                    val to = cities.firstOrNull { it.id == top.key.second } ?: return@mapNotNull null
                    mapOf("origin" to cityJson(from), "destination" to cityJson(to))
                })
            "GET freights/applications" -> query(exchange).let { q ->
                // The driver's applications, newest first; a report status narrows them (8: waiting).
                val status = q["TruckerReportStatus"]?.toInt()
                val mine = driver.applications.reversed().filter { status == null || it.truckerReport == status }
                okList(pageOf(mine, q, 30).map { freightJson(it.load, it) })
            }
            "GET freights/tabFilters" -> okList(loads.map { it.cargo }.distinct().map { mapOf("title" to it, "filter" to mapOf("id" to "cargo", "value" to it)) })
            "GET data/banners" -> ok(mapOf("banners" to banners.map {
                mapOf("imagePath" to fileUrl("banner/${it.imageName}.png"), "url" to it.url, "width" to 2, "height" to 1, "showInChromeTab" to false)
            }))
            "GET music" -> okList(tracks.map { track ->
                mapOf(
                    "id" to track.id, "title" to track.title, "subTitle" to track.artist,
                    "musicUrl" to fileUrl("music/${track.id}.wav"), "coverImage" to "",
                    "musicArtists" to listOf(mapOf("id" to track.artist, "title" to track.artist, "image" to "")),
                    "duration" to track.seconds * 1000L
                )
            })
            "POST music/listenDurationEvents" -> {
                val listened = JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
                listened.forEach { event ->
                    val url = event.get("musicUrl")?.asString ?: return@forEach
                    val millis = (event.get("endPosition")?.asLong ?: 0) - (event.get("startPosition")?.asLong ?: 0)
                    driver.listenedMillis.merge(url, millis, Long::plus)
                }
                okList(listened)
            }
            "POST events" -> {
                JsonParser.parseString(body).asJsonArray.forEach { events += it.asJsonObject }
                ok()
            }
            "POST drivers/logout" -> {
                accessTokens.values.removeIf { it === driver }
                refreshTokens.values.removeIf { it === driver }
                ok()
            }
            else -> {
                val apply = Regex("freights/(\\d+)/applications/applyAdvertiserIntroduced").matchEntire(path)
                val callEvent = Regex("freights/(\\d+)/saveCallEvent").matchEntire(path)
                if (method == "POST" && apply != null) return apply(driver, apply.groupValues[1].toLong(), json(body))
                val notify = Regex("freights/(\\d+)/enableAvailabilityNotif").matchEntire(path)
                if (method == "POST" && notify != null) {
                    val load = loads.firstOrNull { it.id == notify.groupValues[1].toLong() } ?: return fail(404, 404, "No such load")
                    load.availabilityWatchers += driver.mobile
                    return ok()
                }
                if (method == "POST" && callEvent != null) {
                    driver.callEvents += callEvent.groupValues[1].toLong() to (json(body).get("contactType")?.asInt ?: 0)
                    return ok()
                }
                val abuse = Regex("freights/applications/(\\d+)/abuseReport").matchEntire(path)
                if (method == "POST" && abuse != null) {
                    // An application's advertiser can be reported once.
                    val application = driver.applications.firstOrNull { it.id == abuse.groupValues[1].toLong() }
                        ?: return fail(404, 404, "No such application")
                    if (application.abuseReport != null) return fail(409, 409, "This advertiser was already reported", "Already reported")
                    application.abuseReport = json(body)
                    return ok()
                }
                val report = Regex("freights/applications/(\\d+)/driverReport").matchEntire(path)
                if (method == "POST" && report != null) driverReport(driver, report.groupValues[1].toLong(), json(body))
                else fail(404, 404, "No route $method $path")
            }
        }
    }

    /**
     * A page of the board's loads that match the query: freight ids, origin and destination city,
     * newly available or recommended loads, and the tab filters picked (filters[cargo]=Steel; loads
     * with any of the picked cargoes). With the driver's position, only loads whose origin is
     * within 150 km, nearest first. Pages are 1-based.
     */
    private fun freights(driver: Driver, query: Map<String, String>, rawQuery: String): Reply {
        val ids = query["Ids"]?.split(",")?.map { it.trim().toLong() }
        val cargoes = rawQuery.split("&").map { URLDecoder.decode(it, "UTF-8") }.filter { it.startsWith("filters[cargo]=") }.map { it.substringAfter("=") }
        val matching = loads.filter { load ->
            (ids == null || load.id in ids) &&
                (query["SenderCityId"] == null || query["SenderCityId"]!!.toLong() in listOf(load.origin.id, load.origin.provinceId)) &&
                (query["ReceiverCityId"] == null || query["ReceiverCityId"]!!.toLong() in listOf(load.destination.id, load.destination.provinceId)) &&
                (query["showNewlyAvailable"] != "true" || load.newlyAvailable) &&
                (query["showRecommended"] != "true" || load.recommended) &&
                (cargoes.isEmpty() || load.cargo in cargoes)
        }
        val position = query["Latitude"]?.toDouble()?.let { it to query["Longitude"]!!.toDouble() }
        val board = if (position == null) matching else matching
            .map { it to distanceKm(position.first, position.second, it.origin.latitude, it.origin.longitude) }
            .filter { it.second <= 150 }.sortedBy { it.second }.map { it.first }
        val size = query["PageSize"]?.toInt() ?: 30
        val page = query["PageNumber"]?.toInt() ?: 1
        if (page == 1 && (query["SenderCityId"] != null || query["ReceiverCityId"] != null)) {
            driver.searches += query["SenderCityId"]?.toLong() to query["ReceiverCityId"]?.toLong()
        }
        val items = pageOf(board, query, size).map { freightJson(it, driver.applicationFor(it)) }
        val nextPage = if (page * size < board.size) page + 1 else null
        return ok(mapOf("items" to items, "currentPage" to page, "nextPage" to nextPage, "count" to board.size))
    }

    /** A load as the app reads it; with the driver's application, its id, contact and the advertiser's number. */
    private fun freightJson(load: Load, application: Application?): Map<String, Any?> {
        fun city(city: City) = mapOf("city" to mapOf("code" to city.id, "name" to city.name, "provinceName" to city.province))
        return mapOf(
            "id" to load.id, "senderInfo" to city(load.origin), "receiverInfo" to city(load.destination),
            "goodInfo" to mapOf("title" to load.cargo, "weightTon" to load.weightTon, "formattedWeightTon" to "${load.weightTon} ton"),
            "paymentInfo" to mapOf("safi" to load.price, "safiString" to "%,d".format(load.price / 10), "applyButtonString" to "Call"),
            "distance" to load.distanceKm, "description" to "", "freightTags" to emptyList<Any>(), "registrationTime" to "",
            "hasWhatsapp" to (load.id % 2 == 0L), "advertiserMobile" to application?.let { load.advertiserMobile },
            "application" to application?.let {
                mapOf(
                    "id" to it.id, "contactType" to mapOf("id" to it.contactType), "isTruckerReportEditable" to true,
                    "truckerReport" to mapOf("id" to it.truckerReport), "applicationCreateTimeFormatted" to "Today",
                    "isAbuseReported" to (it.abuseReport != null),
                    "firstFeedBackType" to if (it.commissioned) 2 else 1,
                    "status" to mapOf("id" to it.status),
                    "commissionInfo" to mapOf("totalAmount" to it.commission, "isSuccessful" to false)
                )
            }
        )
    }

    /**
     * The driver applies for a load by calling or messaging its advertiser: the server records the
     * application and answers with the load, the advertiser's number and when to ask how the call went.
     */
    private fun apply(driver: Driver, loadId: Long, request: JsonObject): Reply {
        val load = loads.firstOrNull { it.id == loadId } ?: return fail(404, 404, "No such load")
        if (load.taken) return fail(409, 409, "Another driver took this load", "Load taken")
        val application = Application(applicationIds.incrementAndGet(), load, request.get("contactType")?.asInt ?: 1, commissioned = driver.isCommissionEnabled)
        driver.applications += application
        return ok(mapOf(
            "application" to freightJson(load, application),
            "callResultProperties" to mapOf("showCallResultDialog" to true, "showCallResultDialogOnAppStart" to true, "isForce" to false, "timeLimit" to 600_000)
        ))
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 2 * 6371 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    private fun cityJson(city: City) = mapOf("id" to city.id, "name" to city.name, "provinceName" to city.province, "isProvince" to false)

    /** The page of [items] the query's PageNumber (1-based) and PageSize ask for. */
    private fun <T> pageOf(items: List<T>, query: Map<String, String>, defaultSize: Int): List<T> {
        val size = query["PageSize"]?.toInt() ?: defaultSize
        val page = query["PageNumber"]?.toInt() ?: 1
        return items.drop((page - 1) * size).take(size)
    }

    private fun query(exchange: HttpExchange): Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split("&")
        .filter { "=" in it }.associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun basicInfo(driver: Driver) = mapOf(
        "score" to driver.score,
        "hasNewAvailableFreights" to driver.hasNewAvailableFreights,
        "hasRecommendedFreights" to driver.hasRecommendedFreights,
        "shouldShowActiveLadingCard" to true,
        "customCard" to driver.customCard?.let {
            mapOf("id" to it.id, "title" to it.title, "buttonTitle" to it.buttonTitle, "url" to it.url, "backgroundColor" to it.backgroundColor, "imageUrl" to "", "dismissible" to true)
        },
        "freights" to driver.pendingLoads.map { load ->
            mapOf(
                "cardType" to load.cardType,
                "freight" to mapOf(
                    "id" to load.applicationId,
                    "senderInfo" to mapOf("city" to mapOf("name" to load.origin)),
                    "receiverInfo" to mapOf("city" to mapOf("name" to load.destination)),
                    "goodInfo" to mapOf("title" to load.cargo),
                    "application" to mapOf("id" to load.applicationId)
                )
            )
        }
    )

    /**
     * A report on one of the driver's applications (kept as its status) or on a pending load (the
     * load leaves the driver's pending list and earns one score point). Anything else is refused.
     */
    private fun driverReport(driver: Driver, applicationId: Long, request: JsonObject): Reply {
        driver.activeApplication?.takeIf { it.id == applicationId }?.let { application ->
            // The active load ends: carried (a score point) or given up; the app is told both.
            val carried = request.get("statusId")?.asInt == 1
            application.truckerReport = request.get("statusId")?.asInt ?: 0
            application.status = if (carried) 10 else 13
            driver.activeApplication = null
            pushActiveApplication(driver)
            val earned = if (carried) 1 else 0
            driver.score += earned
            val answer = reportAnswer(applicationId, application.status, earned, driver.score, application.load.cargo, true)
            if (carried) socket.getRoomOperations(driver.mobile).sendEvent("scoreChange", answer["scoreChange"], answer["balanceChange"])
            return ok(answer)
        }
        driver.applications.firstOrNull { it.id == applicationId }?.let { application ->
            // A report on a call: its status is kept (it narrows "my calls"); a load carried earns a score point.
            application.truckerReport = request.get("statusId")?.asInt ?: 0
            val earned = if (application.truckerReport == 7) 1 else 0
            driver.score += earned
            // A commissioned load the driver will carry is allocated to them: their active load.
            if (application.commissioned && application.truckerReport == 7) makeActive(driver, application)
            return ok(reportAnswer(applicationId, 1, earned, driver.score, application.load.cargo, earned > 0))
        }
        val load = driver.pendingLoads.firstOrNull { it.applicationId == applicationId }
            ?: return fail(404, 404, "This load has no report waiting", "Not found")
        driver.pendingLoads.remove(load)
        driver.score += 1
        return ok(reportAnswer(applicationId, request.get("statusId")?.asInt, 1, driver.score, load.cargo, true))
    }

    /** A report's answer: the application's status, the score point earned (if any), and the saved-report dialog. */
    private fun reportAnswer(applicationId: Long, statusId: Int?, earned: Int, finalScore: Int, cargo: String, showDialog: Boolean) = mapOf(
        "id" to applicationId,
        "applicationStatus" to mapOf("id" to statusId, "description" to ""),
        "scoreChange" to mapOf("delta" to earned, "finalScore" to finalScore, "shouldShow" to (earned > 0)),
        "balanceChange" to mapOf("delta" to 0, "shouldShow" to false),
        "dialogInfo" to mapOf("title" to "Report saved", "message" to "Your report on $cargo was saved.", "shouldShow" to showDialog)
    )

    /** Banner and hint images (a small PNG), the newest version's APK and the tracks' audio (silence of the track's length, as WAV). */
    /** The address of a file this server serves (under the API's prefix, like its routes). */
    private fun fileUrl(name: String) = "$baseUrl/api/v2/files/$name"

    private fun file(name: String): Reply {
        Regex("music/(\\d+)\\.wav").matchEntire(name)?.let { match ->
            val track = tracks.firstOrNull { it.id == match.groupValues[1].toLong() } ?: return fail(404, 404, "No such track")
            return Reply(200, "", silence(track.seconds), "audio/wav")
        }
        if (name.startsWith("banner/") || name.startsWith("hint/")) return Reply(200, "", PNG, "image/png")
        // The newest version's APK (its bytes stand for the package: nothing installs it here).
        if (name == "app/driver-${latestVersion?.versionCode}.apk") return Reply(200, "", "APK ${latestVersion?.versionCode}".toByteArray(), "application/vnd.android.package-archive")
        return fail(404, 404, "No such file")
    }

    private fun silence(seconds: Int): ByteArray {
        val rate = 8000
        val data = rate * seconds
        return java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
            repeat(data) { put(128.toByte()) }
        }.array()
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
            "activeLading" to activeJson(driver),
            "profile" to profileJson(driver),
            "totalFreightCount" to 0
        )
    )

    /**
     * The wallet prompts the driver's state calls for: the notice of a wallet the server turned on
     * (its balance, rials, as the message) until the driver saw it, and a charge prompt while the
     * balance is negative.
     */
    private fun walletCommands(driver: Driver) = listOfNotNull(
        if (driver.walletActivated && !driver.walletActivationNoticed) command(31, "WalletActivation", message = driver.walletBalance.toString()) else null,
        if (driver.walletBalance < 0) command(32, "WalletCharge", "Charge your wallet", "Your balance is negative: charge your wallet to keep calling loads.") else null
    )

    /** Ten digits, not all the same, whose last digit checks the weighted sum of the others (mod 11). */
    private fun isValidNationalCode(code: String): Boolean {
        if (!code.matches(Regex("\\d{10}")) || code.toSet().size == 1) return false
        val remainder = (0..8).sumOf { (10 - it) * (code[it] - '0') } % 11
        val check = code[9] - '0'
        return if (remainder < 2) check == remainder else check + remainder == 11
    }

    /** A command of [id] whose payload carries a dialog's texts, or a toast's message; a link command carries its [url]. */
    fun command(id: Int, title: String, dialogTitle: String? = null, message: String? = null, toast: String? = null, url: String? = null) = mapOf(
        "id" to id, "title" to title, "type" to 0, "url" to url,
        "payload" to mapOf("applicationList" to emptyList<Any>(), "toastMessage" to toast, "dialogData" to mapOf("title" to dialogTitle, "message" to message))
    )

    /** The newest version of the app the server offers (its APK served here), if any. */
    class AppVersion(val versionCode: Int, val isForce: Boolean)
    var latestVersion: AppVersion? = null

    /** The update command (the app's site as its source) for the newest version. */
    private fun updateCommand() = latestVersion?.let {
        mapOf("id" to 23, "title" to "Update", "type" to 0, "payload" to mapOf(
            "applicationList" to emptyList<Any>(),
            "update" to mapOf("url" to fileUrl("app/driver-${it.versionCode}.apk"), "isForce" to it.isForce, "versionCode" to it.versionCode)
        ))
    }

    /**
     * The identity photos, as the multipart parts named "images": they are kept, and the driver's
     * verification is under review.
     */
    private fun uploadImages(driver: Driver, exchange: HttpExchange, raw: ByteArray): Reply {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return fail(400, 400, "No photos")
        // ISO-8859-1 maps each byte to one character, so the photos' bytes come back unchanged.
        val images = raw.toString(Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val headers = part.substringBefore("\r\n\r\n", "")
            if (!headers.contains("name=\"images\"")) null
            else part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        if (images.size != 2 || images.any { it.isEmpty() }) return fail(400, 400, "Send both photos")
        if (driver.authStatus == 2) return fail(409, 409, "Your photos are already under review")
        driver.identityImages.clear()
        driver.identityImages += images
        driver.authStatus = 2
        return ok()
    }

    /** The driver's profile: name, number, truck, score and wallet balance (rials). */
    private fun profileJson(driver: Driver) = mapOf(
        "id" to driver.id,
        "mobile" to driver.mobile,
        "name" to driver.name,
        "userId" to driver.id.toString(),
        "isCommissionEnabled" to driver.isCommissionEnabled,
        "isScoringEnabled" to true,
        "score" to driver.score,
        "walletBalance" to driver.walletBalance,
        "authorizationStatusDetail" to mapOf(
            "status" to mapOf("id" to driver.authStatus),
            "page" to if (driver.authStatus == 2) mapOf("title" to "Your photos were received", "subTitle" to "We will check them within two working days.", "rejectReason" to "")
                else mapOf("title" to "Verify your identity", "subTitle" to "Send a photo of your national card and one of it beside your face.", "rejectReason" to "")
        ),
        "truck" to mapOf(
            "licensePlate" to driver.licensePlate,
            "smartCardNumber" to driver.smartCardNumber,
            "loaderType" to driver.loaderTypeId?.let { id -> loaderNode(id.toLong())?.let { mapOf("id" to id, "name" to it.name, "shortName" to it.name) } ?: mapOf("id" to id) }
        )
    )

    private fun config() = mapOf(
        "isAvailableFreightNotifEnabled" to true,
        "isWalletHistoryShow" to true,
        // Help pages live under /help/ here; screens' hints (as the wallet's) name their picture and help page.
        "helpUrl" to "$baseUrl/help/",
        "termsUrl" to termsUrl,
        "hintConfig" to mapOf("isEnabled" to true, "imageUrls" to mapOf("WalletHint" to fileUrl("hint/wallet.png")), "faqPaths" to mapOf("WalletHint" to "wallet")),
        "timeToCallStart" to 60_000,
        "availabilityNotifDisabledDialogTitle" to "This load is taken",
        "availabilityNotifDisabledDialogMessage" to "Another driver took this load. We can tell you if it becomes available again.",
        "availabilityNotifEnabledDialogTitle" to "This load is taken",
        "availabilityNotifEnabledDialogMessage" to "We will tell you if it becomes available again.",
        "onboardings" to mapOf(
            "welcomeOnboardingVersion" to welcomeVersion,
            "welcome" to welcomePages.map { mapOf("title" to it.title, "description" to it.description, "imageUrl" to it.imageUrl) },
            // The notices of commission scoring turned on or off: a picture each (served here).
            "commissionScoreEnabled" to listOf(mapOf("title" to "Commission scoring is on", "description" to "", "imageUrl" to fileUrl("hint/commission-on.png"))),
            "commissionScoreDisabled" to listOf(mapOf("title" to "Commission scoring is off", "description" to "", "imageUrl" to fileUrl("hint/commission-off.png")))
        )
    )

    private fun json(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    private fun form(body: String): Map<String, String> = body.split("&").filter { "=" in it }.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        /** A 1x1 blue PNG. */
        private val PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC")

        /** Starts a server on a free port of this machine. */
        fun start(): ApiServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val socketPort = java.net.ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
            val socket = SocketIOServer(Configuration().apply { hostname = "localhost"; port = socketPort })
            val api = ApiServer(http, socket)
            // A client signs in with its access token (the socket's auth); it then hears its driver's events.
            socket.getNamespace("").addAuthTokenListener { auth, client ->
                val driver = ((auth as? Map<*, *>)?.get("token") as? String)?.let { api.accessTokens[it] }
                println("ApiServer: socket signs in ${driver?.mobile ?: "no driver"}")
                if (driver == null) AuthTokenResult(false, "Sign in again") else {
                    client.joinRoom(driver.mobile)
                    AuthTokenResult.AuthTokenResultSuccess
                }
            }
            socket.start()
            http.createContext("/") { api.handle(it) }
            // Requests are answered side by side, as the app sends several at once.
            http.executor = java.util.concurrent.Executors.newCachedThreadPool()
            http.start()
            return api
        }
    }
}
