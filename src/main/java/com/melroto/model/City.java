package com.melroto.model;

public class City { // <- Şehirler için kullanılan model /  Model used for cities
    /**
     * plate is an int, so any leading zero is not kept.
     */
    public int plate;
    public String name;
}
