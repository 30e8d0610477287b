/*
 * Walks a geometry tree as a NodeVisitor and turns visited nodes into an ordered list of slide
 * commands. Each node is looked up in the ShapeMapper to reach its markup element. Text-box nodes
 * become TextCommands or are buffered as line breaks. Break nodes under a group with an anchor
 * ancestor go to one GroupCommand per anchor. Other text goes to one TextCommand per owning text
 * container, and paths get PathCommands unless their fill type is 2. Kind flags are merged up the
 * element chain into flagsByShape, and commands keep the order in which their first node is met.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.mapping.MappingEntry;
import com.aspose.slides.internal.mapping.ShapeMapper;
import com.aspose.slides.internal.markup.MarkupElement;
import com.aspose.slides.internal.paths.PathElement;
import com.aspose.slides.internal.units.Measure;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideContext extends NodeVisitor {
    private Slide slide;
    private int level;
    private GroupNode sink;
    /**
     * One GroupCommand per anchor element, so later nodes under the same anchor join the existing
     * command.
     */
    private final Dictionary<MarkupElement, GroupCommand> shapeGroupMap =
            new Dictionary<MarkupElement, GroupCommand>();
    private final Dictionary<MarkupElement, TextCommand> shapeEntryMap =
            new Dictionary<MarkupElement, TextCommand>();
    /**
     * For each element, the OR of the kind flags from it and every descendant processed so far.
     */
    private final Dictionary<MarkupElement, Integer> flagsByShape =
            new Dictionary<MarkupElement, Integer>();
    /**
     * Line nodes from text boxes, waiting to be emitted together as one LineBreaksCommand.
     */
    private final List<TextLine> breaks = new List<TextLine>();
    private final List<SlideCommand> commands = new List<SlideCommand>();
    /**
     * The first text-box element seen; it is never reset, so every LineBreaksCommand uses it.
     */
    private MarkupElement firstShape;
    private final List<Slide> slides = new List<Slide>();

    private final Presentation presentation;

    private final ResourceResolver resolver;

    private final String baseUri;

    private final ShapeMapper shapeMapper;

    private LayoutSlide layoutSlide;

    public SlideContext(Presentation presentation, ResourceResolver resolver, String baseUri, ShapeMapper shapeMapper) {
        this.presentation = presentation;
        this.resolver = resolver;
        this.baseUri = baseUri;
        this.shapeMapper = shapeMapper;
        // Only the first master's layouts are searched: the layout of type 11 is chosen, or else
        // the first layout.
        ILayoutSlideCollection layoutSlideCollection = this.presentation.getMasters().get_Item(0).getLayoutSlides();
        Iterator iterator = layoutSlideCollection.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutSlide isl = (LayoutSlide) iterator.next();
                if (isl.getLayoutType() == 11) {
                    layoutSlide = isl;
                    break;
                }
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (layoutSlide == null)
            layoutSlide = (LayoutSlide) this.presentation.getMasters().get_Item(0).getLayoutSlides().get_Item(0);
    }

    public static float convertToPoints(int fromUnit, float value, float slideWidth, float slideHeight, float fontSize) {
        switch (fromUnit) {
            case 0:
            case 4:
            case 8:
                // Codes 0, 4 and 8 scale by 0.75, e.g. 96 gives 72.
                return value * 0.75F;
            case 1:
                // Example: 50 with slideWidth 720 gives 360.
                return value * slideWidth / 100.0F;
            case 2:
                return value * slideHeight;
            case 3:
                return value * slideHeight;
            case 5:
                // Example: 1 gives about 21.26, that is 0.75 / 2.54 * 72.
                return value * 0.75F / 2.54F * 72.0F;
            case 6:
                return value * 0.75F / 25.4F * 72.0F;
            case 7:
                return value * 0.75F * 72.0F;
            case 9:
                // Code 9 multiplies by 9 (0.75 * 12), so 2 gives 18; unknown codes give 0.
                return value * 0.75F * 12.0F;
            default:
                return 0.0F;
        }
    }


    public static float convertUnit(Measure unit, float rowHeight, float innerWidth, float innerHeight) {
        // Arguments pass through by position: rowHeight fills slideWidth, innerWidth fills
        // slideHeight, and innerHeight fills fontSize, which convertToPoints does not read.
        return convertToPoints(unit.getUnit(), unit.getValue(), rowHeight, innerWidth, innerHeight);
    }

    public static RectangleF cloneBounds(MappingEntry d3Node) {
        RectangleF rect = d3Node.getLayout().getBounds();
        // A new rectangle is built, so callers can change it without touching the layout's own
        // bounds object.
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    private void processShape(Node2 node) {
        MappingEntry d3Node = shapeMapper.getEntry(node);
        // Nodes without a mapping entry are skipped, producing no command and no flags.
        if (d3Node == null) return;
        MarkupElement shape = (MarkupElement) d3Node.getElement();
        propagateFlags(shape);
        CommandContext ctx = CommandContext.create(this);
        TextLine line = TypeChecker.castOrNull(node, TextLine.class);

        if (ElementKinds.isTextBox(shape)) {
            if (firstShape == null)
                firstShape = shape;
            // Non-line nodes each get their own TextCommand, while lines wait in breaks; text
            // boxes never reach the owner lookup below.
            if (line == null) {
                TextCommand txt = new TextCommand(ctx, shape);
                getCommands().addItem(txt);
            } else
                breaks.addItem(line);
            return;
        }

        // Any other node first flushes the buffered lines, so they come before this node's command
        // in the list.
        if (hasBreaks())
            flushPendingBreaks(ctx);

        // Nodes without a text owner produce no command here, though their flags were merged
        // above.
        MarkupElement topLevelShape = findTextOwner(d3Node);
        if (topLevelShape != null) {
            TextCommand txt;
            TextCommand[] out1 = new TextCommand[1];
            // The first node for an owner creates and registers its command; later nodes are
            // appended to it.
            if (!shapeEntryMap.tryGetValue(topLevelShape, out1)) {
                txt = new TextCommand(ctx, topLevelShape);
                getCommands().addItem(txt);
                shapeEntryMap.set_Item(topLevelShape, txt);
            } else
                txt = out1[0];
            txt.addNode(node);
        }
    }

    private void propagateFlags(MarkupElement shape) {
        accumulateFlags(shape, 0);
    }

    // Walks up the element chain, merging the kind flags into each ancestor's entry.
    private void accumulateFlags(MarkupElement shape, int flags) {
        // Flags carry upward, so an ancestor gets its own kind plus those of every element below
        // it on this path. Example: a text container inside a container inside an anchor stores 2,
        // 3 and 7.
        for (; shape != null; shape = TypeChecker.castOrNull(shape.getParent(), MarkupElement.class)) {
            if (ElementKinds.isAnchor(shape))
                flags |= 4;
            else if (ElementKinds.isContainer(shape))
                flags |= 1;
            else if (ElementKinds.isTextContainer(shape))
                flags |= 2;

            Integer existed;
            Integer[] out1 = new Integer[1];
            if (!flagsByShape.tryGetValue(shape, out1)) {
                flagsByShape.set_Item(shape, flags);
            } else {
                existed = out1[0];
                // Existing entries are ORed, so flags from earlier paths are kept.
                flagsByShape.set_Item(shape, existed | flags);
            }
        }
    }

    private boolean tryRouteToGroup(Node2 node, SlideContext ctx) {
        MappingEntry d3Node = shapeMapper.getEntry(node);
        if (d3Node == null) return false;
        // The search includes the node itself.
        MappingEntry groupNode = findGroupAncestor(d3Node);
        if (groupNode == null) return false;

        // Flags are merged once a group is found, even if no anchor follows and the node falls
        // back to processShape.
        propagateFlags((MarkupElement) d3Node.getElement());

        MappingEntry anchorNode = findAnchorAncestor(groupNode);
        if (anchorNode == null) return false;


        MarkupElement anchorShape = (MarkupElement) anchorNode.getElement();
        // A command created on first use keeps the list position of this first node.
        if (!shapeGroupMap.containsKey(anchorShape)) {
            GroupCommand item = new GroupCommand(CommandContext.create(this), anchorShape);
            getCommands().addItem(item);
            shapeGroupMap.set_Item((MarkupElement) anchorNode.getElement(), item);
        }

        // The only caller passes this as ctx.
        shapeGroupMap.get_Item((MarkupElement) anchorNode.getElement()).addNode(groupNode, node, ctx);
        return true;
    }

    private MappingEntry findAnchorAncestor(MappingEntry node) {
        do {
            if (ElementKinds.isAnchor((MarkupElement) node.getElement()))
                return node;

            node = node.getParent();
        } while (node != null);

        return null;
    }

    private MappingEntry findGroupAncestor(MappingEntry node) {
        do {
            if (ElementKinds.isGroup((MarkupElement) node.getElement()))
                return node;

            node = node.getParent();
        } while (node != null);

        return null;
    }

    /**
     * Climbs from the node and stops after checking a group or anchor element. The outermost text
     * container that is not a text box wins, because each match overwrites the last.
     */
    private MarkupElement findTextOwner(MappingEntry node) {
        MarkupElement textOwner = null;
        MarkupElement current;
        do {
            current = (MarkupElement) node.getElement();
            if (ElementKinds.isTextContainer(current) && !ElementKinds.isTextBox(current))
                textOwner = (MarkupElement) node.getElement();

            node = node.getParent();
        } while (node != null && !ElementKinds.isGroup(current) && !ElementKinds.isAnchor(current));
        return textOwner;
    }



    public final Slide getSlide() {
        return slide;
    }

    public final int getLevel() {
        return level;
    }

    public final GroupNode getSink() {
        return sink;
    }

    public final List<SlideCommand> getCommands() {
        return commands;
    }

    public final void setLevel(int value) {
        level = value;
    }

    public final void setSlide(Slide value) {
        slide = value;
    }


    @Override
    public void visitBreak(TextLine arg) {
        // The base visit runs before routing, unlike visitDouble, which processes first.
        super.visitBreak(arg);

        // Break nodes under a group with an anchor ancestor go to its GroupCommand and skip the
        // text handling.
        if (tryRouteToGroup(arg, this))
            return;

        processShape(arg);
    }

    @Override
    public void visitDouble(TextShape _shape) {
        processShape(_shape);
        super.visitDouble(_shape);
    }

    @Override
    public void visitFloat(PathGeometry path) {
        MappingEntry pathNode = shapeMapper.getEntry(path);
        // Paths whose style fill type is 2 get no PathCommand, though the base visit still runs.
        boolean inPath = ((PathElement) pathNode.getElement()).getStyle().getFill().getFillType() == 2;

        if (!inPath) {
            PathCommand cmd = new PathCommand(path, CommandContext.create(this),
                    (MarkupElement) pathNode.getElement());
            getCommands().addItem(cmd);
        }

        super.visitFloat(path);
    }

    public final void flushPendingBreaks(CommandContext ctx) {
        // Emits all buffered lines in one command tied to the first text box, then empties the
        // buffer so they are not emitted twice.
        LineBreaksCommand item = new LineBreaksCommand(breaks.toArray(new TextLine[0]), ctx, firstShape);
        getCommands().addItem(item);
        breaks.clear();
    }

    public final List<Slide> getSlides() {
        return slides;
    }

    public final ResourceResolver getResolver() {
        return resolver;
    }

    public final void setSink(GroupNode value) {
        sink = value;
    }

    public final Dictionary<MarkupElement, GroupCommand> getShapeGroups() {
        return shapeGroupMap;
    }

    public final Dictionary<MarkupElement, Integer> getFlagsByShape() {
        return flagsByShape;
    }

    @Override
    public void beforeDouble(TextShape arg) {
        // processShape runs before the base call here as well.
        processShape(arg);
        super.beforeDouble(arg);
    }

    public final String getBaseUri() {
        return baseUri;
    }

    public final Dictionary<MarkupElement, TextCommand> getShapeEntryMap() {
        return shapeEntryMap;
    }

    public final ShapeMapper getShapeMapper() {
        return shapeMapper;
    }

    public final LayoutSlide getLayoutSlide() {
        return layoutSlide;
    }


    public final Presentation getPresentation() {
        return presentation;
    }

    public final boolean hasBreaks() {
        return breaks.size() > 0;
    }
}
