/*
 * Drives LikedActivity against the recording server. It checks how liked rows are drawn, how the
 * heart flips a row between liked and unliked, and what the likeUnlike form sends. It also checks
 * the empty-list toast and how each error status is handled: a 400 message, a 401 token refresh, a
 * 451 restart at Splash, and a 400 whose body is not JSON. Each case sets reply before launching,
 * since the screen asks for likeList as soon as it starts.
 */
package com.peltadex

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class LikedTest : AppTest() {
    /**
     * The adapter is only set some time after launch, so this waits for it before anyone reads the
     * list.
     */
    private fun likedList(): RecyclerView {
        val list = launch(LikedActivity::class.java).findViewById<RecyclerView>(R.id.liked_recyler)
        idleUntil { list.adapter != null }
        return list
    }

    @Test
    fun likedNameShowsRedAndItsHeartUnlikesIt() {
        // Only likeList returns a name (id 7, gender "2", already liked). Every other endpoint,
        // here likeUnlike, gets a bare ok.
        reply = { endpoint, _ ->
            MockResponse().setBody(if (endpoint == "likeList")
                """{"status":1,"message":"ok","data":[{"id":7,"name":"Avnil","meaning":"quiet star","gender":"2","likeStatus":1,"uniqueId":"device-1"}]}"""
            else """{"status":1,"message":"ok"}""")
        }
        val row = row(likedList(), 0)!!
        assertEquals("Avnil", row.findViewById<TextView>(R.id.hadpname).text)
        // The row's gender "2" picks the girl picture.
        assertEquals(R.drawable.girl, imageOf(row.findViewById(R.id.hadp_profileimg)))
        val heart = row.findViewById<ImageView>(R.id.serviceprovider_like)
        assertEquals(R.drawable.red_like, imageOf(heart))

        // The icon and toast change at once on tap, while the request reaches the server later,
        // hence the wait below.
        heart.performClick()
        assertEquals(R.drawable.grey_like, imageOf(heart))
        assertEquals("Name Disliked Successfully", ShadowToast.getTextOfLatestToast())
        idleUntil { requestsTo("likeUnlike").isNotEmpty() }
        assertEquals("7", requestsTo("likeUnlike").single()["nameId"])
        // The unlike is only required to send something other than "1", the like value checked
        // after the second tap.
        assertNotEquals("1", requestsTo("likeUnlike").single()["likstatus"])
        // A second tap likes it again.
        heart.performClick()
        assertEquals(R.drawable.red_like, imageOf(heart))
        idleUntil { requestsTo("likeUnlike").size == 2 }
        assertEquals("1", requestsTo("likeUnlike")[1]["likstatus"])
        // A release build writes no names or device ids to the device log.
        assertTrue(ShadowLog.getLogs().none { "Avnil" in it.msg || "device-1" in it.msg })
    }

    @Test
    fun noLikedNamesToasts() {
        reply = { _, _ -> MockResponse().setBody("""{"status":1,"message":"ok","data":[]}""") }
        assertEquals(0, likedList().adapter!!.itemCount)
        assertEquals("No Data Found!!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun errorRepliesAreShown() {
        // A 400 with a JSON body has its message shown as a toast.
        reply = { _, _ -> MockResponse().setResponseCode(400).setBody("""{"status":0,"message":"uniqueId is required"}""") }
        launch(LikedActivity::class.java)
        idleUntil { ShadowToast.getTextOfLatestToast() == "uniqueId is required" }

        // A 401 shows two toasts in turn. "Refreshing token" is the latest, so the earlier one is
        // checked with showedToast.
        reply = { _, _ -> MockResponse().setResponseCode(401) }
        launch(LikedActivity::class.java)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Refreshing token" }
        assertTrue(ShadowToast.showedToast("Your token has been expired"))

        // A 451 starts Splash with NEW_TASK and CLEAR_TASK together, which drops every screen
        // below it.
        reply = { _, _ -> MockResponse().setResponseCode(451) }
        val liked = launch(LikedActivity::class.java)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Session expired" }
        val splash = nextStarted(liked)
        assertEquals(Splash::class.java.name, splash.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)

        // A 400 whose body is not JSON closes the loading dialog and leaves the screen running.
        reply = { _, _ -> MockResponse().setResponseCode(400).setBody("Bad Request") }
        launch(LikedActivity::class.java)
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
    }
}
