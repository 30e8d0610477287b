/*
 * Holds one table element of an OpenDocument table, reading its attributes and child elements from
 * an XmlReader into fields and two ordered lists, and writing them back out as XML. readContent
 * calls readAttributes first and then walks the children. It keeps single children in fields and
 * keeps column and row kinds in columnsAndGroups and rowsAndGroups as name and value pairs. The
 * two NamedValue delegates let other code add columns or rows by element name through
 * createColumnElement and createRowElement, which append to the same lists. writeContent emits
 * attributes, then single children, then columns, then rows, choosing each by the same
 * elementNames positions used when reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class TableElement extends ElementBase
{
	/**
	 * Lookup table whose positions drive every switch in this class: indices 0 to 4 are single
	 * children, 5 to 8 column kinds, 9 to 13 row kinds and 14 to 27 attribute names. Inserting or
	 * reordering a name therefore shifts the case numbers in readAttributes, readContent, both
	 * create methods and writeContent.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("table-source", "dde-source", "scenario", "forms", "shapes", "table-column-group", "table-columns", "table-column", "table-header-columns", "table-row-group", "table-rows", "table-row", "table-header-rows", "soft-page-break", "table:name", "table:style-name", "table:template-name", "table:use-first-row-styles", "table:use-last-row-styles", "table:use-first-column-styles", "table:use-last-column-styles", "table:use-banding-rows-styles", "table:use-banding-columns-styles", "table:protected", "table:protection-key", "table:print", "table:print-ranges", "table:is-sub-table");

	public static abstract class TableElementBaseIf extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class TableElementBaseFor extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class TableElementBaseDo extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * At most one of each of these single children is kept; if the source repeats one, readContent
	 * keeps the last one read.
	 */
	private TableSource tableSource;
	private DdeSourceElement ddeSource;
	private TableProperties scenario;
	private FormsElement forms;
	private TableShapes shapes;
	/**
	 * Column kinds in document order, each tagged with its element name so writeContent can pick
	 * the right cast; filled by readContent and createColumnElement.
	 */
	private List<NamedValue> columnsAndGroups;
	/**
	 * Row kinds, including soft page breaks, in document order and tagged by element name; filled
	 * by readContent and createRowElement.
	 */
	private List<NamedValue> rowsAndGroups;

	private String name;
	private String styleName;
	private String templateName;
	private boolean useFirstRowStyles;
	private boolean useLastRowStyles;
	private boolean useFirstColumnStyles;
	private boolean useLastColumnStyles;
	private boolean useBandingRowsStyles;
	private boolean useBandingColumnsStyles;
	private boolean protectedFlag;
	private String protectionKey;
	private boolean print;
	private String printRanges;
	private boolean isSubTable;

	/**
	 * Callers invoke this delegate with a column element name to create, append and receive a new
	 * empty column entry; the field stays null until initDelegates assigns it.
	 */
	public NamedValue.CreateNamedValueDelegate getColumnsAndGroupsDelegate()
	{
		return columnsAndGroupsDelegate;
	}

	public NamedValue.CreateNamedValueDelegate getRowsAndGroupsDelegate()
	{
		return rowsAndGroupsDelegate;
	}

	/**
	 * Sets attribute defaults before any reading: every boolean starts false except print, which
	 * starts true, and writeContent omits each flag while it still holds this default. Also
	 * creates the two empty lists that readContent and the create methods append to.
	 */
	@Override
	protected void createChildren()
	{
		useFirstRowStyles = false;
		useLastRowStyles = false;
		useFirstColumnStyles = false;
		useLastColumnStyles = false;
		useBandingRowsStyles = false;
		useBandingColumnsStyles = false;
		protectedFlag = false;
		print = true;
		isSubTable = false;

		columnsAndGroups = new List<NamedValue>();
		rowsAndGroups = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// Each adder and setter delegate assigned here only supplies an identifier string; the
		// only delegates with an invoke body are the two NamedValue ones further down.
		tableSourceAdder = new TableSource.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddTableSourceInternal()";
			}
		};

		tableSourceSetter = new TableSource.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetTableSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableSourceElementData)";
			}
		};

		ddeSourceAdder = new DdeSourceElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddDdeSourceInternal()";
			}
		};

		ddeSourceSetter = new DdeSourceElement.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetDdeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DdeSourceElementData)";
			}
		};

		scenarioAdder = new TableProperties.ScenarioBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddScenarioInternal()";
			}
		};

		scenarioSetter = new TableProperties.ScenarioKey()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ScenarioElementData)";
			}
		};

		formsAdder = new FormsElement.FormsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddFormsInternal()";
			}
		};

		formsSetter = new FormsElement.FormsHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};

		shapesAdder = new TableShapes.ShapeDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddShapesInternal()";
			}
		};

		shapesSetter = new TableShapes.ShapeKey()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData)";
			}
		};

		// Routes a column element name to createColumnElement, so a name outside the column kinds
		// throws there and nothing is appended.
		columnsAndGroupsDelegate = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return createColumnElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddColumnsAndGroupsInternal(System.String)";
			}
		};

		// Routes a row element name to createRowElement; a column name or an unknown name throws
		// there.
		rowsAndGroupsDelegate = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return createRowElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddRowsAndGroupsInternal(System.String)";
			}
		};
	}

	private TableSource.AddDelegate tableSourceAdder;
	private TableSource.SetDelegate tableSourceSetter;
	private DdeSourceElement.AddDelegate ddeSourceAdder;
	private DdeSourceElement.SetDelegate ddeSourceSetter;
	private TableProperties.ScenarioBase scenarioAdder;
	private TableProperties.ScenarioKey scenarioSetter;
	private FormsElement.FormsFactory formsAdder;
	private FormsElement.FormsHandler formsSetter;
	private TableShapes.ShapeDelegateBase shapesAdder;
	private TableShapes.ShapeKey shapesSetter;
	private NamedValue.CreateNamedValueDelegate columnsAndGroupsDelegate;
	private NamedValue.CreateNamedValueDelegate rowsAndGroupsDelegate;

	public TableElement()
	{
		initialize();
	}

	public TableElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Stores each attribute of the current element whose name sits at elementNames positions 14 to
	 * 27, and ignores the rest. Each name is looked up first as reader.getName() returns it. On a
	 * miss, it is looked up again through getQualifiedName(reader), so an attribute can still
	 * match when the base class resolves it to a table: name.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not table attributes.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// flag stays true only when one of cases 14 to 27 ran; a raw name matching a child
			// element at positions 0 to 13 also lands in default and clears it.
			boolean flag = true;
			switch (elementNames.indexOf(reader.getName()))
			{
				// Example: an attribute named table:name is at index 14 and sets name; table:print
				// with value false is at index 25 and clears print.
				case 14:
				{
					name = reader.getValue();
					break;
				}

				case 15:
				{
					styleName = reader.getValue();
					break;
				}

				case 16:
				{
					templateName = reader.getValue();
					break;
				}

				case 17:
				{
					useFirstRowStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 18:
				{
					useLastRowStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 19:
				{
					useFirstColumnStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 20:
				{
					useLastColumnStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 21:
				{
					useBandingRowsStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 22:
				{
					useBandingColumnsStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 23:
				{
					protectedFlag = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 24:
				{
					protectionKey = reader.getValue();
					break;
				}

				case 25:
				{
					print = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				case 26:
				{
					printRanges = reader.getValue();
					break;
				}

				case 27:
				{
					isSubTable = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				}

				default:
				{
					flag = false;
					break;
				}
			}
			// A second miss is ignored without error, because this switch has no default case.
			if (!flag)
			{
				// Retry with the attribute name as resolved by the base class.
				switch (elementNames.indexOf(getQualifiedName(reader)))
				{
					case 14:
					{
						name = reader.getValue();
						break;
					}

					case 15:
					{
						styleName = reader.getValue();
						break;
					}

					case 16:
					{
						templateName = reader.getValue();
						break;
					}

					case 17:
					{
						useFirstRowStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 18:
					{
						useLastRowStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 19:
					{
						useFirstColumnStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 20:
					{
						useLastColumnStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 21:
					{
						useBandingRowsStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 22:
					{
						useBandingColumnsStyles = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 23:
					{
						protectedFlag = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 24:
					{
						protectionKey = reader.getValue();
						break;
					}

					case 25:
					{
						print = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 26:
					{
						printRanges = reader.getValue();
						break;
					}

					case 27:
					{
						isSubTable = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					}
				}
			}
		}

		// Returns the reader from the last attribute to the element itself, so readContent's
		// isEmptyElement check and its child reads start from the element.
		reader.moveToElement();
	}

	/**
	 * Creates an empty row-side child for the given name, appends it to rowsAndGroups and returns
	 * the pair so the caller can fill its value. Only positions 9 to 13 are accepted: table-row
	 * maps to index 11 and a new TableRow, while table-column (index 7) or an unknown name throws
	 * before anything is appended.
	 */
	private NamedValue createRowElement(String elementName)
	{
		NamedValue namedvalue = null;
		switch (elementNames.indexOf(elementName))
		{
			case 9:
			{
				namedvalue = new NamedValue("table-row-group", new TableRowGroup());
				break;
			}

			case 10:
			{
				namedvalue = new NamedValue("table-rows", new TableRows());
				break;
			}

			case 11:
			{
				namedvalue = new NamedValue("table-row", new TableRow());
				break;
			}

			case 12:
			{
				namedvalue = new NamedValue("table-header-rows", new TableHeaderRows());
				break;
			}

			case 13:
			{
				namedvalue = new NamedValue("soft-page-break", new SoftPageBreakElement());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
			}
		}

		rowsAndGroups.addItem(namedvalue);
		return namedvalue;
	}

	/**
	 * Column-side counterpart of createRowElement, accepting only positions 5 to 8; for example,
	 * table-header-columns is index 8 and gives a TableHeaderColumns, while soft-page-break (index
	 * 13) throws and leaves columnsAndGroups unchanged.
	 */
	private NamedValue createColumnElement(String elementName)
	{
		NamedValue namedvalue = null;
		switch (elementNames.indexOf(elementName))
		{
			case 5:
			{
				namedvalue = new NamedValue("table-column-group", new TableColumnGroup());
				break;
			}

			case 6:
			{
				namedvalue = new NamedValue("table-columns", new TableColumns());
				break;
			}

			case 7:
			{
				namedvalue = new NamedValue("table-column", new TableColumn());
				break;
			}

			case 8:
			{
				namedvalue = new NamedValue("table-header-columns", new TableHeaderColumns());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
			}
		}

		columnsAndGroups.addItem(namedvalue);
		return namedvalue;
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Reads the table's children once its attributes are stored. The loop stops when a read fails
	 * or on a node of type 15 whose local name equals the one captured at entry, so closing tags
	 * of nested children with other names do not stop it. Positions 0 to 4 replace the matching
	 * field, positions 5 to 13 append to the column or row list, and any other element is skipped.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing table element has no children, so only its attributes and the
		// createChildren defaults are kept.
		if (reader.isEmptyElement())
		{
		}
		else
		{
			// After skip() the reader already stands on the next node, so it is not read again.
			boolean skipped = false;
			do
			{
				// When a skip left the reader at end of file, the condition falls back to read(),
				// and a false result ends the loop as it does after any failed read.
				if (!(skipped && !reader.isEof() || reader.read()) || reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
				{
					return;
				}
				skipped = false;
				// Nodes of any type other than 1 are passed over, and the next pass reads on.
				if (reader.getNodeType() != 1)
				{
				}
				else
				{
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						// Example: a second table-source child replaces the first one read, since
						// only this field is assigned.
						case 0:
						{
							TableSource tablesource = new TableSource(reader);
							tableSource = tablesource;
							break;
						}

						case 1:
						{
							DdeSourceElement ddesourceelement = new DdeSourceElement(reader);
							ddeSource = ddesourceelement;
							break;
						}

						case 2:
						{
							TableProperties tableproperties = new TableProperties(reader);
							scenario = tableproperties;
							break;
						}

						case 3:
						{
							FormsElement formselement = new FormsElement(reader);
							forms = formselement;
							break;
						}

						case 4:
						{
							TableShapes tableshapes = new TableShapes(reader);
							shapes = tableshapes;
							break;
						}

						case 5:
						{
							TableColumnGroup tablecolumngroup = new TableColumnGroup(reader);
							columnsAndGroups.addItem(new NamedValue("table-column-group", tablecolumngroup));
							break;
						}

						case 6:
						{
							TableColumns tablecolumns = new TableColumns(reader);
							columnsAndGroups.addItem(new NamedValue("table-columns", tablecolumns));
							break;
						}

						case 7:
						{
							TableColumn tablecolumn = new TableColumn(reader);
							columnsAndGroups.addItem(new NamedValue("table-column", tablecolumn));
							break;
						}

						case 8:
						{
							TableHeaderColumns tableheadercolumns = new TableHeaderColumns(reader);
							columnsAndGroups.addItem(new NamedValue("table-header-columns", tableheadercolumns));
							break;
						}

						case 9:
						{
							TableRowGroup tablerowgroup = new TableRowGroup(reader);
							rowsAndGroups.addItem(new NamedValue("table-row-group", tablerowgroup));
							break;
						}

						case 10:
						{
							TableRows tablerows = new TableRows(reader);
							rowsAndGroups.addItem(new NamedValue("table-rows", tablerows));
							break;
						}

						case 11:
						{
							TableRow tablerow = new TableRow(reader);
							rowsAndGroups.addItem(new NamedValue("table-row", tablerow));
							break;
						}

						case 12:
						{
							TableHeaderRows tableheaderrows = new TableHeaderRows(reader);
							rowsAndGroups.addItem(new NamedValue("table-header-rows", tableheaderrows));
							break;
						}

						case 13:
						{
							SoftPageBreakElement softpagebreakelement = new SoftPageBreakElement(reader);
							rowsAndGroups.addItem(new NamedValue("soft-page-break", softpagebreakelement));
							break;
						}

						// Unknown child names land here, and so do attribute names at positions 14
						// to 27 if they ever appear as element names.
						default:
						{
							reader.skip();
							skipped = true;
							break;
						}
					}
				}
			}
			while (true);
		}
	}

	/**
	 * Only setter for the table attributes; name is also the one attribute that writeContent
	 * always emits.
	 */
	public void setName(String value)
	{
		name = value;
	}

	/**
	 * Writes the start tag with the given prefix and local name, then the attributes, then the
	 * single children, then every column entry, then every row entry. As a result, a source in
	 * which columns and rows were interleaved comes out with all columns first. Each flag is
	 * written only when it differs from its createChildren default, so inside each guarded branch
	 * the text written is fixed: true for the style and protection flags, false for print.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Written without a null check, unlike every other attribute, so it is emitted even when
		// no name was read or set.
		writer.writeAttribute("table:name", name);
		if (styleName != null)
		{
			writer.writeAttribute("table:style-name", styleName);
		}
		if (templateName != null)
		{
			writer.writeAttribute("table:template-name", templateName);
		}
		if (useFirstRowStyles)
		{
			writer.writeAttribute("table:use-first-row-styles", useFirstRowStyles ? "true" : "false");
		}
		if (useLastRowStyles)
		{
			writer.writeAttribute("table:use-last-row-styles", useLastRowStyles ? "true" : "false");
		}
		if (useFirstColumnStyles)
		{
			writer.writeAttribute("table:use-first-column-styles", useFirstColumnStyles ? "true" : "false");
		}
		if (useLastColumnStyles)
		{
			writer.writeAttribute("table:use-last-column-styles", useLastColumnStyles ? "true" : "false");
		}
		if (useBandingRowsStyles)
		{
			writer.writeAttribute("table:use-banding-rows-styles", useBandingRowsStyles ? "true" : "false");
		}
		if (useBandingColumnsStyles)
		{
			writer.writeAttribute("table:use-banding-columns-styles", useBandingColumnsStyles ? "true" : "false");
		}
		if (protectedFlag)
		{
			writer.writeAttribute("table:protected", protectedFlag ? "true" : "false");
		}
		if (protectionKey != null)
		{
			writer.writeAttribute("table:protection-key", protectionKey);
		}
		if (!print)
		{
			writer.writeAttribute("table:print", print ? "true" : "false");
		}
		if (printRanges != null)
		{
			writer.writeAttribute("table:print-ranges", printRanges);
		}
		if (isSubTable)
		{
			writer.writeAttribute("table:is-sub-table", isSubTable ? "true" : "false");
		}

		// Child prefixes are fixed here rather than kept from input: dde-source and forms are
		// written under office, and the other single children under table.
		if (tableSource != null)
		{
			tableSource.writeContent("table", writer, "table-source");
		}
		if (ddeSource != null)
		{
			ddeSource.writeContent("office", writer, "dde-source");
		}
		if (scenario != null)
		{
			scenario.writeContent("table", writer, "scenario");
		}
		if (forms != null)
		{
			forms.writeContent("office", writer, "forms");
		}
		if (shapes != null)
		{
			shapes.writeContent("table", writer, "shapes");
		}

		// The name stored in each pair selects the cast. Every pair this class adds on the column
		// side carries a name at positions 5 to 8, and a pair with any other name would produce no
		// output.
		Iterator<NamedValue> i = columnsAndGroups.iterator();
		try
		{
			while (i.hasNext())
			{
				NamedValue pair = i.next();
				switch (elementNames.indexOf(pair.getName()))
				{
					case 5:
					{
						((TableColumnGroup)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					case 6:
					{
						((TableColumns)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					case 7:
					{
						((TableColumn)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					case 8:
					{
						((TableHeaderColumns)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Runs even when a child write throws, disposing the iterator only if its runtime type
			// implements IDisposable.
			if (TypeChecker.isInstanceOf(i, IDisposable.class))
			{
				((IDisposable)i).dispose();
			}
		}

		// Same pattern for rows, using positions 9 to 13 and disposing the iterator in finally.
		Iterator<NamedValue> rowIterator = rowsAndGroups.iterator();
		try
		{
			while (rowIterator.hasNext())
			{
				NamedValue pair = rowIterator.next();
				switch (elementNames.indexOf(pair.getName()))
				{
					case 9:
					{
						((TableRowGroup)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					case 10:
					{
						((TableRows)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					case 11:
					{
						((TableRow)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					case 12:
					{
						((TableHeaderRows)pair.getValue()).writeContent("table", writer, pair.getName());
						break;
					}

					// soft-page-break is written under the text prefix, unlike the row kinds that
					// use table.
					case 13:
					{
						((SoftPageBreakElement)pair.getValue()).writeContent("text", writer, pair.getName());
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(rowIterator, IDisposable.class))
			{
				((IDisposable)rowIterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public boolean getUseFirstRowStyles()
	{
		return useFirstRowStyles;
	}

	public boolean getUseLastRowStyles()
	{
		return useLastRowStyles;
	}

	public boolean getUseFirstColumnStyles()
	{
		return useFirstColumnStyles;
	}

	public boolean getUseLastColumnStyles()
	{
		return useLastColumnStyles;
	}

	public boolean getUseBandingRowsStyles()
	{
		return useBandingRowsStyles;
	}

	public boolean getUseBandingColumnsStyles()
	{
		return useBandingColumnsStyles;
	}

	public String getTemplateName()
	{
		return templateName;
	}

	/**
	 * Returns the column entries as an array in stored order; with no columns the array is empty.
	 */
	public NamedValue[] getColumnsAndGroups()
	{
		return columnsAndGroups.toArray(new NamedValue[0]);
	}

	public NamedValue[] getRowsAndGroups()
	{
		return rowsAndGroups.toArray(new NamedValue[0]);
	}
}
