package com.aspose.slides;

/**
 * A frame on a slide that plays a video: one embedded in the presentation or one linked by its
 * path, with the settings of how it plays.
 */
public interface IVideoFrame extends IPictureFrame {
    /**
     * The embedded video, or null for a linked one.
     */
    IVideo getEmbeddedVideo();

    void setEmbeddedVideo(IVideo value);

    /**
     * The path of a linked video, or null.
     */
    String getLinkPathLong();

    void setLinkPathLong(String value);

    /**
     * True when the video plays full screen.
     */
    boolean getFullScreenMode();

    /**
     * True when the frame is hidden while the video is not playing.
     */
    boolean getHideAtShowing();

    /**
     * True when the video plays again from the start until stopped.
     */
    boolean getPlayLoopMode();

    /**
     * True when the video goes back to its first frame after playing.
     */
    boolean getRewindVideo();

    /**
     * The playing volume; 0 is mute.
     */
    int getVolume();
}
