/*
 * Builds a new fixed list of three menu entries; the first two share the ic_home_order icon.
 */
package com.torvifen.ui.mine

import com.torvifen.R

class MenuData2 {

    fun getMenuList(): ArrayList<MenuItem>{
        val list = ArrayList<MenuItem>()
        list.add(MenuItem("关于我们",R.mipmap.ic_home_order,true))
        list.add(MenuItem("联系我们",R.mipmap.ic_home_order,true))
        list.add(MenuItem("通用设置",R.mipmap.ic_home_from_download,true))
        return  list
    }

}
