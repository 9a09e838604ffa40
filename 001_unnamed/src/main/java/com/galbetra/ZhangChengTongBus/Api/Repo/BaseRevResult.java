package com.galbetra.ZhangChengTongBus.Api.Repo;

/**
 * Reply of the city bus API: success 1 means result holds the data, otherwise message says why.
 */
public class BaseRevResult<T> {
    private int success;
    private String message;
    private T result;

    public boolean isSuccess() {
        // Any other value, including the 0 a missing field leaves, is failure.
        return success == 1;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
