/*
 * A list view model whose loading hooks are all stubs: loadData does nothing, no request code
 * counts as a load, there is no endpoint path, and every response resolves to a false flag with a
 * null message.
 */
package app.viewmodel;

import android.app.Application;

import app.core.common.model.event.ListItem;

import ir.belvivia.clive.viewmodel.BaseListViewModel;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimpleListViewModel extends BaseListViewModel<ListItem> {
    @Override
    public void loadData() {

    }

    @Override
    public boolean isLoadRequest(int requestCode) {
        return false;
    }

    @Override
    public <T> Object handleListResponse(@Nullable T response, int requestCode, @NotNull Continuation<? super Pair<Boolean, String>> completion) {
        // Returns the pair directly instead of suspending.
        return new Pair<>(false, null);
    }

    @Nullable
    @Override
    public String getEndpointPath() {
        return null;
    }

    public SimpleListViewModel(@NotNull Application application) {
        super(application);
    }
}
