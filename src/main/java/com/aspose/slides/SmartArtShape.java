package com.aspose.slides;

/**
 * A shape of the drawing of a SmartArt diagram. Like an auto shape it has a geometry and shows
 * text: the text of the diagram node it stands for.
 */
public class SmartArtShape extends GeometryShape implements IChartElement {
    private final TextFrame textFrame;
    private final Drawing drawing = new Drawing();
    private final SmartArtData smartArtData = new SmartArtData();

    SmartArtShape(IParentComponent parent) {
        super(parent, new ShapeOptions(), new AutoShapeLock());
        this.textFrame = new TextFrame(this);
    }

    /**
     * The text the shape shows.
     */
    public final ITextFrame getTextFrame() {
        return textFrame;
    }

    /**
     * The text the shape shows, as the text frame it is.
     */
    final TextFrame getInternalTextFrame() {
        return textFrame;
    }

    /**
     * How the diagram's drawing draws the shape.
     */
    final Drawing getDrawing() {
        return drawing;
    }

    /**
     * What the diagram's style gives the node the shape stands for.
     */
    final SmartArtData getSmartArtData() {
        return smartArtData;
    }

    /**
     * How the diagram's drawing draws a shape: its fill options.
     */
    static final class Drawing {
        private final FillOptions fillOptions = new FillOptions();

        FillOptions getFillOptions() {
            return fillOptions;
        }
    }

    /**
     * The fill the drawing gives a shape: filled by the drawing itself, and whether the drawing's
     * gradient overrides the shape's own. Neither until the layout sets them.
     */
    static final class FillOptions {
        private boolean filled;
        private boolean gradientOverride;

        boolean isFilled() {
            return filled;
        }

        void setFilled(boolean value) {
            filled = value;
        }

        boolean isGradientOverride() {
            return gradientOverride;
        }

        void setGradientOverride(boolean value) {
            gradientOverride = value;
        }
    }

    /**
     * The diagram data of a shape: the style settings of its node.
     */
    static final class SmartArtData {
        private final NodeData nodeData = new NodeData();

        NodeData getNodeData() {
            return nodeData;
        }
    }

    /**
     * The style settings of a node: no fill, and the arrowheads its lines begin and end with (-1
     * for none of its own). Unset until the layout sets them.
     */
    static final class NodeData {
        private boolean noFill;
        private byte beginArrowheadIndex = -1;
        private byte endArrowheadIndex = -1;

        boolean isNoFill() {
            return noFill;
        }

        void setNoFill(boolean value) {
            noFill = value;
        }

        byte getBeginArrowheadIndex() {
            return beginArrowheadIndex;
        }

        void setBeginArrowheadIndex(byte value) {
            beginArrowheadIndex = value;
        }

        byte getEndArrowheadIndex() {
            return endArrowheadIndex;
        }

        void setEndArrowheadIndex(byte value) {
            endArrowheadIndex = value;
        }
    }
}
