/*
 * Request body holding a device registration serialized as issuerDevice plus the msisdn, otp and
 * otpReference strings; all four are required at construction, and all four feed equals, hashCode
 * and toString.
 */
package clive.network.body;

import app.model.DeviceModel;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAccessTokenBodyModel {
    @SerializedName("issuerDevice")
    public final DeviceModel.DeviceRegistration deviceModel;
    @SerializedName("msisdn")
    public final String msisdn;
    @SerializedName("otp")
    public final String otp;
    @SerializedName("otpReference")
    public final String otpReference;

    public RequestAccessTokenBodyModel(DeviceModel.DeviceRegistration deviceModel,
            String msisdn, String otp,
            String otpReference) {
        // Each check throws before any field is set, so a null argument never leaves a partly
        // built instance.
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(otpReference, "otpReference");
        this.deviceModel = deviceModel;
        this.msisdn = msisdn;
        this.otp = otp;
        this.otpReference = otpReference;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestAccessTokenBodyModel) {
                RequestAccessTokenBodyModel that = (RequestAccessTokenBodyModel) other;
                // Fields are compared in declaration order, and the && chain stops at the first
                // mismatch.
                if (Intrinsics.areEqual(this.deviceModel, that.deviceModel) && Intrinsics.areEqual(this.msisdn, that.msisdn) && Intrinsics.areEqual(this.otp, that.otp) && Intrinsics.areEqual(this.otpReference, that.otpReference)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DeviceModel.DeviceRegistration deviceModel = this.deviceModel;
        int result = (deviceModel != null ? deviceModel.hashCode() : 0) * 31;
        String msisdn = this.msisdn;
        int result2 = (result + (msisdn != null ? msisdn.hashCode() : 0)) * 31;
        String otp = this.otp;
        int result3 = (result2 + (otp != null ? otp.hashCode() : 0)) * 31;
        String otpReference = this.otpReference;
        // Expands to ((d * 31 + m) * 31 + o) * 31 + r over the four field hashes, with null
        // counting as 0; for example, four zero hashes give 0.
        return result3 + (otpReference != null ? otpReference.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order, including the otp and otpReference values.
        return "RequestAccessTokenBodyModel(deviceModel=" + this.deviceModel + ", msisdn=" + this.msisdn + ", otp=" + this.otp + ", otpReference=" + this.otpReference + ")";
    }
}
