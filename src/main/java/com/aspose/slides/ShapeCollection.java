package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The shapes of a group shape, in z-order from back to front; a slide's shapes are those of its
 * root group. A shape made here has the collection as its parent, goes to the front and, once it
 * is on a slide, gets the slide's next shape id.
 */
public class ShapeCollection implements IShapeCollection, IParentComponent, IChartElement {
    private final IParentComponent parent;
    private final List<IShape> shapes = new List<IShape>();
    // The diagram whose drawing these shapes are; null for the shapes of a slide or group.
    private ISmartArt smartArt;

    /**
     * The parent is the group shape that holds the shapes.
     */
    ShapeCollection(IParentComponent parent) {
        this.parent = parent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     * The group shape that holds these shapes.
     */
    final GroupShape getOwnerGroup() {
        return (GroupShape) parent;
    }

    @Override
    public final int size() {
        return shapes.size();
    }

    @Override
    public final IShape get_Item(int index) {
        return shapes.get_Item(index);
    }

    /**
     * -1 when the shape is not in the collection.
     */
    @Override
    public final int indexOf(IShape shape) {
        return shapes.indexOfItem(shape);
    }

    @Override
    public final IGenericEnumerator<IShape> iterator() {
        return shapes.iterator();
    }

    /**
     * A shape that is not in the collection is left alone.
     */
    @Override
    public final void remove(IShape shape) {
        int index = indexOf(shape);
        if (index >= 0) {
            removeAt(index);
        }
    }

    /**
     * The shape leaves the collection and is released: its listeners hear of it, it loses its
     * placeholder and its parent.
     */
    @Override
    public final void removeAt(int index) {
        Shape shape = (Shape) shapes.get_Item(index);
        shapes.removeAt(index);
        shape.releaseShape();
    }

    /**
     * Removes the shapes from the front to the back.
     */
    @Override
    public final void clear() {
        while (size() > 0) {
            removeAt(size() - 1);
        }
    }

    @Override
    public final IGroupShape addGroupShape() {
        GroupShape group = new GroupShape(this);
        // An empty frame and child space: the group maps its shapes' frames one to one until it
        // fits around them (updateChildren); with none (NaN) their places became NaN and the
        // group kept no frame, saved as a zero frame (flipped, for its width of 0).
        group.getGroupGeometry().setAll(0, 0, 0, 0, 0, (byte) 0, (byte) 0);
        group.getGroupGeometry().setChildRect(0, 0, 0, 0);
        addShape(group);
        return group;
    }

    /**
     * A new auto shape with no frame, geometry or text yet.
     */
    final AutoShape createAutoShape() {
        AutoShape shape = new AutoShape(this);
        addShape(shape);
        return shape;
    }

    /**
     * A new auto shape with no frame, geometry or text yet, for a reader to fill.
     */
    final AutoShape getAutoShape() {
        return createAutoShape();
    }

    /**
     * A new picture frame with no picture, frame or geometry yet, for a reader to fill.
     */
    final PictureFrame getPictureFrame() {
        PictureFrame frame = new PictureFrame(this);
        addShape(frame);
        return frame;
    }

    /**
     * A new connector with no frame, geometry or connections yet, for a reader to fill.
     */
    final Connector getConnector() {
        Connector connector = new Connector(this);
        addShape(connector);
        return connector;
    }

    /**
     * The diagram whose drawing these shapes are; null for the shapes of a slide or group.
     */
    final ISmartArt getSmartArt() {
        return smartArt;
    }

    final void setSmartArt(ISmartArt value) {
        smartArt = value;
    }

    /**
     * A new chart of the chart type, with no frame yet.
     */
    final Chart addChart(int type) {
        Chart chart = new Chart(this, type);
        addShape(chart);
        return chart;
    }

    /**
     * A new chart of the chart type, as addChart makes it (the name the chart part reader uses).
     */
    final Chart insertChart(int type) {
        return addChart(type);
    }

    /**
     * The number of shapes, as size gives it.
     */
    final int getCount() {
        return size();
    }

    /**
     * A new auto shape of the shape type in the given frame; made from the template it also gets
     * an empty text frame.
     */
    public final IAutoShape addAutoShape(int shapeType, float x, float y, float width, float height, boolean createFromTemplate) {
        AutoShape shape = createAutoShape();
        shape.setShapeType(shapeType);
        shape.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0));
        if (createFromTemplate) {
            shape.addTextFrame("");
        }
        return shape;
    }

    /**
     * A new picture frame of the shape type in the given frame, its picture stretched over it.
     */
    final IPictureFrame addPictureFrame(int shapeType, float x, float y, float width, float height, IPPImage image) {
        PictureFrame frame = new PictureFrame(this);
        addShape(frame);
        frame.setShapeType(shapeType);
        frame.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0));
        frame.getPictureFormat().setPictureFillMode(1);
        frame.getPictureFormat().getPicture().setImage(image);
        return frame;
    }

    /**
     * A new picture frame with no frame or picture yet, e.g. for one read from a record that
     * gives them afterwards.
     */
    final PictureFrame addPictureFrame() {
        PictureFrame frame = new PictureFrame(this);
        addShape(frame);
        return frame;
    }

    /**
     * A new table at the given position with columns and rows of the given sizes; its frame is
     * as wide and high as they are together.
     */
    final ITable addTable(float x, float y, double[] columnWidths, double[] rowHeights) {
        Table table = new Table(this);
        addShape(table);
        table.addColumnsAndRows(columnWidths, rowHeights);
        table.setFrame(new ShapeFrame(x, y, (float) table.getColumns().getTotalWidth(), (float) table.getRows().getTotalHeight(), (byte) 0, (byte) 0, 0));
        return table;
    }

    /**
     * A new video frame playing the embedded video, with no frame or poster picture yet.
     */
    final IVideoFrame insertVideoFrame(IVideo video) {
        VideoFrame frame = addEmptyVideoFrame();
        frame.setEmbeddedVideo(video);
        return frame;
    }

    /**
     * A new video frame with no video, frame or poster picture yet, e.g. for a linked video.
     */
    final VideoFrame addEmptyVideoFrame() {
        VideoFrame frame = new VideoFrame(this);
        addShape(frame);
        return frame;
    }

    /**
     * A new audio frame playing the embedded audio (null for none), with no frame or icon yet.
     */
    final AudioFrame addAudioFrameInternal(IAudio audio) {
        AudioFrame frame = new AudioFrame(this);
        addShape(frame);
        frame.setEmbeddedAudio(audio);
        return frame;
    }

    /**
     * A new audio frame playing the audio at the path, with no frame or icon yet.
     */
    final AudioFrame addLinkedAudioFrameInternal(String path) {
        AudioFrame frame = addAudioFrameInternal(null);
        frame.setLinkPathLong(path);
        return frame;
    }

    /**
     * A new audio frame playing a range of tracks of an audio CD (media type 2), with no frame or
     * icon yet; the range is set on it afterwards.
     */
    final AudioFrame addAudioCdFrameInternal() {
        AudioFrame frame = addAudioFrameInternal(null);
        frame.getAudioData().setMediaType(2);
        return frame;
    }

    /**
     * A picture frame with no picture, frame or geometry yet, for a picture known only by its
     * link.
     */
    final Shape addEmptyShape() {
        return getPictureFrame();
    }

    /**
     * Adds a copy of the shape at the front. The copy has the source's frame, name, texts,
     * visibility, fill, line and 3D formats; a geometry shape also its geometry and style, an auto
     * shape its text (as plain text), a picture frame its picture and a group copies of its
     * shapes. Placeholders and connections are not copied. Only these kinds of shape can be
     * copied.
     */
    @Override
    public final IShape addClone(IShape sourceShape) {
        Shape source = (Shape) sourceShape;
        Shape copy;
        if (source.getClass() == GroupShape.class) {
            GroupShape sourceGroup = (GroupShape) source;
            GroupShape group = new GroupShape(this);
            addShape(group);
            group.assignGeometry(sourceGroup.getGroupGeometry());
            ShapeCollection children = (ShapeCollection) group.getShapes();
            for (int i = 0; i < sourceGroup.getShapes().size(); i++) {
                children.addClone(sourceGroup.getShapes().get_Item(i));
            }
            copy = group;
        } else if (source.getClass() == AutoShape.class) {
            AutoShape sourceAutoShape = (AutoShape) source;
            AutoShape shape = createAutoShape();
            copyGeometry(sourceAutoShape, shape);
            shape.setUseBackgroundFill(sourceAutoShape.getUseBackgroundFill());
            if (sourceAutoShape.getTextFrame() != null) {
                shape.addTextFrame(sourceAutoShape.getTextFrame().getText());
            }
            copy = shape;
        } else if (source.getClass() == Connector.class) {
            Connector connector = new Connector(this);
            addShape(connector);
            copyGeometry((Connector) source, connector);
            copy = connector;
        } else if (source.getClass() == PictureFrame.class) {
            PictureFrame sourceFrame = (PictureFrame) source;
            PictureFrame frame = new PictureFrame(this);
            addShape(frame);
            copyGeometry(sourceFrame, frame);
            ((PictureFillFormat) frame.getPictureFormat()).copyFrom(sourceFrame.getPictureFormat());
            copy = frame;
        } else {
            throw new PptxEditException(StringUtil.concat("Shapes of the ", ObjectComparer.getTypeName(source), " kind can't be cloned."));
        }
        copyShapeData(source, copy);
        return copy;
    }

    private static void copyGeometry(GeometryShape source, GeometryShape copy) {
        copy.getShapeGeometry().apply(source.getShapeGeometry().toPathData());
        copy.setShapeStyle(source.getShapeStyle());
    }

    /**
     * The data every kind of shape has. A group keeps the geometry assignGeometry gave it.
     */
    private static void copyShapeData(Shape source, Shape copy) {
        if (!(copy instanceof GroupShape)) {
            ShapeBounds raw = source.getRawGeometry();
            copy.setRawGeometry(new ShapeBounds(raw.getX(), raw.getY(), raw.getWidth(), raw.getHeight(), raw.getRotation(), raw.getHorizontalFlip(), raw.getVerticalFlip()));
        }
        copy.setName(source.getName());
        copy.setAlternativeText(source.getAlternativeText());
        copy.setAlternativeTextTitle(source.getAlternativeTextTitle());
        copy.setHidden(source.getHidden());
        copy.setBlackWhiteMode(source.getBlackWhiteMode());
        ((FillFormat) copy.getFillFormat()).assignFrom((FillFormat) source.getFillFormat());
        ((LineFormat) copy.getLineFormat()).copyFrom(source.getLineFormat());
        ((ThreeDFormat) copy.getThreeDFormat()).copyFrom(source.getThreeDFormat());
    }

    /**
     * Puts a shape made for this collection (with it as parent) at the front and, once the
     * collection is on a slide, gives it the slide's next shape id.
     */
    final void addShape(Shape shape) {
        shapes.addItem(shape);
        if (shape.getBaseSlide() != null) {
            shape.allocateShapeId();
        }
    }
}
