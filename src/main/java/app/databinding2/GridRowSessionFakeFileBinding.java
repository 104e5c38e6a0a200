/*
 * Abstract binding for a grid row layout that declares no views or variables; its only member
 * besides the constructor inflates that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.cllive.android.R;

public abstract class GridRowSessionFakeFileBinding extends ViewDataBinding {

    public GridRowSessionFakeFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the default binding component, which
     * builds the binding registered for this layout.
     */
    @NonNull
    public static GridRowSessionFakeFileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_session_fake_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
