package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.margins.MarginProperties;
import com.aspose.slides.internal.values.AreaSize;
import com.aspose.slides.internal.values.Length;
import com.aspose.slides.internal.values.NumberValue;
import com.aspose.slides.internal.values.PercentBase;

/**
 * region-body: the available area shrunk by the page margins on all four sides.
 */
public class RegionBodyElement extends ExtLstHolder
{
	private MarginProperties layoutContext;
	
	private NumberValue width;
	
	private Length height;
	
	/**
	 * Initializes a new instance of the RegionBodyElement class.
	 */
	public RegionBodyElement(FoNode parent)
	{
		super(parent);
	}

	/**
	 * Gets the localName.
	 */
	@Override
	public String getLocalName()
	{
		return "region-body";
	}

	/**
	 * Initializes the attributes.
	 */
	@Override
	public void bind(PropertyList context)
	{
		super.bind(context);
		// The margins are captured here, so computeRegionArea must only run after bind.
		layoutContext = context.getMargins();

		width = context.getProperty(74).getNumber();
		height = context.getProperty(75).getLength();		
		
		// Reported when property 74 exceeds 1 while the overflow code is 126. Binding still
		// completes.
		if (getWidth() > 1 && getOverflow() == 126)
		{
			getEventProducer().reportRegionBodyConflict(this, getElementName(), getLocator());
		}
	}

	/**
	 * Gets the element id.
	 */
	@Override
	public int getNameId()
	{
		return 58;
	}

	/**
	 * Gets the default region name.
	 */
	@Override
	public String getDefaultRegionName()
	{
		return "xsl-region-body";
	}

	/**
	 * Gets the width.
	 * 
	 * @return the width.
	 */
	public final int getWidth() 
	{
		return width.intValue();
	}

	/**
	 * Gets the height.
	 * 
	 * @return the height.
	 */
	public final int getHeight() 
	{
		return height.getIntValue();
	}

	/**
	 * Computes the area of this element.
	 * @param availableArea The available area.
	 */
	@Override
	public RectangleF computeRegionArea(AreaSize availableArea)
	{
		PercentBase beforeEdgeStart = getInlineBase(5);
		PercentBase afterEdgeStart = getBlockBase(5);

		int start;
		Length endMargin;

		// the left and right margins depend on the writing mode
		switch (getWritingMode().getCode())
		{
		// Codes 140 and 205 use the left and right margins. Code 121 swaps start and end. All
		// other codes use start and end.
		case 140:
		case 205:
			start = layoutContext.left.resolve(beforeEdgeStart);
			endMargin = layoutContext.right;
			break;

		case 121:
			start = layoutContext.end.resolve(beforeEdgeStart);
			endMargin = layoutContext.start;
			break;

		default:
			start = layoutContext.start.resolve(beforeEdgeStart);
			endMargin = layoutContext.end;
			break;
		}

		int end = endMargin.resolve(beforeEdgeStart);
		// The before and after margins resolve against the block base; start and end resolve
		// against the inline base.
		int before = layoutContext.before.compute(afterEdgeStart).getLength().resolve(afterEdgeStart);
		int after = layoutContext.after.compute(afterEdgeStart).getLength().resolve(afterEdgeStart);
		// For example, width 600, start 50 and end 30 give x 50 and width 520. Nothing clamps the
		// result, so margins larger than the area give a negative size.
		return new RectangleF(start, before, availableArea.width - start - end,
			availableArea.height - before - after);
	}
}
