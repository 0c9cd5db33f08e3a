// Stands in for the removed kotlin-android-extensions synthetic properties of layout activity_change_major_info_old.
package kotlinx.android.synthetic.main.activity_change_major_info_old

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

/**
 * Several names here, such as tv_time and tv_version_old, are also declared in the
 * activity_change_major_info package and read the same ids; the import decides which declaration a
 * call reaches, and star-importing both makes the name ambiguous.
 */
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.tv_change_type: TextView get() = findViewById(R.id.tv_change_type)
val Activity.tv_status: TextView get() = findViewById(R.id.tv_status)
val Activity.tv_change_info: TextView get() = findViewById(R.id.tv_change_info)
val Activity.tv_version_old: TextView get() = findViewById(R.id.tv_version_old)
val Activity.tv_edu_old: TextView get() = findViewById(R.id.tv_edu_old)
val Activity.tv_major_old: TextView get() = findViewById(R.id.tv_major_old)
val Activity.tv_note: TextView get() = findViewById(R.id.tv_note)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
/**
 * group_bottom and group_recycler are ConstraintLayout Groups; their visibility carries over to
 * the views they reference.
 */
val Activity.group_bottom: Group get() = findViewById(R.id.group_bottom)
val Activity.group_recycler: Group get() = findViewById(R.id.group_recycler)
val Activity.btn_next: View get() = findViewById(R.id.btn_next)
/**
 * Declared non-null, so a lookup that finds nothing throws at access instead of returning null.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
