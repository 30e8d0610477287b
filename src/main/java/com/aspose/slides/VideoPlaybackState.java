package com.aspose.slides;

/**
 * Holds the play mode of a video frame and the extension list of its media element.
 */
class VideoPlaybackState extends PictureFrameFlags {

    private int playMode;

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int value) {
        playMode = value;
    }

    /**
     * The extension list kept for the frame's media element (p14:media); null until one is read
     * or made for writing.
     */
    private com.aspose.slides.internal.odf.ExtLstElement extLst;

    public com.aspose.slides.internal.odf.ExtLstElement getExtLst() {
        return extLst;
    }

    public void setExtLst(com.aspose.slides.internal.odf.ExtLstElement value) {
        extLst = value;
    }
}
