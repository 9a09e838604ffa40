/*
 * Plain holder of a user's id, name and avatar address. The empty constructor supports filling it
 * through setters; the three-argument constructor sets all three fields at once.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

public class User extends BaseBean {
    private String id;
    private String name;
    private String headUrl;

    public User() {
    }

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
}
