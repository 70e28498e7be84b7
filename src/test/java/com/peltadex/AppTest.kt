package com.peltadex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.peltadex.fragments.HomeFragment
import java.net.URLDecoder
import java.time.Duration
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, as replies arrive on it. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** Measures and lays [view] out at a phone's 480x800 px, as a screen would. */
fun layOutAsPhone(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 480, 800)
}

/** Creates, starts and resumes a [type] screen from [intent], as the system does. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

/** The intent of the screen that [activity] started last. */
fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

/** The page of [main]'s tabs whose "data" argument is [data]: a letter, or a sign's number. */
fun tabOf(main: MainActivity, data: String) =
    main.supportFragmentManager.fragments.map { it as HomeFragment }.first { it.arguments!!.getString("data") == data }

/**
 * Runs the app against a MockWebServer, set through peltadex.baseUrl, that records each request's
 * endpoint and form fields and answers with [reply].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val server = MockWebServer()
    private val requests = Collections.synchronizedList(mutableListOf<Pair<String, Map<String, String>>>())
    var reply: (String, Map<String, String>) -> MockResponse = { _, _ -> MockResponse().setBody(page()) }

    @Before
    fun startServer() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val fields = request.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
                }
                val endpoint = request.path!!.substringAfterLast('/')
                requests.add(endpoint to fields)
                return reply(endpoint, fields)
            }
        }
        server.start()
        System.setProperty("peltadex.baseUrl", server.url("/admin/api/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("peltadex.baseUrl")
    }

    fun requestsTo(endpoint: String) = synchronized(requests) { requests.filter { it.first == endpoint }.map { it.second } }

    /** Lays the list out, as a screen would, and returns a row it shows. */
    fun row(list: RecyclerView, position: Int): View? {
        layOutAsPhone(list)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    fun imageOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    companion object {
        fun name(id: Int, name: String, like: Int = 0, gender: String = "1") =
            """{"id":$id,"name":"$name","meaning":"meaning of $name","gender":"$gender","like_count":$like}"""

        fun page(vararg rows: String) = """{"status":1,"message":"ok","data":{"data":[${rows.joinToString(",")}]}}"""
    }
}
