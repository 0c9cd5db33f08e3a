package com.torvifen.ui.home.entity

/**
 * DataType starts at 0 and every string field starts null, so check strings before use.
 */
class MessageResult {
    var DataType : Int = 0

    var MessageContent :String ?=null

    var ID :String ?=null

    var MessageTitle :String ?=null

    var message_id :String ?=null
}
