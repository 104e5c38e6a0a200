/*
 * Base ViewPager2 fragment adapter whose page count follows a list of BaseListItem rows kept in
 * the public items field. Subclasses must build each page's fragment, because createFragment is
 * left abstract here.
 */
package app.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.models.BaseListItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragmentAdapter extends FragmentStateAdapter {

    public final List<BaseListItem> items;

    /**
     * The manager and lifecycle are checked for null only after super has received them; items may
     * be null.
     */
    public BaseFragmentAdapter(List<BaseListItem> items, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }

}
