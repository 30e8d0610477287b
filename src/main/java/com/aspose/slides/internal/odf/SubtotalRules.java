/*
 * Represents the subtotal-rules container of a table: three boolean flags, an optional sort-groups
 * child and an ordered list of subtotal-rule children. readContent parses the flags from
 * attributes, then builds SortGroups and SubtotalRule objects from matching child elements through
 * their reader constructors and skips anything else. writeContent writes a flag only where it
 * carries information, then the sort-groups element if present, then every rule in list order, so
 * sort-groups always comes before the rules whatever the input order. reset sets the defaults that
 * writeContent checks when deciding which attributes to leave out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;

public class SubtotalRules extends ElementBase {

    /**
     * Null until a sort-groups child is read; if several appear, only the last one is kept.
     */
    private SortGroups sortGroups;

    /**
     * Indexes 0 and 1 are child element names and 2 to 4 are attribute names; every switch below
     * depends on this order.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("sort-groups",
            "subtotal-rule", "table:bind-styles-to-content", "table:case-sensitive",
            "table:page-breaks-on-group-change");

    public SubtotalRules() {
        initialize();
    }

    public SubtotalRules(XmlReader reader) {
        load(reader);
    }

    private List<SubtotalRule> subtotalRules;

    private boolean bindStylesToContent;

    private boolean caseSensitive;

    private boolean pageBreaksOnGroupChange;

    @Override
    protected void reset() {
        // bindStylesToContent defaults to true and pageBreaksOnGroupChange to false; caseSensitive
        // is not touched here, so it keeps its current value, which is false on a new object.
        bindStylesToContent = true;
        pageBreaksOnGroupChange = false;
        subtotalRules = new List<>();
    }

    private void readAttributes(XmlReader reader) {
        // Each recognised attribute is parsed with XmlConvert.toBoolean; unrecognised ones are
        // ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean parsed = false;
            int id = attributeNames.indexOf(reader.getName());
            switch (id) {
                case 2:
                    bindStylesToContent = XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
                case 3:
                    caseSensitive = XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
                case 4:
                    pageBreaksOnGroupChange = XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
            }
            if (parsed) {
                continue;
            }
            // Attributes whose written name didn't match get a second lookup under the name from
            // getQualifiedName.
            String sameNSAttrName = getQualifiedName(reader);
            id = attributeNames.indexOf(sameNSAttrName);
            switch (id) {
                case 2:
                    bindStylesToContent = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    caseSensitive = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    pageBreaksOnGroupChange = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean processed = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        while ((processed && !reader.isEOF()) || reader.read()) {
            processed = false;
            switch (reader.getNodeType()) {
                case 1: {
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // SortGroups parses its own subtree; continue keeps processed false so
                            // the following read moves on after it.
                            sortGroups = new SortGroups(reader);
                            continue;
                        case 1:
                            // Rules are appended, which keeps document order.
                            SubtotalRule subtotalRule = new SubtotalRule(reader);
                            subtotalRules.addItem(subtotalRule);
                            continue;
                    }
                    reader.skip();
                    processed = true;
                    break;
                }
                case 15: {
                    if (StringOps.textEquals(reader.getLocalName(), startName))
                        return;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The attribute is omitted at its default of true, so whenever it is written its value is
        // "false".
        if (!this.bindStylesToContent)
            writer.writeAttribute("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
        // case-sensitive is written on every call, false included.
        writer.writeAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
        // Written only when true, the opposite of its default; a rule set with page breaks off
        // produces no attribute.
        if (this.pageBreaksOnGroupChange)
            writer.writeAttribute("table:page-breaks-on-group-change", pageBreaksOnGroupChange ? "true" : "false");
        if (sortGroups != null)
            sortGroups.writeContent("table", writer, "sort-groups");
        // Each rule is written as table:subtotal-rule, in list order.
        Iterator iterator = subtotalRules.iterator();
        try {
            while (iterator.hasNext()) {
                ((SubtotalRule) iterator.next()).writeContent("table", writer, "subtotal-rule");
            }
        } finally {
            if (TypeChecks.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The four delegates subclass the SortGroups and SubtotalRule delegate types and supply
        // only identifier strings.
        addSortGroupsDelegate = new SortGroups.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSortGroupsInternal()";
            }
        };

        setSortGroupsDelegate = new SortGroups.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.SetSortGroupsInternal(Aspose.Slides.Pptx"
                        + "Serialization.PartParser.XmlParser.odftbl_CT_SortGroupsElementData)";
            }
        };

        addSubtotalRuleDelegate = new SubtotalRule.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSubtotalRuleInternal()";
            }
        };

        appendSubtotalRuleDelegate = new SubtotalRule.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AppendSubtotalRuleInternal(Aspose.Slides."
                        + "PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData)";
            }
        };
    }

    private SortGroups.AddDelegate addSortGroupsDelegate;

    private SortGroups.AppendDelegate setSortGroupsDelegate;

    private SubtotalRule.AddDelegate addSubtotalRuleDelegate;

    private SubtotalRule.AppendDelegate appendSubtotalRuleDelegate;

    public abstract static class AppendDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }

    public abstract static class AddDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }
}
