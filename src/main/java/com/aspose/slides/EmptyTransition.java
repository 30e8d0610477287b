package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/// <summary>
/// Represents basic empty transition in slideshow.
/// </summary>
public class EmptyTransition extends TransitionValueBase implements IEmptyTransition {

    /// <summary>
    /// Initializes a new instance of the <see cref="EmptyTransition"/> class.
    /// </summary>
    /// <param name="transitionType">Type of slide transition.</param>
    EmptyTransition(int transitionType) {
        super(transitionType);
    }

    /**
     * Two empty transitions are equal when their types match. other must be an EmptyTransition,
     * since it is cast; equalsValue checks that first.
     */
    final boolean equalsTransition(IEmptyTransition other) {
        if (other == null) {
            return false;
        }

        EmptyTransition otherTransition = ((EmptyTransition) other);
        return (this.type == otherTransition.type);
    }

    @Override
    boolean equalsValue(ITransitionValueBase other) {
        if (TypeChecker.isInstanceOf(other, EmptyTransition.class)) {
            return equalsTransition((IEmptyTransition) other);
        }
        return false;
    }
}
