/*
 * Holds the children of one chart data label element: index, delete flag, layout, text, number
 * format, shape and text properties, position, show flags, separator and extension list. It reads
 * them from an XmlReader and writes them back. readContent maps each child start tag to its
 * position in elementNames and builds that child straight from the reader. writeContent emits the
 * children in that same table order and leaves out null ones, except idx, which it always writes.
 * initDelegates wraps the private add and set methods in factory and setter objects; an add method
 * throws if its child already exists, so each child can be created only once that way.
 */
package com.aspose.slides.internal.odf;

public class DataLabelElementData extends ElementBase2
{
	/**
	 * Positions in this table drive everything else: readContent switches on indices 0 to 15, and
	 * addDelete and writeContent test for index 1 ("delete"). Reordering or inserting a name
	 * shifts every case, so the switch, the delete checks and the table must change together.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("idx",
			"delete", "layout", "tx", "numFmt", "spPr", "txPr", "dLblPos", "showLegendKey", "showVal", "showCatName",
			"showSerName", "showPercent", "showBubbleSize", "separator", "extLst");
	/**
	 * The factory and setter fields below hold the delegate objects built in initDelegates. Until
	 * that method runs they stay null, and so do the getters that return them.
	 */
	private BooleanElementData.Factory showBubbleSizeFactory;
	private BooleanElementData.Factory showCatNameFactory;
	/**
	 * Wraps a BooleanElementData under the name "delete". writeContent casts the value back to
	 * BooleanElementData, so a NamedValue holding any other type fails there.
	 */
	private NamedValue deleteElement;
	private DLblPosElement dLblPosElement;
	private BooleanElementData showLegendKeyElement;
	private ExtLst extLstElement;
	private BooleanElementData showValElement;
	private LayoutData.LayoutFactory layoutFactory;
	private LayoutData.LayoutSetter layoutSetter;
	private BooleanElementData.Setter showBubbleSizeSetter;
	private BooleanElementData.Setter showCatNameSetter;
	/**
	 * The only child that writeContent uses without a null check, so it must be set, by
	 * createChildren or by reading an idx child, before any write.
	 */
	private IdxElement idxElement;
	private TextBody.TextBodyAdder txPrFactory;
	private BooleanElementData showCatNameElement;
	private BooleanElementData.Factory showSerNameFactory;
	private ChartText.Factory txFactory;
	private BooleanElementData.Setter showSerNameSetter;
	private ChartText.Setter txSetter;
	private ChartText txElement;
	private BooleanElementData showSerNameElement;
	private LayoutData layoutElement;
	private TextBody.TextBodySetter txPrSetter;
	private NumberFormat numFmtElement;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	private BooleanElementData showPercentElement;
	private DLblPosElement.Creator dLblPosFactory;
	private ShapeProperties spPrElement;
	private BooleanElementData.Factory showPercentFactory;
	private BooleanElementData.Setter showPercentSetter;
	private DLblPosElement.Setter dLblPosSetter;
	private BooleanElementData.Factory showLegendKeyFactory;
	private NumberFormat.NumberFormatGetter numFmtFactory;
	private BooleanElementData.Setter showLegendKeySetter;
	private NamedValue.CreateNamedValueDelegate deleteFactory;
	private NumberFormat.NumberFormatSetter numFmtSetter;
	private BooleanElementData.Factory showValFactory;
	private BooleanElementData showBubbleSizeElement;
	private ShapeProperties.Factory spPrFactory;
	private BooleanElementData.Setter showValSetter;
	private TextBody txPrElement;
	/**
	 * Kept as plain text rather than a child object. Null means no separator element is written;
	 * readContent builds it by joining text nodes.
	 */
	private String separator;
	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ShapeProperties.Setter spPrSetter;

	public DataLabelElementData()
	{
		// The no-argument path leaves every child null except what the inherited initialization
		// sets up, such as idx through createChildren.
		initialize();
	}
	// Parse

