/*
 * Holds the typed wrappers that Gson fills from api responses, each pairing a "data" payload with
 * a "meta" section. Every wrapper exposes both as public fields bound to those JSON keys. Most
 * wrappers extend Result, so callers can read the meta section through getMeta() without knowing
 * the concrete wrapper. Each wrapper also gives value semantics: equals compares data and meta
 * with null-safe checks, hashCode combines their hashes, and toString prints both under a short
 * label. Gson leaves a field null when its key is missing from the JSON, so every method here
 * treats null as a normal value.
 */
package app.data.model;

import app.data.model.ServerResponse.ErrorResponse;
import app.data.model.ServerResponse.GeneralResponse;
import app.data.model.ServerResponse.ListResponse;
import app.model.ApiMessage;
import app.model.ApiMessage2;
import app.model.Course;
import app.model.CourseSummary;
import app.model.PaymentBase;
import app.model.CourseSession.SessionDetailModel;
import app.model.CourseSession.SessionListModel;
import app.model.SupportBase;
import com.google.gson.annotations.SerializedName;
import ir.belvivia.clive.data.CityModel;
import ir.belvivia.clive.data.ProvinceModel;
import ir.belvivia.clive.data.UserModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Base type of the parsed api responses.
 */
public abstract class Result {

    /**
     * The "meta" section of the api response.
     *
     * @return the meta section
     */
    public abstract ServerResponse getMeta();

    /**
     * Wraps an error reply that carries only a meta section typed as ErrorResponse. It does not
     * extend Result, so it has no getMeta() and cannot be passed where a Result is expected.
     * Equality and hashing depend on meta alone.
     */
    public static final class ErrorResult {
        /**
         * Gson sets this from the "meta" key through reflection. It stays null if the key is
         * absent, because the class has only the implicit no-argument constructor and no default
         * value.
         */
        @SerializedName("meta")
        public ServerResponse.ErrorResponse meta;

