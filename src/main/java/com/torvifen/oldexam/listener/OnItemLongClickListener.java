/*
 * Same shape as OnItemClickListener, but reports a long click with position, view and holder.
 */
package com.torvifen.oldexam.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

	public void onItemLongClick(int position, View v, RecyclerView.ViewHolder holder);

}
