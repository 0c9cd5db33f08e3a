/*
 * Holds one exam's URL, button label, type, dates and attempt count.
 */
package com.torvifen.ui.study.net.entity

data class ExamResult(
    var ButtonName: String,
    var EndDate: String,
    var ExamUrl: String,
    var StartDate: String,
    var Type: String,
    var examTimes: String
)
