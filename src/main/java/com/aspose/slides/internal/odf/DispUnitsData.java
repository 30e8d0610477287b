/*
 * Models a display-units element that holds one unit choice, either a custUnit number or a
 * builtInUnit child, kept together with its name in a NamedValue. It also holds an optional
 * dispUnitsLbl label and an optional extLst. readContent fills these fields from an XmlReader, and
 * writeContent writes them back in a fixed order under a caller-given prefix and name.
 * initDelegates wraps the private add and set methods in delegate objects, and getters expose
 * three of them, so other code can build children on an instance made with the no-argument
 * constructor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DispUnitsData extends ElementBase {
	/**
	 * Indexes 0 and 1 are the two unit choices and are shared by addDisplayUnit, readContent and
	 * writeContent; indexes 2 and 3 are only used by readContent.
	 */
	private static final FormatNameTable unitNames = new FormatNameTable("custUnit",
																							"builtInUnit",
																							"dispUnitsLbl",
																							"extLst");

	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	private NamedValue displayUnit;
	private ExtLst extLst;
	private DispUnitsLblData dispUnitsLbl;
	private NamedValue.CreateNamedValueDelegate displayUnitFactory;
	private DispUnitsLblData.DispUnitsLblFactory dispUnitsLblFactory;
	private DispUnitsLblData.DispUnitsLblSetter dispUnitsLblSetter;

	public DispUnitsData() {
		initialize();
	}

	public DispUnitsData(XmlReader reader) {
		load(reader);
	}

	/**
	 * Picks the unit type from the given name. For example, "builtInUnit" maps to index 1 and
	 * yields a NamedValue wrapping a new BuiltInUnitData, while "dispUnitsLbl" maps to 2 and falls
	 * to the default, which throws a wrong-element exception. A call made after any unit is
	 * already set throws before the name is checked.
	 */
	private NamedValue addDisplayUnit(String elementName) {
		if (displayUnit != null)
			throw new Exception("DisplayUnit already is initialized.");

		NamedValue newNamedElement;
		switch (unitNames.indexOf(elementName)) {
		case 0: 
			// custUnit is held as a ChartDoubleElement, and writeElement casts it back to that type.
			newNamedElement = new NamedValue("custUnit", new ChartDoubleElement());
			break;

		case 1: 
			newNamedElement = new NamedValue("builtInUnit", new BuiltInUnitData());
			break;

		default: 
			throw new Exception(StringUtil.concatenate("Wrong element: ", elementName));
		}

		displayUnit = newNamedElement;
		return displayUnit;
	}

	/**
	 * value must be an ExtLst or the cast throws. It replaces any earlier extLst
	 * without a check.
	 */
	private void setExtLst(ExtLstHolder value) {
		extLst = (ExtLst)value;
	}

	/**
	 * Backs the dispUnitsLbl factory: only the first call creates the label, and later calls
	 * throw.
	 */
	private DispUnitsLblData addDispUnitsLbl() {
		if (dispUnitsLbl != null)
			throw new Exception("Only one <dispUnitsLbl> element can be added.");

		dispUnitsLbl = new DispUnitsLblData();
		return dispUnitsLbl;
	}

	private ExtLstHolder addExtLst() {
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");

		extLst = new ExtLst();
		return extLst;
	}

	private void readAttributes(XmlReader reader) {
	}

	public final NamedValue getDisplayUnit()
	{
		return displayUnit;
	}

	public final DispUnitsLblData getDispUnitsLbl()
	{
		return dispUnitsLbl;
	}

	public final ExtLstHolder getExtLst()
	{
		return extLst;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader) {		
		String elementName = reader.getLocalName();
		
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node.
		boolean unknownIsFound = false;
		while ((unknownIsFound && !reader.isEof()) || reader.read())
		{
			unknownIsFound = false;

			// Node type 15 is an end element, 1 a start element.
			if (reader.getNodeType() == 15)
			{
				if (StringUtil.equals(reader.getLocalName(), elementName))
					break;

				continue;
			}

			if (reader.getNodeType() != 1)
				continue;

			NamedValue newNamedElement;
			// Unlike addDisplayUnit, reading makes no duplicate check: a later custUnit or
			// builtInUnit replaces whatever unit was read earlier, so only the last one survives.
			switch (unitNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					newNamedElement = new NamedValue("custUnit", 
						new ChartDoubleElement(reader));
					displayUnit = newNamedElement;
					break;
				}
				case 1:
				{
					newNamedElement = new NamedValue("builtInUnit", 
						new BuiltInUnitData(reader));
					displayUnit = newNamedElement;
					break;
				}
				case 2:
				{
					dispUnitsLbl = new DispUnitsLblData(reader);
					break;
				}
				case 3:
				{
					extLst = new ExtLst(reader);
					break;
				}
				default:
				{
					reader.skip();
					unknownIsFound = true;

					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// The stored name chooses the cast: index 0 is cast to ChartDoubleElement and 1 to
		// BuiltInUnitData, so the value must match its name's type or the cast throws. Any other
		// name writes nothing for the unit.
		if (displayUnit != null)
		{
			switch (unitNames.indexOf(displayUnit.getName()))
			{
				case 0:
				{
					((ChartDoubleElement)displayUnit.getValue()).writeContent("c", 
						writer, 
						displayUnit.getName());
					break;
				}
				case 1:
				{
					((BuiltInUnitData)displayUnit.getValue())
						.writeContent("c", writer, displayUnit.getName());
					break;
				}
				default:
					break;
			}
		}

		// Output order is the unit, then dispUnitsLbl, then extLst, all under the c prefix,
		// whatever the order in which they were read.
		if (dispUnitsLbl != null)
			dispUnitsLbl.writeContent("c", writer, "dispUnitsLbl");

		if (extLst != null)
			extLst.writeContent("c", writer, "extLst");

		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to the private method of this instance and reports a fixed
		// identifier string through getDelegateId.
		displayUnitFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return DispUnitsData.this.addDisplayUnit(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData" +
					".AddDisplayUnitInternal(System.String)";
			}
		};

		dispUnitsLblFactory = new DispUnitsLblData.DispUnitsLblFactory()
		{
			@Override
			public DispUnitsLblData create()
			{
				return DispUnitsData.this.addDispUnitsLbl();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData" +
					".AddDispUnitsLblInternal()";
			}
		};
		dispUnitsLblSetter = new DispUnitsLblData.DispUnitsLblSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData" +
					".SetDispUnitsLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".cht_CT_DispUnitsLblElementData)";
			}
		};

		extLstFactory = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return DispUnitsData.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData" +
					".AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				DispUnitsData.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData" +
					".SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".BaseCT_ExtensionListElementData)";
			}	
		};
	}

	/**
	 * These getters return the delegates stored by initDelegates, so each is null if read before
	 * that method has run.
	 */
	public final DispUnitsLblData.DispUnitsLblFactory getDispUnitsLblFactory()
	{
		return dispUnitsLblFactory;
	}

	public final ExtLstHolder.ExtLstSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	public final NamedValue.CreateNamedValueDelegate getDisplayUnitFactory()
	{
		return displayUnitFactory;
	}

	/**
	 * Abstract delegate bases for a parent element: DispUnitsSetter declares only the identifier,
	 * while DispUnitsFactory adds create, which returns the DispUnitsData it makes.
	 */
	public abstract static class DispUnitsSetter extends Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class DispUnitsFactory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract DispUnitsData create();
	}
}
