// Stands in for the removed kotlin-android-extensions synthetic properties of layout activity_proof.
package kotlinx.android.synthetic.main.activity_proof

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R

val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
val Activity.toolbar_title: AppCompatTextView get() = findViewById(R.id.toolbar_title)
/**
 * tv_download and bg_download share names with the activity_receipt package and read the same ids;
 * the import decides which declaration a call uses.
 */
val Activity.tv_download: AppCompatTextView get() = findViewById(R.id.tv_download)
/**
 * Typed AppCompatImageView; a view of another class under this id throws ClassCastException on
 * access.
 */
val Activity.bg_download: AppCompatImageView get() = findViewById(R.id.bg_download)
