/*
 * Covers the way in: Splash to HomeActivity, the banner hidden until its ad loads, and the two
 * Home buttons opening the letter or zodiac tabs with their first getName forms. It also covers
 * the tab screen's gender switch, its search box opening SearchActivity and its liked button.
 */
package com.peltadex

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.view.inputmethod.EditorInfo
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.peltadex.adapter.HomeViewpagerAdapter
import com.peltadex.core.MyApplication
import kotlin.math.roundToInt
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun splashOpensHomeWhoseBannerShowsOnceLoaded() {
        // The test application is the app's own MyApplication with its component ready, which
        // MainActivity injects from.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertNotNull(MyApplication.getinstance().getmydicomponent())
        val splash = launch(Splash::class.java)
        val home = nextStarted(splash)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(splash.isFinishing)

        // Built one step at a time so the banner can be checked after create and before the screen
        // starts.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).create()
        val adLayout = controller.get().findViewById<LinearLayout>(R.id.adLayout)
        assertEquals(View.GONE, adLayout.visibility)
        assertTrue(adLayout.getChildAt(0) is AdView)
        controller.start().resume().visible()
        idleUntil { adLayout.visibility == View.VISIBLE }

        // On the tabs, the loaded banner takes its 50 dp below the list, which keeps its rows.
        reply = { _, _ -> MockResponse().setBody(page(*(1..20).map { name(it, "Aname$it") }.toTypedArray())) }
        controller.get().findViewById<Button>(R.id.namebtn).performClick()
        val main = launch(MainActivity::class.java, nextStarted(controller.get()))
        val list = tabOf(main, "A").recyclerView
        val banner = main.findViewById<LinearLayout>(R.id.adLayout)
        idleUntil { banner.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        layOutAsPhone(main.window.decorView)
        // The banner gets exactly 50 dp, converted to pixels at this display's density.
        assertEquals((50 * main.resources.displayMetrics.density).roundToInt(), banner.height)
        assertTrue(banner.getChildAt(0) is AdView)
        assertTrue(list.height > 0)
        assertTrue(list.childCount > 0)
    }

    @Test
    fun homeButtonsOpenLetterAndZodiacTabs() {
        val home = launch(HomeActivity::class.java)
        home.findViewById<Button>(R.id.namebtn).performClick()
        val letters = launch(MainActivity::class.java, nextStarted(home)).findViewById<ViewPager>(R.id.viewpager).adapter!!
        assertEquals(('A'..'Z').map { it.toString() }, (0 until letters.count).map { letters.getPageTitle(it) })
        idleUntil { requestsTo("getName").any { it["search"] == "A" } }
        // A letter tab sends its letter as search with an empty searchBy and asks for page "1".
        assertEquals(mapOf("uniqueId" to "device-1", "gender" to "1", "search" to "A", "searchBy" to "", "zodiacId" to "", "page" to "1"),
            requestsTo("getName").first { it["search"] == "A" })

        // The same Home screen is reused, and its other button opens the twelve zodiac tabs.
        home.findViewById<Button>(R.id.alphabetbtn).performClick()
        val signs = launch(MainActivity::class.java, nextStarted(home)).findViewById<ViewPager>(R.id.viewpager).adapter!!
        assertEquals(12, signs.count)
        assertEquals("Arise", signs.getPageTitle(0))
        assertEquals("Pisces", signs.getPageTitle(11))
        idleUntil { requestsTo("getName").any { it["zodiacId"] == "1" } }
        // A zodiac tab sends its sign's number as zodiacId and an empty search.
        assertEquals("", requestsTo("getName").first { it["zodiacId"] == "1" }["search"])
    }

    @Test
    fun genderSearchAndLikedFromTheTabs() {
        val home = launch(HomeActivity::class.java)
        home.findViewById<Button>(R.id.namebtn).performClick()
        val main = launch(MainActivity::class.java, nextStarted(home))
        // Checking the girl option rebuilds the tabs with gender "2", and their new requests carry
        // it.
        main.findViewById<RadioButton>(R.id.rd_girl).performClick()
        assertEquals("2", (main.findViewById<ViewPager>(R.id.viewpager).adapter as HomeViewpagerAdapter).gendertype)
        idleUntil { requestsTo("getName").any { it["search"] == "A" && it["gender"] == "2" } }

        val search = main.findViewById<EditText>(R.id.search_edt)
        search.setText("Ana")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search screen gets the gender now chosen, "2", along with the typed text.
        val searching = nextStarted(main)
        assertEquals(SearchActivity::class.java.name, searching.component!!.className)
        assertEquals("2", searching.getStringExtra("gender"))
        assertEquals("Ana", searching.getStringExtra("text"))

        main.findViewById<Button>(R.id.likedbtn).performClick()
        assertEquals(LikedActivity::class.java.name, nextStarted(main).component!!.className)
    }
}
