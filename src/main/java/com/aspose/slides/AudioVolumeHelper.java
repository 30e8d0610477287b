package com.aspose.slides;

/**
 * Turns the volume level a media frame keeps (0 mute, then 1 to 3 ever louder) into the share of
 * full volume that media timing nodes write (multiplied by 100, their vol attribute in percent).
 * Level 2 is the file format's default volume of 50%.
 */
final class AudioVolumeHelper
{
    /** The volume of each level, in percent of full volume. */
    private static final float[] levelPercents = new float[] { 0.0f, 20.0f, 50.0f, 80.0f };

    private AudioVolumeHelper()
    {
    }

    /**
     * 0 for level 0, 0.2 for level 1, 0.5 for level 2 and 0.8 for level 3.
     */
    static float toRelativeVolume(int volume)
    {
        return levelPercents[volume] / 100.0f;
    }
}
