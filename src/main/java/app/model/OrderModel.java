/*
 * Holds an order's title and short id read from JSON, and compares, hashes and prints the order by
 * title alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderModel {

    @SerializedName("title")
    public String title;

    @SerializedName("shortId")
    public String shortId;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof OrderModel) {

            OrderModel item = (OrderModel) obj;

            // shortId is left out, so two orders with the same title but different short ids are
            // equal and share a hash.
            return (Intrinsics.areEqual(title, item.title));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OrderModel(title=" + title + ")";
    }
}
