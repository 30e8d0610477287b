package com.aspose.slides.internal.context;

/** The scope of a walk started without one: shared, holding no state. */
public final class DefaultContext implements VisitContext {

    public static final DefaultContext INSTANCE = new DefaultContext();

    private DefaultContext() {
    }

    @Override
    public String toString() {
        return "DefaultContext";
    }
}
