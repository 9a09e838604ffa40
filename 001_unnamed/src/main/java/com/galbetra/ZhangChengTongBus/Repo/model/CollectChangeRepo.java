/*
 * Describes a saved route between two places together with its stored route plans. The Context
 * constructor takes the start and end names from a CollectionChange and rebuilds the plan list
 * from JSON kept in shared preferences under those two names joined. The no-argument constructor
 * leaves every field null for the setters to fill. getIndexKey derives a further key from the URL.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.NewRepo.BaseRepo;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.CollectionChange;

import java.util.List;

public class CollectChangeRepo extends BaseRepo {
    private String mPosition;
    private String mFrom;//起点
    private String mTo;//终点
    private String mFromType;
    private String mToType;
    private String mFromName;
    private String mToName;
    private List<CollectSolutionRepo> mSolutionRepos;//线路方案

    private String mUrl;

    public CollectChangeRepo() {
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Appends the literal listPage to the URL, so a URL of abc gives abclistPage.
     */
    public String getIndexKey() {
        return getUrl() + "listPage";
    }

    /**
     * Only the two names and the plan list are set here; position, endpoints, types and URL stay
     * null.
     */
    public CollectChangeRepo(Context context, CollectionChange collectionChange) {
        mFromName = collectionChange.startName;
        mToName = collectionChange.endName;
        // The key is the start name followed by the end name, so start A and end B read key AB.
        // The empty default stands for nothing stored.
        String json = SharedPreUtil.getStringValue(context, mFromName + mToName, "");
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic element type, so Gson builds CollectSolutionRepo
            // objects and not plain maps.
            mSolutionRepos = new Gson().fromJson(json, new TypeToken<List<CollectSolutionRepo>>() {
            }.getType());
        } else {
            // Callers must treat a null list as having no stored plans.
            mSolutionRepos = null;
        }
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        this.mTo = to;
    }

    public String getFromType() {
        return mFromType;
    }

    public void setFromType(String fromType) {
        this.mFromType = fromType;
    }

    public String getToType() {
        return mToType;
    }

    public void setToType(String toType) {
        this.mToType = toType;
    }

    public String getFromName() {
        return mFromName;
    }

    public void setFromName(String fromName) {
        this.mFromName = fromName;
    }

    public String getToName() {
        return mToName;
    }

    public void setToName(String toName) {
        this.mToName = toName;
    }

    public List<CollectSolutionRepo> getSolutionRepos() {
        return mSolutionRepos;
    }

    public void setSolutionRepos(List<CollectSolutionRepo> solutionRepos) {
        this.mSolutionRepos = solutionRepos;
    }
}
