/*
 * Holds five optional string arguments for the splash screen and rebuilds them from an Android
 * Bundle. Equality and hashing compare all five fields null-safely, so two instances parsed from
 * Bundles with the same string values are equal. The parser reads each key only when present and
 * leaves absent keys null.
 */
package app.startup;

import android.os.Bundle;

import java.util.Objects;

/**
 * Navigation arguments of the splash screen.
 */
public final class SplashArgs {

    public final String courseId;
    public final String packageId;
    public final String paidId;
    public final String paymentId;
    public final String sessionId;

    /**
     * Every argument is absent, so this is equal to an instance parsed from an empty Bundle.
     */
    public SplashArgs() {
        courseId = null;
        packageId = null;
        paidId = null;
        paymentId = null;
        sessionId = null;
    }

    public SplashArgs(String courseId, String packageId, String paidId, String paymentId, String sessionId) {
        this.courseId = courseId;
        this.packageId = packageId;
        this.paidId = paidId;
        this.paymentId = paymentId;
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof SplashArgs)) return false;

        SplashArgs that = (SplashArgs) o;

        if (!Objects.equals(courseId, that.courseId)) return false;
        if (!Objects.equals(packageId, that.packageId)) return false;
        if (!Objects.equals(paidId, that.paidId)) return false;
        if (!Objects.equals(paymentId, that.paymentId)) return false;
        return Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, using 0 for null. For example, all fields null
        // gives 0, and courseId "a" with the rest null gives 97 * 31^4 = 89581537.
        int result = courseId != null ? courseId.hashCode() : 0;
        result = 31 * result + (packageId != null ? packageId.hashCode() : 0);
        result = 31 * result + (paidId != null ? paidId.hashCode() : 0);
        result = 31 * result + (paymentId != null ? paymentId.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "SplashFragmentArgs(" +
                "courseId=" + courseId +
                ", packageId=" + packageId +
                ", paidId=" + paidId +
                ", paymentId=" + paymentId +
                ", sessionId=" + sessionId +
                ")";
    }

    /**
     * The Bundle must not be null, because the parser calls methods on it directly.
     */
    public static final SplashArgs fromBundle(Bundle bundle) {
        return SplashArgsParser.parse(bundle);
    }

    public static final class SplashArgsParser {
        public static final SplashArgs parse(Bundle bundle) {
            String courseId;
            String packageId;
            String paidId;
            String paymentId;
            String sessionId;
            // Sets the loader the Bundle uses when it unparcels its contents.
            bundle.setClassLoader(SplashArgs.class.getClassLoader());
            // containsKey separates an absent key from a key stored as null, but both end as null
            // here. getString also returns null for a value of another type.
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId");
            } else {
                courseId = null;
            }
            if (bundle.containsKey("packageId")) {
                packageId = bundle.getString("packageId");
            } else {
                packageId = null;
            }
            if (bundle.containsKey("paidId")) {
                paidId = bundle.getString("paidId");
            } else {
                paidId = null;
            }

            if (bundle.containsKey("paymentId")) {
                paymentId = bundle.getString("paymentId");
            } else {
                paymentId = null;
            }

            if (bundle.containsKey("sessionId")) {
                sessionId = bundle.getString("sessionId");
            } else {
                sessionId = null;
            }

            // Arguments go in declaration order; since all are String, swapping two would mix
            // fields without any compile error.
            return new SplashArgs(courseId, packageId, paidId, paymentId, sessionId);
        }
    }
}
