package com.peltadex

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.peltadex.fragments.HomeFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class NamesListTest : AppTest() {
    /** Opens the tabs as Home's button does and waits for the first tab's rows. */
    private fun firstTab(from: String): HomeFragment {
        val main = launch(MainActivity::class.java, Intent().putExtra("from", from))
        val tab = tabOf(main, if (from == "name") "A" else "1")
        idleUntil { (tab.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return tab
    }

    private fun row(tab: HomeFragment, position: Int) = row(tab.recyclerView, position)

    private fun scrollToEnd(tab: HomeFragment) {
        row(tab, 0)
        tab.recyclerView.scrollBy(0, 100_000)
    }

    @Test
    fun letterTabPagesOnScrollUntilAnEmptyPage() {
        reply = { _, f ->
            val rows = when (f["page"]) {
                "1" -> (1..20).map { name(it, f["search"] + "name$it") }
                "2" -> (21..25).map { name(it, "Aname$it") }
                else -> emptyList()
            }
            MockResponse().setBody(page(*rows.toTypedArray()))
        }
        val tab = firstTab("name")
        assertEquals(20, tab.recyclerView.adapter!!.itemCount)
        assertEquals("Aname1", row(tab, 0)!!.findViewById<TextView>(R.id.hadpname).text)

        scrollToEnd(tab)
        assertEquals(View.VISIBLE, tab.view!!.findViewById<ProgressBar>(R.id.progressBar).visibility)
        idleUntil { tab.recyclerView.adapter!!.itemCount == 25 }
        assertEquals("2", requestsTo("getName").last()["page"])
        assertEquals("A", requestsTo("getName").last()["search"])
        assertEquals(View.GONE, tab.view!!.findViewById<ProgressBar>(R.id.progressBar).visibility)

        scrollToEnd(tab)
        idleUntil { tab.mIsLastPage }
        val asked = requestsTo("getName").size
        scrollToEnd(tab)
        idleUntil { !tab.mIsLoading }
        assertEquals(asked, requestsTo("getName").size)
        assertEquals(25, tab.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun zodiacTabAsksWithItsSignAndNoLetterAndKeepsItsFirstPage() {
        reply = { _, f ->
            val rows = when (f["page"]) {
                "1" -> (1..20).map { name(it, "Leoname$it") }
                "2" -> (21..25).map { name(it, "Leoname$it") }
                else -> emptyList()
            }
            MockResponse().setBody(page(*rows.toTypedArray()))
        }
        val tab = firstTab("alpha")
        scrollToEnd(tab)
        idleUntil { tab.recyclerView.adapter!!.itemCount == 25 }
        val asked = requestsTo("getName").filter { it["zodiacId"] == "1" }.map { it["page"] + ":" + it["search"] }
        assertEquals(setOf("1:", "2:"), asked.toSet())
        // Pages 1 and 2 are asked for together, so they may arrive in either order.
        assertEquals((1..25).map { "Leoname$it" }.toSet(), tab.currentHomeModel.map { it.name }.toSet())
    }

    @Test
    fun shareSendsTheRowsNameAndMeaning() {
        reply = { _, _ -> MockResponse().setBody(page(name(7, "Avnil"))) }
        val tab = firstTab("name")
        row(tab, 0)!!.findViewById<View>(R.id.adapter_share).performClick()
        val chooser = nextStarted(tab.requireActivity())
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("name : Avnil \n meaning : meaning of Avnil", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun heartLikesAndUnlikesARow() {
        reply = { endpoint, _ ->
            MockResponse().setBody(if (endpoint == "getName") page(name(7, "Avnil"), name(8, "Abvex", like = 1)) else """{"status":1,"message":"ok"}""")
        }
        val tab = firstTab("name")
        val notLiked = row(tab, 0)!!.findViewById<ImageView>(R.id.serviceprovider_like)
        val liked = row(tab, 1)!!.findViewById<ImageView>(R.id.serviceprovider_like)
        assertEquals(R.drawable.grey_like, imageOf(notLiked))
        assertEquals(R.drawable.red_like, imageOf(liked))

        notLiked.performClick()
        assertEquals(R.drawable.red_like, imageOf(notLiked))
        liked.performClick()
        assertEquals(R.drawable.grey_like, imageOf(liked))
        idleUntil { requestsTo("likeUnlike").size == 2 }
        assertEquals(setOf(mapOf("uniqueId" to "device-1", "nameId" to "7", "likstatus" to "1"),
            mapOf("uniqueId" to "device-1", "nameId" to "8", "likstatus" to "0")), requestsTo("likeUnlike").toSet())
    }
}
