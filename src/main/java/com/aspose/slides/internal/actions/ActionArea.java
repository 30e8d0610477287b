package com.aspose.slides.internal.actions;

import com.aspose.slides.internal.graphics.RectangleF;

/** A clickable rectangle of a page and its action. */
public class ActionArea {
    private final Action action;
    private final RectangleF area;

    public ActionArea(Action action, RectangleF area) {
        this.action = action;
        this.area = area;
    }

    public final Action getAction() { return action; }
    public final RectangleF getArea() { return area; }
}
