/*
 * Builds and keeps a SmartArt graphic in step with its data model. The three-argument constructor
 * loads the data, layout, quick style and color definitions. initializeTree turns the model's
 * points and connections into a tree of SmartArtNode objects, and setupLayoutContext then installs
 * a new empty data model owned by a SmartArtLayout that produces the group's shapes. Positioning
 * is deferred: ensureFrame or renderTo applies the current frame once, keeping existing shapes
 * when matchesTemplate finds them unchanged and regenerating them otherwise. The style, layout and
 * reversed setters reload their definition and call refreshLayout, which clears shapes and
 * frameApplied so the next render rebuilds; serialize writes formats and every point back into the
 * model.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * <p>Represents a Smart art object on a slide.</p>
 */
public class SmartArt extends GraphicalObject implements ISmartArt {
    /**
     * Tree root; its data point is found with type 3 in initializeTree, and its children are the
     * top-level nodes returned by getNodes.
     */
    private SmartArtNode rootNode;
    /**
     * Connections that buildChildNodes scans; setupLayoutContext replaces them with the list of
     * the new empty data model.
     */
    private ConnectionList nodeLayouts;
    /**
     * Layout engine created in setupLayoutContext; it owns the group shape that is positioned,
     * laid out and rendered.
     */
    private SmartArtLayout shapeBuilder;
    /**
     * Point lookup used to resolve connection targets and transitions; replaced together with
     * nodeLayouts in setupLayoutContext, so resolveNode and serialize use the new model's points.
     */
    private NodeList2 styleLookup;
    /**
     * True once applyFrame2 has run; while set, renderTo only moves the group instead of redoing
     * layout. Cleared by resetLayout.
     */
    private boolean frameApplied;
    /**
     * Shape id recorded at the end of applyFrame2; matchesTemplate refuses to keep the shapes when
     * the current id differs.
     */
    private long cachedStamp;

    /**
     * Builds only the group shape and line format; rootNode and shapeBuilder remain null until
     * relayout runs.
     */
    SmartArt(IChartElement owner) {
        super(owner, new SmartArtContext());
        initFormats();
    }

    /**
     * Definitions are loaded in the order data, layout, quick style 0, color style 9 before the
     * tree is built, because initializeTree reads the data model and setupLayoutContext reads the
     * layout root.
     */
    SmartArt(IChartElement owner, IPresentation presentation, int layout) {
        super(owner, new SmartArtContext());
        initFormats();

        SmartArtDefinitionLoader.loadData(this, layout);
        SmartArtDefinitionLoader.loadLayout(this, layout);
        SmartArtDefinitionLoader.loadQuickStyle(this, 0);
        SmartArtDefinitionLoader.loadColorStyle(this, 9);

        // One read context with no interruption token is shared by tree building and layout setup.
        MathReadContext readCtx = new MathReadContext(presentation, InterruptionToken.getNone());
        // Must precede setupLayoutContext, which attaches rootNode to the layout engine.
        initializeTree(readCtx);
        setupLayoutContext(readCtx);
    }

