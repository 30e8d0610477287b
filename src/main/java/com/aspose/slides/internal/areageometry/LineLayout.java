/*
 * Breaks a paragraph's lines at the bottom edge of a frame. layoutParagraph measures each line,
 * using ExclusionCopier to leave out nodes found in the excluded map. It stacks the overflowing
 * lines into one group with vertical offsets and visits that group. The visitor callbacks turn
 * each leaf into a LayoutItem that carries copies of the transforms and clips of the segments
 * around it. breakLines then, pass after pass, puts each item into the current line, carries it to
 * the next line, or shows it clipped in a spacer, until nothing is carried. The fields stack,
 * currentLine, items and frame are shared by these steps, and layoutParagraph sets frame before
 * the rest runs.
 */
package com.aspose.slides.internal.areageometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.geometry.BoundsCalculator;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.LabeledPoint;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TaggedValue;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextPortion;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

/**
 * Visitor that records leaves as LayoutItems, while enterSegment and enterGroup keep the open
 * containers on stack so recordElement can rebuild their transforms and clips.
 */
public class LineLayout extends NodeVisitor {
    /**
     * One recorded element with three flags set by recordElement: first means the node is in the
     * excluded map, last means a TextShape with a non-null reference, and inline means any
     * TextShape.
     */
    public static class LayoutItem {
        private Segment element;
        private boolean first;
        private boolean last;
        private boolean inline;

        public LayoutItem(Segment element, boolean first, boolean last, boolean inline) {
            this.element = element;
            this.first = first;
            this.last = last;
            this.inline = inline;
        }

        public final Segment getElement() {
            return element;
        }

        /**
         * Returns the inline flag, not the last flag; breakLines reads it so that text shapes set
         * the shift only when they straddle the frame bottom by under 30% of the frame height.
         */
        public final boolean getLast() {
            return inline;
        }

        public final boolean isFirst() {
            return first;
        }

        public final boolean isLast() {
            return last;
        }

    }

    /**
     * Rebuilds a line tree without the nodes in the excluded map. A container is copied and the
     * copy is always pushed, but it is attached to its parent only when the container is not
     * excluded, so an excluded container's subtree lands under a detached copy and is dropped.
     * Leaves are re-added as the same objects.
     */
    public static class ExclusionCopier extends NodeVisitor {
        private GroupNode line;
        private Stack<ContainerNode> stack = new Stack<ContainerNode>();
        private Dictionary<Node2, Boolean> excluded;

        public ExclusionCopier(Dictionary<Node2, Boolean> excluded) {
            this.excluded = excluded;
        }

        /**
         * Attaches the node to the innermost open copy unless the node is a key in the excluded
         * map; the map's values are not read anywhere in this code.
         */
        private void addUnlessExcluded(Node2 node) {
            if (!excluded.containsKey(node)) {
                stack.peek().addChild(node);
            }
        }

        public final GroupNode getLine() {
            return line;
        }

        @Override
        public void visitTextLine(TextLine textLine) {
            addUnlessExcluded(textLine);
        }

        @Override
        public void visitTextPortion(TextPortion portion) {
            addUnlessExcluded(portion);
        }

        @Override
        public void enterSegment(Segment segment) {
            Segment copy = new Segment();
            {
                // The copy keeps only transform and clip; the source's children come back one by
                // one as the visit reaches them.
                if (!excluded.containsKey(segment)) {
                    copy.setTransform(segment.getTransform());
                    copy.setClip(segment.getClip());

                    (stack.peek()).addChild(copy);
                }
            }
            stack.push(copy);
        }

        @Override
        public void leaveTextShape(TextShape shape) {
            stack.pop();
        }

        @Override
        public void visitTextRun(TextRun run) {
            addUnlessExcluded(run);
        }

        @Override
        public void visitPathGeometry(PathGeometry geometry) {
            addUnlessExcluded(geometry);
        }

