/*
 * Builds a bottom sheet dialog that shows a searchable list. The host activity is captured on
 * attach. Arguments are read and checked in onCreate. The view creation step inflates the layout,
 * creates the view model and wires it up, then configures the list. Subclasses fill in the steps
 * through the open hooks and the abstract createViewModel and bindViewModel. Every lifecycle
 * callback is logged through logLifecycle under the runtime class's simple name. The cast to
 * SearchableTextListDialog in onCreateView ties this base to that one concrete subclass.
 */
package dev.elsazo.android.ui

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.base.ui.BaseActivity
import app.databinding2.SearchListBinding as ListFormBinding
import app.logging.LogRouter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dev.elsazo.android.viewmodel.ElsazoViewModel

import ir.belvivia.clive.ui.search.SearchableTextListDialog

import androidx.appcompat.app.AppCompatActivity

import com.yqritc.recyclerview.flexibledivider.HorizontalDividerItemDecoration

abstract class ElsazoBottomSheetDialogFragment<T : ViewDataBinding, V : ElsazoViewModel> :
    BottomSheetDialogFragment() {

    /**
     * onCreate checks this flag right after readArguments has run. It stays false unless an
     * override of readArguments sets it.
     */
    var argumentsMissing = false

    /**
     * This is assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: V

    /**
     * This holds the inflated dialog_picker_with_search binding from onCreateView onward. Later
     * code casts it to ListFormBinding.
     */
    lateinit var viewDataBinding: T

    val binding: T
        get() = viewDataBinding

    // not getActivity(): Java subclasses would bridge Fragment's final getActivity()
    @get:JvmName("getHostActivity") lateinit var activity: AppCompatActivity

    /**
     * This receives the fragment's arguments bundle before super.onCreate runs. The bundle may be
     * null when no arguments were set.
     */
    open fun readArguments(bundle: Bundle?) {

    }

    open fun observeViewModel() {

    }

    open fun onViewDestroyedHook() {

    }

    open fun setupList() {
    }

    /**
     * Called when the sheet starts; subclasses open the sheet further.
     */
    open fun expandBottomSheet() {
    }

    abstract fun createViewModel(): V

    abstract fun bindViewModel()

    fun logLifecycle(msg: String) {
        LogRouter.log("${javaClass.simpleName} $msg")
    }

    override fun onAttach(context: Context) {
        logLifecycle("Attached")
        super.onAttach(context)
        // The context must be a BaseActivity. Any other context makes error throw
        // IllegalStateException, so attaching fails.
        activity = context as? BaseActivity<*, *> ?: error("You have to use a BaseActivity or one of its children as the container activity")
    }

    override fun onStart() {
        logLifecycle("Started")
        super.onStart()
        // This runs after super.onStart, by which point DialogFragment has shown the dialog, so
        // subclasses can adjust a visible sheet.
        expandBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle("Created")
        // This runs before super.onCreate so that the flag is final when the assertion below
        // checks it.
        readArguments(arguments)
        super.onCreate(savedInstanceState)
        // Kotlin's assert only checks when JVM assertions are enabled. When they are, a true flag
        // throws AssertionError naming the subclass.
        assert(!argumentsMissing) {
            "You should use newInstance function of ${this@ElsazoBottomSheetDialogFragment.javaClass.simpleName}"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logLifecycle("View Created")
        // The root is not attached to the container here, because the dialog attaches the view
        // that this method returns.
        viewDataBinding = DataBindingUtil.inflate(inflater, ir.cllive.android.R.layout.dialog_picker_with_search, container, false)
        // This lets LiveData used in the layout's binding expressions update while the fragment is
        // active.
        viewDataBinding.setLifecycleOwner(this)

        // The view model is created only after the binding exists, and bindViewModel then
        // observeViewModel run in that order, so both can rely on viewModel and viewDataBinding.
        viewModel = createViewModel()

        bindViewModel()

        observeViewModel()

        (this as SearchableTextListDialog).run {
            // Gives the placeholder view the full screen height
            val dummyView = (viewDataBinding as ListFormBinding).dummyView
            val window = this.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point().also {
                // getRealSize fills the point with the full display size, including system
                // decoration areas. For example, a 1080×2340 screen gives point.y = 2340.
                window.defaultDisplay.getRealSize(it)
            }
            dummyView.minimumHeight = point.y

            (viewDataBinding as ListFormBinding).itemList.adapter = listAdapter

            // Line divider between the list items
            val divider = HorizontalDividerItemDecoration.Builder((viewDataBinding as ListFormBinding).itemList.context)
            val dividerContext = (viewDataBinding as ListFormBinding).itemList.context
            val dividerColor = ContextCompat.getColor(
                dividerContext,
                ir.cllive.android.R.color.listDivider
            )

            divider.color(dividerColor)
            // This converts the lineDivider dimension to whole pixels for the divider thickness.
            val dividerWidth = dividerContext.resources.getDimensionPixelSize(ir.cllive.android.R.dimen.lineDivider)

            divider.size(dividerWidth)
            // This draws a divider below the final list item as well, not only between items.
            divider.showLastDivider()

            (viewDataBinding as ListFormBinding).itemList.addItemDecoration(divider.build())

        }

        return viewDataBinding.root
    }

    override fun onDestroy() {
        logLifecycle("Destroyed")
        super.onDestroy()
    }

    override fun onDestroyView() {
        logLifecycle("View Destroyed")
        super.onDestroyView()
        // The hook runs after super.onDestroyView, so the view hierarchy is already being torn
        // down when subclasses clean up.
        onViewDestroyedHook()
    }

    override fun onStop() {
        logLifecycle("Stopped")
        super.onStop()
    }

    override fun onDetach() {
        logLifecycle("Detached")
        super.onDetach()
    }

    override fun onPause() {
        logLifecycle("Paused")
        super.onPause()

    }

    override fun onResume() {
        logLifecycle("Resumed")
        super.onResume()
    }

    lateinit var behavior: BottomSheetBehavior<*>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        logLifecycle("container activity created")
        super.onActivityCreated(savedInstanceState)
    }

}
