/*
 * Runs a name search and lists the hits. onCreate sets up the toolbar, injection and a
 * HomePreseneter, then searches at once with the "gender" and "text" extras from the launching
 * intent. Three radio buttons set searchby to "1", "2" or "3", and the keyboard's search action
 * repeats the request with the edit text's contents. Results return through OnApiResponse, which
 * handles only a HomeModel and replaces the recycler's adapter. Exceptions and errors are dropped.
 */
package com.peltadex

import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.peltadex.adapter.Nameslist_Adapter
import com.peltadex.core.MyApplication
import com.peltadex.models.HomeModel
import com.peltadex.modules.loginModule.HomeMvp
import com.peltadex.modules.loginModule.HomePreseneter

class SearchActivity :BaseActivity(),HomeMvp{
    override fun onException(e: Exception) {

    }

    var homePreseneter: HomePreseneter? = null
    /**
     * Starts at "1", matching rd_name. Changing the radio does not start a search; the value is
     * read only when the next search request is sent.
     */
    var searchby="1"
    override fun <T> OnApiResponse(response: T) {
        if (response is HomeModel) {
            // An empty result still gets a fresh adapter, so earlier hits are cleared as well as
            // the toast being shown.
            if(response.data.getmData().isEmpty()){
                Toast.makeText(this,"No Data Found!!", Toast.LENGTH_SHORT).show()
            }
            val recycler_main: RecyclerView = findViewById(R.id.search_recyler)

            recycler_main.adapter = Nameslist_Adapter(response,homePreseneter!!)

        }
    }

    override fun <T> onapiError(error: T) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        MyApplication.getinstance().getmydicomponent().inject(this)
        homePreseneter = HomePreseneter(this)
        homePreseneter!!.attach(this)
        val android_id: String = Settings.Secure.getString(
            this.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        // The first search is sent before any radio listener exists, so it always uses searchby
        // "1". The last two arguments are "" and "0" on every call in this screen.
        homePreseneter!!.hitapi(android_id,intent.getStringExtra("gender"),intent.getStringExtra("text"),searchby,"","0")

        // The handlers act only when a button becomes checked, so the button being unchecked in
        // the same switch cannot overwrite the new value.
        findViewById<RadioButton>(R.id.rd_name).setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                searchby="1"
            }
        }
        findViewById<RadioButton>(R.id.rd_meaning).setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                searchby="2"
            }
        }
        findViewById<RadioButton>(R.id.rd_containing).setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                searchby="3"
            }
        }
        findViewById<EditText>(R.id.search_edt)?.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false for other editor actions leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                   // Gender is still read from the launching intent, so between searches only the
                   // text and searchby can change.
                   homePreseneter!!.hitapi(android_id,intent.getStringExtra("gender"),findViewById<EditText>(R.id.search_edt).text.toString(),searchby,"","0")
                    return true
                }
                return false
            }
        })
        val layout = findViewById<LinearLayout>(R.id.adLayout)
        loadNativeGoogleBannerAdMain(layout)

    }
}
