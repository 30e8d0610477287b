package com.aspose.slides;

/**
 * The timing of an animation effect or of one of its behaviors.
 */
public interface ITiming
{
    /** The length of one run, in seconds. */
    float getDuration();

    /** The time from the trigger to the start, in seconds. */
    float getTriggerDelayTime();

    void setTriggerDelayTime(float value);

    /** What starts the effect, as a trigger type code. */
    int getTriggerType();
}
