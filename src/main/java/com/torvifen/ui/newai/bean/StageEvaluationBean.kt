/*
 * Stage evaluation answer: a state code and a possibly null list of catalog ids.
 */
package com.torvifen.ui.newai.bean

class StageEvaluationBean(
    val state: Int,
    val catalogIdList: List<String>?
)
