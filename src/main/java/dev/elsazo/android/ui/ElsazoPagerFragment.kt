/*
 * Hosts a ViewPager2 with tabs for payment history. initViews installs an adapter with two fixed
 * pages and links the tabs through TabTitleConfigurator. observeViewModel then lets
 * PagerItemsObserver replace the pages whenever the view model's item list changes.
 */
package dev.elsazo.android.ui

import androidx.databinding.ViewDataBinding

import app.databinding2.TabPagerBaseBinding
import app.event.PaymentItem
import app.models.BaseListItem
import app.viewmodel2.ListViewModel

import com.google.android.material.tabs.TabLayoutMediator

import ir.belvivia.clive.ui.payment.PaymentHistoryFragment

import pager.ViewPagerAdapter

abstract class ElsazoPagerFragment<T : ViewDataBinding, V : ListViewModel<*>> : ElsazoFragment<T, V>() {

    override fun onViewDestroyed() {

    }

    override fun initViews() {
        val binding = (this as PaymentHistoryFragment).viewDataBinding as TabPagerBaseBinding
        // The pager starts with two pages in this order. TabTitleConfigurator reads their titles
        // at positions 0 and 1.
        val pagerAdapter = ViewPagerAdapter(listOf<BaseListItem>(
            PaymentItem.PaymentHistory(ir.cllive.android.R.string.title_fragment_cash_payment_history, 100),
            PaymentItem.PaymentHistory(ir.cllive.android.R.string.title_fragment_installment_payment_history, 101)
        ), childFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter

        // The adapter is set first because TabLayoutMediator.attach needs the pager to have an
        // adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager, TabTitleConfigurator(binding.pager, this@ElsazoPagerFragment)).attach()

    }

    /**
     * Observing with viewLifecycleOwner stops updates when the view is destroyed.
     */
    override fun observeViewModel() {
        (viewModel as ListViewModel<*>).items.observe(viewLifecycleOwner, PagerItemsObserver(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
