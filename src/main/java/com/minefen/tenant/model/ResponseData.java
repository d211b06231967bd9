/*
 * Three nullable text fields with accessors and no checks, so a missing status reads null and
 * fails the "1" comparison, which callers treat as an error.
 */
package com.minefen.tenant.model;

/**
 * Outer shape of every server answer. Callers compare status with the string "1", and data keeps
 * the "data" object as JSON text for a second parse.
 */
public class ResponseData {

    private String status;
    private String message;
    /**
     * Held as raw text; null when the reply has no data.
     */
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
