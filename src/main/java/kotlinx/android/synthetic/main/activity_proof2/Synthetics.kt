// Stands in for the removed kotlin-android-extensions synthetic properties of layout activity_proof2.
package kotlinx.android.synthetic.main.activity_proof2

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
val Activity.toolbar_title: AppCompatTextView get() = findViewById(R.id.toolbar_title)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
/**
 * Returns the live AppCompatEditText, so its text is read at call time, and each call searches the
 * tree again.
 */
val Activity.et_note: AppCompatEditText get() = findViewById(R.id.et_note)
/**
 * btn_confirm is an AppCompatTextView here but a TextView in the
 * activity_edu_admin_exam_sign1002_change package; both read R.id.btn_confirm, and the import
 * decides which type the caller sees.
 */
val Activity.btn_confirm: AppCompatTextView get() = findViewById(R.id.btn_confirm)
