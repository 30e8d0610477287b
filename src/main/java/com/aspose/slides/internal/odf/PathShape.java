/*
 * Reads and writes a path shape element's attributes: its path data, view box, identity, z-order,
 * layer, style and transform. Child elements are skipped. The z-index is an unsigned 32-bit value
 * in a long, with 4294967295 as the unset marker set by reset. Optional string attributes are
 * written only when non-null, but svg:d and svg:viewBox are written every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;

public class PathShape extends ElementBase
{
	/**
	 * The order fixes the case numbers in readAttributes: 0 is svg:d, 1 svg:viewBox, 3
	 * draw:z-index.
	 */
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("svg:d", "svg:viewBox", "draw:id", "draw:z-index", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String pathData;
	private String transform;
	private String id;
	private String viewBox;
	private long zIndex;
	private String layer;
	private String styleName;
	
	public PathShape()
	{
		initialize();
	}
	
	public PathShape(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean handled = false;
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The lookup uses the name as written; the qualified-name switch below runs only when
			// nothing matched here.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					pathData = reader.getValue();
					handled = true;
					break;
					
				case 1:
					viewBox = reader.getValue();
					handled = true;
					break;
					
				case 2:
					id = reader.getValue();
					handled = true;
					break;
					
				case 3:
					// The mask turns the parsed 32-bit value into a non-negative long. For
					// example, 3000000000 stays 3000000000 and does not wrap to a negative number.
					zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					handled = true;
					break;
					
				case 4:
					layer = reader.getValue();
					handled = true;
					break;
					
				case 5:
					styleName = reader.getValue();
					handled = true;
					break;
					
				case 6:
					classNames = reader.getValue();
					handled = true;
					break;
					
				case 7:
					presentationStyleName = reader.getValue();
					handled = true;
					break;
					
				case 8:
					presentationClassNames = reader.getValue();
					handled = true;
					break;
					
				case 9:
					transform = reader.getValue();
					handled = true;
					break;
					
			}

			if (handled)
				continue;
			// Second chance for attributes whose written name is not in the table.
			switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
			{
				case 0:
					pathData = reader.getValue();
					continue;
					
				case 1:
					viewBox = reader.getValue();
					continue;
					
				case 2:
					id = reader.getValue();
					continue;
					
				case 3:
					zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					continue;
					
				case 4:
					layer = reader.getValue();
					continue;
					
				case 5:
					styleName = reader.getValue();
					continue;
					
				case 6:
					classNames = reader.getValue();
					continue;
					
				case 7:
					presentationStyleName = reader.getValue();
					continue;
					
				case 8:
					presentationClassNames = reader.getValue();
					continue;
					
				case 9:
					transform = reader.getValue();
					continue;
					
			}

		}
		reader.moveToElement();
	}	

	@Override
	protected void reset()
	{
		// 4294967295 is the unset z-index. An explicit attribute with that value is dropped when
		// written.
		zIndex = 4294967295L;
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input.
		boolean skipped = false;
		while (((skipped && !reader.isEof()) || reader.read()) && (((reader.getNodeType() != 15) || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))))
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
					// No case exists besides default, so each child element and its subtree are
					// skipped.
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							skipped = true;
							continue;
							
					}

				default:
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String s, XmlWriter w, String name)
	{
		w.writeStartElement(s, name,  null);

		// Path data and view box go out unconditionally, unlike the null-checked attributes after
		// them.
		w.writeAttribute("svg:d", this.pathData);
		w.writeAttribute("svg:viewBox", this.viewBox);
		if (this.id != null) w.writeAttribute("draw:id",this.id);
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L) w.writeAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.zIndex));
		if (this.layer != null) w.writeAttribute("draw:layer",this.layer);
		if (this.styleName != null) w.writeAttribute("draw:style-name",this.styleName);
		if (this.classNames != null) w.writeAttribute("draw:class-names",this.classNames);
		if (this.presentationStyleName != null) w.writeAttribute("presentation:style-name",this.presentationStyleName);
		if (this.presentationClassNames != null) w.writeAttribute("presentation:class-names",this.presentationClassNames);
		if (this.transform != null) w.writeAttribute("dr3d:transform",this.transform);
		
		w.writeEndElement();
	}
	
	@Override
    protected void createChildren()
    {
    }

	@Override
    protected void initDelegates()
	{
	}
}