    /**
     * Recursively builds the subtree of dataNode. It collects the connections of kind 1 whose
     * source id equals the node's model id, sorts them, and resolves each target point and its two
     * transition points. It then adds a child under parentNode and recurses into the target, depth
     * first.
     */
    private void buildChildNodes(SmartArtNode parentNode, SmartArtDataPoint dataNode) {
        List<Connection> childBindings = new List<Connection>();

        // Iterators of the ported collections may hold resources and are disposed when done.
        Iterator iterator = nodeLayouts.iterator();
        try {
            while (iterator.hasNext()) {
                Connection binding = (Connection) iterator.next();
                if (com.aspose.slides.ms.System.StringUtil.areEqual(binding.getSourceId(), dataNode.getModelId())
                        && binding.getKind() == 1) {
                    childBindings.addItem(binding);
                }
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Sorting by the Connection ordering fixes sibling order, so the order of the connection
        // list does not matter.
        childBindings.sort();

        Iterator bindingIterator = childBindings.iterator();
        try {
            while (bindingIterator.hasNext()) {
                Connection binding = (Connection) bindingIterator.next();
                // The target is looked up as type 1 first and as type 2 when that finds nothing.
                SmartArtDataPoint orgMarker = styleLookup.findNode(binding.getTargetId(), 1);
                if (orgMarker == null) {
                    orgMarker = styleLookup.findNode(binding.getTargetId(), 2);
                }
                // Parent and sibling transition points are resolved separately, with types 5 and
                // 6.
                SmartArtDataPoint extMarker = styleLookup.findNode(binding.getParentTransitionId(), 5);
                SmartArtDataPoint auxMarker = styleLookup.findNode(binding.getSiblingTransitionId(), 6);

                // addNode returns the new child, which becomes the parent in the recursive call on
                // the target point.
                buildChildNodes(((SmartArtNodeCollection) parentNode.getChildNodes()).addNode(orgMarker, extMarker, auxMarker),
                        orgMarker);
            }
        } finally {
            if (TypeChecker.isInstance(bindingIterator, IDisposable.class)) {
                ((IDisposable) bindingIterator).dispose();
            }
        }
    }

    /**
     * Decides whether existing generated shapes can be kept. It needs a drawing with at least one
     * shape and an unchanged shape id. Each AutoShape tied to a layout node gets its template
     * reapplied and its text compared with the node's text points, so templates are applied even
     * on a false result. Example: shape text "A\r\nB" becomes "AB", and points "A" and "B\n" join
     * to "AB", so they match.
     */
    private boolean matchesTemplate() {
        boolean hasExisting = getSmartArtImpl().getDrawing() != null
                && getSmartArtImpl().getGroupShape().getShapes().size() != 0;
        if (!hasExisting || getShapeIdValue() != cachedStamp) {
            return false;
        }

        Iterator shapeIterator = getSmartArtImpl().getGroupShape().getShapes().iterator();
        try {
            while (shapeIterator.hasNext()) {
                AutoShape host = TypeChecker.as((IShape) shapeIterator.next(), AutoShape.class);
                LayoutNode layoutNode = host == null ? null : shapeBuilder.findNodeByName(host.getDiagramShapeInfo().getModelId());
                // Shapes that are not AutoShapes, or that have no layout node with their model id,
                // are skipped rather than counted as a mismatch.
                if (layoutNode == null || host == null) {
                    continue;
                }
                layoutNode.getShapeTemplate().apply(host);
                if (host.getTextFrame() == null) {
                    continue;
                }

                // CR and LF are stripped on both sides, so paragraph breaks are ignored and only
                // character content is compared.
                String actualText = com.aspose.slides.ms.System.StringUtil.replace(((TextFrame) host.getTextFrame()).getFullText(), "\r", "");
                actualText = com.aspose.slides.ms.System.StringUtil.replace(actualText, "\n", "");

                String templateText = com.aspose.slides.ms.System.StringUtil.EMPTY;
                Iterator textIterator = layoutNode.getTextPoints().iterator();
                try {
                    while (textIterator.hasNext()) {
                        PresentationPoint para = (PresentationPoint) textIterator.next();
                        String chunk = com.aspose.slides.ms.System.StringUtil.replace(para.getText(), "\r", "");
                        chunk = com.aspose.slides.ms.System.StringUtil.replace(chunk, "\n", "");
                        templateText = com.aspose.slides.ms.System.StringUtil.concat(templateText, chunk);
                    }
                } finally {
                    if (TypeChecker.isInstance(textIterator, IDisposable.class)) {
                        ((IDisposable) textIterator).dispose();
                    }
                }

                if (!com.aspose.slides.ms.System.StringUtil.areEqual(templateText, actualText)) {
                    return false;
                }
            }
        } finally {
            if (TypeChecker.isInstance(shapeIterator, IDisposable.class)) {
                ((IDisposable) shapeIterator).dispose();
            }
        }

        // Reached only when every shape's text matched; the change check then walks all nodes from
        // getAllNodes, and any changed data point forces a rebuild.
        shapeBuilder.refreshNodes();

        Iterator nodeIterator = getAllNodes().iterator();
        try {
            while (nodeIterator.hasNext()) {
                if (((SmartArtNode) nodeIterator.next()).getDataPoint().isChanged()) {
                    return false;
                }
            }
        } finally {
            if (TypeChecker.isInstance(nodeIterator, IDisposable.class)) {
                ((IDisposable) nodeIterator).dispose();
            }
        }
        return true;
    }

    /**
     * Shared by both constructors: creates the group shape container and the line format before
     * any definition is loaded.
     */
    private void initFormats() {
        getSmartArtImpl().setGroupShape(new GroupShape(this));
        lineFormat = new LineFormat(this);
    }

    /**
     * Builds the point lookup and connection list from the loaded model, picks the root point
     * (type 3), copies its properties onto this shape, records it as root model, and builds the
     * tree beneath it.
     */
    private void initializeTree(MathReadContext readCtx) {
        com.aspose.slides.internal.odf.DataModel parsedLayout = getSmartArtImpl().getDataModel();

        styleLookup = new NodeList2(parsedLayout.getPoints(), this, readCtx);

        nodeLayouts = new ConnectionList(parsedLayout.getConnections());

        rootNode = new SmartArtNode(null, this);
        rootNode.setDataPoint(styleLookup.findNode(null, 3));

        // The root point's properties become this object's shape properties; serialize copies them
        // back the other way.
        getShapePropertiesData().copyFrom(rootNode.getDataPoint().getProperties());
        getSmartArtImpl().setRootModel(SmartArtDataPoint.toModel(rootNode.getDataPoint()));

        buildChildNodes(rootNode, rootNode.getDataPoint());
    }

    /**
     * Walks the generated AutoShapes, reapplies each node's template, then raises a portion's font
     * height by 0.1 when it is below that portion's kerning minimal size. Example: height 10 with
     * a minimum of 12 becomes 10.1; it is one step per call, not a jump to the minimum.
     */
    private void bumpSmallFonts() {
        Iterator shapeIterator = getSmartArtImpl().getGroupShape().getShapes().iterator();
        try {
            while (shapeIterator.hasNext()) {
                AutoShape host = TypeChecker.as((IShape) shapeIterator.next(), AutoShape.class);
                LayoutNode layoutNode = host == null ? null : shapeBuilder.findNodeByName(host.getDiagramShapeInfo().getModelId());
                if (layoutNode == null || host == null) {
                    continue;
                }
                layoutNode.getShapeTemplate().apply(host);
                if (host.getTextFrame() == null) {
                    continue;
                }

                Iterator paragraphIterator = host.getTextFrame().getParagraphs().iterator();
                try {
                    while (paragraphIterator.hasNext()) {
                        Iterator portionIterator = ((Paragraph) paragraphIterator.next()).getPortions().iterator();
                        try {
                            while (portionIterator.hasNext()) {
                                Portion portion = (Portion) portionIterator.next();
                                if (portion.getPortionFormat().getFontHeight() < portion.getPortionFormat().getKerningMinimalSize()) {
                                    portion.getPortionFormat().setFontHeight(portion.getPortionFormat().getFontHeight() + 0.1F);
                                }
                            }
                        } finally {
                            if (TypeChecker.isInstance(portionIterator, IDisposable.class)) {
                                ((IDisposable) portionIterator).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeChecker.isInstance(paragraphIterator, IDisposable.class)) {
                        ((IDisposable) paragraphIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeChecker.isInstance(shapeIterator, IDisposable.class)) {
                ((IDisposable) shapeIterator).dispose();
            }
        }
    }

    /**
     * Sets frameApplied first, then positions the layout group at the frame. If matchesTemplate
     * holds, it lays out and keeps the shapes; otherwise it clears them, lays out and creates new
     * ones. The shape id is stored last for the next matchesTemplate check.
     */
    private void applyFrame2(ShapeFrame xfrm) {
        frameApplied = true;

        shapeBuilder.getGroupShape().setFrame(xfrm);
        // Example: a 400 by 300 frame gives the child rectangle (0, 0, 400, 300), so layout
        // coordinates are relative to the frame's corner.
        shapeBuilder.getGroupShape().getGroupGeometry().setChildRect(0.0, 0.0, xfrm.getWidth(), xfrm.getHeight());

        if (matchesTemplate()) {
            shapeBuilder.performLayout();
            bumpSmallFonts();
        } else {
            getSmartArtImpl().getGroupShape().getShapes().clear();
            shapeBuilder.performLayout();
            shapeBuilder.createShapes();
        }
        cachedStamp = getShapeIdValue();
    }

    /**
     * Creates an empty data model and a SmartArtLayout over the layout definition root and
     * rootNode, installs the new model on the context, and replaces nodeLayouts and styleLookup
     * with its lists. Serialization therefore writes points through the new lookup rather than the
     * parsed one.
     */
    private void setupLayoutContext(MathReadContext readCtx) {
        com.aspose.slides.internal.odf.DataModel data = new com.aspose.slides.internal.odf.DataModel();
        data.getModelHolder().create();

        NodeList2 restoredNodes = new NodeList2(data.getPoints(), this, readCtx);
        ConnectionList restoredNodeLayouts = new ConnectionList(data.getConnections());

        // This point carries the new point and connection lists into the layout engine.
        PresentationPoint point = new PresentationPoint(null, rootNode);
        point.setPoints(restoredNodes);
        point.setConnections(restoredNodeLayouts);

        shapeBuilder = new SmartArtLayout(this, getSmartArtImpl().getLayout().getLayoutRoot(), point, readCtx);
        shapeBuilder.addLayoutPart(restoredNodes);
        shapeBuilder.setConnections(restoredNodeLayouts);
        shapeBuilder.attachNode(rootNode);

        // Set only after the engine is built; from here on the parsed model is no longer
        // referenced by this object's fields.
        getSmartArtImpl().setDataModel(data);

        nodeLayouts = restoredNodeLayouts;
        styleLookup = restoredNodes;
    }

    /**
     * Resets every shape attached to every node in the whole tree; used before serialization and
     * when the layout is reset.
     */
    private void clearNodeShapes() {
        Iterator nodeIterator = ((SmartArtNodeCollection) getAllNodes()).iterator();
        try {
            while (nodeIterator.hasNext()) {
                Iterator shapeIterator = ((SmartArtNode) nodeIterator.next()).getShapes().iterator();
                try {
                    while (shapeIterator.hasNext()) {
                        ((SmartArtShape) shapeIterator.next()).reset();
                    }
                } finally {
                    if (TypeChecker.isInstance(shapeIterator, IDisposable.class)) {
                        ((IDisposable) shapeIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeChecker.isInstance(nodeIterator, IDisposable.class)) {
                ((IDisposable) nodeIterator).dispose();
            }
        }
    }

    private com.aspose.slides.internal.odf.PrSetElement getSmartArtData() {
        return getSmartArtImpl().getDataRoot().getPrSet();
    }

    /**
     * Applies the current frame at most once. It returns early when a frame was already applied,
     * or when any of X, Y, width or height is invalid; in that case frameApplied stays false, so a
     * later call retries.
     */
    final void ensureFrame() {
        if (frameApplied) {
            return;
        }

        ShapeFrame frame = getCurrentFrame();
        if (com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getX())
                || com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getY())
                || com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getWidth())
                || com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getHeight())) {
            return;
        }

        applyFrame2(frame);
    }

    /**
     * Searches the current lookup, which after setupLayoutContext holds the new model's points.
     */
    final SmartArtDataPoint resolveNode(String bindingKey, String typeAttr) {
        return styleLookup.findNodeByKeys(bindingKey, typeAttr);
    }

    final String getRelationId() {
        return getSmartArtData().getLayoutId();
    }

    /**
     * Rebuilds the tree and layout context from the data model. Only when matchesTemplate holds
     * does it lay out again and bump small fonts; otherwise nothing is laid out here.
     */
    final void relayout(MathReadContext readCtx) {
        initializeTree(readCtx);
        setupLayoutContext(readCtx);

        if (matchesTemplate()) {
            shapeBuilder.performLayout();
            bumpSmallFonts();
        }
    }

    /**
     * Creates the background and whole containers when missing, then copies shape properties back
     * to the root point, resets node shapes and serializes every point in the current lookup.
     */
    final void serialize(PptxSerializationContext ctx) {
        if (getSmartArtImpl().getDataModel().getBackground() == null) {
            getSmartArtImpl().getDataModel().getBackgroundHolder().create();
        }

        com.aspose.slides.internal.odf.BackgroundFormattingElementData bg = getSmartArtImpl().getDataModel().getBackground();
        // Fill, effect and line entries already in the model are kept; this object's formats are
        // written only into empty slots.
        if (bg.getFill() == null) {
            FillFormatXml.writeFill(fillFormat, bg.getOrCreateFill(), ctx);
        }
        if (bg.getEffect() == null) {
            EffectFormatPPTXSerialization.serialize(getEffectFormatLazy(), bg.getOrCreateEffect(), ctx);
        }

        if (getSmartArtImpl().getDataModel().getWhole() == null) {
            getSmartArtImpl().getDataModel().getWholeHolder().create();
        }
        if (getSmartArtImpl().getDataModel().getWhole().getLine() == null) {
            LineFormatPPTXSerialization.serialize(getLineFormatLazy(), getSmartArtImpl().getDataModel().getWhole().getOrCreateLine());
        }

        // Mirrors the copy in initializeTree, so edits to this shape's properties reach the root
        // data point.
        rootNode.getDataPoint().getProperties().copyFrom(getShapePropertiesData());
        clearNodeShapes();

        Iterator pointIterator = styleLookup.iterator();
        try {
            while (pointIterator.hasNext()) {
                ((SmartArtDataPoint) pointIterator.next()).serialize(ctx);
            }
        } finally {
            if (TypeChecker.isInstance(pointIterator, IDisposable.class)) {
                ((IDisposable) pointIterator).dispose();
            }
        }
    }

    /**
     * Hidden shapes draw nothing. With a valid frame it sets the flip transform, fills the frame
     * rectangle, positions or lays out the group and renders it, then strokes the outline and pops
     * the state; the two hyperlink calls bracket all of this.
     */
    @Override
    void renderTo(RenderGraphics renderer, FormatContext fmtCtx, InterruptionToken token) {
        if (getHidden()) {
            return;
        }

        if (getHyperlinkClick() != null) {
            renderer.onHyperlinkEnd(getHyperlinkClick());
        }

        ShapeFrame frame = getCurrentFrame();
        if (!com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getX())
                && !com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getY())
                && !com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getWidth())
                && !com.aspose.slides.ms.System.FloatChecks.isInvalid(frame.getHeight())) {
            renderer.setTransform(buildFlipMatrix(frame));

            com.aspose.slides.internal.drawing2d.LineGeometry outline = new com.aspose.slides.internal.drawing2d.LineGeometry();
            outline.addRectangle(frame.getRectangle().toRectangleF());

            RenderContext renderCtx = new RenderContext(frame.cloneT(), renderer.getStateCopy(),
                    outline, getSlide(), fmtCtx);

            renderer.renderPath(outline, null, new ShapeRenderable(renderCtx, fillFormat));

            // After the first layout, only the group frame and child rectangle follow the current
            // frame; applyFrame2 runs only while frameApplied is false.
            if (isFrameApplied()) {
                shapeBuilder.getGroupShape().setFrame(frame);
                shapeBuilder.getGroupShape().getGroupGeometry().setChildRect(0.0, 0.0, frame.getWidth(), frame.getHeight());
            } else {
                applyFrame2(frame);
            }

            shapeBuilder.getGroupShape().renderTo(renderer, fmtCtx, token);

            // The outline is drawn after the group, so the border sits above the child shapes.
            renderer.renderPath(outline, new LineFormatState(renderCtx, getLineFormatLazy()), null);

            // Pairs with setTransform above; both happen only in the valid-frame branch.
            renderer.popState();
        }

        if (getHyperlinkClick() != null) {
            renderer.onDetach();
        }
    }

    final void setFrameApplied(boolean value) {
        frameApplied = value;
    }

    final boolean isFrameApplied() {
        return frameApplied;
    }

    final SmartArtContext getSmartArtImpl() {
        return (SmartArtContext) super.getGraphicalState();
    }

    /**
     * <p>Collection of all nodes in Smart art object. (Read-only)</p>
     */
    @Override
    public final ISmartArtNodeCollection getAllNodes() {

        // A new collection is built and filled from rootNode on each call, so every call walks the
        // whole tree again.
        SmartArtNodeCollection collectResult =  new SmartArtNodeCollection(rootNode);
        collectResult.collectAll();
        return collectResult;
    }

    /**
     * <p>Color style of the Smart art object.</p>
     */
    @Override
    public final int getColorStyle() {

        // The stored identifier string is mapped back to the int style value through
        // ColorStyleIds.
        return ColorStyleIds.fromId(getSmartArtData().getColorStyleId());
    }

    /**
     * <p>Layout style of the Smart art object.</p>
     */
    @Override
    public final int getLayout() {

        return LayoutTypeIds.fromId(getSmartArtData().getLayoutId());
    }

    /**
     * <p>Top-level nodes of Smart art object. (Read-only)</p>
     */
    @Override
    public final ISmartArtNodeCollection getNodes() {

        return rootNode.getChildNodes();
    }

    /**
     * <p>Quick style of the Smart art object.</p>
     */
    @Override
    public final int getQuickStyle() {

        return QuickStyleIds.fromId(getSmartArtData().getQuickStyleId());
    }

    /**
     * Clears the generated shapes and node shape state, rebuilds the layout context over the
     * existing tree, and clears frameApplied so the next ensureFrame or render runs applyFrame2.
     */
    final void resetLayout(MathReadContext readCtx) {
        getSmartArtImpl().getGroupShape().getShapes().clear();
        clearNodeShapes();

        setupLayoutContext(readCtx);
        frameApplied = false;
    }

    /**
     * Uses a fresh read context with no interruption token.
     */
    final void refreshLayout() {
        resetLayout(new MathReadContext(getPresentation(), InterruptionToken.getNone()));
    }

    /**
     * <p>Indicates whether the Smart art object is reversed.</p>
     */
    @Override
    public final boolean isReversed() {

        return rootNode.getReversedFlag();
    }

    @Override
    void resetShape() {
        super.resetShape();

        // Takes the frame of the layout slide's placeholder with the same index, then lays out at
        // once at the resulting frame instead of waiting for a render.
        applyFrame(((Slide) getBaseSlide()).getLayoutSlideImpl().findPlaceholderShape(getPlaceholder().getIndex()).getCurrentFrame());
        applyFrame2(getCurrentFrame());
    }

    /**
     * The SmartArt context serves as the id allocator; it is the same object getGraphicalState
     * returns.
     */
    @Override
    ShapeState getIdAllocator() {
        return getSmartArtImpl();
    }

    /**
     * <p>Color style of the Smart art object.</p>
     */
    @Override
    public final void setColorStyle(int value) {

        // Does nothing when the value is unchanged. Otherwise it loads the definition, stores its
        // unique id and first category type in the data root, and calls refreshLayout so shapes
        // are rebuilt on the next render.
        if (getColorStyle() != value) {
            SmartArtDefinitionLoader.loadColorStyle(this, value);

            com.aspose.slides.internal.odf.ColorsDefinition styleDef = getSmartArtImpl().getColors();
            getSmartArtData().setColorStyleId(styleDef.getUniqueId());
            getSmartArtData().setColorStyleCategory(styleDef.getCategories()[0].getType());

            refreshLayout();
        }
    }

    /**
     * <p>Layout style of the Smart art object.</p>
     */
    @Override
    public final void setLayout(int value) {

        // Custom layouts have no built-in template.
        if (value == 134) {
            throw new ArgumentException("Layout template for SmartArtLayoutType.Custom does not exist.");
        }

        // Same pattern as the color style: reload the definition, record its id and first
        // category, then refreshLayout.
        if (getLayout() != value) {
            SmartArtDefinitionLoader.loadLayout(this, value);

            com.aspose.slides.internal.odf.LayoutDefinition layoutDef = getSmartArtImpl().getLayout();
            getSmartArtData().setLayoutId(layoutDef.getUniqueId());
            getSmartArtData().setLayoutCategory(layoutDef.getCategories()[0].getType());

            refreshLayout();
        }
    }

    /**
     * <p>Quick style of the Smart art object.</p>
     */
    @Override
    public final void setQuickStyle(int value) {

        // Same pattern for the quick style definition.
        if (getQuickStyle() != value) {
            SmartArtDefinitionLoader.loadQuickStyle(this, value);

            com.aspose.slides.internal.odf.StyleDefinition quickStyle = getSmartArtImpl().getStyleDefinition();
            getSmartArtData().setQuickStyleId(quickStyle.getUniqueId());
            getSmartArtData().setQuickStyleCategory(quickStyle.getCategories()[0].getType());

            refreshLayout();
        }
    }

    /**
     * <p>Indicates whether the Smart art object is reversed.</p>
     */
    @Override
    public final void setReversed(boolean value) {

        // The flag lives on the root node; refreshLayout makes the next render rebuild the shapes
        // with the new value.
        if (isReversed() != value) {
            rootNode.setReversedFlag(value);

            refreshLayout();
        }
    }

    /**
     * Returns the SmartArtContext passed to super in the constructors, so base-class code works on
     * the same state object as getSmartArtImpl.
     */
    @Override
    GraphicalObjectState getGraphicalState() {
        return getSmartArtImpl();
    }
}
