/*
 * Holds one entered code together with two integer values, a button id and a hint message, as an
 * immutable value. Equality, hash and text form cover all three fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class CodeModel {

    /**
     * May be null, since nothing checks it; equals, hashCode and toString all handle a null code.
     */
    public final String enteredCode;

    public final int buttonId;
    public final int hintMessage;


    public CodeModel(String enteredCode, int buttonId, int hintMessage) {
        this.enteredCode = enteredCode;
        this.buttonId = buttonId;
        this.hintMessage = hintMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CodeModel) {
                CodeModel codeModel = (CodeModel) other;
                if (Intrinsics.areEqual(this.enteredCode, codeModel.enteredCode)) {
                    if (this.buttonId == codeModel.buttonId) {
                        if (this.hintMessage == codeModel.hintMessage) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.enteredCode;
        int i = str != null ? str.hashCode() : 0;
        // Folds the fields with multiplier 31 in declaration order, with a null code counting as
        // 0; for example a null code, buttonId 2 and hintMessage 3 give (0*31+2)*31+3 = 65.
        return (((i * 31) + this.buttonId) * 31) + this.hintMessage;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CodeModel(enteredCode=");
        stringBuilder.append(this.enteredCode);
        stringBuilder.append(", buttonId=");
        stringBuilder.append(this.buttonId);
        stringBuilder.append(", hintMessage=");
        stringBuilder.append(this.hintMessage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
