/*
 * Withdrawal request body with eight public fields, all set by one constructor in declaration
 * order. payeeFee is a string amount. code is a primitive int and isRedEnve a primitive boolean,
 * so neither can be null.
 */
package com.selrinia.aprilIdiom.dto;

public class WithDrawReq {
    public String openId;

    public String payeeId;

    public String payeeFee;

    public int code;

    public String name;

    public String source;

    public String game_id;

    public boolean isRedEnve;

    public WithDrawReq(String openId, String payeeId, String payeeFee, int code, String name, String source,
                       String game_id, boolean isRedEnve) {
        this.openId = openId;
        this.payeeId = payeeId;
        this.payeeFee = payeeFee;
        this.code = code;
        this.name = name;
        this.source = source;
        this.game_id = game_id;
        this.isRedEnve = isRedEnve;
    }
}
