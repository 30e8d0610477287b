package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.values.AreaSize;
import com.aspose.slides.internal.values.PercentBase;

/**
 * region-start: a strip along the start edge whose thickness is the resolved extent.
 */
public class RegionStartElement extends RegionElement
{
	/**
	 * Initializes a new instance of the RegionStartElement class.
	 */
	public RegionStartElement(FoNode parent)
	{
		super(parent);
	}

	/**
	 * Gets the localName.
	 */
	@Override
	public String getLocalName()
	{
		return "region-start";
	}

	/**
	 * Gets the element id.
	 */
	@Override
	public int getNameId()
	{
		return 61;
	}

	/**
	 * Gets the default region name.
	 */
	@Override
	public String getDefaultRegionName()
	{
		return "xsl-region-start";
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
			roc = new RectangleF(0.0F, 0.0F, availableArea.width,
				getExtent().resolve(endKey));
			endKey = startKey;
			break;

		case 121:
			// Under code 121 the start edge is on the right. For example, width 600 and extent 100
			// give x 500.
			roc = new RectangleF(availableArea.width - getExtent().resolve(startKey),
				0.0F, getExtent().resolve(startKey), availableArea.height);
			break;

		// The strip sits at the left edge: x 0, width equal to the extent, full height.
		default:
			roc = new RectangleF(0.0F, 0.0F, getExtent().resolve(startKey),
				availableArea.height);
			break;
		}

		// The adjustment uses the page master's writing mode, not this element's own.
		adjustLayout(roc.copy(), pageMaster.getWritingMode(), endKey);
		return roc;
	}
}
