// Stand-in for the kotlin-android-extensions synthetic properties of fragment_edu_admin_exam_sign_1002.
package kotlinx.android.synthetic.main.fragment_edu_admin_exam_sign_1002

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvifen.R

/**
 * These go through requireView(), which throws IllegalStateException when the fragment has no
 * view, before onCreateView returns or after onDestroyView, so they work only between those
 * points.
 */
val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.ll_time: LinearLayout get() = requireView().findViewById(R.id.ll_time)
val Fragment.tv_time: TextView get() = requireView().findViewById(R.id.tv_time)
/**
 * btn_change and btn_confirm are typed as TextView, and each access searches the fragment's view
 * tree again.
 */
val Fragment.btn_change: TextView get() = requireView().findViewById(R.id.btn_change)
val Fragment.btn_confirm: TextView get() = requireView().findViewById(R.id.btn_confirm)
