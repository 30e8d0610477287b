package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.StringUtil;

public class NamedNode extends Node2 {
    private PointF2 owner = new PointF2();
    private String name;

    public final PointF2 getOwner() {
        return owner;
    }

    public final void setOwner(PointF2 value) {
        // Copies into the existing owner point instead of replacing the reference.
        value.copyTo(owner);
    }

    public final boolean isPrivateName() {
        // A name ending in "_" counts as private.
        return StringUtil.endsWith(getName(), "_");
    }

    /** The node's name; one of its own, when set, wins over the node name. */
    @Override
    public final String getName() {
        return name != null ? name : super.getName();
    }
}
