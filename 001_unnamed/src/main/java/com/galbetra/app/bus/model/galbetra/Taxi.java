package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * A taxi service of a city.
 */
public class Taxi extends BaseModel {
}
