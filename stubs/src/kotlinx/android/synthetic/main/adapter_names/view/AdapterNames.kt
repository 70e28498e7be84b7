// Stand-in for Kotlin Android Extensions' synthetic views of layout adapter_names (the plugin does
// not run with this build): each property is the child view of that id.
package kotlinx.android.synthetic.main.adapter_names.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peltadex.R
import de.hdodenhof.circleimageview.CircleImageView

val View.adapter_share: ImageView get() = findViewById(R.id.adapter_share)
val View.hadp_profileimg: CircleImageView get() = findViewById(R.id.hadp_profileimg)
val View.hadpname: TextView get() = findViewById(R.id.hadpname)
val View.hadpgroupname: TextView get() = findViewById(R.id.hadpgroupname)
val View.serviceprovider_like: ImageView get() = findViewById(R.id.serviceprovider_like)
