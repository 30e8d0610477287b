package com.aspose.slides.internal.values;

/** A z-index like stacking level: its kind (9 = auto) and, for explicit levels, the number. */
public class StackLevel {
    public static final int AUTO = 9;

    private final int kind;
    private final Object value;

    public StackLevel(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** An explicit level. */
    public static StackLevel of(int level) {
        return new StackLevel(0, Integer.valueOf(level));
    }

    public final int getKind() { return kind; }
    public final Object getValue() { return value; }
}
