package com.galbetra.ZhangChengTongBus.activity.Base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout id a screen or fragment inflates; read at run time by the base classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindLayout {
    /**
     * A layout resource id. RUNTIME retention is what lets BaseAty read it with getAnnotation.
     */
    int value();
}
