/*
 * Lists route-transfer history, inserting one empty ChangeSolution at index 0 as a header row
 * whenever there is any history. getView draws position 0 as the header with a trash icon and all
 * other positions as from/to pairs. dialogCommConfirm is the confirmation callback that clears
 * history. It runs HistoryClearOnSubscribe on an IO thread and hands its result to
 * HistoryRefreshAction on the Android main thread, leaving dialog cancel a no-op.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.HistoryClearClickListener;
import unnamed.HistoryRefreshAction;
import unnamed.HistoryClearOnSubscribe;

public class HistoryChangeAdapter extends BaseAdapter implements DialogCommDoneCallback,IValueNames {

	/**
	 * Holds the caller's own list from the constructor, so insertions and clears here also change
	 * that list.
	 */
	private List<ChangeSolution> solutions = new ArrayList<ChangeSolution>();

	public HistoryChangeAdapter(Context context, List<ChangeSolution> list) {
		super(context);
		this.solutions = list;
		addHeaderItem();
	}
	
	private void addHeaderItem(){
		// Only a non-empty list gets the header, so empty history yields a count of 0 and no
		// header row.
		if (!solutions.isEmpty()) {
			solutions.add(0, new ChangeSolution());
		}
	}

	public void setList(List<ChangeSolution> list) {
		// A null list is ignored and keeps the current rows. Otherwise the contents are replaced
		// in place and the header is re-added.
		if (list != null) {
			solutions.clear();
			solutions.addAll(list);
			addHeaderItem();
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return solutions.size();
	}

	@Override
	public Object getItem(int position) {
		return solutions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChangeViewHolder holder = null;
		if (convertView == null) {
			holder = new ChangeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_change_history, null);
			holder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
			holder.deleteIcon = (ImageView) convertView
					.findViewById(R.id.iv_del);
			holder.lineIcon = (ImageView) convertView.findViewById(R.id.iv_line);
			holder.topLine = (ImageView) convertView
					.findViewById(R.id.iv_top_line);
			holder.clearText = (TextView) convertView
					.findViewById(R.id.tv_clear);
			holder.toText = (TextView) convertView.findViewById(R.id.tv_to);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.tv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ChangeViewHolder) convertView.getTag();
		}

		ChangeSolution solution = solutions.get(position);
		if (position == 0) {
			// Position 0 always holds the inserted header, never a real solution, so it shows the
			// fixed title and trash icon.
			holder.fromText.setText("换乘历史");
			holder.arrowIcon.setVisibility(View.GONE);
			holder.toText.setVisibility(View.GONE);
			holder.clearText.setVisibility(View.GONE);
			holder.deleteIcon.setVisibility(View.VISIBLE);
			holder.deleteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.f_sel_icon_trash));
		} else {
			if (position == 0) {
				holder.topLine.setVisibility(View.VISIBLE);
			} else {
				holder.topLine.setVisibility(View.GONE);
			}
			// The last two positions lose the 10dp left inset on lineIcon. For example, with a
			// size of 5, rows 3 and 4 get zero padding and rows 1 and 2 keep 10dp.
			if (position >= solutions.size()-2) {
				holder.lineIcon.setPadding(0, 0, 0, 0);
			} else {
				holder.lineIcon.setPadding(SystemUtils.dip2px(context, 10f), 0, 0, 0);
			}
			// Rows whose solution lacks a from or to endpoint keep whatever text and visibility
			// the recycled view last had.
			if (solution != null && solution.from != null && solution.to != null) {
				holder.deleteIcon.setVisibility(View.GONE);
				holder.deleteIcon.setOnClickListener(new HistoryClearClickListener(this));
				holder.fromText.setVisibility(View.VISIBLE);
				holder.arrowIcon.setVisibility(View.VISIBLE);
				holder.toText.setVisibility(View.VISIBLE);
				holder.fromText.setText(solution.from.name);
				holder.toText.setText(solution.to.name);
				holder.clearText.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	static class ChangeViewHolder {
		TextView fromText;
		TextView toText;
		ImageView deleteIcon;
		TextView clearText;
		ImageView topLine;
		ImageView lineIcon;
		ImageView arrowIcon;
	}


	
	@Override
	public void dialogCommCancel() {
		
	}

	@Override
	public void dialogCommConfirm(DialogTypeEnum dte) {
		// Clearing happens off the main thread, and the refresh runs back on the main thread,
		// where adapter and view updates are allowed.
		Observable.create(new HistoryClearOnSubscribe(this)).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryRefreshAction(this));
	}
}
