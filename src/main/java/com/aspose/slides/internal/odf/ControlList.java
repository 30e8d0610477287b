package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ActiveX controls of a slide (p:controls): its control children, each kept as an
 * AlternateControl (a Choice and a Fallback control), in document order. Other children are
 * skipped.
 */
public class ControlList extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("control");

    private List<AlternateControl> controls;
    private AlternateControl.Factory controlFactory;

    public ControlList()
    {
        initialize();
    }

    public ControlList(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (childNames.indexOf(reader.getLocalName()) == 0)
                controls.addItem(new AlternateControl(reader));
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (AlternateControl control : controls)
            control.writeContent(prefix, writer, "control");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        controls = new List<AlternateControl>();
    }

    @Override
    protected void initDelegates()
    {
        controlFactory = new AlternateControl.Factory()
        {
            @Override
            public AlternateControl create()
            {
                AlternateControl control = new AlternateControl();
                controls.addItem(control);
                return control;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AddControlInternal()";
            }
        };
    }

    public final AlternateControl[] getControls()
    {
        return controls.toArray(new AlternateControl[0]);
    }

    /** Adds a control at the end of the list and returns it. */
    public final AlternateControl.Factory getControlFactory()
    {
        return controlFactory;
    }

    /** Hands out the control list of its owner, making it when there is none yet. */
    public static abstract class AddControlsDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ControlList invoke();
    }
}
