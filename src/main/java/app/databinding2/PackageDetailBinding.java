/*
 * Abstract binding for the package detail screen that exposes the app bar, collapsing toolbar,
 * recycler and toolbar, with setViewModel implemented by PackageDetailBindingImpl to store the
 * model and schedule a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ir.belvivia.clive.viewmodel.PackageDetailViewModel;

public abstract class PackageDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;
    public PackageDetailViewModel viewModel;

    /**
     * The views are assigned to fields in parameter order; i is the number of observable local
     * fields, which the implementation passes as 3.
     */
    public PackageDetailBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.recycler = recyclerView;
        this.toolbar = materialToolbar;
    }

    public abstract void setViewModel(PackageDetailViewModel packageDetailViewModel);
}
