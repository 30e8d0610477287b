/*
 * Reads and writes the attributes of a 3D shape element and skips all of its child elements.
 * String attributes stay null when absent, and writeContent omits them. The z-index is held as an
 * unsigned 32-bit value in a long, with 4294967295 meaning unset; reset sets that value and
 * writeContent tests for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;

public class Draw3dShape extends ElementBase
{
	/**
	 * Each position must match its case in both switches of readAttributes. For example, index 2
	 * is draw:z-index.
	 */
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("dr3d:min-edge", "dr3d:max-edge", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String minEdge;
	private String transform;
	/**
	 * Holds an unsigned 32-bit value. 4294967295, the largest such value, stands for unset.
	 */
	private long zIndex;
	private String maxEdge;
	private String id;
	private String layer;
	private String styleName;
	
	public Draw3dShape()
	{
		initialize();
	}
	
	public Draw3dShape(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
			// The name as written is tried first. If no case matches, handled stays false and the
			// qualified name is tried.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					minEdge = reader.getValue();
					handled = true;
					break;
					
				case 1:
					maxEdge = reader.getValue();
					handled = true;
					break;
					
				case 2:
					// Masking keeps the low 32 bits as a non-negative long, so "4000000000" is
					// stored as 4000000000, not as a negative number.
					zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					handled = true;
					break;
					
				case 3:
					id = reader.getValue();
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

			// Skipping the second lookup here stops an attribute from being assigned twice.
			if (handled)
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
			{
				case 0:
					minEdge = reader.getValue();
					continue;
					
				case 1:
					maxEdge = reader.getValue();
					continue;
					
				case 2:
					zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					continue;
					
				case 3:
					id = reader.getValue();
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
		// Marks z-index as unset. A file that gives draw:z-index="4294967295" therefore reads as
		// unset and loses that attribute on write.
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
					// The switch has only a default case, so every child element is skipped
					// whatever its name.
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
		if (this.minEdge != null) w.writeAttribute("dr3d:min-edge",this.minEdge);
		if (this.maxEdge != null) w.writeAttribute("dr3d:max-edge",this.maxEdge);
		// The mask matches the read-side conversion. Only a value other than the sentinel is
		// written.
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L) w.writeAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.zIndex));
		if (this.id!= null) w.writeAttribute("draw:id",this.id);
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
