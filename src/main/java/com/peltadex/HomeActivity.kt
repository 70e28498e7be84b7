/*
 * Home screen whose two buttons both open MainActivity. They pass "name" or "alpha" in the "from"
 * extra, and onCreate finishes by filling adLayout with a banner through the BaseActivity helper.
 */
package com.peltadex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

class HomeActivity:BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Both intents use the same "from" key, so only its value tells the two entry points
        // apart.
        findViewById<Button>(R.id.namebtn).setOnClickListener {
            val intent=Intent(this,MainActivity::class.java)
            intent.putExtra("from","name")
            startActivity(intent)
        }
        findViewById<Button>(R.id.alphabetbtn).setOnClickListener {
            val intent=Intent(this,MainActivity::class.java)
            intent.putExtra("from","alpha")
            startActivity(intent)
        }
        // This screen's layout must contain an adLayout view for the shared banner helper.
        val layout = findViewById<LinearLayout>(R.id.adLayout)
        loadNativeGoogleBannerAdMain(layout)
    }
}
