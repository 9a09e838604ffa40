package com.galbetra.app.bus.interfaces;

/**
 * Shared value names of the older package; its implementers read no constant through it.
 */
public interface IValueNames {
}
