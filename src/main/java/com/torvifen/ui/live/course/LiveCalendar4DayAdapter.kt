/*
 * Turns each live-session entry into one row of a day's lesson list. Each row gets a title and
 * times, a type badge and, for the face-to-face layout, room details. Its action buttons are
 * shown, hidden and labelled from the string codes in liveType, liveState, auditState, status,
 * isSupPlayback, isClassFile, isEvaluate and assignmentCode. The connector strips above and below
 * a row depend on where the item sits in the adapter's data. addList appends entries and redraws
 * every row, so those strips are worked out again.
 */
package com.torvifen.ui.live.course

import android.view.View.GONE
import android.view.View.VISIBLE
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveCalendar4dayListBinding
import com.torvifen.ui.live.entity.TLiveInfoApp

class LiveCalendar4DayAdapter :
    BaseQuickAdapter<TLiveInfoApp, BaseDataBindingHolder<RvLiveCalendar4dayListBinding>>(R.layout.rv_live_calendar4day_list) {
    val TAG = "LiveListAdapter"
    /**
     * Builds the row in a fixed order: texts, type badge, position strips, then buttons. Each
     * button is reset or set on both sides of its branch, so nothing left over from an earlier
     * bind stays on screen.
     */
    override fun convert(
        holder: BaseDataBindingHolder<RvLiveCalendar4dayListBinding>,
        item: TLiveInfoApp
    ) {
        // The !! throws a NullPointerException if the holder has no binding.
        val dataBinding = holder.dataBinding!!
        dataBinding.run {
            // A holder marked non-recyclable is not reused by the RecyclerView for another
            // position.
            holder.setIsRecyclable(false)
            tvTitle.text = item.className
            tvStart.text = item.classBeginTime
            tvEnd.text = item.classEndTime
            // Only liveType "1" shows the class type name; every other value, "3" included, shows
            // the teacher name.
            if (item.liveType.equals("1")) {
                tvContent1.text = "直播班型：" + item.classTypeName
            } else {
                tvContent1.text = "授课教师：" + item.teacherName
            }


            // Hidden by default; only the face-to-face branch below can show it again, and only
            // when isFaceChecked is "1".
            tvContent4.visibility = GONE
            //liveType==3面授课
            if (item.liveType.equals("3")) {
                viewLiveType.setBackgroundResource(R.color.color51c29b)
                tvLiveType.setTextColor(this@LiveCalendar4DayAdapter.context.resources.getColor(R.color.color51c29b))
                tvLiveType.text = "面授课"
                tvContent2.visibility = VISIBLE
                tvContent3.visibility = VISIBLE
                tvContent2.text = "上课教室：" + item.roomName
                tvContent3.text = "教室地址：" + item.roomAddr
                if (item.isFaceChecked.equals("1")) {
                    tvContent4.visibility = VISIBLE
                } else {
                    tvContent4.visibility = GONE
                }
            } else {
                viewLiveType.setBackgroundResource(R.color.color4988fd)
                tvLiveType.setTextColor(this@LiveCalendar4DayAdapter.context.resources.getColor(R.color.color4988fd))
                tvLiveType.text = "直播课"
                tvContent2.visibility = GONE
                tvContent3.visibility = GONE
            }
            //重画top   bottom状态栏
            val index = data.indexOf(item)
            // For a list of three, index 0 hides the top strip, index 2 hides the bottom one and
            // index 1 shows both. A one-item list takes the first branch, so only its top strip is
            // hidden. indexOf returns the position of the first equal element.
            if (index == 0) {
                linearTop.visibility = GONE
                linearBottom.visibility = VISIBLE
            } else if (index == data.size - 1) {
                linearTop.visibility = VISIBLE
                linearBottom.visibility = GONE
            } else {
                linearTop.visibility = VISIBLE
                linearBottom.visibility = VISIBLE
            }

            // Every bind starts with these four buttons hidden, and the type branch shows only the
            // ones that apply.
            btnReplay.visibility = GONE
            btnLive.visibility = GONE
            btnOffline.visibility = GONE
            btnLeaveStatus.visibility = GONE
            if (item.liveType.equals("3")) {//面授课
                //请假状态判定
                btnOffline.visibility = VISIBLE
                // The first matching branch wins. For example, liveState "1" with auditState "0"
                // skips the leave button and shows "上课中". Any other mix, such as liveState "2",
                // hides the button.
                if (item.auditState == "0" //未请假
                    && item.liveState == "0" //未开始
                    && item.status == "-1"//未签到
                ) {
                    btnOffline.setBackgroundResource(R.drawable.shape_radius_9999_42cbb4)
                    btnOffline.text = "请假"
                } else if (item.liveState == "1") {//直播中
                    btnOffline.setBackgroundResource(R.drawable.shape_radius_9999_ff8b19_feb82f)
                    btnOffline.text = "上课中"
                } else {
                    btnOffline.visibility = GONE
                }

                btnLeaveStatus.visibility = VISIBLE
                // Leave codes are checked before attendance codes. So auditState "1" with status
                // "2" shows "审核中", not "迟到". A status of "3" also shows "已请假" whatever auditState
                // holds, unless auditState is "1".
                if (item.auditState == "1") { //请假状态  1-待审批
                    btnLeaveStatus.setBackgroundResource(R.drawable.shape_radius_9999_fb9d55)
                    btnLeaveStatus.text = "审核中"
                } else if (item.auditState == "2" || item.status == "3") { //请假状态  2-已批准
                    btnLeaveStatus.setBackgroundResource(R.drawable.shape_radius_9999_42cbb4)
                    btnLeaveStatus.text = "已请假"
                } else if (item.auditState == "3") { //请假状态  3-已驳回
                    btnLeaveStatus.setBackgroundResource(R.drawable.shape_radius_9999_ff6868)
                    btnLeaveStatus.text = "已驳回"
                } else if (item.status == "2") { //考勤状态  2-迟到
                    btnLeaveStatus.setBackgroundResource(R.drawable.shape_radius_9999_ff0000)
                    btnLeaveStatus.text = "迟到"
                } else if (item.status == "4") { //考勤状态  4-未到
                    btnLeaveStatus.setBackgroundResource(R.drawable.shape_radius_9999_333333)
                    btnLeaveStatus.text = "未到"
                } else if (item.status == "1") { //考勤状态  1-到课
                    btnLeaveStatus.setBackgroundResource(R.drawable.shape_radius_9999_07ca13)
                    btnLeaveStatus.text = "到课"
                } else {
                    btnLeaveStatus.visibility = GONE
                }
            } else {//直播课

                btnLive.visibility = VISIBLE
                if (item.liveState == "1") {//liveState  0-未开始；1-直播中；2-已结束
                    btnLive.setBackgroundResource(R.drawable.shape_radius_9999_ff8b19_feb82f)
                    btnLive.text = "直播中"
                } else if (item.liveState == "2") {
                    // When liveState is "2", the replay label is set either way, but the button
                    // stays visible only if isSupPlayback is "1".
                    if (item.isSupPlayback == "1") {//是否支持回放 0否1是
                        btnLive.visibility = VISIBLE
                    } else {
                        btnLive.visibility = GONE

                    }
                    btnLive.setBackgroundResource(R.drawable.shape_radius_9999_4580f8_5cb0f7)
                    btnLive.text = "回放"
                } else {
                    // Any liveState other than "1" or "2", including "0", shows "去上课".
                    btnLive.setBackgroundResource(R.drawable.shape_radius_9999_4580f8_5cb0f7)
                    btnLive.text = "去上课"
                }
            }

            // Set on both sides on every bind, because the earlier reset does not touch this
            // button.
            if (item.isClassFile == "1") {//是否存在课程文件 0否1是
                btnResource.visibility = VISIBLE
            } else {
                btnResource.visibility = GONE
            }

            //点评情况
            //isEvaluate 是否点评 0待点评1已点评
            if (item.liveType.equals("2")) {
                btnReplay.visibility = GONE
            } else {
                // For any liveType other than "2", the review button appears only once liveState
                // is "2". An isEvaluate of "0" gives "点评", and any other value gives "查看".
                if (item.liveState == "2") {
                    btnReplay.visibility = VISIBLE
                    if (item.isEvaluate == "0") {
                        btnReplay.text = "点评"
                    } else {
                        btnReplay.text = "查看"
                    }
                } else {
                    btnReplay.visibility = GONE
                }
            }
            //有作业code  需要显示考试按钮
            if (item.assignmentCode.isNullOrEmpty()) {
                btnExam.visibility = GONE
            } else {
                btnExam.visibility = VISIBLE
            }
        }
    }

    /**
     * Appends to the existing data, then rebinds every row with notifyDataSetChanged. The rebind
     * is needed because the old last row must show its bottom strip again once it is no longer
     * last.
     */
    fun addList(addList: List<TLiveInfoApp>) {
        data.addAll(addList)
        notifyDataSetChanged()
    }
}
