/*
 * Launches each screen from the intent the one before it started: Splash to HomeActivity, and the
 * name button to MainActivity. It waits for the banner and tab A's rows, then prints the screen's
 * layout and the visible names.
 */
package com.peltadex

import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Not a test: the README's run command (run.sh) starts the app here, in Robolectric, its host, from
 * its launcher Splash, against the server that peltadex.baseUrl names, and prints the screens it
 * reaches. Surefire leaves it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        // The app sends this id as uniqueId, so the server keeps this run's likes under it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "run-device")
        println("Names API: " + System.getProperty("peltadex.baseUrl"))
        val home = launch(HomeActivity::class.java, nextStarted(launch(Splash::class.java)))
        val nameButton = home.findViewById<Button>(R.id.namebtn)
        println("Splash opened HomeActivity: [" + nameButton.text + "] [" + home.findViewById<Button>(R.id.alphabetbtn).text + "]")
        nameButton.performClick()
        val main = launch(MainActivity::class.java, nextStarted(home))
        val tabs = main.findViewById<ViewPager>(R.id.viewpager).adapter!!
        println("MainActivity: " + tabs.count + " tabs, " + tabs.getPageTitle(0) + " to " + tabs.getPageTitle(tabs.count - 1) + ", boys")
        val tab = tabOf(main, "A")
        val banner = main.findViewById<View>(R.id.adLayout)
        // Both the banner and the first page of tab A must be in before the window is measured.
        idleUntil { banner.visibility == View.VISIBLE && (tab.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Laying out the whole window gives the list and banner their real heights at phone size.
        layOutAsPhone(main.window.decorView)
        // Only the rows that fit in the laid-out list are children, so only those are printed.
        val rows = (0 until tab.recyclerView.childCount).map { tab.recyclerView.getChildAt(it) }
        println("Whole window at 480x800: list " + tab.recyclerView.height + " px tall, banner " + banner.height + " px below it")
        println("Tab A lists " + tab.recyclerView.adapter!!.itemCount + " names; on screen:")
        rows.forEach { println("  " + it.findViewById<TextView>(R.id.hadpname).text + " - " + it.findViewById<TextView>(R.id.hadpgroupname).text) }
    }
}
