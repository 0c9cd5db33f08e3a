/*
 * Shows a bottom popup with a selectable list, an optional search box and confirm and cancel
 * buttons, and reports the chosen entry through CallBack. onViewCreated binds the views and
 * attaches a PopListChangeAdapter. showPop must run after that, because it fills those lateinit
 * views, marks the initial entry and wires every listener again on each call. Selection lives in
 * the shared choose field of each PopListChangeData, which item clicks, the search watcher and the
 * confirm button all read or reset.
 */
package com.torvifen.widget.popupwindow.popListChange

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.utils.ToastHelper
import razerdp.basepopup.BasePopupWindow

/**
 * 滚轮选择
 */
class PopListChange(
    context: Context?,
    var mCallBack: CallBack
) :
    BasePopupWindow(context) {
    val TAG: String = "PopListChange"
    lateinit var adapter: PopListChangeAdapter

    //定义弹窗上的控件
    lateinit var btn_cancelar: TextView
    lateinit var btn_confirm: TextView
    lateinit var tv_title: TextView
    lateinit var tv_choose: TextView
    lateinit var et_search: EditText
    lateinit var iv_search: ImageView
    lateinit var recyclerView: RecyclerView
    /**
     * Kept so the next showPop can detach the previous watcher before it reuses the same EditText.
     */
    private var searchWatcher: TextWatcher? = null

    init {
        setContentView(R.layout.popup_choose_list)
        //设置弹窗的位置 底部
        popupGravity = (Gravity.BOTTOM or Gravity.LEFT)

    }

    /**
     * 点击确认之后将选择的值返回
     */
    interface CallBack {
        fun clickConfirm(item: PopListChangeData)
        fun clickCancaler()
    }

    public override fun onViewCreated(contentView: View) {
        //获取弹窗界面元素
        super.onViewCreated(contentView)
        btn_cancelar = contentView.findViewById(R.id.btn_cancelar)
        btn_confirm = contentView.findViewById(com.edu.jgxl.R.id.btn_confirm)
        tv_title = contentView.findViewById(com.edu.jgxl.R.id.tv_title)
        tv_choose = contentView.findViewById(R.id.tv_choose)
        et_search = contentView.findViewById(R.id.et_search)
        iv_search = contentView.findViewById(com.edu.jgxl.R.id.iv_search)
        recyclerView = contentView.findViewById(com.edu.jgxl.R.id.recyclerView)
        adapter = PopListChangeAdapter()
        //设置列表
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    fun showPop(
        list: List<PopListChangeData>,
        initIndex: Int,
        title: String
    ) {
        // Shorthand with no hint and with the search box hidden, because an empty showEt is not
        // "1".
        showPop(list, initIndex, title, "", "")
    }

    /**
     * 初始化滚轮选择弹窗内容
     * @param list 底部选项
     * @param initIndex 初始的选项位置，依照这个位置在弹窗显示初始选项
     * @param title  标题
     * @param hint 搜索框提示文字
     * @param showEt 为"1"时显示搜索框
     */
    fun showPop(
        list: List<PopListChangeData>,
        initIndex: Int,
        title:String,
        hint: String,
        showEt: String
    ) {
        //有数据才显示弹窗
        if (list.isEmpty()){
            ToastHelper.showToast("暂无数据")
            // Returns before touching any view, so an empty list never opens the popup.
            return
        }
        et_search.hint = hint
        // The old watcher is detached before the text is cleared; otherwise setText("") would
        // refilter the previous list, and watchers would pile up across calls.
        searchWatcher?.let { et_search.removeTextChangedListener(it) }
        et_search.setText("")
        var selectIndex = initIndex
        // -1 means no preset choice, so entry 0 is marked instead; for example, three items with
        // initIndex -1 leave only item 0 flagged "1".
        if (selectIndex==-1){
            selectIndex = 0
        }
        list.forEachIndexed { index, popListChangeData ->
            if (index == selectIndex){
                popListChangeData.choose = "1"
                tv_choose.text = list[selectIndex].getWheelText()
            }else{
                popListChangeData.choose = "0"
            }
        }
        if (showEt == "1"){
            et_search.visibility = View.VISIBLE
            iv_search.visibility = View.VISIBLE
        }else{
            et_search.visibility = View.GONE
            iv_search.visibility = View.GONE
        }
        tv_title.text = title
        try {
            // An out-of-range initIndex such as -1 throws here, and the caption falls back to the
            // first entry's text.
            tv_choose.text = list[initIndex].getWheelText()
        } catch (e: Exception) {
            tv_choose.text = list[0].getWheelText()
        }
        adapter.setList(list)
        // Clicks index the adapter's current data, which is the filtered list while a search is
        // active, so only the clicked row becomes "1" and the list is redrawn.
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, popListChangeData ->
                if (position == index){
                    (popListChangeData as PopListChangeData).choose="1"
                    tv_choose.text = popListChangeData.getWheelText()
                }else{
                    (popListChangeData as PopListChangeData).choose="0"
                }
            }
            adapter.notifyDataSetChanged()
        }
        //取消事件
        btn_cancelar.setOnClickListener {
            dismiss()
        }

        //确认事件
        btn_confirm.setOnClickListener {
            // Counts the flagged entries in the adapter's current data and passes each one to
            // clickConfirm; with none, a toast is shown and the popup stays open.
            var flag = 0
            adapter.data.forEachIndexed { index, popListChangeData ->
                if (popListChangeData.choose == "1"){
                    mCallBack.clickConfirm(popListChangeData)
                    flag++
                }
            }
            if (flag == 0){
                ToastHelper.showToast("请选择信息后确认")
                return@setOnClickListener
            }
            dismiss()
        }
        //文本框搜索
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val searchValue = s.toString()
                val listsearch = arrayListOf<PopListChangeData>()
                // Every entry of the full list is unflagged, so after any edit nothing is chosen
                // until a row is clicked; an empty query keeps all entries because contains("") is
                // true.
                list.forEachIndexed { index, popListChangeData ->
                    popListChangeData.choose="0"
                    if (popListChangeData.getWheelText().contains(searchValue)){
                        listsearch.add(popListChangeData)
                    }
                }
                adapter.setList(listsearch)
            }

        }
        searchWatcher = watcher
        et_search.addTextChangedListener(watcher)
        showPopupWindow()
    }

}
