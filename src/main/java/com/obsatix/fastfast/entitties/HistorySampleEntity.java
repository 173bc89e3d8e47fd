/*
 * Plain holder for one history row: order id, date, status and fee as strings, and an optional
 * list of Destination objects.
 */
package com.obsatix.fastfast.entitties;

import java.util.List;

public class HistorySampleEntity
{
    private String order_id;
    private String date;
    private String status;
    private String fee;
    /**
     * The constructor does not set this field, so getListOf returns null until setListOf is
     * called.
     */
    private List<Destination> listOf;

    /**
     * Takes date and fee as strings, so no formatting or parsing happens here.
     */
    public HistorySampleEntity(String order_id, String date, String status, String fee) {
        this.order_id = order_id;
        this.date = date;
        this.status = status;
        this.fee = fee;
    }

    public String getDate() {
        return date;
    }

    public String getFee() {
        return fee;
    }

    public List<Destination> getListOf() {
        return listOf;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setListOf(List<Destination> listOf) {
        this.listOf = listOf;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
