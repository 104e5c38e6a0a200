/*
 * Converts an HTTP error body into an ErrorModel by parsing its JSON with the shared Gson
 * instance, taking the display message and reason from its meta part and choosing a status code.
 * View models share the single INSTANCE.
 */
package app.viewmodel;

import ir.cllive.android.R;
import ir.belvivia.clive.utils.GsonUtils;

import java.io.IOException;

import app.data.model.Result;
import app.data.model.ServerResponse;
import dev.elsazo.android.widget.model.MessageState;
import app.models.ErrorModel;
import app.viewmodel2.PageFactory;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class ErrorMapper implements PageFactory {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public ErrorModel createPage(int i, ResponseBody errorBody, int i2) throws IOException {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        GsonUtils gsonUtils = GsonUtils.INSTANCE;
        // string() reads the whole body, which OkHttp allows only once, so the body must not have
        // been read before.
        Result.ErrorResult errorResult = (Result.ErrorResult) GsonUtils.getGson().fromJson(errorBody.string(), Result.ErrorResult.class);
        String reason = null;
        // A null parse result or a missing meta leaves both message and reason null instead of
        // failing.
        ServerResponse.ErrorResponse error = errorResult != null ? errorResult.meta : null;
        String displayMessage = error != null ? error.displayMessage : null;
        CharSequence charSequence = displayMessage;
        // A generic error text is shown only when the server sent no message of its own
        MessageState messageState = new MessageState(2, -1, -1, null, (charSequence == null || charSequence.length() == 0) ? R.string.message_error_something_went_wrong : -1, displayMessage, -1, null);
        // Non-positive codes fall back to 601: i = 404 gives 404, i = 0 gives 601. The raw i is
        // still passed on separately.
        Integer valueOf = Integer.valueOf(i > 0 ? i : 601);
        if (error != null) {
            reason = error.reason;
        }
        return new ErrorModel(messageState, i, valueOf, i2, reason);
    }
}
