package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * <p>Title: ALLMsgCommentConfig</p>
 */

public class ALLMsgCommentConfig {
}
