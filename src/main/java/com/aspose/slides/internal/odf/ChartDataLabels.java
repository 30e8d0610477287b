/*
 * Holds the children of a chart data-labels XML element, reads them from an XmlReader and writes
 * them back to an XmlWriter. The name table lists sixteen child names, and its indexes drive three
 * things: which field readContent fills, which name addDelete accepts, and the order writeContent
 * emits. Label entries go into a growable list. Every other child fills one field, which stays
 * null when absent. A second route fills the same fields through delegate objects built in
 * initDelegates, which wrap the private add and set methods. Adders refuse a second copy of a
 * child, while setters and the parser overwrite freely.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Plugs into ElementBase by overriding reset, readContent, writeContent, createChildren and
 * initDelegates. Each child is exposed through a plain getter, and most also through adder or
 * setter delegates.
 */
public class ChartDataLabels extends ElementBase
{
	/**
	 * Index order matters: readContent's switch cases 0 to 15 follow it, addDelete only accepts a
	 * name whose index is 1, and writeContent writes children in this same order. Reordering or
	 * inserting names shifts all three at once.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("dLbl", "delete", "numFmt", "spPr", "txPr", "dLblPos", "showLegendKey", "showVal", "showCatName", "showSerName", "showPercent", "showBubbleSize", "separator", "showLeaderLines", "leaderLines", "extLst");
	private BooleanElementData.Factory showLeaderLinesAdder;
	private BooleanElementData.Factory showSerNameAdder;
	/**
	 * Pairs the name "delete" with a BooleanElementData payload. writeContent writes it only when
	 * that stored name still maps to index 1 in the table.
	 */
	private NamedValue delete;
	private BooleanElementData showVal;
	private BooleanElementData showCatName;
	private ExtLst extLst;
	private BooleanElementData showSerName;
	private DataLabelElementData.ElementFactory dLblAdder;
	private DataLabelElementData.ElementSetter dLblAppender;
	private BooleanElementData.Setter showLeaderLinesSetter;
	private BooleanElementData.Setter showSerNameSetter;
	/**
	 * The only child that may repeat. It is created only in reset, so addDLbl, readContent and
	 * writeContent all depend on reset having run first, or they would hit a null list.
	 */
	private List<DataLabelElementData> dLbls;
	private DLblPosElement.Creator dLblPosAdder;
	private BooleanElementData showPercent;
	private BooleanElementData.Factory showPercentAdder;
	private NumberFormat.NumberFormatGetter numFmtAdder;
	private BooleanElementData.Setter showPercentSetter;
	private NumberFormat.NumberFormatSetter numFmtSetter;
	private ShapeProperties spPr;
	private BooleanElementData showBubbleSize;
	private NumberFormat numFmt;
	private DLblPosElement.Setter dLblPosSetter;
	private TextBody txPr;
	private NamedValue.CreateNamedValueDelegate deleteAdder;
	/**
	 * Kept as raw text rather than an element object. Null means writeContent leaves the separator
	 * element out.
	 */
	private String separator;
	private BooleanElementData.Factory showLegendKeyAdder;
	private DLblPosElement dLblPos;
	private BooleanElementData.Factory showBubbleSizeAdder;
	private BooleanElementData.Setter showBubbleSizeSetter;
	private ExtLstHolder.ExtLstFactory extLstAdder;
	private BooleanElementData.Setter showLegendKeySetter;
	private BooleanElementData.Factory showValAdder;
	private ShapeProperties.Factory spPrAdder;
	private BooleanElementData.Setter showValSetter;
	private ChartLinesElement.ChartLinesFactory leaderLinesAdder;
	private ShapeProperties.Setter spPrSetter;
	private BooleanElementData.Factory showCatNameAdder;
	private BooleanElementData showLeaderLines;
	private TextBody.TextBodyAdder txPrAdder;
	private BooleanElementData.Setter showCatNameSetter;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	private BooleanElementData showLegendKey;
	private ChartLinesElement leaderLines;
	private ChartLinesElement.DropLinesSetter leaderLinesSetter;
	private TextBody.TextBodySetter txPrSetter;

