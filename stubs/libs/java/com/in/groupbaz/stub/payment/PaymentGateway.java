/*
 * Stand-in for the online payment gateway (a billing service this machine lacks). It takes no
 * money and shows no checkout: every payment comes back UNPAID, unless a test has switched
 * paidForTests on.
 */
package com.in.groupbaz.stub.payment;

public final class PaymentGateway {

    public static final String PAID = "PAID";
    public static final String UNPAID = "UNPAID";

    /** Only tests may set this. */
    public static volatile boolean paidForTests = false;

    private PaymentGateway() {
    }

    /** Answers at once with PAID or UNPAID for the given order number and amount. */
    public static String pay(String orderNo, String amount) {
        return paidForTests ? PAID : UNPAID;
    }
}
