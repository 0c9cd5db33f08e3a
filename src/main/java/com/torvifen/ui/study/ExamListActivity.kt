/*
 * Loads and lists the exams for one exam course passed in through the intent, as a chain of
 * requests. getList picks a module code by course type and asks the view model for an exam URL;
 * type "5" instead uses the course's stored URL. The URL arrives at auth, which calls it, then
 * takes the server host and module code from it and has getExamList fill the adapter. The chain
 * reruns on every resume and on pull-to-refresh, and shares state through DataBeanUtils and Urls.
 */
package com.torvifen.ui.study

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.oldexam.bean.ExamModule
import com.torvifen.oldexam.okhttp.JsonCallback
import com.torvifen.oldexam.utils.UrlParse
import com.torvifen.oldexam.utils.Urls
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.study.adapter.ExamListAdapter
import com.torvifen.ui.study.net.StudyViewModel
import com.torvifen.ui.study.net.entity.GetExamUrlRequest
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.permissions.PermissionUtils
import kotlinx.android.synthetic.main.layout_toolbar_refresh_recyclerview.*
import java.io.Serializable
import okhttp3.Call
import okhttp3.Response

class ExamListActivity : BaseActivity<StudyViewModel, ViewDataBinding>() {
    val TAG = "ExamListActivity"


    var examListAdapter: ExamListAdapter = ExamListAdapter()
    /**
     * Set once from the "data" extra; while it is null, getList does nothing.
     */
    var tExamCourse: TExamCourse?=null
    var storageFlag=false
    override fun layoutId(): Int {
        return R.layout.layout_toolbar_refresh_recyclerview
    }


    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initRecycler()
        initRefresh()
        initPermission()

    }

    private fun initRefresh() {

        // The spinner is stopped before fetching, so it does not wait for the request chain.
        refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getList()
        }

        refreshLayout.setEnableLoadMore(true)
        // Load-more only ends the gesture; there is no paging.
        refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
        }
    }

    private fun initIntent() {

        // A missing extra gives null here, while an extra of another type would throw
        // ClassCastException.
        tExamCourse=intent.getSerializableExtra("data") as TExamCourse?

        setTitleAndBack(tExamCourse?.moduleName)
    }

    override fun initData() {
        // Carries the chain on: each URL the view model publishes goes to auth.
        getViewModel().liveDataGetExamUrl.observe(this) {
            auth(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first display and after returning from NewExamActivity, so the list reloads
        // each time.
        getList()
    }

    fun  getList() {
        if (tExamCourse == null) return
        DataBeanUtils.setSourceType(tExamCourse!!.examCourseType.toString())
        // The module code comes from a different field depending on the course type
        var modelCode = ""
        // Types "9" and "4" read pastYearCode, "2" and "5" read jobCode, "3" reads modleCode; any
        // other type leaves the code empty and is stopped below.
        when(tExamCourse!!.examCourseType.toString()){
            "9"->{
                modelCode=tExamCourse!!.pastYearCode.toString()
                // For type "9" the version sent in the request is replaced by the major data's
                // version_Id.
                tExamCourse!!.version= DataBeanUtils.getMajorData().version_Id.toString()


            }
            "2"->{
                modelCode=tExamCourse!!.jobCode.toString()
            }
            "4"->{
                modelCode=tExamCourse!!.pastYearCode.toString()

            }
            "5"->{
                modelCode=tExamCourse!!.jobCode.toString()
            }
            "3"->{
                modelCode=tExamCourse!!.modleCode.toString()

            }
        }
        // Type "5" skips both the view model and the empty-code check; a null examUrl simply ends
        // the chain.
        if(tExamCourse!!.examCourseType=="5"){
            tExamCourse!!.examUrl?.let { auth(it) }
        }
        else{
            if (modelCode.isEmpty()) {
                ToastHelper.showToast("未找到模块代码")
                return
            }
            // Every field is sent as a string; the reply comes back through the liveDataGetExamUrl
            // observer.
            getViewModel().GetExamUrl(GetExamUrlRequest(tExamCourse!!.examCourseType.toString(), modelCode, tExamCourse!!.oz_Id.toString(), tExamCourse!!.version.toString(), tExamCourse!!.examCount.toString(), tExamCourse!!.assignmentDuration.toString()))
        }
    }

    private fun initRecycler() {
        recyclerView.layoutManager= LinearLayoutManager(this)

        examListAdapter?.let {
            it.setEmptyView(EmptyViewUtils.emptyView(recyclerView,R.mipmap.empty,"暂无考试"))
        }

        examListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(this, NewExamActivity::class.java)
            intent.putExtra("data", examListAdapter.getItem(position) as Serializable)
            // Missing start or end dates are passed as empty strings.
            val EXAM_START=tExamCourse?.startDate?:""
            intent.putExtra("EXAM_START", EXAM_START)
            val EXAM_END=tExamCourse?.endDate?:""
            intent.putExtra("EXAM_END", EXAM_END)
            startActivity(intent)
        }
        recyclerView.adapter=examListAdapter
    }





    fun auth(url: String) {


        if( url.isEmpty())return

        // "&ct=client" is appended as an extra parameter, so the URL must already carry a query
        // string. The response body is ignored; only success matters.
        OkGo.get(url+"&ct=client").tag(this).execute(object : StringCallback() {
            override fun onSuccess(responses: String, call: Call, response: Response) {


                // Parameters are read from the URL without the appended suffix.
                val moduleCode = Urls.analysisURLCode(url, "moduleCode")
                DataBeanUtils.setUserQuestionUrl(Urls.analysisURLCode(url, "userQuestionUrl"))
                // The server is set before the module URL is built from Urls.
                Urls.setServer(UrlParse.getUrlHost(url))
                val get_exam_module_url = Urls.URL_EXAM_MODULE.replace("%code", moduleCode)
                getExamList(get_exam_module_url)
            }

            override fun onError(call: Call, response: Response, e: Exception) {
                super.onError(call, response, e)
                ToastHelper.showLong("授权失败:".plus(e.message))
            }

        })

    }


    fun getExamList(url: String){
        OkGo.get(url).tag(this).execute(object : JsonCallback<ExamModule>(){
            override fun onSuccess(exam: ExamModule?, call: Call?, response: Response?) {
                // A null or failed result only shows errMsg, so the list keeps what it showed
                // before.
                if(exam!=null&&exam.success){
                    examListAdapter.setList(exam.exams)
                }
                else{
                    ToastHelper.showLong(exam?.errMsg)
                }

            }
            override fun onError(call: Call?, response: Response, e: Exception) {
                super.onError(call, response, e)
                ToastHelper.showLong("获取考试列表失败:"+e.message)
            }
        })

    }


    fun initPermission(){

        PermissionUtils.checkAllPermission(this);
    }



}
