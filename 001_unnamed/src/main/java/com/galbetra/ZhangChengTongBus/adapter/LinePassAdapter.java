/*
 * Shows a list of bus lines, each as a row with the line name and the direction it heads toward.
 * The adapter keeps the list it is given by reference, without copying it. setList swaps in a new
 * list and refreshes the view.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

public class LinePassAdapter extends android.widget.BaseAdapter implements IValueNames {

  private Context                context;
  /**
   * Declared as a list of any BaseModel, yet getView casts each element to Line, so every element
   * must be a Line.
   */
  private List<? extends BaseModel> lines = new ArrayList<BaseModel>();

  public LinePassAdapter(Context context, List<? extends BaseModel> lines) {
    this.context = context;
    this.lines = lines;
  }

  public void setList(List<? extends BaseModel> items) {
    this.lines = items;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return lines.size();
  }

  @Override
  public Object getItem(int pos) {
    return lines.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    return 0;
  }

  @Override
  public View getView(int pos, View convertView, ViewGroup parent) {
    LineHolder holder;
    if (convertView == null) {
      // Rows are inflated without a parent, and their child views are cached in a LineHolder
      // stored in the view tag for reuse.
      convertView = LayoutInflater.from(context).inflate(R.layout.item_linepass, null);
      holder = new LineHolder();
      holder.nameText = (TextView) convertView.findViewById(R.id.tv_lineName);
      holder.searchImage = (ImageView) convertView.findViewById(R.id.iv_search_line);
      holder.selectImage = (ImageView) convertView.findViewById(R.id.iv_line_select);
      holder.toText = (TextView) convertView.findViewById(R.id.tv_to);
      convertView.setTag(holder);
    } else {
      holder = (LineHolder) convertView.getTag();
    }
    Line line = (Line) lines.get(pos);



    // The last row's search icon gets no left padding, and all other rows get 10 dp, converted to
    // pixels for the screen density.
    if (pos == lines.size() - 1) {
      holder.searchImage.setPadding(0, 0, 0, 0);
    } else {
      holder.searchImage.setPadding(SystemUtils.dip2px(context,10),0,0,0);
    }
    if (line != null) {
      holder.nameText.setText(line.name);
      // 驶往方向

      if (TextUtils.isEmpty(line.to)) {
        // When line.to is empty, the first entry of dire supplies the destination. When dire is
        // also null or empty, the text view is not set.
        if (line.dire != null && line.dire.size() > 0) {
          holder.toText.setText(line.dire.get(0).to);
        }
      } else {
        holder.toText.setText(line.to);
      }
    }
    return convertView;
  }

  class LineHolder {
    TextView  nameText, toText;
    ImageView searchImage;
    ImageView selectImage;
  }
}
