/*
 * Masks a string of 11 or more characters by replacing its characters 3 to 6 with " **** ".
 * Shorter strings come back unchanged.
 */
package com.torvifen.utils

object StringFormat {
    fun encodePhone(string: String): String {
        if(string.isEmpty())return string
        if(string.length<11)return string
        var newS = string
        try{
            newS = string.subSequence(0,3).toString()+" **** "+string.subSequence(7,string.length)
        }catch (e:Exception){}
        return newS
    }
}
