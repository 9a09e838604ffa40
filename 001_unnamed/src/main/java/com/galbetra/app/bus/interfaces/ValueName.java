package com.galbetra.app.bus.interfaces;

/**
 * Shared value names of the older bus network; its implementer reads no constant through it.
 */
public interface ValueName {
}
