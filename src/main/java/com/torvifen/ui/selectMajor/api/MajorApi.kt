/*
 * Declares an empty interface for the major-selection API, with no members.
 */
package com.torvifen.ui.selectMajor.api

interface MajorApi {
}
