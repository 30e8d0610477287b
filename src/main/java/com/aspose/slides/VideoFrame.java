package com.aspose.slides;

/**
 * A picture frame that plays a video: one embedded in the presentation or one linked by its path.
 * The picture is the frame's poster image; the play mode and the media element's extension list
 * are kept in its format record (VideoPlaybackState).
 */
public class VideoFrame extends PictureFrame implements IVideoFrame {
    private IVideo embeddedVideo;
    private String linkPathLong;
    private boolean fullScreenMode;
    private boolean hideAtShowing;
    private boolean playLoopMode;
    private boolean rewindVideo;
    // 0 is mute; the frame keeps the volume it is given and is silent until then.
    private int volume;

    VideoFrame(IParentComponent parent) {
        super(parent, new VideoPlaybackState());
    }

    final VideoPlaybackState getPlaybackState() {
        return (VideoPlaybackState) getShapeFormat();
    }

    /**
     * The same as getPlaybackState, under the name the animation writer uses.
     */
    final VideoPlaybackState getMediaSettings() {
        return getPlaybackState();
    }

    /**
     * The shape id the frame's media timing node targets.
     */
    final long getXmlShapeId() {
        return getShapeId();
    }

    @Override
    public final IVideo getEmbeddedVideo() {
        return embeddedVideo;
    }

    @Override
    public final void setEmbeddedVideo(IVideo value) {
        embeddedVideo = value;
    }

    @Override
    public final String getLinkPathLong() {
        return linkPathLong;
    }

    @Override
    public final void setLinkPathLong(String value) {
        linkPathLong = value;
    }

    @Override
    public final boolean getFullScreenMode() {
        return fullScreenMode;
    }

    final void setFullScreenMode(boolean value) {
        fullScreenMode = value;
    }

    @Override
    public final boolean getHideAtShowing() {
        return hideAtShowing;
    }

    final void setHideAtShowing(boolean value) {
        hideAtShowing = value;
    }

    @Override
    public final boolean getPlayLoopMode() {
        return playLoopMode;
    }

    final void setPlayLoopMode(boolean value) {
        playLoopMode = value;
    }

    @Override
    public final boolean getRewindVideo() {
        return rewindVideo;
    }

    final void setRewindVideo(boolean value) {
        rewindVideo = value;
    }

    @Override
    public final int getVolume() {
        return volume;
    }

    final void setVolume(int value) {
        volume = value;
    }
}
