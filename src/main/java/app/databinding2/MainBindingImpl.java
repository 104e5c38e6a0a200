/*
 * Binds a profile screen: six text rows forward taps to the content view model's
 * onMenuItemSelected, and the avatar follows the main view model's userResponse LiveData. Dirty
 * bits record what changed: 0x1 a new LiveData value, 0x2 a new main view model, 0x4 a new content
 * view model, 0x8 the first pass. executeBindings consumes the bits and registers the LiveData as
 * local field 0, so onFieldChange can flag each value change and request another pass. The content
 * view model is read when a tap happens, not while binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import ui.listeners.PositionClickListener;
import app.viewmodel.ProfileMenuViewModel;
import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.viewmodel.MainViewModel;
import common.utils.CoroutineUtils;

/**
 * Callbacks from the six row listeners arrive in notifyClick.
 */
public class MainBindingImpl extends BaseMainBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Starts with every bit set; the constructor narrows it to 0x8 before the first pass.
     */
    public long dirtyFlags = -1L;
    // views
    public final ScrollView scrollRoot;
    public final AppCompatImageView avatarImage;
    public final MaterialTextView nameText;
    public final MaterialTextView phoneText;
    public final MaterialTextView emailText;
    public final MaterialTextView addressText;
    public final MaterialTextView nationalCodeText;
    public final MaterialTextView birthdateText;
    // OnClickListener
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects eight bound views: index 0 is the scroll root, and indices 1 to 7 are the
        // avatar and the six text rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 1 reserves one observable slot, used by the userResponse LiveData
        // at local field id 0.
        super(bindingComponent, root, 1
            );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.avatarImage = (AppCompatImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (MaterialTextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (MaterialTextView) bindings[3];
        this.phoneText.setTag(null);
        this.emailText = (MaterialTextView) bindings[4];
        this.emailText.setTag(null);
        this.addressText = (MaterialTextView) bindings[5];
        this.addressText.setTag(null);
        this.nationalCodeText = (MaterialTextView) bindings[6];
        this.nationalCodeText.setTag(null);
        this.birthdateText = (MaterialTextView) bindings[7];
        this.birthdateText.setTag(null);
        // Stores this binding under the dataBinding tag on the root, so it can be looked up from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.clickListener6 = new PositionClickListener(this, 6);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener5 = new PositionClickListener(this, 5);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        // Leaves only 0x8 set. Because 0x8 is part of the 0xb mask, the first pass both attaches
        // the listeners and binds the avatar.
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(final int id, final View view) {
	    // Every case reads contentViewModel at tap time and passes the tapped view's id. The view
	    // model therefore tells rows apart by view id rather than by listener number. A number
	    // outside 1 to 6 does nothing.
	    switch (id) {
					case 1: {
						  final ProfileMenuViewModel viewModel = this.contentViewModel;
    					boolean viewModelNotNull = viewModel != null;
    					boolean viewNotNull = view != null;
					    // A tap that arrives before setContentViewModel, or with a null view, is
					    // dropped.
					    if (viewModelNotNull && viewNotNull) {
    						viewModel.onMenuItemSelected(view.getId());
				     }
				     break;
				  }
					case 2: {
						  final ProfileMenuViewModel viewModel = this.contentViewModel;
    					boolean viewModelNotNull = viewModel != null;
    					boolean viewNotNull = view != null;
					    if (viewModelNotNull && viewNotNull) {
    						viewModel.onMenuItemSelected(view.getId());
				     }
				     break;
				  }
					case 3: {
						  final ProfileMenuViewModel viewModel = this.contentViewModel;
    					boolean viewModelNotNull = viewModel != null;
    					boolean viewNotNull = view != null;
					    if (viewModelNotNull && viewNotNull) {
    						viewModel.onMenuItemSelected(view.getId());
				     }
				     break;
				  }
					case 4: {
						  final ProfileMenuViewModel viewModel = this.contentViewModel;
    					boolean viewModelNotNull = viewModel != null;
    					boolean viewNotNull = view != null;
					    if (viewModelNotNull && viewNotNull) {
    						viewModel.onMenuItemSelected(view.getId());
				     }
				     break;
				  }
					case 5: {
						  final ProfileMenuViewModel viewModel = this.contentViewModel;
    					boolean viewModelNotNull = viewModel != null;
    					boolean viewNotNull = view != null;
					    if (viewModelNotNull && viewNotNull) {
    						viewModel.onMenuItemSelected(view.getId());
				     }
				     break;
				  }
					case 6: {
						  final ProfileMenuViewModel viewModel = this.contentViewModel;
    					boolean viewModelNotNull = viewModel != null;
    					boolean viewNotNull = view != null;
					    if (viewModelNotNull && viewNotNull) {
    						viewModel.onMenuItemSelected(view.getId());
				     }
				     break;
				  }
			}
    }

    @Override
    public void executeBindings() {
	    long dirtyFlags = 0;
     // Snapshotting and clearing the flags under the lock keeps any bits set during the pass for
     // the next one.
     synchronized(this) {
       dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
     }
        UserModel.Response mainViewModelUserResponse = null;
        LiveData mainViewModelUserResponseLiveData = null;
        MainViewModel mainViewModel = this.mainViewModel;

        // The 0xb mask covers a new LiveData value, a new main view model and the first pass. A
        // new content view model alone (0x4) skips this work.
        if ((dirtyFlags & 0xbL) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.userResponse
                    mainViewModelUserResponseLiveData = mainViewModel.userResponse;
                }
                // Runs even with null, so a replaced or removed main view model stops being
                // observed. The current LiveData, if any, is observed in local slot 0.
                updateLiveDataRegistration(0, mainViewModelUserResponseLiveData);


                // getValue can still be null if the LiveData has no value yet, and bindUserAvatar
                // then receives null.
                if (mainViewModelUserResponseLiveData != null) {
                    // read mainViewModel.userResponse.getValue()
                    mainViewModelUserResponse = (UserModel.Response) mainViewModelUserResponseLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, when userResponse emits a new response, onFieldChange sets 0x1, the
            // next pass matches 0xb, and the avatar is rebound with the new value.
            CoroutineUtils.bindUserAvatar(this.avatarImage, mainViewModelUserResponse);
        }
        // The click listeners are attached only on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nameText.setOnClickListener(clickListener1);
            this.phoneText.setOnClickListener(clickListener2);
            this.emailText.setOnClickListener(clickListener3);
            this.addressText.setOnClickListener(clickListener4);
            this.nationalCodeText.setOnClickListener(clickListener5);
            this.birthdateText.setOnClickListener(clickListener6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 sets the main view model and id 10 the content view model. Any other id
        // changes nothing and returns false.
        if (4 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (10 == variableId) {
            setContentViewModel((ProfileMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        // Sets 0x2, so the next pass reads userResponse from the new model and re-registers the
        // observer.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setContentViewModel(ProfileMenuViewModel ContentViewModel) {
        // Sets 0x4, which executeBindings never tests. Taps pick up the new model directly from
        // the field.
        this.contentViewModel = ContentViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the userResponse LiveData, is tracked; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelUserResponse((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelUserResponse(LiveData MainViewModelUserResponse, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports. Returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
