/*
 * Login reply payload, in which personId stays empty when the JSON omits it.
 */
package com.torvifen.ui.login.entity

class LoginResult {

    var personId: String = ""

}
