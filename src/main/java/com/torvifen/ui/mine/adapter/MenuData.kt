/*
 * Builds the menu entries for the mine screen and returns a new list on each call, so a caller can
 * change the list without affecting later calls.
 */
package com.torvifen.ui.mine.adapter

import com.torvifen.R
import com.torvifen.ui.mine.MenuItem

object MenuData {

    /**
     * Ten entries in display order, each pairing an EnumMenu aName with an icon and true; the
     * adapters compare this name to choose icons and click targets.
     */
    fun getMenuList(): ArrayList<MenuItem> {
        var list = arrayListOf<MenuItem>()
        list.add(MenuItem(EnumMenu.缴费明细.aName, R.mipmap.ic_home_order, true))
        list.add(MenuItem(EnumMenu.报名表单.aName, R.mipmap.ic_home_from_download, true))
        list.add(MenuItem(EnumMenu.图片信息确认.aName, R.mipmap.ic_home_img_list, true))
        list.add(MenuItem(EnumMenu.异动确认.aName, R.mipmap.ic_home_change_major, true))
        list.add(MenuItem(EnumMenu.班主任.aName, R.mipmap.ic_home_teacher_card, true))
        list.add(MenuItem(EnumMenu.退费确认.aName, R.mipmap.ic_home_change_order, true))
        list.add(MenuItem(EnumMenu.人脸采集.aName, R.mipmap.ic_home_face_upload, true))
        list.add(MenuItem(EnumMenu.签到日志.aName, R.mipmap.ic_home_live_signin_log, true))
        list.add(MenuItem(EnumMenu.关注二维码.aName, R.mipmap.ic_home_code, true))
        list.add(MenuItem(EnumMenu.帮助中心.aName, R.mipmap.ic_home_video, true))
        return list
    }

    /**
     * Three entries, all of which have a click branch in MenuAdapter2; 关于我们 and 联系我们 use the same
     * ic_home_order icon.
     */
    fun getBottomMenuList(): ArrayList<MenuItem> {
        var list = arrayListOf<MenuItem>()
        list.add(MenuItem(EnumMenu.关于我们.aName, R.mipmap.ic_home_order, true))
        list.add(MenuItem(EnumMenu.联系我们.aName, R.mipmap.ic_home_order, true))
        list.add(MenuItem(EnumMenu.通用设置.aName, R.mipmap.ic_home_from_download, true))
        return list
    }

}
