package com.aspose.slides;

/**
 * The locks of a shape: which of the user's changes the shape refuses. Each kind of shape has its
 * own set.
 */
public interface IBaseShapeLock {
}
