// Stands in for the removed kotlin-android-extensions synthetic properties of layout activity_study_report.
package kotlinx.android.synthetic.main.activity_study_report

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R

/**
 * Every getter searches the view tree anew and is non-null by type, so each one throws if it is
 * read before setContentView.
 */
val Activity.cl: ConstraintLayout get() = findViewById(R.id.cl)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
/**
 * cl_empty and cl_content are plain View, which any view class satisfies; only View methods are
 * reachable without a cast.
 */
val Activity.cl_empty: View get() = findViewById(R.id.cl_empty)
val Activity.cl_content: View get() = findViewById(R.id.cl_content)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.tv_keyword2: TextView get() = findViewById(R.id.tv_keyword2)
val Activity.tv_user_name: TextView get() = findViewById(R.id.tv_user_name)
val Activity.tv_user_tag1: TextView get() = findViewById(R.id.tv_user_tag1)
val Activity.tv_user_tag2: TextView get() = findViewById(R.id.tv_user_tag2)
val Activity.tv_motto: TextView get() = findViewById(R.id.tv_motto)
val Activity.text_history: TextView get() = findViewById(R.id.text_history)
/**
 * These are ConstraintLayout Groups: a visibility set on one is applied to each view it
 * references, overriding those views' own visibility.
 */
val Activity.group_statistics1: Group get() = findViewById(R.id.group_statistics1)
val Activity.group_statistics2: Group get() = findViewById(R.id.group_statistics2)
val Activity.group_statistics3: Group get() = findViewById(R.id.group_statistics3)
/**
 * text_statisticsN_empty and tv_statisticsN are separate ids for each index; nothing here pairs
 * them, so keeping 1, 2 and 3 matched across groups is up to the caller.
 */
val Activity.text_statistics1_empty: TextView get() = findViewById(R.id.text_statistics1_empty)
val Activity.text_statistics2_empty: TextView get() = findViewById(R.id.text_statistics2_empty)
val Activity.text_statistics3_empty: TextView get() = findViewById(R.id.text_statistics3_empty)
val Activity.tv_statistics1: TextView get() = findViewById(R.id.tv_statistics1)
val Activity.tv_statistics2: TextView get() = findViewById(R.id.tv_statistics2)
val Activity.tv_statistics3: TextView get() = findViewById(R.id.tv_statistics3)
/**
 * The ll_ views are typed as View, so a click listener can be set on them without a cast.
 */
val Activity.ll_study: View get() = findViewById(R.id.ll_study)
val Activity.ll_knowledge: View get() = findViewById(R.id.ll_knowledge)
val Activity.ll_homework: View get() = findViewById(R.id.ll_homework)
val Activity.ll_final_exam: View get() = findViewById(R.id.ll_final_exam)
/**
 * Four RecyclerViews, each found by its own lookup on every access; code that sets an adapter and
 * a layout manager can fetch each one once into a local.
 */
val Activity.recycler_study: RecyclerView get() = findViewById(R.id.recycler_study)
val Activity.recycler_knowledge: RecyclerView get() = findViewById(R.id.recycler_knowledge)
val Activity.recycler_homework: RecyclerView get() = findViewById(R.id.recycler_homework)
val Activity.recycler_final_exam: RecyclerView get() = findViewById(R.id.recycler_final_exam)
