/*
 * Shows one package's detail as a grid of course rows under a collapsing toolbar. The base list
 * fragment drives the calls: restoreState must set packageId before createViewModel hands it to
 * PackageDetailFactory. The lazy adapter reads viewModel.rowClickListener, so it may only be
 * touched once the view model exists. Rows and UI actions from the view model go to observers that
 * get this fragment and reach the adapter through adapterOf.
 */
package ir.belvivia.clive.ui.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.PackageDetailBinding
import app.list.adapter.CourseRowAdapter
import app.ui.nav.player.PackageActionObserver
import app.ui.nav.player.PackageDetailArgs
import app.ui.nav.player.PackageRowsObserver
import app.viewmodel.factory.PackageDetailFactory
import common.ui.widget.appbar.AppBarStateChangeListener
import dev.elsazo.android.viewmodel.ElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.PackageDetailViewModel

class PackageDetailFragment : BaseListFragment<PackageDetailBinding, PackageDetailViewModel>() {

    private val packageDetailAdapter by lazy {
        CourseRowAdapter(viewModel.rowClickListener)
    }

    override fun getLayoutId(): Int = R.layout.fragment_package_detail_list

    override fun setupListeners() {
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(state: String) {
                // Shows the package title only in the "collapsed" state and is blank in every
                // other state; before the package loads, the null value gives a null title.
                binding.toolbar.title =
                    when (state) {
                        "collapsed" -> viewModel.packageData.value?.title
                        else -> ""
                    }
            }

        })
    }

    /**
     * Without arguments, packageId stays unset and only newInstanceCalled is flagged, so packageId
     * must be assigned elsewhere before createViewModel runs.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            packageId = PackageDetailArgs.fromBundle(bundle).packageId
        } else newInstanceCalled = true
    }


    override fun createViewModel(): PackageDetailViewModel {
        return ViewModelProvider(
            viewModelStore,
            PackageDetailFactory(MyApplication.instance, packageId)
        ).get(PackageDetailViewModel::class.java)
    }

    override fun initViewData() {
        binding.viewModel = viewModel

        with(binding.recycler) {
            adapter = packageDetailAdapter
            // The cast assumes the layout gives the recycler a GridLayoutManager; the adapter's
            // span lookup then sets how many columns each row takes.
            val gridLayout = layoutManager as GridLayoutManager
            gridLayout.spanSizeLookup = packageDetailAdapter.spanSizeLookup
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.rows.observe(this, packageRowsListObserver)
        viewModel.uiActions.observe(this, uiActionObserver)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    private val packageRowsListObserver by lazy { PackageRowsObserver(this) }
    private val uiActionObserver by lazy { PackageActionObserver(this) }

    /**
     * Skips super.onViewCreated and only links the collapsing toolbar to navigation;
     * AppBarConfiguration(graph) treats the graph's start destination as top level.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()

        val appBarConfiguration = AppBarConfiguration(
            navController.graph
        )

        setupActionBar(navController, appBarConfiguration)
    }

    private val binding get() = viewDataBinding

    private fun setupActionBar(
        navController: NavController,
        appBarConfiguration: AppBarConfiguration
    ) = with(binding) {
        collapsingToolbar.setupWithNavController(toolbar, navController, appBarConfiguration)
    }

    lateinit var packageId: String

    // Static accessor the Java observers call (what Kotlin's access$ accessor was)
    companion object {
        @JvmStatic
        fun adapterOf(fragment: PackageDetailFragment): CourseRowAdapter = fragment.packageDetailAdapter
    }
}
