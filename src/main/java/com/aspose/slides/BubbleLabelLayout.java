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
        // the size only: the series layout (DataLabelLayout3.applyLayout) places the bubble at its
        // x and y, and lays it out again afterwards, which set it back at the corner
        this.setSize(pos.getSize());
    }

    @Override
    protected void applyShadow() {
        if (getDataPoint().isHidden() || getDataPoint().getPoint().getFormat().getFill().getFillType() == 0) {
            return;
        }

        // clipped to the plot (the series layout's box), in chart space
        RectangleF rect = new RectangleF(getParentElement().getAbsoluteX(), getParentElement().getAbsoluteY(),
                getParentElement().getWidth(), getParentElement().getHeight());
        final ClipTransformer clipTransformer = new ClipTransformer(getDataPoint().getSeries().getTransform());
        clipTransformer.mergeState(rect.toRectangle());
        LineGeometry lineGeometry = new LineGeometry();
        // a round bubble, in chart space as the other points draw
        lineGeometry.addEllipse(
                new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight()));
        // a negative size too where its group shows such bubbles (c:showNegBubbles)
        if (getDataPoint().getBubbleValue() > 0.0
                || getDataPoint().getBubbleValue() < 0.0 && getDataPoint().getSeries().isAbsoluteValues()) {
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
