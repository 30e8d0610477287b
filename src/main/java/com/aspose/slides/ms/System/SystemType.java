package com.aspose.slides.ms.System;

/** Type lookup by class name. */
public final class SystemType {
    private SystemType() {
    }

    /** The type of the named class, or null when no such class can be loaded. */
    public static Type getType(String className) {
        try {
            return Type.of(Class.forName(className));
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
