/*
 * Declares an empty class with no fields or methods.
 */
package com.torvifen.ui.newai.bean;

public class StudyPlanSynthetic {
}
