package com.torvifen.ui.login

/** The login's status code when the server requires a newer app before it lets the user in. */
const val UPDATA_VERSION = "4001"
