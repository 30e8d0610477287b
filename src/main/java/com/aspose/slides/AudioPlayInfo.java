package com.aspose.slides;

/**
 * How an audio frame plays in the slide show, as its media timing node is written: its volume
 * level (see AudioVolumeHelper; level 2, 50%, is the file format's default), whether it plays
 * again from the start until stopped, whether it goes back to its start after playing, and whether
 * the frame is hidden while the audio is not playing.
 */
final class AudioPlayInfo
{
    private int volume = 2;
    private boolean playLoopMode;
    private boolean rewindAudio;
    private boolean hideAtShowing;

    final int getVolume()
    {
        return this.volume;
    }

    final void setVolume(int value)
    {
        this.volume = value;
    }

    final boolean getPlayLoopMode()
    {
        return this.playLoopMode;
    }

    final void setPlayLoopMode(boolean value)
    {
        this.playLoopMode = value;
    }

    final boolean getRewindAudio()
    {
        return this.rewindAudio;
    }

    final void setRewindAudio(boolean value)
    {
        this.rewindAudio = value;
    }

    final boolean getHideAtShowing()
    {
        return this.hideAtShowing;
    }

    final void setHideAtShowing(boolean value)
    {
        this.hideAtShowing = value;
    }
}
