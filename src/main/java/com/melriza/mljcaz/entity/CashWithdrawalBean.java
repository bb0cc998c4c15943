/*
 * Holds one row of the withdrawal ticker: a name and an amount, both kept as text, so the amount
 * is never parsed or formatted here.
 */
package com.melriza.mljcaz.entity;

/**
 * 提现滚动条的一行（assets/tx_list.txt）
 */
public class CashWithdrawalBean {
    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
