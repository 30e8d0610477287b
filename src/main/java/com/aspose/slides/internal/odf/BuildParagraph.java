/*
 * Holds one paragraph-build entry: a required shape id, a group id, optional build settings and an
 * optional template-list child, all read from and written back to XML. The XmlReader constructor
 * hands the reader to the inherited load, which reaches readContent. readContent first pulls the
 * attributes through parseAttributes, then walks the child elements until the matching end tag.
 * reset sets the optional attributes to their defaults, and writeContent compares each field to
 * those same defaults so that only non-default optional attributes are emitted. One name table
 * serves both attribute lookup and child-element lookup, with index 0 reserved for the tmplLst
 * child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Complex Type
 */
public class BuildParagraph extends ElementBase
{
	/**
	 * Build type for whole, resolved once through ParagraphTypeConverter; reset assigns it, and
	 * writeContent leaves out the build attribute while the field still equals it.
	 */
	public static final int defaultBuild = ParagraphTypeConverter.parseType("whole");

	/**
	 * Optional Element
	 */
	private TemplateListElement tmplLst;


	/**
	 * Set in initDelegates to an object whose only shown behavior is returning an identifier
	 * string.
	 */
	private TemplateListElement.TemplateListAppender setTmplLstHandler;


	private TemplateListElement.TemplateListAdder addTmplLstHandler;

	/**
	 * Required Attribute. Shape id this build is associated with.
	 */
	private String spid;

	public final String getShapeId()
	{
		return spid;
	}

	public final void setShapeId(String value)
	{
		spid = value;
	}

	/**
	 * Group id attribute.
	 */
	private long groupId;

	public final long getGroupId()
	{
		return groupId;
	}

	public final void setGroupId(long value)
	{
		groupId = value;
	}

	/**
	 * Optional Attribute. Build type for this element.
	 * <p>It has default value <b>whole</b></p>
	 */
	private int build;//optional

	public final int getBuildType()
	{
		return build;
	}

	public final void setBuildType(int value)
	{
		build = value;
	}

	/**
	 * Optional Attribute. Build level.
	 * <p>It has default value <b>1</b></p>
	 */
	private long bldLvl;//optional

	public final long getBuildLevel()
	{
		return bldLvl;
	}

	public final void setBuildLevel(long value)
	{
		bldLvl = value;
	}

	/**
	 * Optional Attribute. Whether to animate the background.
	 * <p>It has default value <b>false</b></p>
	 */
	private boolean animBg;//optional

	public final boolean isAnimBg()
	{
		return animBg;
	}

	public final void setAnimateBackground(boolean value)
	{
		animBg = value;
	}

	/**
	 * Optional Attribute. Whether to automatically update the background for the animation.
	 * <p>It has default value <b>true</b></p>
	 */
	private boolean autoUpdateAnimBg;//optional

	public final boolean isAutoUpdateAnimBg()
	{
		return autoUpdateAnimBg;
	}

	/**
	 * Optional Attribute. Whether this build paragraph is in reverse order.
	 * <p>It has default value <b>false</b></p>
	 */
	private boolean rev;//optional

	public final boolean isReverse()
	{
		return rev;
	}

	public final void setReverse(boolean value)
	{
		rev = value;
	}

	/**
	 * Optional Attribute
	 * <p>It has default value <b>indefinite</b></p>
	 */
	private String advAuto;//optional

	public final String getAdvanceAuto()
	{
		return advAuto;
	}

	public final void setAdvanceAuto(String value)
	{
		advAuto = value;
	}

	/**
	 * Optional Attribute
	 * <p>It has default value <b>false</b></p>
	 */
	private boolean uiExpand;//optional

	public final boolean isUiExpand()
	{
		return uiExpand;
	}

	public final void setUiExpand(boolean value)
	{
		uiExpand = value;
	}


	/**
	 * Builds an element through the inherited initialize rather than from XML.
	 */
	public BuildParagraph()
	{
		initialize();
	}

	/**
	 * Builds the element from the reader's current element by way of the inherited load.
	 */
	public BuildParagraph(XmlReader data)
	{
		load(data);
	}

	/**
	 * Index order matters: the cases in parseAttributes and readContent use these positions, so 0
	 * is the tmplLst child and 1 to 9 are attributes; inserting a name shifts every case.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("tmplLst", "spid", "grpId", "uiExpand", "build", "bldLvl", "animBg", "autoUpdateAnimBg", "rev", "advAuto");

	/**
	 * Reads every attribute of the current element into the fields, matching first on the plain
	 * name and then, if that fails, on the name from getQualifiedName; a name that matches neither
	 * is ignored and leaves its field unchanged.
	 */
	private void parseAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data for this element and are passed over.
			if ("xmlns".equals(reader.getPrefix())) continue;

			boolean localAttr;
			// A name not in the table, or tmplLst at index 0, falls to default and triggers the
			// qualified-name retry.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 1:
				{
					spid = reader.getValue();
					localAttr = true;
					break;
				}

