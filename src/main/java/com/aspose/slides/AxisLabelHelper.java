package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.MathHelper;

/**
 * Draws the category group labels and the freely rotated category labels of the axes that
 * AxisTickRenderer draws straight on the chart's surface (TextMeasurer2 and the axis line), where
 * AxisRenderer draws the same through the 3-D renderer at a depth offset.
 */
final class AxisLabelHelper
{
	private AxisLabelHelper()
	{
	}

	/**
	 * Draws the group levels of a horizontal category axis, as AxisRenderer.drawCategoryGroups
	 * does: each level draws its group labels, centred on the span of the group, and a divider
	 * line from minY to lineY at each group edge, then moves lineY one band further for the next
	 * level (down with drawLabel, up without).
	 */
	static void drawCategoryGroups(List<CategoryNode>[] categoryLevels, float XLevel, float lineY, float lineLength,
		boolean drawLabel, double deltax, int level, float minY, RectangleConverter plotArea, boolean isXCategory, AxisLayout axis)
	{
		for (int j = 0; j < categoryLevels.length; j++)
		{
			List<CategoryNode> items = categoryLevels[j];
			SizeF sp = new SizeF(0, 0);

			if (isXCategory)
			{
				sp.setWidth((float)plotArea.getWidth() / items.size());
				sp.setHeight(plotArea.getHeight() * 0.5f);
			}
			else
			{
				sp.setHeight((float)plotArea.getHeight() / items.size());
				sp.setWidth(plotArea.getWidth() * 0.5f);
			}

			FrameSize z = AxisScaleHelper.measureCategories(items, 0, sp.copy(), axis).copy();

			float lineX = XLevel;
			for (int k = 0; k < items.size(); k++)
			{
				CategoryNode group = items.get_Item(k);
				String linkedFormat = DataLabelHelper.formatLabelValue(group.getValue(), group.getLabel(), group.isVisible());

				// Groups span weight × deltax, and labels are centred on that span; lineX moves
				// right, or left when reversed.
				float groupLength = (float)(AxisScaleHelper.getCategoryWeight(group) * deltax);
				float labelX;
				if (!axis.getAxis().isPlotOrderReversed())
				{
					labelX = (float)(lineX + groupLength / 2.0 - z.getWidth() / 2.0);
				}
				else
				{
					labelX = (float)(lineX - groupLength / 2.0 - z.getWidth() / 2.0);
				}

				// Without drawLabel the label sits its own height above lineY.
				float lineW = drawLabel ? lineY : lineY - z.getHeight();

				TextMeasurer2.drawText(RectangleF.fromRectangle(RectangleConverter.round(new RectangleF(labelX, lineW, z.getWidth(), z.getHeight()).copy())).copy(), linkedFormat, axis.getRotation(),
					axis.getLabelText(), axis.measureLabelText().copy(), 1, level, axis.getChartContext());

				axis.drawAxisLine(lineX, minY, lineX, lineY);

				if (axis.getAxis().isPlotOrderReversed())
				{
					lineX -= groupLength;
				}
				else
				{
					lineX += groupLength;
				}
			}

			// The closing divider after the last group.
			axis.drawAxisLine(lineX, minY, lineX, lineY);

			float step = lineLength + z.getHeight();
			if (drawLabel)
			{
				lineY += step;
			}
			else
			{
				lineY -= step;
			}
		}
	}

	/**
	 * Draws the group levels of a vertical category axis: drawCategoryGroups turned a quarter. The
	 * groups run along the axis from lineY, up, or down when the axis is reversed, each weight ×
	 * deltay long; each group label is centred on its span in the band at XLevel, and a divider
	 * line runs from minX, the axis, to XLevel at each group edge. The next level lies one band
	 * further out (left) with drawLabel, further in without; with drawLabel a label lies on the
	 * outer side of XLevel, else on the inner side.
	 */
	static void drawCategoryGroupsAligned(List<CategoryNode>[] categoryLevels, boolean drawLabel, float deltay,
		RectangleConverter plotArea, float lineLength, float minX, float XLevel, float lineY, AxisLayout axis)
	{
		for (int j = 0; j < categoryLevels.length; j++)
		{
			List<CategoryNode> items = categoryLevels[j];
			SizeF sp = new SizeF(plotArea.getWidth() * 0.5f, (float)plotArea.getHeight() / items.size());

			FrameSize z = AxisScaleHelper.measureCategories(items, 0, sp.copy(), axis).copy();

			float labelX = drawLabel ? XLevel - z.getWidth() : XLevel;
			float lineYPos = lineY;
			for (int k = 0; k < items.size(); k++)
			{
				CategoryNode group = items.get_Item(k);
				String linkedFormat = DataLabelHelper.formatLabelValue(group.getValue(), group.getLabel(), group.isVisible());

				float groupLength = AxisScaleHelper.getCategoryWeight(group) * deltay;
				float labelY;
				if (!axis.getAxis().isPlotOrderReversed())
				{
					labelY = lineYPos - groupLength / 2.0f - z.getHeight() / 2.0f;
				}
				else
				{
					labelY = lineYPos + groupLength / 2.0f - z.getHeight() / 2.0f;
				}

				TextMeasurer2.drawText(RectangleF.fromRectangle(RectangleConverter.round(new RectangleF(labelX, labelY, z.getWidth(), z.getHeight()).copy())).copy(), linkedFormat, axis.getRotation(),
					axis.getLabelText(), axis.measureLabelText().copy(), 1, 2, axis.getChartContext());

				axis.drawAxisLine(minX, lineYPos, XLevel, lineYPos);

				if (axis.getAxis().isPlotOrderReversed())
				{
					lineYPos += groupLength;
				}
				else
				{
					lineYPos -= groupLength;
				}
			}

			// The closing divider after the last group.
			axis.drawAxisLine(minX, lineYPos, XLevel, lineYPos);

			float step = lineLength + z.getWidth();
			if (drawLabel)
			{
				XLevel -= step;
			}
			else
			{
				XLevel += step;
			}
		}
	}

	/**
	 * Draws a category label turned by the axis rotation (other than 0 and ±90) so that it hangs
	 * from position, the centre of its slot on the top edge of the label box, as AxisRenderer
	 * places such labels: a positive angle ends the text at the slot centre, a negative one starts
	 * it there. The text is measured within size.
	 */
	static void drawRotatedLabel(String label, PointF2 position, SizeF size, com.aspose.slides.internal.graphics.ArgbColor color, AxisLayout axis)
	{
		int rotate = axis.getRotation();
		SizeF txtRect = TextMeasurer2.measureTextBounds(label, axis.getLabelText(), size.copy());

		// Horizontal extent of the rotated text box, w·cos + h·sin.
		float alpha1 = (float)(txtRect.getWidth() * MathHelper.cos(MathHelper.toDouble(rotate) / 180 * Math.PI) +
			txtRect.getHeight() * MathHelper.sin(MathHelper.toDouble(rotate) / 180 * Math.PI));
		float left = rotate > 0 ? position.getX() - alpha1 : position.getX();

		int alignment = 1;
		if (rotate > 0)
		{
			alignment = 2;
		}
		else if (rotate < 0)
		{
			alignment = 0;
		}

		TextMeasurer2.drawText(new RectangleF(new PointF2(left, position.getY()), new SizeF(txtRect.getWidth(), txtRect.getHeight())), label, rotate,
			axis.getLabelText(), color.copy(), alignment, 2, axis.getChartContext());
	}
}
