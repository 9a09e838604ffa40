package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * Answer of getNewMessageQuantity; both values come as text ("1", "3").
 */
public class NewsMsgCountBean {
    private String status;
    /**
     * Both values are text; parse them before counting or comparing.
     */
    private String quantity;

    public String getStatus() { return status; }
    public String getQuantity() { return quantity; }
}
