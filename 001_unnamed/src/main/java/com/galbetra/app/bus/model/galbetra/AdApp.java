package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * A recommended app ("AdvAppInfo").
 */
public class AdApp extends BaseModel {
}
