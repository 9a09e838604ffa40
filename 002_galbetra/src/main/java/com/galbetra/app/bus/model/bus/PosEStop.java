/*
 * Pairs one station with a list of SimpleLine entries.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class PosEStop extends BaseModel {
	public Station sta;
	public List<SimpleLine> line;
}
