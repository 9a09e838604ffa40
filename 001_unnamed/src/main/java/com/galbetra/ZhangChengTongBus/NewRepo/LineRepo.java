package com.galbetra.ZhangChengTongBus.NewRepo;

/**
 * 线路实体类
 */
public class LineRepo extends BaseRepo {
}
