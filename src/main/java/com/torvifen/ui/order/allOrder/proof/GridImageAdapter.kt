/*
 * Drives a picture grid for a RecyclerView over a list of LocalMedia, optionally followed by one
 * trailing add cell. While showMode is off and fewer than selectMax items are held, getItemCount
 * adds one extra position. isShowAddItem marks that last position as TYPE_CAMERA, and
 * onBindViewHolder wires it to onAddPicClick. Every other position shows a picture loaded with
 * Glide, plus a delete icon. Removing items through the icon, delete or remove changes the shared
 * list and notifies the RecyclerView, so the add cell returns once the count drops below
 * selectMax.
 */
package com.torvifen.ui.order.allOrder.proof

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.torvifen.R

class GridImageAdapter(
    context: Context?,
    var mOnAddPicClickListener: onAddPicClickListener?
) : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    val TAG = "PictureSelector"
    val TYPE_CAMERA = 1
    var showMode = false
    val TYPE_PICTURE = 2
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This can only become null through the ArrayList overload of setList. getItemCount and
     * onBindViewHolder dereference it with !!, so that overload must receive a non-null list.
     */
    private var list: ArrayList<LocalMedia>? = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * With the default cap of 9 and showMode off, 3 pictures give 4 cells, while 9 pictures give
     * exactly 9 cells and no add cell.
     */
    private var selectMax = 9

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun delete(position: Int) {
        try {
            // Skips NO_POSITION (-1) and indexes past the end. notifyItemRangeChanged then rebinds
            // the rows that shifted up, so their cells pick up their new positions.
            if (position != RecyclerView.NO_POSITION && list!!.size>position) {
                list!!.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, list!!.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setList(list: List<LocalMedia>?) {
        // Copies the items into the existing list, so later edits to the caller's list never reach
        // the adapter. Passing null just empties the grid.
        this.list?.clear()
        if (list != null) {
            this.list?.addAll(list)
        }

        notifyDataSetChanged()
    }

    fun setList(list: ArrayList<LocalMedia>?) {
        // Kotlin picks this overload for any ArrayList argument. It keeps the caller's object
        // itself, so both sides then share and mutate the same list.
        this.list = list
        notifyDataSetChanged()
    }

    fun getData(): MutableList<LocalMedia> {
        // Returns the live list rather than a copy. Edits made through it trigger no notify call,
        // so the grid does not refresh on its own.
        return list ?: ArrayList()
    }

    fun remove(position: Int) {
        if (list != null) {
            // Positions past the end are ignored, but the full refresh below runs either way.
            if (position < list!!.size) {
                list!!.removeAt(position)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, with selectMax 9, 4 items and showMode off this returns 5, and position 4
        // is the add cell.
        return if (list!!.size < selectMax && !showMode) {
            list!!.size + 1
        } else {
            list!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both view types inflate the same layout, and the type only changes how the cell is
        // bound.
        val view = mInflater.inflate(R.layout.item_finance_check_payment_pic, parent, false)
        return ViewHolder(view)
    }

    private fun isShowAddItem(position: Int): Boolean {
        return if (showMode) {
            false
        } else {
            // The add cell always sits right after the last picture, at index list.size.
            position == list!!.size
        }
    }

    /**
     * 创建ViewHolder
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg: ImageView = view.findViewById<View>(R.id.fiv) as ImageView
        var mIvDel: ImageView = view.findViewById<View>(R.id.iv_del) as ImageView

    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_add_image)
            viewHolder.mImg.setOnClickListener {
                // 进入相册
                mOnAddPicClickListener!!.onAddPicClick()
            }
            // INVISIBLE rather than GONE keeps the delete icon's space, so the add cell lays out
            // like the picture cells.
            viewHolder.mIvDel.visibility = View.INVISIBLE
        } else {
            if (showMode) {
                viewHolder.mIvDel.visibility = View.GONE
            } else {
                viewHolder.mIvDel.visibility = View.VISIBLE
            }
            viewHolder.mIvDel.setOnClickListener {
                // The position is read at click time, because the position passed to this bind
                // goes stale after earlier removals.
                val index = viewHolder.adapterPosition
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list!!.size>index) {
                    list!!.removeAt(index)
                    notifyItemRemoved(index)
                    notifyItemRangeChanged(index, list!!.size)
                }
            }
            val media: LocalMedia = list!![position]
            when {
                // An empty path returns early. The recycled cell then keeps its previous image and
                // gets no item click listener.
                TextUtils.isEmpty(media.path) -> {
                    return
                }
                !media.path.isNullOrEmpty() && !media.path.startsWith("http") -> {
                    val chooseModel = media.chooseModel
                    // Picks the edited file for local paths. A cropped but uncompressed item uses
                    // cutPath, and any compressed item uses compressPath, since the second
                    // condition reduces to isCompressed. Anything else uses the original path.
                    val path: String = when {
                        //判断是否开启裁剪和压缩
                        media.isCut && !media.isCompressed -> {
                            //裁剪
                            media.cutPath
                        }
                        media.isCompressed || media.isCut && media.isCompressed -> {
                            //压缩
                            media.compressPath
                        }
                        else -> {
                            //原图
                            media.path
                        }
                    }
                    Glide.with(viewHolder.itemView.context)
                        .load(
                            if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(
                                path
                            ) else path
                        )
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg)
                }
                else -> {
                    // Paths starting with "http" are loaded directly, with Glide caching both the
                    // source and the transformed image on disk.
                    Glide.with(viewHolder.itemView.context)
                        .load(media.path)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg)
                }
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if it was set before this bind, so
                // setOnItemClickListener has to be called before the cells are bound.
                viewHolder.itemView.setOnClickListener { v ->
                    val adapterPosition = viewHolder.adapterPosition
                    mItemClickListener!!.onItemClick(v, adapterPosition)
                }
            }
        }
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }


    /**
     * Called when the add cell is tapped. Because of mOnAddPicClickListener!!, a null listener
     * crashes on that tap.
     */
    interface onAddPicClickListener {
        fun onAddPicClick()
    }

    /**
     * Receives the adapter position read at click time, which can be NO_POSITION while the row is
     * being removed.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }
}
