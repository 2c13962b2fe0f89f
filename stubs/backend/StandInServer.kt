// Stand-in for the app's backend (weather, nav, hot-search, ad compliance and in-app message APIs), which cannot be had here: serves them on 127.0.0.1.
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import network.AesConfig
import network.RetrofitServiceProvider
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt

class City(
    val adCode: String, val name: String, val temp: Int, val swing: Int, val texts: List<String>,
    val humidity: Int, val wind: String, val windScale: String, val aqi: Int
)

class NavItem(val name: String, val url: String, val category_id: Int)

class HotPlatform(val platformType: Int, val titles: List<String>)

/** An app's six elements as the compliance server knows them; temporary_url: its downloads get signed short-lived urls. */
class ComplianceApp(
    val package_name: String, val app_id: Long, val app_name: String?, val developer: String?, val version_name: String?,
    val privacy_url: String?, val permission_url: String?, val permissions: List<String> = emptyList(),
    val function_url: String?, val temporary_url: Boolean = false
)

/**
 * Weather (by adCode, from cities.json and the clock): the query comes AES-encrypted as "data" and the
 * {code, message, data} envelope goes back AES-encrypted. browser/nav_data (nav.json): the envelope,
 * AES-encrypted. The hot list (hot.json, optional platformType): the plain JSON envelope.
 * compliance/app_info (compliance.json): a download's app info, looked up by the POSTed package_name.
 * order_download/message: sends (keeps in messages) the in-app message for a booked download still not installed,
 * naming the app as compliance.json (or else the POSTed app_name) does.
 */
