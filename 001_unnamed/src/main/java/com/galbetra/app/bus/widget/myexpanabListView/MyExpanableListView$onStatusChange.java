/*
 * Callback told whether the list is now opened (true) or closed (false).
 */
package com.galbetra.app.bus.widget.myexpanabListView;

/**
 * 列表展开和缩回的listener
 */
public interface MyExpanableListView$onStatusChange {
    public void onChange(boolean goen);
}
