/*
 * Models the two states a payment screen can take: a Basket with the full price breakdown, code
 * entries, installment options and paid items, or an Installment carrying only title, description,
 * payment id, payable amount and a paid id. Both are immutable, null-check their required text and
 * ids at construction, and base equality and hashing on every field in declaration order. Callers
 * tell the states apart by type, since the abstract base holds no data.
 */
package app.event;

import app.model.DraftInstallment;
import ir.belvivia.clive.data.PaidItemModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PaymentState {

    /**
     * The parameter is unused; both states pass null.
     */
    public PaymentState(DefaultConstructorMarker marker) {
    }

    public static final class Basket extends PaymentState {

        public final CharSequence title;
        public final CharSequence description;
        public final String paymentId;
        /**
         * payableAmount, the two FactorItemModel lists, the three CodeModel entries and
         * installmentOptionsInfo are not null-checked and may be null; equals and hashCode treat a
         * null as its own value.
         */
        public final FactorItemModel payableAmount;
        /**
         * Lists are stored as given, so the caller's list object is shared with this state and any
         * later change to it shows in equals and hashCode.
         */
        public final List<FactorItemModel> financialInfo;
        public final List<FactorItemModel> installmentInfo;
        public final CodeModel discountCode;
        /**
         * Each code entry is stored next to its own allowed flag; the code does not tie the flag
         * to whether the matching CodeModel is null.
         */
        public final boolean discountIsAllowed;
        public final CodeModel redeemCode;
        public final boolean redeemIsAllowed;
        public final CodeModel referralCode;
        public final boolean referralCodeIsAllowed;
        public final boolean installmentIsAllowed;
        /**
         * Basket equality and hash here rely on DraftInstallment's own equals and hashCode.
         */
        public final DraftInstallment installmentOptionsInfo;
        public final boolean isInstallment;
        /**
         * Required to be non-null, unlike the other lists, but it may be empty.
         */
        public final List<PaidItemModel.Factor> paidItems;


        /**
         * Only title, description, paymentId and paidItems are checked; a null in any of them
         * throws before any field is assigned.
         */
        public Basket(CharSequence title, CharSequence description, String paymentId, FactorItemModel payableAmount, List<FactorItemModel> financialInfo, List<FactorItemModel> installmentInfo, CodeModel discountCode, boolean discountIsAllowed, CodeModel redeemCode, boolean redeemIsAllowed, CodeModel referralCode, boolean referralCodeIsAllowed, boolean installmentIsAllowed, DraftInstallment installmentOptionsInfo, boolean isInstallment, List<PaidItemModel.Factor> paidItems) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(paymentId, "paymentId");
            Intrinsics.checkNotNullParameter(paidItems, "paidItems");
            this.title = title;
            this.description = description;
            this.paymentId = paymentId;
            this.payableAmount = payableAmount;
            this.financialInfo = financialInfo;
            this.installmentInfo = installmentInfo;
            this.discountCode = discountCode;
            this.discountIsAllowed = discountIsAllowed;
            this.redeemCode = redeemCode;
            this.redeemIsAllowed = redeemIsAllowed;
            this.referralCode = referralCode;
            this.referralCodeIsAllowed = referralCodeIsAllowed;
            this.installmentIsAllowed = installmentIsAllowed;
            this.installmentOptionsInfo = installmentOptionsInfo;
            this.isInstallment = isInstallment;
            this.paidItems = paidItems;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Basket) {
                    Basket basket = (Basket) other;
                    // Compares fields in declaration order and stops at the first mismatch, so a
                    // differing title returns false without comparing the lists.
                    if (Intrinsics.areEqual(this.title, basket.title) && Intrinsics.areEqual(this.description, basket.description) && Intrinsics.areEqual(this.paymentId, basket.paymentId) && Intrinsics.areEqual(this.payableAmount, basket.payableAmount) && Intrinsics.areEqual(this.financialInfo, basket.financialInfo) && Intrinsics.areEqual(this.installmentInfo, basket.installmentInfo) && Intrinsics.areEqual(this.discountCode, basket.discountCode)) {
                        if (this.discountIsAllowed == basket.discountIsAllowed && Intrinsics.areEqual(this.redeemCode, basket.redeemCode)) {
                            if (this.redeemIsAllowed == basket.redeemIsAllowed && Intrinsics.areEqual(this.referralCode, basket.referralCode)) {
                                // Each boxed ternary is non-null exactly when the two flags match,
                                // so these conditions are plain boolean equality.
                                if ((this.referralCodeIsAllowed == basket.referralCodeIsAllowed ? 1 : null) != null) {
                                    if ((this.installmentIsAllowed == basket.installmentIsAllowed ? 1 : null) != null && Intrinsics.areEqual(this.installmentOptionsInfo, basket.installmentOptionsInfo)) {
                                        // paidItems compares as lists, so both the order and the
                                        // equality of the PaidItemModel.Factor entries matter.
                                        if ((this.isInstallment == basket.isInstallment ? 1 : null) != null && Intrinsics.areEqual(this.paidItems, basket.paidItems)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            CharSequence charSequence = this.title;
            // Folds all sixteen fields with multiplier 31 in the same order as equals. Any field
            // added to the class needs a matching step here, in equals and in toString.
            int i = (charSequence != null ? charSequence.hashCode() : 0) * 31;
            charSequence = this.description;
            i = (i + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
            String str = this.paymentId;
            i = (i + (str != null ? str.hashCode() : 0)) * 31;
            FactorItemModel factorItemModel = this.payableAmount;
            i = (i + (factorItemModel != null ? factorItemModel.hashCode() : 0)) * 31;
            List list = this.financialInfo;
            i = (i + (list != null ? list.hashCode() : 0)) * 31;
            list = this.installmentInfo;
            i = (i + (list != null ? list.hashCode() : 0)) * 31;
            CodeModel codeModel = this.discountCode;
            i = (i + (codeModel != null ? codeModel.hashCode() : 0)) * 31;
            // Each boolean contributes 1 when true and 0 when false; the if that follows leaves
            // that value unchanged.
            int flag = this.discountIsAllowed ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            i = (i + flag) * 31;
            codeModel = this.redeemCode;
            i = (i + (codeModel != null ? codeModel.hashCode() : 0)) * 31;
            flag = this.redeemIsAllowed ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            i = (i + flag) * 31;
            codeModel = this.referralCode;
            i = (i + (codeModel != null ? codeModel.hashCode() : 0)) * 31;
            flag = this.referralCodeIsAllowed ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            i = (i + flag) * 31;
            flag = this.installmentIsAllowed ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            i = (i + flag) * 31;
            DraftInstallment draftInstallment = this.installmentOptionsInfo;
            i = (i + (draftInstallment != null ? draftInstallment.hashCode() : 0)) * 31;
            flag = this.isInstallment ? 1 : 0;
            if (flag != 0) {
                flag = 1;
            }
            i = (i + flag) * 31;
            List paidItemList = this.paidItems;
            // The last field is added without a further multiply, the same pattern as the other
            // models' folds.
            return i + (paidItemList != null ? paidItemList.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Lists and nested models print through their own toString, so the output nests
            // FactorItemModel and CodeModel text.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Basket(title=");
            stringBuilder.append(this.title);
            stringBuilder.append(", description=");
            stringBuilder.append(this.description);
            stringBuilder.append(", paymentId=");
            stringBuilder.append(this.paymentId);
            stringBuilder.append(", payableAmount=");
            stringBuilder.append(this.payableAmount);
            stringBuilder.append(", financialInfo=");
            stringBuilder.append(this.financialInfo);
            stringBuilder.append(", installmentInfo=");
            stringBuilder.append(this.installmentInfo);
            stringBuilder.append(", discountCode=");
            stringBuilder.append(this.discountCode);
            stringBuilder.append(", discountIsAllowed=");
            stringBuilder.append(this.discountIsAllowed);
            stringBuilder.append(", redeemCode=");
            stringBuilder.append(this.redeemCode);
            stringBuilder.append(", redeemIsAllowed=");
            stringBuilder.append(this.redeemIsAllowed);
            stringBuilder.append(", referralCode=");
            stringBuilder.append(this.referralCode);
            stringBuilder.append(", referralCodeIsAllowed=");
            stringBuilder.append(this.referralCodeIsAllowed);
            stringBuilder.append(", installmentIsAllowed=");
            stringBuilder.append(this.installmentIsAllowed);
            stringBuilder.append(", installmentOptionsInfo=");
            stringBuilder.append(this.installmentOptionsInfo);
            stringBuilder.append(", isInstallment=");
            stringBuilder.append(this.isInstallment);
            stringBuilder.append(", paidItems=");
            stringBuilder.append(this.paidItems);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * A smaller state with no lists, codes or flags. title, description, paymentId and paidId are
     * required, while payableAmount may be null.
     */
    public static final class Installment extends PaymentState {

        public final CharSequence title;
        public final CharSequence description;
        public final String paymentId;
        public final FactorItemModel payableAmount;
        public final String paidId;


        public Installment(CharSequence title, CharSequence description, String paymentId, FactorItemModel payableAmount, String paidId) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(paymentId, "paymentId");
            Intrinsics.checkNotNullParameter(paidId, "paidId");
            this.title = title;
            this.description = description;
            this.paymentId = paymentId;
            this.payableAmount = payableAmount;
            this.paidId = paidId;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Installment) {
                    Installment installment = (Installment) other;
                    // All five fields must match. payableAmount compares through
                    // FactorItemModel.equals, so its rowType must be the same instance.
                    if (Intrinsics.areEqual(this.title, installment.title) && Intrinsics.areEqual(this.description, installment.description) && Intrinsics.areEqual(this.paymentId, installment.paymentId) && Intrinsics.areEqual(this.payableAmount, installment.payableAmount) && Intrinsics.areEqual(this.paidId, installment.paidId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            CharSequence charSequence = this.title;
            int i = 0;
            int hashCode = (charSequence != null ? charSequence.hashCode() : 0) * 31;
            charSequence = this.description;
            hashCode = (hashCode + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
            String str = this.paymentId;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            FactorItemModel factorItemModel = this.payableAmount;
            hashCode = (hashCode + (factorItemModel != null ? factorItemModel.hashCode() : 0)) * 31;
            str = this.paidId;
            // The null branch adds 0, although the constructor already rejects a null paidId.
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Installment(title=");
            stringBuilder.append(this.title);
            stringBuilder.append(", description=");
            stringBuilder.append(this.description);
            stringBuilder.append(", paymentId=");
            stringBuilder.append(this.paymentId);
            stringBuilder.append(", payableAmount=");
            stringBuilder.append(this.payableAmount);
            stringBuilder.append(", paidId=");
            stringBuilder.append(this.paidId);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
