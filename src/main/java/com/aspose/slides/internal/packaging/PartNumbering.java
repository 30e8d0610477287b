package com.aspose.slides.internal.packaging;

/**
 * Numbering of new part names, as PartNumberDelegate; the callback type that part serializers of
 * controls use.
 */
public final class PartNumbering {
    private PartNumbering() {
    }

    /** Gives the next number for a part name pattern. */
    public abstract static class Context2 extends FileFormatLoader.Context2 {
    }
}
