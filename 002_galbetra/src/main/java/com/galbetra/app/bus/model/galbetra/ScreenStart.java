package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class ScreenStart extends BaseModel{

	private static final long serialVersionUID = -7286646390904000073L;
	public String copyright;
	public List<ScreenBackGrounp> bg;
	public List<ScreenBackGrounp> logo;
	public ScreenBackGrounp ad;
}
