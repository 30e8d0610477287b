package com.aspose.slides.internal.packaging;

/**
 * Numbering of new part names: a part name pattern such as "/ppt/charts/chart{0}.xml" is filled
 * with the number a callback gives, until the name is not used yet.
 */
public final class PartNumberDelegate {
    private PartNumberDelegate() {
    }

    /** Gives the next number for a part name pattern. */
    public abstract static class Callback extends FileFormatLoader.Context2 {
    }
}
