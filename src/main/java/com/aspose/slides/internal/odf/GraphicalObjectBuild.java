/*
 * Models the build entry for a graphical object: a target shape id (spid), a group id, a uiExpand
 * flag, and at most one build choice that is either bldAsOne or bldSub. readContent reads the
 * attributes, then wraps each recognised child in a ColorChoice tagged with its element name.
 * writeContent picks the child's writer by that same tag. createBuildElement, reached through the
 * factory set up in initDelegates, makes an empty choice and refuses both a second choice and an
 * unknown name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class GraphicalObjectBuild extends ElementBase 
{
	/**
	 * Indexes 0 and 1 are the child element names that select the build choice; 2 to 4 are the
	 * attributes.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("bldAsOne",
		               "bldSub", "spid", "grpId", "uiExpand");
	private ColorChoice.ColorChoiceFactory buildFactory;
	private String spid;
	private boolean uiExpand;
	private long grpId;
	private ColorChoice build;
	public GraphicalObjectBuild()
	{
		initialize();
	}
	public GraphicalObjectBuild(XmlReader reader)
	{
		this.load(reader);
	}
	public final String getShapeId()
	{
		return spid;
	}
	private ColorChoice createBuildElement(String name)
	{
		// Only one build choice may exist, so a second request throws rather than replacing the
		// first.
		if (build != null)
			throw new com.aspose.slides.exceptions.Exception(
					"BuildProperties already is initialized.");
		switch(attributeNames.indexOf(name))
		{
			case 0:
				build = new ColorChoice("bldAsOne", new
						IgnoredElement());
				break;
			case 1:
				build = new ColorChoice("bldSub", new
						GraphicalObjectBuildProperties());
				break;
			default:
				// Any name other than bldAsOne or bldSub is rejected, so build only ever carries
				// one of the two tags that writeContent knows how to write.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return build;
	}
	@Override
	protected void reset()
	{
		uiExpand = false;
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipDataRead = false;
		// Unlike createBuildElement, reading does not check for an existing choice, so a later
		// bldAsOne or bldSub child replaces an earlier one.
		while (((skipDataRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), parentName)))
		{
			skipDataRead = false;
			if (reader.getNodeType() == 1)
			{
				switch(attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						build = new ColorChoice("bldAsOne", new
								IgnoredElement(reader));
						break;
					case 1:
						build = new ColorChoice("bldSub", new
								GraphicalObjectBuildProperties(reader));
						break;
					default:
						reader.skip();
						skipDataRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean recognized = true;
			switch(attributeNames.indexOf(reader.getName()))
			{
				case 2:
					spid = reader.getValue();
					break;
				case 3:
					// The 64-bit parse is masked to its low 32 bits, so "4294967297" is stored as
					// 1.
					grpId = XmlConvert.toInt64(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 4:
					uiExpand = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					recognized = false;
					break;
			}
			if (!recognized)
			{
				switch(attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 2:
						spid = reader.getValue();
						break;
					case 3:
						grpId = XmlConvert.toInt64(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 4:
						uiExpand = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}
	@Override
	public void writeContent(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// spid and grpId are always written with no default check; an unread grpId goes out as its
		// field default of 0.
		writer.writeAttribute("spid", spid);
		writer.writeAttribute("grpId", XmlConvert.formatLong(grpId));
		if (uiExpand)
		{
			writer.writeAttribute("uiExpand", uiExpand ? "1" : "0");
		}
		if (build != null)
		{
			// The choice's tag picks the cast, IgnoredElement for bldAsOne and
			// GraphicalObjectBuildProperties for bldSub, and the tag is reused as the element
			// name.
			switch(attributeNames.indexOf(build.getName()))
			{
				case 0:
					(((IgnoredElement)build.getValue())).writeContent("p", writer, build.getName());
					break;
				case 1:
					((GraphicalObjectBuildProperties)build.getValue()).writeContent("p", writer, build.getName());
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
		// The factory forwards to createBuildElement, so it shares that method's one-choice rule;
		// getDelegateId returns a fixed identifier string for it.
		buildFactory = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createBuildElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return
						("Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLGraphicalObjectBuildElementData.AddBuildPropertiesInternal(System.String)");
			}
		}
		;
	}
}
