package com.aspose.slides;

/**
 * The transition of a slide in a slide show: its type and type-specific settings, its speed, how
 * the show advances, and the sound played.
 */
public interface ISlideShowTransition
{
    /**
     * The type of the transition (a TransitionType value). Setting it replaces the value object
     * with one for the new type.
     */
    int getType();

    void setType(int value);

    /**
     * The settings that belong to the type, such as a direction.
     */
    ITransitionValueBase getValue();

    /**
     * The speed (a TransitionSpeed value).
     */
    int getSpeed();

    void setSpeed(int value);

    /**
     * Whether a click moves to the next slide.
     */
    boolean getAdvanceOnClick();

    void setAdvanceOnClick(boolean value);

    /**
     * The time in milliseconds after which the show moves on by itself; 0 means never.
     */
    long getAdvanceAfterTime();

    void setAdvanceAfterTime(long value);

    /**
     * How the sound is used (a TransitionSoundMode value).
     */
    int getSoundMode();

    void setSoundMode(int value);

    /**
     * Whether the sound repeats until the next sound starts.
     */
    boolean getSoundLoop();

    void setSoundLoop(boolean value);

    /**
     * Whether the sound is one of the built-in sounds.
     */
    boolean getSoundIsBuiltIn();

    void setSoundIsBuiltIn(boolean value);

    /**
     * The sound played with the transition, or null.
     */
    IAudio getSound();

    void setSound(IAudio value);

    /**
     * The name shown for the sound.
     */
    String getSoundName();

    void setSoundName(String value);

    /**
     * The slide's p:timing element, kept with its transition (time nodes and builds as read or as
     * the media frames write them); null until one is set.
     */
    com.aspose.slides.internal.odf.TimingElement getTiming();

    void setTiming(com.aspose.slides.internal.odf.TimingElement value);
}
