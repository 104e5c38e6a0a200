/*
 * Supplies tab titles for TabLayoutMediator. For each tab position it reads the pager adapter's
 * item at that index and casts it to PaymentHistory. It then resolves the item's titleRes as a
 * string resource through the fragment's host activity.
 */
package dev.elsazo.android.ui

import androidx.viewpager2.widget.ViewPager2

import app.event.PaymentItem

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.adapters.BaseFragmentAdapter as ElsazoFragmentPagerAdapter

class TabTitleConfigurator(private val pager: ViewPager2, private val fragment: ElsazoPagerFragment<*, *>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val pagerAdapter = pager.adapter as ElsazoFragmentPagerAdapter
        // A null items list gives a null title. A position outside the list makes get throw
        // IndexOutOfBoundsException.
        val item = pagerAdapter.items?.get(position)
        tab.setText(item?.run {
            val context = fragment.requireHostActivity()
            (this as PaymentItem.PaymentHistory).titleRes?.let {
                // titleRes is converted with toInt before the lookup. A null titleRes leaves the
                // tab text null.
                context.getString(it.toInt())
            }
        })
    }
}
