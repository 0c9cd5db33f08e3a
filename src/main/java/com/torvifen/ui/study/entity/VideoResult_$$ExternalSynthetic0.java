/*
 * Declares an empty public class that has only its default constructor.
 */
package com.torvifen.ui.study.entity;

public class VideoResult_$$ExternalSynthetic0 {}
