/*
 * Groups two message shapes under one abstract base. Request is built in code with a non-null id
 * and type held in final fields, while ProductResponse is filled field by field from JSON. Both
 * compare and hash by value over every field, so equal contents mean equal objects and equal hash
 * values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiMessage {

    public static final class Request extends ApiMessage {

        @SerializedName("id")
        public final String id;
        @SerializedName("type")
        public final String type;

        public Request(String id, String type) {
            // Throws at construction if either argument is null, so every Request carries both
            // values and the null branches in hashCode are only defensive for it.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof Request)) return false;

            Request that = (Request) other;
            return Intrinsics.areEqual(id, that.id) &&
                    Intrinsics.areEqual(type, that.type);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = id != null ? id.hashCode() : 0;
            result = prime * result + (type != null ? type.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Request(id=" + id + ", type=" + type + ")";
        }
    }

    public static final class ProductResponse extends ApiMessage {

        @SerializedName("id") public String id;
        @SerializedName("identityName") public String identityName;
        @SerializedName("title") public String title;
        @SerializedName("priceText") public String priceText;
        /**
         * price and discount are primitive longs, so a JSON body that omits them leaves 0 rather
         * than null, and equality compares them with ==.
         */
        @SerializedName("price") public long price;
        @SerializedName("discount") public long discount;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof ProductResponse)) return false;

            ProductResponse that = (ProductResponse) other;
            return Intrinsics.areEqual(id, that.id) &&
                    Intrinsics.areEqual(identityName, that.identityName) &&
                    Intrinsics.areEqual(title, that.title) &&
                    Intrinsics.areEqual(priceText, that.priceText) &&
                    price == that.price &&
                    discount == that.discount;
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = id != null ? id.hashCode() : 0;
            result = prime * result + (identityName != null ? identityName.hashCode() : 0);
            result = prime * result + (title != null ? title.hashCode() : 0);
            result = prime * result + (priceText != null ? priceText.hashCode() : 0);
            // Long.hashCode folds the 64 bits to 32 by XOR of the high and low halves, so a price
            // of 5 contributes 5.
            result = prime * result + Long.hashCode(price);
            result = prime * result + Long.hashCode(discount);
            return result;
        }

        @Override
        public String toString() {
            return "Response(id=" + id + ", type=" + identityName +
                    ", title=" + title +
                    ", priceText=" + priceText +
                    ", price=" + price +
                    ", discount=" + discount +
                    ")";
        }

        /**
         * The protected no-arg constructor is the only one, so outside the package a
         * ProductResponse comes from reflection, such as a JSON reader, with every field at its
         * default until filled.
         */
        protected ProductResponse() {}
    }
}
