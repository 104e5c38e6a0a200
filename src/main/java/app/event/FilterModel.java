/*
 * Holds the current filter choice: typed text plus an optional field option and grade option, each
 * of which may be null. The fields are mutable, so equals and hashCode reflect whatever values
 * they hold at the moment of the call. The no-argument constructor goes through the four-argument
 * one, so it starts with every field null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class FilterModel {


    /**
     * Changing any field changes hashCode, so an instance must not be mutated while it sits in a
     * hash-based collection.
     */
    public String enteredText;

    public PickerOption.FieldOption selectedField;

    public PickerOption.GradeOption selectedGrade;

    public FilterModel(String enteredText,
                       PickerOption.FieldOption selectedField,
                       PickerOption.GradeOption selectedGrade) {
        this.enteredText = enteredText;
        this.selectedField = selectedField;
        this.selectedGrade = selectedGrade;
    }

    // Every default is null, so the given values and mask are ignored.
    public FilterModel(String enteredText,
                       PickerOption.FieldOption selectedField,
                       PickerOption.GradeOption selectedGrade,
                       int mask) {
        this.enteredText = null;
        this.selectedField = null;
        this.selectedGrade = null;
    }

    /**
     * Mask 7 sets the three low bits, one per field, and the four-argument constructor then leaves
     * every field null.
     */
    public FilterModel() {
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilterModel) {
                FilterModel filterModel = (FilterModel) obj;
                if (Intrinsics.areEqual(this.enteredText, filterModel.enteredText) && Intrinsics.areEqual(this.selectedField, filterModel.selectedField) && Intrinsics.areEqual(this.selectedGrade, filterModel.selectedGrade)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.enteredText;
        int i = 0;
        // Each null field contributes 0 to the 31-based fold, so a fully empty filter hashes to
        // (0*31+0)*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        PickerOption.FieldOption fieldOption = this.selectedField;
        hashCode = (hashCode + (fieldOption != null ? fieldOption.hashCode() : 0)) * 31;
        PickerOption.GradeOption gradeOption = this.selectedGrade;
        if (gradeOption != null) {
            i = gradeOption.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FilterModel(enteredText=");
        stringBuilder.append(this.enteredText);
        stringBuilder.append(", selectedField=");
        stringBuilder.append(this.selectedField);
        stringBuilder.append(", selectedGrade=");
        stringBuilder.append(this.selectedGrade);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
