/*
 * Shows a centered popup that lists service phone numbers and opens the dialer for the tapped one.
 * The init block sets the layout and gravity. onViewCreated looks up the views and attaches a
 * FirstPageServicePhoneAdapter to the RecyclerView. showPop then gives that adapter a list and
 * displays the window. Tapping a row or the dismiss text closes the popup.
 */
package com.torvifen.ui.firstPage.popwindow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.ui.firstPage.entity.TComplaintNumber
import com.torvifen.ui.live.entity.SavaCommentRequest
import razerdp.basepopup.BasePopupWindow

class PopFirstServicePhone(context: Context) : BasePopupWindow(context) {
    val TAG: String = "PopFirstServicePhone"
    lateinit var tvDisimiss: TextView
    lateinit var recycler: RecyclerView
    lateinit var adapter: FirstPageServicePhoneAdapter

    init {
        setContentView(R.layout.popup_firstservice_phone)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * The views and adapter are lateinit, so this must have run before showPop touches adapter.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvDisimiss = contentView.findViewById<TextView>(R.id.tv_disimiss)
        recycler = contentView.findViewById<RecyclerView>(R.id.recycler)
        adapter = FirstPageServicePhoneAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TComplaintNumber
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only fills the dialer with the number from the tel: URI, and the user
            // still has to place the call.
            intent.data = Uri.parse("tel:${item.value}")
            context.startActivity(intent)
            dismiss()

        }
        tvDisimiss.setOnClickListener {
            dismiss()
        }
    }


    fun showPop(list: List<TComplaintNumber>){
        // setList replaces whatever list an earlier showPop call gave the adapter.
        adapter.setList(list)
        showPopupWindow()
    }

    interface CallBack {
        fun clickConfirm(request: SavaCommentRequest)
    }
}
