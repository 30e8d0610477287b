package com.aspose.slides;

/**
 * An object whose version changes each time one of its properties, or a part it owns, changes.
 * Holders compare versions to tell whether cached data built from the object is still valid.
 */
public interface IEffectOwner {
    long getVersion();
}
