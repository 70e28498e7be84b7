/*
 * Shows liked names from a LikedResponse as rows with a gender picture, the name, its meaning, a
 * share button and a like toggle. Each view holder wires its like toggle once, when it is created,
 * while onBindViewHolder refreshes the row contents and the share action for every position. A
 * like click swaps the icon, sends the new state through the presenter's likedislike with the
 * device's ANDROID_ID, and writes the new likeStatus back into the shared data so that later binds
 * agree.
 */
package com.peltadex.adapter

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.peltadex.R
import com.peltadex.models.likedModel.LikedResponse
import com.peltadex.modules.loginModule.HomePreseneter

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.find

import java.text.SimpleDateFormat
import java.util.Calendar

class LikesList_Adapter(internal val data: LikedResponse, var presenter:HomePreseneter) : RecyclerView.Adapter<LikesList_Adapter.MYviewHolder>() {
    /**
     * Assigned in onCreateViewHolder before any holder is built, because MYviewHolder's init reads
     * it; reading it before the first onCreateViewHolder would throw.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MYviewHolder {
        context = parent.context
        return MYviewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_names, parent, false))
    }

    override fun getItemCount(): Int {
       // Throws if the response's data list is null; an empty list gives an empty view.
       return  data.data!!.size
    }

    override fun onBindViewHolder(holder: MYviewHolder, position: Int) {
       holder.itemView.find<ImageView>(R.id.adapter_share).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "Baby Names")

                // For name X and meaning Y, the shared text is "name : X \n meaning : Y", with the
                // spaces around the line break kept.
                i.putExtra(Intent.EXTRA_TEXT,
                           "name : " + data.data!![position].name + " \n meaning : " + data.data!![position].meaning)

                context.startActivity(Intent.createChooser(i, "choose one"))
            }
        })
        // Only gender "2" shows the girl picture; every other value falls back to the boy picture.
        if (data.data!![position].gender.equals("2")) {
            holder.itemView.find<CircleImageView>(R.id.hadp_profileimg).setImageResource(R.drawable.girl)
        } else {
            holder.itemView.find<CircleImageView>(R.id.hadp_profileimg).setImageResource(R.drawable.boy)
        }
        holder.itemView.find<TextView>(R.id.hadpname).setText(data.data!![position].name)
        holder.itemView.find<TextView>(R.id.hadpgroupname).setText(data.data!![position].meaning)

        // likeStatus 1 shows the red icon and anything else the grey one. The click handler sends
        // "2" (unlike) for status 1 and "1" otherwise.
        if (data.data!![position].likeStatus != 1){
            holder.itemView.find<ImageView>(R.id.serviceprovider_like).setImageResource(R.drawable.grey_like)
        }else{
            holder.itemView.find<ImageView>(R.id.serviceprovider_like).setImageResource(R.drawable.red_like)
        }
        holder.itemView.setOnClickListener {
        }
    }

    fun getDate(milliSeconds: Long):String
    {
        // Create a DateFormatter object for displaying date in specified format.
        val formatter = SimpleDateFormat("dd MMM yyyy")
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar = Calendar.getInstance()
        // Treats the input as seconds, so 1,500 becomes 1,500,000 ms, which is then formatted as
        // "dd MMM yyyy" in the device's default time zone and locale.
        calendar.setTimeInMillis(milliSeconds * 1000)
        return formatter.format(calendar.getTime())
    }


    /**
     * Declared inner so that its click handler can reach the adapter's data, presenter and
     * context.
     */
    inner  class MYviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
                // Read once per holder, at construction, and reused for every row this holder
                // later shows.
                val androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)

            itemView.find<ImageView>(R.id.serviceprovider_like).setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // Looks up the row by adapterPosition at click time, so a recycled holder acts
                    // on the row it shows now rather than the one it was created for.
                    if (data.data!![adapterPosition].likeStatus != 1){
                        itemView.find<ImageView>(R.id.serviceprovider_like).setImageResource(R.drawable.red_like)
                        presenter.likedislike(androidId,data.data!![adapterPosition].id.toString(),"1")
                        // Writing the status back into the model makes the next onBindViewHolder
                        // for this row show the red icon instead of the old grey one.
                        data.data!![adapterPosition].likeStatus = 1
                        Toast.makeText(context,"Name Liked Successfully",Toast.LENGTH_SHORT).show()
                    }else{
                        itemView.find<ImageView>(R.id.serviceprovider_like).setImageResource(R.drawable.grey_like)
                        presenter.likedislike(androidId,data.data!![adapterPosition].id.toString(),"2")
                        data.data!![adapterPosition].likeStatus = 2
                        Toast.makeText(context,"Name Disliked Successfully",Toast.LENGTH_SHORT).show()
                    }

                }
            })


        }
    }
}
