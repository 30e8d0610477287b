package com.aspose.slides;

import java.io.InputStream;

/**
 * A sound embedded in a presentation, e.g. the sound of a transition or of an audio frame.
 */
public interface IAudio {
    /**
     * Returns the MIME type of the sound, e.g. "audio/wav".
     */
    String getContentType();

    /**
     * Returns a copy of the sound's data.
     */
    byte[] getBinaryData();

    /**
     * Returns a stream that reads the sound's data.
     */
    InputStream getStream();
}
