package com.galbetra.ZhangChengTongBus.model.city;

import com.galbetra.app.bus.model.BaseModel;

/**
 * A city of the local city list.
 */
public class CityInfo extends BaseModel {
}
