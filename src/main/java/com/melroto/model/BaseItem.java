/*
 * Generic list row tagged with a ListType. It carries display fields and formats its date three
 * ways for different list cells.
 */
package com.melroto.model;

import com.melroto.enums.ListType;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.DateTime;

public class BaseItem implements Serializable {
    public ListType type;
    public String title;
    public String subtitle;
    public String image;
    public String url;
    public Date date;
    public String category;
    public int id;
    public String video;
    public int total;

    public String fullDate() {
        return new DateTime(date).toString("dd MMMM yyyy, HH:mm");
    }

    /**
     * Same formatting as fullDate, but with the time first and the full weekday name appended at
     * the end.
     */
    public String fullDateWithDay() {
        return new DateTime(date).toString("HH:mm, dd MMMM yyyy EEEE");
    }

    /**
     * Time-of-day only, such as 09:05, for rows where the date is implied.
     */
    public String hour() {
        return new DateTime(date).toString("HH:mm");
    }
}
