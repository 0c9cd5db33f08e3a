/*
 * Reports a RecyclerView item click with its position, the clicked view and the holder.
 */
package com.torvifen.oldexam.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {

	void onItemClick(int position, View v, RecyclerView.ViewHolder holder);

}
