/*
 * Turns a tree of document nodes into a movie byte stream by walking it as a visitor and then
 * serialising the result. Group nodes open pages, segment nodes open nested entry lists, and
 * shapes, text lines and images become display entries on whichever EntryListWriter is on top of
 * pageStack. The shared PageContentWriter hands out object ids, tracks the current page and
 * buffers every byte in memory. Callers must first visit the tree through renderShort and only
 * then call writeDocument, which writes the header, controls and pages, patches the length and
 * frame-count fields, and copies or compresses the buffer into the output.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.compression.CompressionUtil;
import com.aspose.slides.internal.document.DocumentInfo;
import com.aspose.slides.internal.contentstream.RenderState;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.GlyphCache;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.imageformat.ImageSize;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.output.ContentStreamWriter;
import com.aspose.slides.ms.System.StringUtil;

public class ViewerRenderer extends NodeVisitor {
    private ImageStream stream;
    /**
     * The top of this stack is the list receiving new entries. visitWhile pushes two lists and
     * afterWhile pops two, while visitChar pushes one and afterChar pops one, so these calls must
     * stay balanced.
     */
    private Stack<EntryListWriter> pageStack = new Stack();
    /**
     * Scaled by 20 on both axes in the constructor and used as the transform for every page-level
     * entry.
     */
    private AffineMatrix pageSize = new AffineMatrix();
    private PageContentWriter context;
    private GlyphCache tagWriter = new GlyphCache();
    private DocumentInfo resourceMap = new DocumentInfo();
    /**
     * Replaced in initViewerControls by the position of the frame-count field, and writeDocument
     * seeks back here to fill that field in.
     */
    private long trailerOffset = 19;

    /**
     * Nothing reaches output until writeDocument runs, because page content goes to the
     * MemoryStream held by context.
     */
    public ViewerRenderer(ImageStream output, DocumentInfo resourceMap, FormatSettings settings) {
        stream = output;
        context = new PageContentWriter(new MemoryStream(), settings);
        this.resourceMap = resourceMap;
        pageSize.scalePrepend(20.0F, 20.0F, 0);
    }

    /**
     * Puts a fresh list, named "hyperlink" plus its id, inside entries and maps that id to key on
     * the current page. The caller then adds content to the returned list so it sits inside the
     * link. A page must already have been started by visitWhile.
     */
    private EntryListWriter addHyperlink(GlyphKey key, EntryListWriter entries) {
        EntryListWriter newEntries = new EntryListWriter(context, context.nextId());
        entries.addEntry(newEntries.getObjectId(), new AffineMatrix(), StringUtil.format("hyperlink{0}", newEntries.getObjectId()));
        context.getCurrentPage().addLink(newEntries.getObjectId(), key);
        context.getCurrentPage().registerEntries(newEntries);
        return newEntries;
    }

    /**
     * Uses a copy of the shape's transform so that prepending extraTransform never changes the
     * shape's own matrix. With pageSize as extraTransform, a shape translated by (5, 0) is first
     * scaled by 20, so it lands at (100, 0).
     */
    private void drawRun(TextShape shape, AffineMatrix extraTransform, EntryListWriter entries) {
        short id = context.getCurrentPage().getShapeId(shape);
        AffineMatrix transform;
        if (shape.getTransform() != null) {
            transform = shape.getTransform().copy();
        } else {
            transform = new AffineMatrix();
        }

        if (extraTransform != null) {
            transform.multiplyPrepend(extraTransform, 0);
        }

        entries.addEntryWithFlag(id, transform, StringUtil.EMPTY, true);
    }

    private void pushState(EntryListWriter entries) {
        pageStack.push(entries);
    }

    // Copies the 8-byte header unchanged and writes the remainder compressed.
    private void readStreamData(ImageStream source) {
        BitWriter bitWriter = new BitWriter(stream);
        byte[] _buf = new byte[8];
        source.read(_buf, 0, _buf.length);
        bitWriter.writeBytes(_buf);
        // The remainder is the total length minus the 8 header bytes, so a 1000-byte buffer
        // compresses 992 bytes. The length is cast to int, so the buffer must stay below 2 GB.
        _buf = new byte[(int) (source.getLength() - _buf.length)];
        source.read(_buf, 0, _buf.length);
        bitWriter.writeBytes(CompressionUtil.compressBytes(_buf, 1));
    }

    /**
     * Maps the image's own pixel size onto the geometry's size. For example, a 200×100 image
     * placed into a 400×100 area gets scale factors 2 and 1.
     */
    private static Image2 createPageCanvas(PathGeometry geometry) {
        Image2 image = new Image2(geometry.getData());
        image.setState(4);
        AffineMatrix matrix = new AffineMatrix();
        ImageSize imageSize = ImageFormatDetector.detectSize(geometry.getData());
        matrix.scalePrepend(geometry.getSize().getWidth() / imageSize.getWidth(), geometry.getSize().getHeight() / imageSize.getHeight(), 0);
        image.setTransform(matrix);
        return image;
    }

    private EntryListWriter popState() {
        return pageStack.pop();
    }

    /**
     * Writes the header, clip path and resource map, and with viewer controls also the viewer's
     * toolbar setup. Because writeDocument calls it after the tree is visited, the current page is
     * the last page started. Without any page, the size defaults to 20000×12000.
     */
    private void initViewerControls() {
        SwfHeaderWriter headerWriter = new SwfHeaderWriter(context);
        int width;
        int height;
        boolean compressed;
        if (context.getCurrentPage() != null) {
            compressed = context.getContext().isCompressed();
            width = context.getCurrentPage().getPageWidth();
            height = context.getCurrentPage().getPageHeight();
        } else {
            compressed = context.getContext().isCompressed();
            height = 12000;
            width = 20000;
        }

        headerWriter.writeHeader(compressed, width, height);
        // The stream sits 2 bytes past the frame-count field just written by the header, so this
        // records where writeDocument must later write the real count.
        trailerOffset = context.getContentStream().getOutput().getStream().getPosition() - 2L;
        (new ClipOperatorWriter(context)).writeClipPath();
        (new ResourceMapWriter(context)).write(resourceMap);
        if (context.getContext().hasViewerControls()) {
            context.getContext().setLimit(65535);
            // Each item list is cleared before it is filled, so running this again does not add
            // duplicate entries.
            context.getContext().getToolbarItems().clear();
            context.getContext().getToolbarItems().addItem("actualSizeBtn", "Actual size");
            context.getContext().getToolbarItems().addItem("fitToHeighthBtn", "Fit to height");
            context.getContext().getToolbarItems().addItem("fitToWidthBtn", "Fit to width");
            context.getContext().getToolbarItems().addItem("zoomOutBtn", "Zoom out");
            context.getContext().getToolbarItems().addItem("zoomInBtn", "Zoom in");
            context.getContext().getToolbarItems().addItem("selectionModeSwitcher", "Text selection mode");
            context.getContext().getToolbarItems().addItem("dragModeSwitcher", "Page drag mode");
            context.getContext().getToolbarItems().addItem("singlePageContLayoutBtn", "Enable page scrolling");
            context.getContext().getToolbarItems().addItem("singlePageLayoutBtn", "Single page view");
            context.getContext().getToolbarItems().addItem("twoPageContLayoutBtn", "Two page scrolling");
            context.getContext().getToolbarItems().addItem("twoPageLayoutBtn", "Two page view");
            context.getContext().getToolbarItems().addItem("readModeBtn", "Enable read mode");
            context.getContext().getToolbarItems().addItem("fsBtn", "Switch full screen mode");
            context.getContext().getToolbarItems().addItem("decrementButton", "Previous page");
            context.getContext().getToolbarItems().addItem("textDisplay", "Enter value");
            context.getContext().getToolbarItems().addItem("incrementButton", "Next page");
            context.getContext().getToolbarItems().addItem("searchField", "Enter search term");
            context.getContext().getToolbarItems().addItem("searchBtn", "Search/Next entry");
            context.getContext().getReadModeItems().clear();
            context.getContext().getReadModeItems().addItem("closeBtn", "Exit read mode");
            context.getContext().getPanelItems().clear();
            context.getContext().getPanelItems().addItem("aboutBtn", "About this application");
            context.getContext().getPanelItems().addItem("pagePreviewPane", "Page preview");
            context.getContext().getPanelItems().addItem("collapsePanelBtn", "Collapse Panel");
            context.getContext().getPanelItems().addItem("toc", "Document map");
            // The embedded viewer bytes go straight after the resource map, before any page
            // content.
            context.getContentStream().writeBytes(SwfResources.getViewerSwf());
            context.initResources();
        }

    }

    /**
     * Draws the image as a rectangle of the geometry's size, filled with the scaled image and
     * moved to the geometry's origin. When the geometry has bounds, the rectangle is wrapped in a
     * hyperlink list.
     */
    private void renderChildPage(PathGeometry geometry) {
        TextShape shape = new TextShape();
        SegmentPath path = new SegmentPath();
        path.addRectangle(new RectangleF(0.0F, 0.0F, geometry.getSize().getWidth(), geometry.getSize().getHeight()));
        path.setClosed(true);
        shape.setPath(path);
        shape.setBrush(createPageCanvas(geometry));
        AffineMatrix translation = new AffineMatrix();
        translation.translatePrepend(geometry.getOrigin().getX(), geometry.getOrigin().getY(), 0);
        EntryListWriter current = peekState();
        EntryListWriter target;
        if (geometry.getBounds() != null) {
            target = addHyperlink(geometry.getBounds(), current);
        } else {
            target = current;
        }

        target.addEntry(context.getCurrentPage().getShapeId(shape), translation, StringUtil.EMPTY);
    }

    private EntryListWriter peekState() {
        return pageStack.peek();
    }

    /**
     * Must run after the whole tree has been visited, since it reads the collected pages.
     */
    public final void writeDocument() {
        initViewerControls();
        context.writePages(context.getContext().hasViewerControls());
        // Closes the stream with a record header of type 0 and length 0.
        context.getContentStream().writeRecordHeader(0, 0);
        ImageStream content = context.getContentStream().getOutput().getStream();
        // The total length goes at bytes 4 to 7 of the header. This is why readStreamData copies
        // the first 8 bytes unchanged. The value written is the uncompressed length.
        content.setPosition(4L);
        context.getContentStream().writeInt((int) content.getLength());
        content.setPosition(trailerOffset);
        // The frame count is the number of pages, plus 2 when viewer controls are present. For
        // example, 3 pages with controls give 5.
        context.getContentStream().writeShort((short) (context.getPages().size() + (context.getContext().hasViewerControls() ? 2 : 0)));
        // Rewinds the buffer so it is copied or compressed from its first byte.
        content.setPosition(0L);
        if (context.getContext().isCompressed()) {
            readStreamData(content);
        } else {
            ContentStreamWriter.write(content, stream);
        }

    }

    /**
     * Adds the line's bounding rectangle, then the following run, then the line itself, all to the
     * same list, which is a hyperlink list when the line has bounds.
     */
    @Override
    public void visitBreak(TextLine line) {
        EntryListWriter current = peekState();
        short lineId = context.getCurrentPage().getLineId(line);
        EntryListWriter target;
        if (line.getBounds() != null) {
            target = addHyperlink(line.getBounds(), current);
        } else {
            target = current;
        }

        AffineMatrix transform;
        if (line.getTransform() != null) {
            transform = line.getTransform().copy();
        } else {
            transform = new AffineMatrix();
        }

        // 0.05 is the reciprocal of 20, so the line's glyph units shrink by the same factor that
        // pageSize enlarges page coordinates.
        transform.scalePrepend(0.05F, 0.05F, 0);
        TextShape shape = new TextShape();
        SegmentPath path = new SegmentPath();
        // The top edge is the font-metrics y minus the font ascent, which moves the rectangle up
        // from the baseline. Width and height come from the line's computed bounds.
        path.addRectangle(new RectangleF(line.getFontMetrics().getX(), line.getFontMetrics().getY() - line.getFont().getAscent(), line.createBounds().getWidth(), line.createBounds().getHeight()));
        path.setClosed(true);
        shape.setPath(path);
        target.addEntryWithFlag(context.getCurrentPage().getShapeId(shape), new AffineMatrix(), StringUtil.EMPTY, false);
        if (line.getNext() != null) {
            drawRun(line.getNext(), line.getTransform(), target);
        }

        target.addEntry(lineId, transform, StringUtil.EMPTY);
    }

    /**
     * Opens a nested list. The following run goes into the parent first, then the nested list's id
     * is added to the parent under the segment's transform. The list is then pushed so child nodes
     * fill it until afterChar.
     */
    @Override
    public void visitChar(Segment segment) {
        EntryListWriter stateWriter = peekState();
        EntryListWriter linkWriter = new EntryListWriter(context, context.nextId());
        if (segment.getNext() != null) {
            drawRun(segment.getNext(), segment.getTransform(), stateWriter);
        }

        String linkName = StringUtil.EMPTY;
        // A link name is given only when the segment has bounds; otherwise the entry name stays
        // empty.
        if (segment.getBounds() != null) {
            linkName = StringUtil.format("hyperlink{0}", linkWriter.getObjectId());
            context.getCurrentPage().addLink(linkWriter.getObjectId(), segment.getBounds());
        }

        stateWriter.addEntry(linkWriter.getObjectId(), segment.getTransform(), linkName);
        pushState(linkWriter);
    }

    @Override
    public void visitFloat(PathGeometry geometry) {
        // A null result means nothing is drawn for this node.
        PathGeometry transformed = geometry.transform(this, tagWriter, false, false);
        if (transformed != null) {
            renderChildPage(transformed);
        }

    }

    @Override
    public void visitThrow(LabelNode node) {
        context.writeBookmark(node);
    }

    @Override
    public void visitTry(NamedNode node) {
        context.writeLink(node);
    }

    /**
     * Starts a page with a fresh id and pushes the page list and then the content list, so child
     * nodes land in the content list. The frame rectangle is added twice: a copy with the flag
     * false, and once through drawRun with the flag true. After that the content list is placed
     * under pageSize.
     */
    @Override
    public void visitWhile(GroupNode group) {
        short pageId = context.nextId();
        context.startPage(pageId, group.getBounds().copy());
        EntryListWriter pageWriter = new EntryListWriter(context, pageId);
        pushState(pageWriter);
        EntryListWriter contentWriter = new EntryListWriter(context, context.nextId());
        pushState(contentWriter);
        TextShape frame = new TextShape();
        SegmentPath path = new SegmentPath();
        path.addRectangle(new RectangleF(0.0F, 0.0F, group.getWidth(), group.getHeight()));
        path.setClosed(true);
        frame.setPath(path);
        TextShape frameCopy = frame.copy();
        pageWriter.addEntryWithFlag(context.getCurrentPage().getShapeId(frameCopy), pageSize, StringUtil.EMPTY, false);
        drawRun(frame, pageSize, pageWriter);
        pageWriter.addEntry(contentWriter.getObjectId(), pageSize, null);
    }

    @Override
    public void afterChar(Segment segment) {
        // Pops the list pushed by visitChar and registers it on the current page.
        context.getCurrentPage().registerEntries(popState());
    }

    @Override
    public void beforeDouble(TextShape shape) {
        EntryListWriter current = peekState();
        if (shape.getNext() != null) {
            drawRun(shape.getNext(), shape.getTransform(), current);
        }

        current.addEntry(context.getCurrentPage().getShapeId(shape), shape.getTransform(), StringUtil.EMPTY);
    }

    /**
     * The render state is not used; the call only visits the node.
     */
    public final void renderShort(Node2 node2, RenderState state) {
        this.visit(node2);
    }

    @Override
    public void afterWhile(GroupNode group) {
        // The first pop is the content list pushed last in visitWhile, and the second is the page
        // list.
        context.getCurrentPage().registerEntries(popState());
        EntryListWriter pageWriter = popState();
        // The outline square goes into the page list after the content list, using the same
        // pageSize scale as the frame.
        if (context.getContext().hasOutline()) {
            TextShape square = new TextShape();
            SegmentPath path = new SegmentPath();
            path.addRectangle(new RectangleF(0.0F, 0.0F, group.getWidth(), group.getHeight()));
            path.setClosed(true);
            square.setPath(path);
            square.setBrush(new SolidBrush(Brush.PAGE_FILL));
            square.setPen(new Pen(new SolidBrush(Brush.PAGE_OUTLINE), 1.0F));
            pageWriter.addEntryWithFlag(context.getCurrentPage().getShapeId(square), pageSize, StringUtil.EMPTY, false);
        }

        // Pages reach context in the order their groups finish, which sets the page order that
        // writeDocument serialises.
        context.addPage(pageWriter);
    }
}
