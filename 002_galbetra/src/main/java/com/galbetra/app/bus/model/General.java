/*
 * Adds a message and an integer success value to the base fields.
 */
package com.galbetra.app.bus.model;

public class General extends BaseModel {
	private static final long serialVersionUID = -2033886943459842589L;
	public String message;
	public int success;

}
