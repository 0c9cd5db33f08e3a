/*
 * Holds one name/value pair from a row's "columns" array.
 */
package com.torvifen.oldexam.okhttp;

public class TempEntity {
    public String name;
    public String value;
}
