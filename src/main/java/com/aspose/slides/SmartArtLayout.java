/*
 * Runs a SmartArt layout definition against a root presentation point, builds a tree of layout
 * nodes from it, and places the resulting shapes in a locked group shape on the SmartArt's slide.
 * The constructor walks the tree twice: once in plain pre-order to keep every node, and once with
 * line shapes last to order and number the shapes. It then groups shapes by style name and gives
 * each group sort keys. updateNodeShapes later uses those names and keys to look up style and
 * colour definitions and pick a colour per node, while performLayout lays the tree out from the
 * SmartArt's width and height.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

class SmartArtLayout implements IParentComponent {

    private LayoutBounds bounds = new LayoutBounds();

    private final SmartArt smartArt;

    public final SmartArt getSmartArt() {
        return this.smartArt;
    }

    private final LayoutDefinition processor;

    public final LayoutDefinition getProcessor() {
        return this.processor;
    }

    private final LayoutNode rootNode;

    private final List<LayoutNode> allNodes;

    private final GroupShape groupShape;

    public final GroupShape getGroupShape() {
        return this.groupShape;
    }

    public SmartArtLayout(SmartArt smartArt, com.aspose.slides.internal.odf.LayoutNodeElementData rootLayoutElement, PresentationPoint rootPoint, MathReadContext mathctx) {
        this.smartArt = smartArt;
        // The root element must yield a LayoutDefinition, and applying it with no parent node is
        // what creates the node tree; rootNode below reads its first node, so this call has to
        // come first.
        processor = (LayoutDefinition) LayoutAlgorithmBase.createAlgorithm(this, rootLayoutElement, null);
        getProcessor().applyBranch(null, rootPoint);
        rootNode = (LayoutNode) getProcessor().getNodes().get_Item(0);
        // Attached after the tree exists; buildNodeKey and assignShapeNames read a node's
        // presentation points before its primary point.
        rootNode.getPresentationPoints().addItem(rootPoint);
        allNodes = new List<LayoutNode>();
        collectNodes(rootNode, allNodes, false);
        groupShape = new GroupShape((ShapeCollection) getSmartArt().getSlide().getShapes());

        GroupShapeLock lock = (GroupShapeLock)this.groupShape.getShapeLock();
        lock.setGroupingLocked(true);
        lock.setPositionLocked(true);
        lock.setRotationLocked(true);
        lock.setSizeLocked(true);
        lock.setUngroupingLocked(true);

        ShapeCollection childShapes = (ShapeCollection) groupShape.getShapes();
        // Shapes are added to the group in the order collectShapeEntries returns, and each is
        // registered with its format factory after being added.
        List<LayoutMetrics> shapeEntries = collectShapeEntries();
        for (LayoutMetrics metrics : shapeEntries) {
            SmartArtShape shape = metrics.getShape();
            shape.setParentContainer(childShapes);
            childShapes.addShape(shape);
            shape.getFormatFactory().registerShape(shape);
        }

        assignShapeNames(shapeEntries);
    }

    private List<LayoutMetrics> collectShapeEntries() {
        List<LayoutMetrics> result = new List<LayoutMetrics>();

        // An algorithm type of 2 walks the node list back to front; any other value walks it front
        // to back.
        int traversal = getProcessor().getAlgorithmType();
        boolean reverse = (traversal == 2);
        List<LayoutNode> traversalOrder = new List<LayoutNode>();
        // Line-shape children come after their siblings here, so in a forward walk they get higher
        // indices than the shapes beside them.
        collectNodes(rootNode, traversalOrder, true);
        int count = traversalOrder.size();
        int index = reverse ? count - 1 : 0;
        int counter = 0;
        // Only nodes with a shape are kept, numbered 0, 1, 2 in visit order; a reversed walk over
        // A, B, C where only A and C have shapes gives C index 0 and A index 1.
        while (reverse ? index >= 0 : index < count)
        {
            LayoutNode node = traversalOrder.get_Item(index);
            LayoutMetrics metrics = node.getMetrics();
            if (metrics.getShape() != null)
            {
                result.addItem(metrics);
                metrics.setIndex(counter);
                counter++;
            }

            index += reverse ? -1 : 1;
        }

        // The list is then sorted by the metrics' own ordering, so its final order can differ from
        // the index numbers just assigned.
        result.sort();
        return result;
    }

    private static com.aspose.slides.ColorFormat toColorFormat(com.aspose.slides.internal.odf.NamedValue element) {
        ColorFormat format = new ColorFormat(null);
        ColorConverter.readColorElement(format, element);
        return format;
    }

    /**
     * Linear blend in HSL space between two resolved colours, with position running from 0 to
     * totalNodes - 1; with zero nodes the start colour's value is returned unresolved.
     */
    private com.aspose.slides.internal.graphics.ArgbColor interpolateColor(ColorFormat startColor, ColorFormat endColor, int position, int totalNodes) {
        if (totalNodes == 0)
            return startColor.getColorValue();

        ColorFormatContext startCtx = startColor.resolveColorFor(getSmartArt().getSlide(), null);
        ColorFormatContext endCtx = endColor.resolveColorFor(getSmartArt().getSlide(), null);

        float startR = startCtx.red;
        float startG = startCtx.green;
        float startB = startCtx.blue;
        float[] startH = {0.0f};
        float[] startS = {0.0f};
        float[] startL = {0.0f};
        ColorFormat.rgbToHsl(startR, startG, startB, startH, startS, startL);

        float endR = endCtx.red;
        float endG = endCtx.green;
        float endB = endCtx.blue;
        float[] endH = {0.0f};
        float[] endS = {0.0f};
        float[] endL = {0.0f};
        ColorFormat.rgbToHsl(endR, endG, endB, endH, endS, endL);

        // t is position over the last index: with 5 nodes, position 2 gives 0.5 and position 4
        // gives 1; a single node makes the divisor 0, so t stays 0 and the start colour is used.
        float t = 0.0f;
        if (totalNodes - 1 != 0)
            t = (float)position / (totalNodes - 1);

        float resultH = startH[0] * (1.0f - t) + endH[0] * t;
        float resultS = startS[0] * (1.0f - t) + endS[0] * t;
        float resultL = startL[0] * (1.0f - t) + endL[0] * t;

        ColorFormatContext resultContext = ColorFormat.createRgbValue(resultH, resultS, resultL);
        resultContext.alpha = (1.0f - t) * startCtx.alpha + t * endCtx.alpha;

        return resultContext.toArgbColor();
    }

    /**
     * Picks one node's colour from a colour list: method 0 gives none, a single entry is used
     * whatever the method, and with two or more entries method 2 blends symmetrically, method 1
     * blends linearly over the first two, and other methods cycle through all entries by sort key.
     * Returns null when the result equals ArgbColor.EMPTY.
     */
    private com.aspose.slides.internal.odf.ColorChoice buildColorElement(com.aspose.slides.internal.odf.ColorsElementData colorData, int sortKey, int totalNodes) {
        com.aspose.slides.internal.graphics.ArgbColor finalColor = com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy();
        if (colorData.getMeth() != 0) {
            com.aspose.slides.internal.graphics.ArgbColor argbColor;
            if (colorData.getColors().length > 1) {
                com.aspose.slides.ColorFormat startColor = toColorFormat(colorData.getColors()[0]);
                com.aspose.slides.ColorFormat endColor = toColorFormat(colorData.getColors()[1]);
                if (colorData.getMeth() == 2) {
                    argbColor = interpolateColorSymmetric(startColor, endColor, sortKey, totalNodes);
                } else if (colorData.getMeth() == 1) {
                    argbColor = interpolateColor(startColor, endColor, sortKey, totalNodes);
                } else {
                    // Cycling example: with 3 colours, sort key 4 picks entry 4 % 3 = 1.
                    com.aspose.slides.internal.odf.NamedValue colorEl = colorData.getColors()[sortKey % colorData.getColors().length];
                    argbColor = toColorFormat(colorEl).getColorFor(getSmartArt().getSlide(), null);
                }

                argbColor.copyTo(finalColor);
            } else if (colorData.getColors().length > 0) {
                com.aspose.slides.internal.odf.NamedValue colorEl = colorData.getColors()[0];
                argbColor = toColorFormat(colorEl).getColorFor(getSmartArt().getSlide(), null);
                argbColor.copyTo(finalColor);
            }
        }

        if (com.aspose.slides.internal.graphics.ArgbColor.isEqual(finalColor, com.aspose.slides.internal.graphics.ArgbColor.EMPTY))
            return null;

        // Build srgbClr with alpha transform if needed
        com.aspose.slides.internal.odf.SrgbClr transforms = new com.aspose.slides.internal.odf.SrgbClr();
        // Each channel is masked to 0..255 before packing; red 255, green 128 and blue 0 pack to
        // 0xFF8000.
        int r = finalColor.getRed() & 0xFF;
        int g = finalColor.getGreen() & 0xFF;
        int b = finalColor.getBlue() & 0xFF;
        int hex = (r << 16) | (g << 8) | b;
        transforms.setValue(hex & 0xFFFFFFFFL);

        int alpha = finalColor.getAlpha() & 0xFF;
        // Opaque colours get no transform; otherwise alpha is stored as a percentage, so 128
        // becomes 128 * 100 / 255, about 50.2.
        if (alpha != 255) {
            com.aspose.slides.internal.odf.ValueTransform alphaXfrm = new com.aspose.slides.internal.odf.ValueTransform();
            alphaXfrm.setAmount((float)(alpha * 100.0 / 255.0));
            transforms.addTransform(new com.aspose.slides.internal.odf.NamedValue("alpha", alphaXfrm));
        }

        return new com.aspose.slides.internal.odf.ColorChoice("srgbClr", transforms);
    }

    /**
     * Groups shape nodes by style name and numbers the distinct presentation points within each
     * group, so nodes sharing a point share a sort key, and childCount holds how many keys the
     * group used.
     */
    private void assignShapeNames(List<LayoutMetrics> shapeEntries) {
        Dictionary<String, List<LayoutNode>> nodesByStyleName = new Dictionary<String, List<LayoutNode>>();
        for (LayoutMetrics metrics : shapeEntries) {
            String styleName = metrics.getNode().getDefinition().getName();
            // A definition without a name falls back to a key built from the node's point by
            // buildNodeKey.
            if (StringUtil.isNullOrEmpty(styleName)) {
                styleName = buildNodeKey(metrics.getNode());
            }

            metrics.getNode().getNodeState().getStateInfo().setStyleName(styleName);

            if (!nodesByStyleName.containsKey(styleName)) {
                List<LayoutNode> nodes = new List<LayoutNode>();
                nodes.addItem(metrics.getNode());
                nodesByStyleName.addItem(styleName, nodes);
            } else {
                nodesByStyleName.get_Item(styleName).addItem(metrics.getNode());
            }

            // -1 marks a node as not yet numbered; the second pass skips any node whose key is no
            // longer -1.
            metrics.getNode().getNodeState().getStateInfo().setSortKey(-1);
        }

        for (List<LayoutNode> styleGroup : nodesByStyleName.getValues()) {
            int uniqueId = 0;
            for (int i = 0; i < styleGroup.size(); i++) {
                LayoutNode node = styleGroup.get_Item(i);
                // Nodes already keyed by an earlier match, including a parent keyed from another
                // group, keep their key and use no new number.
                if (node.getNodeState().getStateInfo().getSortKey() != -1)
                    continue;

                node.getNodeState().getStateInfo().setSortKey(uniqueId);
                com.aspose.slides.PresentationPoint firstPoint = node.getPresentationPoints().size() > 0
                    ? node.getPresentationPoints().get_Item(0)
                    : node.getPrimaryPoint();
                // For a type 3 point, the key is shared with the parent node only if the parent
                // holds the same point and is a shape node; otherwise it is shared with every
                // other node in this group holding that point.
                if (firstPoint.getType() == 3) {
                    LayoutNode parentNode = node.getParent();
                    if (parentNode != null && (parentNode.getPresentationPoints().containsItem(firstPoint)
                        || parentNode.getPrimaryPoint() == firstPoint) && parentNode.getMetrics().isShapeNode()) {
                        parentNode.getNodeState().getStateInfo().setSortKey(uniqueId);
                    }
                } else {
                    for (LayoutNode siblingNode : styleGroup) {
                        if (siblingNode != node
                            && (siblingNode.getPresentationPoints().containsItem(firstPoint)
                            || siblingNode.getPrimaryPoint() == firstPoint)) {
                            siblingNode.getNodeState().getStateInfo().setSortKey(uniqueId);
                        }
                    }
                }

                uniqueId++;
            }

            for (LayoutNode node : styleGroup) {
                // Two nodes sharing one point plus one node with its own point give keys 0, 0, 1
                // and a count of 2 for all three.
                node.getNodeState().getStateInfo().setChildCount(uniqueId);
            }
        }
    }

    /**
     * Looks up a style label and a colour definition by the node's style name, falling back to its
     * built key, and does nothing unless both are found.
     */
    private void applyNodeShape(LayoutNode node) {
        LayoutMetrics metrics = node.getMetrics();
        SmartArtShape shape = metrics.getShape();
        boolean isHidden = metrics.isHidden();

        String styleName = node.getNodeState().getStateInfo().getStyleName();
        String layoutName = buildNodeKey(node);
        com.aspose.slides.internal.odf.StyleLabel style = findStyleByName(styleName);
        if (style == null)
            style = findStyleByName(layoutName);

        com.aspose.slides.internal.odf.ColorsStyleLabel colors = findLayoutByName(styleName);
        if (colors == null) {
            colors = findLayoutByName(layoutName);
        }

        if (style == null || colors == null)
            return;

        // The looked-up label is the same object for every node with that name, so its colours and
        // indices are saved and restored below; without the restore the next node would start from
        // this node's values.
        com.aspose.slides.internal.odf.ColorChoice origFillColor = style.getStyle().getFillRef().getColor();
        com.aspose.slides.internal.odf.ColorChoice origLineColor = style.getStyle().getLnRef().getColor();
        com.aspose.slides.internal.odf.ColorChoice origFontColor = style.getStyle().getFontRef().getColor();
        long origFillIndex = style.getStyle().getFillRef().getIndex();
        long origLineIndex = style.getStyle().getLnRef().getIndex();
        byte origFontIndex = style.getStyle().getFontRef().getIdx();
        int sortKey = node.getNodeState().getStateInfo().getSortKey();
        int childCount = node.getNodeState().getStateInfo().getChildCount();

        com.aspose.slides.internal.odf.ShapeStyle shapeStyle = shape.getFormatFactory().getStyleContainer().getShapeStyle();
        if (shapeStyle != null) {
            style.getStyle().getFillRef().setColor(shapeStyle.getFillRef().getColor());
            style.getStyle().getFillRef().setIndex(shapeStyle.getFillRef().getIndex());
        } else if (colors.getFillColors() != null) {
            com.aspose.slides.internal.odf.ColorChoice fillEl = buildColorElement(colors.getFillColors(), sortKey, childCount);
            if (fillEl != null) {
                style.getStyle().getFillRef().setColor(fillEl);
            }

            if (isHidden)
                style.getStyle().getFillRef().setIndex(0L);
        }

        if (shapeStyle != null) {
            style.getStyle().getLnRef().setColor(shapeStyle.getLnRef().getColor());
            style.getStyle().getLnRef().setIndex(shapeStyle.getLnRef().getIndex());
        } else if (colors.getLineColors() != null) {
            // A hidden node whose line index is 0 takes its line colour from the fill colour list
            // and, when a colour is produced, gets line index 1.
            com.aspose.slides.internal.odf.ColorsElementData lineData = (isHidden && (style.getStyle().getLnRef().getIndex() & 0xFFFFFFFFL) == 0)
                ? colors.getFillColors()
                : colors.getLineColors();
            com.aspose.slides.internal.odf.ColorChoice lineEl = buildColorElement(lineData, sortKey, childCount);
            if (lineEl != null) {
                style.getStyle().getLnRef().setColor(lineEl);
                if (isHidden && (style.getStyle().getLnRef().getIndex() & 0xFFFFFFFFL) == 0)
                    style.getStyle().getLnRef().setIndex(1L);
            }
        }

        if (colors.getEffectColors() != null) {
            com.aspose.slides.internal.odf.ColorChoice effectEl = buildColorElement(colors.getEffectColors(), sortKey, childCount);
            // For shape type 8 the font colour is set even when no effect colour was produced, in
            // which case it becomes null.
            if (effectEl != null || shape.getShapeType() == 8) {
                style.getStyle().getFontRef().setColor(effectEl);
            } else if (shapeStyle != null) {
                style.getStyle().getFontRef().setColor(shapeStyle.getFontRef().getColor());
                style.getStyle().getFontRef().setIdx(shapeStyle.getFontRef().getIdx());
            }
        } else if (shapeStyle != null) {
            style.getStyle().getFontRef().setColor(shapeStyle.getFontRef().getColor());
            style.getStyle().getFontRef().setIdx(shapeStyle.getFontRef().getIdx());
        }

        ShapeStyleReferences.applyStyleReferences(shape, style.getStyle());

        style.getStyle().getFillRef().setColor(origFillColor);
        style.getStyle().getLnRef().setColor(origLineColor);
        style.getStyle().getFontRef().setColor(origFontColor);
        style.getStyle().getFillRef().setIndex(origFillIndex);
        style.getStyle().getLnRef().setIndex(origLineIndex);
        style.getStyle().getFontRef().setIdx(origFontIndex);
    }

    /**
     * Appends the node, then its subtree in pre-order; with connectionsLast set, children that are
     * shape nodes with a LineShape element are visited after all their other siblings, at every
     * level.
     */
    private static void collectNodes(LayoutNode node, List<LayoutNode> result, boolean connectionsLast) {
        result.addItem(node);
        if (connectionsLast) {
            for (LayoutNode child : node.getChildren()) {
                if (child.getMetrics().isShapeNode() && TypeChecker.isOfType(child.getElement(), LineShape.class))
                    continue;

                collectNodes(child, result, connectionsLast);
            }

            for (LayoutNode child : node.getChildren()) {
                if (child.getMetrics().isShapeNode() && TypeChecker.isOfType(child.getElement(), LineShape.class))
                    collectNodes(child, result, connectionsLast);
            }
        } else {
            for (LayoutNode child : node.getChildren()) {
                collectNodes(child, result, connectionsLast);
            }
        }
    }

    private com.aspose.slides.internal.odf.ColorsStyleLabel findLayoutByName(String name) {
        for (com.aspose.slides.internal.odf.ColorsStyleLabel definition : getSmartArt().getSmartArtImpl().getColorsPart().getColorDefinitions()) {
            if (StringUtil.equalsString(definition.getName(), name))
                return definition;
        }

        return null;
    }

    private com.aspose.slides.internal.graphics.ArgbColor interpolateColorSymmetric(ColorFormat startColor, ColorFormat endColor, int nodeIndex, int totalNodes) {
        ColorFormatContext startCtx = startColor.resolveColorFor(getSmartArt().getSlide(), null);
        ColorFormatContext endCtx = endColor.resolveColorFor(getSmartArt().getSlide(), null);

        float startR = startCtx.red;
        float startG = startCtx.green;
        float startB = startCtx.blue;
        float[] startH = {0.0f};
        float[] startS = {0.0f};
        float[] startL = {0.0f};
        ColorFormat.rgbToHsl(startR, startG, startB, startH, startS, startL);

        float endR = endCtx.red;
        float endG = endCtx.green;
        float endB = endCtx.blue;
        float[] endH = {0.0f};
        float[] endS = {0.0f};
        float[] endL = {0.0f};
        ColorFormat.rgbToHsl(endR, endG, endB, endH, endS, endL);

        // midPoint is half the node count rounded up: 5 nodes give 3, 4 nodes give 2.
        int midPoint = TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.ceiling(totalNodes / 2.0f), 14);
        boolean isSecondHalf = nodeIndex >= midPoint;
        if (isSecondHalf) {
            // Second-half indices restart from 0, shifted by 1 for an odd count, so 5 nodes get
            // start weights 1, 2/3, 1/3, 1/3, 2/3 and 4 nodes get 1, 1/2, 0, 1/2.
            nodeIndex = nodeIndex - midPoint + totalNodes % 2;
        }

        float t = 0.0f;
        // With zero nodes midPoint is 0, every index counts as second half and t stays 0, so the
        // end colour is returned.
        if (midPoint != 0)
            t = (float)nodeIndex / midPoint;

        // The colour runs from start to end over the first half of the nodes and back over the second half
        float startWeight;
        float endWeight;
        if (isSecondHalf) {
            startWeight = t;
            endWeight = 1.0f - t;
        } else {
            startWeight = 1.0f - t;
            endWeight = t;
        }

        float resultH = startH[0] * startWeight + endH[0] * endWeight;
        float resultS = startS[0] * startWeight + endS[0] * endWeight;
        float resultL = startL[0] * startWeight + endL[0] * endWeight;

        ColorFormatContext resultContext = ColorFormat.createRgbValue(resultH, resultS, resultL);
        resultContext.alpha = startWeight * startCtx.alpha + endWeight * endCtx.alpha;

        return resultContext.toArgbColor();
    }

    private com.aspose.slides.internal.odf.StyleLabel findStyleByName(String name) {
        for (com.aspose.slides.internal.odf.StyleLabel label : getSmartArt().getSmartArtImpl().getStylesPart().getStyleLabels()) {
            if (StringUtil.equalsString(label.getName(), name))
                return label;
        }

        return null;
    }

    /**
     * Builds a fallback style key from the node's first presentation point, or its primary point
     * when it has none: a prefix chosen by point type, an optional 2D or 1D suffix, then the index
     * passed through MathUtil.padNumber.
     */
    private static String buildNodeKey(LayoutNode node) {
        com.aspose.slides.internal.textencoding.TextBuilder builder = new com.aspose.slides.internal.textencoding.TextBuilder();
        com.aspose.slides.PresentationPoint point = node.getPresentationPoints().size() > 0
            ? node.getPresentationPoints().get_Item(0)
            : node.getPrimaryPoint();
        switch (point.getType()) {
            case 5:
                builder.appendText("parChTrans");
                break;
            case 2:
                builder.appendText("asst");
                break;
            case 6:
                builder.appendText("sibTrans");
                break;
            default:
                builder.appendText("node");
                break;
        }

        // The suffix follows the element's is2D flag and is added for a type 6 point, or whenever
        // the primary point has type 5, even if the first point differs.
        if (point.getType() == 6 || node.getPrimaryPoint().getType() == 5)
            builder.appendText(node.getElement().is2D() ? "2D" : "1D");

        // A type 2 point with index 3 uses 2, and a type 3 point with index 0 uses 1; other
        // indices pass through unchanged.
        int number = point.getIndex();
        if (number > 0 && point.getType() == 2) {
            number--;
        } else if (number == 0 && point.getType() == 3) {
            number = 1;
        }

        builder.appendNumber(com.aspose.slides.ms.System.MathUtil.padNumber(4, number));
        return builder.toString();
    }

    /**
     * Relies on the style names and sort keys set in the constructor; nodes without a shape only
     * get their sort key and child count reset to 0.
     */
    public final void updateNodeShapes() {
        for (LayoutNode node : allNodes) {
            if (node.getMetrics().getShape() != null)
                applyNodeShape(node);
            else {
                node.getNodeState().getStateInfo().setSortKey(0);
                node.getNodeState().getStateInfo().setChildCount(0);
            }
        }
    }

    public final LayoutNode findNodeByName(String name) {
        for (LayoutNode node : allNodes) {
            if (StringUtil.equalsString(node.getNodeName(), name))
                return node;
        }

        return null;
    }

    public final void clearEmptyShapeText() {
        for (LayoutNode node : allNodes) {
            SmartArtShape shape = node.getMetrics().getShape();
            if (shape != null && shape.getInternalTextFrame() != null && !StringUtil.equalsString(shape.getInternalTextFrame().getText(), StringUtil.EMPTY)) {
                node.getMetrics().refreshConnections();
            }
        }
    }

    public final void attachNode(SmartArtNode rootNode) {
        rootNode.setNodes(allNodes);
    }

    public final void addLayoutItem(LayoutItem item) {
        rootNode.addLayoutItem(item);
    }

    public final void addLayoutPart(NodeList2 target) {
        rootNode.addLayoutPart(target);
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return smartArt;
    }

    public final LayoutBounds getBounds() {
        return bounds;
    }

    public final void performLayout() {
        // Bounds are rebuilt from the current SmartArt width and height on every call, before the
        // root node is cleared.
        bounds = new LayoutBounds(getSmartArt().getWidth(), getSmartArt().getHeight());
        rootNode.clearLayout();
        // Spacing and alignment from the new bounds go onto the root node under property ids 61
        // and 15 before the definition lays out.
        rootNode.setProperty(61, getBounds().getSpacing());
        rootNode.setProperty(15, getBounds().getAlignment());
        getProcessor().beginLayout();
        getProcessor().finishLayout();
        // When rendering the root element returns true, the tree is reset and finished a second
        // time before committing; otherwise the first pass is committed as is.
        if (rootNode.getElement().renderTo(rootNode, getBounds().getRenderContext())) {
            rootNode.resetLayout();
            rootNode.relayoutChildren();
            getProcessor().finishLayout();
        }

        rootNode.commitLayout();
        rootNode.commitState();
    }
}
