/*
 * Holds a config timestamp and checks whether at least one hour (3,600,000 ms) has passed since a
 * given time.
 */
package com.torvifen.utils.config

object ConfigMinIntervalManager {

    val ConfigMinInterval = 1000 * 60 * 60
    var mOzConfigTime = 0L
    fun checkLast(last:Long) = System.currentTimeMillis()-last >= ConfigMinInterval


    fun updataOzConfigTime(time:Long){
        mOzConfigTime = time
    }

    fun clearInterval(){
        mOzConfigTime = 0
    }
}
