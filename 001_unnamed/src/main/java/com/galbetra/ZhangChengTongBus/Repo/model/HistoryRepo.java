/*
 * Records one search history entry, which is either an auto-complete item or a change plan between
 * two stations, as told by its HistoryType. Each constructor sets the type and the matching
 * fields. getAutoItem and getChangeSolution return data only for the matching type and null
 * otherwise. searchTime holds the moment of the search in milliseconds, and the setters and
 * setUpdateTime change it.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;

public class HistoryRepo extends BaseRepo {
    /**
     * Decides which fields are filled: mAutoItem for AUTO_ITEM, and mFrom, mTo and mId for
     * CHANGE_SOLUTION.
     */
    public enum HistoryType {
        AUTO_ITEM, CHANGE_SOLUTION
    }

    /**
     * Null after the no-argument constructor until setHistoryType is called, so both typed getters
     * then return null.
     */
    private HistoryType mHistoryType;

    public long searchTime;//查询时间
    private AutoItem mAutoItem;
    private ChangeStation mFrom;
    private ChangeStation mTo;
    private int mId;

    public HistoryRepo() {
    }

    /**
     * autoItem.searcherTime must hold a decimal number; Long.parseLong throws
     * NumberFormatException on null or on other text.
     */
    public HistoryRepo(AutoItem autoItem) {
        mHistoryType = HistoryType.AUTO_ITEM;

        mAutoItem = autoItem;
        searchTime = Long.parseLong(autoItem.searcherTime);
    }

    /**
     * The history entry of an item picked from the results of a search for keyword, searched now.
     */
    public static HistoryRepo getNewAutoItemHistoryRepo(AutoItem autoItem, String keyword) {
        // Stamps the item with the current time first, so the constructor's parse finds a number.
        // The item passed in is itself changed.
        autoItem.searcherTime = String.valueOf(System.currentTimeMillis());
        return new HistoryRepo(autoItem);
    }

    /**
     * The same for a line picked from the results, kept as the line history keeps it.
     */
    public static HistoryRepo getNewLineAutoItemHistoryRepo(Line line, String keyword) {
        // Wraps the line as an AutoItem built from line.to, copying its id and name and tagging it
        // type_line. It is then stamped like any other item.
        AutoItem item = new AutoItem(line.to);
        item.id = line.id;
        item.name = line.name;
        item.type = "type_line";
        return getNewAutoItemHistoryRepo(item, keyword);
    }

    public boolean isAutoItem() {
        return mHistoryType == HistoryType.AUTO_ITEM;
    }

    public HistoryRepo(ChangeSolution changeSolution) {
        mHistoryType = HistoryType.CHANGE_SOLUTION;

        mFrom = changeSolution.from;
        mTo = changeSolution.to;
        mId = changeSolution.id;
        // A missing or empty time means now, so unlike the AutoItem constructor this one does not
        // throw on it.
        if (TextUtils.isEmpty(changeSolution.searcherTime)) {
            searchTime = System.currentTimeMillis();
        } else {
            searchTime = Long.parseLong(changeSolution.searcherTime);
        }
    }

    public HistoryRepo(ChangeStation from, ChangeStation to, long searchTime) {
        mHistoryType = HistoryType.CHANGE_SOLUTION;

        mFrom = from;
        mTo = to;
        // An entry built from two stations has no id, so getChangeSolution hands back 0.
        mId = 0;
        this.searchTime = searchTime;

    }

    /**
     * Builds a fresh ChangeSolution on each call from the stored ends and id; searcherTime and its
     * other fields are not set here.
     */
    public ChangeSolution getChangeSolution() {
        if (mHistoryType == HistoryType.CHANGE_SOLUTION) {
            ChangeSolution changeSolution = new ChangeSolution();
            changeSolution.from = mFrom;
            changeSolution.to = mTo;
            changeSolution.id = mId;
            return changeSolution;
        } else {
            return null;
        }
    }

    public AutoItem getAutoItem() {
        if (mHistoryType == HistoryType.AUTO_ITEM) {
            return mAutoItem;
        } else {
            return null;
        }
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    /**
     * Follows the same parse rule as the AutoItem constructor: the text must be a decimal long.
     */
    public void setSearchTime(String searchTime) {
        this.searchTime = Long.parseLong(searchTime);
    }

    /**
     * Marks the entry as searched again at the given time.
     */
    public void setUpdateTime(long updateTime) {
        // Has the same effect as setSearchTime(long).
        this.searchTime = updateTime;
    }

    public HistoryType getHistoryType() {
        return mHistoryType;
    }

    public void setHistoryType(HistoryType type) {
        this.mHistoryType = type;
    }

    public ChangeStation getFrom() {
        return mFrom;
    }

    public void setFrom(ChangeStation from) {
        this.mFrom = from;
    }

    public ChangeStation getTo() {
        return mTo;
    }

    public void setTo(ChangeStation to) {
        this.mTo = to;
    }
}
