/*
 * Shows a single-choice list in a popup at an anchor view: showPop replaces the adapter's data and
 * opens the popup, and a row tap sets every item's choose flag so only the tapped one is "1",
 * passes that item and its position to the CallBack, then dismisses.
 */
package com.torvifen.widget.popupwindow.popListChange.anchor

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.widget.popupwindow.popListChange.PopListChangeAdapter
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import razerdp.basepopup.BasePopupWindow

/**
 * List popup shown at an anchor view: a tap on a row marks it chosen, reports it and closes.
 */
class PopListChange4Anchor(context: Context, var mCallBack: CallBack) : BasePopupWindow(context) {
    val adapter = PopListChangeAdapter()

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        setContentView(recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, item -> item.choose = if (index == position) "1" else "0" }
            mCallBack.clickItem(adapter.data[position], position)
            dismiss()
        }
    }

    interface CallBack {
        fun clickItem(item: PopListChangeData, index: Int)
    }

    fun showPop(list: List<PopListChangeData>, anchor: View) {
        adapter.setList(list)
        showPopupWindow(anchor)
    }
}
