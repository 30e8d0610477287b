package com.aspose.slides;

/**
 * The locks of a picture frame.
 */
public interface IPictureFrameLock extends IBaseShapeLock {
}
