package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * A line passing a station, by id and name.
 */
public class SimpleLine extends BaseModel {
}
