/*
 * Holds one metered utility fee: the reading type and value, unit price, previous and current
 * readings, an add_one flag and a total, each behind a plain getter and setter.
 */
package com.minefen.tenant.model;

import java.io.Serializable;

public class WaterEleBean implements Serializable {

    private String read_type;
    private String read_value;
    private double price;
    /**
     * The readings and the price are doubles, while read_value is kept as text, so the two are
     * never converted into each other here.
     */
    private double last_time;
    private double this_time;
    private boolean add_one;
    /**
     * The total is stored on its own; nothing here derives it from the price and the readings, so
     * a caller who changes them must set it again.
     */
    private double total;

    public String getRead_type() {
        return read_type;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public String getRead_value() {
        return read_value;
    }

    public void setRead_value(String read_value) {
        this.read_value = read_value;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getLast_time() {
        return last_time;
    }

    public void setLast_time(double last_time) {
        this.last_time = last_time;
    }

    public double getThis_time() {
        return this_time;
    }

    public void setThis_time(double this_time) {
        this.this_time = this_time;
    }

    /**
     * The boolean uses an is-prefixed getter, unlike the get-prefixed getters on the other fields.
     */
    public boolean isAdd_one() {
        return add_one;
    }

    public void setAdd_one(boolean add_one) {
        this.add_one = add_one;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
