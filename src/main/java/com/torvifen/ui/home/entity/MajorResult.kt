/*
 * Mutable holder for a major's id, name and education name, each defaulting to empty.
 */
package com.torvifen.ui.home.entity

class MajorResult {
    var major_id: String? = ""
    var majorName: String? =""
    var educationName:String ?=""
}
