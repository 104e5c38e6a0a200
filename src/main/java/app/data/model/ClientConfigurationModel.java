/*
 * Holds client-wide configuration read from JSON: the otpLength count, a support URL, and the
 * lists of fields and grades. equals, hashCode and toString work by value over all four.
 */
package app.data.model;

import app.model.FieldModel;
import app.model.GradeModel;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClientConfigurationModel {

    /**
     * This is a primitive int, so when the key is absent Gson leaves it at 0 rather than null.
     * Callers cannot tell a missing value from an explicit 0.
     */
    @SerializedName("otpLength")
    public int otpLength;

    @SerializedName("supportUrl")
    public String supportUrl;

    @SerializedName("fields")
    public List<FieldModel> fields;

    @SerializedName("grades")
    public List<GradeModel> grades;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            if(other instanceof ClientConfigurationModel) {
                ClientConfigurationModel model = (ClientConfigurationModel)other;
                // otpLength is compared with == since it is an int, and the other fields through
                // null-tolerant Intrinsics.areEqual.
                if(this.otpLength == model.otpLength && Intrinsics.areEqual(this.supportUrl, model.supportUrl) && Intrinsics.areEqual(this.fields, model.fields) && Intrinsics.areEqual(this.grades, model.grades)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // otpLength enters the hash unchanged as the first term. With every other field null,
        // otpLength 6 gives ((6 * 31 + 0) * 31 + 0) * 31 + 0 = 178746.
        int otpLength = this.otpLength;
        String supportUrl = this.supportUrl;
        int gradesHash = 0;
        int urlHash;
        if(supportUrl != null) {
            urlHash = supportUrl.hashCode();
        } else {
            urlHash = 0;
        }

        List list = this.fields;
        int fieldsHash;
        if(list != null) {
            fieldsHash = list.hashCode();
        } else {
            fieldsHash = 0;
        }

        list = this.grades;
        if(list != null) {
            gradesHash = list.hashCode();
        }

        // Int arithmetic wraps on overflow, so a large otpLength or list hash can yield a negative
        // result, which is valid for a hashCode.
        return ((otpLength * 31 + urlHash) * 31 + fieldsHash) * 31 + gradesHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ClientConfigurationModel(otpLength=");
        builder.append(this.otpLength);
        builder.append(", supportUrl=");
        builder.append(this.supportUrl);
        builder.append(", fields=");
        builder.append(this.fields);
        builder.append(", grades=");
        builder.append(this.grades);
        builder.append(")");
        return builder.toString();
    }

}
