// Stands in for the removed kotlin-android-extensions synthetic properties of layout activity_change_major_info_new.
package kotlinx.android.synthetic.main.activity_change_major_info_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

/**
 * Each access repeats the findViewById search; code that touches a view many times, such as inside
 * a loop, can hold it in a local instead.
 */
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tv_return: TextView get() = findViewById(R.id.tv_return)
/**
 * linear2, ll3 and btn_next are typed as View, which matches any view class but exposes only View
 * methods without a cast.
 */
val Activity.linear2: View get() = findViewById(R.id.linear2)
val Activity.ll3: View get() = findViewById(R.id.ll3)
val Activity.btn_next: View get() = findViewById(R.id.btn_next)
/**
 * A ConstraintLayout Group: setting its visibility applies to every view it references, so hiding
 * it hides those views together.
 */
val Activity.group_bottom: Group get() = findViewById(R.id.group_bottom)
val Activity.tv_version_new: TextView get() = findViewById(R.id.tv_version_new)
val Activity.tv_edu_new: TextView get() = findViewById(R.id.tv_edu_new)
val Activity.tv_major_new: TextView get() = findViewById(R.id.tv_major_new)
val Activity.tv_payable: TextView get() = findViewById(R.id.tv_payable)
val Activity.tv_cost: TextView get() = findViewById(R.id.tv_cost)
