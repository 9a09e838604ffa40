/*
 * Holds five text fields for a city's bus entry: data source, tech support, weibo name and link,
 * and phone. The five-argument constructor sets all of them; the empty constructor sets none.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class CityInfo extends BaseModel {
	public CityInfo(){

	}
	public CityInfo(String data_source, String tech_support, String weibo_url,
			String weibo, String tel) {
		super();
		this.data_source = data_source;
		this.tech_support = tech_support;
		this.weibo_url = weibo_url;
		this.weibo = weibo;
		this.tel = tel;
	}
	public String data_source;
	public String tech_support;
	public String weibo_url;
	public String weibo;
	public String tel;
}
