package com.galbetra.ZhangChengTongBus.interfaces.enums;

/**
 * Constants only name which dialog a callback or builder is dealing with; nothing here depends on
 * their order.
 */
public enum DialogTypeEnum {
    DialogMain,//乘车主页面
    DialogChange,//换乘主页面
    DialogBusEstop,//乘车到站提醒设置页面
    DialogBusLineOpp,//到站提醒
    DialogChangeCity,//选择省市区
    DialogRealSearch,//自动补全
    DialogCall,//拨打电话
    DialogOffBus,//我要下车
    DialogLogin,//登陆框
    DialogDelete,//删除框
}