				case 2:
				{
					// Masking with 0xffffffffL keeps the low 32 bits, so if the converter hands
					// back a negative int such as -1, the field holds 4294967295 instead.
					groupId = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					localAttr = true;
					break;
				}

				case 3:
				{
					uiExpand = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 4:
				{
					build = ParagraphTypeConverter.parseType(reader.getValue());
					localAttr = true;
					break;
				}

				case 5:
				{
					bldLvl = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					localAttr = true;
					break;
				}

				case 6:
				{
					animBg = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 7:
				{
					autoUpdateAnimBg = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 8:
				{
					rev = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 9:
				{
					advAuto = reader.getValue();
					localAttr = true;
					break;
				}

				default:
				{
					localAttr = false;
				}
			}
			// Second pass over the same cases using the qualified name; a name that is still
			// unknown matches no case and is dropped.
			if (!localAttr)
			{
				final String name = getQualifiedName(reader);
				switch (attributeNames.indexOf(name))
				{
					case 1:
					{
						spid = reader.getValue();
						break;
					}

					case 2:
					{
						groupId = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						break;
					}

					case 3:
					{
						uiExpand = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 4:
					{
						build = ParagraphTypeConverter.parseType(reader.getValue());
						break;
					}

					case 5:
					{
						bldLvl = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						break;
					}

					case 6:
					{
						animBg = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 7:
					{
						autoUpdateAnimBg = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 8:
					{
						rev = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 9:
					{
						advAuto = reader.getValue();
						break;
					}

				}
			}
		}
		// Returns the reader from the last attribute to the element node, which readContent needs
		// for isEmptyElement and for its read loop.
		reader.moveToElement();
	}

	/**
	 * Restores defaults for the optional attributes only; spid, groupId and tmplLst are left as
	 * they are.
	 */
	@Override
	protected void reset()
	{
		uiExpand = false;
		build = defaultBuild;
		bldLvl = 1L;
		animBg = false;
		autoUpdateAnimBg = true;
		rev = false;
		advAuto = "indefinite";
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		addTmplLstHandler = new TemplateListElement.TemplateListAdder() { @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.AddTmplLstInternal()"; } };
		setTmplLstHandler = new TemplateListElement.TemplateListAppender() { @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.SetTmplLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData)"; } };
	}

	/**
	 * Parses the attributes, then consumes child nodes until the end tag that carries the
	 * element's own local name; an empty element returns right after its attributes.
	 */
	@Override
	protected void readContent(final XmlReader reader)
	{
		// Captured before parseAttributes moves the reader, so the loop can recognise this
		// element's own end tag.
		final String curElementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;

		// after a skipped child the reader may already stand on the next node
		boolean skipReadElement = false;
		// node type 15: end element
		while (((skipReadElement && !reader.isEOF()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), curElementName)))
		{
			// node type 1: element
			if (reader.getNodeType() != 1)
			{
				skipReadElement = false;
				continue;
			}
			// A tmplLst child (index 0) is parsed into a new TemplateListElement, replacing any
			// earlier one; every other child element is skipped whole.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					tmplLst = new TemplateListElement(reader);
					skipReadElement = false;
					break;
				}

				default:
				{
					// skip already advances past the child, so the flag tells the loop condition
					// not to call read again, which would lose the following node.
					reader.skip();
					skipReadElement = true;
					break;
				}

			}
		}
	}

	/**
	 * Writes the element with spid and grpId always present and each optional attribute only when
	 * it differs from its reset default; for example, a bldLvl of 1 is omitted and a bldLvl of 2
	 * is written as "2". Booleans are written as "1" or "0".
	 */
	@Override
	public void writeContent(String namespace, final XmlWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);

		writer.writeAttributeString("spid", spid);
		writer.writeAttributeString("grpId", XmlConvert.toString(groupId));
		if (uiExpand != false) writer.writeAttributeString("uiExpand", uiExpand ? "1" : "0");
		if (build != defaultBuild) writer.writeAttributeString("build", ParagraphTypeConverter.formatType(build));
		// Compares only the low 32 bits, the same mask used when reading.
		if ((0xffffffffL & bldLvl) != 1L) writer.writeAttributeString("bldLvl", XmlConvert.toString(bldLvl));
		if (animBg != false) writer.writeAttributeString("animBg", animBg ? "1" : "0");
		if (autoUpdateAnimBg != true) writer.writeAttributeString("autoUpdateAnimBg", autoUpdateAnimBg ? "1" : "0");
		if (rev != false) writer.writeAttributeString("rev", rev ? "1" : "0");
		if (!"indefinite".equals(advAuto)) writer.writeAttributeString("advAuto", advAuto);
		// The child is written after all attributes, under the fixed prefix p and the name
		// tmplLst.
		if (tmplLst != null) tmplLst.writeContent("p", writer, "tmplLst");
		writer.writeEndElement();
	}
}
