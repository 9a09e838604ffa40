/*
 * Empty serializable base type that the NewRepo and model data classes extend.
 */
package com.galbetra.ZhangChengTongBus.NewRepo;

import java.io.Serializable;

public class BaseRepo implements Serializable {
}
