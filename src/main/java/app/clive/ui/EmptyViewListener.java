/*
 * Implements every ViewListener callback as a no-op, so each small adapter class in this package
 * overrides only one callback and forwards it to a wrapped listener. Most adapters override
 * onClose and map it to one specific action, such as apply, back or retry. Others override
 * onOptionSelected and pass the option's value to a filter, sort or search callback. Any callback
 * an adapter does not override is ignored.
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

/**
 * Listener with empty default implementations; subclasses override only the callbacks they need.
 */
public class EmptyViewListener implements ViewListener {
    @Override
    public void onFilterChanged(String value) {
    }

    @Override
    public void onSortChanged(String value) {
    }

    @Override
    public void onSortOrderChanged(String value) {
    }

    @Override
    public void onSearchTextChanged(String value) {
    }

    /**
     * The option-driven adapters replace this to forward the option's value. Here a selection is
     * dropped.
     */
    @Override
    public void onOptionSelected(PickerOption optionModel) {
    }

    @Override
    public void onClearFilters() {
    }

    @Override
    public void onFilterApplied(FilterModel filterModel) {
    }

    @Override
    public void onProvinceSelected(ProvinceModel provinceModel) {
    }

    @Override
    public void onCitySelected(CityModel cityModel) {
    }

    @Override
    public void onQueryChanged(String value) {
    }

    @Override
    public void onRowSelected(ListItem.PlayerOptionItem selectedRow) {
    }

    @Override
    public void onTrackSelected(VideoTrack selectedTrack) {
    }

    @Override
    public void onSpeedSelected(SpeedOption selectedSpeed) {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onPrevious() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onInstallmentSelected(InstallmentItem installmentItem) {
    }

    @Override
    public void onApplicationSelected(ApplicationModel applicationModel) {
    }

    @Override
    public void onCollapse() {
    }

    @Override
    public void onRowToggled(ListItem.BasketItem rowModel) {
    }

    @Override
    public void onRowEdited(ListItem.DocumentItem rowModel) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDone() {
    }

    /**
     * Left empty here. The close-driven adapters replace it, so a close that reaches this base
     * implementation does nothing.
     */
    @Override
    public void onClose() {
    }

    @Override
    public void onApply() {
    }

    @Override
    public void onDismiss() {
    }
}
