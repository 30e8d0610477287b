/*
 * Reading, crossing creation and writing all look up names in the childNames table and switch on
 * the index found, so the table's order fixes which branch handles each child and the order of
 * output. A child can get into a field in two ways: readContent builds it straight from the
 * reader, or a caller fetches a factory or setter object created in initDelegates, and that object
 * calls the matching add or set method. The add methods refuse a second instance, while
 * readContent and the setters simply replace the field. writeContent needs axId, scaling, axPos
 * and crossAx to be non-null; createChildren gives all four default instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;

/**
 * Holds the child elements of one axis element, read from an XmlReader and written back in
 * a fixed order. Each child has its own field, except crosses and crossesAt, which share the
 * single crossing field.
 */
public class CatAxParser extends ChildElements
{
	/**
	 * Index positions matter: readContent and writeContent map index n to the nth field, and
	 * addCrossing and writeContent rely on 14 being crosses and 15 being crossesAt. Inserting or
	 * reordering names shifts every case label and the output order with them.
	 */
	private static final FormatNameTable childNames;

	/**
	 * axId, scaling, axPos and crossAx are written with no null check, so unlike the other child
	 * fields they must hold a value before writeContent runs.
	 */
	private IntValueElement3 axId;
	private ScalingElement scaling;
	private BooleanElementData delete;
	private ChartIntElement axPos;
	private ChartLinesElement majorGridlines;
	private ChartLinesElement minorGridlines;
	private TitleElement title;
	private NumberFormat numFmt;
	private TickMarkElement majorTickMark;
	private TickMarkElement minorTickMark;
	private TickLblPosElement tickLblPos;
	private ShapeProperties spPr;
	private TextBody txPr;
	private IntValueElement3 crossAx;
	/**
	 * Holds either crosses or crossesAt together with its name; the name decides whether the value
	 * is a CrossesElement or a ChartDoubleElement, and both readContent and addCrossing keep that
	 * pairing.
	 */
	private NamedValue crossing;
	private BooleanElementData auto;
	private LblAlgnElement lblAlgn;
	private LblOffsetElementData lblOffset;
	private EnumValueElement tickLblSkip;
	private EnumValueElement tickMarkSkip;
	private BooleanElementData noMultiLvlLbl;
	private ExtLst extLst;

	/**
	 * Factory and setter objects stay null until initDelegates assigns them, and the public
	 * getters below return them as they are.
	 */
	private BooleanElementData.Factory deleteFactory;
	private BooleanElementData.Setter deleteSetter;
	private ChartLinesElement.ChartLinesFactory majorGridlinesFactory;
	private ChartLinesElement.DropLinesSetter majorGridlinesSetter;
	private ChartLinesElement.ChartLinesFactory minorGridlinesFactory;
	private ChartLinesElement.DropLinesSetter minorGridlinesSetter;
	private TitleElement.TitleFactory titleFactory;
	private TitleElement.TitleSetter titleSetter;
	private NumberFormat.NumberFormatGetter numFmtGetter;
	private NumberFormat.NumberFormatSetter numFmtSetter;
	private TickMarkElement.TickMarkFactory majorTickMarkFactory;
	private TickMarkElement.TickMarkSetter majorTickMarkSetter;
	private TickMarkElement.TickMarkFactory minorTickMarkFactory;
	private TickMarkElement.TickMarkSetter minorTickMarkSetter;
	private TickLblPosElement.Factory tickLblPosFactory;
	private TickLblPosElement.Setter tickLblPosSetter;

	private ShapeProperties.Factory spPrFactory;
	private ShapeProperties.Setter spPrSetter;

	private TextBody.TextBodyAdder txPrAdder;
	private TextBody.TextBodySetter txPrSetter;

	private NamedValue.CreateNamedValueDelegate crossingFactory;
	private BooleanElementData.Factory autoFactory;
	private BooleanElementData.Setter autoSetter;
	private LblAlgnElement.LblAlgnFactory lblAlgnFactory;
	private LblAlgnElement.LblAlgnSetter lblAlgnSetter;
	private LblOffsetElementData.LblOffsetFactory lblOffsetFactory;
	private LblOffsetElementData.LblOffsetSetter lblOffsetSetter;
	private EnumValueElement.EnumValueFactory tickLblSkipFactory;
	private EnumValueElement.SkipSetter tickLblSkipSetter;
	private EnumValueElement.EnumValueFactory tickMarkSkipFactory;
	private EnumValueElement.SkipSetter tickMarkSkipSetter;
	private BooleanElementData.Factory noMultiLvlLblFactory;
	private BooleanElementData.Setter noMultiLvlLblSetter;
	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ExtLstHolder.ExtLstSetter extLstSetter;

