/*
 * Holds the two required string arguments of the PDF viewer screen, a file URL and a title, and
 * rebuilds them from a Bundle with strict checks. Equality, hashing and the text form are
 * value-based over both fields.
 */
package app.pdfviewer.args;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerFragmentArgs {
    public final String fileUrl;
    public final String title;

    /**
     * Both values must be non-null; the checks throw before any field is assigned.
     */
    public PdfViewerFragmentArgs(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "fileUrl");
        Intrinsics.checkNotNullParameter(str2, "title");
        this.fileUrl = str;
        this.title = str2;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    /**
     * Checks run in a fixed order, fileUrl before title and presence before nullness, so the first
     * failing check decides which IllegalArgumentException message is seen. A key that is present
     * but holds null fails just as a missing key does, only with a different message.
     */
    public static final PdfViewerFragmentArgs fromBundle(Bundle bundle) {
        String str;
        bundle.setClassLoader(PdfViewerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("fileUrl")) {
            throw new IllegalArgumentException("Required argument \"fileUrl\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("fileUrl") == null) {
            throw new IllegalArgumentException("Argument \"fileUrl\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("title")) {
            str = "Required argument \"title\" is missing and does not have an android:defaultValue";
            throw new IllegalArgumentException(str);
        } else if (bundle.getString("title") != null) {
            return new PdfViewerFragmentArgs(bundle.getString("fileUrl"), bundle.getString("title"));
        } else {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PdfViewerFragmentArgs) && Intrinsics.areEqual(this.fileUrl, ((PdfViewerFragmentArgs) obj).fileUrl) && Intrinsics.areEqual(this.title, ((PdfViewerFragmentArgs) obj).title);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.fileUrl;
        int i = 0;
        // Computes 31 * hash(fileUrl) + hash(title), with null counted as 0; for fileUrl "a" (97)
        // and title "b" (98) this gives 97 * 31 + 98 = 3105.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder startBuilder = new StringBuilder("PdfViewerFragmentArgs(fileUrl=");
        startBuilder.append(this.fileUrl);
        startBuilder.append(", title=");
        return startBuilder.append(this.title).append(")").toString();
    }
}
