/*
 * Groups an index, a SlideContentStore target and a path, all held in final fields that are set in
 * the constructor and exposed through getters.
 */
package com.aspose.slides;

class PartReference
{
    private final int index;
    private final SlideContentStore target;
    private final String path;

    public PartReference(int index, SlideContentStore target, String path) {
        this.index = index;
        this.target = target;
        this.path = path;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getPath() {
        return this.path;
    }

    public final SlideContentStore getTarget() {
        return this.target;
    }
}
