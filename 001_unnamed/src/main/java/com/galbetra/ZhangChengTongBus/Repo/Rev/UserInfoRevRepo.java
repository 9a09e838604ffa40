/*
 * Reply of the profile request: the server's account object is held in userAccount and reached
 * through getUserAccount. The nested bean mirrors the account fields. Some of them are read-only
 * and others can be changed in place, and the avatar bitmap can be attached to it in memory.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import android.graphics.Bitmap;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of the profile request, with the account.
 */
public class UserInfoRevRepo extends BaseRevRepo {
    /**
     * No setter, so only parsing the reply fills this; it stays null if the reply has no account.
     */
    private UserAccountBean userAccount;

    public UserAccountBean getUserAccount() {
        return userAccount;
    }

    /**
     * The signed-in account. sex: 0 female, 1 male, 2 secret; birthday "yyyy-MM-dd" (a time part
     * may follow). The bitmap is the avatar kept in memory only, never sent or parsed.
     */
    public static class UserAccountBean {
        /**
         * id, appType and phone have no setters, so only the parsed reply fills them; nickname,
         * headPortrait, sex and birthday can be edited in place.
         */
        private String id;
        private String appType;
        private String phone;
        private String nickName;
        private String headPortrait;
        /**
         * Kept as an int here, while the request bodies take sex as a string, so callers convert
         * between the two (for example 1 to "1").
         */
        private int sex;
        private String birthday;
        private transient Bitmap bitmap;

        public String getId() {
            return id;
        }

        public String getAppType() {
            return appType;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
