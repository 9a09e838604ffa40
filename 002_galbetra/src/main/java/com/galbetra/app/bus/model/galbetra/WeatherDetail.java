/*
 * Weather for a city in six numbered sets. Set 1 adds wind, image title and more, while sets 2 to
 * 6 hold only temperature and weather. The image fields are odd-numbered, img1 through img11.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class WeatherDetail extends BaseModel{
	public String city;
	public String st1;
	public String temp1;
	public String weather1;
	public String img_title1;
	public int img1;
	public String wind1;
	public String fl1;
	
	public String temp2;
	public String weather2;
	public int img3;
	public String temp3;
	public String weather3;
	public int img5;
	public String temp4;
	public String weather4;
	public int img7;
	public String temp5;
	public String weather5;
	public int img9;
	public String temp6;
	public String weather6;
	public int img11;
	public String week;
}
