/*
 * Lets the user choose a version and a major from two lists, starting at the stored selection.
 * initView offsets the header by the display cutout height, sets up a vertical left list and a
 * two-column right grid, and shows a guide overlay once. initData observes the view model's list,
 * finds the indices of the stored version and major, hands the list and both indices to the left
 * adapter, then requests the data. leftAdapter must be created in initRecycler before the observer
 * first receives data.
 */
package com.torvifen.ui.selectMajor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.selectMajor.adapter.SelectLeftAdapter
import com.torvifen.ui.selectMajor.adapter.SelectRightAdapter
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.ui.selectMajor.viewmodel.MajorViewModel
import com.torvifen.utils.DataBeanUtils
import com.tencent.mmkv.MMKV

/**
 * 选择专业页面
 */
class SelectMajorActivity : BaseActivity<MajorViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "SelectMajorActivity"
    /**
     * Both indices start at 0, so the first version and first major are passed when nothing stored
     * matches.
     */
    var versionIndex = 0
    var majorIndex = 0

    override fun initData() {
        // Runs on every new list. The indices are not reset between runs, so a list without a
        // match keeps the earlier values.
        getViewModel().versionAndMajorLiveList.observe(this) { mList ->
            val versionData = DataBeanUtils.getVersionData()
            val majorData = DataBeanUtils.getMajorData()

            //找到已选择数据的索引值
            for (index in mList.indices){
                // A version matches only if id, type and name are all equal. If several match, the
                // last one wins.
                if (versionData.version_Id == mList[index].version_Id
                    && versionData.type == mList[index].type
                    && versionData.versionName == mList[index].versionName){
                    versionIndex = index
                    // Searches only the matched version's majorList_App, so majorIndex is a
                    // position inside that version's majors, matched by id and name.
                    for (index2 in mList[index].majorList_App.indices){
                        if (majorData.major_Id == mList[index].majorList_App[index2].major_Id
                            && majorData.majorName == mList[index].majorList_App[index2].majorName){
                            majorIndex = index2
                        }
                    }
                }
            }

            leftAdapter.setData(mList as ArrayList<VersionAndMajor>, versionIndex, majorIndex)
        }
        // Starts the load; the list arrives through the observer registered above.
        getViewModel().getVersionAndMajor()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
        initGuide()
    }

    override fun layoutId() = R.layout.activity_select_major

    fun initGuide(){
        // decodeBool returns false for a missing key, so the guide appears on the first visit. The
        // flag is saved at once, so the guide does not return even if the user leaves without
        // dismissing it.
        if(!MMKV.defaultMMKV().decodeBool("GUIDE_SELECT_MAJOR")){
            MMKV.defaultMMKV().encode("GUIDE_SELECT_MAJOR",true)
            findViewById<View>(R.id.guide1).visibility = View.VISIBLE
            findViewById<View>(R.id.guide2).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.guide3).visibility = View.VISIBLE
        }
    }

    lateinit var leftAdapter: SelectLeftAdapter
    lateinit var rightAdapter: SelectRightAdapter

    private fun initHead(){
        // The cast requires the parent of cl to be a FrameLayout; any other parent throws
        // ClassCastException.
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Adds the cutout height to the layout's own margin, for example a cutout of 80 and a
        // margin of 16 give 96.
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params

        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_x_b)
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "选择学习类型"
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            this@SelectMajorActivity.finish()
        }
    }

    private fun initRecycler(){
        leftAdapter = SelectLeftAdapter(this)
        rightAdapter = SelectRightAdapter(this)
        //左侧
        findViewById<RecyclerView>(R.id.recycler_left)
            .layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_left).adapter = leftAdapter
        //右侧
        findViewById<RecyclerView>(R.id.recycler_right)
            .layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler_right).adapter = rightAdapter
    }

    /**
     * A tap on any one of the three guide views hides all three.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            com.edu.jgxl.R.id.guide1, com.edu.jgxl.R.id.guide2, com.edu.jgxl.R.id.guide3 -> {
                findViewById<View>(R.id.guide1).visibility = View.GONE
                findViewById<View>(R.id.guide2).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.guide3).visibility = View.GONE
            }
        }
    }

}
