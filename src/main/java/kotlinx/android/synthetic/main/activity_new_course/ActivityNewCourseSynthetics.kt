// Stand-in for the kotlin-android-extensions synthetic properties of activity_new_course.
package kotlinx.android.synthetic.main.activity_new_course

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvifen.R

/**
 * The views here mix ImageView, TextView, RecyclerView and plain View; each getter casts the found
 * view to its declared type, so a class change in the layout shows up as a ClassCastException at
 * first access.
 */
val Activity.btn: TextView get() = findViewById(R.id.btn)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_cpbg: ImageView get() = findViewById(R.id.iv_cpbg)
val Activity.iv_kq_tip: ImageView get() = findViewById(R.id.iv_kq_tip)
val Activity.iv_l: ImageView get() = findViewById(R.id.iv_l)
val Activity.iv_ll: ImageView get() = findViewById(R.id.iv_ll)
val Activity.iv_major_tip: ImageView get() = findViewById(R.id.iv_major_tip)
val Activity.iv_school: ImageView get() = findViewById(R.id.iv_school)
val Activity.iv_set: ImageView get() = findViewById(R.id.iv_set)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
/**
 * recyclerView and recyclerView_top are separate ids and separate lookups, so an adapter set on
 * one is not seen by the other.
 */
val Activity.recyclerView_top: RecyclerView get() = findViewById(R.id.recyclerView_top)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.tv_kq: TextView get() = findViewById(R.id.tv_kq)
val Activity.tv_major: TextView get() = findViewById(R.id.tv_major)
val Activity.tv_school: TextView get() = findViewById(R.id.tv_school)
val Activity.tv_state: TextView get() = findViewById(R.id.tv_state)
/**
 * Plain View type, so background or visibility changes need no cast, but any subclass API does.
 */
val Activity.view_kq_bg: View get() = findViewById(R.id.view_kq_bg)
