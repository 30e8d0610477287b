/*
 * Finds an extension document by a fixed URI in an extension list and reads its
 * dataDisplayOptions16 element into a BooleanElementData. All the work happens in the constructor.
 * getDataDisplayOptions stays null when the list is null, no document matches, or no such element
 * is found.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.io.StringTextReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlElementNode;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.util.Iterator;

public class DataDisplayOptionsExtension extends PartLookup {
    /**
     * indexOf returns 0 only for dataDisplayOptions16, the single name the loop accepts.
     */
    private static final FormatNameTable nameTable = new FormatNameTable("dataDisplayOptions16");
    private BooleanElementData dataDisplayOptions;
    private XmlDocumentElementData part;

    public DataDisplayOptionsExtension(ExtLstHolder extLst) {

        if (extLst == null)
            return;

        part = findDocumentByUri(extLst, "{56B9EC1D-385E-4148-901F-78D8002777C0}");

        if (part == null)
            return;

        try {
            Iterator iterator = part.getDocument().getDocumentElement().iterator();
            while (iterator.hasNext()) {
                XmlElementNode node = (XmlElementNode) iterator.next();
                if (nameTable.indexOf(node.getLocalName()) != 0)
                    continue;

                // Each match is re-parsed from its own outer XML, so a standalone reader can hand
                // BooleanElementData an element; a later match overwrites an earlier one.
                final StringTextReader textReader = new StringTextReader(node.getOuterXml());
                try {
                    final XmlReader reader = new XmlReader(textReader);
                    try {
                        reader.setNamespaces(true);
                        // Advances to the first element node (type 1), passing any nodes before
                        // it.
                        while (!reader.isEof()) {
                            if (reader.getNodeType() == 1)
                                break;

                            reader.read();
                        }

                        if (!reader.isEof()) {
                            BooleanElementData options = new BooleanElementData(reader);
                            setDataDisplayOptions(options);
                        }
                    } finally {
                        reader.dispose();
                    }
                } finally {
                    textReader.dispose();
                }

            }

        } catch (RuntimeException ex) {
            // Runtime errors are reported rather than thrown, so construction completes and keeps
            // whatever was set before the failure.
            com.aspose.slides.internal.images.ExceptionReporter.report(ex);
        }
    }

    public final BooleanElementData getDataDisplayOptions() {
        return dataDisplayOptions;
    }

    public final void setDataDisplayOptions(BooleanElementData value) {
        dataDisplayOptions = value;
    }
}
