/*
 * Holds an element with two attributes, lastView and showComments, and up to eight optional child
 * elements, each in its own field. readContent parses the attributes first, then dispatches each
 * child by local name to its parser; writeContent emits each attribute only when it differs from
 * its reset default and writes the children in a fixed order. initDelegates builds adder and
 * setter delegates, and the adders that create a child refuse to create a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ViewPropertiesElementData extends ElementBase
{
	/**
	 * Default for lastView, set by reset; writeContent omits the attribute while lastView still
	 * equals it.
	 */
	public static final int DEFAULT_LAST_VIEW = ViewTypeConverter.parse("sldView");

	private OutlineViewPrElementData outlineViewPr;
	private OutlineViewPrElementData.AddOutlineViewPrDelegate outlineViewPrAdder;
	private OutlineViewPrElementData.SetOutlineViewPrDelegate outlineViewPrSetter;
	private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate notesTextViewPrAdder;
	private UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate notesTextViewPrSetter;
	private NotesTextViewPrElementData notesTextViewPr;
	private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate sorterViewPrAdder;
	private UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate sorterViewPrSetter;
	private SorterViewPrElementData sorterViewPr;
	private NotesViewPrElementData.AddNotesViewPrDelegate notesViewPrAdder;
	private NotesViewPrElementData.SetNotesViewPrDelegate notesViewPrSetter;
	private NotesViewPrElementData notesViewPr;
	private ExtentElement.AddGridSpacingDelegate gridSpacingAdder;
	private ExtentElement.SetExtentDelegate gridSpacingSetter;
	private ExtentElement gridSpacing;
	private ExtensionListData.ExtensionListFactory extLstAdder;
	private ExtensionListData.ExtensionListSetter extLstSetter;
	private ExtLstElement extLst;
	private NormalViewPrElementData.AddNormalViewPrDelegate normalViewPrAdder;
	private NormalViewPrElementData.SetNormalViewPrDelegate normalViewPrSetter;
	private NormalViewPrElementData normalViewPr;
	private SlideViewPropertiesElement.ViewProvider slideViewPrAdder;
	private SlideViewPropertiesElement.ViewCallback slideViewPrSetter;
	/**
	 * Holds the value produced by ViewTypeConverter.parse, not the attribute text; writeContent
	 * turns it back with ViewTypeConverter.format.
	 */
	private int lastView;
	private SlideViewPropertiesElement slideViewPr;
	private boolean showComments;

	/**
	 * Positions 0 to 7 are child element names and 8 and 9 are attribute names. readContent acts
	 * only on 0 to 7 and readAttributes only on 8 and 9, so an attribute or element carrying a
	 * name from the other half is ignored.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable(
		"normalViewPr",
		"slideViewPr",
		"outlineViewPr",
		"notesTextViewPr",
		"sorterViewPr",
		"notesViewPr",
		"gridSpacing",
		"extLst",
		"lastView",
		"showComments");

	public ViewPropertiesElementData()
	{
		initialize();
	}

	public ViewPropertiesElementData(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Reached through notesViewPrAdder: it creates the child once and throws if one is already
	 * held, whether added or read. The other add methods below follow the same rule.
	 */
	private NotesViewPrElementData addNotesViewPr()
	{
		if (this.notesViewPr != null)
			throw new Exception("Only one <notesViewPr> element can be added.");

		this.notesViewPr = new NotesViewPrElementData();

		return this.notesViewPr;
	}

	private ExtentElement addGridSpacing()
	{
		if (this.gridSpacing != null)
			throw new Exception("Only one <gridSpacing> element can be added.");

		this.gridSpacing = new ExtentElement();

		return this.gridSpacing;
	}

	private ExtensionListData addExtLst()
	{
		if (this.extLst != null)
			throw new Exception("Only one <extLst> element can be added.");

		this.extLst = new ExtLstElement();

		return this.extLst;
	}

	/**
	 * The argument must be a NotesTextViewPrElementData or null, or the cast throws
	 * ClassCastException; setExtLst and setSorterViewPr do the same with their own types.
	 */
	private void setNotesTextViewPr(Object notesTextViewPr)
	{
		this.notesTextViewPr = (NotesTextViewPrElementData)notesTextViewPr;
	}

	private void setExtLst(ExtensionListData extLst)
	{
		this.extLst = (ExtLstElement)extLst;
	}

	private void setSorterViewPr(Object sorterViewPr)
	{
		this.sorterViewPr = (SorterViewPrElementData)sorterViewPr;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only an attribute named exactly xmlns is skipped here; a prefixed declaration falls
			// through to the lookups and matches no entry.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean isWellDefined = true;
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 9:
					this.showComments = XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 8:
					this.lastView = ViewTypeConverter.parse(reader.getAttributeValue());
					break;
				default:
					isWellDefined = false;
					break;
			}

			// When the local name matches nothing, the name from getQualifiedName is tried, so
			// either form can select lastView or showComments.
			if (!isWellDefined)
			{
				switch (ELEMENT_NAMES.indexOf(getQualifiedName(reader)))
				{
					case 9:
						this.showComments = XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 8:
						this.lastView = ViewTypeConverter.parse(reader.getAttributeValue());
						break;
					default:
						break;
				}
			}
		}

		// The reader has to return from the last attribute to the element, because readContent
		// next asks it for isEmptyElement and then reads the child nodes.
		reader.moveToElement();
	}

	private NormalViewPrElementData addNormalViewPr()
	{
		if (this.normalViewPr != null)
			throw new Exception("Only one <normalViewPr> element can be added.");

		this.normalViewPr = new NormalViewPrElementData();

		return this.normalViewPr;
	}

	private SlideViewPropertiesElement addSlideViewPr()
	{
		if (this.slideViewPr != null)
			throw new Exception("Only one <slideViewPr> element can be added.");

		this.slideViewPr = new SlideViewPropertiesElement();

		return this.slideViewPr;
	}


	public final int getLastView()
	{
		return this.lastView;
	}

	public final boolean isShowComments()
	{
		return this.showComments;
	}

	public final NormalViewPrElementData getNormalViewPr()
	{
		return this.normalViewPr;
	}

	@Override
	protected void reset()
	{
		// These are the values writeContent leaves out, so a freshly reset object writes neither
		// attribute. The child fields are not cleared here.
		this.lastView = DEFAULT_LAST_VIEW;
		this.showComments = true;
	}

	public final void setLastView(int value)
	{
		this.lastView = value;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String viewPropertiesElementName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag for the loop below to stop at, and
		// its attributes were already taken above.
		if (reader.isEmptyElement()) return;

		// node types: 1 = element, 15 = end element
		boolean skipReading = false;
		// The next node is read unless the previous step left the reader on an unread node; the
		// loop ends at the end tag whose qualified name equals this element's.
		while ((skipReading && !reader.isEof() || reader.readNext()) &&
				(reader.getNodeType() != 15 ||
				!StringExtensions.equals(reader.getName(), viewPropertiesElementName)))
		{
			skipReading = false;
			if (reader.getNodeType() != 1)
				continue;

			// Each recognised child is parsed straight into its field, so a repeated child
			// replaces the earlier one rather than throwing as the add methods do.
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 5:
					this.notesViewPr = new NotesViewPrElementData(reader);
					break;
				case 6:
					this.gridSpacing = new ExtentElement(reader);
					break;
				case 7:
					this.extLst = new ExtLstElement(reader);
					break;
				case 0:
					this.normalViewPr = new NormalViewPrElementData(reader);
					break;
				case 1:
					this.slideViewPr = new SlideViewPropertiesElement(reader);
					break;
				case 2:
					this.outlineViewPr = new OutlineViewPrElementData(reader);
					break;
				case 3:
					// This parser and the sorterViewPr one return with the reader already past
					// their element, so the flag keeps readNext from passing over the next
					// sibling.
					this.notesTextViewPr = new NotesTextViewPrElementData(reader);
					// reading resumes at the current node
					skipReading = true;
					break;
				case 4:
					this.sorterViewPr = new SorterViewPrElementData(reader);
					// reading resumes at the current node
					skipReading = true;
					break;
				default:
					// skip moves past the unknown element and all its content, which leaves the
					// reader on an unread node.
					reader.skip();
					skipReading = true;
					continue;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		// Always written with prefix p in the PresentationML main namespace, whatever prefix is
		// passed; a and r are declared only when not already in scope.
		writer.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		// Example: after reset, lastView equals DEFAULT_LAST_VIEW and no lastView attribute is
		// written.
		if (this.lastView != DEFAULT_LAST_VIEW)
			writer.writeAttribute("lastView", ViewTypeConverter.format(this.lastView));

		// showComments defaults to true, so the attribute is written only when it is false, and
		// the value written is then always 0.
		if (!this.showComments)
			writer.writeAttribute("showComments", this.showComments ? "1" : "0");

		// Children go out in this fixed order whatever order they were read or added in, and
		// absent ones are skipped.
		if (this.normalViewPr != null) { this.normalViewPr.writeContent("p", writer, "normalViewPr"); }
		if (this.slideViewPr != null) { this.slideViewPr.writeContent("p", writer, "slideViewPr"); }
		if (this.outlineViewPr != null) { this.outlineViewPr.writeContent("p", writer, "outlineViewPr"); }
		if (this.notesTextViewPr != null) { this.notesTextViewPr.writeContent("p", writer, "notesTextViewPr"); }
		if (this.sorterViewPr != null) { this.sorterViewPr.writeContent("p", writer, "sorterViewPr"); }
		if (this.notesViewPr != null) { this.notesViewPr.writeContent("p", writer, "notesViewPr"); }
		if (this.gridSpacing != null) { this.gridSpacing.writeContent("p", writer, "gridSpacing"); }
		if (this.extLst != null) { this.extLst.writeContent("p", writer, "extLst"); }

		writer.writeEndElement();
	}

	public final void setShowComments(boolean value)
	{
		this.showComments = value;
	}

	public final SlideViewPropertiesElement getSlideViewPr()
	{
		return this.slideViewPr;
	}

	@Override
	protected void createChildren()
	{
	}

	public final OutlineViewPrElementData getOutlineViewPr()
	{
		return this.outlineViewPr;
	}

	@Override
	protected void initDelegates()
	{
		// The adders for normalViewPr, slideViewPr, notesViewPr, gridSpacing and extLst call the
		// matching add method, and the setters for notesTextViewPr, sorterViewPr and extLst assign
		// the field; the remaining delegates only report an id.
		this.normalViewPrAdder = new NormalViewPrElementData.AddNormalViewPrDelegate()
		{
			@Override
			public NormalViewPrElementData invoke()
			{
				return addNormalViewPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNormalViewPrInternal()";
			}
		};

		this.normalViewPrSetter = new NormalViewPrElementData.SetNormalViewPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNormalViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData)";
			}
		};

		this.slideViewPrAdder = new SlideViewPropertiesElement.ViewProvider()
		{
			@Override
			public SlideViewPropertiesElement create()
			{
				return addSlideViewPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddSlideViewPrInternal()";
			}
		};

		this.slideViewPrSetter = new SlideViewPropertiesElement.ViewCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetSlideViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData)";
			}
		};

		this.outlineViewPrAdder = new OutlineViewPrElementData.AddOutlineViewPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddOutlineViewPrInternal()";
			}
		};

		this.outlineViewPrSetter = new OutlineViewPrElementData.SetOutlineViewPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetOutlineViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData)";
			}
		};

		this.notesTextViewPrAdder = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNotesTextViewPrInternal()";
			}
		};

		this.notesTextViewPrSetter = new UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate()
		{
			@Override
			public void invoke(UnsupportedOuterXmlElementData arg1)
			{
				setNotesTextViewPr(arg1);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNotesTextViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
			}
		};

		this.sorterViewPrAdder = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddSorterViewPrInternal()";
			}
		};

		this.sorterViewPrSetter = new UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate()
		{
			@Override
			public void invoke(UnsupportedOuterXmlElementData arg1)
			{
				setSorterViewPr(arg1);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetSorterViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
			}
		};

		this.notesViewPrAdder = new NotesViewPrElementData.AddNotesViewPrDelegate()
		{
			@Override
			public NotesViewPrElementData invoke()
			{
				return addNotesViewPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNotesViewPrInternal()";
			}
		};

		this.notesViewPrSetter = new NotesViewPrElementData.SetNotesViewPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNotesViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData)";
			}
		};

		this.gridSpacingAdder = new ExtentElement.AddGridSpacingDelegate()
		{
			@Override
			public ExtentElement invoke()
			{
				return addGridSpacing();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddGridSpacingInternal()";
			}
		};

		this.gridSpacingSetter = new ExtentElement.SetExtentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetGridSpacingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};

		this.extLstAdder = new ExtensionListData.ExtensionListFactory()
		{
			@Override
			public ExtensionListData create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddExtLstInternal()";
			}
		};

		// Replaces any held extLst without the single-instance check that addExtLst makes.
		this.extLstSetter = new ExtensionListData.ExtensionListSetter()
		{
			@Override
			public void assign(ExtensionListData arg1)
			{
				setExtLst(arg1);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * The delegate creates normalViewPr through addNormalViewPr, so it throws once that child
	 * exists.
	 */
	public final NormalViewPrElementData.AddNormalViewPrDelegate getNormalViewPrAdder()
	{
		return this.normalViewPrAdder;
	}

	public final NotesViewPrElementData getNotesViewPr()
	{
		return this.notesViewPr;
	}

	public final SlideViewPropertiesElement.ViewProvider getSlideViewPrAdder()
	{
		return this.slideViewPrAdder;
	}

	public final NotesViewPrElementData.AddNotesViewPrDelegate getNotesViewPrAdder()
	{
		return this.notesViewPrAdder;
	}
}
