/*
 * Message view model whose constructor puts the given url into the inherited errorMessage live
 * data.
 */
package app.viewmodel;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class UrlViewModel extends BaseMessageViewModel {
    public UrlViewModel(Application application, String str) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
        Intrinsics.checkNotNullParameter(str, "url");
        this.errorMessage.setValue(str);
    }
}
