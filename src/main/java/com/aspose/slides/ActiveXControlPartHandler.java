package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.PersistenceConverter;
import com.aspose.slides.internal.packaging.ActiveXBinaryContentType;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.xml.XmlPartWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The control part of an ActiveX control (ax:ocx): its class id and how the control keeps its
 * state (ax:persistence). A property bag is kept in the part as ax:ocxPr name and value pairs
 * (the control's properties); any other persistence keeps the state in a binary part the part
 * relates to by r:id (the control's binary).
 */
class ActiveXControlPartHandler extends ChartPartBase
{
    private static final String ACTIVEX_NAMESPACE = "http://schemas.microsoft.com/office/2006/activeX";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    /** ax:persistence values, as PersistenceConverter numbers them. */
    private static final int PERSIST_PROPERTY_BAG = 1;
    private static final int PERSIST_STREAM_INIT = 3;
    private static final int PERSIST_STORAGE = 4;

    ActiveXControlPartHandler(RelatedPart part, MathReadContext context)
    {
        super(part, context);
    }

    ActiveXControlPartHandler(RelatedPart part, PptxSerializationContext context)
    {
        super(part, context);
    }

    /**
     * Reads the ocx element into the control: the class id, the properties of a property bag (an
     * ocxPr without a value, such as one holding a font, is passed over) and the binary the
     * r:id names.
     */
    final void readControl(IControl control)
    {
        Control activeX = (Control) control;
        beginRead();
        while (getReader().read())
        {
            if (getReader().getNodeType() != 1)
                continue;
            if ("ocx".equals(getReader().getLocalName()))
            {
                String classId = getReader().getAttribute("classid", ACTIVEX_NAMESPACE);
                if (!StringUtil.isNullOrEmpty(classId))
                    activeX.setClassId(new Guid(classId));
                String id = getReader().getAttribute("id", RELATIONSHIPS_NAMESPACE);
                if (!StringUtil.isNullOrEmpty(id) && ((MathReadContext) getHolder()).getRelationships().getById(id) != null)
                {
                    RelatedPart binary = ((MathReadContext) getHolder()).getRelationships().getById(id).getTargetPart();
                    if (binary != null)
                        activeX.setActiveXControlBinary(binary.getBytes());
                }
            }
            else if ("ocxPr".equals(getReader().getLocalName()))
            {
                String name = getReader().getAttribute("name", ACTIVEX_NAMESPACE);
                String value = getReader().getAttribute("value", ACTIVEX_NAMESPACE);
                if (name != null && value != null)
                    ((ControlPropertyCollection) activeX.getProperties()).set_Item(name, value);
            }
        }
        endRead();
    }

    /**
     * Writes the ocx element of the control. A control with a binary keeps it in a part of its
     * own next to this one (the same name, ".bin" for ".xml"): as a storage when the binary is a
     * compound file, else as a stream; a control without one is written as a property bag.
     */
    final void writeControl(IControl control)
    {
        Control activeX = (Control) control;
        beginWrite();
        XmlPartWriter writer = getWriter();
        writer.writeStartDocument(true);
        writer.writeStartElement("ax", "ocx", ACTIVEX_NAMESPACE);
        writer.writeAttributeString("xmlns", "r", null, RELATIONSHIPS_NAMESPACE);
        writer.writeAttributeString("ax", "classid", ACTIVEX_NAMESPACE,
            activeX.getClassId().toString("B").toUpperCase(java.util.Locale.ROOT));
        byte[] binary = activeX.getActiveXControlBinary();
        if (binary != null)
        {
            PptxSerializationContext context = (PptxSerializationContext) getContainerPart();
            String name = getPart().getName();
            String binaryName = StringUtil.concat(name.endsWith(".xml") ? name.substring(0, name.length() - 4) : name, ".bin");
            RelatedPart binaryPart = context.getPackage().addPartWithData(binaryName, null, new ActiveXBinaryContentType(), binary);
            // while the part is written, the context's relationships are this part's
            String id = context.getRelationships().add(binaryPart).getId();
            writer.writeAttributeString("ax", "persistence", ACTIVEX_NAMESPACE,
                PersistenceConverter.format(isCompoundFile(binary) ? PERSIST_STORAGE : PERSIST_STREAM_INIT));
            writer.writeAttributeString("r", "id", RELATIONSHIPS_NAMESPACE, id);
        }
        else
        {
            writer.writeAttributeString("ax", "persistence", ACTIVEX_NAMESPACE, PersistenceConverter.format(PERSIST_PROPERTY_BAG));
            for (KeyValuePair<String, String> property : ((ControlPropertyCollection) activeX.getProperties()).getEntries())
            {
                writer.writeStartElement("ax", "ocxPr", ACTIVEX_NAMESPACE);
                writer.writeAttributeString("ax", "name", ACTIVEX_NAMESPACE, property.getKey());
                writer.writeAttributeString("ax", "value", ACTIVEX_NAMESPACE, property.getValue());
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
        endWrite();
    }

    /** Whether the data start with the signature of a compound file (D0 CF 11 E0 A1 B1 1A E1). */
    private static boolean isCompoundFile(byte[] data)
    {
        final int[] signature = {0xD0, 0xCF, 0x11, 0xE0, 0xA1, 0xB1, 0x1A, 0xE1};
        if (data.length < signature.length)
            return false;
        for (int i = 0; i < signature.length; i++)
        {
            if ((data[i] & 0xFF) != signature[i])
                return false;
        }
        return true;
    }
}
