/*
 * Walks a node tree and, for each TextShape with a style met inside a segment, queues a swap of
 * that shape for a new Segment whose bounds are the style merged with the shape's wrapped layout
 * bounds. The swaps are collected during the visit and applied together only when a group node is
 * left, after which the queue is emptied.
 */
package com.aspose.slides.internal.areageometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ChildRestorer extends NodeVisitor {
    /**
     * Set by visitChar and reset to null by afterChar; it is the parent recorded for every shape
     * queued in between.
     */
    private Segment currentSegment;
    // Each entry is {parent, child to remove, child to add}; applied when the group is left.
    private List<ContainerNode[]> replacements = new List<>();

    public ChildRestorer() {
        this.currentSegment = null;
    }

    @Override
    public void visitChar(Segment text) {
        this.currentSegment = text;
    }

    @Override
    public void afterChar(Segment text) {
        this.currentSegment = null;
    }

    @Override
    public void beforeDouble(TextShape shape) {
        if (shape.getStyle() != null) {
            Segment segment = new Segment();
            RectangleF bounds = (LineLayout.wrap(shape)).copy();
            segment.setBounds(LineLayout.merge(shape.getStyle(), bounds.copy()));
            this.replacements.addItem(new ContainerNode[]{this.currentSegment, shape, segment});
        }
    }

    @Override
    public void afterWhile(GroupNode node) {
        Iterator<ContainerNode[]> it = this.replacements.iterator();
        try {
            while (it.hasNext()) {
                ContainerNode[] cn = it.next();
                cn[0].removeChild(cn[1]);
                cn[0].addChild(cn[2]);
            }
        } finally {
            // Runs even if a removal or addition throws, so a disposable iterator is released
            // either way.
            if (TypeChecker.isInstance(it, IDisposable.class)) {
                ((IDisposable) (it)).dispose();
            }
        }

        // Emptying the queue keeps the end of the next group from reapplying these swaps.
        this.replacements.clear();
    }
}
