/*
 * Lists error codes and turns each into a Chinese message through toString. The E codes cover
 * general failures such as an internal error, bad parameters, an unavailable interface or data
 * that is not JSON. The A codes cover account and app problems such as a wrong appId or appKey, no
 * login, an expired token, a wrong verification code or a failed image upload.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

public enum ErrorEnum {

    E0001,
    E0002,
    E0003,
    E0004,

    A0001,
    A0002,
    A0003,
    A0004,
    A0005,
    A0006,
    A0007,
    A0008,
    A0009,
    A0010,
    A0011,
    A0012,
    A0013,
    A0014,
    A0015;

    @Override
    public String toString() {
        switch (name()) {
            case "E0001":
                return "系统内部异常";
            case "E0002":
                return "您提交的参数错误";
            case "E0003":
                return "接口不可用";
            case "E0004":
                return "数据格式非json格式";

            case "A0001":
                return "appId或appKey错误";
            case "A0002":
                return "用户未登录";
            case "A0003":
                return "该城市未开通wifi";
            case "A0004":
                return "发送失败";
            case "A0005":
                return "用户登录失败";
            case "A0006":
                return "绑定手机失败";
            case "A0007":
                return "token失效";
            case "A0008":
                return "用户不存在";
            case "A0009":
                return "手机号码已绑定";
            case "A0010":
                return "该用户已绑定";
            case "A0011":
                return "验证码错误";
            case "A0012":
                return "输入密码不一致";
            case "A0013":
                return "图片上传失败";
            case "A0014":
                return "旧密码输入错误";
            case "A0015":
                return "该用户已存在";
            // Unreached, since every constant has its own case; it falls back to the internal
            // error message.
            default:
                return "系统内部异常";
        }
    }
}
