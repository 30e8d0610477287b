/*
 * Keeps an ordered list of TabStop children read from tab elements and writes them back in the
 * same order as a:tab. The list is created only in reset, so reading, addTab and writing all
 * depend on reset having run before them. Entries are added either while reading or through the
 * factory from getFactory, whose create appends a fresh empty TabStop and returns it for the
 * caller to fill.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TabStopList extends ElementBase2 {
    private static final FormatNameTable keys =
            new FormatNameTable("tab");
    /**
     * Insertion order is document order, and writeContent keeps it.
     */
    private List<TabStop> tabStops;
    private TabStop.Delegate appender;
    private TabStop.Factory factory;

    public TabStopList() {
        initialize();
    }

    public TabStopList(XmlReader xr) {
        load(xr);
    }

    private void parseAttributes(XmlReader xr) {
    }

    /**
     * The new tab stop is already in the list when it is returned, so setting its position and
     * alignment afterwards changes what gets written.
     */
    private TabStop addTab() {
        TabStop result = new TabStop();
        tabStops.addItem(result);
        return result;
    }

    @Override
    protected void reset() {
        tabStops = new List<TabStop>();
    }

    @Override
    protected void readContent(XmlReader xr) {
        String outer_name[] = new String[1];
        outer_name[0] = xr.getLocalName();
        parseAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // Node type 1 is an element, 15 the end element that closes this one.
        outer:
        while (true) {
            for (boolean optional = false; (optional && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != 15 || !StringUtil.areEqual(xr.getLocalName(),
                        outer_name[0])); optional = true) {
                if (xr.getNodeType() != 1)
                    continue outer;
                // A tab child is parsed by TabStop's reader constructor, and continue outer clears
                // optional so that the next node is read. Any other element is skipped, and the
                // loop update then sets optional so the skip's advance is not followed by another
                // read.
                if (keys.indexOf(xr.getLocalName()) == 0) {
                    tabStops.addItem(new TabStop(xr));
                    continue outer;
                }
                xr.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(final String ns, final XmlWriter wr, String n) {
        // An empty list still writes the start and end tags, which gives an empty element.
        wr.writeStartElement(ns, n, null);

        {
            Iterator<TabStop> iterator = tabStops.iterator();
            try {
                TabStop obj;
                while (iterator.hasNext()) {
                    obj = iterator.next();

                    // Each child is written with prefix a and name tab, whatever ns was passed in
                    // here.
                    obj.writeContent("a", wr, "tab");

                }

            } finally {
                // The iterator is disposed in finally, and only when it implements IDisposable, so
                // an exception from a child's writeContent still releases it.
                if (TypeChecker.isInstanceOf(iterator,
                                                 IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        wr.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        factory = new TabStop.Factory() {
            @Override
            public TabStop create() {
                return addTab();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".a_CT_TextTabStopListElementData.AddTabInternal()";
            }
        };
        appender = new TabStop.Delegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".a_CT_TextTabStopListElementData.AppendTabInternal(A" +
                        "spose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "a_CT_TextTabStopElementData)";
            }
        };
    }

    public final TabStop.Factory getFactory() {
        return factory;
    }

    /**
     * Returns the tab stops in list order; the array is empty when no tab was read or added.
     */
    public final TabStop[] getTabStops() {
        return tabStops.toArray(new TabStop[0]);
    }

    public abstract static class Appender extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class Factory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract TabStopList create();
    }
}
