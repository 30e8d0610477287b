package com.aspose.slides;

/**
 * A frame on a slide that plays audio. A frame that plays from an audio CD is given the tracks
 * and the times within them where playing starts and ends.
 */
public interface IAudioFrame extends IPictureFrame {
    void setAudioCdStartTrack(int value);

    void setAudioCdStartTrackTime(int value);

    void setAudioCdEndTrack(int value);

    void setAudioCdEndTrackTime(int value);
}
