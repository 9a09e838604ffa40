// Stand-in for the Umeng social SDK's SHARE_MEDIA (not served on Maven): the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, WEIXIN, SINA }
