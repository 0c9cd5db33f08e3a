/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvifen;

public class DataBindingTriggerClass {
}
