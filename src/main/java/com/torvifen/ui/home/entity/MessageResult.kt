/*
 * Gson maps the capitalized JSON keys onto a message's data type, title, content and ID.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
class MessageResult {
    @SerializedName("DataType") var dataType : Int = 0

    @SerializedName("MessageContent") var messageContent :String ?=null

    @SerializedName("ID") var iD :String ?=null

    @SerializedName("MessageTitle") var messageTitle :String ?=null

    /**
     * Without SerializedName, Gson matches this field to the key message_id.
     */
    var message_id :String ?=null
}
