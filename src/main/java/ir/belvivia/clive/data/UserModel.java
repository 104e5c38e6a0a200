/*
 * Defines two Gson-mapped shapes of one user record. Response is read from the server's JSON, with
 * nested province and city objects, and can be written to and rebuilt from an Android Parcel.
 * RequestBody is built by copying a Response's editable fields and carries province and city only
 * as the id strings it derives from them. Both expose the avatar through the shared abstract
 * getAvatarUrl. Response's parcel write order and its creator's read order must stay exactly in
 * step.
 */
package ir.belvivia.clive.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * User model.
 */
public abstract class UserModel {

    /**
     * Get avatar URL.
     *
     * @return avatarUrl
     */
    public abstract String getAvatarUrl();

    /**
     * Request body model built from a {@link Response}.
     */
    public static final class RequestBody extends UserModel {

        /**
         * The SerializedName value, not the Java field name, is the JSON key Gson reads and
         * writes, so several fields go out under other keys (firstName as "name", lastName as
         * "family", phoneNumber as "telephone"); changing a value changes the wire format.
         */
        @SerializedName(value = "nationalCode")
        public String nationalCode;

        @SerializedName(value = "name")
        public String firstName;

        @SerializedName(value = "family")
        public String lastName;

        @SerializedName(value = "fatherName")
        public String fatherName;

        @SerializedName(value = "gender")
        public String gender;

        @SerializedName(value = "grade")
        public String grade;

        @SerializedName(value = "field")
        public String field;

        @SerializedName(value = "kunkorContestant")
        public Boolean kunkorContestant;

        @SerializedName(value = "address")
        public String address;

        @SerializedName(value = "telephone")
        public String phoneNumber;

        /**
         * Gson skips transient fields by default, so province, city and avatarUrl stay on the
         * object for local use and comparison but are not serialized; the server gets provinceId
         * and cityId instead.
         */
        public transient ProvinceModel province;

        public transient CityModel city;

        public transient String avatarUrl;

        /**
         * Set only in the constructor from province.id and city.id; reassigning province or city
         * later does not refresh these ids.
         */
        @SerializedName(value = "provinceId")
        public String provinceId;

        @SerializedName(value = "cityId")
        public String cityId;

        /**
         * Copies every editable field from the Response; id, cellPhone, status and flag are not
         * copied, so they are never sent back. Province and city are the same instances the
         * Response holds, not copies. A null argument throws NullPointerException on the first
         * field read.
         */
        public RequestBody(final Response userModel) {
            this.nationalCode = userModel.nationalCode;
            this.firstName = userModel.firstName;
            this.lastName = userModel.lastName;
            this.fatherName = userModel.fatherName;
            this.gender = userModel.gender;
            this.grade = userModel.grade;
            this.field = userModel.field;
            this.kunkorContestant = userModel.kunkorContestant;
            this.address = userModel.address;
            this.phoneNumber = userModel.phoneNumber;
            this.province = userModel.province;
            this.city = userModel.city;
            this.avatarUrl = userModel.avatarUrl;

            // Must run after province and city are assigned above, because it reads the fields
            // rather than the argument; a missing province or city gives a null id instead of an
            // exception.
            this.provinceId = province != null ? province.id : null;
            this.cityId = city != null ? city.id : null;
        }

