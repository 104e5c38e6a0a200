/*
 * Binds the sign-up form to a SignUpViewModel. It fills every input from the view model's
 * userToChange request body, copies typed text back into that body, and routes clicks to the view
 * model. A long of dirty bits records what changed: 0x1 for the observed userToChange LiveData,
 * 0x2 for the view model and 0x4 for the first pass. setViewModel and LiveData updates only set
 * bits and request a rebind, and executeBindings takes and clears the bits under a lock. Nested
 * watcher classes each hold the current view model and write one text field into the body.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ui.listeners.PositionClickListener;
import ui.listeners.SignUpCheckListener;
import ir.cllive.android.R;
import ir.belvivia.clive.data.CityModel;
import ir.belvivia.clive.data.ProvinceModel;
import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.utils.ConfigUtils;
import ir.belvivia.clive.utils.UtilsKt;
import ir.belvivia.clive.viewmodel.SignUpViewModel;
import ir.belvivia.clive.widget.AppTextInputLayout;

import java.util.List;
import common.utils.CoroutineUtils;

public class SignUpFormBindingImpl extends SignUpFormBinding implements PositionClickListener.PositionClickCallback, SignUpCheckListener.CheckHost {
  /**
   * Lets mapBindings place the two layouts found by view id into slots 26 and 27 of the 28-slot
   * array that the private constructor reads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Created lazily on the first binding pass that has a non-null view model, then reused; the same
   * holds for the other five watcher fields.
   */
  public SignUpFormBindingImpl.AddressWatcher mViewModelAddressAndroidTextViewAfterTextChanged;
  
  public SignUpFormBindingImpl.FatherNameWatcher mViewModelFatherNameAndroidTextViewAfterTextChanged;
  
  public SignUpFormBindingImpl.FirstNameWatcher mViewModelFirstNameAndroidTextViewAfterTextChanged;
  
  public SignUpFormBindingImpl.LastNameWatcher mViewModelLastNameAndroidTextViewAfterTextChanged;
  
  public SignUpFormBindingImpl.NationalCodeWatcher mViewModelNationalCodeAndroidTextViewAfterTextChanged;
  
  public SignUpFormBindingImpl.PhoneWatcher mViewModelPhoneAndroidTextViewAfterTextChanged;
  
  /**
   * Starts with every bit set, but the constructor replaces it with 0x4 before the first rebind.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * The avatar image, filled from the request body by bindUserAvatar.
   */
  public final AppCompatImageView mboundView1;
  
  /**
   * The root view, taken from slot 0 of the bindings array.
   */
  public final ScrollView mboundView10;
  
  public final View.OnClickListener mboundView13;
  
  public final View.OnClickListener mboundView14;
  
  public final CompoundButton.OnCheckedChangeListener mboundView15;
  
  public final View.OnClickListener mboundView16;
  
  public final View.OnClickListener mboundView17;
  
  public final View.OnClickListener mboundView18;
  
  public View.OnClickListener mboundView19;
  
  public final View.OnClickListener mboundView2;
  
  public View.OnClickListener mboundView20;
  
  public final View.OnClickListener mboundView6;
  
  public final View.OnClickListener mboundView7;
  
  static {
    sViewsWithIds.put(R.id.input_province_selection_layout, 26);
    sViewsWithIds.put(R.id.input_address_layout, 27);
  }
  
  /**
   * mapBindings collects the 28 views of the inflated layout into an array, which the private
   * constructor unpacks.
   */
  public SignUpFormBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 28, sViewsWithIds));
  }
  
  /**
   * Each slot index must agree with where mapBindings put that view. A wrong index either fails
   * the cast or binds the wrong view.
   */
  private SignUpFormBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 1, (AppCompatImageView)paramArrayOfObject[2], (MaterialButton)paramArrayOfObject[24], (MaterialButton)paramArrayOfObject[25], (MaterialCheckBox)paramArrayOfObject[23], (TextInputEditText)paramArrayOfObject[22], (AppTextInputLayout)paramArrayOfObject[27], (TextInputEditText)paramArrayOfObject[19], (AppTextInputLayout)paramArrayOfObject[18], (TextInputEditText)paramArrayOfObject[12], (AppTextInputLayout)paramArrayOfObject[11], (TextInputEditText)paramArrayOfObject[16], (AppTextInputLayout)paramArrayOfObject[15], (TextInputEditText)paramArrayOfObject[4], (AppTextInputLayout)paramArrayOfObject[3], (AppTextInputLayout)paramArrayOfObject[7], (TextInputEditText)paramArrayOfObject[8], (TextInputEditText)paramArrayOfObject[14], (AppTextInputLayout)paramArrayOfObject[13], (TextInputEditText)paramArrayOfObject[6], (AppTextInputLayout)paramArrayOfObject[5], (TextInputEditText)paramArrayOfObject[10], (AppTextInputLayout)paramArrayOfObject[9], (TextInputEditText)paramArrayOfObject[21], (AppTextInputLayout)paramArrayOfObject[20], (TextInputEditText)paramArrayOfObject[17], (AppTextInputLayout)paramArrayOfObject[26]);
    this.closeImage.setTag(null);
    this.cityInput.setTag(null);
    this.cityLayout.setTag(null);
    this.fatherNameLayout.setTag(null);
    this.fieldInput.setTag(null);
    this.fieldLayout.setTag(null);
    this.firstNameLayout.setTag(null);
    this.genderLayout.setTag(null);
    this.genderInput.setTag(null);
    this.gradeInput.setTag(null);
    this.gradeLayout.setTag(null);
    this.lastNameLayout.setTag(null);
    this.nationalCodeLayout.setTag(null);
    this.phoneLayout.setTag(null);
    this.provinceInput.setTag(null);
    this.showLaterButton.setTag(null);
    this.submitButton.setTag(null);
    this.konkurCheckBox.setTag(null);
    this.addressInput.setTag(null);
    this.fatherNameInput.setTag(null);
    this.firstNameInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.nationalCodeInput.setTag(null);
    this.phoneInput.setTag(null);
    this.mboundView10 = (ScrollView)paramArrayOfObject[0];
    this.mboundView10.setTag(null);
    this.mboundView1 = (AppCompatImageView)paramArrayOfObject[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view under the library's dataBinding id, so the binding can
    // be looked up from the view.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Each listener carries the callback id that notifyClick switches on: submit 9, field 4,
    // konkur checkbox 7, grade 3, city 6, gender 2, show-later 8, province 5 and close 1.
    this.mboundView13 = new PositionClickListener(this, 9);
    this.mboundView6 = new PositionClickListener(this, 4);
    this.mboundView15 = new SignUpCheckListener(this, 7);
    this.mboundView18 = new PositionClickListener(this, 3);
    this.mboundView16 = new PositionClickListener(this, 6);
    this.mboundView2 = new PositionClickListener(this, 2);
    this.mboundView14 = new PositionClickListener(this, 8);
    this.mboundView7 = new PositionClickListener(this, 5);
    this.mboundView17 = new PositionClickListener(this, 1);
    synchronized (this) {
      // With only 0x4 set and no view model yet, every block of executeBindings runs. Listeners
      // are attached, show-later is hidden and the inputs are filled from a null body.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  /**
   * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other id returns
   * false and leaves the flags alone.
   */
  private boolean onChangeViewModelUserToChange(LiveData<UserModel.RequestBody> paramLiveData, int paramInt) {
    boolean bool = true;
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return bool;
      } 
    } 
    bool = false;
    return bool;
  }
  
  @Override
  public void executeBindings() {
    long l1;
    // Takes and clears the flags in one locked step. A change that arrives during the pass then
    // sets fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SignUpViewModel signUpViewModel = this.mViewModel;
    // Nonzero when any of the three bits is set. For example, a LiveData-only change gives l1 = 1,
    // so l2 = 1 while l1 & 0x6 is 0.
    long l2 = 7L & l1;
    SignUpFormBindingImpl.AddressWatcher addressWatcher;
    SignUpFormBindingImpl.FatherNameWatcher fatherNameWatcher;
    SignUpFormBindingImpl.FirstNameWatcher firstNameWatcher;
    SignUpFormBindingImpl.LastNameWatcher lastNameWatcher;
    SignUpFormBindingImpl.NationalCodeWatcher nationalCodeWatcher;
    SignUpFormBindingImpl.PhoneWatcher phoneWatcher;
    boolean bool;
    UserModel.RequestBody requestBody;
    if (l2 != 0L) {
      // The watchers and the show-later flag are taken from the view model only on the first pass
      // or after the view model changed. Each watcher object is reused and just pointed at the
      // current view model.
      if ((l1 & 0x6L) != 0L && signUpViewModel != null) {
        addressWatcher = this.mViewModelAddressAndroidTextViewAfterTextChanged;
        if (addressWatcher == null) {
          addressWatcher = new SignUpFormBindingImpl.AddressWatcher();
          this.mViewModelAddressAndroidTextViewAfterTextChanged = addressWatcher;
        } 
        addressWatcher.value = signUpViewModel;
        fatherNameWatcher = this.mViewModelFatherNameAndroidTextViewAfterTextChanged;
        if (fatherNameWatcher == null) {
          fatherNameWatcher = new SignUpFormBindingImpl.FatherNameWatcher();
          this.mViewModelFatherNameAndroidTextViewAfterTextChanged = fatherNameWatcher;
        } 
        fatherNameWatcher.value = signUpViewModel;
        firstNameWatcher = this.mViewModelFirstNameAndroidTextViewAfterTextChanged;
        if (firstNameWatcher == null) {
          firstNameWatcher = new SignUpFormBindingImpl.FirstNameWatcher();
          this.mViewModelFirstNameAndroidTextViewAfterTextChanged = firstNameWatcher;
        } 
        firstNameWatcher.value = signUpViewModel;
        lastNameWatcher = this.mViewModelLastNameAndroidTextViewAfterTextChanged;
        if (lastNameWatcher == null) {
          lastNameWatcher = new SignUpFormBindingImpl.LastNameWatcher();
          this.mViewModelLastNameAndroidTextViewAfterTextChanged = lastNameWatcher;
        } 
        lastNameWatcher.value = signUpViewModel;
        nationalCodeWatcher = this.mViewModelNationalCodeAndroidTextViewAfterTextChanged;
        if (nationalCodeWatcher == null) {
          nationalCodeWatcher = new SignUpFormBindingImpl.NationalCodeWatcher();
          this.mViewModelNationalCodeAndroidTextViewAfterTextChanged = nationalCodeWatcher;
        } 
        nationalCodeWatcher.value = signUpViewModel;
        // Drives the show-later button's visibility in the 0x6 block below.
        bool = signUpViewModel.isNewRegistration;
        phoneWatcher = this.mViewModelPhoneAndroidTextViewAfterTextChanged;
        if (phoneWatcher == null) {
          phoneWatcher = new SignUpFormBindingImpl.PhoneWatcher();
          this.mViewModelPhoneAndroidTextViewAfterTextChanged = phoneWatcher;
        } 
        phoneWatcher.value = signUpViewModel;
      } else {
        // With no view model, the watchers stay null, so the later setTextWatcher calls pass no
        // watcher, and show-later is hidden.
        bool = false;
        fatherNameWatcher = null;
        lastNameWatcher = null;
        firstNameWatcher = null;
        addressWatcher = null;
        phoneWatcher = null;
        nationalCodeWatcher = null;
      } 
      // Observes userToChange as local field 0, in place of any LiveData watched before, so a new
      // value comes back through onFieldChange and sets bit 0x1. With a null view model, nothing
      // is observed.
      LiveData liveData = (signUpViewModel != null) ? signUpViewModel.userToChange : null;
      updateLiveDataRegistration(0, liveData);
      if (liveData != null) {
        // The current value may be null, and a null body empties every input below.
        requestBody = (UserModel.RequestBody)liveData.getValue();
      } else {
        requestBody = null;
      } 
    } else {
      // With no dirty bits, none of the blocks below run, so these defaults are never used.
      requestBody = null;
      bool = false;
      fatherNameWatcher = null;
      lastNameWatcher = null;
      firstNameWatcher = null;
      addressWatcher = null;
      phoneWatcher = null;
      nationalCodeWatcher = null;
    } 
    // Runs only on the first pass. The listeners, read-only inputs and required layouts do not
    // depend on the view model, so they are set once.
    if ((l1 & 0x4L) != 0L) {
      this.closeImage.setOnClickListener(this.mboundView17);
      this.cityInput.setOnClickListener(this.mboundView16);
      // The picker-style inputs (city, field, gender, grade and province) are made read-only and
      // take clicks instead of typed text.
      CoroutineUtils.bindReadOnly(this.cityInput, true);
      Boolean bool1 = Boolean.valueOf(true);
      CoroutineUtils.bindRequired(this.cityLayout, bool1);
      CoroutineUtils.bindRequired(this.fatherNameLayout, bool1);
      this.fieldInput.setOnClickListener(this.mboundView6);
      CoroutineUtils.bindReadOnly(this.fieldInput, true);
      CoroutineUtils.bindRequired(this.fieldLayout, bool1);
      CoroutineUtils.bindRequired(this.firstNameLayout, bool1);
      CoroutineUtils.bindRequired(this.genderLayout, bool1);
      this.genderInput.setOnClickListener(this.mboundView2);
      CoroutineUtils.bindReadOnly(this.genderInput, true);
      this.gradeInput.setOnClickListener(this.mboundView18);
      CoroutineUtils.bindReadOnly(this.gradeInput, true);
      CoroutineUtils.bindRequired(this.gradeLayout, bool1);
      CoroutineUtils.bindRequired(this.lastNameLayout, bool1);
      CoroutineUtils.bindRequired(this.nationalCodeLayout, bool1);
      CoroutineUtils.bindRequired(this.phoneLayout, bool1);
      this.provinceInput.setOnClickListener(this.mboundView7);
      CoroutineUtils.bindReadOnly(this.provinceInput, true);
      this.showLaterButton.setOnClickListener(this.mboundView14);
      this.submitButton.setOnClickListener(this.mboundView13);
      this.konkurCheckBox.setOnCheckedChangeListener(this.mboundView15);
    } 
    // Runs on the first pass or after a view-model change. A LiveData-only change skips it, so the
    // watchers from the last view-model pass stay attached.
    if ((l1 & 0x6L) != 0L) {
      Button showLater = this.showLaterButton;
      Intrinsics.checkNotNullParameter(showLater, "$this$setShowLaterButton");
      // 0 is View.VISIBLE and 8 is View.GONE, so the button shows only for a new registration.
      showLater.setVisibility(bool ? 0 : 8);
      // setTextWatcher gets only the after-text-changed callback; the before and on-change slots
      // stay null.
      TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, addressWatcher, null);
      TextViewBindingAdapter.setTextWatcher(this.fatherNameInput, null, null, fatherNameWatcher, null);
      TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, firstNameWatcher, null);
      TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, lastNameWatcher, null);
      TextViewBindingAdapter.setTextWatcher(this.nationalCodeInput, null, null, nationalCodeWatcher, null);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, phoneWatcher, null);
    } 
    // Refills every input from the request body whenever any dirty bit is set; a null body gives
    // null text to each input.
    if (l2 != 0L) {
      CheckBox konkur = this.konkurCheckBox;
      Intrinsics.checkNotNullParameter(konkur, "$this$setIsKonkurContestant");
      // Checked only for Boolean.TRUE; null or FALSE leaves it unchecked.
      konkur.setChecked(Intrinsics.areEqual(requestBody != null ? requestBody.kunkorContestant : null, Boolean.TRUE));
      // The watchers are attached in the block above, so each setText below also runs the matching
      // watcher. That watcher writes the shown text back into the same body.
      EditText address = this.addressInput;
      Intrinsics.checkNotNullParameter(address, "$this$setAddress");
      address.setText(requestBody != null ? requestBody.address : null);
      EditText city = this.cityInput;
      Intrinsics.checkNotNullParameter(city, "$this$setCity");
      CityModel cityModel;
      String cityName;
      // No body, or a body with no city, gives null text.
      if (requestBody != null && (cityModel = requestBody.city) != null) {
        cityName = cityModel.name;
      } else {
        cityName = null;
      } 
      city.setText(cityName);
      EditText fatherName = this.fatherNameInput;
      Intrinsics.checkNotNullParameter(fatherName, "$this$setFatherName");
      fatherName.setText(requestBody != null ? requestBody.fatherName : null);
      EditText field = this.fieldInput;
      Intrinsics.checkNotNullParameter(field, "$this$setField");
      // findOptionTitleRes looks up the stored field among the configured fields and returns a
      // string resource id. Null means no match and leaves the input empty.
      Number fieldRes = CoroutineUtils.findOptionTitleRes(ConfigUtils.INSTANCE.getFields(), requestBody != null ? requestBody.field : null);
      String fieldText;
      if (fieldRes != null) {
        int intValue = fieldRes.intValue();
        fieldText = field.getContext().getString(intValue);
      } else {
        fieldText = null;
      } 
      field.setText(fieldText);
      EditText firstName = this.firstNameInput;
      Intrinsics.checkNotNullParameter(firstName, "$this$setFirstName");
      firstName.setText(requestBody != null ? requestBody.firstName : null);
      EditText gender = this.genderInput;
      Intrinsics.checkNotNullParameter(gender, "$this$setUserGender");
      // Same lookup as for field, this time against the list from UtilsKt.getAllGenders.
      Number genderRes = CoroutineUtils.findOptionTitleRes((List)UtilsKt.getAllGenders(), requestBody != null ? requestBody.gender : null);
      String genderText;
      if (genderRes != null) {
        int intValue = genderRes.intValue();
        genderText = gender.getContext().getString(intValue);
      } else {
        genderText = null;
      } 
      gender.setText(genderText);
      EditText grade = this.gradeInput;
      Intrinsics.checkNotNullParameter(grade, "$this$setGrade");
      Number gradeRes = CoroutineUtils.findOptionTitleRes(ConfigUtils.INSTANCE.getGrades(), requestBody != null ? requestBody.grade : null);
      String gradeText;
      if (gradeRes != null) {
        int intValue = gradeRes.intValue();
        gradeText = grade.getContext().getString(intValue);
      } else {
        gradeText = null;
      } 
      grade.setText(gradeText);
      EditText lastName = this.lastNameInput;
      Intrinsics.checkNotNullParameter(lastName, "$this$setLastName");
      lastName.setText(requestBody != null ? requestBody.lastName : null);
      EditText nationalCode = this.nationalCodeInput;
      Intrinsics.checkNotNullParameter(nationalCode, "$this$setNationalCode");
      nationalCode.setText(requestBody != null ? requestBody.nationalCode : null);
      EditText phone = this.phoneInput;
      Intrinsics.checkNotNullParameter(phone, "$this$setPhoneNumber");
      phone.setText(requestBody != null ? requestBody.phoneNumber : null);
      EditText province = this.provinceInput;
      Intrinsics.checkNotNullParameter(province, "$this$setProvince");
      ProvinceModel provinceModel;
      String provinceName;
      if (requestBody != null && (provinceModel = requestBody.province) != null) {
        provinceName = provinceModel.name;
      } else {
        provinceName = null;
      } 
      province.setText(provinceName);
      // The avatar gets the whole body, including when it is null.
      CoroutineUtils.bindUserAvatar(this.mboundView1, requestBody);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is pending, which includes the first-pass bit until the first
    // executeBindings runs.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Only local field 0, the userToChange LiveData, is observed; any other id reports no change.
    return (paramInt1 != 0) ? false : onChangeViewModelUserToChange((LiveData<UserModel.RequestBody>)paramObject, paramInt2);
  }
  
  @Override
  public final void notifyClick(int paramInt, View paramView) {
    // Every handled id forwards the clicked view's id to onButtonClicked, so the view model tells
    // the controls apart by view id rather than by callback id. With no view model or no view, the
    // click is dropped.
    SignUpViewModel signUpViewModel;
    switch (paramInt) {
      case 1:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 2:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 3:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 4:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 5:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 6:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 8:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      case 9:
        signUpViewModel = this.mViewModel;
        if (signUpViewModel != null && paramView != null)
          signUpViewModel.onButtonClicked(paramView.getId()); 
        break;
      default:
        break;
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Only variable id 10 is accepted, the same id setViewModel announces through
    // notifyPropertyChanged. Any other id returns false.
    if (10 != paramInt)
      return false; 
    setViewModel((SignUpViewModel)paramObject);
    return true;
  }
  
  @Override
  public void setViewModel(SignUpViewModel paramSignUpViewModel) {
    // Marks bit 0x2 and requests a rebind, so the views change when the pending bindings run. For
    // example, flags of 0 become 2, and the next pass repoints the watchers, sets show-later
    // visibility and refills the inputs, but does not re-attach the listeners.
    this.mViewModel = paramSignUpViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  /**
   * Copies the address input's text into the current user body. With no body the edit is dropped,
   * and a null Editable stores null. The body is changed in place without setting the LiveData, so
   * no rebind follows.
   */
  public static class AddressWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public SignUpViewModel value;
    
    @Override
    public void afterTextChanged(Editable param1Editable) {
      // value is assigned in executeBindings before this watcher is attached, so it is set
      // whenever the callback runs.
      UserModel.RequestBody requestBody = this.value.userToChange.getValue();
      if (requestBody != null) {
        String str;
        if (param1Editable != null) {
          str = param1Editable.toString();
        } else {
          str = null;
        } 
        requestBody.address = str;
      } 
    }
  }
  
  /**
   * Works like AddressWatcher, but writes fatherName.
   */
  public static class FatherNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public SignUpViewModel value;
    
    @Override
    public void afterTextChanged(Editable param1Editable) {
      UserModel.RequestBody requestBody = this.value.userToChange.getValue();
      if (requestBody != null) {
        String str;
        if (param1Editable != null) {
          str = param1Editable.toString();
        } else {
          str = null;
        } 
        requestBody.fatherName = str;
      } 
    }
  }
  
  /**
   * Works like AddressWatcher, but writes firstName.
   */
  public static class FirstNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public SignUpViewModel value;
    
    @Override
    public void afterTextChanged(Editable param1Editable) {
      UserModel.RequestBody requestBody = this.value.userToChange.getValue();
      if (requestBody != null) {
        String str;
        if (param1Editable != null) {
          str = param1Editable.toString();
        } else {
          str = null;
        } 
        requestBody.firstName = str;
      } 
    }
  }
  
  /**
   * Works like AddressWatcher, but writes lastName.
   */
  public static class LastNameWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public SignUpViewModel value;
    
    @Override
    public void afterTextChanged(Editable param1Editable) {
      UserModel.RequestBody requestBody = this.value.userToChange.getValue();
      if (requestBody != null) {
        String str;
        if (param1Editable != null) {
          str = param1Editable.toString();
        } else {
          str = null;
        } 
        requestBody.lastName = str;
      } 
    }
  }
  
  /**
   * Works like AddressWatcher, but writes nationalCode.
   */
  public static class NationalCodeWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public SignUpViewModel value;
    
    @Override
    public void afterTextChanged(Editable param1Editable) {
      UserModel.RequestBody requestBody = this.value.userToChange.getValue();
      if (requestBody != null) {
        String str;
        if (param1Editable != null) {
          str = param1Editable.toString();
        } else {
          str = null;
        } 
        requestBody.nationalCode = str;
      } 
    }
  }
  
  /**
   * Differs from the other watchers only in the null case handled below.
   */
  public static class PhoneWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public SignUpViewModel value;
    
    @Override
    public void afterTextChanged(Editable param1Editable) {
      UserModel.RequestBody requestBody = this.value.userToChange.getValue();
      if (requestBody != null) {
        String str;
        if (param1Editable == null || (str = param1Editable.toString()) == null) {
          // the phone number is never stored as null
          str = "";
        } 
        requestBody.phoneNumber = str;
      } 
    }
  }
}
