package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

/**
 * Reply of the router check: the city's own Wi-Fi access points.
 */
public class RouterCheckRevRepo extends BaseRevRepo {
    private List<NewWifiBO> routers;

    /**
     * Null, not an empty list, when the reply has no routers field, so check it before iterating.
     */
    public List<NewWifiBO> getRouters() {
        return routers;
    }
}
