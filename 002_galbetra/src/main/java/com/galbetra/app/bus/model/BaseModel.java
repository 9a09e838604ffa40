/*
 * Serializable base carrying id, name, search time and category for the models that extend it.
 */
package com.galbetra.app.bus.model;

import com.galbetra.app.bus.interfaces.IValueNames;

import java.io.Serializable;

public class BaseModel implements Serializable, IValueNames {
	public int id;
	public String name;
	public String searcherTime;
	public String category;  //实体类型
}
