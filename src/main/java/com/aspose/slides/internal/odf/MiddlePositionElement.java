/*
 * Stores a single position value that is either a number or a percent, kept as a NamedValue. The
 * name ("number" or "percent") tells which value element the NamedValue wraps. It is filled either
 * by readContent, which builds the value element from the matching child, or through
 * positionDelegate, which calls createPosition to make an empty one by name. writeContent uses the
 * stored name to cast the value back to its concrete type and write it under the cx prefix. The
 * element takes no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;

public class MiddlePositionElement extends ElementBase
{
	public MiddlePositionElement()
	{
		super();
		initialize();
	}
	
	public MiddlePositionElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		load(reader);
	}
	
	/**
	 * Index 0 means number and 1 means percent; createPosition, readContent and writeContent all
	 * use this table, so they agree on the names.
	 */
	private static final FormatNameTable typeNames = new FormatNameTable(
		    "number",
		    "percent");
	
	private NamedValue position;
	
	private NamedValue.CreateNamedValueDelegate positionDelegate;
	
	/**
	 * Allows only one position, so a second call throws. A name outside the table, for example
	 * "ratio", throws "Wrong element: ratio" and leaves position unset. Otherwise the new value is
	 * stored and returned in one step.
	 */
	private NamedValue createPosition(String name)
	{
		
		if (position != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Position already is initialized.");
		}
		NamedValue positionNamedValue;
		switch (typeNames.indexOf(name))
		{
			case 0:
				positionNamedValue = new NamedValue("number", new NumberValueElement());
				break;
			case 1:
				positionNamedValue = new NamedValue("percent", new PercentValueElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		return (position = positionNamedValue);
	}
	
	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	
	@Override
	protected void reset()
	{
		
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		String elementQName = reader.getName();
		
		parseChildren(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element leaves the reader on the following node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementQName))
			{
				return;
			}
			skipped = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			switch (typeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Unlike createPosition, reading a second number or percent child replaces the
					// earlier position without an error.
					position = new NamedValue("number", new NumberValueElement(reader));
					break;
				case 1:
					position = new NamedValue("percent", new PercentValueElement(reader));
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String ofsPrefix, XmlWriter writer, String elementName)
	{
		
		writer.writeStartElement(ofsPrefix, elementName, null);
		if (position != null)
		{
			// The cast depends on the name matching the wrapped type, which holds for every
			// NamedValue this class creates. The name is also used as the written element name.
			switch (typeNames.indexOf(position.getName()))
			{
				case 0:
					((NumberValueElement)position.getValue()).writeContent("cx", writer, position.getName());
					break;
				case 1:
					((PercentValueElement)position.getValue()).writeContent("cx", writer, position.getName());
					break;
			}
		}
		writer.writeEndElement();
	}
	
	@Override
	protected void createChildren()
	{
		
	}
	
	@Override
	protected void initDelegates()
	{
		
		// The delegate forwards to createPosition, so it keeps the once-only rule and the name
		// check.
		positionDelegate = new NamedValue.CreateNamedValueDelegate()
		{
		@Override
		public NamedValue invoke(String name)
		{ return createPosition(name);}
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData.AddPositionInternal(System.String)";}
		};
	}
	
	/**
	 * Nested delegate base types that declare only getDelegateId; PositionsElement holds its mid
	 * delegates through these types.
	 */
	public static abstract class SetterDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
	public static abstract class AdderDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
}
