package com.aspose.slides.internal.context;

/**
 * The scope a tree walk passes down from a container to its children. Walkers hand it on
 * unchanged; a walk that needs no scope of its own uses {@link DefaultContext#INSTANCE}.
 */
public interface VisitContext {
}
