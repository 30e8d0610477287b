/*
 * Writes a video's whole binary data to an image stream in one call, from offset zero through its
 * full length.
 */
package com.aspose.slides;

class VideoDataWriter extends AbstractOutputFile {
    private final IVideo video;

    public VideoDataWriter(IVideo video)
    {
        this.video = video;
    }

    @Override
    public void writeOutput(com.aspose.slides.internal.io.ImageStream stream)
    {
        byte[] bufferData = video.getBinaryData();

        stream.write(bufferData, 0, bufferData.length);
    }
}
