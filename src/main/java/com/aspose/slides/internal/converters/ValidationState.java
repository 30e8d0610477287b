package com.aspose.slides.internal.converters;

/** The state of one element's content while its children are validated against the content model. */
public class ValidationState {
    /** How far the content has got: the number of required particles matched, -1 before any. */
    public static final class Progress {
        public int requiredCount;
    }

    public final Progress progress = new Progress();
    /** The particles already matched, by their index in the content model. */
    public FlagSet elementsSeen;
    /** Whether the last child matched a particle. */
    public boolean matched;
}