	/**
	 * Starts an empty instance; the base class's initialize decides which hooks run and in what
	 * order.
	 */
	public ChartDataLabels()
	{
		initialize();
	}

	/**
	 * Builds the instance straight from the reader by way of the base class's load. This
	 * constructor does not call initialize itself.
	 */
	public ChartDataLabels(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.load(reader);
	}

	/**
	 * Every add method follows the same rule: it throws if the slot is already filled, otherwise
	 * it stores a fresh empty child and returns it so the caller can populate it.
	 */
	private BooleanElementData addShowCatName()
	{
		if (showCatName != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showCatName> element can be added.");
		}
		showCatName = new BooleanElementData();
		return showCatName;
	}

	private BooleanElementData addShowSerName()
	{
		if (showSerName != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showSerName> element can be added.");
		}
		showSerName = new BooleanElementData();
		return showSerName;
	}

	/**
	 * Every set method assigns without checking, unlike the add methods. Passing null clears the
	 * child, and writeContent then skips it.
	 */
	private void setShowLeaderLines(BooleanElementData value)
	{
		showLeaderLines = value;
	}

	private BooleanElementData addShowPercent()
	{
		if (showPercent != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showPercent> element can be added.");
		}
		showPercent = new BooleanElementData();
		return showPercent;
	}

	private BooleanElementData addShowBubbleSize()
	{
		if (showBubbleSize != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showBubbleSize> element can be added.");
		}
		showBubbleSize = new BooleanElementData();
		return showBubbleSize;
	}

	private void setSpPr(ShapeProperties value)
	{
		spPr = value;
	}

	/**
	 * The cast throws ClassCastException unless the value is null or an ExtLst.
	 */
	private void setExtLst(ExtLstHolder value)
	{
		extLst = (ExtLst)value;
	}

	private void setTxPr(TextBody value)
	{
		txPr = value;
	}

	private void setShowLegendKey(BooleanElementData value)
	{
		showLegendKey = value;
	}

	private void setNumFmt(NumberFormat value)
	{
		numFmt = value;
	}

	private BooleanElementData addShowLeaderLines()
	{
		if (showLeaderLines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showLeaderLines> element can be added.");
		}
		showLeaderLines = new BooleanElementData();
		return showLeaderLines;
	}

	private ChartLinesElement addLeaderLines()
	{
		if (leaderLines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <leaderLines> element can be added.");
		}
		leaderLines = new ChartLinesElement();
		return leaderLines;
	}

	private void setShowCatName(BooleanElementData value)
	{
		showCatName = value;
	}

