// Stand-in for the app's REST backend, which can't be had: basket, checkout, payments and purchases.
package standin.backend;

import static standin.backend.Reply.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's basket, the payments made from it by checkout, and what the user has bought. A
 * payment counts as bought once one of its pay items is paid, and only markPaid pays one. JSON
 * names as in app.model.ApiMessage.ProductResponse, PaymentBase.Factor/PaymentHistory, PaymentItem,
 * DraftInstallment, InstallmentItem and ir.belvivia.clive.data.PaidItemModel.Factor/History.
 */
final class Payments {
    private final Catalogue catalogue;
    private final Map<Accounts.User, LinkedHashMap<String, String>> baskets = new HashMap<>();
    private final List<Payment> payments = new ArrayList<>();
    private int counter = 1000;

    static final class Payment {
        String shortId;
        String orderId;
        Accounts.User user;
        long createdAt;
        /** Product id to type ("course" or "package"), in basket order. */
        LinkedHashMap<String, String> products = new LinkedHashMap<>();
        String discountCode;
        String redeemCode;
        String introduceCode;
        Catalogue.Plan plan;
        List<PayItem> items = new ArrayList<>();
        boolean submitted;

        boolean paid() {
            return items.stream().anyMatch(i -> i.paid);
        }
    }

    static final class PayItem {
        String shortId;
        String title;
        long amount;
        long dueAt;
        boolean paid;
        String reference;
        String returnUrl;
    }

