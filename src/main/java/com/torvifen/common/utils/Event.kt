/*
 * Shared string names for the major-change and exam-time resync events.
 */
package com.torvifen.common.utils

class Event {
	companion object{
		//专业变更事件
		val event_Major_Change = "Event_Major_Change"
		//重新同步考试时间
		val Event_ExamTime_Change = "Event_ExamTime_Change"
	}
}
