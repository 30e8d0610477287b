/*
 * Base of the math layout tree: each node ties a math element to the shared layouter and keeps its
 * own bounds, an optional position and a list of children. propagate runs first, clearing child
 * positions and measuring from the leaves up, so a parent's measure sees finished child bounds;
 * measure may then set child positions, as MathBlockLayout does. arrange then walks the tree
 * top-down and shifts the drawing origin to each positioned child before arranging it. Bounds and
 * positions are copied on every get and set, so callers never hold the node's own values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

abstract class MathLayoutNode {
    private MathBounds bounds;
    private Nullable<PointF2> position;
    private final List<MathLayoutNode> children;
    /**
     * A read-only view over children that subclasses and callers cannot add to or remove from.
     */
    public final ReadOnlyCollection<MathLayoutNode> readOnlyChildren;
    public final MathBlockLayouter context;
    public final IMathElement element;

    protected MathLayoutNode(IMathElement element, MathBlockLayouter context) {
        this.bounds = new MathBounds();
        this.position = new Nullable<PointF2>();
        this.children = new List<MathLayoutNode>();
        this.readOnlyChildren = new ReadOnlyCollection<MathLayoutNode>(this.children);
        this.context = context;
        this.element = element;
    }

    protected abstract MathBounds measure(SizeF availSize);

    public void arrange(LayoutState state) {
        layoutChildren(state.copy(), this.children);
    }

    // registers this node among the children of the given parent node
    final void addChild(MathLayoutNode child) {
        // A null argument is ignored, and a node from a different layouter is rejected with
        // ArgumentException, so one tree never mixes layouters.
        if (child != null) {
            if (child.context != this.context) {
                throw new ArgumentException("parent.Context != this");
            }
            child.children.addItem(this);
        }
    }

    public final void setPosition(Nullable<PointF2> position) {
        this.position = position.copy();
    }

    public final Nullable<PointF2> getPosition2() {
        return this.position.copy();
    }

    private void setBounds(MathBounds bounds) {
        this.bounds = bounds.copy();
    }

    public final MathBounds getBounds() {
        return this.bounds.copy();
    }

    public static void layoutChildren(LayoutState state, IGenericList<MathLayoutNode> children) {
        ImageWrapper g = state.first;
        // Children are arranged in list order, each with its own copy of the state.
        for (int i = 0; i < children.size(); ++i) {
            MathLayoutNode child = children.get_Item(i);
            Nullable<PointF2> position = child.getPosition2();
            MathLayoutScope scope = null;
            // Only a child with a position gets a scope and a translate; a child without one is
            // arranged at the current origin.
            if (Nullable.valuesNotEqual(position, null)) {
                // shift the drawing origin to the child's position for the duration of its layout
                scope = new MathLayoutScope(g);
                PointF2 pos = position.getValue().copy();
                g.translate(pos.getX(), pos.getY());
            }
            try {
                child.arrange(state.copy());
            } finally {
                // The scope is disposed even when arrange throws.
                if (scope != null) {
                    scope.dispose();
                }
            }
        }
    }

    final void setPositionXY(float x, float y) {
        setPosition(new Nullable<PointF2>(new PointF2(x, y)));
    }

    public final void propagate(SizeF availableSize) {
        Iterator<MathLayoutNode> iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                MathLayoutNode child = iterator.next();
                // Each child's position is reset before it propagates, so a position left from an
                // earlier pass is gone until the parent's measure sets a new one.
                child.setPosition(new Nullable<PointF2>());
                child.propagate(availableSize.copy());
            }
        } finally {
            if (TypeChecker.canCast(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // Measuring after the loop makes this post-order: every descendant's bounds are stored
        // before this node's measure reads them.
        MathBounds measuredChild = measure(availableSize.copy()).copy();
        setBounds(measuredChild.copy());
    }
}
