/*
 * Wraps an order-detail reply as a flag string and an OrderDetailDataBean payload, with getters,
 * setters and a toString over both.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class OrderDetailBean {

    private String flag;
    private OrderDetailDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public OrderDetailDataBean getData() {
        return data;
    }

    public void setData(OrderDetailDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Unset fields print as null; the payload prints through its own toString.
        return "OrderDetailBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
