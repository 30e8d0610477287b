package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class ListTextFrameApplier
{
	/**
	 * Writes the elements of each item of the list (OdpTextFrameImporter.processTextElements), all
	 * at the given level. A null frame or list element throws before anything is written.
	 */
	public static void applyListElements(TextFrame textFrame, OdpStyleNames styleNames,
			com.aspose.slides.internal.odf.ListElement listElementData,
			com.aspose.slides.internal.odf.OdfListStyle listStyle, int listLevel, OdpImportContext context,
			KeyedValue stylesContext)
	{
		if (textFrame == null)
		{
			throw new ArgumentNullException("textFrame");
		}

		if (listElementData == null)
		{
			throw new ArgumentNullException("listElementData");
		}

		// An empty item array writes nothing.
		for (com.aspose.slides.internal.odf.ListItemElement listItem : listElementData.getListItems())
		{
			OdpTextFrameImporter.processTextElements(textFrame, styleNames, listItem.getItems(), listStyle, listLevel,
					context, stylesContext);
		}
	}
}
