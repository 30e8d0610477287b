/*
 * A transition value with an integer direction. It equals another only when both belong to this
 * class and have the same type and the same direction.
 */
package com.aspose.slides;

public class LeftRightDirectionTransition extends TransitionValueBase implements ILeftRightDirectionTransition {
    private int direction;

    LeftRightDirectionTransition(int value) {
        super(value);
    }

    final boolean equalsTransition(ILeftRightDirectionTransition value) {
        if (value == null) return false;
        // The cast needs a LeftRightDirectionTransition. equalsValue checks the type before
        // calling.
        LeftRightDirectionTransition data = (LeftRightDirectionTransition) value;
        return this.type == data.type && direction == data.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value) {
        return com.aspose.slides.internal.runtime.TypeChecker.isOfType(value, LeftRightDirectionTransition.class) ? equalsTransition((ILeftRightDirectionTransition) value) : false;
    }

    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final void setDirection(int value) {
        direction = value;
    }
}