	private ExtLstHolder addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtLst();
		return extLst;
	}

	/**
	 * Runs its checks in a fixed order: the duplicate check comes first. So a second call with a
	 * wrong name reports "Delete already is initialized." instead of a wrong-element error.
	 */
	private NamedValue addDelete(String elementName)
	{
		if (delete != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Delete already is initialized.");
		}
		// Example: "delete" looks up to index 1 and is accepted. "showVal" looks up to 7, so the
		// call throws "Wrong element: showVal". Any name missing from the table fails the same
		// way.
		if (elementNames.indexOf(elementName) != 1)
		{
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementName));
		}
		// Always stores the literal name "delete" rather than the argument, so the check in
		// writeContent matches later.
		delete = new NamedValue("delete", new BooleanElementData());
		return delete;
	}

	private void setShowVal(BooleanElementData value)
	{
		showVal = value;
	}

	private DLblPosElement addDLblPos()
	{
		if (dLblPos != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLblPos> element can be added.");
		}
		dLblPos = new DLblPosElement();
		return dLblPos;
	}

	private BooleanElementData addShowLegendKey()
	{
		if (showLegendKey != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showLegendKey> element can be added.");
		}
		showLegendKey = new BooleanElementData();
		return showLegendKey;
	}

	private void setShowSerName(BooleanElementData value)
	{
		showSerName = value;
	}

	/**
	 * Empty hook that readContent calls on the opening element before anything is consumed; code
	 * placed here sees the reader on the start tag.
	 */
	private void onParseStart(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	/**
	 * numFmt is exposed through getNumFmtAdderX, which wraps this method.
	 */
	private NumberFormat addNumFmt()
	{
		if (numFmt != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
		}
		numFmt = new NumberFormat();
		return numFmt;
	}

	private void setShowPercent(BooleanElementData value)
	{
		showPercent = value;
	}

	private ShapeProperties addSpPr()
	{
		if (spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties();
		return spPr;
	}

	private BooleanElementData addShowVal()
	{
		if (showVal != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showVal> element can be added.");
		}
		showVal = new BooleanElementData();
		return showVal;
	}

	private TextBody addTxPr()
	{
		if (txPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		txPr = new TextBody();
		return txPr;
	}

	private void setShowBubbleSize(BooleanElementData value)
	{
		showBubbleSize = value;
	}

	/**
	 * Has no duplicate check, unlike the other add methods. Each call appends one more label entry
	 * at the end of the list, so the list order is the order in which entries are written out.
	 */
	private DataLabelElementData addDLbl()
	{
		DataLabelElementData dLbl = new DataLabelElementData();
		dLbls.addItem(dLbl);
		return dLbl;
	}

	/**
	 * Plain getters return null for any child that was neither parsed nor added.
	 */
	public final ChartLinesElement getLeaderLines()
	{
		return leaderLines;
	}

	public final BooleanElementData getShowCatName()
	{
		return showCatName;
	}

	/**
	 * Getters for adders and setters hand out the delegate objects made in initDelegates. Their
	 * fields stay null until that method has run.
	 */
	public final BooleanElementData.Factory getShowSerNameAdder()
	{
		return showSerNameAdder;
	}

	public final TextBody.TextBodyAdder getTxPrAdder()
	{
		return txPrAdder;
	}

	public final DLblPosElement.Creator getDLblPosAdder()
	{
		return dLblPosAdder;
	}

	public final BooleanElementData.Setter getShowSerNameSetter()
	{
		return showSerNameSetter;
	}

	public final BooleanElementData.Factory getShowLegendKeyAdder()
	{
		return showLegendKeyAdder;
	}

	public final BooleanElementData.Factory getShowPercentAdder()
	{
		return showPercentAdder;
	}

	public final BooleanElementData.Setter getShowPercentSetter()
	{
		return showPercentSetter;
	}

	public final NamedValue getDelete()
	{
		return delete;
	}

	public final BooleanElementData getShowSerName()
	{
		return showSerName;
	}

	public final NamedValue.CreateNamedValueDelegate getDeleteAdder()
	{
		return deleteAdder;
	}

	public final BooleanElementData.Setter getShowLegendKeySetter()
	{
		return showLegendKeySetter;
	}

	public final BooleanElementData getShowPercent()
	{
		return showPercent;
	}

	public final BooleanElementData.Factory getShowBubbleSizeAdder()
	{
		return showBubbleSizeAdder;
	}

	public final BooleanElementData getShowBubbleSize()
	{
		return showBubbleSize;
	}

	public final BooleanElementData.Setter getShowBubbleSizeSetter()
	{
		return showBubbleSizeSetter;
	}

	public final BooleanElementData.Factory getShowValAdder()
	{
		return showValAdder;
	}

	/**
	 * Swaps in a new empty label list, dropping any entries that were collected before.
	 */
	@Override
	protected void reset()
	{
		dLbls = new List<>();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The element's own local name is saved so the loop can spot the matching closing node
		// even when children with other names sit between.
		String startName = reader.getLocalName();
		onParseStart(reader);
		// A self-closing element has no children, so the method returns with every field left as
		// it was.
		if (reader.isEmptyElement())
		{
			return;
		}
		// The labelled outer loop exists so that `continue nextNode` starts a fresh pass, and each
		// pass resets skipped to false.
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the following node, so no read is needed
			boolean skipped = false;
			// The loop ends when the reader runs out or reaches a type-15 node named like
			// startName. Right after a skip, it checks isEof instead of calling read, so the node
			// that skip moved to is not lost.
			while ((skipped && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), startName)))
			{
				// Nodes of any type other than 1 are passed over; the new outer pass reads the
				// next node.
				if (reader.getNodeType() != 1)
				{
					continue nextNode;
				}
				// The table index picks the field. Known single children found a second time
				// overwrite the earlier value, because the parser never calls the add methods that
				// would throw.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					// Repeated dLbl elements each become a new entry, appended in document order.
					case 0:
						DataLabelElementData dLbl = new DataLabelElementData(reader);
						dLbls.addItem(dLbl);
						break;
					// Parsed directly, without addDelete's checks, so a duplicate delete child
					// just replaces the first.
					case 1:
						delete = new NamedValue("delete", new BooleanElementData(reader));
						break;
					case 2:
						numFmt = new NumberFormat(reader);
						break;
					case 3:
						spPr = new ShapeProperties(reader);
						break;
					case 4:
						txPr = new TextBody(reader);
						break;
					case 5:
						dLblPos = new DLblPosElement(reader);
						break;
					case 6:
						showLegendKey = new BooleanElementData(reader);
						break;
					case 7:
						showVal = new BooleanElementData(reader);
						break;
					case 8:
						showCatName = new BooleanElementData(reader);
						break;
					case 9:
						showSerName = new BooleanElementData(reader);
						break;
					case 10:
						showPercent = new BooleanElementData(reader);
						break;
					case 11:
						showBubbleSize = new BooleanElementData(reader);
						break;
					case 12:
						// The first readString result is kept. If the element is not self-closing,
						// the reader then advances until it sits on a type-15 node, appending each
						// further readString result to the text.
						separator = reader.readString();
						if (reader.isEmptyElement())
						{
							break;
						}
						else
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								separator = com.aspose.slides.ms.System.StringHelper.append(separator, reader.readString());
							}
						}
						break;
					case 13:
						showLeaderLines = new BooleanElementData(reader);
						break;
					case 14:
						leaderLines = new ChartLinesElement(reader);
						break;
					case 15:
						extLst = new ExtLst(reader);
						break;
					// Unknown child elements are skipped and not stored, so writeContent never
					// writes them back. Setting skipped stops the loop condition from reading past
					// the node that skip leaves the reader on.
					default:
						reader.skip();
						skipped = true;
						// Plain continue stays in the inner loop with skipped still true, so a run
						// of unknown siblings is skipped one after another without extra reads.
						continue;
				}
				// After any known child, a new outer pass resets skipped, so the next loop test
				// calls read.
				continue nextNode;
			}
			// Reached once the closing node or the end of input is found.
			return;
		}
	}

	/**
	 * Null removes the separator from the output; any other string, the empty one included, is
	 * written as given.
	 */
	public final void setSeparator(String value)
	{
		separator = value;
	}

	@Override
	public void writeContent(String nsPrefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
	{
		// The outer element uses the caller's prefix and local name, while every child below is
		// written with the fixed prefix "c".
		writer.writeStartElement(nsPrefix, localName, null);
		// Label entries always come first, in list order, whatever their position in the source
		// document.
		Iterator iterator = dLbls.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((DataLabelElementData)iterator.next()).writeContent("c", writer, "dLbl");
			}
		}
		finally
		{
			// The iterator is disposed in finally so that it is released even when writing one
			// entry throws.
			if (com.aspose.slides.internal.util.TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		// delete is written only when it is present and its stored name still maps to index 1; a
		// NamedValue with any other name is silently left out.
		if (delete != null)
		{
			if (elementNames.indexOf(delete.getName()) == 1)
			{
				((BooleanElementData)delete.getValue()).writeContent("c", writer, delete.getName());
			}
		}
		// The remaining children follow the table order, so a parse-then-write round trip puts
		// them back in that order regardless of the input order.
		if (numFmt != null)
		{
			numFmt.writeContent("c", writer, "numFmt");
		}
		if (spPr != null)
		{
			spPr.writeContent("c", writer, "spPr");
		}
		if (txPr != null)
		{
			txPr.writeContent("c", writer, "txPr");
		}
		if (dLblPos != null)
		{
			dLblPos.writeContent("c", writer, "dLblPos");
		}
		if (showLegendKey != null)
		{
			showLegendKey.writeContent("c", writer, "showLegendKey");
		}
		if (showVal != null)
		{
			showVal.writeContent("c", writer, "showVal");
		}
		if (showCatName != null)
		{
			showCatName.writeContent("c", writer, "showCatName");
		}
		if (showSerName != null)
		{
			showSerName.writeContent("c", writer, "showSerName");
		}
		if (showPercent != null)
		{
			showPercent.writeContent("c", writer, "showPercent");
		}
		if (showBubbleSize != null)
		{
			showBubbleSize.writeContent("c", writer, "showBubbleSize");
		}
		// writeTextElement emits the string as element text; the separator is the only child that
		// is not an element object.
		if (separator != null)
		{
			writeTextElement("c", writer, "separator", separator, false);
		}
		if (showLeaderLines != null)
		{
			showLeaderLines.writeContent("c", writer, "showLeaderLines");
		}
		if (leaderLines != null)
		{
			leaderLines.writeContent("c", writer, "leaderLines");
		}
		if (extLst != null)
		{
			extLst.writeContent("c", writer, "extLst");
		}
		// Closes the element opened at the start of this method, so every child must be written
		// between the two calls.
		writer.writeEndElement();
	}

	/**
	 * Empty on purpose: no child objects are built up front, and every child slot starts null
	 * until it is parsed, added or set.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		dLblAdder = new DataLabelElementData.ElementFactory()
		{
			@Override
			public DataLabelElementData getElement()
			{
				return addDLbl();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLblInternal()";
			}
		};

		// Overrides only getDelegateId and forwards no call here; the same holds for dLblPosSetter
		// and leaderLinesSetter.
		dLblAppender = new DataLabelElementData.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AppendDLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData)";
			}
		};

		// Wraps addNumFmt, so calling get twice on the same instance throws on the second call.
		numFmtAdder = new NumberFormat.NumberFormatGetter()
		{
			@Override
			public NumberFormat get()
			{
				return addNumFmt();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddNumFmtInternal()";
			}
		};

		numFmtSetter = new NumberFormat.NumberFormatSetter()
		{
			@Override
			public void assign(NumberFormat value)
			{
				setNumFmt(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}
		};

		spPrAdder = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return addSpPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddSpPrInternal()";
			}
		};

		spPrSetter = new ShapeProperties.Setter()
		{
			@Override
			public void set(ShapeProperties value)
			{
				setSpPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};

		txPrAdder = new TextBody.TextBodyAdder()
		{
			@Override
			public TextBody create()
			{
				return addTxPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddTxPrInternal()";
			}
		};

		txPrSetter = new TextBody.TextBodySetter()
		{
			@Override
			public void apply(TextBody value)
			{
				setTxPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};

		dLblPosAdder = new DLblPosElement.Creator()
		{
			@Override
			public DLblPosElement create()
			{
				return addDLblPos();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLblPosInternal()";
			}
		};

		dLblPosSetter = new DLblPosElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetDLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblPosElementData)";
			}
		};

		showLegendKeyAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowLegendKey();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowLegendKeyInternal()";
			}
		};

		showLegendKeySetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowLegendKey(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowLegendKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		showValAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowVal();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowValInternal()";
			}
		};

		showValSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowVal(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		showCatNameAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowCatName();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowCatNameInternal()";
			}
		};

		showCatNameSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowCatName(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowCatNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		showSerNameAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowSerName();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowSerNameInternal()";
			}
		};

		showSerNameSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowSerName(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowSerNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		showPercentAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowPercent();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowPercentInternal()";
			}
		};

		showPercentSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowPercent(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		showBubbleSizeAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowBubbleSize();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowBubbleSizeInternal()";
			}
		};

		showBubbleSizeSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowBubbleSize(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		showLeaderLinesAdder = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addShowLeaderLines();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowLeaderLinesInternal()";
			}
		};

		showLeaderLinesSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setShowLeaderLines(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowLeaderLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		leaderLinesAdder = new ChartLinesElement.ChartLinesFactory()
		{
			@Override
			public ChartLinesElement create()
			{
				return addLeaderLines();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddLeaderLinesInternal()";
			}
		};

		leaderLinesSetter = new ChartLinesElement.DropLinesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetLeaderLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};

		// Passes the caller's element name through to addDelete, which rejects any name other than
		// the one at index 1.
		deleteAdder = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String delegateArg)
			{
				return addDelete(delegateArg);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDeleteInternal(System.String)";
			}
		};

		extLstAdder = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddExtLstInternal()";
			}
		};

		// Wraps setExtLst, whose cast throws unless the holder is null or an ExtLst.
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};

	}

	/**
	 * Returns the label entries as an array in list order; with no entries the array has length
	 * zero.
	 */
	public final DataLabelElementData[] getDLbls()
	{
		return dLbls.toArray(new DataLabelElementData[0]);
	}

	public final DataLabelElementData.ElementFactory getDLblAdder()
	{
		return dLblAdder;
	}

	/**
	 * Gives out the delegate that wraps setShowVal, which overwrites showVal without a duplicate
	 * check.
	 */
	public final BooleanElementData.Setter getShowValSetterX()
	{
		return showValSetter;
	}

	public final NumberFormat getNumFmt()
	{
		return numFmt;
	}

	/**
	 * Gives out the delegate that wraps addNumFmt, which throws if numFmt is already present.
	 */
	public final NumberFormat.NumberFormatGetter getNumFmtAdderX()
	{
		return numFmtAdder;
	}

	public final String getSeparator()
	{
		return separator;
	}

	public final BooleanElementData getShowLeaderLines()
	{
		return showLeaderLines;
	}

	public final ShapeProperties getSpPr()
	{
		return spPr;
	}

	public final TextBody getTxPr()
	{
		return txPr;
	}

	public final BooleanElementData.Factory getShowLeaderLinesAdder()
	{
		return showLeaderLinesAdder;
	}

	public final DLblPosElement getDLblPos()
	{
		return dLblPos;
	}

	/**
	 * Returns the stored ExtLst under its holder type, or null when there is none.
	 */
	public final ExtLstHolder getExtLst()
	{
		return extLst;
	}

	public final BooleanElementData.Setter getShowLeaderLinesSetter()
	{
		return showLeaderLinesSetter;
	}

	public final BooleanElementData getShowLegendKey()
	{
		return showLegendKey;
	}

	public final BooleanElementData.Factory getShowCatNameAdder()
	{
		return showCatNameAdder;
	}

	public final ChartLinesElement.ChartLinesFactory getLeaderLinesAdder()
	{
		return leaderLinesAdder;
	}

	public final BooleanElementData getShowVal()
	{
		return showVal;
	}

	public final ShapeProperties.Factory getSpPrAdder()
	{
		return spPrAdder;
	}

	public final BooleanElementData.Setter getShowCatNameSetter()
	{
		return showCatNameSetter;
	}

	public final ExtLstHolder.ExtLstFactory getExtLstAdder()
	{
		return extLstAdder;
	}

	/**
	 * Abstract delegate type for code that creates a whole data-labels instance; it needs both an
	 * id string and a create method.
	 */
	public static abstract class Creator extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract String getDelegateId();
		public abstract ChartDataLabels create();
	}

	/**
	 * Abstract delegate type that requires only an id string and declares no assign method.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract String getDelegateId();
	}

}
