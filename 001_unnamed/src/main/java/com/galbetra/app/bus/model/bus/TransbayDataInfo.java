package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * A transfer station, known by its name.
 */
public class TransbayDataInfo extends BaseModel {
}
