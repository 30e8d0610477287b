package com.aspose.slides.internal.measure;

import com.aspose.slides.Collections.Generic.Dictionary;

import java.util.HashSet;
import java.util.Set;

/** The outcome of laying out a run: its attributes and the flags set on it. */
public class RunResult {
    private final Dictionary<Object, Object> attributes = new Dictionary<Object, Object>();
    private final Set<Object> flags = new HashSet<Object>();

    public final Dictionary<Object, Object> getAttributes() {
        return attributes;
    }

    public final void setFlag(Object flag, boolean value) {
        if (value) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public final boolean hasFlag(Object flag) {
        return flags.contains(flag);
    }
}
