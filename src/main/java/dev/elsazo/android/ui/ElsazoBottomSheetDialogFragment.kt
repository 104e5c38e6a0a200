package dev.elsazo.android.ui

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding

import app.base.ui.BaseActivity
import app.databinding2.ListFormBinding
import app.logging.LogRouter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dev.elsazo.android.viewmodel.ElsazoViewModel

import ir.belvivia.clive.ui.search.SearchableTextListDialog

import m.b.k.j

import o.j.a.b
import o.j.a.c
import o.j.a.d

/**
 * Base bottom sheet that logs every lifecycle step under the concrete class's simple name and
 * inflates its view through data binding.
 */
abstract class ElsazoBottomSheetDialogFragment<T : ViewDataBinding, V : ElsazoViewModel> :
    BottomSheetDialogFragment() {

    var newInstanceCalled = false

    lateinit var viewModel: V

    lateinit var viewDataBinding: T

    lateinit var activity: j

    open fun onPreCreate(savedInstanceState: Bundle?) {

    }

    open fun onViewBound() {

    }

    open fun onViewDestroyedHook() {

    }

    abstract fun createViewModel(): V

    abstract fun setupViews()

    fun logLifecycle(msg: String) {
        LogRouter.log("${javaClass.simpleName} $msg")
    }

    override fun J(context: Context) {
        logLifecycle("Attached")
        super.J(context)
        // The host context must be a BaseActivity; any other host fails here with an
        // IllegalStateException right after attaching.
        activity = context as? BaseActivity ?: error("You have to use a BaseActivity or one of its children as the container activity")
    }

    override fun i0() {
        logLifecycle("Started")
        super.i0()
    }

    override fun M(savedInstanceState: Bundle?) {
        logLifecycle("Created")
        onPreCreate(k_5)
        super.M(savedInstanceState)
        assert(!newInstanceCalled) {
            "You should use newInstance function of ${this@ElsazoBottomSheetDialogFragment.javaClass.simpleName}"
        }
    }

    override fun Q(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logLifecycle("View Created")
        // The layout is fixed whatever the subclass, so T must be the binding type generated for
        // it.
        viewDataBinding = m.k.f.c(inflater, ir.cllive.android.R.layout.dialog_picker_with_search, container, false)
        viewDataBinding.r(this)

        // The view model is created only after the binding exists, and setupViews then onViewBound
        // run in that order, so both can rely on viewModel and viewDataBinding.
        viewModel = createViewModel()

        setupViews()

        // After this hook, the instance is cast to SearchableTextListDialog and the binding to
        // ListFormBinding; any other subclass throws ClassCastException.
        onViewBound()

        (this as SearchableTextListDialog).run {
            // Gives the placeholder view the full screen height
            val dummyView = (viewDataBinding as ListFormBinding).dummyView
            val window = this.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The real size includes system bars, so on a 1080x2340 display the placeholder gets a
            // minimum height of 2340 px.
            val point = Point().also {
                window.defaultDisplay.getRealSize(it)
            }
            dummyView.minimumHeight = point.y

            (viewDataBinding as ListFormBinding).itemList.adapter = listAdapter

            // Line divider between the list items
            val divider = d.a((viewDataBinding as ListFormBinding).itemList.context)
            val dividerContext = divider.a
            val dividerColor = m.h.f.a.c(
                dividerContext,
                ir.cllive.android.R.color.listDivider
            )

            divider.d = b(divider, dividerColor)
            val dividerWidth = divider.b.getDimensionPixelSize(ir.cllive.android.R.dimen.lineDivider)

            divider.f = c(divider, dividerWidth)
            divider.h = true

            (viewDataBinding as ListFormBinding).itemList.f(d(divider))

        }

        return viewDataBinding.f_3
    }

    override fun R() {
        logLifecycle("Destroyed")
        super.R()
    }

    override fun S() {
        logLifecycle("View Destroyed")
        super.S()
        onViewDestroyedHook()
    }

    override fun j0() {
        logLifecycle("Stopped")
        super.j0()
    }

    override fun T() {
        logLifecycle("Detached")
        super.T()
    }

    override fun b0() {
        logLifecycle("Paused")
        super.b0()

    }

    override fun g0() {
        logLifecycle("Resumed")
        super.g0()
    }

    var behavior: BottomSheetBehavior<*>? = null

    override fun G(savedInstanceState: Bundle?) {
        logLifecycle("container activity created")
        super.G(savedInstanceState)
    }

}
