/*
 * Checks the letter and zodiac tabs of MainActivity against scripted getName replies. The cases
 * are paging on scroll until an empty page, each tab's own page counter, retrying after a failed
 * or refused page, sharing, and liking. Each test builds its reply from the form fields the tab
 * sends (page, search, zodiacId), so the rows shown reveal which request produced them.
 */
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
        // "name" opens the 26 letter tabs, whose first tab is keyed "A". Any other value here
        // means the zodiac tabs, whose first is keyed "1".
        val main = launch(MainActivity::class.java, Intent().putExtra("from", from))
        val tab = tabOf(main, if (from == "name") "A" else "1")
        idleUntil { (tab.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return tab
    }

    private fun row(tab: HomeFragment, position: Int) = row(tab.recyclerView, position)

    /**
     * Laying the list out first lets it scroll. Going up before down makes the down scroll move
     * and report dy > 0 even when the list already sits at its end, which PaginationScrollListener
     * needs before it loads more.
     */
    private fun scrollToEnd(tab: HomeFragment) {
        row(tab, 0)
        tab.recyclerView.scrollBy(0, -100_000)
        tab.recyclerView.scrollBy(0, 100_000)
    }

    @Test
    fun letterTabPagesOnScrollUntilAnEmptyPage() {
        // Page 1 gives 20 rows named after the search letter, page 2 gives 5 more, and any later
        // page gives none.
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
        // The progress bar shows while page 2 is in flight and is hidden again once its rows are
        // added.
        assertEquals(View.VISIBLE, tab.view!!.findViewById<ProgressBar>(R.id.progressBar).visibility)
        idleUntil { tab.recyclerView.adapter!!.itemCount == 25 }
        assertEquals("2", requestsTo("getName").last()["page"])
        assertEquals("A", requestsTo("getName").last()["search"])
        assertEquals(View.GONE, tab.view!!.findViewById<ProgressBar>(R.id.progressBar).visibility)

        // Page 3 comes back empty, which marks the tab as on its last page.
        scrollToEnd(tab)
        idleUntil { tab.mIsLastPage }
        // Once the last page has arrived, a further scroll must send no new getName request.
        val asked = requestsTo("getName").size
        scrollToEnd(tab)
        idleUntil { !tab.mIsLoading }
        assertEquals(asked, requestsTo("getName").size)
        assertEquals(25, tab.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun zodiacTabsAskWithTheirSignAndNoLetterAndKeepTheirFirstPage() {
        // Every row name carries the zodiacId that asked for it, so rows show which sign's request
        // they came from.
        reply = { _, f ->
            val rows = when (f["page"]) {
                "1" -> (1..20)
                "2" -> (21..25)
                else -> IntRange.EMPTY
            }.map { name(it, "Sign" + f["zodiacId"] + "name$it") }
            MockResponse().setBody(page(*rows.toTypedArray()))
        }
        val tab = firstTab("alpha")
        scrollToEnd(tab)
        idleUntil { tab.recyclerView.adapter!!.itemCount == 25 }
        // Taurus, built beside the first tab, keeps its first page too, so its first scroll asks for page 2.
        val main = tab.requireActivity() as MainActivity
        val taurus = tabOf(main, "2")
        idleUntil { (taurus.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Selecting Taurus runs onPageSelected, which resets the shared page counter to 1 for that
        // tab.
        main.viewPager.currentItem = 1
        scrollToEnd(taurus)
        idleUntil { taurus.recyclerView.adapter!!.itemCount == 25 }
        for ((sign, list) in listOf("1" to tab, "2" to taurus)) {
            // Each sign asks for page 1 and then page 2, always with an empty search, as "1:" and
            // "2:" show.
            assertEquals(listOf("1:", "2:"), requestsTo("getName").filter { it["zodiacId"] == sign }.map { it["page"] + ":" + it["search"] })
            // All 25 rows are kept in order, so page 2 is appended to page 1 rather than replacing
            // it.
            assertEquals((1..25).map { "Sign${sign}name$it" }, list.currentHomeModel.map { it.name })
        }
    }

    @Test
    fun aFailedOrRefusedNextPageLetsTheListAskAgain() {
        // Page 2 fails with HTTP 500 and page 3 is refused with status 0. Every other page returns
        // 20 rows.
        reply = { _, f ->
            when (f["page"]) {
                "2" -> MockResponse().setResponseCode(500)
                "3" -> MockResponse().setBody("""{"status":0,"message":"try again"}""")
                else -> MockResponse().setBody(page(*(1..20).map { name(it, "Aname" + f["page"] + "-$it") }.toTypedArray()))
            }
        }
        val tab = firstTab("name")
        // The two failing pages arrive one scroll each. The wait on mIsLoading shows that a
        // failure leaves the list free to ask again.
        repeat(2) {
            scrollToEnd(tab)
            idleUntil { !tab.mIsLoading }
        }
        scrollToEnd(tab)
        // 40 rows means page 1's 20 plus page 4's 20. The failed pages 2 and 3 added nothing.
        idleUntil { tab.recyclerView.adapter!!.itemCount == 40 }
        // Filtering on search "A" leaves out requests from the neighbouring tab built beside the
        // first one.
        assertEquals(listOf("1", "2", "3", "4"), requestsTo("getName").filter { it["search"] == "A" }.map { it["page"] })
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
        // The shared text keeps the exact spacing, " \n " included, between name and meaning.
        assertEquals("name : Avnil \n meaning : meaning of Avnil", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun heartLikesAndUnlikesARow() {
        // Name 7 arrives unliked (like_count 0) and name 8 liked (like_count 1).
        reply = { endpoint, _ ->
            MockResponse().setBody(if (endpoint == "getName") page(name(7, "Avnil"), name(8, "Abvex", like = 1)) else """{"status":1,"message":"ok"}""")
        }
        val tab = firstTab("name")
        fun heart(position: Int) = row(tab, position)!!.findViewById<ImageView>(R.id.serviceprovider_like)
        assertEquals(R.drawable.grey_like, imageOf(heart(0)))
        assertEquals(R.drawable.red_like, imageOf(heart(1)))

        heart(0).performClick()
        assertEquals(R.drawable.red_like, imageOf(heart(0)))
        heart(1).performClick()
        assertEquals(R.drawable.grey_like, imageOf(heart(1)))
        // Bound again, the rows keep what was tapped, and a second tap turns each back.
        tab.recyclerView.adapter!!.notifyDataSetChanged()
        assertEquals(R.drawable.red_like, imageOf(heart(0)))
        assertEquals(R.drawable.grey_like, imageOf(heart(1)))
        heart(0).performClick()
        heart(1).performClick()
        assertEquals(R.drawable.grey_like, imageOf(heart(0)))
        assertEquals(R.drawable.red_like, imageOf(heart(1)))
        idleUntil { requestsTo("likeUnlike").size == 4 }
        // Every likeUnlike form carries the ANDROID_ID set in startServer as uniqueId.
        assertEquals(setOf("device-1"), requestsTo("likeUnlike").map { it["uniqueId"] }.toSet())
        // Each row sent a like ("1") and an unlike ("0"); the four requests may arrive in any order.
        assertEquals(mapOf("7" to listOf("0", "1"), "8" to listOf("0", "1")),
            requestsTo("likeUnlike").groupBy({ it["nameId"] }, { it["likstatus"]!! }).mapValues { it.value.sorted() })
    }
}
