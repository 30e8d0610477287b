/*
 * Lays out and draws the tick labels of a category chart axis. layoutPlot drives the process: it
 * builds one AxisLabel per category for each category level, lets calculateTickLabelsLayout choose
 * tick label spacing and rotation and measure the label band, and then layoutItems measures how
 * far the outer labels reach past the constraints. Some steps change the axis's tick label spacing
 * and rotation and call themselves again until the labels fit, so later steps read those changed
 * values. Where rotated labels overflow, their display text is cut and ends with an ellipsis.
 * positionItems then places each shown label along and across the axis, and draw renders tick
 * marks and level separators clipped to the element's bounds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class ChartAxisLabelLayout extends AxisCategoryElementBase {
    /**
     * Cleared at the start of layoutPlot and set once every label has been passed through
     * trimLabelText; layoutPlot then subtracts one "..." text height from the tick spacing it
     * sets.
     */
    private boolean hasTrimmedLabels;

    /**
     * When true, positionItems moves labels at even indexes outward by their own extent instead of
     * applying the alignment-3 flip.
     */
    protected boolean staggerLabels = false;
    /**
     * Holds getTotalExtent() as recorded in layoutPlot after the label band is measured and
     * skipped labels are hidden, before the tick spacing is set again.
     */
    float lastLabelSpan = 0;

    ChartAxisLabelLayout(AxisLayout axis) {
        super(axis);
    }

    /**
     * Acts only with automatic spacing when each category's share of the span is under one unit.
     * It measures a probe label "x" and raises the spacing in steps of 10 until span / (count /
     * spacing) reaches that width. Example: span 50, 100 categories, width 6: spacing 11 gives
     * 5.5, so it steps on to 21, which gives 10.5 and stops.
     */
    private void fitLabelsToSpace(LayoutPoint constraints) {
        int nonEmptyCategories = countEmptyCategories();
        if (getAxis().isAutomaticTickLabelSpacing() && (getSpan() / nonEmptyCategories) < 1.0f) {
            // The probe is added only so it can be measured like a real label, and it is removed
            // again once the loop ends.
            AxisLabel label = addLabel("x");
            float width = label.measureText(constraints).getWidth();
            while (getSpan() / ((double) nonEmptyCategories / getAxis().getTickLabelSpacing()) < width) {
                getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 10);
            }
            removeLabel(label);
        }
    }

    /**
     * Prefers rotation 0, then 45, then 90. 45 is allowed only when there are no category groups
     * and a cell-wide label rotated 45 degrees clears the label span. 90 is allowed unless
     * automatic spacing is on and the label span is not below the cell width. If none of these
     * applies, the spacing grows by one and the method runs again, for as long as the spacing
     * stays below the label count.
     */
    private void rotateLabelsIfNeeded(LayoutPoint constraints) {
        // One unit is added to the total width before computeOffset divides it by the category
        // count, so the cell is slightly wider than an exact share.
        LayoutPoint maxSize = computeOffset(new LayoutPoint(constraints.getX() + 1, constraints.getY()));
        // Rotation is reset first so that fitsWithin tests the unrotated labels.
        getAxis().setRotation(0);
        boolean fitsInBounds = fitsWithin(maxSize);

        boolean rotate45Enabled = getCategoryGroups().size() == 0 && isRotationWithinLimit(maxSize.getX(), 45);
        boolean rotate90Enabled = !(getAxis().isAutomaticTickLabelSpacing() && !(computeLabelSpan() < maxSize.getX()));

        if (fitsInBounds) {
            getAxis().setRotation(0);
        } else if (rotate45Enabled) {
            getAxis().setRotation(45);
        } else if (rotate90Enabled) {
            getAxis().setRotation(90);
        } else if (getAxis().getTickLabelSpacing() < labels.size()) {
            // Past one label shown (a category narrower than a line of text, in a chart a few
            // lines wide) a larger spacing changes nothing: the labels stay unrotated.
            getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);
            rotateLabelsIfNeeded(constraints);
        }
    }

    /**
     * Unrotated labels go to fitLabelInterval, using the widest label measured at plot size.
     * Rotated labels are measured at plot size for angles that are not multiples of 90, and within
     * the cell otherwise.
     */
    private SizeF computeLabelLayout(LayoutPoint constraints) {
        LayoutPoint maxSize = computeOffset(constraints);
        LayoutPoint layoutSize = new LayoutPoint(getAxis().getChartContext().getPlotWidth(), getAxis().getChartContext().getPlotHeight());

        SizeF size = new SizeF();

        if (getAxis().getRotation() == 0)
            return fitLabelInterval(constraints, maxSize, measureMaxExtent(layoutSize));

        // Rotated labels are measured and trimmed when they overflow.
        SizeF layout = getAxis().getRotation() % 90 != 0 ? measureLabel(layoutSize) : measureLabel(maxSize);

        layout.copyTo(size);
        // A true result means every label was trimmed, so the band is measured again with the
        // whole plot size as the constraints.
        if (wrapLabelsOnOverflow(maxSize, size.copy())) {
            return computeLabelLayout(layoutSize);
        }
        return size;
    }

    /**
     * A width w rotated by angle a rises w·sin(a). Example: width 40 at 45 degrees gives about
     * 28.28, which passes while the label span is at most 28.28. When the plot area location is
     * calculated automatically, the 0.9 factor lets the span go up to about 31.4.
     */
    private boolean isRotationWithinLimit(float labelWidth, int rotationAngle) {
        double rotatedHeight = labelWidth * MathUtil.sin((float)(MathUtil.absInt(rotationAngle) * (Math.PI / 180)));

        return TypeChecker.castAs(getAxis().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()
                ? rotatedHeight >= computeLabelSpan() * 0.9f
                : rotatedHeight >= computeLabelSpan();
    }

    /**
     * Acts only for rotated labels whose measured height exceeds the cell height. In that case it
     * trims every label and sets the flag that layoutPlot reads later.
     */
    private boolean wrapLabelsOnOverflow(LayoutPoint maxSize, SizeF actualSize) {
        // Check for label overflow and resize as needed.
        if (getAxis().getRotation() != 0 && actualSize.getHeight() > maxSize.getY()) {
            Iterator iterator = labels.iterator();
            try {
                while (iterator.hasNext()) {
                    trimLabelText((AxisLabel) iterator.next(), maxSize);
                }
            } finally {
                // Iterators are disposed only when they implement IDisposable; every loop over a
                // collection here follows this pattern.
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            hasTrimmedLabels = true;
            return true;
        }
        return false;
    }

    /**
     * Places the labels of each category level along the axis. Each label takes spacingFactor item
     * widths and is centred in that slot. All labels in a level share one cross offset. The offset
     * moves on by the widest extent in the level plus the label offset size. With alignment 3,
     * levels stack upward from 0; otherwise they stack down from the total extent.
     */
    private void layoutGroupedItems() {
        if (getCategoryGroups().size() == 0) return;

        float itemWidth = getItemSpacing();
        float groupExtent = getTickLabelAlignment() == 3 ? 0 : getTotalExtent();
        Iterator iterator = getCategoryGroups().iterator();
        try {
            while (iterator.hasNext()) {
                List categoryGroup = (List) iterator.next();
                // The widest getTotalExtent in the level sets how far the next level is pushed.
                float maxLabelLevelWidth = 0;

                for (int i = 0; i < categoryGroup.size(); i++) {
                    maxLabelLevelWidth = MathUtil.max(((AxisLabel) categoryGroup.get_Item(i)).getTotalExtent(),
                            maxLabelLevelWidth);
                }

                float currentWidth = 0;
                for (int i = 0; i < categoryGroup.size(); i++) {
                    AxisLabel label = (AxisLabel) categoryGroup.get_Item(i);
                    float labelSpacing = label.getSpacingFactor() * itemWidth;
                    // Slot centre minus half the label span. Example: item width 20 with factors 1
                    // and 2 gives slots 0–20 and 20–60, so a 10-wide second label starts at 40 - 5
                    // = 35.
                    label.setPosition((currentWidth + (labelSpacing / 2)) - (label.getSpan() / 2));
                    currentWidth += labelSpacing;
                    label.setCrossOffset(getTickLabelAlignment() == 3
                            ? groupExtent
                            : (groupExtent - maxLabelLevelWidth));
                }
                groupExtent = getTickLabelAlignment() == 3
                        ? (groupExtent + maxLabelLevelWidth + getLabelOffsetSize())
                        : (groupExtent - maxLabelLevelWidth - getLabelOffsetSize());
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private boolean shouldUseDataTable() {
        return getAxis().getChartContext().getChart().hasDataTable();
    }

    /**
     * Rebuilds the category groups from the chart's primary groups, one list per level. Each
     * label's text comes from AxisScaleHelper.getCategoryLabel. When there are no primary groups,
     * or labels are hidden, it returns before clearing, so the existing groups are kept.
     */
    private void populateLabels(LayoutPoint size) {
        if (getAxis().getChartContext().getPrimaryGroups() == null) return;

        // Return immediately if labels are not generated for this axis.
        if (getAxis().getAxis().getLabelOptions().isHidden()) return;

        // Clear all previous entries from categories collection.
        getCategoryGroups().clear();

        // Read one level of category labels at one time and create labels for it.
        for (int levelIndex = 0; levelIndex < getAxis().getChartContext().getPrimaryGroups().length; levelIndex++) {
            List<AxisLabel> categories = new List<AxisLabel>();
            getCategoryGroups().addItem(categories);

            // The extent of a category level is the largest extent among its labels.
            float maxLabelLevelWidth = 0;
            for (int labelIndex = 0;
                 labelIndex < getAxis().getChartContext().getPrimaryGroups()[levelIndex].size();
                 labelIndex++) {

                AxisLabel label =
                        new AxisLabel(getAxis().getChartContext().getPrimaryGroups()[levelIndex].get_Item(labelIndex).getValue(), this);
                label.setOffset(0);
                label.setText(AxisScaleHelper.getCategoryLabel(
                        getAxis().getChartContext().getPrimaryGroups()[levelIndex].get_Item(labelIndex)));
                registerLabel(label);
                categories.addItem(label);

                // Measure the label and store the value for later use during rendering.
                SizeF labelSize = label.measureText(new LayoutPoint(
                        MathUtil.max(
                                label.measureWithin(size).
                                        getWidth(), getItemSpacing() * label.getSpacingFactor()),
                        size.getY())).copy();
                // Despite the variable's name, the height of each label is what sets the level's
                // extent.
                if (labelSize.getHeight() > maxLabelLevelWidth) {
                    maxLabelLevelWidth = labelSize.getHeight();
                }
                label.setLocation(new LayoutPoint(labelSize.getWidth(), labelSize.getHeight()));
            }

            // Reverse labels when the plot order is reversed.
            if (getAxis().getAxis().isPlotOrderReversed()) {
                // Reversal happens after measuring, so each label keeps its own stored size while
                // the list order follows the reversed plot.
                categories.reverse();
            }

            // Grow the tick spacing by the extent of the current level.
            setTickSpacing(getTotalExtent() + maxLabelLevelWidth + getLabelOffsetSize());
        }
    }

    @Override
    public SizeF measureLabelSize() {
        return getLabelLocation();
    }

    @Override
    protected void layoutLabels() {
        updateAlignment();
    }

    @Override
    protected LayoutPoint computeOffset(LayoutPoint constraints) {
        int nonEmptyCategories = countEmptyCategories();
        // Gives the size of one category cell. Example: constraints 600×150, 6 categories and a
        // label offset of 5 give a 100×145 cell. With a count of 0 the cell is the whole width.
        float width = nonEmptyCategories == 0 ? constraints.getX() : constraints.getX() / nonEmptyCategories;
        float height = constraints.getY() - getLabelOffsetSize();
        return new LayoutPoint(width, height);
    }

    @Override
    float valueToPosition(double value) {
        // Over the category step, as ClusteredBarLayout has it and getAxisValue clamps to (one
        // past the count between the ticks, 2 for a single category).
        if (getAxis().getAxis().isPlotOrderReversed()) {
            // Linear map from value 1 to position 0 and from getCategoryStep() to the full span;
            // when reversed, the ends are swapped. Example: step 5, span 400: value 3 maps to 200;
            // reversed, value 2 maps to (5 - 2) / 4 × 400 = 300.
            return (float)((((getCategoryStep() - value) / (getCategoryStep() - 1)) * getSpan()));
        }
        return (float)((((value - 1) / (getCategoryStep() - 1)) * getSpan()));
    }

    protected final SizeF fitLabelInterval(LayoutPoint constraints, LayoutPoint maxSize, float maxLabelWidth) {
        SizeF labelSize = new SizeF();

        // size of interval within which each label must fit.
        float labelSpanX = constraints.getX() / labels.size();

        // When every category gets a label, measure with the wider of the interval
        // and the widest label.
        SizeF measured;
        // This narrower width applies only when every category shows a label (spacing 1) and the
        // interval is narrower than the cell. Then the label is measured at the wider of the
        // interval and the widest label. Example: width 300 with 10 labels gives 30, and a widest
        // label of 45 means it is measured at 45.
        if (labelSpanX < maxSize.getX() && getAxis().getTickLabelSpacing() == 1) {
            if (labelSpanX < maxLabelWidth) {
                measured = measureLabel(new LayoutPoint(maxLabelWidth, maxSize.getY()));
            } else {
                measured = measureLabel(new LayoutPoint(labelSpanX, maxSize.getY()));
            }
        } else {
            measured = measureLabel(maxSize);
        }
        measured.copyTo(labelSize);
        return labelSize;
    }

    /**
     * Measures the full text at plot size; a label that already fits the cell height is left as it
     * is. Otherwise the text is cut at the later of its last space and last hyphen, or, when it
     * has neither, loses its last character. The cut text plus an ellipsis is measured again until
     * it fits or one character remains. Only the display text changes; getText() keeps the full
     * value.
     */
    protected final void trimLabelText(AxisLabel label, LayoutPoint maxSize) {
        LayoutPoint layout = new LayoutPoint(getAxis().getChartContext().getPlotWidth(), getAxis().getChartContext().getPlotHeight());
        String text = label.getText();
        AxisLabel measureLabel = new AxisLabel(text, this);
        // Each temporary measuring label is registered just before it is measured and released
        // right after, so the registrations stay paired.
        registerLabel(measureLabel);
        SizeF size =
                measureLabel.measureText(layout).copy();

        // Release the measuring label.
        releaseLabel(measureLabel);
        if (size.getHeight() <= maxSize.getY()) return;

        while (size.getHeight() > maxSize.getY() && text.length() > 1) {
            // Cut the text at the last space or hyphen, or drop its last character.
            int numSpaces = StringUtil.split(
                    text, ' ', '-').length;
            // Example: "North East-Region" has its last hyphen at 10, after the last space at 5,
            // so it becomes "North East". Next it becomes "North", then "Nort" and so on, one
            // character at a time.
            int maxSpaces = numSpaces > 1
                    ? StringUtil.lastIndexOf(text, ' ') > StringUtil.lastIndexOf(text, '-')
                    ? StringUtil.lastIndexOf(text, ' ')
                    : StringUtil.lastIndexOf(text, '-')
                    : text.length() - 1;
            text = StringUtil.substring(text, 0, maxSpaces);
            AxisLabel tempLabel = new AxisLabel(StringUtil.concat(text, '\u2026'), this);
            registerLabel(tempLabel);
            tempLabel.measureText(layout).copyTo(size);
            releaseLabel(tempLabel);
        }

        label.setTrimmed(true);
        label.setDisplayText(StringUtil.concat(text, '\u2026'));
    }

    @Override
    protected void layoutPlot(LayoutPoint constraints) {
        resetLayoutState();
        hasTrimmedLabels = false;

        if (!isWithinBounds(constraints)) return;

        setTickSpacing(0);
        setContentLength(0);

        buildCategories(constraints);
        updateTickLabelAlignment();
        // With a data table, an axis whose orientation is 0 is set to non-horizontal.
        if (shouldUseDataTable() && getAxis().getAxisOrientation() == 0)
            setHorizontal(false);

        setContentLength(constraints.getX());

        // Extended chart types do not use the category collection for rendering.
        if (!ChartTypeCharacterizer.isExtendedChartType(dataSeries.get_Item(0).getChartGroup().getType())) {
            populateLabels(constraints);
        }

        SizeF size =
                calculateTickLabelsLayout(constraints).copy();
        hideSkippedLabels();
        lastLabelSpan = getTotalExtent();
        // Example: extent 20, band height 30 and offset 5 give 55. If labels were trimmed and
        // "..." is 12 high, the result is 43.
        setTickSpacing(
                getTotalExtent() + (hasTrimmedLabels ? size.getHeight() +
                        getLabelOffsetSize() - measureText("...").getHeight()
                        : size.getHeight() + getLabelOffsetSize()));
        setLabelSize(size.copy());
        layoutItems(constraints);
    }

    protected SizeF calculateTickLabelsLayout(LayoutPoint constraints) {
        // Tick label position 3 means no labels.
        if (!getAxis().getAxis().isVisible() || getAxis().getAxis().getTickLabelPosition() == 3)
            return new SizeF(0, 0);

        // Is this category axis a horizontal or a vertical axis.
        boolean bHorizontal = getAxis().isHorizontal();

        // Spacing is widened for dense categories before any rotation or measuring, since both
        // depend on it.
        fitLabelsToSpace(constraints);

        // Horizontal axes may rotate their labels and then measure; vertical axes use
        // computeFittedLayout, which changes spacing and trims instead.
        if (bHorizontal) {
            // Labels are rotated if they cannot fit within the available space.
            rotateLabelsIfNeeded(constraints);
            return computeLabelLayout(constraints);
        } else {
            return computeFittedLayout(constraints);
        }
    }

    @Override
    protected void draw() {
        super.draw();
        // Bounds are taken at the absolute position so clipping matches where the lines are drawn.
        RectangleF lb = new RectangleF(getAbsoluteX(),
                getAbsoluteY(),
                getLayoutBounds().getWidth(),
                getLayoutBounds().getHeight());
        // Clip drawing to the layout bounds.
        ClipTransformer clipper = new ClipTransformer(getAxis().getChartContext());
        clipper.mergeState(lb.toRectangle());
        try {
            // With no category groups nothing beyond the base drawing is produced, but the finally
            // block still flushes the clipper.
            if (getCategoryGroups().size() <= 0) return;
            // The tallest visible label sets how long each tick mark is.
            float labelThickness = 0;
            Iterator iterator = labels.iterator();
            try {
                while (iterator.hasNext()) {
                    AxisLabel label = (AxisLabel) iterator.next();
                    if (label.isVisible()) {
                        labelThickness = MathUtil.max(labelThickness, label.getTotalExtent());
                    }
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // Tick mark type 2 means no tick marks.
            if (getAxis().getAxis().getMajorTickMark() != 2) {
                // The loop uses <= so that n labels get n + 1 boundaries. Example: 4 labels 50
                // apart give ticks at 0, 50, 100, 150 and 200.
                for (int i = 0; i <= labels.size(); i++) {
                    // With alignment 3, tick marks run up from the total extent; otherwise they
                    // run down from the top.
                    if (getTickLabelAlignment() == 3) {
                        getAxis().drawAxisLine(getAbsoluteX() + getItemSpacing() * i, getAbsoluteY() + getTotalExtent(),
                                getAbsoluteX() + getItemSpacing() * i, getAbsoluteY() + getTotalExtent() - getLabelOffsetSize() - labelThickness);
                    } else {
                        getAxis().drawAxisLine(getAbsoluteX() + getItemSpacing() * i, getAbsoluteY(),
                                getAbsoluteX() + getItemSpacing() * i, getAbsoluteY() + getLabelOffsetSize() + labelThickness);
                    }
                }
            }

            float groupExtent = getTickLabelAlignment() == 3 ? 0 : getTotalExtent();
            getAxis().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX(), getAbsoluteY() + getTotalExtent());
            Iterator groupIterator = getCategoryGroups().iterator();
            try {
                while (groupIterator.hasNext()) {
                    List categoryGroup = (List) groupIterator.next();
                    float maxWidth = 0;
                    for (int i = 0; i < categoryGroup.size(); i++) {
                        maxWidth = MathUtil.max(((AxisLabel) categoryGroup.get_Item(i)).getTotalExtent(), maxWidth);
                    }

                    float currentWidth = 0;
                    for (int i = 0; i < categoryGroup.size(); i++) {
                        AxisLabel label = (AxisLabel) categoryGroup.get_Item(i);
                        // The separator is drawn at the right edge of each label's slot, inside
                        // the band of the current level.
                        currentWidth += getItemSpacing() * label.getSpacingFactor();
                        getAxis().drawAxisLine(getAbsoluteX() + currentWidth, getTickLabelAlignment() == 3 ? getAbsoluteY() + groupExtent : getAbsoluteY() + getTotalExtent() - groupExtent,
                                getAbsoluteX() + currentWidth, getTickLabelAlignment() == 3 ? getAbsoluteY() + getTotalExtent() - groupExtent : getAbsoluteY() + groupExtent);
                    }
                    // Advances through the levels exactly as layoutGroupedItems does, so the
                    // separators line up with the placed labels.
                    groupExtent = getTickLabelAlignment() == 3 ? groupExtent + maxWidth + getLabelOffsetSize() : groupExtent - maxWidth - getLabelOffsetSize();
                }
            } finally {
                if (TypeChecker.isInstanceOf(groupIterator, IDisposable.class)) {
                    ((IDisposable) groupIterator).dispose();
                }
            }

        } finally {
            // Flushing in finally ends the clip state on every path, including the early return.
            clipper.flush();
        }
    }

    @Override
    protected void positionItems(LayoutPoint constraints) {
        int i = 0;

        // For reversed plot order or chart group type 80, the list is reversed in place and the
        // walk starts at spacing - 1. Example: spacing 2 over 7 labels visits 0, 2, 4 and 6, or 1,
        // 3 and 5 when reversed.
        if (getAxis().getAxis().isPlotOrderReversed() || dataSeries.get_Item(0).getChartGroup().getType() == 80) {
            i = getAxis().getTickLabelSpacing() - 1;
            labels.reverse();
        }

        for (; i < labels.size(); i = i + getAxis().getTickLabelSpacing()) {
            AxisLabel label = labels.get_Item(i);
            // gridSpan is the tick position, shifted to the slot centre when labels sit between
            // categories.
            float gridSpan = (getAxis().isBetweenCategories() ? (getItemSpacing() * i) + (getItemSpacing() / 2) : getItemSpacing() * i);

            // Labels at angles that are not multiples of 90 are anchored by their rotation offset.
            // Which edge is used depends on the sign of the rotation and whether the cross axis is
            // reversed.
            if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0) {
                label.setPosition(getAxis().getRotation() < 0
                        ? (!getCrossAxis().getAxis().getAxis().isPlotOrderReversed()
                            ? gridSpan - getLabelRotationOffset()
                            : gridSpan - label.getSpan() + getLabelRotationOffset())
                        : (getCrossAxis().getAxis().getAxis().isPlotOrderReversed()
                            ? gridSpan - getLabelRotationOffset()
                            : gridSpan - label.getSpan() + getLabelRotationOffset()));

                int labelAlignment = getAxis().getAxis().getLabelOptions().getAlignment();
                switch (labelAlignment) {
                    case 1:
                        label.setPosition(label.getPosition() - (getItemSpacing() / 2) +
                                (label.getSpan() / 2));
                        break;
                    case 2:
                        label.setPosition((label.getPosition() + (getItemSpacing() / 2)) -
                                (label.getSpan() / 2));
                        break;
                    default:
                        break;
                }
            } else {
                int alignment = getAxis().getAxis().getLabelOptions().getAlignment();
                float placementSpacing;
                // Example: item spacing 40, between categories, index 2 gives gridSpan 100. A
                // 30-wide label starts at 85 by default. Alignment 2 moves gridSpan to 120 and the
                // label to 105. Alignment 1 places it at 100 - 20 = 80.
                switch (alignment) {
                    case 1:
                        placementSpacing = getItemSpacing();
                        break;

                    case 2:
                        gridSpan = gridSpan + (getItemSpacing() / 2);
                    // Fall to default processing

                    default:
                        placementSpacing = label.getSpan();
                        break;
                }
                label.setPosition(gridSpan - (placementSpacing / 2));
            }

            float textHeight = measureText("...").getHeight();
            // Labels rotated by a multiple of 90 sit one "..." height closer to the axis line.
            float labelOffset = (label.isRotated() && getAxis().getRotation() % 90 == 0) ?
                    getLabelOffsetSize() - textHeight : getLabelOffsetSize();

            if (staggerLabels) {
                if (i % 2 == 0) labelOffset += label.getTotalExtent();
            } else {
                // With alignment 3, the offset is measured back from the far side of the band.
                labelOffset = getTickLabelAlignment() == 3
                        ? getTotalExtent() - labelOffset - label.getTotalExtent()
                        : labelOffset;
            }

            label.setCrossOffset(labelOffset);
        }

        // Single-level labels are placed first; grouped levels and child elements are arranged
        // afterwards.
        layoutGroupedItems();
        for (ChartElement c : getChildren()) {
            c.arrangeContent();
        }
    }

    /**
     * Between categories the span holds n slots; on categories the labels sit on ticks, so there
     * are n-1 gaps, and at least one. Example: span 400 with 5 labels gives 80 or 100.
     */
    final float getItemSpacing() {
        return (getAxis().isBetweenCategories()
                ? (getSpan() / labels.size())
                : (getSpan() / MathUtil.max(labels.size() - 1, 1)));
    }

    @Override
    protected void layoutItems(LayoutPoint constraints) {
        // Both fields are zeroed first, so they stay zero when the axis is hidden or no label is
        // shown.
        tickSpacing = labelExtent = 0f;
        if (!isVisible()) return;

        float leftOffset = java.lang.Float.NaN;
        float rightOffset = java.lang.Float.NaN;
        float itemSpacing = getItemSpacing();
        AxisLabel firstLabel = null;
        AxisLabel lastLabel = null;

        // Only the first and last labels that are visible and have text decide how far the labels
        // reach past each end.
        for (int i = 0; i < labels.size(); i++) {
            if (!labels.get_Item(i).isVisible() || StringUtil.isNullOrEmpty(labels.get_Item(i).getText())) continue;

            firstLabel = labels.get_Item(i);
            // The anchor is the first tick, or half a slot inside it when labels sit between
            // categories; the right anchor mirrors it from the constraint width.
            leftOffset = getAxis().isBetweenCategories()
                    ? itemSpacing / 2
                    : 0;
            break;
        }
        for (int i = labels.size() - 1; i >= 0; i--) {
            if (!labels.get_Item(i).isVisible() || StringUtil.isNullOrEmpty(labels.get_Item(i).getText())) continue;

            lastLabel = labels.get_Item(i);
            rightOffset = getAxis().isBetweenCategories()
                    ? constraints.getX() - itemSpacing / 2
                    : constraints.getX();
            break;
        }

        if (firstLabel != null && lastLabel != null) {
            float leftExtent;
            float rightExtent;
            // Example: width 400, between categories, item spacing 80 and a first label 100 wide:
            // the left edge is 40 - 50 = -10, so tickSpacing becomes 10.
            if (getAxis().getRotation() == 0) {
                leftExtent = leftOffset - (firstLabel.getSpan() / 2);
                rightExtent = rightOffset + lastLabel.getSpan() / 2;
            } else if (getAxis().getRotation() % 90 == 0) {
                leftExtent = rightExtent = 0;
            } else {
                float labelHeightPts = getAxis().getLabelTextBounds().getHeight();
                // For other angles, the ends shift by the label text height scaled by rotation /
                // 90. For example, height 12 at 45 degrees shifts by 6.
                float shift = MathUtil.abs((labelHeightPts * (getAxis().getRotation() / 90f)));
                if (getAxis().getRotation() > 0) {
                    leftExtent =
                            shift + (-firstLabel.getSpan() + leftOffset + getLabelRotationOffset());
                    rightExtent = shift + (rightOffset + getLabelRotationOffset());
                } else {
                    leftExtent =
                            -shift + (leftOffset + -1 * getLabelRotationOffset());
                    rightExtent =
                            -shift + (rightOffset + lastLabel.getSpan() - getLabelRotationOffset());
                }
            }
            if (leftExtent < 0) {
                tickSpacing = -1 * leftExtent;
            }
            if (rightExtent > constraints.getX()) {
                labelExtent = rightExtent - constraints.getX();
            }
        }
    }

    /**
     * Measures labels for a vertical axis. Each branch either returns a size or sets a new tick
     * label spacing and starts again. The branches that fall through reach the shared tail, which
     * trims overflowing rotated labels.
     */
    protected final SizeF computeFittedLayout(LayoutPoint constraints) {
        LayoutPoint maxSize = computeOffset(constraints);
        LayoutPoint layout = new LayoutPoint(getAxis().getChartContext().getPlotWidth(), getAxis().getChartContext().getPlotHeight());

        if (getAxis().isTextRotated()) {
            // Pre-compute a label's layout.
            SizeF labelSize = measureLabel(layout).
                    copy();
            // Runs only when a label is both taller and wider than the cell. The new spacing is
            // the label count divided by the number of cells in the span, rounded up. Example:
            // span 300 over 20-wide cells gives 15, so 40 labels get spacing 3.
            if (labelSize.getHeight() > maxSize.getY() && labelSize.getWidth() > maxSize.getX()) {
                // Compute a new tick label spacing from the available span.
                float new_tick_label_availableSpan = getSpan() / maxSize.getX();
                getAxis().setTickLabelSpacing(
                        TypeChecker.castToInt(
                                MathUtil.ceiling(labels.size() / new_tick_label_availableSpan),
                                14));

                // Restart layout process by recomputing at this time after tick label
                // spacing has been modified.
                return computeFittedLayout(constraints);
            }
        } else {
            if (getAxis().getRotation() == 0) {
                SizeF labelSize = new SizeF();
                float maxLabelFit = 0;

                // When the spacing leaves at most one label shown, a label taller than the
                // constraints is measured at plot size instead.
                if (getAxis().getTickLabelSpacing() >= labels.size()) {
                    measureLabel(maxSize).
                            copyTo(labelSize);
                    if (labelSize.getHeight() > constraints.getY()) {
                        return measureLabel(layout);
                    }
                }

                // measure the maximum-width label.
                maxLabelFit = measureMaxExtent(layout);
                if (maxLabelFit > maxSize.getX()) {
                    if (getAxis().isAutomaticTickLabelSpacing()) {
                        // Compute a new tick label spacing from the widest label.
                        double new_tick_label_availableSpan = getSpan() / maxLabelFit;
                        getAxis().setTickLabelSpacing(TypeChecker.castToInt(MathUtil.ceiling(labels.size() /
                                MathUtil.floor(new_tick_label_availableSpan)), 14));

                        // Restart layout process by recomputing at this time after tick
                        // label spacing has been modified.
                        return computeFittedLayout(constraints);
                    }
                    // With manual spacing, a label wider than the cell is simply measured at plot
                    // size.
                    return measureLabel(layout);
                }

                // Compute fitted interval based on the width of the maximum-width label.
                fitLabelInterval(constraints, maxSize, maxLabelFit).copyTo(labelSize);
                // If the fitted label is taller than the constraints, it is measured again using
                // the whole plot as the interval.
                if (labelSize.getHeight() > constraints.getY()) {
                    fitLabelInterval(layout, layout, maxLabelFit).copyTo(labelSize);
                }
                return labelSize;
            } else if (getAxis().getRotation() % 90 != 0) {
                SizeF labelSize = measureLabel(layout).
                        copy();
                if (getAxis().getTickLabelSpacing() >= labels.size()) return labelSize;

                // Increase tick label spacing to try and force the labels to fully fit
                // within the available space.
                if (getAxis().isAutomaticTickLabelSpacing() && labelSize.getWidth() >
                        maxSize.getX() && !isRotationWithinLimit(maxSize.getX(), getAxis().getRotation())) {
                    getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);

                    // Restart layout process by recomputing after tick label spacing has
                    // been modified.
                    return computeFittedLayout(constraints);
                }
                return labelSize;
            } else {
                if (getAxis().getTickLabelSpacing() >= labels.size())
                    return measureLabel(maxSize);

                SizeF labelSize = measureLabel(maxSize).
                        copy();

                // Ascertain if the label will fit.
                if (labelSize.getWidth() > maxSize.getX()) {
                    // A label wider than the cell whose label span still fits the cell falls
                    // through to the tail.
                    if (computeLabelSpan() > maxSize.getX()) {
                        // Compute a new tick label spacing from the label span.
                        float new_tick_label_availableSpan = getSpan() / computeLabelSpan();
                        getAxis().setTickLabelSpacing(
                                TypeChecker.castToInt(
                                        MathUtil.ceiling(labels.size() / new_tick_label_availableSpan),
                                        14));

                        // Restart layout process by recomputing at this time after tick
                        // label spacing has been modified.
                        return computeFittedLayout(constraints);
                    }
                } else {
                    return labelSize;
                }
            }
        }
        // Compute max text layout.
        float maxTextLayout = measureLabel(layout).
                getHeight();

        // Only rotated labels taller than the cell are trimmed. After trimming they are measured
        // at plot size, and the flag set here feeds the tick spacing in layoutPlot.
        if (getAxis().getRotation() != 0 && maxTextLayout > maxSize.getY()) {
            // Trim labels that overflow.
            Iterator iterator = labels.iterator();
            try {
                while (iterator.hasNext()) {
                    trimLabelText((AxisLabel) iterator.next(), maxSize);
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            hasTrimmedLabels = true;
            return measureLabel(layout);
        }

        // Otherwise measure within the available space.
        return measureLabel(maxSize);
    }
}
