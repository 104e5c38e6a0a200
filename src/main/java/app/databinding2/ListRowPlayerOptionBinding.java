/*
 * Abstract binding for a player option row. It holds a title view and a value view, the option
 * item they show, and a click holder for taps, and it inflates its layout through the default
 * binding component. Subclasses implement setOptionHandler to store the holder and schedule a
 * rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter2;
import ir.cllive.android.R;

public abstract class ListRowPlayerOptionBinding extends ViewDataBinding {

    /**
     * Set by the implementation's setVariable, which also marks it dirty; there is no dedicated
     * setter for it.
     */
    @Nullable
    public ListItem.PlayerOptionItem option;

    @Nullable
    public BaseRowAdapter2.ClickListenerHolder optionHandler;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView valueView;

    public ListRowPlayerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView titleView, MaterialTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NonNull
    public static ListRowPlayerOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_row_player_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setOptionHandler(@Nullable BaseRowAdapter2.ClickListenerHolder optionHandler);
}
