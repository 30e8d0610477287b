package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cursor.LayoutElement;
import com.aspose.slides.internal.model.LayoutMethod;

/** A node of the layout tree that lays out the runs of elements it owns at its level. */
public interface LayoutNode {
    int getCount();

    List<LayoutElement> layoutAll(List<LayoutElement> elements);

    List<LayoutElement> layout(List<LayoutElement> elements, int index);

    List<LayoutElement> layoutSegments(List<LayoutElement> elements, int index, int level);

    void applyTo(LayoutMethod method, LayoutOffset offset);

    List<LayoutElement> resolve(List<LayoutElement> elements, int index);

    boolean hasMatch(List<LayoutElement> elements, int index);

    boolean matches(List<LayoutElement> elements);

    String describe(LayoutMethod method);
}
