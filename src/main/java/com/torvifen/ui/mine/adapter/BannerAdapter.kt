/*
 * Shows a list of MyMajorResult records as pages, each drawn with one of two layouts chosen by the
 * record's title. setData copies the given records into the adapter's own list and redraws
 * everything. getItemViewType picks the layout, onCreateViewHolder inflates the matching binding
 * into VpHolder1 or VpHolder2, and onBindViewHolder casts the holder back and passes it to
 * initHolder1 or initHolder2. Both bind steps fill each text view from one record field, and fall
 * back to the empty_placeholder string when that field is null or empty.
 */
package com.torvifen.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.R
import com.torvifen.common.base.BaseApplication
import com.torvifen.databinding.VpitemMine1Binding
import com.torvifen.databinding.VpitemMine2Binding
import com.torvifen.ui.mine.api.entity.MyMajorResult

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "VpAdapter"
    /**
     * The adapter owns this list: setData replaces its contents but keeps the same list object, so
     * it copies the elements of the list passed in rather than keeping a reference to it.
     */
    var list: ArrayList<MyMajorResult> = arrayListOf()

    fun setData(newList: ArrayList<MyMajorResult>) {
        list.clear()
        list.addAll(newList)
        // Every row is rebound, because no range of changed items is worked out.
        notifyDataSetChanged()
    }

    val VIEW_TYPE1 = 1
    val VIEW_TYPE2 = 2
    val VIEW_TYPE3 = 3
    /**
     * Only viewType 1 gets the first layout; any other value, 2 included, gets VpHolder2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE1) {
            var binding: VpitemMine1Binding = VpitemMine1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VpHolder1(binding, binding.root)
        } else {
            var binding: VpitemMine2Binding = VpitemMine2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VpHolder2(binding, binding.root)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A title equal to 职业资格档案 selects layout 1. Any other title selects layout 2, and so does
     * null, because == against a null String is false.
     */
    override fun getItemViewType(position: Int): Int {
        if (list[position].title == "职业资格档案") {
            return VIEW_TYPE1
        } else {
            return VIEW_TYPE2
        }
    }


    /**
     * This repeats the title test from getItemViewType so that the cast matches the holder created
     * for this position; if the two tests ever differ, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (list[position].title == "职业资格档案") {
            initHolder1((holder as VpHolder1).binding, position, list[position])
        } else {
            initHolder2((holder as VpHolder2).binding, position, list[position])

        }
    }

    /**
     * Fills the layout-1 fields. For example, a record whose examineeNo is "" shows the
     * placeholder text in tvUserNo, while a non-empty value is shown as it is.
     */
    fun initHolder1(binding: VpitemMine1Binding, position: Int, item: MyMajorResult) {
        // The placeholder is read from the application's resources through
        // BaseApplication.instance, not from the parent view's context.
        binding.tvArchivesHead.text = if (item.title.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.title}
        binding.tvUserNo.text = if (item.examineeNo.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.examineeNo}
        binding.tvDate.text = if (item.enterDate.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.enterDate}
        binding.tvMajor.text = if (item.educationName.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.educationName}
        binding.tvCertificateLevel.text = if (item.majorName.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.majorName}
        binding.tvBanclass.text = if (item.studyTypeName.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.studyTypeName}
        binding.tvMyClass.text = if (item.className.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.className}
    }

    /**
     * Fills the layout-2 fields with the same null-or-empty fallback, and also sets the label
     * shown next to the user number.
     */
    fun initHolder2(binding: VpitemMine2Binding, position: Int, item: MyMajorResult) {
        binding.tvArchivesHead.text = if (item.title.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.title}
        binding.tvUserNo.text = if (item.examineeNo.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.examineeNo}

        binding.tvEduNo.text = if (item.studentNo.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.studentNo}
        binding.tvDate.text = if (item.enterDate.isNullOrEmpty()) { BaseApplication.instance.resources.getString(R.string.empty_placeholder)}else{item.enterDate}
        binding.tvEducationName.text = if (item.educationName.isNullOrEmpty()) {
            BaseApplication.instance.resources.getString(R.string.empty_placeholder)
        } else {
            item.educationName
        }
        binding.tvSchool.text = if (item.bkSchool.isNullOrEmpty()) {
            BaseApplication.instance.resources.getString(R.string.empty_placeholder)
        } else {
            item.bkSchool
        }
        binding.tvMajor.text = if (item.majorName.isNullOrEmpty()) {
            BaseApplication.instance.resources.getString(R.string.empty_placeholder)
        } else {
            item.majorName
        }
        binding.tvEduClass.text = if (item.edtClassTypeName.isNullOrEmpty()) {
            BaseApplication.instance.resources.getString(R.string.empty_placeholder)
        } else {
            item.edtClassTypeName
        }
        binding.tvMyClass.text = if (item.className.isNullOrEmpty()) {
            BaseApplication.instance.resources.getString(R.string.empty_placeholder)
        } else {
            item.className
        }
        // The label depends on the title: 成考档案 gets 考生号, and every other title, null included,
        // gets 考籍号.
        if (item.title == "成考档案") {
            binding.textUserNo.text = "考生号"
        } else {
            binding.textUserNo.text = "考籍号"
        }
    }


    /**
     * Holds the binding so that onBindViewHolder can reach the layout-1 views directly.
     */
    class VpHolder1(var binding: VpitemMine1Binding, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

    class VpHolder2(var binding: VpitemMine2Binding, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

}