	public DataLabelElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Fills the children from the reader through the inherited load(), which ends up in the
		// readContent override below.
		load(reader);
	}

	/**
	 * Like every add method here, this creates a fresh child, stores it in its field and returns
	 * it for the caller to fill. A second call on the same instance throws instead of replacing
	 * the child, which keeps the one-child-per-name rule of the element.
	 */
	private BooleanElementData addShowSerName()
	{
		if (showSerNameElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showSerName> element can be added.");
		}

		showSerNameElement = new BooleanElementData();
		return showSerNameElement;
	}

	private BooleanElementData addShowPercent()
	{
		if (showPercentElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showPercent> element can be added.");
		}

		showPercentElement = new BooleanElementData();
		return showPercentElement;
	}

	private BooleanElementData addShowBubbleSize()
	{
		if (showBubbleSizeElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showBubbleSize> element can be added.");
		}

		showBubbleSizeElement = new BooleanElementData();
		return showBubbleSizeElement;
	}

	private LayoutData addLayout()
	{
		if (layoutElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
		}
		layoutElement = new LayoutData();
		return layoutElement;
	}

	/**
	 * Creates the concrete ExtLst but hands it out as ExtLstHolder; getExtLst returns the same
	 * object.
	 */
	private ExtLstHolder addExtLst()
	{
		if (extLstElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLstElement = new ExtLst();
		return extLstElement;
	}

	/**
	 * Unlike the add methods, the set methods replace whatever is stored without checking. Passing
	 * null clears the child, and writeContent then omits it.
	 */
	private void setSpPrInternal(ShapeProperties spPrElement)
	{
		this.spPrElement = spPrElement;
	}

	private void setExtLstInternal(ExtLstHolder extLst)
	{
		// The cast needs an ExtLst (or null); any other ExtLstHolder
		// subtype throws ClassCastException here.
		extLstElement = (ExtLst)extLst;
	}

	private void setTxPrInternal(TextBody txPrElement)
	{
		this.txPrElement = txPrElement;
	}

	private void setShowLegendKeyInternal(BooleanElementData showLegendKeyElement)
	{
		this.showLegendKeyElement = showLegendKeyElement;
	}

	private void setLayoutInternal(LayoutData layoutElement)
	{
		this.layoutElement = layoutElement;
	}

	private void setNumFmtInternal(NumberFormat numFmtElement)
	{
		this.numFmtElement = numFmtElement;
	}

	private void setShowCatNameInternal(BooleanElementData showCatNameElement)
	{
		this.showCatNameElement = showCatNameElement;
	}

	/**
	 * Two guards: the delete child may exist only once, and the name must map to index 1 in
	 * elementNames, which only "delete" does. For example, addDelete("showVal") maps to index 9
	 * and throws "Wrong element: showVal".
	 */
	private NamedValue addDelete(String name)
	{
		if (deleteElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Delete already is initialized.");
		}

		if (elementNames.indexOf(name) != 1)
		{
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}

		// The stored name is fixed to "delete", so writeContent's index-1 test always passes for
		// values made here.
		deleteElement = new NamedValue("delete", new BooleanElementData());

		return deleteElement;
	}

	private void setShowValInternal(BooleanElementData showValElement)
	{
		this.showValElement = showValElement;
	}

	private BooleanElementData addShowLegendKey()
	{
		if (showLegendKeyElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showLegendKey> element can be added.");
		}

		showLegendKeyElement = new BooleanElementData();
		return showLegendKeyElement;
	}

	private BooleanElementData addShowVal()
	{
		if (showValElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showVal> element can be added.");
		}
		showValElement = new BooleanElementData();
		return showValElement;
	}

	private void setShowSerNameInternal(BooleanElementData showSerNameElement)
	{
		this.showSerNameElement = showSerNameElement;
	}

	/**
	 * Reads nothing, so any attributes on the data label start tag are ignored and never written
	 * back.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	private ShapeProperties addSpPr()
	{
		if (spPrElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}

		spPrElement = new ShapeProperties();
		return spPrElement;
	}

	private void setShowPercentInternal(BooleanElementData showPercentElement)
	{
		this.showPercentElement = showPercentElement;
	}

	private TextBody addTxPr()
	{
		if (txPrElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		txPrElement = new TextBody();
		return txPrElement;
	}

	private ChartText addTx()
	{
		if (txElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		}

		txElement = new ChartText();
		return txElement;
	}

	private BooleanElementData addShowCatName()
	{
		if (showCatNameElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showCatName> element can be added.");
		}

		showCatNameElement = new BooleanElementData();
		return showCatNameElement;
	}

	private DLblPosElement addDLblPos()
	{
		if (dLblPosElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLblPos> element can be added.");
		}
		dLblPosElement = new DLblPosElement();
		return dLblPosElement;
	}

	private void setShowBubbleSizeInternal(BooleanElementData showBubbleSizeElement)
	{
		this.showBubbleSizeElement = showBubbleSizeElement;
	}

	private NumberFormat addNumFmt()
	{
		if (numFmtElement != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
		}
		numFmtElement = new NumberFormat();
		return numFmtElement;
	}

	/**
	 * The getters return the stored child as-is; a child that was neither read, added nor set
	 * comes back as null.
	 */
	public final ExtLstHolder getExtLst()
	{
		return extLstElement;
	}

	public final BooleanElementData getShowCatName()
	{
		return showCatNameElement;
	}

	/**
	 * Returns the delegate built in initDelegates. Callers use it to replace the child without the
	 * duplicate check the factories apply.
	 */
	public final BooleanElementData.Setter getShowCatNameSetter()
	{
		return showCatNameSetter;
	}

	public final ShapeProperties.Factory getSpPrFactory()
	{
		return spPrFactory;
	}

	public final TextBody.TextBodyAdder getTxPrFactory()
	{
		return txPrFactory;
	}

	public final BooleanElementData.Factory getShowSerNameFactory()
	{
		return showSerNameFactory;
	}

	public final DLblPosElement.Creator getDLblPosFactory()
	{
		return dLblPosFactory;
	}

	public final BooleanElementData.Setter getShowSerNameSetter()
	{
		return showSerNameSetter;
	}

	public final BooleanElementData.Factory getShowPercentFactory()
	{
		return showPercentFactory;
	}

	public final BooleanElementData getShowSerName()
	{
		return showSerNameElement;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Saved so the loop can recognize the end tag of this element, even when children with
		// other names close first.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, so every field keeps the value it had before.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so read() is only called when nothing was skipped
		for (boolean isNext = false; (isNext && !reader.isEOF() || reader.read()) &&
				(reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)); )
		{
			// Cleared on each pass so the next condition check calls read() again, unless the
			// default branch sets it after skip().
			isNext = false;
			// Only type-1 nodes, start elements, are dispatched; text, whitespace and other node
			// types are passed over.
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// A repeated child silently replaces the earlier one, unlike the add methods, which
			// throw. With two showVal children, the second one's value is kept.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					idxElement = new IdxElement(reader);
					break;
				case 1:
					// Named "delete" here so the index check in writeContent matches and the flag
					// is written back.
					deleteElement = new NamedValue("delete", new BooleanElementData(reader));
					break;
				case 2:
					layoutElement = new LayoutData(reader);
					break;
				case 3:
					txElement = new ChartText(reader);
					break;
				case 4:
					numFmtElement = new NumberFormat(reader);
					break;
				case 5:
					spPrElement = new ShapeProperties(reader);
					break;
				case 6:
					txPrElement = new TextBody(reader);
					break;
				case 7:
					dLblPosElement = new DLblPosElement(reader);
					break;
				case 8:
					showLegendKeyElement = new BooleanElementData(reader);
					break;
				case 9:
					showValElement = new BooleanElementData(reader);
					break;
				case 10:
					showCatNameElement = new BooleanElementData(reader);
					break;
				case 11:
					showSerNameElement = new BooleanElementData(reader);
					break;
				case 12:
					showPercentElement = new BooleanElementData(reader);
					break;
				case 13:
					showBubbleSizeElement = new BooleanElementData(reader);
					break;
				case 14:
					// readString takes the leading text. If no end node has been reached, the loop
					// steps forward and appends each further text piece, so text split across
					// several nodes ends up as one string.
					separator = reader.readString();
					if (reader.isEmptyElement())
					{
						break;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						separator = com.aspose.slides.ms.System.StringUtil.append(separator , reader.readString());
					}

					break;
				case 15:
					extLstElement = new ExtLst(reader);
					break;
				default:
					// An unknown child is skipped with its whole subtree. Because skip() already
					// leaves the reader on the next node, isNext stops the loop condition from
					// calling read() and losing that node.
					reader.skip();
					isNext = true;
					break;
			}
		}
	}

	/**
	 * Null removes the separator from the output; an empty string still produces a separator
	 * element.
	 */
	public final void setSeparator(String separator)
	{
		this.separator = separator;
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		// The ns argument applies only to this outer element; every child below is written with
		// the "c" prefix. The children follow elementNames order, which is the order a reader of
		// this schema expects.
		writer.writeStartElement(ns, name, null);
		// Written without a check, so a null idxElement throws here; every other child is
		// optional.
		idxElement.writeContent("c", writer, "idx");

		// Written only when the stored name maps to index 1. The value is cast to
		// BooleanElementData and written under the stored name.
		if (deleteElement != null && elementNames.indexOf(deleteElement.getName()) == 1)
		{
			((BooleanElementData)deleteElement.getValue()).writeContent("c", writer, deleteElement.getName());
		}

		if (layoutElement != null)
		{
			layoutElement.writeContent("c", writer, "layout");
		}

		if (txElement != null)
		{
			txElement.writeContent("c", writer, "tx");
		}

		if (numFmtElement != null)
		{
			numFmtElement.writeContent("c", writer, "numFmt");
		}

		if (spPrElement != null)
		{
			spPrElement.writeContent("c", writer, "spPr");
		}

		if (txPrElement != null)
		{
			txPrElement.writeContent("c", writer, "txPr");
		}

		if (dLblPosElement != null)
		{
			dLblPosElement.writeContent("c", writer, "dLblPos");
		}

		if (showLegendKeyElement != null)
		{
			showLegendKeyElement.writeContent("c", writer, "showLegendKey");
		}

		if (showValElement != null)
		{
			showValElement.writeContent("c", writer, "showVal");
		}

		if (showCatNameElement != null)
		{
			showCatNameElement.writeContent("c", writer, "showCatName");
		}

		if (showSerNameElement != null)
		{
			showSerNameElement.writeContent("c", writer, "showSerName");
		}

		if (showPercentElement != null)
		{
			showPercentElement.writeContent("c", writer, "showPercent");
		}

		if (showBubbleSizeElement != null)
		{
			showBubbleSizeElement.writeContent("c", writer, "showBubbleSize");
		}

		// Written only when non-null, between showBubbleSize and extLst, matching the table
		// positions 13, 14 and 15.
		if (separator != null)
		{
			writeTextElement("c", writer, "separator", separator, false);
		}

		if (extLstElement != null)
		{
			extLstElement.writeContent("c", writer, "extLst");
		}

		// Closes the element opened with ns and name at the top of this method.
		writer.writeEndElement();
	}

	public final LayoutData getLayout()
	{
		return layoutElement;
	}

	public final BooleanElementData.Factory getShowLegendKeyFactory()
	{
		return showLegendKeyFactory;
	}

	public final BooleanElementData getShowPercent()
	{
		return showPercentElement;
	}

	public final BooleanElementData.Setter getShowPercentSetter()
	{
		return showPercentSetter;
	}

	public final BooleanElementData getShowBubbleSize()
	{
		return showBubbleSizeElement;
	}

	public final BooleanElementData.Factory getShowBubbleSizeFactory()
	{
		return showBubbleSizeFactory;
	}

	@Override
	protected void createChildren()
	{
		// Only idx is given a default child; every other child starts as null and is omitted on
		// write until it is read, added or set.
		idxElement = new IdxElement();
	}

	public final BooleanElementData.Setter getShowLegendKeySetter()
	{
		return showLegendKeySetter;
	}

	/**
	 * Each delegate pairs a call to one private add or set method with a getDelegateId string that
	 * names a method. The factories inherit their add method's throw on a duplicate child.
	 */
	@Override
	protected void initDelegates()
	{
		// Calling create() twice on this factory throws on the second call, because addLayout
		// refuses a second layout.
		layoutFactory = new LayoutData.LayoutFactory()
		{
			@Override
			public LayoutData create()
			{
				return addLayout();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddLayoutInternal()";
			}
		};
		layoutSetter = new LayoutData.LayoutSetter()
		{
			@Override
			public void apply(LayoutData layout)
			{
				setLayoutInternal(layout);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
			}
		};
		txFactory = new ChartText.Factory()
		{
			@Override
			public ChartText create()
			{
				return addTx();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxInternal()";
			}
		};
		txSetter = new ChartText.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
			}
		};
		// The NumberFormatGetter's get() creates a child rather than just reading one, so a second
		// call throws like the other factories.
		numFmtFactory = new NumberFormat.NumberFormatGetter()
		{
			@Override
			public NumberFormat get()
			{
				return addNumFmt();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddNumFmtInternal()";
			}
		};
		numFmtSetter = new NumberFormat.NumberFormatSetter()
		{
			@Override
			public void assign(NumberFormat numberFormat)
			{
				setNumFmtInternal(numberFormat);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}
		};
		spPrFactory = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return addSpPr();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddSpPrInternal()";
			}
		};
		// Applies the given ShapeProperties without a duplicate check; null clears spPr.
		spPrSetter = new ShapeProperties.Setter()
		{
			@Override
			public void set(ShapeProperties property)
			{
				setSpPrInternal(property);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};
		txPrFactory = new TextBody.TextBodyAdder()
		{
			@Override
			public TextBody create()
			{
				return addTxPr();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxPrInternal()";
			}
		};
		txPrSetter = new TextBody.TextBodySetter()
		{
			@Override
			public void apply(TextBody textBody)
			{
				setTxPrInternal(textBody);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};
		dLblPosFactory = new DLblPosElement.Creator()
		{
			@Override
			public DLblPosElement create()
			{
				return addDLblPos();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddDLblPosInternal()";
			}
		};
		dLblPosSetter = new DLblPosElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetDLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblPosElementData)";
			}
		};
		// The six boolean show-flag factories share one pattern. Each creates an empty
		// BooleanElementData through its add method, and the caller fills it in.
		showLegendKeyFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowLegendKey();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowLegendKeyInternal()";
			}
		};
		// The six boolean setters replace the matching show flag outright; null drops that flag
		// from the output.
		showLegendKeySetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowLegendKeyInternal(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowLegendKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		showValFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowVal();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowValInternal()";
			}
		};
		showValSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowValInternal(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		showCatNameFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowCatName();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowCatNameInternal()";
			}
		};
		showCatNameSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowCatNameInternal(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowCatNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		showSerNameFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowSerName();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowSerNameInternal()";
			}
		};
		showSerNameSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowSerNameInternal(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowSerNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		showPercentFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowPercent();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowPercentInternal()";
			}
		};
		showPercentSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowPercentInternal(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		showBubbleSizeFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowBubbleSize();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowBubbleSizeInternal()";
			}
		};
		showBubbleSizeSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowBubbleSizeInternal(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		// Passes the caller's name through to addDelete, which rejects anything other than
		// "delete" and any second delete child.
		deleteFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String s)
			{
				return addDelete(s);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddDeleteInternal(System.String)";
			}
		};
		extLstFactory = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return addExtLst();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddExtLstInternal()";
			}
		};
		// Goes through setExtLstInternal, whose cast accepts only an ExtLst or null.
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder element)
			{
				setExtLstInternal(element);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final ChartText getTx()
	{
		return txElement;
	}

	public final LayoutData.LayoutFactory getLayoutFactory()
	{
		return layoutFactory;
	}

	public final BooleanElementData.Factory getShowValFactory()
	{
		return showValFactory;
	}

	public final NumberFormat getNumFmt()
	{
		return numFmtElement;
	}

	public final ChartText.Factory getTxFactory()
	{
		return txFactory;
	}

	public final String getSeparator()
	{
		return separator;
	}

	/**
	 * When created by addDelete or readContent, the value inside is a BooleanElementData under the
	 * name "delete".
	 */
	public final NamedValue getDelete()
	{
		return deleteElement;
	}

	public final ShapeProperties getSpPr()
	{
		return spPrElement;
	}

	public final TextBody getTxPr()
	{
		return txPrElement;
	}

	public final BooleanElementData.Setter getShowBubbleSizeSetter()
	{
		return showBubbleSizeSetter;
	}

	public final DLblPosElement getDLblPos()
	{
		return dLblPosElement;
	}

	public final ExtLstHolder.ExtLstFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public final BooleanElementData getShowLegendKey()
	{
		return showLegendKeyElement;
	}

	public final BooleanElementData.Setter getShowValSetter()
	{
		return showValSetter;
	}

	public final NamedValue.CreateNamedValueDelegate getDeleteFactory()
	{
		return deleteFactory;
	}

	public final BooleanElementData getShowVal()
	{
		return showValElement;
	}

	public final NumberFormat.NumberFormatGetter getNumFmtFactory()
	{
		return numFmtFactory;
	}

	public final BooleanElementData.Factory getShowCatNameFactory()
	{
		return showCatNameFactory;
	}

	/**
	 * Not null once createChildren has run or an idx child has been read.
	 */
	public final IdxElement getIdx()
	{
		return idxElement;
	}

	/**
	 * Delegate type for code that supplies a DataLabelElementData. Implementers return the element
	 * from getElement and an identifying string from getDelegateId.
	 */
	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		public abstract DataLabelElementData getElement();
	}

	/**
	 * Declares only getDelegateId; subclasses add whatever setter method their caller needs.
	 */
	public static abstract class ElementSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}
}
