/*
 * Lets the user edit a study plan that NewViewModel loads for the examDate and courseWareCode
 * passed in the intent. When the load observer receives a plan, it stores it in studyPlan and
 * showOldPlan fills the form; when it receives null, an empty layout is shown and the confirm
 * button is hidden. The steppers, date pickers and weekday boxes change studyPlan and weekList
 * directly. The confirm button then copies the chosen mode, the weekdays, the cancel state and the
 * major data into studyPlan and sends it with SetCourseConfig. Cancelling the plan goes through a
 * chain of popups that sets the state field read at submit.
 */
package com.torvifen.ui.newai

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.TimeUtils
import com.torvifen.ui.newai.bean.StudyPlan
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.PopTitleContentButtonTip
import com.torvifen.widget.popupwindow.PopupAlertMsg
import java.util.Date

class ModifyPlanActivity : BaseActivity<NewViewModel, ViewDataBinding>() {

    /**
     * Informational popup, created on first use in showTipPop and reused after that.
     */
    var playBackPop: PopTitleContentButtonTip? = null
    /**
     * Warning popup shown when cb_cancel is checked, created on first use in showTipPopCheck.
     */
    var playBackPopCheck: PopTitleContentButtonTip? = null
    /**
     * Follow-up dialog opened from the warning popup; its callbacks decide the value of state.
     */
    var popupAlertMsg: PopupAlertMsg? = null
    /**
     * Null until the load observer delivers a plan; each listener that touches it returns early or
     * does nothing while it is null.
     */
    var studyPlan: StudyPlan? = null
    /**
     * Filled in showOldPlan, which runs every time studyPlan is assigned, so it is non-null once
     * btn_ok gets past its studyPlan null check.
     */
    var weekList: ArrayList<String>? = null
    var examDate: String? = ""
    var courseWareCode: String? = ""
    /**
     * Stays true while showOldPlan sets cb_cancel in code, so that setting it does not open the
     * warning popup as if the user had checked it.
     */
    var initData = true
    /**
     * Copied into studyPlan.state on submit when cb_cancel is checked: 2 by default, -1 after
     * clickBtnOk, and back to 2 after clickBtnCancel or a dismiss.
     */
    var state = 2
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_jian).setOnClickListener {
            // The decrement only runs above 1, so the point count never drops below 1 (2 becomes
            // 1, then 1 stays 1); a null plan counts as 0 and nothing happens.
            if ((studyPlan?.studyPoint ?: 0) > 1) {
                studyPlan!!.studyPoint = studyPlan!!.studyPoint - 1
                findViewById<TextView>(R.id.tv_ge).text = studyPlan!!.studyPoint.toString()
            }
        }
        findViewById<ImageView>(R.id.iv_jia).setOnClickListener {
            if (studyPlan == null) return@setOnClickListener
            // There is no upper bound on the increment; the field and tv_ge are kept in step so
            // that submit can read either one.
            studyPlan!!.studyPoint = studyPlan!!.studyPoint + 1
            findViewById<TextView>(R.id.tv_ge).text = studyPlan!!.studyPoint.toString()
        }
        findViewById<TextView>(R.id.tv_s_time).setOnClickListener { showBeginPicker() }
        findViewById<TextView>(R.id.tv_e_time).setOnClickListener { showEndPicker() }
        findViewById<ImageView>(R.id.iv_info).setOnClickListener {
            showTipPop("取消备考计划：\n重置全部的测评记录、学习记录以及取消当前的备考计划。")
        }
        // Checking the box opens the warning, but unchecking it does not, and both are ignored
        // while initData is true.
        findViewById<CheckBox>(R.id.cb_cancel).setOnCheckedChangeListener { _, b: Boolean ->
            if (initData) return@setOnCheckedChangeListener
            if (b) {
                showTipPopCheck("取消备考计划后，则所有测评备考全部重置，请谨慎选择~")
            }
        }
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            if (studyPlan == null) return@setOnClickListener
            // checkbox1 selects point mode, and the two modes are exclusive: the unused value is
            // saved as 0.
            if (findViewById<CheckBox>(R.id.checkbox1).isChecked) {
                // In point mode the count is read back from tv_ge, which the stepper buttons keep
                // equal to studyPoint.
                studyPlan!!.studyPoint = findViewById<TextView>(R.id.tv_ge).text.toString().toInt()
                studyPlan!!.studyDuration = 0
            } else {
                // Duration mode needs a positive integer, and both checks stop the submit with a
                // toast; for example "30" saves studyDuration 30 and studyPoint 0, while "0" shows
                // the second toast.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_fen).text.toString())) {
                    ToastHelper.showToast("请输入每日学习时长")
                    return@setOnClickListener
                }
                if (findViewById<EditText>(R.id.et_fen).text.toString().toInt() <= 0) {
                    ToastHelper.showToast("请输入大于0的时长")
                    return@setOnClickListener
                }
                studyPlan!!.studyPoint = 0
                studyPlan!!.studyDuration = findViewById<EditText>(R.id.et_fen).text.toString().toInt()
            }
            // weekList keeps the order in which days were toggled, so ["1","3","0"] is saved as
            // "1,3,0".
            studyPlan!!.weekStudyDate = weekList!!.joinToString(",")
            // A checked cancel box saves state (2, or -1 after clickBtnOk); an unchecked box
            // always saves 1.
            if (findViewById<CheckBox>(R.id.cb_cancel).isChecked) {
                studyPlan!!.state = state
            } else {
                studyPlan!!.state = 1
            }
            studyPlan!!.majorId = DataBeanUtils.getMajorData().major_Id
            studyPlan!!.versionId = DataBeanUtils.getMajorData().version_Id.toString()
            viewModel.SetCourseConfig(studyPlan!!)
        }
    }

    override fun initData() {
        // Both observers are attached before the load request below is sent.
        viewModel.loadStuPersonalizedCourseConfigLiveData.observe(this) {
            if (it != null) {
                studyPlan = it
                showOldPlan(it)
            } else {
                findViewById<ConstraintLayout>(R.id.layout_empty).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_ok).visibility = View.GONE
            }
        }
        // Any emission counts as success: the activity sets RESULT_OK and closes without checking
        // the value.
        viewModel.setCourseConfigLiveData.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        examDate = intent.getStringExtra("examDate")
        courseWareCode = intent.getStringExtra("courseWareCode")
        viewModel.LoadStuPersonalizedCourseConfig(
            examDate,
            courseWareCode
        )
    }

    fun showOldPlan(studyPlan: StudyPlan) {
        // A positive studyPoint selects point mode. Otherwise duration mode is used only when the
        // duration is above 0. If neither holds, the checkboxes keep their layout state.
        if (studyPlan.studyPoint > 0) {
            findViewById<CheckBox>(R.id.checkbox1).isChecked = true
            findViewById<CheckBox>(R.id.checkbox2).isChecked = false
            findViewById<TextView>(R.id.tv_ge).text = studyPlan.studyPoint.toString()
            findViewById<ImageView>(R.id.iv_jian).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_jia).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_fen).setEnabled(false)
        } else if (studyPlan.studyDuration > 0) {
            findViewById<CheckBox>(R.id.checkbox1).isChecked = false
            findViewById<CheckBox>(R.id.checkbox2).isChecked = true
            findViewById<ImageView>(R.id.iv_jian).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_jia).visibility = View.GONE
            findViewById<EditText>(R.id.et_fen).setEnabled(true)
            findViewById<EditText>(R.id.et_fen).setText(studyPlan.studyDuration.toString())
        }
        // The two checkboxes act as a radio pair. A click always leaves the clicked box checked
        // and unchecks the other, so a click cannot clear both.
        findViewById<CheckBox>(R.id.checkbox1).setOnClickListener {
            findViewById<CheckBox>(R.id.checkbox1).isChecked = true
            findViewById<CheckBox>(R.id.checkbox2).isChecked = false
            findViewById<ImageView>(R.id.iv_jian).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_jia).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_fen).setEnabled(false)
        }
        findViewById<CheckBox>(R.id.checkbox2).setOnClickListener {
            findViewById<CheckBox>(R.id.checkbox2).isChecked = true
            findViewById<CheckBox>(R.id.checkbox1).isChecked = false
            findViewById<ImageView>(R.id.iv_jian).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_jia).visibility = View.GONE
            findViewById<EditText>(R.id.et_fen).setEnabled(true)
        }
        weekList = ArrayList()
        // The stored comma list is split and empty tokens are dropped, so "1,,3" gives [1, 3] and
        // a null string gives an empty list.
        weekList = studyPlan.weekStudyDate?.split(",")?.filter { it.isNotEmpty() }?.toCollection(ArrayList()) ?: ArrayList()
        // This has to run after weekList is rebuilt, because initWeekCheck reads it. Boxes cb1 to
        // cb6 map to codes "1" to "6", and cb7 maps to "0".
        initWeekCheck(findViewById<CheckBox>(R.id.cb1), "1")
        initWeekCheck(findViewById<CheckBox>(R.id.cb2), "2")
        initWeekCheck(findViewById<CheckBox>(R.id.cb3), "3")
        initWeekCheck(findViewById<CheckBox>(R.id.cb4), "4")
        initWeekCheck(findViewById<CheckBox>(R.id.cb5), "5")
        initWeekCheck(findViewById<CheckBox>(R.id.cb6), "6")
        initWeekCheck(findViewById<CheckBox>(R.id.cb7), "0")
        // Stored times are turned into a timestamp and then into display text; a null time leaves
        // the field empty.
        findViewById<TextView>(R.id.tv_s_time).text = if (studyPlan.studyBeginTime != null) {
            var timestamp = TimeUtils.convertToTimestamp(studyPlan.studyBeginTime!!)
            TimeUtils.convertToTimesText(timestamp)
        } else {
            null
        }
        findViewById<TextView>(R.id.tv_e_time).text = if (studyPlan.studyEndTime != null) {
            var timestamp = TimeUtils.convertToTimestamp(studyPlan.studyEndTime!!)
            TimeUtils.convertToTimesText(timestamp)
        } else {
            null
        }
        // The day count is worked out from the two displayed texts, not from the fields of
        // studyPlan.
        findViewById<TextView>(R.id.tv_day).text = TimeUtils.calculateDaysBetween(
            findViewById<TextView>(R.id.tv_s_time).text.toString(),
            findViewById<TextView>(R.id.tv_e_time).text.toString()
        ).toString() + "天"
        // The box is set between the two initData assignments so that its change listener returns
        // without opening the popup.
        initData = true
        // Both state 2 and state -2 show the plan as cancelled.
        findViewById<CheckBox>(R.id.cb_cancel).isChecked = studyPlan.state == 2 || studyPlan.state == -2
        initData = false
    }

    /**
     * The checked state is set before the listener is attached, so the initial state adds nothing
     * to weekList; after that, checking appends the code to the end and unchecking removes it.
     */
    fun initWeekCheck(cb: CheckBox, week: String) {
        cb.isChecked = weekList!!.contains(week)
        cb.setOnCheckedChangeListener { _, b: Boolean ->
            if (b) {
                weekList!!.add(week)
            } else {
                weekList!!.remove(week)
            }
        }
    }

    /**
     * The picker opens on the stored begin time, or on the current time if there is none. A pick
     * stores the time in two formats, one for the plan and one for the display, and then
     * recomputes the day count from both displayed dates.
     */
    fun showBeginPicker() {
        val picker = CalendarPicker(this)
        var day = System.currentTimeMillis()
        if (studyPlan?.studyBeginTime?.isNotEmpty() == true) {
            val timestamp = TimeUtils.convertToTimestamp(studyPlan?.studyBeginTime!!)
            day = timestamp
        }
        picker.setRangeDateOnFuture(120)
        picker.setSelectedDate(day)
        picker.setOnSingleDatePickListener(object : OnSingleDatePickListener {
            override fun onSingleDatePicked(date: Date) {
                studyPlan?.studyBeginTime = TimeUtils.convertToTimes(date.time)
                findViewById<TextView>(R.id.tv_s_time).text = TimeUtils.convertToTimesText(date.time)
                findViewById<TextView>(R.id.tv_day).text = TimeUtils.calculateDaysBetween(
                    findViewById<TextView>(R.id.tv_s_time).text.toString(),
                    findViewById<TextView>(R.id.tv_e_time).text.toString()
                ).toString() + "天"
            }

            override fun onMonthChanged(date: Date) {

            }
        })
        picker.show()
    }

    /**
     * This mirrors showBeginPicker for the end date and updates studyEndTime and tv_e_time.
     */
    fun showEndPicker() {
        val picker = CalendarPicker(this)
        var day = System.currentTimeMillis()
        if (studyPlan?.studyEndTime?.isNotEmpty() == true) {
            val timestamp = TimeUtils.convertToTimestamp(studyPlan?.studyEndTime!!)
            day = timestamp
        }
        picker.setRangeDateOnFuture(120)
        picker.setSelectedDate(day)
        picker.setOnSingleDatePickListener(object : OnSingleDatePickListener {
            override fun onSingleDatePicked(date: Date) {
                studyPlan?.studyEndTime = TimeUtils.convertToTimes(date.time)
                findViewById<TextView>(R.id.tv_e_time).text = TimeUtils.convertToTimesText(date.time)
                findViewById<TextView>(R.id.tv_day).text = TimeUtils.calculateDaysBetween(
                    findViewById<TextView>(R.id.tv_s_time).text.toString(),
                    findViewById<TextView>(R.id.tv_e_time).text.toString()
                ).toString() + "天"
            }

            override fun onMonthChanged(date: Date) {

            }
        })
        picker.show()
    }


    /**
     * The popup instance is reused, so only the content passed to the first call's showPop differs
     * between calls; its button just dismisses it.
     */
    fun showTipPop(content: String) {
        if (playBackPop == null) {
            playBackPop = PopTitleContentButtonTip(this, object : PopTitleContentButtonTip.CallBack {
                override fun onDismissCallback() {
                }

                override fun clickBtn() {
                    playBackPop?.dismiss()
                }
            })
        }
        playBackPop!!.showPop("温馨提示", content, "知道了")
    }

    /**
     * onDismissCallback unchecks cb_cancel. The confirm button dismisses this popup and then opens
     * the follow-up alert, whose callbacks set state.
     */
    fun showTipPopCheck(content: String) {
        if (playBackPopCheck == null) {
            playBackPopCheck = PopTitleContentButtonTip(this, object : PopTitleContentButtonTip.CallBack {
                override fun onDismissCallback() {
                    findViewById<CheckBox>(R.id.cb_cancel).isChecked = false
                }

                override fun clickBtn() {
                    playBackPopCheck?.dismiss()
                    showAlertMsg("提示", "是否同步取消备考标签，选择是时，计划和备考标签同步取消，否时只取消计划，标签保留")
                }
            })
        }
        playBackPopCheck!!.showPop("温馨提示", content, "确定", R.drawable.shape_radius_9999_ee7164)
    }

    /**
     * The callbacks change only the state field and do not touch cb_cancel; clickBtnOk sets -1,
     * and every other path restores 2.
     */
    fun showAlertMsg(title: String, content: String) {
        if (popupAlertMsg == null) {
            popupAlertMsg = PopupAlertMsg(this, object : PopupAlertMsg.CallBack {
                override fun onDismissCallback() {
                    state = 2
                }

                override fun clickBtnOk() {
                    state = -1
                }

                override fun clickBtnCancel() {
                    state = 2
                }

            })
        }
        popupAlertMsg!!.showPop(title, content, "否", "是")
    }


    /**
     * The layout that supplies every view id this activity looks up.
     */
    override fun layoutId(): Int {
        return R.layout.activity_modify_plan
    }
}
