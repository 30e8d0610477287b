/*
 * Represents a display-units label with four optional children: a layout, a tx text, shape
 * properties spPr and text properties txPr. readContent fills them from an XmlReader in whatever
 * order they appear, and writeContent emits the present ones in a fixed order under the c prefix.
 * initDelegates gives each child a factory that creates it once through an add method, and gives
 * layout, spPr and txPr a setter that replaces them through a set method. All four factories and
 * all four children have public getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DispUnitsLblData extends ElementBase
{
    /**
     * The cases in readContent rely on this order: 0 layout, 1 tx, 2 spPr, 3 txPr.
     */
    private static final FormatNameTable childNames = new FormatNameTable("layout", "tx", "spPr", "txPr");

    private ChartText.Factory txFactory;
    private ChartText.Setter txSetter;
    private ShapeProperties.Factory spPrFactory;
    private LayoutData layout;
    private ShapeProperties.Setter spPrSetter;
    private ShapeProperties spPr;
    private TextBody.TextBodyAdder txPrFactory;
    private ChartText tx;
    private TextBody txPr;
    private TextBody.TextBodySetter txPrSetter;
    private LayoutData.LayoutFactory layoutFactory;
    private LayoutData.LayoutSetter layoutSetter;

    /**
     Initializes a new instance of the DispUnitsLblData class.
    */
    public DispUnitsLblData()
    {
        initialize();
    }

    /**
     Initializes a new instance of the DispUnitsLblData class.

     This ctor reads XML data and initializes object according.
    */
    public DispUnitsLblData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates txPr only when none exists, so calling the txPr factory twice throws; setTxPr, by
     * contrast, accepts any value, including null, and overwrites.
     */
    private TextBody addTxPr()
    {
        if (txPr != null)
            throw new Exception("Only one <txPr> element can be added.");

        txPr = new TextBody();
        return txPr;
    }

    /**
     * The three set methods replace the stored child without the duplicate check that the add
     * methods make.
     */
    private void setSpPr(ShapeProperties value)
    {
        spPr = value;
    }

    private void setTxPr(TextBody value)
    {
        txPr = value;
    }

    private void setLayout(LayoutData value)
    {
        layout = value;
    }

    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Follows the same once-only rule as addTxPr: the layout factory's first create builds an
     * empty LayoutData, and a second create throws.
     */
    private LayoutData addLayout()
    {
        if (layout != null)
            throw new Exception("Only one <layout> element can be added.");

        layout = new LayoutData();
        return layout;
    }

    /**
     * Once-only creation of tx for the tx factory; apart from this, only readContent assigns tx.
     */
    private ChartText addTx()
    {
        if (tx != null)
            throw new Exception("Only one <tx> element can be added.");

        tx = new ChartText();
        return tx;
    }

    /**
     * Once-only creation of spPr: a second call throws, while setSpPr can still replace the child.
     */
    private ShapeProperties addSpPr()
    {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");

        spPr = new ShapeProperties();
        return spPr;
    }

    public final TextBody.TextBodyAdder getTxPrFactory()
    {
        return txPrFactory;
    }

    public final LayoutData getLayout()
    {
        return layout;
    }

    public final ChartText getTx()
    {
        return tx;
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader) {		
		// The element's own local name is kept so the loop ends at its matching end tag rather
		// than at a child's.
		String elementName = reader.getLocalName();
		
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node.
		boolean unknownIsFound = false;
		while ((unknownIsFound && !reader.isEof()) || reader.read()) {
			unknownIsFound = false;

			// Node type 15 is an end element, 1 a start element.
			if (reader.getNodeType() == 15) {
				if (StringUtil.equals(reader.getLocalName(), elementName))
					break;

				continue;
			}

			if (reader.getNodeType() != 1)
				continue;

			// Each known child is read by its reader constructor and replaces any earlier child of
			// the same name, so with two tx children the second wins; unknown names are skipped
			// whole.
			switch (childNames.indexOf(reader.getLocalName())) {
			case 0: 
				layout = new LayoutData(reader);
				break;

			case 1: 
				tx = new ChartText(reader);
				break;

			case 2: 
				spPr = new ShapeProperties(reader);
				break;

			case 3: 
				txPr = new TextBody(reader);
				break;

			default: 
				reader.skip();
				unknownIsFound = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName) {
		// Children are written in the order layout, tx, spPr, txPr, each only if present; an
		// instance with no children still writes the element itself.
		writer.writeStartElement(prefix, localName, null);

		if (layout != null)
			layout.writeContent("c", writer, "layout");

		if (tx != null)
			tx.writeContent("c", writer, "tx");

		if (spPr != null)
			spPr.writeContent("c", writer, "spPr");

		if (txPr != null)
			txPr.writeContent("c", writer, "txPr");

		writer.writeEndElement();
	}

    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    @Override
    protected void createChildren()
    {
    }

    public final TextBody getTxPr()
    {
        return txPr;
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate forwards to this instance's private add or set method and
        // returns a fixed identifier from getDelegateId.
        layoutFactory = new LayoutData.LayoutFactory()
        {
            @Override
            public LayoutData create()
            {
                return DispUnitsLblData.this.addLayout();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddLayoutInternal()";
            }
        };
        layoutSetter = new LayoutData.LayoutSetter()
        {
            @Override
            public void apply(LayoutData layout)
            {
                DispUnitsLblData.this.setLayout(layout);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }
        };
        txFactory = new ChartText.Factory()
        {
            @Override
            public ChartText create()
            {
                return DispUnitsLblData.this.addTx();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxInternal()";
            }
        };
        txSetter = new ChartText.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
            }
        };

        spPrFactory = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return DispUnitsLblData.this.addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddSpPrInternal()";
            }
        };
        spPrSetter = new ShapeProperties.Setter()
        {
            @Override
            public void set(ShapeProperties value)
            {
                DispUnitsLblData.this.setSpPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        txPrFactory = new TextBody.TextBodyAdder()
        {
            @Override
            public TextBody create()
            {
                return DispUnitsLblData.this.addTxPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxPrInternal()";
            }
        };
        txPrSetter = new TextBody.TextBodySetter()
        {
            @Override
            public void apply(TextBody value)
            {
                DispUnitsLblData.this.setTxPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
    }

    /**
     * These getters return whatever initDelegates stored, so they are null if read before
     * initDelegates has run.
     */
    public final LayoutData.LayoutFactory getLayoutFactory()
    {
        return layoutFactory;
    }

    public final ChartText.Factory getTxFactory()
    {
        return txFactory;
    }

    public final ShapeProperties.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    /**
     * Delegate bases used by a parent element to make or set a label: the factory's create returns
     * the new DispUnitsLblData, and DispUnitsData implements it by calling its own
     * addDispUnitsLbl.
     */
    public abstract static class DispUnitsLblSetter extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class DispUnitsLblFactory extends Delegate
    {
        public abstract String getDelegateId();
        public abstract DispUnitsLblData create();
    }
}
