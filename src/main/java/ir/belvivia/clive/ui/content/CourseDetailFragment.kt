/*
 * Shows one course's details and its sessions in a grid under a collapsing app bar. The course id
 * comes from the navigation arguments in restoreState and is handed to CourseDetailFactory, so
 * restoreState must run before createViewModel. Session rows reach the adapter through
 * CourseRowsObserver, and one-off UI actions go to CourseDetailActionObserver. Both observers read
 * the private adapter through the companion accessor.
 */
package ir.belvivia.clive.ui.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.CourseDetailBinding
import app.list.adapter.SessionAdapter
import app.ui.nav.player.CourseDetailActionObserver
import app.ui.nav.player.CourseDetailArgs
import app.ui.nav.player.CourseRowsObserver
import app.viewmodel.factory.CourseDetailFactory
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.CourseDetailViewModel
import common.ui.widget.appbar.AppBarStateChangeListener

class CourseDetailFragment : BaseListFragment<CourseDetailBinding, CourseDetailViewModel>() {

    /**
     * Set only when restoreState gets a non-null bundle; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var courseId: String
    private val detailAdapter by lazy { SessionAdapter(viewModel.rowClickListener) }
    private val rowsObserver by lazy { CourseRowsObserver(this) }
    private val uiActionObserver by lazy { CourseDetailActionObserver(this) }

    override fun getLayoutId(): Int = R.layout.fragment_course_detail_list

    override fun restoreState(bundle: Bundle?) {
        // The elvis branch runs only for a null bundle, because the assignment block returns Unit
        // rather than null.
        bundle?.run {
            courseId = CourseDetailArgs.fromBundle(this).courseId
        } ?: run {
            // With no arguments the course id stays unset, and only this flag records the case.
            newInstanceCalled = true
        }
    }

    override fun createViewModel(): CourseDetailViewModel {
        val app = MyApplication.getInstance()
        val factory = CourseDetailFactory(app, courseId)
        // Scoped to this fragment, so the same instance, with the id it was first built with, is
        // returned while the fragment's store lives.
        return ViewModelProvider(this, factory)[CourseDetailViewModel::class.java]
    }

    override fun setupListeners() {
        // The course title is shown in the toolbar only while the app bar is collapsed
        viewDataBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(state: String) {
                // Before the course has loaded, the collapsed title is null; every state other
                // than the exact string "collapsed" clears it.
                viewDataBinding.toolbar.title =
                    if (state == "collapsed") viewModel.courseLiveData.value?.title
                    else ""
            }
        })
    }

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
        viewDataBinding.recyclerView.apply {
            adapter = detailAdapter
            (layoutManager as GridLayoutManager).spanSizeLookup = detailAdapter.spanSizeLookup
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.rowsLiveData.observe(this, rowsObserver)
        viewModel.uiActionLiveData.observe(this, uiActionObserver)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()
        // This allows using the Toolbar with the NavigationUI for nav icons
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        viewDataBinding.collapsingToolbar.setupWithNavController(viewDataBinding.toolbar, navController, appBarConfiguration)
    }

    // Static accessor the Java observers call (what Kotlin's access$ accessor was)
    companion object {
        @JvmStatic
        fun adapterOf(fragment: CourseDetailFragment): SessionAdapter = fragment.detailAdapter
    }
}
