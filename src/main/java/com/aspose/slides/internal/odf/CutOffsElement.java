/*
 * Keeps an ordered, mixed list of insertion and movement cut-off children, each wrapped in a
 * NamedValue whose name records its kind. Entries come either from readContent, which parses each
 * recognised child from the reader, or from addCutOff. addCutOff is reached through the
 * cutOffAdder delegate and appends an empty element of the requested kind. writeContent relies on
 * the stored name to pick the cast, so the name and the value type must agree.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CutOffsElement extends ElementBase {
    // region static data
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
            "insertion-cut-off", "movement-cut-off");
    // endregion

    // region constructors
    public CutOffsElement() {
        initialize();
    }

    public CutOffsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }
    // endregion

    // region delegates
    public abstract static class CutOffsSetter extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class CutOffsAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }
    // endregion

    // region fields
    private List<NamedValue> cutOffs;
    /**
     * Its invoke forwards to addCutOff; getDelegateId only returns an identifier string.
     */
    private NamedValue.CreateNamedValueDelegate cutOffAdder;
    // endregion

    private NamedValue addCutOff(String qname) {
        final NamedValue value;
        // The name is looked up in the table: for example, "movement-cut-off" gives index 1 and a
        // new MovementCutOffElement, while any name not in the table throws before anything is
        // added.
        switch (attributeNames.indexOf(qname)) {
        case 0:
            value = new NamedValue("insertion-cut-off", new InsertionCutOffElement());
            break;
        case 1:
            value = new NamedValue("movement-cut-off", new MovementCutOffElement());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(
                    com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", qname));
        }
        // Appended before returning, so whatever the caller later sets on the returned value is
        // what writeContent emits.
        cutOffs.addItem(value);
        return value;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void createChildren() {
        // Insertion and movement entries share one list, so their relative order from the input is
        // kept on output.
        cutOffs = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        cutOffAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String s) {
                return addCutOff(s);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData.AddCutOffInternal(System.String)";
            }
        };
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String endElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean readInvoked = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((readInvoked && !reader.isAtElementEnd()) || reader.hasNextNode()) {
            readInvoked = false;
            // 15: end element node
            if (reader.getNodeType() == 15
                    && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endElementName)) {
                break;
            }

            // 1: element node
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Children are matched by local name; the unprefixed name stored with each entry is
            // reused by writeContent as the element name.
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 0: {
                final InsertionCutOffElement inner = new InsertionCutOffElement(reader);
                cutOffs.addItem(new NamedValue("insertion-cut-off", inner));
                break;
            }
            case 1: {
                final MovementCutOffElement inner = new MovementCutOffElement(reader);
                cutOffs.addItem(new NamedValue("movement-cut-off", inner));
                break;
            }
            default:
                // Unrecognised children are skipped with their subtree.
                reader.skip();
                readInvoked = true;
            }
        }
    }

    @Override
    public void writeContent(String elementNamespace, com.aspose.slides.internal.xml.XmlWriter writer,
            String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // Disposed in finally when the iterator implements IDisposable, even if a write throws.
        Iterator iterator = cutOffs.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue cutOff = (NamedValue) iterator.next();
                // Dispatch on the stored name chooses the cast; an entry whose name is outside the
                // table is passed over without output.
                switch (attributeNames.indexOf(cutOff.getName())) {
                case 0:
                    ((InsertionCutOffElement) cutOff.getValue()).writeContent("table", writer, cutOff.getName());
                    break;
                case 1:
                    ((MovementCutOffElement) cutOff.getValue()).writeContent("table", writer, cutOff.getName());
                    break;
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
