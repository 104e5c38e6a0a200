/*
 * Abstract binding for a player detail screen with two fragment containers, one for the player and
 * one for extra info, plus the view model that drives them; a subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;

public abstract class PlayerDetailBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView playerContainer;

    @NonNull
    public final FragmentContainerView extraInfoContainer;

    public PlayerDetailViewModel viewModel;

    /**
     * Arguments come extra-info first and then player, the reverse of the field order above.
     */
    public PlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView extraInfo, FragmentContainerView player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraInfoContainer = extraInfo;
        this.playerContainer = player;
    }

    public abstract void setViewModel(@Nullable PlayerDetailViewModel viewModel);
}
