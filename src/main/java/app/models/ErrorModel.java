/*
 * Immutable value describing an error. It holds a required message state plus a response code, an
 * optional code, a request code and a reason. toString, equals and hashCode are written field by
 * field in declaration order.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import dev.elsazo.android.widget.model.MessageState;

public final class ErrorModel {
    public final MessageState messageModel;
    public final int responseCode;
    /**
     * Boxed so it may be null, unlike responseCode and requestCode.
     */
    public final Integer code;
    public final int requestCode;
    public final String reason;

    public ErrorModel(MessageState messageModel, int responseCode, Integer code, int requestCode, String reason) {
        // Rejects a null messageModel; the other fields take any value.
        Intrinsics.checkNotNullParameter(messageModel, "messageModel");
        this.messageModel = messageModel;
        this.responseCode = responseCode;
        this.code = code;
        this.requestCode = requestCode;
        this.reason = reason;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ErrorModel(messageModel=");
        sb.append(messageModel);
        sb.append(", responseCode=");
        sb.append(responseCode);
        sb.append(", code=");
        sb.append(code);
        sb.append(", requestCode=");
        sb.append(requestCode);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(")");
        return sb.toString();
    }

    @Override public int hashCode() {
        MessageState messageModel = this.messageModel;
        // Folds the fields in declaration order, multiplying by 31 between them, and a null field
        // adds 0. Example: a state hashing to 1 with responseCode 2 gives (1*31+2)*31 = 1023
        // before code is added.
        int hash = ((messageModel != null ? messageModel.hashCode() : 0) * 31 + responseCode) * 31;
        Integer code = this.code;
        hash = ((hash + (code != null ? code.hashCode() : 0)) * 31 + requestCode) * 31;
        String reason = this.reason;
        return hash + (reason != null ? reason.hashCode() : 0);
    }

    @Override public boolean equals( final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so null is also rejected here.
        if (!(o instanceof ErrorModel)) {
            return false;
        }
        ErrorModel other = (ErrorModel) o;
        // areEqual compares null-safely, so two null codes or reasons match. The same five fields
        // feed hashCode, which keeps equal objects' hashes equal.
        return Intrinsics.areEqual(this.messageModel, other.messageModel) &&
                this.responseCode == other.responseCode &&
                Intrinsics.areEqual(this.code, other.code) &&
                this.requestCode == other.requestCode &&
                Intrinsics.areEqual(this.reason, other.reason);
    }
}
