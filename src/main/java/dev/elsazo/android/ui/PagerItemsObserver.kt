/*
 * Refills the payment history pager's adapter whenever the observed list changes. It clears the
 * adapter's items, adds the new ones, and calls notifyDataSetChanged.
 */
package dev.elsazo.android.ui

import app.databinding2.TabPagerBaseBinding
import app.models.BaseListItem

import app.adapters.BaseFragmentAdapter as ElsazoFragmentPagerAdapter

import ir.belvivia.clive.ui.payment.PaymentHistoryFragment

import androidx.lifecycle.Observer

class PagerItemsObserver<T>(private val fragment: ElsazoPagerFragment<*, *>) : Observer<List<T>?> {
    override fun onChanged(list: List<T>?) {
        // A null or empty list is ignored, so the pager keeps the pages it already shows.
        if (list != null && list.isNotEmpty()) {
            ((fragment as PaymentHistoryFragment).viewDataBinding as TabPagerBaseBinding).pager.run {
                (adapter as ElsazoFragmentPagerAdapter).apply {
                    // If the adapter's items are null, the safe calls skip the refill, but
                    // notifyDataSetChanged still runs.
                    items?.clear()
                    @Suppress("UNCHECKED_CAST")
                    items?.addAll(list as Collection<BaseListItem>)
                }.notifyDataSetChanged()
            }
        }
    }
}
