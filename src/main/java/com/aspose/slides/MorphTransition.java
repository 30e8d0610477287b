package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Represents a morph transition effect.
 *
 */
public class MorphTransition extends TransitionValueBase implements IMorphTransition {
    /**
     * Defaults to 0 until setMorphType is called.
     */
    private int morphType;

    MorphTransition(int transition) {
        super(transition);
    }

    /**
     * Indicates whether current {@link com.aspose.slides.MorphTransition} equals to another
     * {@link com.aspose.slides.MorphTransition} object.
     *
     * @return true if current {@link com.aspose.slides.MorphTransition} equal to another
     *         {@link com.aspose.slides.MorphTransition}; otherwise, false.
     */
    final boolean equalsMorph(IMorphTransition morphTransition) {
        if (morphTransition == null) {
            return false;
        }
        // Assumes the concrete class. equalsValue checks the type before calling this, but a
        // direct caller passing another IMorphTransition implementation gets a ClassCastException.
        MorphTransition peer = (MorphTransition) morphTransition;
        // Equal only when both the transition type and the morph type match.
        return type == peer.type && morphType == peer.morphType;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value) {
        if (TypeChecker.isOfType(value, MorphTransition.class)) {
            return this.equalsMorph((IMorphTransition) value);
        }
        return false;
    }

    /**
     * Gets type of {@link com.aspose.slides.MorphTransition} object.
     *
     */
    @Override
    public final int getMorphType() {
        return morphType;
    }

    /**
     * Sets type of {@link com.aspose.slides.MorphTransition}.
     */
    @Override
    public final void setMorphType(int value) {
        morphType = value;
    }
}
