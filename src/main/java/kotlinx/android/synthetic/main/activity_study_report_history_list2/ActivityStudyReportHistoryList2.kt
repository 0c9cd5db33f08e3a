// Stands in for the removed kotlin-android-extensions synthetic properties of layout activity_study_report_history_list2.
package kotlinx.android.synthetic.main.activity_study_report_history_list2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvifen.R
import com.torvifen.widget.KDTabLayout.KDTabLayout

val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
/**
 * The found view is cast to the app's KDTabLayout class, which fails with ClassCastException if
 * the layout puts a different view under R.id.tabLayout.
 */
val Activity.tabLayout: KDTabLayout get() = findViewById(R.id.tabLayout)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
/**
 * Looked up on each access and non-null by type, so a layout without R.id.tv_tip makes access
 * throw.
 */
val Activity.tv_tip: TextView get() = findViewById(R.id.tv_tip)