        @Override
        public boolean equals(Object other) {
            // Same reference short-circuits to true. Otherwise the other object must be an
            // ErrorResult whose meta matches. Intrinsics.areEqual returns true when both sides are
            // null, and otherwise delegates to equals on the first side, so a null meta never
            // throws here.
            if (this != other) {
                if (other instanceof ErrorResult && Intrinsics.areEqual(this.meta, ((ErrorResult)other).meta)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A null meta hashes to 0, so two ErrorResults with null meta are equal and share hash
            // 0. That keeps hashCode consistent with equals.
            return this.meta != null ? this.meta.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The label is "Error", not the class name, so log lines read Error(meta=...). A null
            // meta prints as "null".
            return new StringBuilder("Error(meta=").append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the init-config reply: an InitConfigBodyModel payload with a GeneralResponse meta
     * section.
     */
    public static final class InitConfigResult extends Result {
        /**
         * Bound to the JSON "data" key. It is null when the server omits it or sends null, so
         * readers must check before dereferencing.
         */
        @SerializedName("data")
        public InitConfigBodyModel data;
        @SerializedName("meta")
        public GeneralResponse meta;


        /**
         * Returns the GeneralResponse meta widened to ServerResponse. This is how generic response
         * handling reads status without casting to this class. It returns null when the reply had
         * no "meta" key.
         */
        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Both fields must match for equality, and the check fails fast on the first
                // mismatch. The instanceof test rejects every other wrapper, even one with
                // identical data and meta. Because the class is final, a subclass can never pass
                // the test, so equals stays symmetric.
                if (!(other instanceof InitConfigResult)
                        || !Intrinsics.areEqual(this.data, ((InitConfigResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((InitConfigResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The meta hash defaults to 0 and is overwritten only when meta is non-null. The data
            // hash falls back to 0 the same way.
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            // The data hash is weighted by 31 before meta's hash is added, so swapping the two
            // values changes the result. For example, a data hash of 2 and a meta hash of 3 give
            // 2*31+3 = 65. A null data with a meta hash of 7 gives 7. Large hashes overflow and
            // wrap silently in int arithmetic, which is harmless for hashing.
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            // Prints both fields under the label "InitConfig". Each field is rendered by its own
            // toString, or as "null".
            return new StringBuilder("InitConfig(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the reply to an avatar update: the returned user (UserModel.Response) plus a
     * GeneralResponse meta. It has the same field types as UpdateUserProfileResult.
     */
    public static final class UpdateUserAvatarResult extends Result {
        @SerializedName("data")
        public UserModel.Response data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Because of the instanceof check, an avatar result never equals a profile result,
                // even when both hold equal user and meta values.
                if (!(other instanceof UpdateUserAvatarResult)
                        || !Intrinsics.areEqual(this.data, ((UpdateUserAvatarResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((UpdateUserAvatarResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            // The hash comes from data and meta only, not from the class. So an avatar result and
            // a profile result with the same fields share a hash code while still being unequal,
            // which hash-based collections allow.
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("UpdateUserAvatar(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the reply to a profile update, carrying the updated user and a GeneralResponse meta.
     */
    public static final class UpdateUserProfileResult extends Result {
        @SerializedName("data")
        public UserModel.Response data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equality requires this exact class plus null-safe matches on both the user
                // payload and meta.
                if (!(other instanceof UpdateUserProfileResult)
                        || !Intrinsics.areEqual(this.data, ((UpdateUserProfileResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((UpdateUserProfileResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            // The label "UpdateUserProfile" tells it apart in logs from the avatar wrapper, whose
            // output is otherwise identical in shape.
            return new StringBuilder("UpdateUserProfile(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the reply to a one-time-password request: a RequestOtpResponseDataModel payload with a
     * GeneralResponse meta.
     */
    public static final class RequestOtpResult extends Result {
        @SerializedName("data")
        public RequestOtpResponseDataModel data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // The equality rules are the same as for the other single-object wrappers: same
                // class, equal data, equal meta, and two nulls count as equal.
                if (!(other instanceof RequestOtpResult)
                        || !Intrinsics.areEqual(this.data, ((RequestOtpResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((RequestOtpResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            // The result is data hash times 31 plus meta hash, with each null treated as 0. A
            // reply with neither key therefore hashes to 0.
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("RequestOtp(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the access-token reply, holding a RequestAccessTokenDataModel payload and a
     * GeneralResponse meta.
     */
    public static final class RequestAccessTokenResult extends Result {
        @SerializedName("data")
        public RequestAccessTokenDataModel data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // The token payload is compared through its own equals. The result is only as
                // precise as RequestAccessTokenDataModel's equality.
                if (!(other instanceof RequestAccessTokenResult)
                        || !Intrinsics.areEqual(this.data, ((RequestAccessTokenResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((RequestAccessTokenResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("RequestAccessToken(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a province listing. Data is a list of ProvinceModel, and meta is a ListResponse
     * instead of the GeneralResponse used by single-object replies.
     */
    public static final class ProvincesListResult extends Result {
        @SerializedName("data")
        public List<ProvinceModel> data;
        /**
         * ListResponse is returned by getMeta() as a ServerResponse, so list and single-object
         * replies share one meta-reading path.
         */
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // For a non-null list, areEqual uses List.equals. That method requires the same
                // size and pairwise-equal elements in the same order, so two lists with the same
                // provinces in a different order are unequal.
                if (!(other instanceof ProvincesListResult)
                        || !Intrinsics.areEqual(this.data, ((ProvincesListResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((ProvincesListResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            // A null list and an empty list differ. By the List contract an empty list hashes to
            // 1, while null hashes to 0 here. With a null meta, the totals are 31 and 0.
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("ProvincesList(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a city listing: a list of CityModel plus a ListResponse meta. It has the same
     * structure as ProvincesListResult.
     */
    public static final class CitiesListResult extends Result {
        @SerializedName("data")
        public List<CityModel> data;
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // The order of the cities matters for equality, because list comparison is
                // positional.
                if (!(other instanceof CitiesListResult)
                        || !Intrinsics.areEqual(this.data, ((CitiesListResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((CitiesListResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("CitiesList(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a document listing whose items are ApiMessage2.Response entries, with a ListResponse
     * meta.
     */
    public static final class DocumentsListResult extends Result {
        @SerializedName("data")
        public List<ApiMessage2.Response> data;
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DocumentsListResult)
                        || !Intrinsics.areEqual(this.data, ((DocumentsListResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((DocumentsListResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            // The list hash is built element by element per the List contract, so it reflects the
            // order and the hash of each entry.
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("DocumentsList(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a package detail reply whose payload is CourseSummary.CourseDetail. That is a
     * different type from the Course.CourseDetail used by CourseDetailResult.
     */
    public static final class PackageDetailResult extends Result {
        @SerializedName("data")
        public CourseSummary.CourseDetail data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // The payload comparison uses CourseSummary.CourseDetail's equals, so it never
                // matches a CourseDetailResult payload of the other CourseDetail type.
                if (!(other instanceof PackageDetailResult)
                        || !Intrinsics.areEqual(this.data, ((PackageDetailResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((PackageDetailResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("PackageDetail(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a single course detail reply: a Course.CourseDetail payload with a GeneralResponse
     * meta.
     */
    public static final class CourseDetailResult extends Result {
        @SerializedName("data")
        public Course.CourseDetail data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof CourseDetailResult)
                        || !Intrinsics.areEqual(this.data, ((CourseDetailResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((CourseDetailResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            // The label "CourseDetail" is shared with nothing else here. PackageDetailResult
            // prints "PackageDetail" even though its payload type is also named CourseDetail.
            return new StringBuilder("CourseDetail(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the basket contents: a list of ApiMessage.ProductResponse items with a ListResponse
     * meta.
     */
    public static final class BasketItemsResult extends Result {
        @SerializedName("data")
        public List<ApiMessage.ProductResponse> data;
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Two baskets are equal only when they list equal items in the same order and have
                // equal meta.
                if (!(other instanceof BasketItemsResult)
                        || !Intrinsics.areEqual(this.data, ((BasketItemsResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((BasketItemsResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("BasketItems(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the checkout reply, holding a CheckoutBasketDataModel payload and a GeneralResponse
     * meta.
     */
    public static final class CheckoutBasketResult extends Result {
        @SerializedName("data")
        public CheckoutBasketDataModel data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof CheckoutBasketResult)
                        || !Intrinsics.areEqual(this.data, ((CheckoutBasketResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((CheckoutBasketResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("CheckoutBasket(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the reply to a payment-info update, whose payload is a PaymentBase.Factor.
     */
    public static final class UpdatePaymentInfoResult extends Result {
        /**
         * The JSON key is "data", but toString prints this field under the name "paymentModel".
         * Search logs for that word, not "data".
         */
        @SerializedName("data")
        public PaymentBase.Factor data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof UpdatePaymentInfoResult)
                        || !Intrinsics.areEqual(this.data, ((UpdatePaymentInfoResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((UpdatePaymentInfoResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            // The label reads UpdatePaymentInfo(paymentModel=..., meta=...), so this wrapper's
            // output is formatted differently from the other wrappers.
            return new StringBuilder("UpdatePaymentInfo(paymentModel=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the reply that supplies a payment URL, as a PaymentUrlDataModel payload with a
     * GeneralResponse meta.
     */
    public static final class PaymentUrlResult extends Result {
        @SerializedName("data")
        public PaymentUrlDataModel data;

        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PaymentUrlResult)
                        || !Intrinsics.areEqual(this.data, ((PaymentUrlResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((PaymentUrlResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;

            // The data hash falls back to 0 on null, the same as meta's, so a fully empty reply
            // hashes to 0.
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("PaymentUrl(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the online-class listing, made of OnlineClassSectionModel entries with a ListResponse
     * meta.
     */
    public static final class OnlineClassesResult extends Result {
        @SerializedName("data")
        public List<OnlineClassSectionModel> data;
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Sections compare positionally through List.equals, so reordering sections makes
                // two results unequal.
                if (!(other instanceof OnlineClassesResult)
                        || !Intrinsics.areEqual(this.data, ((OnlineClassesResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((OnlineClassesResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("OnlineClasses(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Intermediate abstract type under Result that groups online-session replies. It adds no
     * members, so any concrete subclass must still implement getMeta().
     */
    public static abstract class OnlineResult extends Result {

        /**
         * Wraps a session list (SessionListModel) whose meta is typed as ErrorResponse. So
         * getMeta() here returns an ErrorResponse as the ServerResponse, not a GeneralResponse.
         */
        public static final class OnlineClassResult extends OnlineResult {
            @SerializedName("data")
            public SessionListModel data;

            /**
             * Bound to "meta" like every other wrapper. Gson parses it into ErrorResponse's shape,
             * so fields that exist only on GeneralResponse are not kept here.
             */
            @SerializedName("meta")
            public ErrorResponse meta;

            @Override
            public ServerResponse getMeta() {
                return meta;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    // The instanceof check names OnlineClassResult, so only this concrete subclass
                    // matches. Another OnlineResult subclass would not match.
                    if (!(other instanceof OnlineClassResult)
                            || !Intrinsics.areEqual(this.data, ((OnlineClassResult)other).data)
                            || !Intrinsics.areEqual(this.meta, ((OnlineClassResult)other).meta)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                int var2 = 0;
                int var1 = this.data != null ? this.data.hashCode() : 0;
                if (this.meta != null) {
                    var2 = this.meta.hashCode();
                }

                return var1 * 31 + var2;
            }

            @Override
            public String toString() {
                // Prints under "OnlineClass", which is a different label from the "OnlineClasses"
                // listing wrapper.
                return new StringBuilder("OnlineClass(data=").append(this.data).append(", meta=")
                        .append(this.meta).append(")").toString();
            }
        }
    }

    /**
     * Wraps the user's payment history as a list of PaymentBase.PaymentHistory entries with a
     * ListResponse meta.
     */
    public static final class UserPaymentsHistoryResult extends Result {
        @SerializedName("data")
        public List<PaymentBase.PaymentHistory> data;
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof UserPaymentsHistoryResult)
                        || !Intrinsics.areEqual(this.data, ((UserPaymentsHistoryResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((UserPaymentsHistoryResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            // Each entry contributes to the list hash in order, so reordering the history changes
            // the hash.
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("UserPaymentsHistory(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a paid-item status reply (PaidItemStatusData) with a GeneralResponse meta.
     */
    public static final class PaidItemStatusResult extends Result {
        @SerializedName("data")
        public PaidItemStatusData data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PaidItemStatusResult)
                        || !Intrinsics.areEqual(this.data, ((PaidItemStatusResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((PaidItemStatusResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("PaidItemStatus(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps a URL-access reply. Data is a single UrlAccessDataModel object, yet meta is typed as
     * ListResponse, unlike the other single-object wrappers.
     */
    public static final class UrlAccessResult extends Result {
        @SerializedName("data")
        public UrlAccessDataModel data;

        /**
         * getMeta() returns this ListResponse, so callers that read it as a ServerResponse see no
         * difference from a GeneralResponse.
         */
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof UrlAccessResult)
                        || !Intrinsics.areEqual(this.data, ((UrlAccessResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((UrlAccessResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("UrlAccess(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the support-ticket listing (SupportBase.SupportResponse entries) with a ListResponse
     * meta.
     */
    public static final class TicketsListResult extends Result {
        @SerializedName("data")
        public List<SupportBase.SupportResponse> data;
        @SerializedName("meta")
        public ListResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Tickets compare in order, so the same tickets in a different order are unequal.
                if (!(other instanceof TicketsListResult)
                        || !Intrinsics.areEqual(this.data, ((TicketsListResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((TicketsListResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("TicketsList(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps the reply to creating a ticket, holding one SupportBase.SupportResponse. Like
     * ErrorResult, it does not extend Result and has no getMeta(), so its meta can only be read
     * from the field.
     */
    public static final class AddTicketResult {
        @SerializedName("data")
        public SupportBase.SupportResponse data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equality follows the same rule as the Result subclasses, even though this class
                // sits outside that hierarchy.
                if (!(other instanceof AddTicketResult)
                        || !Intrinsics.areEqual(this.data, ((AddTicketResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((AddTicketResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            // The data hash is weighted by 31 before meta's hash is added. A null ticket with a
            // null meta gives 0.
            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            return new StringBuilder("AddTicket(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }

    /**
     * Wraps one course session's detail (SessionDetailModel) with a GeneralResponse meta. In
     * contrast, OnlineClassResult carries a SessionListModel and an ErrorResponse meta.
     */
    public static final class CourseSessionResult extends Result {
        @SerializedName("data")
        public SessionDetailModel data;
        @SerializedName("meta")
        public GeneralResponse meta;

        @Override
        public ServerResponse getMeta() {
            return meta;
        }


        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // The session payload and meta are both compared null-safely, and only against
                // another CourseSessionResult.
                if (!(other instanceof CourseSessionResult)
                        || !Intrinsics.areEqual(this.data, ((CourseSessionResult)other).data)
                        || !Intrinsics.areEqual(this.meta, ((CourseSessionResult)other).meta)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int var2 = 0;
            int var1 = this.data != null ? this.data.hashCode() : 0;
            if (this.meta != null) {
                var2 = this.meta.hashCode();
            }

            return var1 * 31 + var2;
        }

        @Override
        public String toString() {
            // Prints under the label "CourseSession", with data and meta rendered by their own
            // toString.
            return new StringBuilder("CourseSession(data=").append(this.data).append(", meta=")
                    .append(this.meta).append(")").toString();
        }
    }
}
