/*
 * Lets an activity draw behind the system bars, choosing the method by API level.
 */
package com.torvifen.common.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class ScreenUtils {
	companion object{

		fun fullScreen(activity: Activity){
			if (Build.VERSION.SDK_INT >= 19) {

				// From API 21 the bars are made fully transparent while content is laid out
				// beneath them; LAYOUT_STABLE keeps the insets fixed as the bars show or hide.
				if (Build.VERSION.SDK_INT >= 21) {

					val window :Window = activity.getWindow()
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					val decorView :View = window.decorView;
					val option :Int =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
					decorView.systemUiVisibility = option;
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.statusBarColor = Color.TRANSPARENT
					window.navigationBarColor = Color.TRANSPARENT

				} else {

					// On API 19 and 20 only the translucent status flag is available; below API 19
					// the method does nothing.
					val window : Window  = activity.window
					val localLayoutParams :WindowManager.LayoutParams = window.attributes
					localLayoutParams.flags = localLayoutParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					window.attributes = localLayoutParams


				}
			}




		}
	}
}
