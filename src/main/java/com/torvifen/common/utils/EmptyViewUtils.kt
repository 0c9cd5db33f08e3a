/*
 * Builds placeholder views from R.layout.view_empty that show an image and a message for a
 * RecyclerView. Passing the RecyclerView as parent without attaching gives the inflated root
 * layout params suited to that parent. The second overload also moves the image down by a top
 * margin.
 */
package com.torvifen.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

class EmptyViewUtils {
    companion object{
        fun emptyView(mRecyclerView: RecyclerView, resId :Int, text:String):View
        {
            val v = LayoutInflater.from(mRecyclerView.context).inflate(R.layout.view_empty,mRecyclerView,false)
            v.findViewById<TextView>(R.id.tv_title1).setText(text)
            v.findViewById<ImageView>(com.edu.jgxl.R.id.imageView).setImageResource(resId)
            return v
        }

        fun emptyView(mRecyclerView: RecyclerView, resId :Int, text:String, marginTop :Float):View
        {
            val v = LayoutInflater.from(mRecyclerView.context).inflate(R.layout.view_empty,mRecyclerView,false)
            v.findViewById<TextView>(R.id.tv_title1).setText(text)
            v.findViewById<ImageView>(com.edu.jgxl.R.id.imageView).setImageResource(resId)

            val imageView =v.findViewById<ImageView>(com.edu.jgxl.R.id.imageView)

            val params =  imageView.layoutParams
            val layoutParams = params as ConstraintLayout.LayoutParams
            // marginTop is in pixels and is truncated, so 24.7f becomes 24; the cast only succeeds
            // when the image's parent is a ConstraintLayout.
            layoutParams.topMargin = marginTop.toInt()
            imageView.layoutParams = layoutParams

            return v
        }
    }


}
