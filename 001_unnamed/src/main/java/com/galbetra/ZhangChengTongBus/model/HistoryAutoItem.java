/*
 * Autocomplete item with extra catalog, title and isTag fields; only catalog has accessors, and
 * the other fields are read directly.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.bus.AutoItem;

/**** @ Function:历史类 ****/
public class HistoryAutoItem extends AutoItem {
    public String catalog;
    public boolean isTag;
    public String title;

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }
}
