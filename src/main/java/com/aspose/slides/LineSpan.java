package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.internal.graphics.PointF;

final class LineSpan {
    public final ParagraphInfo owner;
    public final TextPosition startCursor;
    public final TextPosition endCursor;
    public final PointF anchor;
    private PointF position = new PointF();
    private float advance = 0.0f;
    private float offset = 0.0f;
    private final float size;
    private final float ratio;
    private final TabStop[] stops;
    private final boolean reversed;
    public final float spacing;
    public final float baseline;
    public final ReadOnlyCollection<PortionContext> items;
    public final float height;

    public LineSpan(ParagraphInfo owner, TextPosition start, TextPosition end, PointF anchor, float size, float offset,
                    float height, TabStop[] stops, boolean reversed) {
        startCursor = new TextPosition();
        endCursor = new TextPosition();
        this.anchor = new PointF();
        this.owner = owner;
        start.copyTo(startCursor);
        end.copyTo(endCursor);
        PointF.ZERO.copyTo(position);
        anchor.copyTo(this.anchor);

        this.size = size;
        this.advance = anchor.getY() - offset;
        this.ratio = anchor.getY() == 0 ? 0 : this.advance / anchor.getY();
        this.offset = offset;
        this.stops = stops;
        this.reversed = reversed;
        this.spacing = this.advance;
        this.baseline = this.offset;
        this.height = height;

        if (TextPosition.isAtEnd(start, end)) {
            this.items = new ReadOnlyCollection<PortionContext>(
                com.aspose.slides.ms.System.ArrayUtils.toList(new PortionContext[]{start.currentSegment()}));
        } else {
            com.aspose.slides.Collections.Generic.List<PortionContext> tempList =
                new com.aspose.slides.Collections.Generic.List<PortionContext>();
            TextPosition worker = start.copy();

            while (TextPosition.isBefore(worker, end)) {
                if (!tempList.containsItem(worker.currentSegment())) {
                    tempList.addItem(worker.currentSegment());
                }

                worker.moveNext();
            }

            // A trailing vertical tab (line break) also belongs to this line.
            if ("\u000b".equals(end.currentSegment().text)) {
                tempList.addItem(worker.currentSegment());
            }

            this.items =
                new ReadOnlyCollection<PortionContext>(tempList);
        }
    }

    public final TabStop[] getStops() {
        return stops;
    }

    public final boolean isReversed() {
        return reversed;
    }

    public final PointF getPosition() {
        return position;
    }

    public final float getTrailingSpace() {
        return position.getY() - advance;
    }

    public final void setPositionX(float value) {
        position.setY(value);
    }

    public final float getPositionX() {
        return position.getY();
    }

    public final float getAnchorOffset() {
        return anchor.getX();
    }

    public final void setAdvance(float value) {
        advance = value;
    }

    public final float getPositionY() {
        return position.getX();
    }

    public final float getEndX() {
        return position.getY() + offset;
    }

    public final void setPositionY(float value) {
        position.setX(value);
    }

    public final float getSize() {
        return size;
    }

    public final void setOffset(float value) {
        offset = value;
    }

    public final float getAdvance() {
        return advance;
    }

    public final float getAnchorX() {
        return anchor.getY();
    }

    public final float getOffset() {
        return offset;
    }

    public final float getRatio() {
        return ratio;
    }
}
