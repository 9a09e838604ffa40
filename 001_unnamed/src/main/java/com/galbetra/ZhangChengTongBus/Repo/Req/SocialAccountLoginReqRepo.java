/*
 * Request body for signing in with an outside identity: authorizeId and accountSource name that
 * identity, and the other four fields give the account's picture id, nickname, sex and birthday.
 * All six are strings set one at a time and never read inside the class.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Login with a QQ / WeChat / Weibo identity; sex is "0" female, "1" male, "2" secret.
 */
public class SocialAccountLoginReqRepo extends BaseRepo {
    private String authorizeId;
    private String accountSource;
    private String pictureId;
    private String nickName;
    private String sex;
    /**
     * No format is checked here; whatever string the caller passes is kept as it is.
     */
    private String birthday;

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setAccountSource(String accountSource) {
        this.accountSource = accountSource;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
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
}