        @Override
        public void visitTextLabel(TextLabel label) {
            addUnlessExcluded(label);
        }

        @Override
        public void enterSegmentPath(SegmentPath path) {
            SegmentPath copy = new SegmentPath();
            {
                if (!excluded.containsKey(path)) {
                    copy.setSegments(path.getSegments());
                    (stack.peek()).addChild(copy);
                }
            }
            stack.push(copy);
        }

        @Override
        public void visitPointPath(PointPath points) {
            addUnlessExcluded(points);
        }

        @Override
        public void visitCurveNode(CurveNode curve) {
            addUnlessExcluded(curve);
        }

        @Override
        public void visitLabeledPoint(LabeledPoint point) {
            addUnlessExcluded(point);
        }

        @Override
        public void visitLabelNode(LabelNode node) {
            addUnlessExcluded(node);
        }

        @Override
        public void visitFormattedText(FormattedText text) {
            addUnlessExcluded(text);
        }

        @Override
        public void visitNamedNode(NamedNode node) {
            addUnlessExcluded(node);
        }

        @Override
        public void enterGroup(GroupNode group) {
            // The new group of the same size is the root that getLine returns after the visit;
            // layoutParagraph makes a new copier for each line.
            line = new GroupNode(group.getWidth(), group.getHeight());
            stack.push(line);
        }

        @Override
        public boolean visitTaggedValue(TaggedValue value) {
            addUnlessExcluded(value);
            return true;
        }

        @Override
        public void leaveSegment(Segment segment) {
            stack.pop();
        }

        @Override
        public void enterTextShape(TextShape shape) {
            TextShape copy = new TextShape();
            {
                // A text shape copy takes transform, mask, fill and stroke, and its children are
                // added by the visit.
                if (!excluded.containsKey(shape)) {
                    copy.setTransform(shape.getTransform());
                    copy.setMask(shape.getMask());
                    copy.setFill(shape.getFill());
                    copy.setStroke(shape.getStroke());
                    (stack.peek()).addChild(copy);
                }
            }
            stack.push(copy);
        }

        @Override
        public void leaveSegmentPath(SegmentPath path) {
            stack.pop();
        }

    }

    /**
     * Flattens the single-child chain built by recordElement, following only child 0. An empty
     * segment yields null, and a segment whose first child is not a Segment ends the recursion and
     * is returned. On the way back, a merged child without a clip is folded into its parent: its
     * transform is multiplied in and its children move up. A clipped child stays nested so its
     * clip still applies. Example: root(T1) → s(T2, no clip) → text becomes root with T1
     * multiplied by T2, holding the text directly.
     */
    private Segment mergeNested(Segment segment) {
        if (segment.getChildCount() == 0) {
            return null;
        }
        Segment child = TypeChecker.asType(segment.getChild(0), Segment.class);
        if (child == null) {
            return segment;
        }
        Segment result = mergeNested(child);
        if (result == null) {
            return null;
        }
        segment.removeChild(child);
        if (result.getClip() == null) {
            if (result.getTransform() != null) {
                if (segment.getTransform() == null) {
                    // A parent without a transform gets a fresh AffineMatrix so the child's
                    // transform has something to multiply into.
                    segment.setTransform(new AffineMatrix());
                }
                segment.getTransform().multiply(result.getTransform(), 0);
            }
            for (int i = 0; i < result.getChildCount(); i++) {
                segment.addChild(result.getChild(i));
            }
        }
        else {
            segment.addChild(result);
        }
        return segment;
        
    }

