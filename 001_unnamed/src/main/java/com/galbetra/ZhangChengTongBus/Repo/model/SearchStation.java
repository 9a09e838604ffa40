/*
 * Holds station search results: a row count and a station list, exposed as getStations and
 * setStations.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class SearchStation extends BaseRepo
{
    /**
     * Set separately from stas; nothing here ties it to the size of the list.
     */
    private int row_count;
    private List<Station> stas;

    public int getRow_count() {
        return row_count;
    }

    public void setRow_count(int row_count) {
        this.row_count = row_count;
    }

    public List<Station> getStations() {
        return stas;
    }

    public void setStations(List<Station> stas) {
        this.stas = stas;
    }
}
