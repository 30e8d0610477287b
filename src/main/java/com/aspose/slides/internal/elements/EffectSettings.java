package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.textmaster.LongInstruction;

/**
 * The effect flags of a shape (property 575): whether effects are on (bit 1), whether they
 * override the style's effects (bit 0), and whether the flags are given at all (their "use" bits
 * 16 places higher).
 */
public class EffectSettings extends LongInstruction {
    public static final int PROPERTY_ID = 575;
    private static final int ENABLED_BIT = 1;
    private static final int OVERRIDE_BIT = 0;
    private static final long USE_MASK = (1L << (ENABLED_BIT + 16)) | (1L << (OVERRIDE_BIT + 16));

    public EffectSettings() {
        super(PROPERTY_ID, 0L);
    }

    /** The flags held in value, e.g. as read from a stream. */
    public EffectSettings(long value) {
        super(PROPERTY_ID, value);
    }

    public final boolean isEnabled() {
        return getBit(ENABLED_BIT);
    }

    public final void setEnabled(boolean value) {
        setFlag(ENABLED_BIT, value);
    }

    public final boolean isOverride() {
        return getBit(OVERRIDE_BIT);
    }

    public final void setOverride(boolean value) {
        setFlag(OVERRIDE_BIT, value);
    }

    /** True when the flags are given rather than inherited. */
    public final boolean isDefined() {
        return (getValue() & USE_MASK) == USE_MASK;
    }

    public final void setDefined(boolean value) {
        setValue(value ? getValue() | USE_MASK : getValue() & ~USE_MASK);
    }

    private void setFlag(int bit, boolean on) {
        long mask = 1L << bit;
        setValue(on ? getValue() | mask : getValue() & ~mask);
    }
}
