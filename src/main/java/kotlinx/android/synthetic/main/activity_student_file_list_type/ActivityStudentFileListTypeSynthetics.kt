// Stand-in for the kotlin-android-extensions synthetic properties of activity_student_file_list_type.
package kotlinx.android.synthetic.main.activity_student_file_list_type

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.toolbar_title: AppCompatTextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
/**
 * Throws rather than returning null when the activity's content view has no R.id.recyclerView,
 * because the property type is non-null.
 */
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
/**
 * tv_title and toolbar_title are distinct ids, each found by its own lookup on every access.
 */
val Activity.tv_title: AppCompatTextView get() = findViewById(R.id.tv_title)
