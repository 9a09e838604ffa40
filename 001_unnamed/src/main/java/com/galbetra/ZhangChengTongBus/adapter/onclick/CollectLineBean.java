/*
 * Serializable holder for a URL string and a list of integer positions, with plain getters and
 * setters.
 */
package com.galbetra.ZhangChengTongBus.adapter.onclick;

import java.io.Serializable;
import java.util.List;

public class CollectLineBean implements Serializable{
    private String workUrl;
    private List<Integer> positionList;

    public String getWorkUrl() {
        return workUrl;
    }

    public void setWorkUrl(String workUrl) {
        this.workUrl = workUrl;
    }

    public List<Integer> getPostionList() {
        return positionList;
    }

    /**
     * The list is kept as passed in, so later changes by the caller show through this bean.
     */
    public void setPostionList(List<Integer> postionList) {
        this.positionList = postionList;
    }

}
