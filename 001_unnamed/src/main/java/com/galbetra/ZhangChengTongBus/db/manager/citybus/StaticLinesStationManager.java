/*
 * Wraps the t_linestation table of the current city's static database. Its only operation that
 * touches the database clears that table through CityStaticHelper, and selectedAll returns a new
 * empty list without querying.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class StaticLinesStationManager implements IValueNames {

	private CityStaticHelper cityStaticHelper;
	private String tableName;

	public StaticLinesStationManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityStaticHelper = CityStaticHelper.getHelper(context, cityCode);
		tableName = "t_linestation";
	}

	/**
	 * 目前始终返回空列表
	 * 
	 * @return 空的列表
	 */
	public List<AutoItem> selectedAll() {
		List<AutoItem> mLineInfos = new ArrayList<AutoItem>();
		return mLineInfos;
	}

	/**
	 * 删除所有数据
	 */
	public void deletedAll() {
		// Unlike StaticLinesManager.deletedAll, this clears only t_linestation and leaves t_line
		// and t_station as they are.
		cityStaticHelper.deletedAll(tableName);
	}

}
