/*
 * Shows each course as a row with its name and a nested three-column grid of its modules, using a
 * new ModuleItemAdapter on every bind. Tapping a module acts on its type string: "1" starts the
 * player with the module's cws_param, "2" opens ExamListActivity with the module, and any other
 * type does nothing.
 */
package com.torvifen.ui.home.adapter

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.edu.hxdd_player.utils.StartPlayerUtils
import com.torvifen.R
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.study.ExamListActivity
import java.io.Serializable

class HomePageAdapter : BaseQuickAdapter<TCourseInfoApp, BaseViewHolder>(R.layout.item_home_page) {

    override fun convert(holder: BaseViewHolder, item: TCourseInfoApp) {
        holder.setText(com.edu.jgxl.R.id.tv_title, item.courseName)
        val recyclerView = holder.getView<RecyclerView>(com.edu.jgxl.R.id.recyclerView)
        val moduleItemAdapter = ModuleItemAdapter()
        // The listener reads the tapped module back from moduleItemAdapter by position, so it acts
        // on the list set at the end of this bind.
        moduleItemAdapter.setOnItemClickListener { _, _, position ->
            if (moduleItemAdapter.getItem(position).type.equals("1")) {
                StartPlayerUtils(context, moduleItemAdapter.getItem(position).cws_param)
                    .colorPrimary(
                        context?.resources?.getColor(R.color.colorPrimary)!!
                    )
                    .downLoad(false)
                    .play()
            } else if (moduleItemAdapter.getItem(position).type.equals("2")) {
                val intent = Intent(context, ExamListActivity::class.java)
                // The cast needs TExamCourse to implement Serializable; if it does not, the tap
                // throws ClassCastException.
                intent.putExtra("data", moduleItemAdapter.getItem(position) as Serializable)
                context?.startActivity(intent)
            }
        }
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = moduleItemAdapter
        moduleItemAdapter.setList(item.t_ExamCourseList)
    }

}
