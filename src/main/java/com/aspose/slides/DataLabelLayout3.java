/*
 * Places a series' data points on its axis group, then positions, clamps and hides their labels.
 * applyLayout sets each point's left and top first. It then runs resolveOverlaps,
 * hideCollidingLabels, adjustLabels and applyLabels in that order, because label placement reads
 * the point geometry just set. labels and shapes are read at the same index, so entry i of each
 * must belong to the same point.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;

class DataLabelLayout3 extends DataLabelLayoutBase
{
	DataLabelLayout3(AxisElementGroup axisElementGroup, ChartSeriesAdapter2 chartSeriesViewModelAdapter)
	{
		super(axisElementGroup, chartSeriesViewModelAdapter);
	}
	
	/**
	 * True when the point's x or y value falls outside a value axis's range; other axis kinds are
	 * not checked. Y holds the maximum and height the minimum. Both pass through toLogValue for a
	 * SeriesAxisLayout x-axis or a LineChartLayout y-axis, so they are compared in the same space
	 * as the point values.
	 */
	private boolean isOutsideAxisRange(ChartLabelDefinition point)
	{
		boolean outside = false;
		
		if (TypeChecker.isInstance(getAxisGroup().xAxis, ValueAxisBase.class))
		{
			double Y = (TypeChecker.asType(getAxisGroup().xAxis, ValueAxisBase.class)).getMaxValue();
			double height = (TypeChecker.asType(getAxisGroup().xAxis, ValueAxisBase.class)).getMinValue();
			if (TypeChecker.isInstance(getAxisGroup().xAxis, SeriesAxisLayout.class))
			{
				Y = getAxisGroup().xAxis.getLayout().toLogValue(Y);
				height = getAxisGroup().xAxis.getLayout().toLogValue(height);
			}
			if (point.getXValue() < height || point.getXValue() > Y)
			{
				outside = true;
			}
		}
		if (TypeChecker.isInstance(getAxisGroup().yAxis, ValueAxisBase.class))
		{
			double Y = (TypeChecker.asType(getAxisGroup().yAxis, ValueAxisBase.class)).getMaxValue();
			double height = (TypeChecker.asType(getAxisGroup().yAxis, ValueAxisBase.class)).getMinValue();
			if (TypeChecker.isInstance(getAxisGroup().yAxis, LineChartLayout.class))
			{
				Y = getAxisGroup().yAxis.getLayout().toLogValue(Y);
				height = getAxisGroup().yAxis.getLayout().toLogValue(height);
			}
			if (point.getYValue() < height || point.getYValue() > Y)
			{
				outside = true;
			}
		}
		
		return outside;
	}
	
	/**
	 * orig must be a CenteredPoint or the cast below throws; null slots in labels are skipped.
	 */
	private void resolveOverlaps(LayoutPoint orig)
	{
		for (int i = 0; i < labels.size(); i++)
		{
			if (labels.get_Item(i) != null)
			{
				ChartLabelDefinition current = ((DataLabelItem) labels.get_Item(i)).getPointData();
				ChartLabelBase currentLabel = labels.get_Item(i);
				float midX;
				float midY;
				
				if (current.isVisible())
				{
					int labelPosition = current.getDataPoint().getChartDataPoint().getLabelPosition();
					// Vertical position of the label
					switch (labelPosition)
					{
						// midX here holds the label top. Code 0 puts it 4 units below the point's
						// bottom edge, code 8 puts it 4 units above the point's top, and any other
						// code centres the label on the y-axis position of the value.
						case 0:
							midX = current.getTop() + current.getHeight() + 4.0F;
							break;
						case 8:
							midX = current.getTop() - currentLabel.getHeight() - 4.0F;
							break;
						default:
							midX = getAxisGroup().yAxis.valueToPosition(current.getYValue());
							midX -= currentLabel.getHeight() / 2.0F;
							break;
					}
					currentLabel.setTop(midX);
					// Horizontal position of the label
					switch (labelPosition)
					{
						// midY holds the label left. Codes 0, 2 and 8 centre the label over the
						// point, code 5 puts it 4 units left of the point, and others put it 4
						// units right of it.
						case 0:
						case 2:
						case 8:
							midY = current.getCenter().getX();
							midY -= currentLabel.getWidth() / 2.0F;
							break;
						case 5:
							midY = current.getLeft() - currentLabel.getWidth() - 4.0F;
							break;
						default:
							midY = current.getLeft() + current.getWidth() + 4.0F;
							break;
					}
					currentLabel.setLeft(midY);
					PointF2 label;
					CenteredPoint cp = (CenteredPoint) orig;
					// The clamp rectangle has the plot's width and height and starts at the
					// negated centre of orig; the clamped corner becomes the label's left and top.
					RectangleF bounds = new RectangleF(-cp.getCenterX(), -cp.getCenterY(), getPlotBounds().getWidth(), getPlotBounds().getHeight());
					label = new PointF2(currentLabel.getLeft(), currentLabel.getTop());
					label = currentLabel.clampToBounds(label, bounds.toRect()).getValue();
					currentLabel.setLeft(label.getX());
					currentLabel.setTop(label.getY());
				}
				else
				{
					currentLabel.setVisible(false);
				}
				// Runs for visible and hidden points alike: unless the chart shows labels over the
				// maximum, a label whose point is outside an axis range is hidden.
				if (!getSeriesAdapter().getSeries().getChart().getShowDataLabelsOverMaximum())
				{
					if (isOutsideAxisRange(((DataLabelItem) currentLabel).getPointData()))
						hideLabel(currentLabel);
				}
				currentLabel.updateLayout();
				// Offset from the label's top-left to the point centre, taken after updateLayout;
				// e.g. a point centre at (100, 50) with the label at left 80, top 30 gives (20,
				// 20).
				currentLabel.setPointOffset(new PointF2(current.getCenter().getX() - currentLabel.getLeft(), current.getCenter().getY() - currentLabel.getTop()));
			}
		}
	}
	
	private void hideCollidingLabels()
	{
		ChartLabelDefinition point;
		ChartLabelBase label;
		ChartShape chartShape;
		PointF2 linePoint;
		PointF2[] ineligiblePoints;
		
		for (int i = 0; i < shapes.size(); i++)
		{
			point = ((DataLabelItem) labels.get_Item(i)).getPointData();
			label = labels.get_Item(i);
			chartShape = shapes.get_Item(i);
			linePoint = point.getConnectionPoint(label).getValue();
			// Corner points are excluded from the collision test by default; when the connection
			// point's x falls outside the label's horizontal span, side points are excluded
			// instead.
			ineligiblePoints = label.getCornerPoints();
			if (label.getAbsoluteLeft() > linePoint.getX() || label.getAbsoluteLeft() + label.getWidth() < linePoint.getX())
			{
				ineligiblePoints = label.getSidePoints();
			}
			
			if (chartShape.collides(label.getBounds().toRect(), new PointF2[]{linePoint}, ineligiblePoints))
			{
				// A label that overlaps its own point or has no offset stays visible
				if (label.getBounds().intersectsWith(point.getBounds().toRect())
					|| (label.getOffsetX() == 0 && label.getOffsetY() == 0))
				{
					chartShape.setHidden(false);
				}
				else
				{
					chartShape.setHidden(true);
				}
			}
			else
			{
				chartShape.setHidden(false);
			}
			
			chartShape.updateLayout();
		}
	}
	
	@Override
	protected void applyLayout(LayoutPoint layoutPoint)
	{
		float position;
		float location;
		
		for (int i = 0; i < points.size(); i++)
		{
			// On a category x-axis, left is the point's share of the available width less half its
			// width and half a category gap; e.g. x 2 of 4 categories over 400 units starts from
			// 200. Without between-categories placement, one extra gap is added to the available
			// width.
			if (TypeChecker.isInstance(getAxisGroup().xAxis, AxisCategoryElementBase.class))
			{
				AxisElementBase catAxis = getAxisGroup().xAxis;
				int categoriesCount = getAxisGroup().xAxis.labels.size();
				boolean isNextToAxis = getAxisGroup().xAxis.getLayout().isBetweenCategories();
				float available = catAxis.getWidth();
				
				if (!isNextToAxis)
				{
					available += getCategoryGap();
				}
				
				points.get_Item(i).setLeft((float) (points.get_Item(i).getXValue() / categoriesCount * available) - (points.get_Item(i).getWidth() / 2.0F) - (getCategoryGap() / 2.0F));
			}
			else
			{
				points.get_Item(i).setLeft(getAxisGroup().xAxis.valueToPosition(points.get_Item(i).getXValue()) - (points.get_Item(i).getWidth() / 2.0F));
				if (TypeChecker.isInstance(getAxisGroup().xAxis, AxisTickLayout.class))
				{
					points.get_Item(i).setLeft(points.get_Item(i).getLeft() + getCategoryGap() / 2.0F);
				}
			}
			if (TypeChecker.isInstance(getAxisGroup().yAxis, AxisCategoryElementBase.class))
			{
				// The centre is measured up from the layout height by slot size: with height 300
				// and slot 50, point 1 sits at 225 between categories and at 250 otherwise.
				if (getAxisGroup().yAxis.getLayout().isBetweenCategories())
				{
					position = getHeight() - ((TypeChecker.asType(getAxisGroup().yAxis, ClusteredBarLayout.class)).getSlotSize() * (i + 0.5f));
				}
				else
				{
					position = getHeight() - ((TypeChecker.asType(getAxisGroup().yAxis, ClusteredBarLayout.class)).getSlotSize() * i);
				}
			}
			else
			{
				position = getAxisGroup().yAxis.valueToPosition(points.get_Item(i).getYValue());
			}
			
			location = position - points.get_Item(i).getHeight() / 2.0F;
			points.get_Item(i).setTop(location);
			// A point outside the value x-axis range is marked not displayed but is still laid
			// out.
			if (TypeChecker.isInstance(getAxisGroup().xAxis, ValueAxisBase.class))
			{
				double Y = (TypeChecker.asType(getAxisGroup().xAxis, ValueAxisBase.class)).getMaxValue();
				double height = (TypeChecker.asType(getAxisGroup().xAxis, ValueAxisBase.class)).getMinValue();
				if (TypeChecker.isInstance(getAxisGroup().xAxis, SeriesAxisLayout.class))
				{
					Y = getAxisGroup().xAxis.getLayout().toLogValue(Y);
					height = getAxisGroup().xAxis.getLayout().toLogValue(height);
				}
				if (points.get_Item(i).getXValue() < height || points.get_Item(i).getXValue() > Y)
				{
					points.get_Item(i).setDisplayed(false);
				}
			}
			points.get_Item(i).updateLayout();
		}
		
		resolveOverlaps(layoutPoint);
		hideCollidingLabels();
		adjustLabels();
		applyLabels();
	}
}
