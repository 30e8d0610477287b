package com.aspose.slides.internal.geometry;

/**
 * A drawing state saved before a run is drawn and handed back afterwards, so that what the run
 * changed is undone.
 */
public interface DrawState {
}
