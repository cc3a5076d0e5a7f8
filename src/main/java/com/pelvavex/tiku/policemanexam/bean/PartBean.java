/*
 * Holds two strings per part, part_id and part_name. part_id stays a string, so "2" and "02" are
 * different ids.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * A part of a paper.
 */
public class PartBean {

    private String part_id;
    private String part_name;

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }
}
