package com.aspose.slides;

/**
 * Decides where the resources of an SVG export (images and the like) are kept and gives the URL
 * the document refers to them by.
 */
public interface ILinkEmbedController {
    /**
     * The URL by which the document refers to the resource with the given id, from the place
     * with the given index.
     */
    String getUrl(int id, int referrer);

    /** Stores the content of the resource with the given id where its URL points. */
    void saveExternal(int id, byte[] entityData);
}
