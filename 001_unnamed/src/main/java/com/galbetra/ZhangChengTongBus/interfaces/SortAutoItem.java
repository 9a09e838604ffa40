/*
 * Ascending-distance comparator for AutoItem lists.
 */
package com.galbetra.ZhangChengTongBus.interfaces;

import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.Comparator;

/**
 * Orders items by distance, nearest first.
 */
public class SortAutoItem implements Comparator<AutoItem> {
    @Override
    public int compare(AutoItem a, AutoItem b) {
        // For example, 3 against 5 gives -1, and equal distances give 0.
        return a.distance < b.distance ? -1 : (a.distance == b.distance ? 0 : 1);
    }
}
