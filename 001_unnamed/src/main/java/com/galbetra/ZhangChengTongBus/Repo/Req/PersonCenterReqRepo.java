/*
 * Request body for a profile update. Each field starts null and changes only through its own
 * setter, and the class has no getters. It carries the app type, the user id with its token, and
 * the editable profile values: phone, nickname, sex, birthday and picture id.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Profile update; only the fields that are set are sent.
 */
public class PersonCenterReqRepo extends BaseRepo {
    private String appType;
    private String userId;
    private String token;
    private String phone;
    private String nickName;
    private String sex;
    private String birthday;
    private String pictureId;

    /**
     * Each setter overwrites the previous value, and a field whose setter is never called stays
     * null.
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }
}
