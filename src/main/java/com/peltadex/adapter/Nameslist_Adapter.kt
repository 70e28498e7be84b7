/*
 * Lists each entry of the HomeModel's mData as an adapter_names row with name, meaning, a gender
 * image and a like icon. The holder's like button flips the entry's likeStatus in place and
 * reports it through the presenter's likedislike with the device's ANDROID_ID. The share button
 * hands name and meaning to a system chooser. The holder's init reads context, so holders must be
 * built through onCreateViewHolder, which sets it first.
 */
package com.peltadex.adapter

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.peltadex.R
import com.peltadex.models.HomeModel
import com.peltadex.modules.loginModule.HomePreseneter
import kotlinx.android.synthetic.main.adapter_names.view.*
import java.text.SimpleDateFormat
import java.util.Calendar

class Nameslist_Adapter(
    internal val data: HomeModel,
    var presenter: HomePreseneter
) : RecyclerView.Adapter<Nameslist_Adapter.MYviewHolder>() {

    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Nameslist_Adapter.MYviewHolder {
        // Assigned before MYviewHolder is built because the holder's init reads context for the
        // content resolver; any other path to a holder would hit an uninitialized lateinit.
        context = parent.context
        val rowList = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_names, parent, false)
        return MYviewHolder(rowList)
    }

    override fun getItemCount(): Int {
        // Row count follows mData directly, so an empty list shows no rows.
        return data.data.mData.size
    }

    override fun onBindViewHolder(holder: MYviewHolder, position: Int) {
        holder.itemView.adapter_share.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"

            intent.putExtra(Intent.EXTRA_SUBJECT, "Baby Names")
            intent.putExtra(Intent.EXTRA_TEXT,"name : " + data.data.mData[position].name + " \n meaning : " + data.data.mData[position].meaning)
            context.startActivity(Intent.createChooser(intent, "choose one"))
        }
        // Only gender "2" shows the girl image; any other value falls to the boy image.
        if (data.data.mData[position].gender.equals("2")) {
            holder.itemView.hadp_profileimg.setImageResource(R.drawable.girl)
        } else {
            holder.itemView.hadp_profileimg.setImageResource(R.drawable.boy)
        }

        holder.itemView.hadpname.text = data.data.mData[position].name
        holder.itemView.hadpgroupname.text = data.data.mData[position].meaning

        // Only likeStatus 1 shows the red icon, so any other value reads as not liked.
        if (data.data.mData[position].likeStatus == 1){
            holder.itemView.serviceprovider_like.setImageResource(R.drawable.red_like)
        }else{
            holder.itemView.serviceprovider_like.setImageResource(R.drawable.grey_like)
        }
        holder.itemView.setOnClickListener {

        }
    }
    inner class MYviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Read once per holder and sent as the identifier with every like toggle made from
            // this row.
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            itemView.serviceprovider_like.setOnClickListener {
                // adapterPosition is read at click time, so the row acts on the entry it is bound
                // to then; the icon, the model and the toast change at once, without waiting on
                // the presenter call.
                if (data.data.mData[adapterPosition].likeStatus == 1) {
                    itemView.serviceprovider_like.setImageResource(R.drawable.grey_like)
                    presenter.likedislike(androidId, data.data.mData[adapterPosition].id.toString(),"0")
                    // Writing the new state into the shared list keeps the icon right when the row
                    // is rebound after scrolling.
                    data.data.mData[adapterPosition].likeStatus = 0
                    Toast.makeText(context,"Name Disliked Successfully",Toast.LENGTH_SHORT).show()
                }else{
                    itemView.serviceprovider_like.setImageResource(R.drawable.red_like)
                    presenter.likedislike(androidId, data.data.mData[adapterPosition].id.toString(),"1")
                    data.data.mData[adapterPosition].likeStatus = 1
                    Toast.makeText(context,"Name Liked Successfully",Toast.LENGTH_SHORT).show()

                }

            }
        }
    }

    // The argument is treated as seconds and scaled to milliseconds.
    fun getDate(milliSeconds: Long): String {
        val formatter = SimpleDateFormat("dd MMM yyyy")
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(milliSeconds * 1000)
        return formatter.format(calendar.getTime())
    }
}
