/*
 * Named, expandable group of KDS order products. setMemberList keeps the given list object itself,
 * and isExpanded starts false until setExpanded changes it.
 */
package com.talvatia.pay.kds.adapter;

import com.talvatia.pay.kds.KDSOrderProductModel;

import java.util.List;

public class Group {
    private String name;
    private List<KDSOrderProductModel> mMemberList;
    private boolean isExpanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KDSOrderProductModel> getMemberList() {
        return mMemberList;
    }

    public void setMemberList(List<KDSOrderProductModel> list) {
        mMemberList = list;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
