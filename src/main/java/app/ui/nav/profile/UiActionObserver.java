/*
 * Receives AppEvent values for a sign-up fragment and turns each into one UI action: an
 * option-picker dialog, a province or city picker, a permission request, a gallery intent, an
 * image crop, a message dialog or a navigation step. Each branch reads what it needs from the
 * owner fragment and its view model. That covers the activity context, the child fragment manager,
 * the current userToChange value and the shared callbacks listener. Picker selections are routed
 * back to that one callbacks listener, wrapped in a different action type per picker, so the view
 * model can tell which dialog answered.
 */
package app.ui.nav.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.clive.ui.EmptyViewListener;
import app.clive.ui.FilterOptionAction;
import app.clive.ui.PhotoOptions;
import app.clive.ui.SearchOptionAction;
import app.clive.ui.SortOptionAction;
import app.clive.ui.SortOrderAction;
import dev.elsazo.android.widget.model.MessageState;
import app.event.AppEvent;
import app.event.PickerOption;
import app.photo.PhotoPicker;

import ir.cllive.android.R;
import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.ui.search.CityPickerDialog;
import ir.belvivia.clive.ui.search.ProvincePickerDialog;
import ir.belvivia.clive.ui.user.SignUpFragment;
import ir.belvivia.clive.utils.ConfigUtils;
import ir.belvivia.clive.utils.DialogUtils;
import ir.belvivia.clive.utils.UtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import common.utils.CoroutineUtils;

public final class UiActionObserver implements Observer<AppEvent> {
  /**
   * Every branch uses this fragment for context, navigation or its view model. requireActivity and
   * getChildFragmentManager throw if the fragment is not attached, so events must arrive only
   * while it is.
   */
  public final SignUpFragment owner;

