/*
 * Holds a menu entry's name, icon resource id and whether it responds to clicks.
 */
package com.torvifen.ui.mine

class MenuItem {
    var name:String;//菜单名称
    var img:Int;//菜单图标
    var canClick:Boolean;//菜单是否可以点击

    constructor(name:String,img:Int,canClick:Boolean){
        this.name = name
        this.img = img
        this.canClick = canClick
    }
}
