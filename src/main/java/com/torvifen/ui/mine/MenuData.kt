/*
 * Builds a fixed list of five menu entries, each holding a label, a mipmap icon and a true flag.
 */
package com.torvifen.ui.mine

import com.torvifen.R

class MenuData {
        /**
         * Each call returns a new list, so callers can change it freely.
         */
        fun getMenuList(): ArrayList<MenuItem>{
            val list = ArrayList<MenuItem>()
            list.add(MenuItem("缴费明细",R.mipmap.ic_home_order,true))
            list.add(MenuItem("报名表单",R.mipmap.ic_home_from_download,true))
            list.add(MenuItem("图片信息确认",R.mipmap.ic_home_img_list,true))
            list.add(MenuItem("异动确认",R.mipmap.ic_home_change_major,true))
            list.add(MenuItem("班主任", R.mipmap.ic_home_teacher_card, true))
            return list
        }
}
