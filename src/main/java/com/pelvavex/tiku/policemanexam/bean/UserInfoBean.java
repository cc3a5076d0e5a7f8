/*
 * Wraps one nested map from a string key to an inner map of string pairs, exposed through a
 * getter, a setter and toString.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.HashMap;

public class UserInfoBean
{
    /**
     * Null until setPower runs; the setter keeps the given map itself.
     */
    private HashMap<String,HashMap<String,String>> power;

    public HashMap<String, HashMap<String, String>> getPower() {
        return power;
    }

    public void setPower(HashMap<String, HashMap<String, String>> power) {
        this.power = power;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "power=" + power +
                '}';
    }
}
