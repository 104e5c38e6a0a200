/*
 * Carries a checkout basket read from or written to JSON: the order, the payment factor, a payment
 * feature string, a draft installment and three optional codes. equals compares all seven fields
 * with null-tolerant Intrinsics.areEqual, hashCode folds the same seven in the same order, and
 * toString lists them. A field added to the class therefore has to be added to all three methods
 * to keep them consistent.
 */
package app.data.model;

import app.model.DraftInstallment;
import app.model.OrderModel;
import app.model.PaymentBase;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutBasketDataModel {
    @SerializedName("order")
    public OrderModel order;
    @SerializedName("payment")
    public PaymentBase.Factor payment;
    @SerializedName("paymentFeature")
    public String paymentFeature;
    @SerializedName("draftInstallment")
    public DraftInstallment draftInstallment;
    /**
     * discountCode, redeemCode and referralCode are separate fields, so two baskets that differ
     * only in which of them holds a code are unequal.
     */
    @SerializedName("discountCode")
    public String discountCode;
    @SerializedName("redeemCode")
    public String redeemCode;
    @SerializedName("referralCode")
    public String referralCode;

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true before any field is read.
        if(this != other) {
            boolean result;
            if(other instanceof CheckoutBasketDataModel) {
                CheckoutBasketDataModel model = (CheckoutBasketDataModel)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls the left
                // field's equals. Equality of order, payment and draftInstallment therefore rests
                // on those classes' own equals.
                if(Intrinsics.areEqual(this.order, model.order) && Intrinsics.areEqual(this.payment, model.payment) && Intrinsics.areEqual(this.paymentFeature, model.paymentFeature) && Intrinsics.areEqual(this.draftInstallment, model.draftInstallment) && Intrinsics.areEqual(this.discountCode, model.discountCode) && Intrinsics.areEqual(this.redeemCode, model.redeemCode) && Intrinsics.areEqual(this.referralCode, model.referralCode)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        OrderModel order = this.order;
        // referralHash starts at 0, so the last null check needs no else branch; every other
        // absent field likewise contributes 0.
        int referralHash = 0;
        int orderHash;
        if(order != null) {
            orderHash = order.hashCode();
        } else {
            orderHash = 0;
        }

        PaymentBase.Factor payment = this.payment;
        int paymentHash;
        if(payment != null) {
            paymentHash = payment.hashCode();
        } else {
            paymentHash = 0;
        }

        String text = this.paymentFeature;
        int featureHash;
        if(text != null) {
            featureHash = text.hashCode();
        } else {
            featureHash = 0;
        }

        DraftInstallment installment = this.draftInstallment;
        int installmentHash;
        if(installment != null) {
            installmentHash = installment.hashCode();
        } else {
            installmentHash = 0;
        }

        text = this.discountCode;
        int discountHash;
        if(text != null) {
            discountHash = text.hashCode();
        } else {
            discountHash = 0;
        }

        text = this.redeemCode;
        int redeemHash;
        if(text != null) {
            redeemHash = text.hashCode();
        } else {
            redeemHash = 0;
        }

        text = this.referralCode;
        if(text != null) {
            referralHash = text.hashCode();
        }

        // This is the usual 31-multiplier fold over seven fields, and int overflow wraps silently.
        // For example, with every field null except referralCode = "a" the result is 97, since
        // every earlier term is 0.
        return (((((orderHash * 31 + paymentHash) * 31 + featureHash) * 31 + installmentHash) * 31 + discountHash) * 31 + redeemHash) * 31 + referralHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label reads orderModel although the field is order, so searches in logs must use the
        // label.
        builder.append("CheckoutBasketDataModel(orderModel=");
        builder.append(this.order);
        builder.append(", payment=");
        builder.append(this.payment);
        builder.append(", paymentFeature=");
        builder.append(this.paymentFeature);
        builder.append(", draftInstallment=");
        builder.append(this.draftInstallment);
        builder.append(", discountCode=");
        builder.append(this.discountCode);
        builder.append(", redeemCode=");
        builder.append(this.redeemCode);
        builder.append(", referralCode=");
        builder.append(this.referralCode);
        builder.append(")");
        return builder.toString();
    }
}
