/*
 * Sizes a chart's axis labels around the plot area and decides whether they fit in the space it
 * leaves or need an outside layout. layout computes the plot-area bounds, gives every axis a first
 * available size and stores the choice in useOutsideLayout. layoutInside or layoutOutside then
 * refine sizes from copies of those bounds. adjustLayoutBounds reads the same flag and, only for
 * the outside layout, fits and trims the plot-area rectangle.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;

class AxisLabelLayout3 extends AxisLayoutBase 
{
	
	/**
	 * Extra bottom shrink, from 0 to 10, taken from the space labelPos below the plot area. It is
	 * 0 without a horizontal axis, when labelPos reaches the label height (less lastLabelSpan for
	 * a ChartAxisLabelLayout), or when the axis position is not 0. Otherwise it is the space
	 * beyond one 'X' height plus the label offset, if there is any, capped at 10. With labels 40
	 * high, 'X' 12 and offset 5, labelPos 30 gives 10 and labelPos 20 gives 3.
	 */
	private float computeLabelOffset(float labelPos) {
		if (getHorizontalAxis() == null)
			return 0;
		float labelsWidth = getHorizontalAxis().measureLabelSize().getHeight();
		if (labelPos >= (com.aspose.slides.internal.types.TypeChecker.isInstance(getHorizontalAxis(), ChartAxisLabelLayout
				.class) ? (labelsWidth - com.aspose.slides.internal.types.TypeChecker.asType(getHorizontalAxis(), ChartAxisLabelLayout.class).lastLabelSpan)
				: labelsWidth)) return 0;
		if (getHorizontalAxis().getAxisPosition() == 0) {
			float offset = getHorizontalAxis().measureChar('X').getHeight() + getHorizontalAxis().getLabelOffsetSize();
			if (offset < labelPos) {
				float space = labelPos - offset;
				return space > 10 ? 10 : space;
			}
		}
		return 0;
	}
	
	/**
	 * Added to a side's padding only when that padding is positive.
	 */
	private float labelGap = 1.5f;

	/**
	 * Set by layout when the outside layout is chosen; adjustLayoutBounds then reserves the room
	 * around the plot area.
	 */
	private boolean useOutsideLayout;

	public AxisLabelLayout3(PlotAreaLayout plotArea, ChartLayoutManager2 context) {
		super(plotArea, context);
	}
	
	/**
	 * Room a side needs: the larger of padding plus labelGap and axis size plus margin, each left
	 * at 0 when not positive. Side 1 with a layout box gets at least the box width plus 12.
	 * Padding 8, axis 20 and margin 5 give 25; with a box 30 wide, side 1 gets 42.
	 */
	private float getLabelPosition(int labelPos) {
        float labelPadding = getLayoutMetrics().sumPaddingOf(labelPos);
        if(labelPadding > 0)
            labelPadding += labelGap;

        float axisSize_0 = getLayoutMetrics().getAxisSize(labelPos);
        if(axisSize_0 > 0)
            axisSize_0 += getLayoutContext().margin;

		float pos = com.aspose.slides.ms.System.MathUtil.max(labelPadding, axisSize_0);
		
		if(labelPos == 1 && getLayoutMetrics().getLayoutBox() != null) {
			float plotAreaWidth = getLayoutMetrics().getLayoutBox().getWidth();
			pos = com.aspose.slides.ms.System.MathUtil.max(plotAreaWidth + 12, pos);
		}
		 
        return pos;
	}
	
	private void layoutOutside(PointF2 location, SizeF size){
        
        // Originals are kept because the check below compares padding with the space first
        // measured.
        PointF2 originalLocation = location.copy();
        SizeF originalSize = size.clone();

	    // computeLayoutBounds returns its results through these one-element arrays, and the
	    // results are then copied back.
	    PointF2[] locations = new PointF2[]{location};
        SizeF[] sizes = new SizeF[]{size};

        getLayoutContext().computeLayoutBounds(getChart().getPlotArea(), locations, sizes);

        locations[0].copyTo(location);
        sizes[0].copyTo(size);

        if (getHorizontalAxis() != null)
        	getHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), (getChart().getHeight() - location.getY()) / 2));
        if (getSecondaryHorizontalAxis() != null)
        	getSecondaryHorizontalAxis().setAvailableSize(
        		new LayoutPoint(size.getWidth(), getChart().getHeight() / 2));
        
        // Vertical axes are resized only when the top or bottom padding exceeds the space first
        // measured on that side; they then get the full chart width and the recomputed height.
        if(getLayoutMetrics().sumPaddingOf(3) > originalLocation.getY() ||
           getLayoutMetrics().sumPaddingOf(0) > (getChart().getHeight() - (originalLocation.getY()
                   + originalSize.getHeight()))) {
        	
        locations[0] = location;
        sizes[0] = size;
        	
               getLayoutContext().computeLayoutBounds(getChart().getPlotArea(), locations, sizes);

               locations[0].copyTo(location);
               sizes[0].copyTo(size);
               
               if (getVerticalAxis() != null)
               	getVerticalAxis().setAvailableSize(new LayoutPoint(getChart().getWidth(), size.getHeight()));
               if (getSecondaryVerticalAxis() != null)
               	getSecondaryVerticalAxis().setAvailableSize(new LayoutPoint(getChart().getWidth(), size.getHeight()));
               
        }
	}

	private void layoutInside(PointF2 location, SizeF size, LayoutPoint steps) {
		PointF2 originalLocation = location.copy();
        SizeF originalSize = size.clone();

		float labelOffset;
		float naLabelOffset;

		// plotAreaX holds the space above the plot area, and plotAreaY the space below it.
		float plotAreaX = originalLocation.getY();
		float plotAreaY = getChart().getHeight() -
		                  (originalLocation.getY() + originalSize.getHeight());
		
		 // An axis at position 3 is checked against the space above, and one at 0 against the
		 // space below. Only labels taller than that space change its height: to steps.getY()/2 if
		 // the space is under the label offset, otherwise to the space itself. With labels 20 high
		 // and offset 10, space 8 gives steps.getY()/2 and space 15 gives 15.
		 if (getHorizontalAxis() != null) {
			 labelOffset = getHorizontalAxis().getLabelOffsetSize();
			 if (getHorizontalAxis().getAxisPosition() == 3) {
	             if (getHorizontalAxis().measureLabelSize().getHeight() > plotAreaX)
	                 if (plotAreaX < labelOffset)
	                     getHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), steps.getY() / 2));
	                 else
	                     getHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), plotAreaX));
	         }
			 
			 if (getHorizontalAxis().getAxisPosition() == 0) {
	             if (getHorizontalAxis().measureLabelSize().getHeight() > plotAreaY)
	                 if (plotAreaY < labelOffset)
	                     getHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), steps.getY() / 2));
	                 else
	                     getHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), plotAreaY));
	         }
		 }
		 
		 if (getSecondaryHorizontalAxis() != null) {
			 // The secondary axis takes its offset from the axis layout's label offset, not from
			 // getLabelOffsetSize.
			 naLabelOffset = getSecondaryHorizontalAxis().getAxis().getLabelOffset();
	                         
	         if (getSecondaryHorizontalAxis().getAxisPosition() == 3) {
	             if (getSecondaryHorizontalAxis().measureLabelSize().getHeight() > plotAreaX)
	                 if (plotAreaX < naLabelOffset)
	                     getSecondaryHorizontalAxis().setAvailableSize(
	                         new LayoutPoint(size.getWidth(), steps.getY() / 2));
	                 else
	                     getSecondaryHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), plotAreaX));
	         }
	
	         if (getSecondaryHorizontalAxis().getAxisPosition() == 0) {
	             if (getSecondaryHorizontalAxis().measureLabelSize().getHeight() > plotAreaY)
	                 if (plotAreaY < naLabelOffset)
	                     getSecondaryHorizontalAxis().setAvailableSize(
	                         new LayoutPoint(size.getWidth(), steps.getY() / 2));
	                 else
	                     getSecondaryHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), plotAreaY));
	         }
		 }
	}

	@Override
	void layout(LayoutPoint steps) {
        // Bounds start from an empty point and size; vertical axes first get half of steps.getX()
        // in width, and horizontal ones half the chart height.
        PointF2 pos = new PointF2();
        SizeF size = new SizeF();
        
        PointF2[] locations = new PointF2[]{pos};
        SizeF[] sizes = new SizeF[]{size};

        getLayoutContext().computeLayoutBounds(getChart().getPlotArea(), locations, sizes);

        locations[0].copyTo(pos);
        sizes[0].copyTo(size);
        
        if (getVerticalAxis() != null)
        	getVerticalAxis().setAvailableSize(new LayoutPoint(steps.getX() / 2, size.getHeight()));
        if (getSecondaryVerticalAxis() != null)
        	getSecondaryVerticalAxis().setAvailableSize(new LayoutPoint(steps.getX() / 2, size.getHeight()));

        if (getHorizontalAxis() != null)
        	getHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), getChart().getHeight() / 2));
        if (getSecondaryHorizontalAxis() != null)
        	getSecondaryHorizontalAxis().setAvailableSize(new LayoutPoint(size.getWidth(), getChart().getHeight() / 2));
                        
        // Sides 1 and 2 are compared with the space left and right of the plot area, and 3 and 0
        // with the space above and below; any shortfall selects the outside layout.
        float starInsetPos = getLabelPosition(1);
        float endInsetPos = getLabelPosition(2);

        float labelsMaxHeightAxisPos = getLayoutMetrics().getAxisSize(3);
        float labelsMaxHeightBottomAxisPos = getLayoutMetrics().getAxisSize(0);

        
        useOutsideLayout =  (starInsetPos > pos.getX())
                    || (endInsetPos > (getChart().getWidth() - (pos.getX() + size.getWidth())))
                    || (labelsMaxHeightAxisPos > pos.getY())
                    || (labelsMaxHeightBottomAxisPos > getChart().getHeight() - (pos.getY() + size.getHeight()));
        
        // On a visible axis, tick label positions 1 and 0 force the outside layout. Position 2
        // forces it when the space below is under the margin, or when a ValueAxisLayout2's labels
        // are taller than the bottom axis size.
        if (getHorizontalAxis() != null && getHorizontalAxis().isVisible()) {
        	if (getHorizontalAxis().getAxis().getAxis().getTickLabelPosition() == 1 ||
        		getHorizontalAxis().getAxis().getAxis().getTickLabelPosition() == 0)
        		useOutsideLayout = true;
        	
        	if (getHorizontalAxis().getAxis().getAxis().getTickLabelPosition() == 2) {
        		if(getChart().getHeight() - (pos.getY() + size.getHeight()) < getLayoutContext().margin ||
        		(com.aspose.slides.internal.types.TypeChecker.isInstance(getHorizontalAxis(), ValueAxisLayout2.class) && 
                       (com.aspose.slides.internal.types.TypeChecker.asType(getHorizontalAxis(), ValueAxisLayout2.class).measureLabelsHeight(steps)) > labelsMaxHeightBottomAxisPos)) {

        			useOutsideLayout = true;
                }
        	}
        }

        if (getSecondaryHorizontalAxis() != null && getSecondaryHorizontalAxis().isVisible()) {
        	if (getSecondaryHorizontalAxis().getAxis().getAxis().getTickLabelPosition() == 1 ||
        		getSecondaryHorizontalAxis().getAxis().getAxis().getTickLabelPosition() == 0)
        		useOutsideLayout = true;
        }

        if (useOutsideLayout)
        	layoutOutside(pos.copy(), size.clone());
        else
        	layoutInside(pos.copy(), size.clone(), steps);
	}

	@Override
	void adjustLayoutBounds(PointF2[] locations, SizeF[] sizes) {
		float labelsMaxHeightAxisPos = getLayoutMetrics().getAxisSize(3);
		float labelsMaxHeightBottomAxisPos = getLayoutMetrics().getAxisSize(0);
		
		// The inside layout changes nothing here; otherwise the arrays' first entries are edited
		// in place for the caller.
		if (useOutsideLayout) {
	         fitPlotArea(locations, sizes, getLabelPosition(1),
	             getLabelPosition(2), labelsMaxHeightAxisPos,
	             labelsMaxHeightBottomAxisPos);
	
	         float topPadding = getLayoutMetrics().sumPaddingOf(3);
	         // Top padding 20 over a top of 12 moves the top to 20 and shrinks the height by 8.
	         if (topPadding > locations[0].getY()) {
	             sizes[0].setHeight(sizes[0].getHeight() - (topPadding - locations[0].getY()));
	             locations[0].setY(topPadding);
	         }
	
	         float axisPadding = getLayoutMetrics().sumPaddingOf(0);
	
	         // Up to lastLabelSpan of the bottom labels' height is taken off the bottom padding.
	         if (getHorizontalAxis() != null &&
	             getHorizontalAxis().measureLabelSize().getHeight() > 0 &&
	             com.aspose.slides.internal.types.TypeChecker.isInstance(getHorizontalAxis(), ChartAxisLabelLayout.class))
	             axisPadding -= com.aspose.slides.ms.System.MathUtil.min(getHorizontalAxis().measureLabelSize().
	                 getHeight(), com.aspose.slides.internal.types.TypeChecker.asType(getHorizontalAxis(), ChartAxisLabelLayout.class).
	                 lastLabelSpan);
	
	         // Overflow past the chart bottom, plus computeLabelOffset of the space below, comes
	         // off the height. Chart 400, top 20, height 360 and padding 30 overflow by 10, so the
	         // height becomes 350 minus that offset.
	         if (locations[0].getY() + sizes[0].getHeight() + axisPadding >
	             getChart().getHeight())
	             sizes[0].setHeight(sizes[0].getHeight() -
	                 (locations[0].getY() + sizes[0].getHeight() + axisPadding +
	                 computeLabelOffset(getChart().getHeight() -
	                 (locations[0].getY() +
	                 sizes[0].getHeight())) -
	                 getChart().getHeight()));
		}
	}
}
