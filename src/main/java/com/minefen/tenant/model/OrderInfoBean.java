/*
 * Plain order bean of text fields plus two nested beans, each with a getter and setter, so a JSON
 * parser can fill it through the setters and an Intent can carry it whole as a Serializable extra,
 * as BillPayingActivity reads back under "order_info". Every field is nullable text, and nothing
 * here checks or converts values.
 */
package com.minefen.tenant.model;

import java.io.Serializable;

/**
 * One rent order as the server sends it. Passed between screens as a Serializable extra, so the
 * nested landlord and detail beans must stay Serializable too.
 */
public class OrderInfoBean implements Serializable {

    /**
     * Money, times and remain_day are kept as text, as they are shown or compared as strings.
     */
    private String id;
    private String title;
    private String room_number;
    private String total;
    /**
     * May be null or the text "null"; BillPayingActivity then shows the total as the amount to
     * pay.
     */
    private String actual_money;
    private String status;
    private String created_at;
    private String paied_at;
    private String payment;
    /**
     * from_dt and to_dt bound the rent period as text; no ordering between them is checked here.
     */
    private String from_dt;
    private String to_dt;
    private String remain_day;
    /**
     * A null landlord or detail serializes fine; only a non-null value of a class that is not
     * Serializable would throw NotSerializableException.
     */
    private Landlord landlord;
    /**
     * Written into the Intent along with the order when it is serialized, just like landlord.
     */
    private OrderDetailInfoBean detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPaied_at() {
        return paied_at;
    }

    public void setPaied_at(String paied_at) {
        this.paied_at = paied_at;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getFrom_dt() {
        return from_dt;
    }

    public void setFrom_dt(String from_dt) {
        this.from_dt = from_dt;
    }

    public String getTo_dt() {
        return to_dt;
    }

    public void setTo_dt(String to_dt) {
        this.to_dt = to_dt;
    }

    public String getRemain_day() {
        return remain_day;
    }

    public void setRemain_day(String remain_day) {
        this.remain_day = remain_day;
    }

    public Landlord getLandlord() {
        return landlord;
    }

    public void setLandlord(Landlord landlord) {
        this.landlord = landlord;
    }

    public OrderDetailInfoBean getDetail() {
        return detail;
    }

    public void setDetail(OrderDetailInfoBean detail) {
        this.detail = detail;
    }

    /**
     * The landlord who issued the order.
     */
    public static class Landlord implements Serializable {

        /**
         * Static nesting means a Landlord carries no reference to an enclosing order, so it
         * serializes on its own with just these two strings.
         */
        private String username;
        private String phone_number;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }
    }
}
