/*
 * Base view model for a web page screen. It sets the loading message, holds an error message
 * string and an extra loading flag, and supplies a MessageView callback. When the message view
 * reports a state change, the callback sets the error state back to the loading state and clears
 * errorMessage.
 */
package app.viewmodel2;

import android.app.Application;

import app.core.ResourceIds;
import dev.elsazo.android.widget.model.MessageState;
import app.livedata.MutableEventLiveData;
import dev.elsazo.android.viewmodel.ElsazoViewModel;
import dev.elsazo.android.widget.MessageView;

public abstract class WebPageViewModel extends ElsazoViewModel {

    public final MutableEventLiveData<Boolean> loading2 = new MutableEventLiveData<>(false);

    public final MutableEventLiveData<String> errorMessage = new MutableEventLiveData<>(null);

    public WebPageViewModel(Application applicationContext) {
        super(applicationContext);
        // loadingState is inherited, and only its messageRes is changed here.
        loadingState.messageRes = ResourceIds.message_loading_web_page;
    }

    public final MessageState messageConfig = new MessageState(
            2,
            -1,
            -1,
            null,
            ResourceIds.message_error_loading_web_page,
            null,
            -1,
            null);

    /**
     * getMessageListener returns this same instance on every call.
     */
    public final MessageView.Callbacks retryListener = new MessageView.Callbacks() {

        @Override
        public void onStateChanged(MessageState messageState) {
            getErrorState().setValue(loadingState);
            errorMessage.setValue(null);
        }
    };

    @Override
    public MessageView.Callbacks getMessageListener() {
        return retryListener;
    }
}
