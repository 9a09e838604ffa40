package com.galbetra.ZhangChengTongBus.mvp.modle;

/**
 * The circle module's request listener (loadSuccess / loadFailed), under the name this package uses.
 */
public interface IDataRequestListener extends com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener {
}
