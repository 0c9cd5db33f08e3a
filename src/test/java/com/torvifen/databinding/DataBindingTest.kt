package com.torvifen.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.torvifen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    @Test
    fun rowBoundAsBaseDataBindingHolderDoes() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_order_payable_item, parent, false)
        val binding = DataBindingUtil.bind<RvOrderPayableItemBinding>(view)!!
        assertEquals(RvOrderPayableItemBindingImpl::class.java, binding.javaClass)
        assertSame(view.findViewById(R.id.tv_fee), binding.tvFee)
        binding.tvTypeName.text = "学费"
        assertEquals("学费", (view.findViewById<android.widget.TextView>(R.id.tv_type_name)).text)
    }
}
