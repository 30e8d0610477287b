/*
 * Value object for a fly-through slide transition that holds a direction and a bounce flag. It is
 * compared with other transitions by type, direction and bounce.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

public class FlyThroughTransition extends TransitionValueBase implements IFlyThroughTransition {
    FlyThroughTransition(int i) {
        super(i);
    }

    private boolean bounce;
    private int direction;

    /**
     * Null gives false. Any other argument is cast, so it must be a FlyThroughTransition;
     * equalsValue checks the type before calling this.
     */
    final boolean matchesTransition(IFlyThroughTransition flyThroughTransition) {
        if (flyThroughTransition == null)
            return false;

        FlyThroughTransition f = (FlyThroughTransition) flyThroughTransition;
        return this.type == f.type && this.direction == f.direction && this.bounce == f.bounce;
    }

    @Override
    boolean equalsValue(ITransitionValueBase iTransitionValueBase) {
        // Null or any other transition class is unequal.
        if (TypeChecker.isType(iTransitionValueBase, FlyThroughTransition.class)) {
            return matchesTransition((IFlyThroughTransition) iTransitionValueBase);
        }
        return false;
    }

    @Override
    public final int getDirection() {
        return this.direction;
    }

    @Override
    public final boolean hasBounce() {
        return this.bounce;
    }

    @Override
    public final void setBounce(boolean b) {
        this.bounce = b;
    }

    @Override
    public final void setDirection(int i) {
        this.direction = i;
    }
}
