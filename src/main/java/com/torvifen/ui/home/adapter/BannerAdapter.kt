/*
 * Feeds banner images into a RecyclerView. setData copies a new list of TBannerApp into the
 * adapter's own list and redraws every row. Each bound row loads its item's titleLink into the
 * image of an RvImageBinding layout.
 */
package com.torvifen.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.databinding.RvImageBinding
import com.torvifen.ui.home.entity.TBannerApp
import com.torvifen.utils.image.ImageLoadUtils

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.Holder>() {


    var list = ArrayList<TBannerApp>()
    /**
     * Clears and then copies, so the adapter holds its own list rather than the caller's;
     * notifyDataSetChanged then rebinds all rows.
     */
    fun setData(newList: ArrayList<TBannerApp>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RvImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        var holder = Holder(
            binding, binding.root
        )
        return holder
    }

    override fun onBindViewHolder(holder: BannerAdapter.Holder, position: Int) {

        ImageLoadUtils.loadImg(
            holder.itemView.context,
            list[position].titleLink,
            R.mipmap.empty_message,
            holder.binding.image
        )

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the image view directly, without a view
     * lookup.
     */
    class Holder(var binding: RvImageBinding, itemView: View) : RecyclerView.ViewHolder(itemView)


}
