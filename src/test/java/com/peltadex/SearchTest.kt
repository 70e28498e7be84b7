/*
 * Opens SearchActivity from the gender and text extras that MainActivity passes, then checks the
 * form of its first getName request. Choosing the meaning option and searching again sends a new
 * request with searchBy "2" and the same gender.
 */
package com.peltadex

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SearchTest : AppTest() {
    @Test
    fun searchesByNameThenByMeaning() {
        // Only a name search (searchBy "1") finds a row, so the later meaning search comes back
        // empty.
        reply = { _, f -> MockResponse().setBody(if (f["searchBy"] == "1") page(name(1, "Alvira", gender = "2")) else page()) }
        val search = launch(SearchActivity::class.java, Intent().putExtra("gender", "2").putExtra("text", "Al"))
        val list = search.findViewById<RecyclerView>(R.id.search_recyler)
        idleUntil { list.adapter != null }
        // The first search asks for page "0", not "1" as the tabs do, and sends an empty zodiacId.
        assertEquals(mapOf("uniqueId" to "device-1", "gender" to "2", "search" to "Al", "searchBy" to "1", "zodiacId" to "", "page" to "0"),
            requestsTo("getName").single())
        assertEquals(1, list.adapter!!.itemCount)

        search.findViewById<RadioButton>(R.id.rd_meaning).performClick()
        val field = search.findViewById<EditText>(R.id.search_edt)
        field.setText("sea")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The empty reply both empties the list and shows the no-data toast.
        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals("2", requestsTo("getName").last()["searchBy"])
        assertEquals("sea", requestsTo("getName").last()["search"])
        assertEquals("2", requestsTo("getName").last()["gender"])
        assertEquals("No Data Found!!", ShadowToast.getTextOfLatestToast())
    }
}
