/*
 * Holds one diagram layoutNode element: the name, styleLbl and moveWith attributes as strings,
 * chOrder as an int converted by ChildOrderConverter, and an ordered list of NamedValue children.
 * It follows the same read and write flow as ForEachElementData, but its name table adds varLst at
 * index 5. As a result, forEach, layoutNode, choose and extLst sit one position later, and the
 * attributes start at index 10. readContent fills the fields and children from a reader, and
 * writeContent writes them back, leaving out values equal to their reset defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeOperations;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class LayoutNodeElementData extends ElementBase2
{
	/**
	 * Default chOrder, computed once from the text "b". reset stores it, and writeContent omits
	 * chOrder while the value still equals it, so a "b" read from a file is not written back.
	 */
	public static final int DEFAULT_CH_ORDER = ChildOrderConverter.parse("b");

	/**
	 * Indices 0 to 9 are child elements and 10 to 13 are attributes; every switch below relies on
	 * these positions.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("alg", "shape", "presOf", "constrLst",
		"ruleLst", "varLst", "forEach", "layoutNode", "choose", "extLst", "name", "styleLbl", "chOrder", "moveWith");

	public LayoutNodeElementData()
	{
		initialize();
	}

	public LayoutNodeElementData(XmlReader reader)
	{
		load(reader);
	}

	private NamedValue.CreateNamedValueDelegate childFactory;
	private String styleLbl;
	private String name;
	/**
	 * Parsed form of the chOrder attribute; it is turned back into text only in writeContent.
	 */
	private int chOrder;
	private String moveWith;
	private List<NamedValue> children;

	/**
	 * Accepts indices 0 to 9 only; an attribute name or an unknown name throws. The new empty
	 * child is appended before it is returned, so the caller fills in the object that is already
	 * in the list.
	 */
	private NamedValue createChild(String elementName)
	{
		NamedValue element;

		switch (ELEMENT_NAMES.getIndex(elementName))
		{
			case 0:
				element = new NamedValue("alg", new AlgorithmElement());
				break;
			case 1:
				element = new NamedValue("shape", new ShapeElement3());
				break;
			case 2:
				element = new NamedValue("presOf", new PresOfElement());
				break;
			case 3:
				element = new NamedValue("constrLst", new ConstrList());
				break;
			case 4:
				element = new NamedValue("ruleLst", new RuleList());
				break;
			case 5:
				element = new NamedValue("varLst", new VariableListElement());
				break;
			case 6:
				element = new NamedValue("forEach", new ForEachElementData());
				break;
			case 7:
				element = new NamedValue("layoutNode", new LayoutNodeElementData());
				break;
			case 8:
				element = new NamedValue("choose", new ChooseElementData());
				break;
			case 9:
				element = new NamedValue("extLst", new ExtensionList());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
		}

		children.addItem(element);

		return element;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped, and attributes found by neither lookup are
			// ignored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;

			switch (ELEMENT_NAMES.getIndex(reader.getLocalName()))
			{
				case 10:
					name = reader.getValue();
					break;
				case 11:
					styleLbl = reader.getValue();
					break;
				case 12:
					// The text is converted at once, so whatever ChildOrderConverter.parse returns
					// for it is what gets stored.
					chOrder = ChildOrderConverter.parse(reader.getValue());
					break;
				case 13:
					moveWith = reader.getValue();
					break;

				default:
					parsed = false;
					break;
			}

			// Retry with the alternate attribute name when the local name is unknown
			if (!parsed)
			{
				// Mirrors the cases above; keep the two switches in step.
				switch (ELEMENT_NAMES.getIndex(getQualifiedName(reader)))
				{
					case 10:
						name = reader.getValue();
						break;
					case 11:
						styleLbl = reader.getValue();
						break;
					case 12:
						chOrder = ChildOrderConverter.parse(reader.getValue());
						break;
					case 13:
						moveWith = reader.getValue();
						break;
					default:
						break;
				}
			}
		}

		// Back on the element so isEmptyElement and the child loop in readContent see the element,
		// not the last attribute.
		reader.moveToElement();
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getStyleLabel()
	{
		return this.styleLbl;
	}

	public final int getChOrder()
	{
		return this.chOrder;
	}

	public final String getMoveWith()
	{
		return this.moveWith;
	}

	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
		// Empty strings mean absent: writeContent skips name, styleLbl and moveWith while they
		// stay empty.
		this.name = "";
		this.styleLbl = "";
		this.chOrder = DEFAULT_CH_ORDER;
		this.moveWith = "";
		children = new List<NamedValue>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Captured before readAttributes moves through the attributes; it is used to recognise
		// this element's own end tag.
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed unless at the end
		boolean wasChildParsed = false;
		childIteration:
		while ((wasChildParsed && !reader.isEof()) || (reader.read()))
		{
			wasChildParsed = false;

			// node type 15: end element
			if ((reader.getNodeType() == 15) &&
					(StringExtensions.equals(reader.getName(), elementName)))
			{
				break;
			}

			// node type 1: element
			if (reader.getNodeType() != 1)
				continue childIteration;

			// Matched by local name; varLst is case 5 here, unlike the ForEachElementData table.
			switch (ELEMENT_NAMES.getIndex(reader.getLocalName()))
			{
				case 0:
					children.addItem(new NamedValue("alg", new AlgorithmElement(reader)));
					break;
				case 1:
					children.addItem(new NamedValue("shape", new ShapeElement3(reader)));
					break;
				case 2:
					children.addItem(new NamedValue("presOf", new PresOfElement(reader)));
					break;
				case 3:
					children.addItem(new NamedValue("constrLst", new ConstrList(reader)));
					break;
				case 4:
					children.addItem(new NamedValue("ruleLst", new RuleList(reader)));
					break;
				case 5:
					children.addItem(new NamedValue("varLst", new VariableListElement(reader)));
					break;
				case 6:
					children.addItem(new NamedValue("forEach", new ForEachElementData(reader)));
					break;
				case 7:
					children.addItem(new NamedValue("layoutNode", new LayoutNodeElementData(reader)));
					break;
				case 8:
					children.addItem(new NamedValue("choose", new ChooseElementData(reader)));
					break;
				case 9:
					children.addItem(new NamedValue("extLst", new ExtensionList(reader)));
					break;
				default:
					// Unknown children are not stored, so they are not written back.
					reader.skip();
					wasChildParsed = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(final String namespace, final XmlWriter writer, String elementName)
	{
		writer.writeStartElement(namespace, elementName, null);

		if (!"".equals(name))
			writer.writeAttributeString("name", name);

		if (!"".equals(styleLbl))
			writer.writeAttributeString("styleLbl", styleLbl);

		// Compared as ints, so any text that ChildOrderConverter.parse maps to the default value
		// is omitted, whatever its spelling.
		if (this.chOrder != DEFAULT_CH_ORDER)
			writer.writeAttributeString("chOrder", ChildOrderConverter.format(this.chOrder));

		if (!"".equals(moveWith))
			writer.writeAttributeString("moveWith", moveWith);

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue childWrapper = (NamedValue)iterator.next();
				// No default case: a name outside 0 to 9 writes nothing. All children are written
				// with the namespace "dgm".
				switch (ELEMENT_NAMES.getIndex(childWrapper.getName()))
				{
					case 0:
						((AlgorithmElement)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 1:
						((ShapeElement3)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 2:
						((PresOfElement)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 3:
						((ConstrList)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 4:
						((RuleList)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 5:
						((VariableListElement)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 6:
						((ForEachElementData)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 7:
						((LayoutNodeElementData)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 8:
						((ChooseElementData)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
					case 9:
						((ExtensionList)childWrapper.getValue()).writeContent("dgm", writer, childWrapper.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even if a child write throws, so a disposable iterator is released in every
			// case.
			if (TypeOperations.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void initDelegates()
	{
		// Lets children be added by element name through createChild; getDelegateId returns a
		// fixed identifier string.
		this.childFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String elementName)
			{
				return createChild(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutNodeElementData.AddChildNodeInternal(System.String)";
			}
		};
	}
}
