/*
 * Declares an empty public class with no fields or methods, only its default constructor.
 */
package com.torvifen.ui.order.bean;

public class ConfirmOrderResult_$$ExternalSynthetic0 {}
