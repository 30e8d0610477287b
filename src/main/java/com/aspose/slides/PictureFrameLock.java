package com.aspose.slides;

/**
 * The locks of a picture frame.
 */
class PictureFrameLock extends BaseShapeLock implements IPictureFrameLock
{
    PictureFrameLock()
    {
    }
}
