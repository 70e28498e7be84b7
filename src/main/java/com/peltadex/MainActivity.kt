package com.peltadex

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.peltadex.adapter.HomeViewpagerAdapter
import com.peltadex.adapter.ZodiacViewpagerAdapter
import com.peltadex.core.MyApplication

/**
 * The tabs of names: letters A to Z ("from" = "name") or the twelve zodiac signs ("from" = "alpha"),
 * for the chosen gender.
 */
class MainActivity : BaseActivity() {
    companion object {
        /**
         * Shared with HomeFragment's paging: the title of the current tab and the last page asked
         * for on it.
         */
        var currentPage = 1
        var currentTabAlphabet = ""
    }

    /**
     * "1" boy, "2" girl.
     */
    var gender = "1"
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        MyApplication.getinstance().getmydicomponent().inject(this)
        viewPager = findViewById(R.id.viewpager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This page was built beside the previous one and kept its first page, so its first
                // scroll asks for page 2.
                currentTabAlphabet = viewPager.adapter!!.getPageTitle(position).toString()
                currentPage = 1
            }
        })
        setPages()
        findViewById<RadioButton>(R.id.rd_boy).setOnCheckedChangeListener { _, b ->
            if (b) {
                gender = "1"
                setPages()
            }
        }
        findViewById<RadioButton>(R.id.rd_girl).setOnCheckedChangeListener { _, b ->
            if (b) {
                gender = "2"
                setPages()
            }
        }
        findViewById<EditText>(R.id.search_edt).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("gender", gender)
                intent.putExtra("text", v.text.toString())
                startActivity(intent)
                true
            } else {
                false
            }
        }
        findViewById<View>(R.id.likedbtn).setOnClickListener {
            startActivity(Intent(this, LikedActivity::class.java))
        }
        val layout = findViewById<LinearLayout>(R.id.adLayout)
        loadNativeGoogleBannerAdMain(layout)
    }

    private fun setPages() {
        val zodiac = intent.getStringExtra("from") == "alpha"
        val adapter: FragmentStatePagerAdapter = if (zodiac) {
            ZodiacViewpagerAdapter(supportFragmentManager, 12, gender, "by_alpha")
        } else {
            HomeViewpagerAdapter(supportFragmentManager, 26, gender, "by_name")
        }
        // Each tab keeps its first page, so the first tab's first scroll asks for page 2.
        currentTabAlphabet = adapter.getPageTitle(0).toString()
        currentPage = 1
        viewPager.adapter = adapter
    }
}
