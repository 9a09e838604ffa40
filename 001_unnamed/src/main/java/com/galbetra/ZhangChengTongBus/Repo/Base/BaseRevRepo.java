package com.galbetra.ZhangChengTongBus.Repo.Base;

/**
 * Common reply of the account API: status 1 is success, otherwise errCode names an ErrorEnum
 * constant and errMsg says what went wrong.
 */
public class BaseRevRepo extends BaseRepo {
    private int status;
    private String errCode;
    private String errMsg;

    public boolean isSuccess() {
        // Any other value, including the 0 a missing status leaves, is failure.
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