        /**
         * Returns the avatar copied from the Response; may be null.
         */
        @Override
        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Compares the thirteen fields copied in the constructor, transient ones included, with
         * null-safe Objects.equals. provinceId and cityId take no part, and a Response is never
         * equal to a RequestBody because of the instanceof check.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RequestBody)) {
                return false;
            }

            RequestBody requestBody = (RequestBody) o;

            if (!Objects.equals(nationalCode, requestBody.nationalCode)) {
                return false;
            }
            if (!Objects.equals(firstName, requestBody.firstName)) {
                return false;
            }
            if (!Objects.equals(lastName, requestBody.lastName)) {
                return false;
            }
            if (!Objects.equals(fatherName, requestBody.fatherName)) {
                return false;
            }
            if (!Objects.equals(gender, requestBody.gender)) {
                return false;
            }
            if (!Objects.equals(grade, requestBody.grade)) {
                return false;
            }
            if (!Objects.equals(field, requestBody.field)) {
                return false;
            }
            if (!Objects.equals(kunkorContestant, requestBody.kunkorContestant)) {
                return false;
            }
            if (!Objects.equals(address, requestBody.address)) {
                return false;
            }
            if (!Objects.equals(phoneNumber, requestBody.phoneNumber)) {
                return false;
            }
            if (!Objects.equals(province, requestBody.province)) {
                return false;
            }
            if (!Objects.equals(city, requestBody.city)) {
                return false;
            }
            return Objects.equals(avatarUrl, requestBody.avatarUrl);
        }

        /**
         * Hashes the same thirteen fields as equals, in the same order, so equal bodies get equal
         * hashes. Each step multiplies by 31 and adds the next field's hash, with null adding 0.
         * For example, nationalCode "a" (hash 97) then firstName "b" (hash 98) gives 97, then
         * 31*97+98 = 3105, and int overflow simply wraps.
         */
        @Override
        public int hashCode() {
            int result = nationalCode != null ? nationalCode.hashCode() : 0;
            result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
            result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
            result = 31 * result + (fatherName != null ? fatherName.hashCode() : 0);
            result = 31 * result + (gender != null ? gender.hashCode() : 0);
            result = 31 * result + (grade != null ? grade.hashCode() : 0);
            result = 31 * result + (field != null ? field.hashCode() : 0);
            result = 31 * result + (kunkorContestant != null ? kunkorContestant.hashCode() : 0);
            result = 31 * result + (address != null ? address.hashCode() : 0);
            result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
            result = 31 * result + (province != null ? province.hashCode() : 0);
            result = 31 * result + (city != null ? city.hashCode() : 0);
            result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
            return result;
        }

        /**
         * The label for kunkorContestant is printed as "konkurContestant"; the output includes
         * personal fields such as nationalCode and phoneNumber.
         */
        @Override
        public String toString() {
            return "RequestBody(nationalCode=" + nationalCode + ", firstName=" + firstName
                    + ", lastName=" + lastName + ", fatherName=" + fatherName
                    + ", gender=" + gender + ", grade=" + grade
                    + ", field=" + field + ", konkurContestant=" + kunkorContestant
                    + ", address=" + address + ", phoneNumber=" + phoneNumber
                    + ", province=" + province + ", city=" + city + ", avatarUrl=" + avatarUrl + ")";
        }
    }

    /**
     * Response model.
     */
    public static final class Response extends UserModel implements android.os.Parcelable {

        /**
         * id, cellPhone, status, flag, province and city are final, so Java code can set them only
         * through the constructor.
         */
        @SerializedName(value = "id")
        public final String id;

        /**
         * The server sends the mobile number as "msisdn"; it is kept apart from phoneNumber, which
         * maps to "telephone".
         */
        @SerializedName(value = "msisdn")
        public final String cellPhone;

        @SerializedName(value = "nationalCode")
        public String nationalCode;

        @SerializedName(value = "name")
        public String firstName;

        @SerializedName(value = "family")
        public String lastName;

        @SerializedName(value = "fatherName")
        public String fatherName;

        @SerializedName(value = "gender")
        public String gender;

        @SerializedName(value = "grade")
        public String grade;

        @SerializedName(value = "field")
        public String field;

        @SerializedName(value = "kunkorContestant")
        public Boolean kunkorContestant;

        @SerializedName(value = "address")
        public String address;

        @SerializedName(value = "telephone")
        public String phoneNumber;

        @SerializedName(value = "status")
        public final String status;

        @SerializedName(value = "flag")
        public final String flag;

        /**
         * Mapped from the "avatar" key; unlike RequestBody's copy, this one is serialized.
         */
        @SerializedName(value = "avatar")
        public String avatarUrl;

        /**
         * Arrives as a nested object under "province"; RequestBody reduces it and city to their id
         * fields.
         */
        @SerializedName(value = "province")
        public final ProvinceModel province;

        @SerializedName(value = "city")
        public final CityModel city;

        /**
         * The parameter order here is the order ResponseCreator reads values from the parcel,
         * which must match writeToParcel; reordering parameters requires changing both.
         */
        public Response(
                final String id,
                final String cellPhone,
                final String nationalCode,
                final String firstName,
                final String lastName,
                final String fatherName,
                final String gender,
                final String grade,
                final String field,
                final Boolean kunkorContestant,
                final String address,
                final String phoneNumber,
                final String status,
                final String flag,
                final String avatarUrl,
                final ProvinceModel province,
                final CityModel city) {
            this.id = id;
            this.cellPhone = cellPhone;
            this.nationalCode = nationalCode;
            this.firstName = firstName;
            this.lastName = lastName;
            this.fatherName = fatherName;
            this.gender = gender;
            this.grade = grade;
            this.field = field;
            this.kunkorContestant = kunkorContestant;
            this.address = address;
            this.phoneNumber = phoneNumber;
            this.status = status;
            this.flag = flag;
            this.avatarUrl = avatarUrl;
            this.province = province;
            this.city = city;
        }

        /**
         * May return null when the server sent no avatar.
         */
        @Override
        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Compares all seventeen fields with null-safe Objects.equals, including the nested
         * province and city, whose own equals decides their part.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Response)) {
                return false;
            }

            Response response = (Response) o;

            if (!Objects.equals(id, response.id)) {
                return false;
            }
            if (!Objects.equals(cellPhone, response.cellPhone)) {
                return false;
            }
            if (!Objects.equals(nationalCode, response.nationalCode)) {
                return false;
            }
            if (!Objects.equals(firstName, response.firstName)) {
                return false;
            }
            if (!Objects.equals(lastName, response.lastName)) {
                return false;
            }
            if (!Objects.equals(fatherName, response.fatherName)) {
                return false;
            }
            if (!Objects.equals(gender, response.gender)) {
                return false;
            }
            if (!Objects.equals(grade, response.grade)) {
                return false;
            }
            if (!Objects.equals(field, response.field)) {
                return false;
            }
            if (!Objects.equals(kunkorContestant, response.kunkorContestant)) {
                return false;
            }
            if (!Objects.equals(address, response.address)) {
                return false;
            }
            if (!Objects.equals(phoneNumber, response.phoneNumber)) {
                return false;
            }
            if (!Objects.equals(status, response.status)) {
                return false;
            }
            if (!Objects.equals(flag, response.flag)) {
                return false;
            }
            if (!Objects.equals(avatarUrl, response.avatarUrl)) {
                return false;
            }
            if (!Objects.equals(province, response.province)) {
                return false;
            }
            return Objects.equals(city, response.city);
        }

        /**
         * Uses the same seventeen fields as equals, in the same order, with the 31-multiplier
         * scheme; a null field adds 0.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (cellPhone != null ? cellPhone.hashCode() : 0);
            result = 31 * result + (nationalCode != null ? nationalCode.hashCode() : 0);
            result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
            result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
            result = 31 * result + (fatherName != null ? fatherName.hashCode() : 0);
            result = 31 * result + (gender != null ? gender.hashCode() : 0);
            result = 31 * result + (grade != null ? grade.hashCode() : 0);
            result = 31 * result + (field != null ? field.hashCode() : 0);
            result = 31 * result + (kunkorContestant != null ? kunkorContestant.hashCode() : 0);
            result = 31 * result + (address != null ? address.hashCode() : 0);
            result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (flag != null ? flag.hashCode() : 0);
            result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
            result = 31 * result + (province != null ? province.hashCode() : 0);
            result = 31 * result + (city != null ? city.hashCode() : 0);
            return result;
        }

        /**
         * The kunkorContestant label is printed as "konkurContestant", as in RequestBody.
         */
        @Override
        public String toString() {
            return "Response(id=" + id + ", cellPhone=" + cellPhone
                    + ", nationalCode=" + nationalCode + ", firstName=" + firstName
                    + ", lastName=" + lastName + ", fatherName=" + fatherName
                    + ", gender=" + gender + ", grade=" + grade
                    + ", field=" + field + ", konkurContestant=" + kunkorContestant
                    + ", address=" + address + ", phoneNumber=" + phoneNumber
                    + ", status=" + status + ", flag=" + flag
                    + ", avatarUrl=" + avatarUrl + ", province=" + province + ", city=" + city + ")";
        }

        /**
         * Returns 0 because nothing in the written data needs special handling such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in constructor parameter order so ResponseCreator can read them back
         * positionally; the flags argument is not used, and the nested models are written with
         * flags 0.
         */
        @Override
        public void writeToParcel(final Parcel parcel, final int i) {
            parcel.writeString(id);
            parcel.writeString(cellPhone);
            parcel.writeString(nationalCode);
            parcel.writeString(firstName);
            parcel.writeString(lastName);
            parcel.writeString(fatherName);
            parcel.writeString(gender);
            parcel.writeString(grade);
            parcel.writeString(field);
            // Encodes the three states of the Boolean: null is a single 0, true is 1 then 1, and
            // false is 1 then 0. The reader consumes the second int only when the first is
            // non-zero.
            if (kunkorContestant != null) {
                parcel.writeInt(1);
                parcel.writeInt(kunkorContestant ? 1 : 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(address);
            parcel.writeString(phoneNumber);
            parcel.writeString(status);
            parcel.writeString(flag);
            parcel.writeString(avatarUrl);
            // A 1 or 0 presence marker comes before the nested model's own data, so the reader
            // knows whether to call ProvinceModel.CREATOR or pass null.
            if (Objects.nonNull(province)) {
                parcel.writeInt(1);
                province.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            // Same presence marker scheme for city, written last to match the last constructor
            // argument.
            if (Objects.nonNull(city)) {
                parcel.writeInt(1);
                city.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * Rebuilds a Response from the layout that writeToParcel produces.
         */
        public static final class ResponseCreator implements android.os.Parcelable.Creator {
            @Override
            public final Object createFromParcel(final Parcel parc) {
                // Works as one expression because Java evaluates arguments left to right, so each
                // read follows the write order. For a false kunkorContestant the parcel holds 1,
                // 0: the first readInt is non-zero, so the second is read and 0 gives false. For
                // null the single 0 yields null without a second read.
                return new Response(
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readInt() != 0 ? parc.readInt() != 0 : null,
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readString(),
                        parc.readInt() != 0 ? (ProvinceModel)ProvinceModel.CREATOR
                                .createFromParcel(parc) : null,
                        parc.readInt() != 0 ? (CityModel)CityModel.CREATOR
                                .createFromParcel(parc) : null);
            }

            /**
             * Returns a Response array typed as Object[], as the raw Creator interface requires.
             */
            @Override
            public final Object[] newArray(final int size) {
                return new Response[size];
            }
        }

        /**
         * Android locates this static field by the name CREATOR when unparceling, so its name must
         * not change.
         */
        public static final Parcelable.Creator CREATOR
                = (Parcelable.Creator)new ResponseCreator();
    }

}
