/*
 * Describes one exam type with three strings, id, type_id and name, plus its list of AreaBean
 * regions. There is no logic.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An exam type with its regions; passed to SelectCityActivity as an extra.
 */
public class SelectorDataBean implements Serializable {

    private String id;
    private String type_id;
    private String name;
    /**
     * area_id is a list of AreaBean objects. Serializing this bean, as an extra does, works only
     * if that list and every AreaBean in it are serializable too; otherwise it throws
     * NotSerializableException.
     */
    private List<AreaBean> area_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getArea_id() {
        return area_id;
    }

    public void setArea_id(List<AreaBean> area_id) {
        this.area_id = area_id;
    }
}
