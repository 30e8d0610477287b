/*
 * Walks a tree of Node2 objects, choosing the hooks for each node by its runtime type in
 * visitNode. Leaf types get a single hook; group, segment, tagged-value, text-shape and
 * segment-path nodes get an opening hook, a visit of each child in order, and a closing hook,
 * while a plain ContainerNode only has its children visited. Each hook named after a keyword
 * passes the node down a chain of methods named after node kinds, and every chain ends in an empty
 * method, except shouldVisit, which returns visitTaggedValue's answer. Subclasses override hooks
 * and start a walk with visit.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.context.DefaultContext;
import com.aspose.slides.internal.context.VisitContext;
import com.aspose.slides.internal.errors.VisitException;
import com.aspose.slides.internal.runtime.TypeChecker;

public abstract class NodeVisitor {

    /**
     * Children are visited in index order, each through the full dispatch, so nested containers
     * recurse; the context is only passed along.
     */
    private void visitChildren(ContainerNode node, VisitContext context) {
        List<Node2> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            visitNode(children.get_Item(i), context);
        }
    }

    public void visitBreak(TextLine node) {
        visitTextLine(node);
    }

    public void visitCase(TextPortion node) {
        visitTextPortion(node);
    }

    public void visitChar(Segment node) {
        enterSegment(node);
    }

    public void visitDouble(TextShape node) {
        leaveTextShape(node);
    }

    public void visitElse(TextRun node) {
        visitTextRun(node);
    }

    public void visitFloat(PathGeometry node) {
        visitPathGeometry(node);
    }

    public void visitGoto(TextLabel node) {
        visitTextLabel(node);
    }

    public void visitImport(SegmentPath node) {
        enterSegmentPath(node);
    }

    public void visitNative(PointPath node) {
        visitPointPath(node);
    }

    public void visitNew(CurveNode node) {
        visitCurveNode(node);
    }

    public void visitReturn(LabeledPoint node) {
        visitLabeledPoint(node);
    }

    /**
     * Checks run top to bottom and the first match wins, so a type that derives from another
     * listed type must be tested before it; ContainerNode comes last as the catch-all for
     * containers with no hooks of their own.
     */
    public final void visitNode(Node2 node, VisitContext scope) {
        if (TypeChecker.isInstance(node, CurveNode.class)) {
            visitNew(TypeChecker.cast(node, CurveNode.class));
        } else if (TypeChecker.isInstance(node, NamedNode.class)) {
            visitTry(TypeChecker.cast(node, NamedNode.class));
        } else if (TypeChecker.isInstance(node, TextPortion.class)) {
            visitCase(TypeChecker.cast(node, TextPortion.class));
        } else if (TypeChecker.isInstance(node, LabeledPoint.class)) {
            visitReturn(TypeChecker.cast(node, LabeledPoint.class));
        } else if (TypeChecker.isInstance(node, TextRun.class)) {
            visitElse(TypeChecker.cast(node, TextRun.class));
        } else if (TypeChecker.isInstance(node, TextLabel.class)) {
            visitGoto(TypeChecker.cast(node, TextLabel.class));
        } else if (TypeChecker.isInstance(node, TextLine.class)) {
            visitBreak(TypeChecker.cast(node, TextLine.class));
        } else if (TypeChecker.isInstance(node, PathGeometry.class)) {
            visitFloat(TypeChecker.cast(node, PathGeometry.class));
        } else if (TypeChecker.isInstance(node, LabelNode.class)) {
            visitThrow(TypeChecker.cast(node, LabelNode.class));
        } else if (TypeChecker.isInstance(node, PointPath.class)) {
            visitNative(TypeChecker.cast(node, PointPath.class));
        } else if (TypeChecker.isInstance(node, FormattedText.class)) {
            visitThrows(TypeChecker.cast(node, FormattedText.class));
        } else if (TypeChecker.isInstance(node, GroupNode.class)) {
            GroupNode group = TypeChecker.cast(node, GroupNode.class);
            visitWhile(group);
            // A VisitException from a child still runs afterWhile before it is rethrown, so the
            // group's closing hook is not lost; other exceptions skip it.
            try {
                visitChildren(group, scope);
            } catch (VisitException ex) {
                afterWhile(group);
                throw ex;
            }

            afterWhile(group);
        } else if (TypeChecker.isInstance(node, Segment.class)) {
            // Unlike the group case, an exception from a child leaves afterChar uncalled.
            Segment item = TypeChecker.cast(node, Segment.class);
            visitChar(item);
            visitChildren(item, scope);
            afterChar(item);
        } else if (TypeChecker.isInstance(node, TaggedValue.class)) {
            TaggedValue item = TypeChecker.cast(node, TaggedValue.class);
            // When shouldVisit returns false, both the children and afterConst are skipped.
            if (shouldVisit(item)) {
                visitChildren(item, scope);
                afterConst(item);
            }
        } else if (TypeChecker.isInstance(node, TextShape.class)) {
            TextShape item = TypeChecker.cast(node, TextShape.class);
            // beforeDouble opens the shape, and visitDouble, which leads to leaveTextShape, closes
            // it after the children.
            beforeDouble(item);
            visitChildren(item, scope);
            visitDouble(item);
        } else if (TypeChecker.isInstance(node, SegmentPath.class)) {
            SegmentPath item = TypeChecker.cast(node, SegmentPath.class);
            visitImport(item);
            visitChildren(item, scope);
            afterImport(item);
        } else if (TypeChecker.isInstance(node, ContainerNode.class)) {
            visitChildren(TypeChecker.cast(node, ContainerNode.class), scope);
            return;
        } else {
            // Any node that is none of the listed types and not a container stops the walk with
            // NotImplementedException.
            throw new NotImplementedException();
        }
    }

    public void visitThrow(LabelNode node) {
        visitLabelNode(node);
    }

    public void visitThrows(FormattedText node) {
        visitFormattedText(node);
    }

    public void visitTry(NamedNode node) {
        visitNamedNode(node);
    }

    public void visitWhile(GroupNode node) {
        enterGroupNode(node);
    }

    public boolean shouldVisit(TaggedValue node) {
        return visitTaggedValue(node);
    }

    public void afterChar(Segment node) {
        leaveSegment(node);
    }

    public void afterConst(TaggedValue node) {
        leaveTaggedValue(node);
    }

    public void beforeDouble(TextShape node) {
        enterTextShape(node);
    }

    public void afterImport(SegmentPath node) {
        leaveSegmentPath(node);
    }

    /**
     * Starts a walk with the shared default context.
     */
    public final void visit(Node2 node) {
        visitNode(node, DefaultContext.INSTANCE);
    }

    public void afterWhile(GroupNode node) {
        leaveGroupNode(node);
    }

    // The hooks under their node names; each keyword-named hook above hands on to the first of
    // its names, and each name to the next, so a subclass overrides whichever name it uses.

    public void visitTextLine(TextLine node) {
    }

    /**
     * Passes a text portion on as a GeometryItem, so an override of visitGeometryItem sees it too.
     */
    public void visitTextPortion(TextPortion node) {
        visitGeometryItem(node);
    }

    public void visitGeometryItem(GeometryItem node) {
    }

    public void enterSegment(Segment node) {
        visitSegment(node);
    }

    public void visitSegment(Segment node) {
    }

    public void leaveTextShape(TextShape node) {
        leaveShape(node);
    }

    public void leaveShape(TextShape node) {
    }

    public void visitTextRun(TextRun node) {
    }

    /**
     * Path geometry passes through visitPath to visitImage; overriding any of the three cuts off
     * the ones after it unless the override calls super.
     */
    public void visitPathGeometry(PathGeometry node) {
        visitPath(node);
    }

    public void visitPath(PathGeometry node) {
        visitImage(node);
    }

    public void visitImage(PathGeometry node) {
    }

    public void visitTextLabel(TextLabel node) {
    }

    public void enterSegmentPath(SegmentPath node) {
        visitSegmentPath(node);
    }

    public void visitSegmentPath(SegmentPath node) {
    }

    public void visitPointPath(PointPath node) {
    }

    public void visitCurveNode(CurveNode node) {
        visitCurve(node);
    }

    public void visitCurve(CurveNode node) {
    }

    public void visitLabeledPoint(LabeledPoint node) {
    }

    public void visitLabelNode(LabelNode node) {
    }

    public void visitFormattedText(FormattedText node) {
    }

    public void visitNamedNode(NamedNode node) {
    }

    /**
     * Opening a group runs through four methods in turn, ending at the empty visitPage.
     */
    public void enterGroupNode(GroupNode node) {
        enterGroup(node);
    }

    public void enterGroup(GroupNode node) {
        visitGroupNode(node);
    }

    public void visitGroupNode(GroupNode node) {
        visitPage(node);
    }

    public void visitPage(GroupNode node) {
    }

    public void leaveSegment(Segment node) {
    }

    public void leaveTaggedValue(TaggedValue node) {
    }

    /**
     * Opening a shape runs enterShape, then visitTextShape.
     */
    public void enterTextShape(TextShape node) {
        enterShape(node);
    }

    public void enterShape(TextShape node) {
        visitTextShape(node);
    }

    public void visitTextShape(TextShape node) {
    }

    public void leaveSegmentPath(SegmentPath node) {
    }

    /**
     * Closing a group runs leaveGroupNode, then leaveGroup; afterWhile reaches it even when a
     * child throws VisitException.
     */
    public void leaveGroupNode(GroupNode node) {
        leaveGroup(node);
    }

    public void leaveGroup(GroupNode node) {
    }

    /** Whether the children of the tagged value are visited. */
    public boolean visitTaggedValue(TaggedValue node) {
        return true;
    }
}
