/*
 * Shows a PDF in a WebView by loading a web viewer page whose query carries the encoded file
 * address, and offers a menu item that hands the raw file address to another app. restoreState
 * turns the fragment arguments into pdfUrl and webUrl. createViewModel then passes webUrl to a
 * UrlViewModelFactory, and reuses or stores the model in the fragment's ViewModelStore.
 * initViewData binds that model to the layout. The options menu is enabled in onCreate, and its
 * handled item reads pdfUrl, so that item also relies on restoreState having run first.
 */
package ir.belvivia.clive.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.cllive.android.R;
import ir.belvivia.clive.MyApplication;
import ir.belvivia.clive.ui.base.BaseWebViewFragment;

import app.databinding2.WebPageBinding;
import app.pdfviewer.args.PdfViewerFragmentArgs;
import app.viewmodel.UrlViewModel;
import app.viewmodel.factory.UrlViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a PDF by loading a viewer page that embeds the file at pdfUrl. webUrl is built from it and
 * handed to the view model, so restoreState must run before createViewModel.
 */
public final class PdfViewerFragment extends BaseWebViewFragment<WebPageBinding, UrlViewModel> {

    /**
     * Viewer page address built in restoreState. createViewModel reads it only when a new model is
     * created.
     */
    public String webUrl;
    /**
     * Raw file address from the "fileUrl" argument. The view-in-other-apps item opens this value
     * as-is, not the viewer page.
     */
    public String pdfUrl;

    @Override
    public UrlViewModel createViewModel() {
        MyApplication application = MyApplication.getInstance();
        // webUrl is read here, so it is still null if restoreState has not set it or found no
        // arguments.
        UrlViewModelFactory factory = new UrlViewModelFactory(application, webUrl);
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = UrlViewModel.class.getCanonicalName();

        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Builds the same key ViewModelProvider uses for its default get(Class) lookup, so this
        // store entry is the one a ViewModelProvider on this fragment would return for
        // UrlViewModel.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey" + ":" + canonicalName;
        ViewModel viewModel = viewModelStore.get(key);
        // A model already in the store, for example after a configuration change, is returned
        // without calling the factory, so a webUrl that changed since is not passed to it.
        if (UrlViewModel.class.isInstance(viewModel)) {
            // onRequery runs only if the factory implements OnRequeryFactory. The cast through
            // Object lets this compile whatever the factory's declared type.
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            // Created only when the store has no UrlViewModel under the key. Storing it makes
            // later calls take the reuse branch above.
            viewModel = factory.create(UrlViewModel.class);

            viewModelStore.put(key, viewModel);
        }

        return (UrlViewModel) viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_viewer;
    }

    /**
     * Hands the model to the binding so the layout's binding expressions can read it.
     */
    @Override
    public void initViewData() {
        ((WebPageBinding) getViewDataBinding()).setViewModel((UrlViewModel) getViewModel());


    }

    @Override
    public WebView getWebView() {
        WebView webView = ((WebPageBinding) getViewDataBinding()).webView;
        // Throws with this message if the binding's webView field is null, rather than returning
        // null to the base class.
        Intrinsics.checkNotNullExpressionValue(webView, "viewDataBinding.webView");
        return webView;
    }

    @Override
    public void onViewDestroyed() {

    }

    /**
     * The bundle must hold non-null "fileUrl" and "title" strings, or this throws. A null bundle
     * only sets newInstanceCalled.
     */
    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState;
            // Uses the args class's loader so any parcelable values in the bundle can be
            // unmarshalled.
            bundle.setClassLoader(PdfViewerFragmentArgs.class.getClassLoader());
            // Checks run in a fixed order: fileUrl present, fileUrl non-null, title present, title
            // non-null. The first failure throws IllegalArgumentException.
            if (!bundle.containsKey("fileUrl")) {
                throw new IllegalArgumentException("Required argument \"fileUrl\" is missing and does not have an android:defaultValue");
            } else {
                String fileUrl = bundle.getString("fileUrl");
                if (fileUrl == null) {
                    throw new IllegalArgumentException("Argument \"fileUrl\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("title")) {
                    throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
                } else {
                    String title = bundle.getString("title");
                    if (title == null) {
                        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                    } else {
                        // The title is validated, but only the file URL is used below.
                        PdfViewerFragmentArgs args = new PdfViewerFragmentArgs(fileUrl, title);
                        String argFileUrl = args.getFileUrl();
                        pdfUrl = argFileUrl;
                        // The file URL is percent-encoded after "url=", so its own query
                        // parameters stay part of the file address.
                        StringBuilder builder = new StringBuilder();
                        builder.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
                        if (pdfUrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pdfUrl");
                        }
                        builder.append(Uri.encode(pdfUrl));
                        String url = builder.toString();
                        webUrl = url;
                    }
                }
            }
        } else {
            newInstanceCalled = true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.pdf_reader, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Returns true for the item handled here and false otherwise, so other handlers can
        // process other items.
        switch (item.getItemId()) {
            case R.id.action_view_in_other_apps:
                Context context = requireContext();
                String link = pdfUrl;
                Intrinsics.checkNotNullParameter(context, "context");
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // resolveActivity is null when no installed app handles ACTION_VIEW for this URI.
                // Nothing is started then, yet the item still reports as handled.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                return true;
            default:
                return false;
        }
    }
}
