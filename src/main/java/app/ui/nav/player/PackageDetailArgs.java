/*
 * Holds the packageId argument of the package detail screen and rebuilds it from a navigation
 * Bundle. fromBundle throws IllegalArgumentException unless the key exists with a non-null string.
 * equals, hashCode and toString depend only on that id.
 */
package app.ui.nav.player;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class PackageDetailArgs {
   public final String packageId;

   public PackageDetailArgs(String packageId) {
      Intrinsics.checkNotNullParameter(packageId, "packageId");
      this.packageId = packageId;
   }

   @Override
   public String toString() {
      return "PackageDetailFragmentArgs(packageId=" + this.packageId + ")";
   }

   @Override
   public int hashCode() {
      String packageId = this.packageId;
      // The hash is the id's own hash, consistent with equals comparing only packageId.
      return packageId != null ? packageId.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once; otherwise equality holds only for another
      // PackageDetailArgs whose id is equal, for example two built from "p1".
      if (this != other) {
         if (other instanceof PackageDetailArgs) {
            PackageDetailArgs args = (PackageDetailArgs)other;
            if (Intrinsics.areEqual(this.packageId, args.packageId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final PackageDetailArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Bundle _bundle = bundle;
      // The class loader is set before reading so unparcelling the Bundle can resolve this app's
      // classes.
      bundle.setClassLoader(PackageDetailArgs.class.getClassLoader());
      // An absent key and a null value are told apart by their messages; both throw
      // IllegalArgumentException.
      if (!_bundle.containsKey("packageId")) {
         throw new IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue");
      } else {
         String packageId = _bundle.getString("packageId");
         if (packageId == null) {
            throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
         } else {
            return new PackageDetailArgs(packageId);
         }
      }
   }

}
