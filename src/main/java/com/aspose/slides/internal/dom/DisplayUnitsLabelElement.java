package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.odf.ChartText;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst2;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The label of an axis's display units as the axis text serializer reads and writes it: its text
 * (tx, see {@link ChartText}), shape properties (spPr), text properties (txPr) and extension list
 * (extLst), each optional. A repeated child read in replaces the earlier one; the children are
 * written in that order under the label's own prefix.
 */
public class DisplayUnitsLabelElement extends ElementBase
{
    /**
     * Index order must match the cases in readContent.
     */
    private static final FormatNameTable childNames = new FormatNameTable("tx", "spPr", "txPr", "extLst");

    private ChartText tx;
    private ShapeProperties spPr;
    private TextBody txPr;
    private ExtLst2 extLst;

    private TextSetter textPropertiesFactory;
    private ShapeProperties.Factory spPrFactory;
    private TextBody.TextBodyAdder txPrFactory;
    private ExtLst2.ExtLstSetter extLstFactory;

    /** Makes the label of a parent element that has none yet. */
    public abstract static class Factory extends Delegate
    {
        public abstract String getDelegateId();

        public abstract DisplayUnitsLabelElement create();
    }

    /** Puts the text (tx) of the label, replacing the one it had. */
    public abstract static class TextSetter extends Delegate
    {
        public abstract String getDelegateId();

        public abstract void set(ChartText value);
    }

    public DisplayUnitsLabelElement()
    {
        initialize();
    }

    public DisplayUnitsLabelElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Backs spPrFactory. Throws when spPr already exists.
     */
    private ShapeProperties addSpPr()
    {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");

        spPr = new ShapeProperties();
        return spPr;
    }

    /**
     * Backs txPrFactory. Throws when txPr already exists.
     */
    private TextBody addTxPr()
    {
        if (txPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");

        txPr = new TextBody();
        return txPr;
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        tx = null;
        spPr = null;
        txPr = null;
        extLst = null;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // A self-closing label has no children to read.
        if (reader.isEmptyElement())
            return;

        // After skipping an unknown element the reader already stands on the next node.
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            moved = false;
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != 1)
                continue;

            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    tx = new ChartText(reader);
                    break;
                case 1:
                    spPr = new ShapeProperties(reader);
                    break;
                case 2:
                    txPr = new TextBody(reader);
                    break;
                case 3:
                    extLst = new ExtLst2(reader);
                    break;
                default:
                    // Unknown children are skipped and not kept.
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (tx != null)
            tx.writeContent(prefix, writer, "tx");
        if (spPr != null)
            spPr.writeContent(prefix, writer, "spPr");
        if (txPr != null)
            txPr.writeContent(prefix, writer, "txPr");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
        textPropertiesFactory = new TextSetter()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(DisplayUnitsLabelElement.this) + "DisplayUnitsLabelElement.setTx(ChartText)";
            }

            @Override
            public void set(ChartText value)
            {
                tx = value;
            }
        };
        spPrFactory = new ShapeProperties.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(DisplayUnitsLabelElement.this) + "DisplayUnitsLabelElement.addSpPr()";
            }

            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }
        };
        txPrFactory = new TextBody.TextBodyAdder()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(DisplayUnitsLabelElement.this) + "DisplayUnitsLabelElement.addTxPr()";
            }

            @Override
            public TextBody create()
            {
                return addTxPr();
            }
        };
        extLstFactory = new ExtLst2.ExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(DisplayUnitsLabelElement.this) + "DisplayUnitsLabelElement.setExtLst(ExtLst2)";
            }

            @Override
            public void apply(ExtLst2 value)
            {
                extLst = value;
            }
        };
    }

    /** The text of the label (tx); null when absent. */
    public final ChartText getTextProperties()
    {
        return tx;
    }

    /** The shape properties of the label (spPr); null when absent. */
    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    /** The text properties of the label (txPr); null when absent. */
    public final TextBody getTxPr()
    {
        return txPr;
    }

    /** The extension list of the label; null when absent. */
    public final ExtLst2 getExtLst()
    {
        return extLst;
    }

    /** Puts the text (tx) of the label. */
    public final TextSetter getTextPropertiesFactory()
    {
        return textPropertiesFactory;
    }

    /** Adds the shape properties; a second add throws. */
    public final ShapeProperties.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    /** Adds the text properties; a second add throws. */
    public final TextBody.TextBodyAdder getTxPrFactory()
    {
        return txPrFactory;
    }

    /** Puts the extension list of the label. */
    public final ExtLst2.ExtLstSetter getExtLstFactory()
    {
        return extLstFactory;
    }
}
