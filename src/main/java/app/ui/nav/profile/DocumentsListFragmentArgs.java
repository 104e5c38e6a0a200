/*
 * Holds the two navigation arguments of the documents list screen, an int callType and a non-null
 * String title, and builds them from a Bundle. fromBundle throws IllegalArgumentException when
 * either key is absent or when title is null. equals and hashCode compare both fields, so two
 * argument sets built from the same values are equal and hash the same.
 */
package app.ui.nav.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentsListFragmentArgs {
    public final int callType;
    public final String title;

    public DocumentsListFragmentArgs(int callType, String title) {
        this.callType = callType;
        this.title = title;
    }

    public static final DocumentsListFragmentArgs fromBundle(Bundle bundle) {
        // The bundle's class loader is set before any value is read from it.
        bundle.setClassLoader(DocumentsListFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("callType")) {
            throw new IllegalArgumentException("Required argument \"callType\" is missing and does not have an android:defaultValue");
        }
        // A callType key that is present is read with getInt, so a value that is not an int gives
        // 0 rather than an error.
        int callType = bundle.getInt("callType");
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("title");
        // A key that exists but holds null passes the containsKey check, so title is checked again
        // here.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        return new DocumentsListFragmentArgs(callType, string);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentsListFragmentArgs) {
                DocumentsListFragmentArgs args = (DocumentsListFragmentArgs) other;
                if (callType == args.callType && Intrinsics.areEqual(title, args.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the usual 31-multiplier scheme. For callType 2 the first term is 62, and the
        // title's hash is added to it; a null title adds 0.
        int i = callType * 31;
        String titleValue = title;
        return i + (titleValue != null ? titleValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DocumentsListFragmentArgs(callType=").append(callType).append(", title=").append(title).append(")").toString();
    }
}
