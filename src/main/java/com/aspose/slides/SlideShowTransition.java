/*
 * Holds one slide's transition: an int type, a value object for that type's settings, the speed,
 * the advance rules, the sound settings, extra properties and an ODF timing element. Callers set
 * the type first, then configure the settings through the object that getValue returns. Calling
 * setType afterwards throws those settings away. equals compares the type's settings through the
 * value object's equalsValue. hashCode uses only fields that equals also compares.
 */
package com.aspose.slides;

/**
 * The transition of a slide in a slide show. Setting the type replaces the value object with a
 * new one for that type, whose settings start at their defaults.
 */
public class SlideShowTransition implements ISlideShowTransition
{
    private int type;
    /**
     * Never null: both the constructor and setType assign the result of createValue, whose default
     * branch always returns an object.
     */
    private TransitionValueBase value;
    private int speed;
    private boolean advanceOnClick = true;
    private long advanceAfterTime;
    /**
     * -1 marks that no sound mode is set; the other values are whatever the caller stores.
     */
    private int soundMode = -1;
    private boolean soundLoop;
    private boolean soundIsBuiltIn;
    private String soundName;
    private IAudio sound;
    /**
     * Created once with the transition and never replaced; neither equals nor hashCode reads it.
     */
    private final TransitionExtraProperties extraProperties = new TransitionExtraProperties();
    /**
     * Null until setTiming is called; equals does not compare it.
     */
    private com.aspose.slides.internal.odf.TimingElement timing;

    /**
     * A transition of type none (0), at fast speed (0), advancing on click, with no sound mode
     * set (-1).
     */
    SlideShowTransition()
    {
        // The type field already defaults to 0, so the value object and the type agree from the
        // start.
        this.value = createValue(0);
    }

    /**
     * The value object that holds the settings of a transition type. Types without settings of
     * their own, none (0) among them, get an EmptyTransition.
     */
    static TransitionValueBase createValue(int type)
    {
        // Several types share one value class, and the type is passed on so the object records
        // which one it serves. For example, 16 gives a SplitTransition, while 3, which no case
        // lists, falls to EmptyTransition.
        switch (type)
        {
            case 1:
            case 2:
            case 4:
            case 15:
            case 31:
            case 32:
                return new OrientationTransition(type);
            case 5:
            case 12:
                return new EightDirectionTransition(type);
            case 6:
            case 9:
                return new OptionalBlackTransition(type);
            case 13:
            case 20:
            case 22:
            case 27:
            case 28:
            case 29:
            case 30:
            case 36:
                return new SideDirectionTransition(type);
            case 16:
                return new SplitTransition(type);
            case 17:
                return new CornerDirectionTransition(type);
            case 19:
            case 43:
                return new WheelTransition(type);
            case 21:
            case 38:
                return new InOutTransition(type);
            case 23:
            case 24:
            case 33:
            case 34:
            case 35:
                return new LeftRightDirectionTransition(type);
            case 25:
                return new RippleTransition(type);
            case 37:
                return new GlitterTransition(type);
            case 39:
                return new FlyThroughTransition(type);
            case 41:
                return new ShredTransition(type);
            case 42:
                return new RevealTransition(type);
            case 56:
                return new MorphTransition(type);
            default:
                return new EmptyTransition(type);
        }
    }

    @Override
    public final int getType()
    {
        return type;
    }

    @Override
    public final void setType(int value)
    {
        this.type = value;
        // Settings made on the previous value object are lost, even when the same type is set
        // again.
        this.value = createValue(value);
    }

    @Override
    public final ITransitionValueBase getValue()
    {
        // Returns the live object, so changes made through it change what equals compares.
        return value;
    }

    @Override
    public final int getSpeed()
    {
        return speed;
    }

    @Override
    public final void setSpeed(int value)
    {
        speed = value;
    }

    @Override
    public final boolean getAdvanceOnClick()
    {
        return advanceOnClick;
    }

    @Override
    public final void setAdvanceOnClick(boolean value)
    {
        advanceOnClick = value;
    }

    @Override
    public final long getAdvanceAfterTime()
    {
        return advanceAfterTime;
    }

    @Override
    public final void setAdvanceAfterTime(long value)
    {
        advanceAfterTime = value;
    }

    @Override
    public final int getSoundMode()
    {
        return soundMode;
    }

    @Override
    public final void setSoundMode(int value)
    {
        soundMode = value;
    }

    @Override
    public final boolean getSoundLoop()
    {
        return soundLoop;
    }

    @Override
    public final void setSoundLoop(boolean value)
    {
        soundLoop = value;
    }

    @Override
    public final boolean getSoundIsBuiltIn()
    {
        return soundIsBuiltIn;
    }

    @Override
    public final void setSoundIsBuiltIn(boolean value)
    {
        soundIsBuiltIn = value;
    }

    @Override
    public final String getSoundName()
    {
        return soundName;
    }

    @Override
    public final void setSoundName(String value)
    {
        soundName = value;
    }

    @Override
    public final IAudio getSound()
    {
        return sound;
    }

    @Override
    public final void setSound(IAudio value)
    {
        sound = value;
    }

    final TransitionExtraProperties getExtraProperties()
    {
        return extraProperties;
    }

    @Override
    public final com.aspose.slides.internal.odf.TimingElement getTiming()
    {
        return timing;
    }

    @Override
    public final void setTiming(com.aspose.slides.internal.odf.TimingElement value)
    {
        timing = value;
    }

    /**
     * Equal when the type, the type's settings, the speed, the advance settings and the sound
     * settings all match.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Also rejects null, because instanceof is false for null.
        if (!(obj instanceof SlideShowTransition))
        {
            return false;
        }
        SlideShowTransition other = (SlideShowTransition) obj;
        // The sound is compared by reference, but the sound name is compared by content, with two
        // nulls counting as equal.
        return type == other.type
                && value.equalsValue(other.value)
                && speed == other.speed
                && advanceOnClick == other.advanceOnClick
                && advanceAfterTime == other.advanceAfterTime
                && soundMode == other.soundMode
                && soundLoop == other.soundLoop
                && soundIsBuiltIn == other.soundIsBuiltIn
                && (soundName == null ? other.soundName == null : soundName.equals(other.soundName))
                && sound == other.sound;
    }

    @Override
    public int hashCode()
    {
        // Reads only fields that equals compares, so equal transitions get equal hashes. The (int)
        // cast keeps the low 32 bits of the time. Example: type 1, speed 0, advance on click and
        // time 0 gives ((31 + 0) * 31 + 1) * 31 + 0 = 29822.
        return ((type * 31 + speed) * 31 + (advanceOnClick ? 1 : 0)) * 31 + (int) advanceAfterTime;
    }
}
