/*
 * Serializable root for the Repo data classes, also taking on IValueNames.
 */
package com.galbetra.ZhangChengTongBus.Repo.Base;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

import java.io.Serializable;

public class BaseRepo implements IValueNames, Serializable {
}