    /**
     * Neighbouring lines must hold the very same transform and clip objects, because != compares
     * references. Two lines with equal but separate matrices count as not aligned, while a null
     * list or fewer than two lines count as aligned.
     */
    private boolean isAligned(List<GroupNode> lines) {
        if (lines == null || lines.size() < 2) {
            return true;
        }
        for (int i = 0; i < lines.size(); i++) {
            int j = i + 1;
            if (j >= lines.size()) {
                break;
            }
            if (lines.get_Item(i).getTransform() != lines.get_Item(j).getTransform()
                    || lines.get_Item(i).getClip() != lines.get_Item(j).getClip()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Elements recorded during the visit, in visit order; breakLines empties and refills this list
     * on each pass.
     */
    private List<LayoutItem> items = new List<LayoutItem>();
    /**
     * Set by layoutParagraph; breakLines measures every item against its top, bottom and height.
     */
    private RectangleF frame = RectangleF.EMPTY.deepClone();
    /**
     * Line being filled: created by enterGroup for the visit, then recreated at the same size for
     * each breakLines pass.
     */
    private GroupNode currentLine;
    /**
     * Open containers during the visit, with the group at the bottom and attribute-only copies of
     * each entered Segment above it.
     */
    private Stack<ContainerNode> stack = new Stack<ContainerNode>();
    private Dictionary<Node2, Boolean> excluded;

    public LineLayout(Dictionary<Node2, Boolean> excluded) {
        this.excluded = excluded;
    }

    // Copies the open segments below the current group into a chain and returns its innermost link.
    private Segment buildChain() {
        Segment root = new Segment();
        Segment current = root;
        if (stack.size() > 1) {
            // The array runs top first, so its last entry is the group, which the loop skips.
            // Walking from length-2 down to 0 copies the outermost segment first and nests each
            // deeper one inside it. With only the group on the stack, the empty root itself is
            // returned.
            ContainerNode[] array = stack.toArray(new ContainerNode[0]);
            for (int i = array.length - 2; i >= 0; i--) {
                Segment next = copyAttributes((Segment) array[i]);
                current.addChild(next);
                current = next;
            }
        }
        return current;
    }

    /**
     * Copies transform and clip but no children; the transform and the clip's transform are
     * replaced by copies so that later translate calls in breakLines work on the new matrices.
     */
    private Segment copyAttributes(Segment segment) {
        Segment result = new Segment();
        if (segment.getTransform() != null) {
            result.setTransform(segment.getTransform().copy());
        }
        if (segment.getClip() != null) {
            result.setClip(segment.getClip());
            if (segment.getClip().getTransform() != null) {
                result.getClip().setTransform(segment.getClip().getTransform().copy());
            }
        }
        return result;
    }

    @Override
    public void visitTextLine(TextLine textLine) {
        recordElement(textLine);
    }

    @Override
    public void visitTextPortion(TextPortion portion) {
        recordElement(portion);
    }

    @Override
    public void enterSegment(Segment segment) {
        // The copy is attached under the current container and pushed, so buildChain can read its
        // transform and clip for each leaf recorded inside this segment.
        Segment copy = copyAttributes(segment);
        stack.peek().addChild(copy);
        stack.push(copy);
    }

    /**
     * A text shape is recorded when it is left, after its children have been visited, rather than
     * when it is entered.
     */
    @Override
    public void leaveTextShape(TextShape shape) {
        recordElement(shape);
    }

    @Override
    public void visitTextRun(TextRun run) {
        recordElement(run);
    }

    @Override
    public void visitPathGeometry(PathGeometry geometry) {
        recordElement(geometry);
    }

    @Override
    public void visitTextLabel(TextLabel label) {
        recordElement(label);
    }

    @Override
    public void visitLabeledPoint(LabeledPoint point) {
        recordElement(point);
    }

    @Override
    public void visitLabelNode(LabelNode node) {
        recordElement(node);
    }

    @Override
    public void visitFormattedText(FormattedText text) {
        recordElement(text);
    }

    @Override
    public void visitNamedNode(NamedNode node) {
        recordElement(node);
    }

    @Override
    public void enterGroup(GroupNode group) {
        // Its size becomes the size of every line that breakLines builds.
        currentLine = new GroupNode(group.getWidth(), group.getHeight());
        stack.push(currentLine);
    }

    @Override
    public boolean visitTaggedValue(TaggedValue value) {
        recordElement(value);
        return true;
    }

    @Override
    public void leaveSegment(Segment segment) {
        stack.pop();
    }

    @Override
    public void leaveGroup(GroupNode group) {
        stack.pop();
    }

    /**
     * Stores bounds as the frame, then gathers the lines whose content overflows their own height
     * into one group. Each gathered line is shifted down by the summed heights of the lines
     * gathered before it. Once one line is gathered every later one is too, and nothing is
     * gathered unless isAligned holds. The group is visited and broken against the frame, and
     * inputLines ends up holding the lines that were not gathered, followed by the lines
     * breakLines built. An empty list returns right after the frame is set.
     */
    public final void layoutParagraph(List<GroupNode> inputLines, RectangleF bounds) {
        bounds.copyTo(frame);
        if (inputLines.size() == 0) {
            return;
        }
        GroupNode inputGroup = new GroupNode(inputLines.get_Item(0).getWidth(),
                inputLines.get_Item(0).getHeight());
        List<GroupNode> additionalLines = new List<GroupNode>();
        {
            float totalIndent = 0;
            for (int i = 0; i < inputLines.size(); i++) {
                GroupNode inputLine = inputLines.get_Item(i);
                RectangleF lb;
                RectangleF excluded_lb = new RectangleF();
                {
                    RectangleF intermediate;
                    // When nodes are excluded, the line is measured through a copy without them,
                    // so excluded content does not count toward its height.
                    if (excluded.size() > 0) {
                        ExclusionCopier excluder = new ExclusionCopier(excluded);
                        excluder.visit(inputLine);
                        intermediate = wrap(excluder.getLine());
                    }
                    else {
                        intermediate = wrap(inputLine);
                    }
                    intermediate.copyTo(excluded_lb);
                }
                if ((!(excluded_lb.getBottom() <= inputLine.getHeight())
                        && !(excluded_lb.getHeight() <= inputLine.getHeight())
                        || inputGroup.getChildCount() != 0) && isAligned(inputLines)) {
                    for (int j = 0; j < inputLine.getChildCount(); j++) {
                        Segment copy = new Segment();
                        copy.addChild(inputLine.getChild(j));
                        inputGroup.addChild(copy);
                        // A pure vertical translation: with gathered content heights 30 then 25,
                        // three gathered lines land at offsets 0, 30 and 55.
                        copy.setTransform(new AffineMatrix(1, 0, 0, 1, 0, totalIndent));
                    }
                    totalIndent += excluded_lb.getHeight();
                }
                else {
                    additionalLines.addItem(inputLine);
                }
            }
            // The size passed on is that of currentLine, which enterGroup took from the first
            // input line.
            if (inputGroup.getChildCount() > 0) {
                visit(inputGroup);
                breakLines(additionalLines, new SizeF(currentLine.getWidth(),
                        currentLine.getHeight()));
            }
            inputLines.clear();
            inputLines.addRange(additionalLines);
        }
    }

    /**
     * Builds a new key whose bounds are a copy of bounds. Kind 0 keeps the argument, kind 7 keeps
     * the page index, and any other kind is kept as is.
     */
    public static com.aspose.slides.internal.geometry.GlyphKey merge(
            com.aspose.slides.internal.geometry.GlyphKey key, RectangleF bounds) {
        // The family value only picks the constructor; every branch passes a deep clone of bounds
        // and the key's font name.
        if (key.getFamily() != 0) {
            if (key.getFamily() == 7) {
                return new com.aspose.slides.internal.geometry.GlyphKey(bounds.deepClone(),
                        key.getIndex(), key.getFontName());
            }
            return new com.aspose.slides.internal.geometry.GlyphKey(key.getFamily(), bounds.deepClone(),
                    key.getFontName());
        }
        return new com.aspose.slides.internal.geometry.GlyphKey(bounds.deepClone(), key.getArgument(),
                key.getFontName());
    }

    /**
     * Measures a node with a new BoundsCalculator; layoutParagraph uses it for line heights, and
     * breakLines uses it for each item's position against the frame.
     */
    public static RectangleF wrap(Node2 node) {
        return new BoundsCalculator().calculate(node);
    }

    /**
     * Loops until no item is carried. Each pass builds one line of the given size, measures copies
     * of all pending items, and picks a shift, firstIndent, from items straddling the frame
     * bottom. It then places each item in the line, carries it, or does both. Every built line is
     * appended to lines.
     */
    private void breakLines(List<GroupNode> lines, SizeF size) {
        boolean first = true;
        while (items.size() > 0) {
            currentLine = new GroupNode(size.getWidth(), size.getHeight());
            List<RectangleF> bounds = new List<RectangleF>();
            List<LayoutItem> adjusted = new List<LayoutItem>();
            float firstIndent = 0;
            {
                Iterator<LayoutItem> iterator = this.items.iterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutItem item = iterator.next();
                        // Works on a copy of the segment chain so this pass's translations leave
                        // the pending item untouched; leaves are shared, not copied.
                        Segment root = resolveChildren(item.getElement());
                        adjusted.addItem(new LayoutItem(root, item.isFirst(),
                                item.isLast(), item.getLast()));
                        if (root.getTransform() == null) {
                            root.setTransform(new AffineMatrix());
                        }
                        // Every pass after the first shifts by frame top minus frame bottom again.
                        // Carried items are these shifted copies, so the shift builds up: top 0
                        // and height 200 give -200, then -400 on the next pass.
                        if (!first) {
                            root.getTransform().translate(0,
                                    (frame.getTop() - frame.getBottom()));
                        }
                        RectangleF b = wrap(root).deepClone();
                        bounds.addItem(b.deepClone());
                        // Only items that are neither excluded nor referenced shapes can set the
                        // shift. A straddling item raises firstIndent to the part of it above the
                        // bottom: with a frame from 0 to 200, an item from 190 to 220 gives 10,
                        // and 10/200 is under 0.3.
                        if (!item.isFirst() && !item.isLast()) {
                            if (b.getTop() <= frame.getBottom()
                                    && b.getBottom() > frame.getBottom()
                                    && b.getHeight() <= frame.getHeight()) {
                                float diff = frame.getBottom() - b.getTop();
                                if (diff / frame.getHeight() < 0.3 || !item.getLast()) {
                                    firstIndent = MathUtil.max(firstIndent, diff);
                                }
                            }
                        }
                    }
                } finally {
                    if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            // A second check, one unit above the shifted bottom, catches items that cross that
            // line by less than 5. With firstIndent 2 and bottom 200 the threshold is 197, and an
            // item from 193 to 205 raises firstIndent to 4. It reads items by index, which lines
            // up with adjusted and bounds, so it must run before items.clear().
            float threshold = frame.getBottom() - firstIndent - 1;
            for (int i = 0; i < bounds.size(); i++) {
                RectangleF b = bounds.get_Item(i).deepClone();
                LayoutItem item = items.get_Item(i);
                if (!item.isFirst() && !item.isLast()) {
                    if (b.getTop() <= threshold
                            && b.getBottom() > threshold
                            && b.getHeight() <= frame.getHeight()) {
                        float diff = threshold - b.getTop();
                        if (diff < 5) {
                            firstIndent = MathUtil.max(firstIndent, diff);
                        }
                    }
                }
            }
            items.clear();
            // Items starting at or below cutoff and no taller than the frame move whole to the
            // next pass, shifted down by firstIndent.
            float cutoff = frame.getBottom() - firstIndent;
            {
                int i = 0;
                Iterator<LayoutItem> iterator = adjusted.iterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutItem item = iterator.next();
                        RectangleF b = bounds.get_Item(i).deepClone();
                        if (b.getTop() >= cutoff
                                && b.getHeight() <= frame.getHeight()) {
                            items.addItem(new LayoutItem(item.getElement(),
                                    item.isFirst(), item.isLast(), item.getLast()));
                            item.getElement().getTransform().translate(0,
                                    firstIndent);
                        }
                        else {
                            // Reached by items that start above cutoff or are taller than the
                            // frame. Referenced shapes, and taller items that are not excluded,
                            // are shown clipped to the frame through a spacer. If they reach past
                            // cutoff they are also carried, with first cleared. Every other item
                            // goes into this line as it is.
                            if (!item.isFirst() && b.getHeight() > frame.getHeight()
                                    || item.isLast()) {
                                // Cloned before the translate below, so the spacer keeps this
                                // pass's position.
                                Segment shallow = cloneShallow(item.getElement());
                                if (b.getBottom() > cutoff) {
                                    items.addItem(new LayoutItem(item.getElement(),
                                            false, item.isLast(), item.getLast()));
                                    item.getElement().getTransform().translate(
                                            0, firstIndent);
                                }
                                insertSpacer(shallow);
                            }
                            else {
                                currentLine.addChild(item.getElement());
                            }
                        }
                        i++;
                    }
                } finally {
                    if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            lines.addItem(currentLine);
            first = false;
        }
    }

    /**
     * Copies every nested Segment level with copyAttributes and reuses non-Segment children as
     * they are.
     */
    private Segment resolveChildren(Segment segment) {
        Segment result = copyAttributes(segment);
        for (int i = 0; i < segment.getChildCount(); i++) {
            result.addChild(TypeChecker.isType(segment.getChild(i), Segment.class)
                    ? resolveChildren(TypeChecker.asType(segment.getChild(i), Segment.class))
                    : segment.getChild(i));
        }
        return result;
    }

    /**
     * Follows parent links to the top; in recordElement the top is the root Segment made by
     * buildChain, which the cast relies on.
     */
    private Segment rootOf(Node2 node) {
        Node2 current = node;
        while (current.getParent() != null) {
            current = current.getParent();
        }
        return (Segment) current;
    }

    /**
     * Puts the node at the end of a fresh chain that mirrors the open segments, then flattens the
     * chain with mergeNested. The result is wrapped in one more Segment whose transform breakLines
     * can set and translate. A null merge result records nothing.
     */
    private void recordElement(Node2 node) {
        Segment start = buildChain();
        start.addChild(node);
        Segment root = rootOf(start);
        root = mergeNested(root);
        if (root == null) {
            return;
        }
        Segment result = new Segment();
        result.addChild(root);
        items.addItem(new LayoutItem(result, excluded.containsKey(node),
                TypeChecker.isType(node, TextShape.class)
                        && ((TextShape) node).getReference() != null,
                TypeChecker.isType(node, TextShape.class)));
    }

    /**
     * New Segment with a copied transform, the source's clip, and the source's child objects
     * rather than copies of them.
     */
    private static Segment cloneShallow(Segment segment) {
        Segment result = new Segment();
        if (segment.getTransform() != null) {
            result.setTransform(segment.getTransform().copy());
        }
        result.setClip(segment.getClip());
        for (int i = 0; i < segment.getChildCount(); i++) {
            result.addChild(segment.getChild(i));
        }
        return result;
    }

    /**
     * Wraps the segment in a Segment whose clip is a TextShape holding a SegmentPath. The clip
     * rectangle starts at x 0 and the frame's y, and it is as wide as the current line and as tall
     * as the frame.
     */
    private void insertSpacer(Segment segment) {
        SegmentPath clip = new SegmentPath();
        clip.setBounds(new RectangleF(0, frame.getY(), currentLine.getWidth(),
                frame.getHeight()));
        Segment spacer = new Segment();
        TextShape shape = new TextShape();
        shape.addChild(clip);
        spacer.setClip(shape);
        spacer.addChild(segment);
        currentLine.addChild(spacer);
    }

}
