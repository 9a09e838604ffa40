/*
 * Supplies the FindDetail grid for BaseAdp, which owns the item list and builds rows. It does so
 * by returning the fragment_find_itm layout and a FindViewHolder for each inflated item. The
 * holder's annotated views are filled by the matching ButterKnife binder. setMsg casts each item
 * to FindDetail and shows its image and title.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.FindDetail;

import java.util.List;

public class FindAdp extends BaseAdp<FindDetail, FindAdp.FindViewHolder> {

	public List<FindDetail> mCells;


	public FindAdp(Context c, List<FindDetail> t) {
		super(c, t);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_find_itm;
	}

	@Override
	protected FindViewHolder getViewHolder(View itemLayoutView, Context c) {
		return new FindViewHolder(itemLayoutView, c);
	}

	class FindViewHolder extends BaseViewHolder {

		@Bind(R.id.iv_icon)
		ImageView iv_icon;

		@Bind(R.id.tv_name)
		TextView tv_name;

		@Override
		public void setMsg(Object t, int position, View itemView) {
			// The item arrives as Object, so anything other than a FindDetail fails this cast.
			bindDetail((FindDetail) t, position, itemView);
		}

		public FindViewHolder(View itemView, Context c) {
			super(itemView, c);
		}

		public void bindDetail(FindDetail cell, int position, View itemView) {
			// Glide loads the image URL asynchronously into iv_icon. DiskCacheStrategy.RESULT
			// caches the decoded, resized image instead of the source, and dontAnimate skips the
			// fade so recycled cells swap images instantly.
			Glide.with((Context) mContext)
					.load(cell.img)
					.diskCacheStrategy(DiskCacheStrategy.RESULT)
					.dontAnimate().into(iv_icon);
			tv_name.setText(cell.title);
		}
	}
}
