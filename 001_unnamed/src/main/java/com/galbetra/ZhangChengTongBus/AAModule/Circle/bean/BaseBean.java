/*
 * Empty Serializable base; extending it makes a subclass serializable.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
