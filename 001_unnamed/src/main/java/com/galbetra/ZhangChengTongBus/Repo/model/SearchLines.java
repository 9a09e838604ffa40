/*
 * Result of a line search: the matching lines are read through getLine; there is no setter, so
 * only parsing fills the list.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

/**
 * Lines found by a line search.
 */
public class SearchLines extends BaseRepo {
    private List<Line> line;

    public List<Line> getLine() {
        return line;
    }
}
