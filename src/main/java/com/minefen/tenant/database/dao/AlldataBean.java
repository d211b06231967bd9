/*
 * Immutable pair of a url and the text stored for it, set once through the constructor and read
 * back through the two getters.
 */
package com.minefen.tenant.database.dao;

/**
 * One row of the alldata cache table: the JSON text last received for a url.
 */
public class AlldataBean {

    private String url;
    private String data;

    public AlldataBean(String url, String data) {
        this.url = url;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }
}
