/*
 * Shows chat messages in two bubble layouts picked by isself: 0 uses chatting_item_from, and any
 * other value uses chatting_item_to. The holder records which layout it belongs to, so recycling
 * only reuses a view of the matching kind. It extends the platform BaseAdapter directly, unlike
 * the other adapters here.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChattingAdapter extends android.widget.BaseAdapter {
    protected static final String TAG = "ChattingAdapter";
    private Context context;
    /**
     * The caller's list, kept by reference.
     */
    private List<Unloadlist> messages;

    public ChattingAdapter(Context context, List<Unloadlist> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Unloadlist messageRef = messages.get(position);
        ChattingViewHolder chattingViewHolder;

        // When convertView exists, the condition also assigns the holder from its tag, and that
        // holder is reused if its isSelf matches. A recycled isself-1 view offered for an isself-0
        // message fails the match, and a fresh "from" layout is inflated.
        if (convertView == null
                || (chattingViewHolder = (ChattingViewHolder) convertView.getTag()).isSelf != messageRef.isself) {
            chattingViewHolder = new ChattingViewHolder();
            if (messageRef.isself == 0) {
                chattingViewHolder.isSelf = 0;
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.chatting_item_from, null);
            } else {
                // Any non-zero isself is recorded as 1.
                chattingViewHolder.isSelf = 1;
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.chatting_item_to, null);
            }
            chattingViewHolder.timeText = (TextView) convertView
                    .findViewById(R.id.chatting_time);
            chattingViewHolder.contentText = (TextView) convertView
                    .findViewById(R.id.chatting_content_itv);
            convertView.setTag(chattingViewHolder);
        }

        // A fallback timestamp for the current time. The pattern uses hh, a 12-hour clock with no
        // AM/PM marker, so 14:05 prints as 02:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date = new Date();
        String dateString = dateFormat.format(date);

        // Messages with no recordtime show the current time instead.
        if (messageRef.recordtime == null) {
            chattingViewHolder.timeText.setText(dateString);
        } else {
            chattingViewHolder.timeText.setText(messageRef.recordtime);
        }
        chattingViewHolder.contentText.setText(messageRef.content);
        return convertView;
    }

    /**
     * Remembers which layout the view was inflated from, along with its two text views.
     */
    static class ChattingViewHolder {
        int isSelf;
        TextView timeText;
        TextView contentText;
    }
}
