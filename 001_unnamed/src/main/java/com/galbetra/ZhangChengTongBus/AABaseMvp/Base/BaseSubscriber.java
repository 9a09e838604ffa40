package com.galbetra.ZhangChengTongBus.AABaseMvp.Base;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;

/**
 * Same contract as MySubscriber: subclasses implement onNext.
 */
public abstract class BaseSubscriber<T> extends MySubscriber<T> {
}
