/*
 * Base view model for a list screen. It exposes items of element type IM as event live data whose
 * starting value is an empty ArrayList, not null.
 */
package app.viewmodel2;

import android.app.Application;

import app.livedata.MutableEventLiveData;
import app.models.BaseListItem;
import dev.elsazo.android.viewmodel.ElsazoViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ListViewModel<IM> extends ElsazoViewModel {

    public final MutableEventLiveData<List<IM>> items;

    public ListViewModel(Application applicationContext) {
        super(applicationContext);
        new MutableEventLiveData<>(null);
        items = new MutableEventLiveData<>(new ArrayList<>());
        new MutableEventLiveData<>(null);
    }
}
