package com.aspose.slides;

/**
 * Effective picture of a picture fill or bullet: the image it shows.
 */
public interface IPictureEffectiveData {
    IPPImage getImage();
}
