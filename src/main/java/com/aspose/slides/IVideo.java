package com.aspose.slides;

/**
 * A video clip embedded in a presentation.
 */
public interface IVideo {
    /**
     * The clip's file data.
     */
    byte[] getBinaryData();

    /**
     * The MIME type of the clip's data, e.g. "video/mp4".
     */
    String getContentType();
}
