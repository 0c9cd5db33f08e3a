/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvifen.ui.firstPage.entity;

public class GetScheduleQRCodeResult_$$ExternalSynthetic0 {
}
