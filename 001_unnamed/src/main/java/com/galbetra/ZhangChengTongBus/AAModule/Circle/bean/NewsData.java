/*
 * Data holder with one public string field, retcode, and no behavior.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

public class NewsData {

    public String retcode;


}
