/*
 * Exposes the views of a player detail screen and the PlayerDetailViewModel bound to them. The
 * views are a photo, a search field, a player list and a card. The view model reaches the binding
 * only through the abstract setViewModel, which subclasses implement.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;

public abstract class PlayerDetailBinding2 extends ViewDataBinding {
    
    public final AppCompatImageView photoImage;
    
    public final TextInputEditText searchInput;
    
    public final RecyclerView playersRecycler;
    
    public final MaterialCardView playerCard;
    
    /**
     * Starts as null. Nothing in this class assigns it, so code that reads it directly before a
     * subclass stores a model sees null.
     */
    public PlayerDetailViewModel viewModel;
    
    public PlayerDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView photoImage, TextInputEditText searchInput,
        RecyclerView playersRecycler, MaterialCardView playerCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
        this.searchInput = searchInput;
        this.playersRecycler = playersRecycler;
        this.playerCard = playerCard;
    }
    
    public abstract void setViewModel(ir.belvivia.clive.viewmodel.PlayerDetailViewModel viewModel);
}