  @Override
  public final void onChanged(AppEvent appEvent) {
    AppEvent appEvent2 = appEvent;
    // Sort shows the gender options. The chosen option goes back through the view model callbacks
    // wrapped in SortOrderAction.
    if (appEvent2 instanceof AppEvent.MediaEvent.Sort) {
      DialogUtils dialogUtils = DialogUtils.INSTANCE;
      Context unwrapActivity = SignUpFragment.unwrapActivity(this.owner);
      SignUpFragment signUpFragment = this.owner;
      List value = (List) UtilsKt.getAllGenders();
      String str = ((AppEvent.MediaEvent.Sort) appEvent2).sort;
      EmptyViewListener emptyViewListener = SignUpFragment.signUpViewModelOf(this.owner).callbacks;
      Intrinsics.checkNotNullParameter(unwrapActivity, "context");
      Intrinsics.checkNotNullParameter(signUpFragment, "lifecycleOwner");
      Intrinsics.checkNotNullParameter(value, "options");
      Intrinsics.checkNotNullParameter(emptyViewListener, "callbacks");
      CoroutineUtils.indexOfOption(value, str);
      dialogUtils.showOptionPicker(unwrapActivity, signUpFragment, R.string.title_dialog_choose_gender, value, new SortOrderAction(emptyViewListener));
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Search) {
      DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
      Context unwrapActivity2 = SignUpFragment.unwrapActivity(this.owner);
      SignUpFragment signUpFragment2 = this.owner;
      List<PickerOption.FieldOption> fields = ConfigUtils.INSTANCE.getFields();
      String str2 = ((AppEvent.MediaEvent.Search) appEvent2).query;
      EmptyViewListener emptyViewListener2 = SignUpFragment.signUpViewModelOf(this.owner).callbacks;
      Intrinsics.checkNotNullParameter(unwrapActivity2, "context");
      Intrinsics.checkNotNullParameter(signUpFragment2, "lifecycleOwner");
      Intrinsics.checkNotNullParameter(fields, "options");
      Intrinsics.checkNotNullParameter(emptyViewListener2, "callbacks");
      CoroutineUtils.indexOfOption(fields, str2);
      dialogUtils2.showOptionPicker(unwrapActivity2, signUpFragment2, R.string.title_dialog_choose_field, fields, new SortOptionAction(emptyViewListener2));
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Filter) {
      DialogUtils dialogUtils3 = DialogUtils.INSTANCE;
      Context unwrapActivity3 = SignUpFragment.unwrapActivity(this.owner);
      SignUpFragment signUpFragment3 = this.owner;
      List<PickerOption.GradeOption> grades = ConfigUtils.INSTANCE.getGrades();
      String str3 = ((AppEvent.MediaEvent.Filter) appEvent2).filter;
      EmptyViewListener emptyViewListener3 = SignUpFragment.signUpViewModelOf(this.owner).callbacks;
      Intrinsics.checkNotNullParameter(unwrapActivity3, "context");
      Intrinsics.checkNotNullParameter(signUpFragment3, "lifecycleOwner");
      Intrinsics.checkNotNullParameter(grades, "options");
      Intrinsics.checkNotNullParameter(emptyViewListener3, "callbacks");
      CoroutineUtils.indexOfOption(grades, str3);
      dialogUtils3.showOptionPicker(unwrapActivity3, signUpFragment3, R.string.title_dialog_choose_grade, grades, new FilterOptionAction(emptyViewListener3));
    } else if (Intrinsics.areEqual(appEvent2, AppEvent.MediaEvent.Play.INSTANCE)) {
      FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      UserModel.RequestBody value2 = SignUpFragment.signUpViewModelOf(this.owner).userToChange.getValue();
      // If the view model holds no user yet, a null province is stored under "province".
      Parcelable parcelable = value2 != null ? value2.province : null;
      EmptyViewListener emptyViewListener4 = SignUpFragment.signUpViewModelOf(this.owner).callbacks;
      Intrinsics.checkNotNullParameter(childFragmentManager, "supportFragmentManager");
      Intrinsics.checkNotNullParameter(emptyViewListener4, "dialogCallbacks");
      Bundle bundle = new Bundle();
      bundle.putParcelable("province", parcelable);
      ProvincePickerDialog provincePickerDialog = new ProvincePickerDialog();
      provincePickerDialog.setArguments(bundle);
      Intrinsics.checkNotNullParameter(emptyViewListener4, "callbacks");
      // The listener is assigned on the dialog object after setArguments and before show, rather
      // than placed in the argument Bundle.
      provincePickerDialog.searchWatcher = emptyViewListener4;
      provincePickerDialog.show(childFragmentManager, "ProvincePicker");
    } else if (appEvent2 instanceof AppEvent.MediaEvent.SelectProvince) {
      FragmentManager childFragmentManager2 = this.owner.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
      String str4 = ((AppEvent.MediaEvent.SelectProvince) appEvent2).provinceId;
      UserModel.RequestBody value3 = SignUpFragment.signUpViewModelOf(this.owner).userToChange.getValue();
      Parcelable parcelable2 = value3 != null ? value3.city : null;
      EmptyViewListener emptyViewListener5 = SignUpFragment.signUpViewModelOf(this.owner).callbacks;
      Intrinsics.checkNotNullParameter(childFragmentManager2, "supportFragmentManager");
      Intrinsics.checkNotNullParameter(str4, "provinceId");
      Intrinsics.checkNotNullParameter(emptyViewListener5, "dialogCallbacks");
      Intrinsics.checkNotNullParameter(str4, "provinceId");
      Bundle bundle2 = new Bundle();
      bundle2.putString("province_id", str4);
      bundle2.putParcelable("city", parcelable2);
      CityPickerDialog cityPickerDialog = new CityPickerDialog();
      cityPickerDialog.setArguments(bundle2);
      Intrinsics.checkNotNullParameter(emptyViewListener5, "callbacks");
      cityPickerDialog.searchWatcher = emptyViewListener5;
      cityPickerDialog.show(childFragmentManager2, "CityPicker");
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Submit) {
      DialogUtils dialogUtils4 = DialogUtils.INSTANCE;
      Context unwrapActivity4 = SignUpFragment.unwrapActivity(this.owner);
      SignUpFragment signUpFragment4 = this.owner;
      PhotoOptions photoOptions = PhotoOptions.INSTANCE;
      List value4 = (List) PhotoOptions.INSTANCE.getPhotoOptions();
      EmptyViewListener emptyViewListener6 = SignUpFragment.signUpViewModelOf(this.owner).callbacks;
      Intrinsics.checkNotNullParameter(unwrapActivity4, "context");
      Intrinsics.checkNotNullParameter(signUpFragment4, "lifecycleOwner");
      Intrinsics.checkNotNullParameter(value4, "options");
      Intrinsics.checkNotNullParameter(emptyViewListener6, "dialogCallbacks");
      dialogUtils4.showOptionPicker(unwrapActivity4, signUpFragment4, R.string.title_dialog_choose_pick_photo_option, value4, new SearchOptionAction(emptyViewListener6));
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Back) {
      // Back only starts a storage permission request for the fragment.
      CoroutineUtils.requestStoragePermission(this.owner);
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Retry) {
      // Retry asks the view model's camera helper for permission, passing the activity, this
      // fragment, a fixed string and request code 200.
      SignUpFragment.signUpViewModelOf(this.owner).getCameraUtils().requestPermission(this.owner.requireActivity(), this.owner, "ir.cllive.android", 200);
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Reset) {
      PhotoPicker photoPicker = SignUpFragment.signUpViewModelOf(this.owner).getGalleryUtils();
      // Reset launches the gallery helper's shared pick intent with request code 201. addFlags ORs
      // into the existing flags, so adding the read grant on every Reset leaves them unchanged
      // after the first time.
      Fragment signUpFragment5 = this.owner;
      // grant read access to the picked content
      photoPicker.pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      signUpFragment5.startActivityForResult(photoPicker.pickIntent, 201);
    } else if (appEvent2 instanceof AppEvent.MediaEvent.ImagePicked) {
      CropImage.ActivityBuilder createCropHelper = CropImage.activity(((AppEvent.MediaEvent.ImagePicked) appEvent2).imageUri);
      // The picked image opens in the crop screen with guidelines shown and a fixed 1:1 aspect
      // ratio. RESIZE_INSIDE scales the output to fit within 320x320, and the output is JPEG.
      // Starting it with the fragment sends the crop result back to this fragment.
      createCropHelper.setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).setRequestedSize(320, 320, CropImageView.RequestSizeOptions.RESIZE_INSIDE).setOutputCompressFormat(Bitmap.CompressFormat.JPEG).start(SignUpFragment.unwrapActivity(this.owner), this.owner);
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Gallery) {
      // Gallery leaves the screen by navigating up the back stack.
      NavController findNavController = NavHostFragment.findNavController(this.owner);
      findNavController.navigateUp();
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Capture) {
      String string = this.owner.getString(R.string.title_fragment_upload_documents);
      Intrinsics.checkNotNullExpressionValue(string, "getString(DocumentsListF\u2026tsListCallTypes.SIGN_UP))");
      Intrinsics.checkNotNullParameter(string, "title");
      Intrinsics.checkNotNullParameter(string, "title");
      NavController findNavController2 = NavHostFragment.findNavController(this.owner);
      Bundle bundle3 = new Bundle();
      // Capture opens the documents list with callType 1 and the upload-documents title under the
      // "callType" and "title" keys.
      bundle3.putInt("callType", 1);
      bundle3.putString("title", string);
      findNavController2.navigate(R.id.action_signUpFragment_to_documentsListFragment, bundle3, null);
    } else if (appEvent2 instanceof AppEvent.MediaEvent.MessageAction) {
      DialogUtils dialogUtils5 = DialogUtils.INSTANCE;
      Context unwrapActivity5 = SignUpFragment.unwrapActivity(this.owner);
      SignUpFragment signUpFragment8 = this.owner;
      MessageState messageState = ((AppEvent.MediaEvent.MessageAction) appEvent2).message;
      Intrinsics.checkNotNullParameter(unwrapActivity5, "context");
      Intrinsics.checkNotNullParameter(signUpFragment8, "lifecycleOwner");
      Intrinsics.checkNotNullParameter(messageState, "messageModel");
      // MessageAction shows the event's MessageState in a dialog with an OK action, and every
      // other option is left at its default.
      DialogUtils.showMessageWithDefaults$default(dialogUtils5, unwrapActivity5, signUpFragment8, null, messageState, R.string.action_ok, null, null, null, null, false, false, null, 2020);
    } else if (appEvent2 instanceof AppEvent.MediaEvent.Cancel) {
      NavController findNavController3 = NavHostFragment.findNavController(this.owner);
      // Cancel navigates from sign-up to the live destination without arguments.
      findNavController3.navigate(R.id.action_signUpFragment_to_action_live, null, null);
    }
  }

  /**
   * The observer keeps only the owner fragment and holds no other state between events.
   */
  public UiActionObserver(SignUpFragment signUpFragment) {
    this.owner = signUpFragment;
  }
}
