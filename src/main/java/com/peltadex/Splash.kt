/*
 * Sets no layout; onCreate hands on to HomeActivity and finishes, so Back from Home does not
 * return here.
 */
package com.peltadex

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Launcher screen: opens HomeActivity and finishes.
 */
class Splash : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
