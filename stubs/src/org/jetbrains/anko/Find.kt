// Stand-in for anko (not served): only View.find, as LikesList_Adapter calls it.
package org.jetbrains.anko

import android.view.View

@Suppress("UNCHECKED_CAST")
fun <T : View> View.find(id: Int): T = findViewById<View>(id) as T