class StandInServer(dataDir: File, port: Int = 0) {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val aes = AesConfig.DEFAULT
    private val cities: List<City> = read(dataDir, "cities.json", City::class.java)
    private val nav: List<NavItem> = read(dataDir, "nav.json", NavItem::class.java)
    private val hot: List<HotPlatform> = read(dataDir, "hot.json", HotPlatform::class.java)
    private val apps: List<ComplianceApp> = read(dataDir, "compliance.json", ComplianceApp::class.java)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        weather("indices/weather") { city, now ->
            mapOf("temp" to hourTemp(city, now.hour).toString(), "text" to city.texts[0],
                "humidity" to "${city.humidity}%", "windDir" to city.wind, "windScale" to city.windScale)
        }
        weather("hour") { city, now ->
            (0 until 24).map { i ->
                val at = now.plusHours(i.toLong())
                val temp = hourTemp(city, at.hour)
                val day = at.toLocalDate().toEpochDay() - now.toLocalDate().toEpochDay()
                mapOf("time" to "%02d:00".format(at.hour), "temp" to temp.toString(), "tempEx1" to "$temp°",
                    "textEx" to city.texts[(day % city.texts.size).toInt()])
            }
        }
        weather("day/thirty/not") { city, now -> days(city, now, 30) }
        weather("day/fifteen") { city, now -> days(city, now, 15) }
        weather("air") { city, _ ->
            val level = listOf(50 to "优", 100 to "良", 150 to "轻度污染", 200 to "中度污染", 300 to "重度污染")
                .firstOrNull { city.aqi <= it.first }?.second ?: "严重污染"
            mapOf("aqi" to city.aqi, "category" to level, "pm25" to city.aqi * 7 / 10, "pm10" to city.aqi * 6 / 5)
        }
        weather("indices/life") { city, now ->
            val temp = hourTemp(city, now.hour)
            val rain = "雨" in city.texts[0]
            listOf(
                when {
                    temp < 5 -> listOf("穿衣", "寒冷", "羽绒服、厚棉衣")
                    temp < 15 -> listOf("穿衣", "较冷", "毛衣、外套")
                    temp < 25 -> listOf("穿衣", "舒适", "衬衫、薄外套")
                    else -> listOf("穿衣", "炎热", "短袖、短裤")
                },
                if (city.aqi <= 100 && !rain) listOf("运动", "适宜", "适合户外运动")
                else listOf("运动", "较不宜", "宜在室内运动"),
                if ("晴" in city.texts[0]) listOf("紫外线", "强", "外出注意防晒") else listOf("紫外线", "弱", "无需特别防护")
            ).map { (name, category, text) -> mapOf("name" to name, "category" to category, "text" to text) }
        }
        server.createContext("/browser/nav_data") { ex ->
            reply(ex, 200, aes.encrypt(envelope(200, "ok", mapOf("nav" to nav))))
        }
        server.createContext("/app-centre/app/hot/list") { ex ->
            val platform = params(ex.requestURI.rawQuery)["platformType"]?.toIntOrNull()
            // ranked across platforms: every platform's first entry, then every second one...
            val items = hot.filter { platform == null || it.platformType == platform }
                .flatMap { p -> p.titles.mapIndexed { rank, title -> rank to title } }
                .sortedBy { it.first }
                .map { (_, title) ->
                    mapOf("title" to title, "url" to "https://www.baidu.com/s?wd=" + URLEncoder.encode(title, Charsets.UTF_8))
                }
            reply(ex, 200, envelope(200, "ok", items), "application/json")
        }
        server.createContext("/compliance/app_info") { ex ->
            val request = runCatching { moshi.adapter(Any::class.java).fromJson(ex.requestBody.readBytes().decodeToString()) as? Map<*, *> }.getOrNull()
            val url = request?.get("download_url") as? String
            if (url.isNullOrEmpty()) {
                reply(ex, 400, "POST a JSON body with download_url and package_name")
                return@createContext
            }
            val app = apps.find { it.package_name == request["package_name"] }
            val answer = if (app == null) mapOf("result_code" to 2, "toast" to "未查询到该应用的信息，暂时无法下载") else {
                val content = mapOf("app_id" to app.app_id, "app_name" to app.app_name, "developer" to app.developer,
                    "version_name" to app.version_name, "privacy_url" to app.privacy_url, "permission_url" to app.permission_url,
                    "items" to app.permissions, "function_url" to app.function_url)
                val complete = listOf(app.app_name, app.privacy_url, app.permission_url).none { it.isNullOrEmpty() }
                mapOf("result_code" to 1, "app_id" to app.app_id, "show_dialog" to true, "content" to content) +
                    (if (complete) emptyMap() else mapOf("toast" to "获取应用信息不全，暂时无法下载")) +
                    (if (app.temporary_url) mapOf("status" to 1, "download_url" to temporaryUrl(url)) else emptyMap())
            }
            reply(ex, 200, moshi.adapter(Any::class.java).toJson(answer), "application/json")
        }
        server.createContext("/order_download/message") { ex ->
            val request = runCatching { moshi.adapter(Any::class.java).fromJson(ex.requestBody.readBytes().decodeToString()) as? Map<*, *> }.getOrNull()
            val pkg = request?.get("package_name") as? String
            val name = apps.find { it.package_name == pkg }?.app_name ?: request?.get("app_name") as? String
            val answer = if (pkg.isNullOrEmpty() || name.isNullOrEmpty()) mapOf("result_code" to 2, "message" to "未查询到该应用的信息") else {
                val text = "您预约的「$name」已下载完成，还未安装，点击即可安装"
                messages.add(text)
                mapOf("result_code" to 0, "message" to text)
            }
            reply(ex, 200, moshi.adapter(Any::class.java).toJson(answer), "application/json")
        }
    }

    /** The in-app messages sent so far (order_download/message), newest last. */
    val messages = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun weather(path: String, data: (City, ZonedDateTime) -> Any) {
        server.createContext("/app-centre/app/weather/$path") { ex ->
            val query = runCatching { aes.decrypt(params(ex.requestURI.rawQuery).getValue("data")) }.getOrNull()
            if (query == null) {
                reply(ex, 400, "the query must come AES-encrypted as data")
                return@createContext
            }
            val adCode = params(query)["adCode"].orEmpty()
            // an area falls back to its city, then its province
            val city = listOf(adCode, adCode.take(4) + "00", adCode.take(2) + "0000")
                .firstNotNullOfOrNull { code -> cities.find { it.adCode == code } }
            val body = if (city == null) envelope(404, "unknown adCode $adCode", null)
            else envelope(200, "ok", data(city, ZonedDateTime.now(ZoneId.of("Asia/Shanghai"))))
            reply(ex, 200, aes.encrypt(body))
        }
    }

    /** The download url signed to expire in ten minutes. */
    private fun temporaryUrl(url: String): String {
        val expires = System.currentTimeMillis() / 1000 + 600
        val sign = MessageDigest.getInstance("SHA-256").digest("$url|$expires".toByteArray()).joinToString("") { "%02x".format(it) }
        return url + (if ('?' in url) '&' else '?') + "expires=$expires&sign=${sign.take(16)}"
    }

    /** Warmest at 14:00, coldest at 02:00. */
    private fun hourTemp(city: City, hour: Int) = city.temp + (city.swing * cos(2 * PI * (hour - 14) / 24)).roundToInt()

    private fun days(city: City, now: ZonedDateTime, count: Int) = (0 until count).map { d ->
        val date = now.toLocalDate().plusDays(d.toLong())
        val drift = d * 7 % 5 - 2
        mapOf("date" to date.toString(), "week" to "周" + "一二三四五六日"[date.dayOfWeek.value - 1],
            "maxTemp" to (city.temp + city.swing + drift).toString(), "minTemp" to (city.temp - city.swing + drift).toString(),
            "textDay" to city.texts[d % city.texts.size])
    }

    private fun envelope(code: Int, message: String, data: Any?): String =
        moshi.adapter(Any::class.java).serializeNulls().toJson(mapOf("code" to code, "message" to message, "data" to data))

    private fun params(query: String?): Map<String, String> = query.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }

    private fun reply(ex: HttpExchange, status: Int, text: String, type: String = "text/plain") {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun <T> read(dir: File, name: String, type: Class<T>): List<T> =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(File(dir, name).readText())!!

    companion object {
        /** Arguments: [port (8080)] [data folder (stubs/server-data)]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(File(args.getOrElse(1) { "stubs/server-data" }), args.getOrNull(0)?.toInt() ?: 8080).start()
            println("Stand-in server at ${server.url}; point the app at it with -D${RetrofitServiceProvider.SERVER_URL}=${server.url}")
        }
    }
}
