/*
 * Shows one page of home-page items for the id given to getInstance. initView reads that id from
 * the arguments, builds the RecyclerView with a FirstPageItemAdapter, then observes the view model
 * and requests the list. The adapter must exist before the observer calls setList, which is why
 * initRecycler runs before initData.
 */
package com.torvifen.ui.firstPage

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.ui.firstPage.net.FirstPageViewModel

class FirstPageVPFragment : BaseFragment<FirstPageViewModel, ViewDataBinding>() {

    val TAG = "FirstPageFragment"

    // view 相关
    lateinit var adapter: FirstPageItemAdapter

    private var id_2: String = ""

    companion object {
        fun getInstance(
            id: String
        ): FirstPageVPFragment {
            val fragment = FirstPageVPFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_first_vp_page

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the "id" argument is missing, toString on the null result stores the text "null", not
        // an empty string.
        id_2 = arguments?.getString("id").toString()

        initRecycler()

        initData()
    }

    fun initRecycler() {
        adapter = FirstPageItemAdapter()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@FirstPageVPFragment.context)
            adapter = this@FirstPageVPFragment.adapter
        }

    }

    fun initData() {
        viewModel.liveDataHomePageInfo.observe(this) {
            adapter.setList(it)
        }
        // The request uses the stored id and a fixed "1"; setId changes id_2 but sends no new
        // request by itself.
        viewModel.GetHomePageInfoList(id_2, "1")
    }

    fun getId_2(): String {
        return id_2
    }

    fun setId(id_2: String) {
        this.id_2 = id_2
    }

}
