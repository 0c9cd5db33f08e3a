/*
 * Shows one exam's details and the user's past attempts, and lets the user start a new attempt,
 * continue an unfinished one, or view a finished one. The exam comes from the launching intent's
 * "data" extra, and its examId is appended to the request URLs. initView reads that extra and
 * wires up the views. After that, onResume reloads the attempt list whenever the screen becomes
 * visible, so the list is refreshed after returning from an exam screen. Starting and continuing
 * both open ExamPaperActivity, but continuing first asks the server to restart the chosen record
 * and reads its reply as a raw JSON map.
 */
package com.torvifen.ui.study

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.listener.NoDoubleClickListener
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.oldexam.activity.ExamPaperActivity
import com.torvifen.oldexam.activity.ExamResultActivity
import com.torvifen.oldexam.bean.ExamBean
import com.torvifen.oldexam.bean.ExamRecord
import com.torvifen.oldexam.bean.ExamRecordData
import com.torvifen.oldexam.bean.ExamRequestInfo
import com.torvifen.oldexam.okhttp.JsonCallback
import com.torvifen.oldexam.utils.Urls
import com.torvifen.ui.study.adapter.ExamRecordsAdapter
import com.torvifen.ui.study.net.StudyViewModel
import com.torvifen.utils.ToastHelper

import okhttp3.Call
import okhttp3.Response

class NewExamActivity : BaseActivity<StudyViewModel, ViewDataBinding>() {
    /**
     * Read once in initView; showTitle, getExamRecords, newExam and viewExam all use it
     * afterwards.
     */
    var examBean: ExamBean? = null
    val TAG: String = "NewExamActivity"
    /**
     * Created with the activity, so it exists before initView attaches it to the RecyclerView.
     */
    var examRecordsAdapter:ExamRecordsAdapter  = ExamRecordsAdapter()
    override fun layoutId(): Int {
        return R.layout.activity_new_exam
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取考试对象
        examBean =  intent!!.getSerializableExtra("data") as ExamBean?;

        // 显示 标题
        showTitle()

        findViewById<Button>(R.id.button).setOnClickListener(object : NoDoubleClickListener() {
            override fun noDoubleClick() {
                newExam()
            }
        })

        // 考试 记录初始化
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)

