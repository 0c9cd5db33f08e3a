// Stand-in for the kotlin-android-extensions synthetic properties of activity_edu_admin_exam_sign1002_change.
package kotlinx.android.synthetic.main.activity_edu_admin_exam_sign1002_change

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
/**
 * Each read of et_edit or tv_edit_count searches the view tree again, which adds up in callbacks
 * that fire often.
 */
val Activity.et_edit: EditText get() = findViewById(R.id.et_edit)
val Activity.tv_edit_count: TextView get() = findViewById(R.id.tv_edit_count)
/**
 * Typed as TextView, so a Button, being a TextView subclass, also matches, while a view of an
 * unrelated class throws ClassCastException.
 */
val Activity.btn_confirm: TextView get() = findViewById(R.id.btn_confirm)
