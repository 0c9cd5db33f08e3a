/*
 * Supplies rows of the item_edu_admin_graduation layout for a list of TExamDateCourseScoreInfoApp,
 * inflating each through data binding so that convert receives a holder whose dataBinding is that
 * row's generated binding.
 */
package com.torvifen.ui.edu_admin.graduation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemEduAdminGraduationBinding
import com.torvifen.ui.edu_admin.net.entity.TExamDateCourseScoreInfoApp

class GraduationAdapter :
  BaseQuickAdapter<TExamDateCourseScoreInfoApp, BaseDataBindingHolder<ItemEduAdminGraduationBinding>>(R.layout.item_edu_admin_graduation) {
  override fun convert(
    holder: BaseDataBindingHolder<ItemEduAdminGraduationBinding>,
    item: TExamDateCourseScoreInfoApp
  ) {
    holder.dataBinding.apply {

    }
  }
}
