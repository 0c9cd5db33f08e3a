/*
 * Callback for asking a list to fetch its next batch of data.
 */
package com.torvifen.oldexam.listener;

public interface LoadMoreDataListener {
	public void loadMore();
}
