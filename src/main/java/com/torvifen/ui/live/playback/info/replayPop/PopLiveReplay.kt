/*
 * Shows a centered popup with three horizontal five-item rating rows and a suggestion area, either
 * to display a saved rating read-only or to collect a new one. onViewCreated binds the views and
 * fills each row with items 0 to 4, with position 4 chosen; item clicks change the choice only
 * while editPower is "1". showPop(result) switches to read-only mode, turns each 1-based score
 * into a 0-based position and shows the suggestion as plain text. showPop(guid, enrollId) switches
 * to edit mode and keeps earlier choices and typed text when reopened for the same guid and
 * enrollId pair. On commit it builds a SavaCommentRequest with 1-based scores, hands it to the
 * callback and dismisses; both showPop methods rely on the lateinit views set in onViewCreated.
 */
package com.torvifen.ui.live.playback.info.replayPop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.ui.live.entity.SavaCommentRequest
import com.torvifen.ui.live.entity.getOnliveStudentSatisfactionInfoResult
import razerdp.basepopup.BasePopupWindow

/**
 * 直播回放评论弹窗
 */
class PopLiveReplay(context: Context, mCallBack: CallBack) : BasePopupWindow(context) {
    val TAG = "PopListChange"
    lateinit var ivX: ImageView
    lateinit var btnCommit: TextView
    lateinit var etContet: EditText
    lateinit var tvContet: TextView
    lateinit var recyclerFlavor: RecyclerView
    lateinit var adapterFlavor: LivePlaybackReplayPopAdapter
    lateinit var recyclerContent: RecyclerView
    lateinit var adapterContent: LivePlaybackReplayPopAdapter
    lateinit var recyclerLive: RecyclerView
    lateinit var adapterLive: LivePlaybackReplayPopAdapter
    var mCallBack: CallBack
    /**
     * Clicks on rating items change the choice only while this is "1"; showPop(result) sets "2",
     * which freezes all three rows.
     */
    var editPower = "1"//1 允许输入
    /**
     * With lastEnroll, this names the video the edit form last belonged to, so a repeat showPop
     * for the same pair keeps the chosen ratings and typed text.
     */
    var lastGuid = "" //上一次点击播放的视频guid
    var lastEnroll = ""//上一次点击播放的视频enrollId
    init {
        setContentView(R.layout.popup_live_replay)
        setPopupGravity(Gravity.CENTER)
        this.mCallBack = mCallBack
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        ivX = contentView.findViewById(R.id.iv_x)
        btnCommit = contentView.findViewById(R.id.btn_commit)
        etContet = contentView.findViewById(R.id.et_contet)
        tvContet = contentView.findViewById(R.id.tv_contet)

        //授课风格
        recyclerFlavor = contentView.findViewById(R.id.recycler_flavor)
        adapterFlavor = LivePlaybackReplayPopAdapter()
        recyclerFlavor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerFlavor.adapter = adapterFlavor
        // The list holds 0 to 4 and the chosen index 4 is its last item, so each row starts on the
        // fifth item, which a commit turns into score 5.
        var chooseIndex = 4
        var list = arrayListOf<Int>(0, 1, 2, 3, chooseIndex)
        adapterFlavor.setChooseIndex(chooseIndex)
        adapterFlavor.setList(list)
        // editPower is read at click time, so the row follows whichever showPop ran last.
        adapterFlavor.setOnItemClickListener { adapter, view, position ->
            if (editPower == "1") {
                adapterFlavor.setChooseIndex(position)
                adapterFlavor.notifyDataSetChanged()
            }
        }

        //讲课内容
        recyclerContent = contentView.findViewById(R.id.recycler_content)
        adapterContent = LivePlaybackReplayPopAdapter()
        recyclerContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerContent.adapter = adapterContent
        chooseIndex = 4
        list = arrayListOf<Int>(0, 1, 2, 3, chooseIndex)
        adapterContent.setChooseIndex(chooseIndex)
        adapterContent.setList(list)
        adapterContent.setOnItemClickListener { adapter, view, position ->
            if (editPower == "1") {
                adapterContent.setChooseIndex(position)
                adapterContent.notifyDataSetChanged()
            }
        }
        //直播体验
        recyclerLive = contentView.findViewById(R.id.recycler_live)
        adapterLive = LivePlaybackReplayPopAdapter()
        recyclerLive.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerLive.adapter = adapterLive
        chooseIndex = 4
        list = arrayListOf<Int>(0, 1, 2, 3, chooseIndex)
        adapterLive.setChooseIndex(chooseIndex)
        adapterLive.setList(list)
        adapterLive.setOnItemClickListener { adapter, view, position ->
            if (editPower == "1") {
                adapterLive.setChooseIndex(position)
                adapterLive.notifyDataSetChanged()
            }
        }
        ivX.setOnClickListener {
            this.dismiss()
        }
    }

    fun showPop(result: getOnliveStudentSatisfactionInfoResult) {
        this.editPower = "2"
        lastGuid = ""
        lastEnroll = ""
        tvContet.visibility = View.VISIBLE
        etContet.visibility = View.GONE
        btnCommit.visibility = View.GONE
        // Scores are 1-based and positions 0-based: a score of 3 selects position 2.
        adapterFlavor.setChooseIndex(result.skfgSatisfactionScore - 1)
        adapterFlavor.notifyDataSetChanged()
        adapterContent.setChooseIndex(result.sknrSatisfactionScore - 1)
        adapterContent.notifyDataSetChanged()
        adapterLive.setChooseIndex(result.zbtySatisfactionScore - 1)
        adapterLive.notifyDataSetChanged()
        var number = result.suggestion
        tvContet.text = number
        showPopupWindow()
    }

    fun showPop(guid: String, enrollId: String) {
        this.editPower = "1"
        tvContet.visibility = View.GONE
        etContet.visibility = View.VISIBLE
        btnCommit.visibility = View.VISIBLE
        // A change in either id counts as a new video: all rows go back to position 4 and the text
        // is emptied.
        if (guid != lastGuid || enrollId != lastEnroll) {
            this.lastGuid = guid
            this.lastEnroll = enrollId
            adapterFlavor.setChooseIndex(4)
            adapterFlavor.notifyDataSetChanged()
            adapterContent.setChooseIndex(4)
            adapterContent.notifyDataSetChanged()
            adapterLive.setChooseIndex(4)
            adapterLive.notifyDataSetChanged()
            etContet.setText("")
        }
        // The listener is replaced on each call so that it captures the current guid and enrollId.
        btnCommit.setOnClickListener {
            // Adding 1 turns each position back into a score; the untouched default position 4 is
            // sent as 5.
            val result = SavaCommentRequest(
                    adapterFlavor.getChooseIndex() + 1,
                    adapterContent.getChooseIndex() + 1,
                    etContet.text.toString(),
                    adapterLive.getChooseIndex() + 1,
                    guid,
                    enrollId
            )
            // Clearing these before the callback makes the next edit, even for the same video,
            // start from the defaults.
            lastGuid = ""
            lastEnroll = ""
            mCallBack.clickConfirm(result)
            dismiss()
        }
        showPopupWindow()
    }

    /**
     * Receives the filled request on commit; the popup dismisses itself right after the call.
     */
    interface CallBack {
        fun clickConfirm(request: SavaCommentRequest)
    }
}
