/*
 * Wraps the startup configuration body: the JSON object under "global" becomes a
 * ClientConfigurationModel and the one under "update" becomes an ApplicationModel. Equality and
 * hashing delegate to those two classes. Two bodies are equal exactly when both parts are equal by
 * their own equals, with two nulls counted as equal.
 */
package app.data.model;

import app.model.ApplicationModel;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InitConfigBodyModel {

    @SerializedName("global")
    public ClientConfigurationModel clientConfiguration;

    /**
     * The field name application differs from its JSON key "update" and from the applicationModel
     * label in toString.
     */
    @SerializedName("update")
    public ApplicationModel application;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            if(other instanceof InitConfigBodyModel) {
                InitConfigBodyModel model = (InitConfigBodyModel)other;
                if(Intrinsics.areEqual(this.clientConfiguration, model.clientConfiguration) && Intrinsics.areEqual(this.application, model.application)) {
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
        ClientConfigurationModel configuration = this.clientConfiguration;
        int applicationHash = 0;
        int configurationHash;
        if(configuration != null) {
            configurationHash = configuration.hashCode();
        } else {
            configurationHash = 0;
        }

        ApplicationModel application = this.application;
        if(application != null) {
            applicationHash = application.hashCode();
        }

        // configurationHash reuses ClientConfigurationModel.hashCode. For example, a configuration
        // hashing to 178746 with a null application gives 178746 * 31 = 5541126.
        return configurationHash * 31 + applicationHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InitConfigBodyModel(clientConfigurationModel=");
        builder.append(this.clientConfiguration);
        builder.append(", applicationModel=");
        builder.append(this.application);
        builder.append(")");
        return builder.toString();
    }
}