    Payments(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    // ---- purchases

    boolean ownsCourse(Accounts.User user, String courseId) {
        return user != null && payments.stream().filter(p -> p.user == user && p.paid()).anyMatch(p ->
                p.products.containsKey(courseId) || p.products.entrySet().stream().anyMatch(e -> e.getValue().equals("package")
                        && catalogue.pack(e.getKey()).courses.contains(courseId)));
    }

    boolean ownsPackage(Accounts.User user, String packageId) {
        return user != null && payments.stream().anyMatch(p -> p.user == user && p.paid() && p.products.containsKey(packageId));
    }

    // ---- basket

    LinkedHashMap<String, String> basket(Accounts.User user) {
        return baskets.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** POST /basket/items {id, type} */
    void add(Accounts.User user, String id, String type) {
        boolean known = "course".equals(type) ? catalogue.course(id) != null
                : "package".equals(type) && catalogue.pack(id) != null;
        if (!known) {
            throw Reply.notFound("The item");
        }
        if ("course".equals(type) ? ownsCourse(user, id) : ownsPackage(user, id)) {
            throw Reply.badRequest("You have already bought this item.");
        }
        if (basket(user).containsKey(id)) {
            throw Reply.badRequest("This item is already in your basket.");
        }
        basket(user).put(id, type);
    }

    void remove(Accounts.User user, String id) {
        if (basket(user).remove(id) == null) {
            throw Reply.notFound("The basket item");
        }
    }

    /** ApiMessage.ProductResponse: id is the course or package id. */
    JsonObject basketItem(String id, String type) {
        long[] price = price(id, type);
        return obj("id", id, "identityName", type, "title", title(id, type), "priceText", Reply.money(price[0] - price[1]),
                "price", price[0], "discount", price[1]);
    }

    private long[] price(String id, String type) {
        if ("course".equals(type)) {
            Catalogue.Course c = catalogue.course(id);
            return new long[] {c.price, Catalogue.discount(c.price, c.percentageDiscount)};
        }
        Catalogue.Pack p = catalogue.pack(id);
        return new long[] {p.price, Catalogue.discount(p.price, p.percentageDiscount)};
    }

    private String title(String id, String type) {
        return "course".equals(type) ? catalogue.course(id).title : catalogue.pack(id).title;
    }

    // ---- checkout

    /**
     * POST /basket/checkout: the user's open payment (none of it paid yet) made again from the basket,
     * keeping its codes and instalment plan, or a new one.
     */
    Payment checkout(Accounts.User user) {
        if (basket(user).isEmpty()) {
            throw Reply.badRequest("Your basket is empty.");
        }
        Payment payment = payments.stream().filter(p -> p.user == user && !p.paid()).reduce((a, b) -> b).orElse(null);
        if (payment == null) {
            payment = new Payment();
            payment.shortId = "P" + (++counter);
            payment.orderId = "O" + counter;
            payment.user = user;
            payments.add(payment);
        }
        payment.createdAt = System.currentTimeMillis();
        payment.products = new LinkedHashMap<>(basket(user));
        if (!installmentAllowed(payment)) {
            payment.plan = null;
        }
        makeItems(payment);
        return payment;
    }

    Payment payment(Accounts.User user, String id) {
        Payment payment = payments.stream().filter(p -> p.shortId.equals(id)).findFirst().orElse(null);
        if (payment == null || (user != null && payment.user != user)) {
            throw Reply.notFound("The payment");
        }
        return payment;
    }

    Payment lastPayment(Accounts.User user) {
        return payments.stream().filter(p -> p.user == user).reduce((a, b) -> b).orElse(null);
    }

    private Payment open(Accounts.User user, String id) {
        Payment payment = payment(user, id);
        if (payment.paid()) {
            throw Reply.badRequest("This payment can no longer be changed.");
        }
        return payment;
    }

    /** POST|DELETE /payments/{id}/{kind}/{code}, kind discount-code, redeem-code or introduce-code. */
    Payment code(Accounts.User user, String id, String kind, String code, boolean apply) {
        Payment payment = open(user, id);
        List<Catalogue.Code> list = switch (kind) {
            case "discount-code" -> catalogue.codes.discount;
            case "redeem-code" -> catalogue.codes.redeem;
            default -> catalogue.codes.introduce;
        };
        Catalogue.Code found = apply ? catalogue.code(list, code) : null;
        if (apply && found == null) {
            throw Reply.fail(400, "This code is not valid.", "InvalidCode");
        }
        String applied = switch (kind) {
            case "discount-code" -> payment.discountCode;
            case "redeem-code" -> payment.redeemCode;
            default -> payment.introduceCode;
        };
        if (!apply && (applied == null || !applied.equalsIgnoreCase(code))) {
            throw Reply.badRequest("This code is not applied to the payment.");
        }
        String value = found == null ? null : found.code;
        switch (kind) {
            case "discount-code" -> payment.discountCode = value;
            case "redeem-code" -> payment.redeemCode = value;
            default -> payment.introduceCode = value;
        }
        makeItems(payment);
        return payment;
    }

    /** POST /payments/{id}/to-installment/{planId} */
    Payment toInstallment(Accounts.User user, String id, String planId) {
        Payment payment = open(user, id);
        Catalogue.Plan plan = catalogue.installment.plans.stream().filter(p -> p.id.equals(planId)).findFirst().orElse(null);
        if (plan == null || !installmentAllowed(payment)) {
            throw Reply.badRequest("This instalment plan is not available.");
        }
        payment.plan = plan;
        makeItems(payment);
        return payment;
    }

    /** POST /payments/{id}/to-in-cash */
    Payment toCash(Accounts.User user, String id) {
        Payment payment = open(user, id);
        payment.plan = null;
        makeItems(payment);
        return payment;
    }

    /** The pay-URL request: remembers the return URL and gives a gateway reference. */
    PayItem requestPay(Accounts.User user, String id, String itemId, String returnUrl) {
        Payment payment = payment(user, id);
        PayItem item = itemId == null || itemId.isEmpty() ? candidate(payment)
                : payment.items.stream().filter(i -> i.shortId.equals(itemId)).findFirst().orElse(null);
        if (item == null) {
            throw Reply.notFound("The pay item");
        }
        if (item.paid) {
            throw Reply.badRequest("This item is already paid.");
        }
        item.reference = "R" + payment.shortId + "-" + System.nanoTime() % 1_000_000;
        item.returnUrl = returnUrl;
        payment.submitted = true;
        return item;
    }

    PayItem byReference(String reference) {
        for (Payment payment : payments) {
            for (PayItem item : payment.items) {
                if (reference.equals(item.reference)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The test's word that the gateway took the money for one pay item. */
    PayItem markPaid(String paymentId, String itemId) {
        Payment payment = payment(null, paymentId);
        PayItem item = itemId == null ? candidate(payment)
                : payment.items.stream().filter(i -> i.shortId.equals(itemId)).findFirst().orElse(null);
        if (item == null || item.paid) {
            throw new IllegalStateException("Nothing to pay in " + paymentId + (itemId == null ? "" : " item " + itemId));
        }
        item.paid = true;
        payment.submitted = true;
        payment.products.keySet().forEach(basket(payment.user)::remove);
        return item;
    }

    // ---- factor

    private boolean installmentAllowed(Payment payment) {
        return subtotal(payment) >= catalogue.installment.minTotal;
    }

    private long subtotal(Payment payment) {
        long sum = 0;
        for (Map.Entry<String, String> e : payment.products.entrySet()) {
            long[] price = price(e.getKey(), e.getValue());
            sum += price[0] - price[1];
        }
        return sum;
    }

    /** Deductions of the applied codes, title to amount. */
    private Map<String, Long> deductions(Payment payment) {
        long subtotal = subtotal(payment);
        Map<String, Long> list = new LinkedHashMap<>();
        if (payment.discountCode != null) {
            list.put("Discount code " + payment.discountCode,
                    Catalogue.discount(subtotal, catalogue.code(catalogue.codes.discount, payment.discountCode).percent));
        }
        if (payment.introduceCode != null) {
            list.put("Introduce code " + payment.introduceCode,
                    Catalogue.discount(subtotal, catalogue.code(catalogue.codes.introduce, payment.introduceCode).percent));
        }
        if (payment.redeemCode != null) {
            list.put("Redeem code " + payment.redeemCode, catalogue.code(catalogue.codes.redeem, payment.redeemCode).amount);
        }
        return list;
    }

    private long total(Payment payment) {
        return Math.max(0, subtotal(payment) - deductions(payment).values().stream().mapToLong(Long::longValue).sum());
    }

    /** One pay item in cash, or the plan's monthly parts (the remainder goes on the first). */
    private void makeItems(Payment payment) {
        long total = total(payment);
        int count = payment.plan == null ? 1 : payment.plan.count;
        payment.items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PayItem item = new PayItem();
            item.shortId = payment.shortId + "-" + (i + 1);
            item.title = count == 1 ? "Full payment" : "Part " + (i + 1) + " of " + count;
            item.amount = total / count + (i == 0 ? total % count : 0);
            Calendar due = Calendar.getInstance();
            due.add(Calendar.MONTH, i);
            item.dueAt = due.getTimeInMillis();
            payment.items.add(item);
        }
    }

    private static PayItem candidate(Payment payment) {
        return payment.items.stream().filter(i -> !i.paid).findFirst().orElse(null);
    }

    /** PaymentBase.Factor */
    JsonObject factor(Payment payment) {
        JsonArray items = new JsonArray();
        payment.products.forEach((id, type) -> {
            long[] price = price(id, type);
            items.add(obj("title", title(id, type), "amountText", Reply.money(price[0] - price[1]), "type", type));
        });
        deductions(payment).forEach((title, amount) ->
                items.add(obj("title", title, "amountText", "-" + Reply.money(amount), "type", "discount")));
        items.add(obj("title", "Total", "amountText", Reply.money(total(payment)), "type", "total"));
        JsonArray payed = new JsonArray();
        PayItem next = candidate(payment);
        for (PayItem item : payment.items) {
            payed.add(obj("shortId", item.shortId, "payTime", Reply.date(item.dueAt), "amountText", Reply.money(item.amount),
                    "candidateToDo", item == next, "title", item.title));
        }
        return obj("shortId", payment.shortId, "installment", payment.plan != null, "items", items, "payedItems", payed);
    }

    /** app.data.model.CheckoutBasketDataModel */
    JsonObject checkoutData(Payment payment) {
        boolean installment = installmentAllowed(payment);
        JsonObject draft = null;
        if (installment) {
            JsonArray plans = new JsonArray();
            long total = total(payment);
            for (Catalogue.Plan plan : catalogue.installment.plans) {
                plans.add(obj("id", plan.id, "title", plan.title, "amount", total / plan.count + total % plan.count));
            }
            draft = obj("title", catalogue.installment.title, "description", catalogue.installment.description, "items", plans);
        }
        String features = "ableUsingDiscountCode,ableUsingRedeemCode,ableUsingIntroduceCode"
                + (installment ? ",ableToInstallment" : "");
        return obj("order", obj("shortId", payment.orderId, "title", "Order " + payment.orderId), "payment", factor(payment),
                "paymentFeature", features, "draftInstallment", draft, "discountCode", payment.discountCode,
                "redeemCode", payment.redeemCode, "referralCode", payment.introduceCode);
    }

    /** success when all is paid, inProgress when some instalments are, else pending. */
    private static String status(Payment payment) {
        return payment.items.stream().allMatch(i -> i.paid) ? "success" : payment.paid() ? "inProgress" : "pending";
    }

    /** GET _self/payments/in-cash or installment: PaymentBase.PaymentHistory of submitted payments, newest first. */
    List<JsonObject> history(Accounts.User user, boolean installment) {
        List<JsonObject> list = new ArrayList<>();
        for (Payment payment : payments) {
            if (payment.user != user || !payment.submitted || (payment.plan != null) != installment) {
                continue;
            }
            JsonArray items = new JsonArray();
            PayItem next = candidate(payment);
            for (PayItem item : payment.items) {
                // an instalment's status is its state in the plan (the app's instalment rows read
                // done, candidateToPay, nearestToPay, expiredPay); a cash item's is its payment's
                String state = item.paid ? "done" : item == next ? "candidateToPay" : "";
                items.add(obj("shortId", item.shortId, "displayTitle", item.title, "displayAmount", Reply.money(item.amount),
                        "paymentId", payment.shortId, "flag", state,
                        "status", installment ? state : item.paid ? "success" : "pending"));
            }
            list.add(0, obj("title", "Order " + payment.orderId, "shortId", payment.shortId, "displayPaymentTitle",
                    installment ? "Instalments (" + payment.plan.title + ")" : "Paid in cash", "orderReference",
                    payment.orderId, "status", status(payment), "establishedAtText",
                    Reply.dateText(payment.createdAt), "payedItems", items));
        }
        return list;
    }
}
