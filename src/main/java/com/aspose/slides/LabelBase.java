package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;

/**
 * A label of a trendline (its equation or its R squared value): a box inside the trendline's
 * label container, sized by the subclass's getLabelSize. The owner is the trendline the label
 * belongs to, whose font the label is set in; the name is the label's caption.
 */
abstract class LabelBase extends ChartElement {
    protected final Trendline2 owner;
    private final String name;

    protected LabelBase(Trendline2 owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    final String getName() {
        return name;
    }

    /**
     * The size the label takes.
     */
    protected abstract SizeF getLabelSize();

    /**
     * A label takes its own size, whatever room is available.
     */
    @Override
    protected void measure(LayoutPoint available) {
        SizeF size = getLabelSize();
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }
}
