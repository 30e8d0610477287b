/*
 * Holds the anchors of a chart's user-shapes element and moves them between XML and objects.
 * readContent builds a relSizeAnchor or absSizeAnchor parser for each known child and skips the
 * rest, while the anchorFactory delegate from initDelegates adds empty anchors by name through
 * addAnchor. Both paths append to the anchors list that reset creates, and writeContent emits
 * every held anchor with the cdr prefix inside a chart-namespace start tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class UserShapesElementData extends ElementBase
{
	/**
	 * Each entry pairs an anchor's element name with its parser object; writeContent chooses the
	 * cast from the name, so name and value must stay matched.
	 */
	private List<NamedValue> anchors;
	private NamedValue.CreateNamedValueDelegate anchorFactory;

	/**
	 * A name's position here is the case number in all three switches of this class: 0 for
	 * relSizeAnchor, 1 for absSizeAnchor.
	 */
	private static final FormatNameTable ANCHOR_TYPES = new FormatNameTable(
		"relSizeAnchor",
		"absSizeAnchor");

	public UserShapesElementData()
	{
		initialize();
	}

	public UserShapesElementData(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Example: addAnchor("absSizeAnchor") finds index 1 and appends a new AbsSizeAnchor; any name
	 * outside the table throws and adds nothing.
	 */
	private NamedValue addAnchor(String anchorType)
	{
		NamedValue anchor;
		switch (ANCHOR_TYPES.indexOf(anchorType))
		{
			case 0:
				anchor = new NamedValue("relSizeAnchor", new RelSizeAnchorParser());
				break;
			case 1:
				anchor = new NamedValue("absSizeAnchor", new AbsSizeAnchor());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", anchorType));
		}

		this.anchors.addItem(anchor);

		return anchor;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
		// The list must exist before readContent or addAnchor append to it; replacing it drops any
		// anchors held before.
		this.anchors = new List();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String userShapesElementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		// node types: 1 = element, 15 = end element
		boolean skipReading = false;
		// The next node is read unless the previous step already moved past a skipped element; the
		// loop ends at the end tag whose qualified name equals this element's. Children match by
		// local name, so their prefix does not matter.
		while ((skipReading && !reader.isEof() || reader.readNext()) &&
				(reader.getNodeType() != 15 ||
				!StringExtensions.equals(reader.getName(), userShapesElementName)))
		{
			skipReading = false;
			if (reader.getNodeType() != 1)
				continue;

			NamedValue anchor;
			switch (ANCHOR_TYPES.indexOf(reader.getLocalName()))
			{
				case 0:
					anchor = new NamedValue("relSizeAnchor", new RelSizeAnchorParser(reader));
					break;
				case 1:
					anchor = new NamedValue("absSizeAnchor", new AbsSizeAnchor(reader));
					break;
				default:
					// skip leaves the reader on the node after the unknown element, so the flag
					// keeps the loop condition from calling readNext and passing over that node.
					reader.skip();
					skipReading = true;
					continue;
			}
			this.anchors.addItem(anchor);
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement("c", elementName, "http://schemas.openxmlformats.org/drawingml/2006/chart");

		// Each namespace below is declared on this start tag only when the writer has no prefix
		// for it, so declarations already in scope are not repeated.
		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing") == null)
			writer.writeAttributeString("xmlns", "cdr", null, "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			writer.writeAttributeString("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			writer.writeAttributeString("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			writer.writeAttributeString("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

		if (writer.getPrefixOfNamespace("http://schemas.microsoft.com/office/drawing/2010/main") == null)
			writer.writeAttributeString("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
			writer.writeAttributeString("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");

		if (writer.getPrefixOfNamespace("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
			writer.writeAttributeString("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

		Iterator iterator = this.anchors.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue anchor = (NamedValue)iterator.next();
				// An entry whose name is not in ANCHOR_TYPES writes nothing; each known one writes
				// its own element under the cdr prefix.
				switch (ANCHOR_TYPES.indexOf(anchor.getName()))
				{
					case 0:
						((RelSizeAnchorParser)anchor.getValue()).writeContent("cdr", writer, anchor.getName());
						break;
					case 1:
						((AbsSizeAnchor)anchor.getValue()).writeContent("cdr", writer, anchor.getName());
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally so it also runs when writing an anchor throws.
			if (TypeChecker.is(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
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
		this.anchorFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String arg1)
			{
				return addAnchor(arg1);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.UserShapesElementData.AddAnchorInternal(System.String)";
			}
		};
	}

	public final NamedValue.CreateNamedValueDelegate getAnchorFactory()
	{
		return this.anchorFactory;
	}

	public final NamedValue[] getAnchors()
	{
		return anchors.toArray(new NamedValue[0]);
	}
}