	public CatAxParser()
	{
		this.initialize();
	}

	/**
	 * Unlike the no-argument constructor, this one does not call initialize() here; the fields
	 * come from r through the inherited load.
	 */
	public CatAxParser(XmlReader r)
	{
		load(r);
	}

	/**
	 * The new list is stored before it is returned, so the caller fills it in place and
	 * writeContent emits it; a second call throws even if the first list is still empty.
	 */
	private ExtLstHolder addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		else
		{
			this.extLst = new ExtLst();
			return this.extLst;
		}
	}

	/**
	 * Example: addCrossing("crossesAt") finds index 15 and stores a NamedValue holding a new
	 * ChartDoubleElement. A later addCrossing("crosses") still throws, because both names share
	 * the one crossing field.
	 */
	private NamedValue addCrossing(String name)
	{
		if (this.crossing != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Crossing already is initialized.");
		}
		else
		{
			NamedValue n;
			// Index 14 pairs the name crosses with a CrossesElement, and 15 pairs crossesAt with a
			// ChartDoubleElement. writeXml casts the value based on this pairing, and any other name
			// throws.
			switch (CatAxParser.childNames.indexOf(name))
			{
				case 14:
					n = new NamedValue("crosses", new CrossesElement());
					break;
				case 15:
					n = new NamedValue("crossesAt", new ChartDoubleElement());
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
			}

			this.crossing = n;
			return this.crossing;
		}
	}

	/**
	 * Like the other set methods, this replaces the field with no check; passing null clears it,
	 * so writeContent omits the element and the matching add method will work again.
	 */
	private void setSpPr(ShapeProperties value)
	{
		this.spPr = value;
	}

	/**
	 * The value must be an ExtLst or the cast throws ClassCastException. Null
	 * passes the cast and clears the list.
	 */
	private void setExtLst(ExtLstHolder value)
	{
		this.extLst = (ExtLst)value;
	}

	private void setTxPr(TextBody value)
	{
		this.txPr = value;
	}

	private void setDelete(BooleanElementData value)
	{
		this.delete = value;
	}

	private void setNumFmt(NumberFormat value)
	{
		this.numFmt = value;
	}

	private void setNoMultiLvlLbl(BooleanElementData value)
	{
		this.noMultiLvlLbl = value;
	}

	private void setAuto(BooleanElementData value)
	{
		this.auto = value;
	}

	/**
	 * Reads nothing, so no attributes of the axis element itself are kept; readContent calls it
	 * before the empty-element test.
	 */
	private void readElementHeader(XmlReader r)
	{
	}

	/**
	 * Every add method follows this pattern: create the child only if the field is empty,
	 * otherwise throw. A factory therefore yields one child per field until a setter clears the
	 * field with null.
	 */
	private BooleanElementData addDelete()
	{
		if (this.delete != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <delete> element can be added.");
		}
		this.delete = new BooleanElementData();
		return this.delete;
	}

	private ChartLinesElement addMajorGridlines()
	{
		if (this.majorGridlines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <majorGridlines> element can be added.");
		}
		this.majorGridlines = new ChartLinesElement();
		return this.majorGridlines;
	}

	private ChartLinesElement addMinorGridlines()
	{
		if (this.minorGridlines != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <minorGridlines> element can be added.");
		}
		this.minorGridlines = new ChartLinesElement();
		return this.minorGridlines;
	}

	private TitleElement addTitle()
	{
		if (this.title != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
		}
		this.title = new TitleElement();
		return this.title;
	}

	private NumberFormat addNumFmt()
	{
		if (this.numFmt != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
		}
		this.numFmt = new NumberFormat();
		return this.numFmt;
	}

	private TickMarkElement addMajorTickMark()
	{
		if (this.majorTickMark != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <majorTickMark> element can be added.");
		}
		this.majorTickMark = new TickMarkElement();
		return this.majorTickMark;
	}

	private TickMarkElement addMinorTickMark()
	{
		if (this.minorTickMark != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <minorTickMark> element can be added.");
		}
		this.minorTickMark = new TickMarkElement();
		return this.minorTickMark;
	}

	private TickLblPosElement addTickLblPos()
	{
		if (this.tickLblPos != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tickLblPos> element can be added.");
		}
		this.tickLblPos = new TickLblPosElement();
		return this.tickLblPos;
	}

	private ShapeProperties addSpPr()
	{
		if (this.spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		this.spPr = new ShapeProperties();
		return this.spPr;
	}

	private TextBody addTxPr()
	{
		if (this.txPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		this.txPr = new TextBody();
		return this.txPr;
	}

	private BooleanElementData addAuto()
	{
		if (this.auto != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <auto> element can be added.");
		}
		this.auto = new BooleanElementData();
		return this.auto;
	}

	private LblAlgnElement addLblAlgn()
	{
		if (this.lblAlgn != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <lblAlgn> element can be added.");
		}
		this.lblAlgn = new LblAlgnElement();
		return this.lblAlgn;
	}

	private LblOffsetElementData addLblOffset()
	{
		if (this.lblOffset != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <lblOffset> element can be added.");
		}
		this.lblOffset = new LblOffsetElementData();
		return this.lblOffset;
	}

	private EnumValueElement addTickLblSkip()
	{
		if (this.tickLblSkip != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tickLblSkip> element can be added.");
		}
		this.tickLblSkip = new EnumValueElement();
		return this.tickLblSkip;
	}

	private EnumValueElement addTickMarkSkip()
	{
		if (this.tickMarkSkip != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tickMarkSkip> element can be added.");
		}
		this.tickMarkSkip = new EnumValueElement();
		return this.tickMarkSkip;
	}

	private BooleanElementData addNoMultiLvlLbl()
	{
		if (this.noMultiLvlLbl != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <noMultiLvlLbl> element can be added.");
		}
		this.noMultiLvlLbl = new BooleanElementData();
		return this.noMultiLvlLbl;
	}

	/**
	 * Does nothing, so fields keep whatever they held before.
	 */
	@Override
	protected void reset()
	{
	}

	/**
	 * Returns as soon as the axis element's own end element is reached or the reader runs out of
	 * input. Each recognised child is parsed by its type's reader constructor and stored in the
	 * field whose index in childNames matches the child's local name.
	 */
	@Override
	protected void readContent(XmlReader r)
	{
		// The axis name is captured before the reader moves, because later getLocalName calls
		// return the current child's name; the loop compares end elements against this saved
		// value.
		String name = r.getLocalName();
		this.readElementHeader(r);
		// An empty element has no children and no end element of its own, so reading on would
		// consume the following sibling nodes.
		if (r.isEmptyElement())
		{
			return;
		}

		// Reads child elements up to the matching end element; after a skip the reader already stands on the next node.
		outer:
		while (true)
		{
			// Reset on each outer pass so the condition calls read() to advance; it is set only
			// after skip(), which has already moved the reader.
			boolean skipCurrent = false;

			// Trace after an unknown child: skip() leaves the reader on the next node, skipCurrent
			// is true and isEof() is false, so read() is not called and that node is tested as it
			// is. At end of input the left side is false and read() decides whether the loop goes
			// on.
			while ((skipCurrent && !r.isEof() || r.read())
					&& (r.getNodeType() != 15 || !Strings.equals(r.getLocalName(), name)))
			{
				// Any node whose type is not 1 restarts the outer loop, which clears skipCurrent
				// and reads the next node.
				if (r.getNodeType() != 1)
				{
					continue outer;
				}

				// A repeated child overwrites the earlier one here without the exception the add
				// methods raise, so the last occurrence wins. After each constructor, continue
				// outer reads the node that follows.
				switch (CatAxParser.childNames.indexOf(r.getLocalName()))
				{
					case 0:
						this.axId = new IntValueElement3(r);
						continue outer;
					case 1:
						this.scaling = new ScalingElement(r);
						continue outer;
					case 2:
						this.delete = new BooleanElementData(r);
						continue outer;
					case 3:
						this.axPos = new ChartIntElement(r);
						continue outer;
					case 4:
						this.majorGridlines = new ChartLinesElement(r);
						continue outer;
					case 5:
						this.minorGridlines = new ChartLinesElement(r);
						continue outer;
					case 6:
						this.title = new TitleElement(r);
						continue outer;
					case 7:
						this.numFmt = new NumberFormat(r);
						continue outer;
					case 8:
						this.majorTickMark = new TickMarkElement(r);
						continue outer;
					case 9:
						this.minorTickMark = new TickMarkElement(r);
						continue outer;
					case 10:
						this.tickLblPos = new TickLblPosElement(r);
						continue outer;
					case 11:
						this.spPr = new ShapeProperties(r);
						continue outer;
					case 12:
						this.txPr = new TextBody(r);
						continue outer;
					case 13:
						this.crossAx = new IntValueElement3(r);
						continue outer;
					// crosses and crossesAt both land in crossing, so if both appear, the later
					// one replaces the first. Example: crosses followed by crossesAt leaves a
					// NamedValue named "crossesAt".
					case 14:
						this.crossing = new NamedValue("crosses", new CrossesElement(r));
						continue outer;
					case 15:
						this.crossing = new NamedValue("crossesAt", new ChartDoubleElement(r));
						continue outer;
					case 16:
						this.auto = new BooleanElementData(r);
						continue outer;
					case 17:
						this.lblAlgn = new LblAlgnElement(r);
						continue outer;
					case 18:
						this.lblOffset = new LblOffsetElementData(r);
						continue outer;
					case 19:
						this.tickLblSkip = new EnumValueElement(r);
						continue outer;
					case 20:
						this.tickMarkSkip = new EnumValueElement(r);
						continue outer;
					case 21:
						this.noMultiLvlLbl = new BooleanElementData(r);
						continue outer;
					case 22:
						this.extLst = new ExtLst(r);
						continue outer;
					// skip() moves past the unrecognised element and its content. The inner
					// continue then tests the node it lands on, which may be another unknown
					// element, a known child or the axis end element.
					default:
						r.skip();
						skipCurrent = true;
						continue;
				}
			}

			// Reached when the inner loop's condition fails: either the matching end element was
			// found or read() returned false.
			return;
		}
	}

	/**
	 * The outer element uses the prefix that is passed in, but every child is written with the
	 * fixed prefix "c". Children are written in childNames index order, whatever order they were
	 * read in.
	 */
	@Override
	public void writeContent(String prefix, XmlWriter xml, String elementName)
	{
		xml.writeStartElement(prefix, elementName, (String)null);
		// A null axId, scaling, axPos or crossAx makes this throw NullPointerException, with the
		// start element already written.
		this.axId.writeContent("c", xml, "axId");
		this.scaling.writeContent("c", xml, "scaling");
		// value is reused for delete, auto and noMultiLvlLbl, which share the BooleanElementData
		// type.
		BooleanElementData value = this.delete;
		if (value != null)
		{
			value.writeContent("c", xml, "delete");
		}

		this.axPos.writeContent("c", xml, "axPos");
		ChartLinesElement value0 = this.majorGridlines;
		if (value0 != null)
		{
			value0.writeContent("c", xml, "majorGridlines");
		}

		ChartLinesElement value1 = this.minorGridlines;
		if (value1 != null)
		{
			value1.writeContent("c", xml, "minorGridlines");
		}

		TitleElement value2 = this.title;
		if (value2 != null)
		{
			value2.writeContent("c", xml, "title");
		}

		NumberFormat value3 = this.numFmt;
		if (value3 != null)
		{
			value3.writeContent("c", xml, "numFmt");
		}

		TickMarkElement value4 = this.majorTickMark;
		if (value4 != null)
		{
			value4.writeContent("c", xml, "majorTickMark");
		}

		TickMarkElement value5 = this.minorTickMark;
		if (value5 != null)
		{
			value5.writeContent("c", xml, "minorTickMark");
		}

		TickLblPosElement value6 = this.tickLblPos;
		if (value6 != null)
		{
			value6.writeContent("c", xml, "tickLblPos");
		}

		ShapeProperties value7 = this.spPr;
		if (value7 != null)
		{
			value7.writeContent("c", xml, "spPr");
		}

		TextBody value8 = this.txPr;
		if (value8 != null)
		{
			value8.writeContent("c", xml, "txPr");
		}

		this.crossAx.writeContent("c", xml, "crossAx");
		// The stored name chooses both the cast and the element name. Example: a crossing named
		// "crosses" finds index 14 and is written as a CrossesElement under "crosses". A name
		// other than these two writes nothing.
		NamedValue value10 = this.crossing;
		if (value10 != null)
		{
			switch (CatAxParser.childNames.indexOf(value10.getName()))
			{
				case 14:
					((CrossesElement)this.crossing.getValue()).writeContent("c", xml, this.crossing.getName());
					break;
				case 15:
					((ChartDoubleElement)this.crossing.getValue()).writeContent("c", xml, this.crossing.getName());
					break;
			}
		}

		value = this.auto;
		if (value != null)
		{
			value.writeContent("c", xml, "auto");
		}

		LblAlgnElement value11 = this.lblAlgn;
		if (value11 != null)
		{
			value11.writeContent("c", xml, "lblAlgn");
		}

		LblOffsetElementData value12 = this.lblOffset;
		if (value12 != null)
		{
			value12.writeContent("c", xml, "lblOffset");
		}

		EnumValueElement value13 = this.tickLblSkip;
		if (value13 != null)
		{
			value13.writeContent("c", xml, "tickLblSkip");
		}

		EnumValueElement value14 = this.tickMarkSkip;
		if (value14 != null)
		{
			value14.writeContent("c", xml, "tickMarkSkip");
		}

		value = this.noMultiLvlLbl;
		if (value != null)
		{
			value.writeContent("c", xml, "noMultiLvlLbl");
		}

		ExtLst value15 = this.extLst;
		if (value15 != null)
		{
			value15.writeContent("c", xml, "extLst");
		}

		// Closes the element opened at the top; every optional child is written between the two or
		// skipped.
		xml.writeEndElement();
	}

	/**
	 * Only the four children that writeContent writes unconditionally get instances; all optional
	 * fields stay null, so a fresh object writes just those four.
	 */
	@Override
	protected void createChildren()
	{
		this.axId = new IntValueElement3();
		this.scaling = new ScalingElement();
		this.axPos = new ChartIntElement();
		this.crossAx = new IntValueElement3();
	}

	/**
	 * Each anonymous object captures CatAxParser.this, so a factory's create runs this instance's
	 * add method, with its one-instance check, and a setter's apply, set or assign runs the
	 * matching set method.
	 */
	@Override
	protected void initDelegates()
	{
		this.deleteFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return CatAxParser.this.addDelete();
			}

			// Each getDelegateId returns a fixed identifying string for its delegate; create does
			// not use it.
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddDeleteInternal()";
			}
		};
		this.deleteSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				CatAxParser.this.setDelete(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		this.majorGridlinesFactory = new ChartLinesElement.ChartLinesFactory()
		{
			@Override
			public ChartLinesElement create()
			{
				return CatAxParser.this.addMajorGridlines();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMajorGridlinesInternal()";
			}
		};
		this.majorGridlinesSetter = new ChartLinesElement.DropLinesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		this.minorGridlinesFactory = new ChartLinesElement.ChartLinesFactory()
		{
			@Override
			public ChartLinesElement create()
			{
				return CatAxParser.this.addMinorGridlines();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMinorGridlinesInternal()";
			}
		};
		this.minorGridlinesSetter = new ChartLinesElement.DropLinesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		this.titleFactory = new TitleElement.TitleFactory()
		{
			@Override
			public TitleElement create()
			{
				return CatAxParser.this.addTitle();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTitleInternal()";
			}
		};
		this.titleSetter = new TitleElement.TitleSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
			}
		};
		// get() here adds rather than reads: a second call throws once numFmt is set, whether it
		// was set by this getter or by readContent.
		this.numFmtGetter = new NumberFormat.NumberFormatGetter()
		{
			@Override
			public NumberFormat get()
			{
				return CatAxParser.this.addNumFmt();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddNumFmtInternal()";
			}
		};
		this.numFmtSetter = new NumberFormat.NumberFormatSetter()
		{
			@Override
			public void assign(NumberFormat value)
			{
				CatAxParser.this.setNumFmt(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}
		};
		this.majorTickMarkFactory = new TickMarkElement.TickMarkFactory()
		{
			@Override
			public TickMarkElement create()
			{
				return CatAxParser.this.addMajorTickMark();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMajorTickMarkInternal()";
			}
		};
		this.majorTickMarkSetter = new TickMarkElement.TickMarkSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
			}
		};
		this.minorTickMarkFactory = new TickMarkElement.TickMarkFactory()
		{
			@Override
			public TickMarkElement create()
			{
				return CatAxParser.this.addMinorTickMark();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddMinorTickMarkInternal()";
			}
		};
		this.minorTickMarkSetter = new TickMarkElement.TickMarkSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
			}
		};
		this.tickLblPosFactory = new TickLblPosElement.Factory()
		{
			@Override
			public TickLblPosElement create()
			{
				return CatAxParser.this.addTickLblPos();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTickLblPosInternal()";
			}
		};
		this.tickLblPosSetter = new TickLblPosElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
			}
		};
		this.spPrFactory = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return CatAxParser.this.addSpPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddSpPrInternal()";
			}
		};
		this.spPrSetter = new ShapeProperties.Setter()
		{
			@Override
			public void set(ShapeProperties value)
			{
				CatAxParser.this.setSpPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};
		this.txPrAdder = new TextBody.TextBodyAdder()
		{
			@Override
			public TextBody create()
			{
				return CatAxParser.this.addTxPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTxPrInternal()";
			}
		};
		this.txPrSetter = new TextBody.TextBodySetter()
		{
			@Override
			public void apply(TextBody value)
			{
				CatAxParser.this.setTxPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};
		// The name is passed straight to addCrossing, so callers must pass "crosses" or
		// "crossesAt"; any other name throws.
		this.crossingFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return CatAxParser.this.addCrossing(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddCrossingInternal(System.String)";
			}
		};
		this.autoFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return CatAxParser.this.addAuto();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddAutoInternal()";
			}
		};
		this.autoSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				CatAxParser.this.setAuto(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetAutoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		this.lblAlgnFactory = new LblAlgnElement.LblAlgnFactory()
		{
			@Override
			public LblAlgnElement create()
			{
				return CatAxParser.this.addLblAlgn();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddLblAlgnInternal()";
			}
		};
		this.lblAlgnSetter = new LblAlgnElement.LblAlgnSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetLblAlgnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LblAlgnElementData)";
			}
		};
		this.lblOffsetFactory = new LblOffsetElementData.LblOffsetFactory()
		{
			@Override
			public LblOffsetElementData create()
			{
				return CatAxParser.this.addLblOffset();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddLblOffsetInternal()";
			}
		};
		this.lblOffsetSetter = new LblOffsetElementData.LblOffsetSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetLblOffsetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LblOffsetElementData)";
			}
		};
		this.tickLblSkipFactory = new EnumValueElement.EnumValueFactory()
		{
			@Override
			public EnumValueElement create()
			{
				return CatAxParser.this.addTickLblSkip();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTickLblSkipInternal()";
			}
		};
		this.tickLblSkipSetter = new EnumValueElement.SkipSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTickLblSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
			}
		};
		this.tickMarkSkipFactory = new EnumValueElement.EnumValueFactory()
		{
			@Override
			public EnumValueElement create()
			{
				return CatAxParser.this.addTickMarkSkip();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddTickMarkSkipInternal()";
			}
		};
		this.tickMarkSkipSetter = new EnumValueElement.SkipSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetTickMarkSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
			}
		};
		this.noMultiLvlLblFactory = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return CatAxParser.this.addNoMultiLvlLbl();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddNoMultiLvlLblInternal()";
			}
		};
		this.noMultiLvlLblSetter = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				CatAxParser.this.setNoMultiLvlLbl(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetNoMultiLvlLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};
		this.extLstFactory = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return CatAxParser.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.AddExtLstInternal()";
			}
		};
		// This is the only setter that a public getter in this class returns; the value must be an
		// ExtLst or null, as setExtLst states.
		this.extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				CatAxParser.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CatAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * These getters hand out the stored field objects; any factory getter returns null until
	 * initDelegates has run.
	 */
	@Override
	public EnumValueElement.EnumValueFactory getTickMarkSkipFactory() {
		return tickMarkSkipFactory;
	}

	@Override
	public LblAlgnElement.LblAlgnFactory getLblAlgnFactory() {
		return lblAlgnFactory;
	}

	@Override
	public NumberFormat getNumFmt() {
		return numFmt;
	}

	@Override
	public BooleanElementData.Factory getDeleteFactory() {
		return deleteFactory;
	}

	@Override
	public ChartIntElement getAxPos() {
		return axPos;
	}

	/**
	 * Returns the object that adds a numFmt, so using it on an axis that already has one throws.
	 */
	@Override
	public NumberFormat.NumberFormatGetter getNumFmtFactory() {
		return numFmtGetter;
	}

	@Override
	public ChartLinesElement getMajorGridlines() {
		return majorGridlines;
	}

	@Override
	public TickMarkElement getMajorTickMark() {
		return majorTickMark;
	}

	@Override
	public TickMarkElement.TickMarkFactory getMajorTickMarkFactory() {
		return majorTickMarkFactory;
	}

	@Override
	public BooleanElementData getNoMultiLvlLbl() {
		return noMultiLvlLbl;
	}

	@Override
	public LblOffsetElementData getLblOffset() {
		return lblOffset;
	}

	@Override
	public TextBody getTxPr() {
		return txPr;
	}

	@Override
	public ChartLinesElement.ChartLinesFactory getMajorGridlinesFactory() {
		return majorGridlinesFactory;
	}

	@Override
	public LblOffsetElementData.LblOffsetFactory getLblOffsetFactory() {
		return lblOffsetFactory;
	}

	@Override
	public TickMarkElement getMinorTickMark() {
		return minorTickMark;
	}

	@Override
	public EnumValueElement getTickLblSkip() {
		return tickLblSkip;
	}

	@Override
	public TickMarkElement.TickMarkFactory getMinorTickMarkFactory() {
		return minorTickMarkFactory;
	}

	@Override
	public ChartLinesElement getMinorGridlines() {
		return minorGridlines;
	}

	/**
	 * Returns the adder, whose create goes through addTxPr and so throws if txPr is already set.
	 */
	@Override
	public TextBody.TextBodyAdder getTxPrFactory() {
		return txPrAdder;
	}

	@Override
	public IntValueElement3 getAxId() {
		return axId;
	}

	@Override
	public ExtLstHolder.ExtLstSetter getExtLstSetter() {
		return extLstSetter;
	}

	@Override
	public ChartLinesElement.ChartLinesFactory getMinorGridlinesFactory() {
		return minorGridlinesFactory;
	}

	@Override
	public IntValueElement3 getCrossAx() {
		return crossAx;
	}

	@Override
	public ScalingElement getScaling() {
		return scaling;
	}

	@Override
	public EnumValueElement.EnumValueFactory getTickLblSkipFactory() {
		return tickLblSkipFactory;
	}

	@Override
	public EnumValueElement getTickMarkSkip() {
		return tickMarkSkip;
	}

	/**
	 * Callers must check getName to know whether getValue holds a CrossesElement or a
	 * ChartDoubleElement; the result is null when neither child is present.
	 */
	@Override
	public NamedValue getCrossing() {
		return crossing;
	}

	@Override
	public NamedValue.CreateNamedValueDelegate getCrossingFactory() {
		return crossingFactory;
	}

	@Override
	public TickLblPosElement getTickLblPos() {
		return tickLblPos;
	}

	@Override
	public BooleanElementData getAuto() {
		return auto;
	}

	@Override
	public BooleanElementData.Factory getNoMultiLvlLblFactory() {
		return noMultiLvlLblFactory;
	}

	@Override
	public TickLblPosElement.Factory getTickLblPosFactory() {
		return tickLblPosFactory;
	}

	@Override
	public BooleanElementData.Factory getAutoFactory() {
		return autoFactory;
	}

	@Override
	public TitleElement getTitle() {
		return title;
	}

	@Override
	public ShapeProperties getSpPr() {
		return spPr;
	}

	@Override
	public LblAlgnElement getLblAlgn() {
		return lblAlgn;
	}

	@Override
	public BooleanElementData getDelete() {
		return delete;
	}

	@Override
	public TitleElement.TitleFactory getTitleFactory() {
		return titleFactory;
	}

	@Override
	public ExtLstHolder getExtLst() {
		// The stored ExtLst is returned under its ExtLstHolder type, and null means writeContent
		// emits no extLst.
		return extLst;
	}

	@Override
	public ShapeProperties.Factory getSpPrFactory() {
		return spPrFactory;
	}

	static {
		// Built once when the class loads, before any instance can read or write; the names run in
		// the order writeContent emits them.
		childNames = new FormatNameTable(new String[]{"axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "auto", "lblAlgn", "lblOffset", "tickLblSkip", "tickMarkSkip", "noMultiLvlLbl", "extLst"});
	}
}
