/*
 * Passes each received URL to the owning web view fragment's loadUrl2; null and empty strings make
 * no call, so the fragment keeps whatever it already shows.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import dev.elsazo.android.ui.ElsazoWebViewFragment;

public final class WebUrlObserver implements Observer<String> {

    public final ElsazoWebViewFragment owner;

    public WebUrlObserver(ElsazoWebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(final String url) {
        boolean nullCheck = url == null;
        if(!(nullCheck)) {
            boolean lengthCheck = url.length() == 0;
            if(!(lengthCheck)) {
                ElsazoWebViewFragment.loadUrl2(this.owner, url);
            }
        }
    }
}
