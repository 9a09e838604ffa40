package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * The device's user record at the start server; its id is sent back as Mid.
 */
public class Muser extends BaseModel {
}
