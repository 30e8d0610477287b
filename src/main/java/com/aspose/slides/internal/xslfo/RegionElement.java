/*
 * Base class for the side regions. adjustLayout narrows a region rectangle by the extents of the
 * sibling before and after regions, counting only those whose precedence equals 149. The writing
 * mode decides whether the combined extent reduces the height or the width.
 */
package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.values.PercentBase;
import com.aspose.slides.internal.writingmode.WritingMode;

public abstract class RegionElement extends AbstractRegion
{
	/**
	 * Initializes a new instance of the RegionElement class.
	 */
	protected RegionElement(FoNode parent)
	{
		super(parent);
	}

	/**
	 * Shrinks the area by the extents of the before and after regions.
	 */
	protected final void adjustLayout(RectangleF area, WritingMode ctx, PercentBase overflow)
	{
		RegionBeforeElement rect;
		RegionAfterElement rec;
		int top = 0;

		// Only a before region with precedence 149 counts, and its extent moves the top edge down.
		if ((rect = (RegionBeforeElement) getSiblingRegion(57)) != null && rect.getPrecedence() == 149)
		{
			top = rect.getExtent().resolve(overflow);
			// The height is kept unchanged here, so the shrink below is applied once, using both
			// extents together.
			float lastLineHeight = area.getHeight();
			area.setY(area.getY() + top);
			area.setHeight(lastLineHeight);
		}

		if ((rec = (RegionAfterElement) getSiblingRegion(56)) != null && rec.getPrecedence() == 149)
		{
			top += rec.getExtent().resolve(overflow);
		}

		// Example: y 0, height 500, before extent 50 and after extent 30 give y 50 and height 420
		// in LR_TB or RL_TB. In other modes the width shrinks by 80 instead.
		if (top > 0)
		{
			if (ctx == WritingMode.LR_TB || ctx == WritingMode.RL_TB)
			{
				area.setHeight(area.getHeight() - top);
			}
			else
			{
				area.setWidth(area.getWidth() - top);
			}
		}
	}

	@Override
	public void bind(PropertyList reader)
	{
		super.bind(reader);
	}
}
