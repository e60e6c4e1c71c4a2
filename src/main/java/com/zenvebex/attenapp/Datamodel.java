package com.zenvebex.attenapp;

/**
 * A mutable model for one subject row. The counts default to "0" so they parse before any setter
 * runs, and id and subject start as null.
 */
public class Datamodel {
    public String id;
    public String subject;
    public String attented="0",total="0",bunk="0";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAtteted() {
        return attented;
    }

    public void setAttented(String attented) {
        this.attented = attented;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBunk() {
        return bunk;
    }

    public void setBunk(String bunk) {
        this.bunk = bunk;
    }
}
