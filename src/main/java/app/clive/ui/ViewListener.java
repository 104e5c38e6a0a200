/*
 * Declares every UI callback a screen can receive. These run from filter, sort and search changes,
 * through row, track and speed choices, to navigation, lifecycle and dialog actions.
 * EmptyViewListener gives all of them empty bodies. Each action class in this package wraps one
 * ViewListener and turns a single incoming callback into a different call on it, such as onClose
 * into onApply.
 */
package app.clive.ui;

import app.event.FilterModel;
import app.core.common.model.event.ListItem;
import app.event.PickerOption;
import app.model.ApplicationModel;
import app.model.InstallmentItem;
import app.player.model.SpeedOption;
import app.player.model.VideoTrack;
import ir.belvivia.clive.data.CityModel;
import ir.belvivia.clive.data.ProvinceModel;

public interface ViewListener {
    void onFilterChanged(String value);

    void onSortChanged(String value);

    void onSortOrderChanged(String value);

    void onSearchTextChanged(String value);

    void onOptionSelected(PickerOption optionModel);

    void onClearFilters();

    void onFilterApplied(FilterModel filterModel);

    void onProvinceSelected(ProvinceModel provinceModel);

    void onCitySelected(CityModel cityModel);

    void onQueryChanged(String value);

    void onRowSelected(ListItem.PlayerOptionItem selectedRow);

    void onTrackSelected(VideoTrack selectedTrack);

    void onSpeedSelected(SpeedOption selectedSpeed);

    void onNext();

    void onPrevious();

    void onStart();

    void onResume();

    void onPause();

    void onInstallmentSelected(InstallmentItem installmentItem);

    void onApplicationSelected(ApplicationModel applicationModel);

    void onCollapse();

    void onRowToggled(ListItem.BasketItem rowModel);

    void onRowEdited(ListItem.DocumentItem rowModel);

    void onRetry();

    void onBack();

    void onRefresh();

    void onReset();

    void onDone();

    /**
     * Most wrapping actions use this as the trigger they turn into their own specific callback.
     */
    void onClose();

    void onApply();

    void onDismiss();
}
