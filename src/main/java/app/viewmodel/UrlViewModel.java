package app.viewmodel;

import android.app.Application;

/**
 * Puts the given url into errorMessage as soon as it is created.
 */
public final class UrlViewModel extends BaseMessageViewModel {
    public UrlViewModel(Application application, String str) {
        super(application);
        u.j.b.g.e(application, "applicationContext");
        u.j.b.g.e(str, "url");
        this.errorMessage.k(str);
    }
}
