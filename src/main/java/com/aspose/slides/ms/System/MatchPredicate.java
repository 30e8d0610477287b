package com.aspose.slides.ms.System;

/** A test on one item, called through {@link #invoke(Object)}. */
public abstract class MatchPredicate {
    public abstract boolean invoke(Object value);
}
