// Stand-in for the removed kotlin-android-extensions synthetic properties of activity_login.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.torvifen.R

val Activity.iv_welcome: ImageView get() = findViewById(R.id.iv_welcome)
val Activity.tv_domain: TextView get() = findViewById(R.id.tv_domain)
val Activity.et_username: EditText get() = findViewById(R.id.et_username)
/**
 * Plain EditText type: any EditText subclass in the layout, such as an AppCompat one, also
 * satisfies the cast.
 */
val Activity.et_password: EditText get() = findViewById(R.id.et_password)
val Activity.iv_password_show: ImageView get() = findViewById(R.id.iv_password_show)
/**
 * Button type: an AppCompatButton under this id also matches.
 */
val Activity.btn_login: Button get() = findViewById(R.id.btn_login)
/**
 * Each access re-runs findViewById, so reading isChecked repeatedly costs one view-tree search per
 * read.
 */
val Activity.checkBox: CheckBox get() = findViewById(R.id.checkBox)
