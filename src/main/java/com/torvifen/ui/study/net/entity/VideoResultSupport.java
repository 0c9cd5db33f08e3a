/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.torvifen.ui.study.net.entity;

public class VideoResultSupport {
}
