/*
 * Moves a chart wall between its object model and its chart XML element, in both directions.
 * readWall copies the thickness, picture type and format into the wall, and keeps the picture
 * options and extension list in the wall's ChartWallData. writeWall puts those kept parts back and
 * writes the thickness, picture type and format on top of them. hasWallData decides whether a wall
 * is written at all.
 */
package com.aspose.slides;

import com.aspose.slides.internal.chartxml.ChartWallElement;
import com.aspose.slides.internal.chartxml.PictureTypeMapping;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class ChartWallSerializer
{
	static void writeWall(IChartWall wall, ChartWallElement.Reference parentAx, PptxSerializationContext context)
	{
		// A wall with zero thickness, no format and picture type -1 leaves the element untouched.
		if (!hasWallData(wall))
		{
			return;
		}
		
		ChartWallElement ax = parentAx.get();
		ChartWallData wallData = ((ChartWall)wall).getWallData();
		
		ax.getThicknessSlot().create().setValue(wall.getThickness());
		// The picture options kept from reading go back first, so the pictureFormat update below
		// can edit them; a new document is created only when none is present.
		ax.getPictureOptionsSlot().set(wallData.getLayout());
		
		if (wall.getPictureType() != -1)
		{
			// Create the picture options part on first use
			if (ax.getPictureOptions() == null)
			{
				ax.getPictureOptionsFactory().create();
				ax.getPictureOptions().setDocument(new XmlDocument());
				
				ax.getPictureOptions().getDocument().appendChild(ax.getPictureOptions().getDocument().createElement("c", "pictureOptions", "http://schemas.openxmlformats.org/drawingml/2006/chart"));
			}
			
			// Reuses an existing pictureFormat child, so writing twice does not add a second one.
			XmlElement pictureFormat = (XmlElement)XmlNodeFinder.findChild(ax.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
			
			if (pictureFormat == null)
			{
				pictureFormat = ax.getPictureOptions().getDocument().createElement("c", "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
				ax.getPictureOptions().getDocument().getDocumentElement().appendChild(pictureFormat);
			}
			pictureFormat.setAttributeValue("val", PictureTypeMapping.toXmlValue(wall.getPictureType()));
		}
		
		ChartFormatSerializer.writeFormat(wall.getFormat(), ax.getShapePropertiesSlot(), context, null, false);
		ax.getExtensionListSlot().set(wallData.getData());
	}
	
	static void readWall(IChartWall wall, ChartWallElement ax, MathReadContext context)
	{
		if (ax == null)
		{
			return;
		}
		
		ChartWallData wallData = ((ChartWall)wall).getWallData();
		
		if (ax.getThickness() != null)
		{
			// The value is masked to its low 32 bits before being narrowed to int.
			wall.setThickness((int)(ax.getThickness().getValue() & 0xffffffffL));
		}
		if (ax.getPictureOptions() != null)
		{
			wallData.setLayout(ax.getPictureOptions());
			
			XmlElement wallXmlAncor = (XmlElement)XmlNodeFinder.findChild(ax.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
			if (wallXmlAncor != null)
			{
				String value = wallXmlAncor.getAttributeValue("val");
				// An absent or empty val leaves the wall's picture type as it was.
				if (value != null && !"".equals(value))
				{
					wall.setPictureType(PictureTypeMapping.parser.parse(value));
				}
			}
		}
		ChartFormatSerializer.readFormat(wall.getFormat(), ax.getShapeProperties(), context);
		wallData.setData(ax.getExtensionList());
	}
	
	static boolean hasWallData(IChartWall wall)
	{
		return wall.getThickness() > 0 || ChartFormatSerializer.hasFormat(wall.getFormat(), null) || wall.getPictureType() != -1;
	}
}
