/*
 * Holds data for subclass adapters in two forms: a list of items in datas and a single NewsMsgBean
 * in data, along with the flag and isMore values passed with a list and an optional item listener.
 * The setDatas overloads replace the stored references, and subclasses read datas directly.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter;

import android.support.v7.widget.RecyclerView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.listener.RecycleViewItemListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected RecycleViewItemListener itemListener;

    /**
     * A null list, for example after setDatas(null), is replaced lazily with an empty one so
     * callers get a non-null list; direct reads of the field get no such check.
     */
    public List<T> getDatas() {
        if (datas == null) {
            datas = new ArrayList<T>();
        }
        return datas;
    }

    /**
     * data starts null and is created on first call.
     */
    public NewsMsgBean getData() {
        if (data == null) {
            data = new NewsMsgBean();
        }
        return data;
    }

    public List<T> datas = new ArrayList<T>();
    protected NewsMsgBean data;
    public boolean isMore;
    /**
     * "head" is the default until a list is set with a flag.
     */
    protected String flag = "head";

    public void setDatas(List<T> datas, String flag, boolean isMore) {
        this.datas = datas;
        this.flag = flag;
        this.isMore = isMore;
    }
    public void setDatas(NewsMsgBean newDatas) {
        this.data=newDatas;
        data.setStatus(newDatas.getStatus());
        data.setNewMessages(newDatas.getNewMessages());
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setItemListener(RecycleViewItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
