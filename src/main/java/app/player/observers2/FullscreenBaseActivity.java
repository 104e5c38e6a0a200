package app.player.observers2;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.ui.MainActivity;

import app.base.ui.BaseActivity;

import dev.elsazo.android.utils.OrientationUtilsKt;

/**
 * Base activity that switches between a regular layout with the toolbar
 * and an immersive fullscreen layout, depending on the current orientation.
 */
public abstract class FullscreenBaseActivity<T extends ViewDataBinding, V extends ElsazoViewModel> extends BaseActivity<T, V> {

    // system UI flags captured in setupViews, restored when leaving fullscreen
    public int savedUiVisibility = -1;

    // true restores the saved system UI flags, false hides the system bars
    public final void setImmersiveMode(boolean enable) {
        // Passing true restores the flags captured in setupViews; before setupViews runs,
        // savedUiVisibility still holds -1.
        if (enable) {
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
        }
        else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    @Override
    public void setupViews() {
        // Runs at the end of BaseActivity.onCreate, so this captures the window's flags before any
        // immersive change.
        savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
    }

    @Override
    public void onBackPressed() {
        // outside portrait, back first returns to portrait
        if (!OrientationUtilsKt.isLandscape(this)) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        else {
            // Back only requests portrait here; it does not leave the screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Activity requires the super call, otherwise it throws.
        super.onConfigurationChanged(newConfig);
        // The casts below require every instance to be a MainActivity, or they throw
        // ClassCastException.
        if (!OrientationUtilsKt.isLandscape(this)) {
            setImmersiveMode(true);
            ((MainActivity)this).getBinding().toolbar.setVisibility(View.VISIBLE);
        }
        else {
            setImmersiveMode(false);
            ((MainActivity)this).getBinding().toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can show the bars again while the window lacks focus, so the hidden flags are
        // reapplied when focus returns.
        if (hasFocus && OrientationUtilsKt.isLandscape(this)) {
            setImmersiveMode(false);
        }
    }
}
