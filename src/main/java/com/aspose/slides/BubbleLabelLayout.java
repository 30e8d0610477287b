package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;

class BubbleLabelLayout extends ChartLabelDefinition {
    public BubbleLabelLayout(DataPoint2 dataPoint) {
        super(dataPoint);
    }


    @Override
    PointF2 getCenterPoint() {
        return new PointF2(getLabelSize().getWidth(), getLabelSize().getHeight());
    }

    @Override
    PointF2 getLabelPosition(ChartLabelBase other) {
        return new PointF2(getLabelSize().getWidth(), getLabelSize().getHeight());
    }

    @Override
    protected void prepareRender(LayoutPoint pos) {
        this.setLocation(pos.getLocation());
        this.setSize(pos.getSize());
    }

    @Override
    protected void applyShadow() {
        if (getDataPoint().isHidden() || getDataPoint().getPoint().getFormat().getFill().getFillType() == 0) {
            return;
        }

        RectangleF rect = new RectangleF(getBounds().getLeft(), getBounds().getTop(), getBounds().getWidth(),
                getBounds().getHeight());
        final ClipTransformer clipTransformer = new ClipTransformer(getDataPoint().getSeries().getTransform());
        clipTransformer.mergeState(rect.toRectangle());
        LineGeometry lineGeometry = new LineGeometry();
        lineGeometry.addRectangle(
                new RectangleF(getLeft(), getTop(), getWidth(), getHeight()));
        if (getDataPoint().getBubbleValue() > 0.0) {
            getDataPoint().fillGeometry(lineGeometry);
            getDataPoint().clipGeometry(lineGeometry);
        } else {
            getDataPoint().getSeries().getTransform().getRenderContext().drawRectangle(new RectangleF(0.0f, 0.0f, getWidth(), getHeight()),
                    new LineFormatState(ArgbColor.transparent, 0f), new ShapeRenderable(ArgbColor.empty()));
        }

        clipTransformer.flush();
    }

    @Override
    protected void applyLayout(LayoutPoint position) {
    }

    @Override
    protected void finishLayout(LayoutPoint position) {
    }
}
