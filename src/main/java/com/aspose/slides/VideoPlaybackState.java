package com.aspose.slides;

/**
 * Holds the play mode of a video frame.
 */
class VideoPlaybackState extends PictureFrameFlags {

    private int playMode;

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int value) {
        playMode = value;
    }
}
