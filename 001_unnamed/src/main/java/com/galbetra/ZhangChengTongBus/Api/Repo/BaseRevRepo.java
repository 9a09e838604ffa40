package com.galbetra.ZhangChengTongBus.Api.Repo;

/**
 * Reply of the account API's calendar call: a status flag and the results.
 */
public class BaseRevRepo<T> {
    /**
     * Unlike the Repo.Base reply, success here is a boolean, not 1.
     */
    private boolean status;
    private T results;

    public boolean getStatus() {
        return status;
    }

    public T getResults() {
        return results;
    }
}
