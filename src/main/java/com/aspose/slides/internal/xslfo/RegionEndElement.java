package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.values.AreaSize;
import com.aspose.slides.internal.values.PercentBase;

/**
 * region-end: a strip along the end edge whose thickness is the resolved extent.
 */
public class RegionEndElement extends RegionElement
{
	/**
	 * Initializes a new instance of the RegionEndElement class.
	 */
	public RegionEndElement(FoNode parent)
	{
		super(parent);
	}

	/**
	 * Gets the localName.
	 */
	@Override
	public String getLocalName()
	{
		return "region-end";
	}

	/**
	 * Gets the element id.
	 */
	@Override
	public int getNameId()
	{
		return 59;
	}

	/**
	 * Gets the default region name.
	 */
	@Override
	public String getDefaultRegionName()
	{
		return "xsl-region-end";
	}

	/**
	 * Computes the area of this element.
	 * @param availableArea The available area.
	 */
	@Override
	public RectangleF computeRegionArea(AreaSize availableArea)
	{
		PercentBase startKey = getInlineBase(0);
		PercentBase endKey = getBlockBase(0);
		RectangleF roc = new RectangleF();
		switch (getWritingMode().getCode())
		{
		case 140:
		case 205:
			roc = new RectangleF(0.0F, availableArea.height - getExtent().resolve(endKey),
				availableArea.width, getExtent().resolve(endKey));
			// For these codes, the later before/after adjustment resolves against the inline base
			// instead of the block base.
			endKey = startKey;
			break;

		case 121:
			roc = new RectangleF(0.0F, 0.0F, getExtent().resolve(startKey),
				availableArea.height);
			break;

		default:
			// The strip sits against the right edge. For example, width 600 and extent 100 give x
			// 500 and width 100, at full height.
			roc = new RectangleF(availableArea.width - getExtent().resolve(startKey),
				0.0F,
				getExtent().resolve(startKey),
				availableArea.height);
			break;
		}

		adjustLayout(roc.copy(), getWritingMode(), endKey);
		return roc;
	}
}
