/*
 * Holds the fee breakdown of one order: electricity and water as WaterEleBean readings, and rent,
 * deposit, management, gas, television, broadband, parking, other, total and trade date as plain
 * strings. Each field is reached only through a getter and setter that do no checks, so nulls and
 * any text pass straight through.
 */
package com.minefen.tenant.model;

import java.io.Serializable;

public class OrderDetailInfoBean implements Serializable {

    /**
     * The electricity and water getters return the stored object itself, so changes made through
     * it show up in this bean.
     */
    private WaterEleBean electricity;
    private String gas;
    private WaterEleBean water;
    private String management;
    /**
     * Money amounts are strings, so a caller must parse them before doing any arithmetic.
     */
    private String rents;
    private String trade_date;
    private String television;
    private String other;
    private String deposit;
    private String broadband;
    private String parking;
    /**
     * The total is stored as given; nothing here checks it against the sum of the other fees.
     */
    private String total;

    public WaterEleBean getElectricity() {
        return electricity;
    }

    public void setElectricity(WaterEleBean electricity) {
        this.electricity = electricity;
    }

    public WaterEleBean getWater() {
        return water;
    }

    public void setWater(WaterEleBean water) {
        this.water = water;
    }


    public String getTelevision() {
        return television;
    }

    public void setTelevision(String television) {
        this.television = television;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getBroadband() {
        return broadband;
    }

    public void setBroadband(String broadband) {
        this.broadband = broadband;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public String getRents() {
        return rents;
    }

    public void setRents(String rents) {
        this.rents = rents;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    /**
     * The getter and setter keep the underscore of trade_date, unlike the camel-case names used
     * elsewhere in the project.
     */
    public String getTrade_date() {
        return trade_date;
    }

    public void setTrade_date(String trade_date) {
        this.trade_date = trade_date;
    }
}
