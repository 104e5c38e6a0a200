/*
 * Holds the course detail screen's views (an app bar with a collapsing toolbar, an image, a list,
 * a title and a toolbar) plus the view model. A subclass supplies the views and implements
 * setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ir.belvivia.clive.viewmodel.CourseDetailViewModel;

public abstract class CourseDetailBinding extends ViewDataBinding {

    /**
     * Set through setViewModel; null until then.
     */
    public CourseDetailViewModel viewModel;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * var1 is the binding component, var2 the root view and var3 the count of observed fields.
     * var4 to var9 are stored in declaration order, so a subclass must pass the views in exactly
     * that order.
     */
    public CourseDetailBinding(Object var1, View var2, int var3,
                                  AppBarLayout var4, CollapsingToolbarLayout var5,
                                  AppCompatImageView var6, RecyclerView var7,
                                  MaterialTextView var8, MaterialToolbar var9) {
        super(var1, var2, var3);
        this.appBar = var4;
        this.toolbarLayout = var5;
        this.imageView = var6;
        this.recyclerView = var7;
        this.titleText = var8;
        this.toolbar = var9;
    }

    public abstract void setViewModel(CourseDetailViewModel var1);

    /**
     * The collapsing toolbar under the name the layout gives it (R.id.collapsingToolbar).
     */
    public CollapsingToolbarLayout getCollapsingToolbar() {
        return toolbarLayout;
    }
}
