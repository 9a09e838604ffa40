/*
 * Holds a submitted request and the message returned for it.
 */
package com.galbetra.app.bus.model;

public class Response extends BaseModel {
	public String request;   // 提交请求
	public String message;   // 提交结果
}