        // The placeholder with the "no records" text shows whenever the adapter's list is empty,
        // including before the first load finishes.
        examRecordsAdapter.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView),R.mipmap.empty,"暂无考试记录"))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = examRecordsAdapter

        // The position picks the record in the adapter, and the id of the tapped child view
        // decides the action. Clicks on any other child view do nothing.
        examRecordsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.btn_continue){
                continueExam(examRecordsAdapter.getItem(position))
            }else if(view.id == R.id.btn_look) {
                viewExam(examRecordsAdapter.getItem(position))
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The pull indicator is hidden at once, because getExamRecords shows its own loading
            // dialog while the request runs.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
            getExamRecords()
        }
        findViewById<ImageView>(R.id.imageViewBack).setOnClickListener {
            finish()
        }
    }

    fun showTitle(){
        //考试名称
        findViewById<TextView>(R.id.tv0).text = examBean?.examTitle
        // 考试时长
        if("0".equals(examBean?.limitTime)){
            findViewById<TextView>(R.id.tv_2).text ="不限制"
        }else{
            findViewById<TextView>(R.id.tv_2).text =examBean?.limitTime
        }

        // 最大 考试次数
        findViewById<TextView>(R.id.tv_3).text ="最多"+examBean?.maxExamNum+"次"
        //开始时间
        findViewById<TextView>(R.id.tv_4).text = "开始时间:" +  intent!!.getStringExtra("EXAM_START")
        //结束时间
        findViewById<TextView>(R.id.tv_5).text = "结束时间:" + intent!!.getStringExtra("EXAM_END")

    }

    override fun onResume() {
        super.onResume()
        // Also performs the first load, since onResume runs after initView when the activity
        // starts.
        getExamRecords();
    }

    /**
     * 获取最新考试记录
     */
    fun getExamRecords(){
        // Both callbacks call dismissLoading, so the dialog closes whether the request succeeds or
        // fails.
        showLoading()
        val request =  OkGo.get(Urls.URL_EXAM_RECORD+ examBean?.examId)
        // Tags the request with this activity so OkGo can cancel it by tag.
        request.tag(this)
        request.execute(object : JsonCallback<String>() {
            override fun onSuccess(t: String?, call: Call?, response: Response) {
                this@NewExamActivity.dismissLoading()
                // The body is parsed only on HTTP 200. The adapter gets the whole ExamRecordData
                // as well as its records list.
                if(response.code == 200){
                    if (t != null) {
                        val erd = JSON.parseObject(t!!, ExamRecordData::class.java)
                        examRecordsAdapter.examRecordData = erd
                        examRecordsAdapter.setList(erd.records)
                    }

                }
            }
            override fun onError(call: Call?, response: Response?, e: Exception?) {
                this@NewExamActivity.dismissLoading()
            }
        })
    }

    /**
     * 启动新考试
     */
     fun newExam(){
         val request =  OkGo.get(Urls.URL_EXAM + examBean?.examId)
         request.tag(this)
         request.execute(object : JsonCallback<ExamRequestInfo>(ExamRequestInfo::class.java) {
             override fun onSuccess(examRequestInfo: ExamRequestInfo?, call: Call?, response: Response?) {
                 // Only a success value of exactly true opens the paper; false or null shows the
                 // server's errMsg.
                 if (examRequestInfo?.success == true) {
                     val intent = Intent(this@NewExamActivity, ExamPaperActivity::class.java)
                     intent.putExtra("url", examRequestInfo?.url) // 试卷地址
                     intent.putExtra("examName", examRequestInfo?.examName) // 试卷名称
                     intent.putExtra("scope", examRequestInfo?.context)
                     Log.e(TAG, "onSuccess: "+ examRequestInfo?.url)
                     // Uses request code 0. On return, onResume reloads the record list.
                     this@NewExamActivity.startActivityForResult(intent, 0)
                 } else {
                     ToastHelper.showLong( examRequestInfo?.errMsg)
                 }
             }
             override fun onError(call: Call?, response: Response?, e: Exception?) {
             }
         })
    }


    /**
     * 继续考试
     */
    fun continueExam(examRecord:ExamRecord){
        showLoading()
        val request =  OkGo.get(Urls.URL_EXAM_RESTART+ examRecord.id)
        request.tag(this)
        request.execute(object : JsonCallback<String>() {
            override fun onSuccess(t: String?, call: Call?, response: Response) {
                this@NewExamActivity.dismissLoading()
                if(response.code == 200){
                    if (t != null) {
                        openContinueExam(t!!)
                    }
                }
            }
            override fun onError(call: Call?, response: Response?, e: Exception?) {
                this@NewExamActivity.dismissLoading()
            }
        })
    }

    /**
     * 启动ExamPaperActivity继续考试
     */
    fun openContinueExam(s: String) {
        // The restart reply is read as an untyped map, so its fields are looked up by key.
        val map:MutableMap<*,*>? = JSON.parse(s) as MutableMap<*, *>?
        map?.let {
            // The value is turned into a string before toBoolean, so a Boolean true or the text
            // "true" passes. A missing key becomes "null", which gives false and shows the
            // load-failure toast.
            if(("" + it["success"]).toBoolean()) {
                val intent = Intent(this, ExamPaperActivity::class.java)
                // This reply uses the key "examUrl", while the new-exam reply in newExam exposes
                // the address as url.
                intent.putExtra("url", it["examUrl"].toString())
                intent.putExtra("scope",it["context"].toString())
                intent.putExtra("examName", it["examName"].toString())
                // Passes this screen's own "data" and "faceType" extras on unchanged, in addition
                // to what the restart reply gives.
                intent.putExtra("data", getIntent().getSerializableExtra("data"))
                intent.putExtra("faceType", getIntent().getStringExtra("faceType"))
                startActivity(intent)
            } else {
                ToastHelper.showLong(resources.getString(R.string.exam_load_fail_none))
            }
        }
    }


    /**
     * 查看考试记录
     */
    fun viewExam(er:ExamRecord){
        // The result screen gets the record's viewUrl and context, plus the exam title from
        // examBean.
        val intent = Intent(getApplicationContext(), ExamResultActivity::class.java)
        intent.putExtra("url", er?.viewUrl)
        intent.putExtra("scope",er?.context)
        intent.putExtra("examName",examBean?.examTitle)
        startActivity(intent)
    }

    override fun initData() {

    }
}
