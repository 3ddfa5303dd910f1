/*
 * Plain holder for one order, which the game fills in before calling payment. Nothing is
 * validated, so each string may be null and multiple defaults to 0.
 */
package com.ralveto.pay;

/**
 * 支付信息，由游戏填写
 */
public class CfPaymentInfo {

    /** 游戏ID */
    private String appId;

    /** 商品名称 */
    private String productname;

    /** 金额(元) */
    private String amount;

    /** 订单号 */
    private String billNo;

    /** 商品ID */
    private String productId;

    /** 兑换比例 */
    private int multiple;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    /**
     * The amount is kept as a string in yuan; the payment test expects "6" to reach the channel as
     * price 6.0.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The bill number travels on as the channel's order serial, as the payment test expects for
     * B42.
     */
    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
