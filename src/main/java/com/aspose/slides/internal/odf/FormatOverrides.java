/*
 * Holds an ordered list of FormatOverride entries, one for each "fmtOvr" child, and writes them
 * back in list order under the "cx" prefix. reset creates the empty list, readContent appends to
 * it, and writeContent walks it. The two delegate fields only carry identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class FormatOverrides extends ElementBase2 {
    @Override protected void reset() {
        // Replaces the list, dropping any entries already held; readContent and writeContent both
        // dereference it, so it must exist before either runs.
        formatOverrides = new List<FormatOverride>();
    }
    private static final FormatNameTable childNames = new FormatNameTable("fmtOvr");


    private FormatOverride.FormatOverrideAdder addAdder;
    private FormatOverride.FormatOverrideSetter appendSetter;
    /**
     * Document order of the fmtOvr children is kept and reproduced on output.
     */
    private List<FormatOverride> formatOverrides;

    public FormatOverrides() {
        super();
        this.initialize();

    }

    public FormatOverrides(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override protected void initDelegates() {
        this.addAdder = new FormatOverride.FormatOverrideAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AddFmtOvrInternal()"; }
        };

        this.appendSetter = new FormatOverride.FormatOverrideSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AppendFmtOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData)"; }
        };
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean nodeRead = false;
        // Stops at the end tag (node type 15) named like this element; only element nodes (type 1)
        // are examined.
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each FormatOverride reads its own subtree, and duplicates are kept,
                            // so three fmtOvr children give three entries in that order.
                            FormatOverride formatOverride = new FormatOverride(reader);
                            formatOverrides.addItem(formatOverride);
                            break;
                        default:
                            // Any other child element is skipped whole and not kept.
                            reader.skip();
                            nodeRead = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // The iterator is released in the finally block when it is IDisposable, even if writing an
        // entry throws.
        Iterator formatOverrideIterator = formatOverrides.iterator();
        try {
            while (formatOverrideIterator.hasNext()) {
                FormatOverride formatOverrideNode = (FormatOverride) formatOverrideIterator.next();
                (formatOverrideNode).writeContent("cx", writer, "fmtOvr");

            }
        } finally {
            if (TypeChecker.isInstanceOf(formatOverrideIterator, IDisposable.class)) {
                ((IDisposable) formatOverrideIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Delegate types; the setter form applies a FormatOverrides value.
     */
    public static abstract class FormatOverridesAdder extends Delegate {

    }

    public static abstract class FormatOverridesSetter extends Delegate {
        public abstract void apply(FormatOverrides value);

    }

}
