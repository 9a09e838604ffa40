package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * The app's shared value names. The classes that implement it read no constant through it: every
 * key, extra and action they use is written as a literal in place.
 */
public interface IValueNames {
}
