// Stand-in for the kotlin-android-extensions synthetic properties of layout_toolbar_refresh_recyclerview.
package kotlinx.android.synthetic.main.layout_toolbar_refresh_recyclerview

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvifen.R

/**
 * Non-null, uncached lookups on the activity; any activity whose content view includes these ids
 * can use them.
 */
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
/**
 * The same name is declared in several other packages, and the import picks which one a call uses.
 */
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
