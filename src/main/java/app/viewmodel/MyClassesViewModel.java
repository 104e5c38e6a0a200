/*
 * Configures the shared contents list for the user's own classes: its endpoint, its loading and
 * empty-state texts, no filter options and a message-view callback. When the message view reports
 * a state change, the callback emits the ToStore navigation event for an empty list or retries
 * after an error.
 */
package app.viewmodel;

import android.app.Application;

import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.ContentsListViewModel;

import dev.elsazo.android.widget.model.MessageState;
import app.event.AppEvent;
import kotlin.jvm.internal.Intrinsics;

public final class MyClassesViewModel extends ContentsListViewModel {
    public final MessageView.Callbacks messageListener = new MessageView.Callbacks() {
        @Override
        public void onStateChanged(MessageState state) {
            // The passed state is ignored; the branch depends only on the view model's current
            // state.
            MessageState current = MyClassesViewModel.this.currentState.getValue();
            Integer type;
            if (current != null) {
                type = current.type;
            } else {
                type = null;
            }
            // Type 0 is the empty list, type 2 an error
            if (type == null || type.intValue() != 0) {
                if (type != null && type.intValue() == 2) {
                    MyClassesViewModel.this.retry();
                }
            } else {
                MyClassesViewModel.this.navigationEvent.setValue(AppEvent.MyClasses.Navigation.ToStore.INSTANCE);
            }
        }
    };

    public MyClassesViewModel(Application application) {
        super(application, true);
        Intrinsics.checkNotNullParameter(application, "application");
        this.loadingState.messageRes = R.string.message_loading_my_classes;
        MessageState messageState = this.idleState;
        messageState.titleRes = R.string.title_empty_my_classes;
        int i = R.string.message_empty_my_classes;
        Application application2 = this.application;
        // The empty-list message embeds the app's display name as its format argument.
        messageState.message = application2.getString(i, new Object[]{application2.getString(R.string.app_persian_name)});
        this.idleState.buttonTextRes = R.string.button_buy_from_clive;
    }

    @Override
    public MessageView.Callbacks getMessageListener() {
        return this.messageListener;
    }

    @Override
    public String getEndpoint() {
        return "/_self/courses";
    }

    @Override
    public boolean hasFilterOptions() {
        return false;
    }
}
