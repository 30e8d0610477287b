package com.aspose.slides;

/**
 * A picture frame that plays sound: audio embedded in the presentation, audio linked by its
 * path, or a range of tracks of an audio CD. The picture is the frame's icon; how the audio is
 * kept is in its format record (AudioFrameData).
 */
public class AudioFrame extends PictureFrame implements IAudioFrame {
    private IAudio embeddedAudio;
    private String linkPathLong;
    private int audioCdStartTrack;
    private int audioCdStartTrackTime;
    private int audioCdEndTrack;
    private int audioCdEndTrackTime;
    private boolean playAcrossSlides;
    private final AudioPlayInfo playInfo = new AudioPlayInfo();

    AudioFrame(IParentComponent parent) {
        super(parent, new AudioFrameData());
    }

    final AudioFrameData getAudioData() {
        return (AudioFrameData) getShapeFormat();
    }

    /**
     * The embedded audio, or null for linked audio or a CD track range.
     */
    final IAudio getEmbeddedAudio() {
        return embeddedAudio;
    }

    final void setEmbeddedAudio(IAudio value) {
        embeddedAudio = value;
    }

    /**
     * The path of linked audio, or null.
     */
    final String getLinkPathLong() {
        return linkPathLong;
    }

    final void setLinkPathLong(String value) {
        linkPathLong = value;
    }

    final int getAudioCdStartTrack() {
        return audioCdStartTrack;
    }

    @Override
    public final void setAudioCdStartTrack(int value) {
        audioCdStartTrack = value;
    }

    final int getAudioCdStartTrackTime() {
        return audioCdStartTrackTime;
    }

    @Override
    public final void setAudioCdStartTrackTime(int value) {
        audioCdStartTrackTime = value;
    }

    final int getAudioCdEndTrack() {
        return audioCdEndTrack;
    }

    @Override
    public final void setAudioCdEndTrack(int value) {
        audioCdEndTrack = value;
    }

    final int getAudioCdEndTrackTime() {
        return audioCdEndTrackTime;
    }

    @Override
    public final void setAudioCdEndTrackTime(int value) {
        audioCdEndTrackTime = value;
    }

    /**
     * Whether the audio goes on playing when the slide show moves to the next slides.
     */
    final boolean getPlayAcrossSlides() {
        return playAcrossSlides;
    }

    final void setPlayAcrossSlides(boolean value) {
        playAcrossSlides = value;
    }

    /**
     * How the frame plays in the slide show (volume, looping, rewinding, hiding when stopped).
     */
    final AudioPlayInfo getPlayInfo() {
        return playInfo;
    }
}
