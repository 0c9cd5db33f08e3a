// Stand-in for the kotlin-android-extensions synthetic properties of activity_live_leave.
package kotlinx.android.synthetic.main.activity_live_leave

import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R

val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.toolbar_title: AppCompatTextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
/**
 * All views here are AppCompat types; each found view must be of that class or a subclass, or
 * access throws ClassCastException, even when the layout holds a plain TextView under the same id.
 */
val Activity.tv_class: AppCompatTextView get() = findViewById(R.id.tv_class)
val Activity.tv_lesson: AppCompatTextView get() = findViewById(R.id.tv_lesson)
val Activity.tv_start_date: AppCompatTextView get() = findViewById(R.id.tv_start_date)
val Activity.tv_end_date: AppCompatTextView get() = findViewById(R.id.tv_end_date)
val Activity.tv_leave_type: AppCompatTextView get() = findViewById(R.id.tv_leave_type)
val Activity.et_content: AppCompatEditText get() = findViewById(R.id.et_content)
val Activity.tv_content: AppCompatTextView get() = findViewById(R.id.tv_content)
/**
 * Every call repeats findViewById, so a listener set through one access and a later access both
 * reach the same view as long as the content view is unchanged.
 */
val Activity.btn_bottom: AppCompatButton get() = findViewById(R.id.btn_bottom)
