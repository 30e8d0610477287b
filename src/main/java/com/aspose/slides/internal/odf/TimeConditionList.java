/*
 * Keeps an ordered list of time conditions for an element with cond children. readContent turns
 * each cond child into a TimeConditionElement and skips the rest. The add delegate appends an
 * empty TimeConditionElement to the same list, so conditions from both routes share one order.
 * writeContent writes every condition as p:cond, and toConditionArray and getItems return the
 * current list as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TimeConditionList extends ElementBase2 {
    /**
     * Single-name table in which index 0 is cond.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable condNames = new com.aspose.slides.internal.util.FormatNameTable("cond");
    private TimeConditionElement.TimeConditionElementAddDelegate addCondDelegate;
    private TimeConditionElement.TimeConditionElementAppendDelegate appendCondDelegate;
    /**
     * Created empty by reset; readContent and addCondition only ever append to it.
     */
    private List<TimeConditionElement> conditions;

    public TimeConditionList() {
        initialize();
    }

    public TimeConditionList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Appends a fresh empty condition and returns it so the caller can fill it in;
     * addCondDelegate's createTimeCondition reaches it.
     */
    private TimeConditionElement addCondition() {
        TimeConditionElement cond = new TimeConditionElement();
        conditions.addItem(cond);
        return cond;
    }

    @Override
    protected void reset() {
        // Replaces the list, so any conditions gathered earlier are dropped.
        conditions = new List<TimeConditionElement>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        label18:
        for (boolean skipped = false; skipped && !reader.isEof() || reader.read(); ) {
            skipped = false;
            if (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) {
                if (reader.getNodeType() != 1)
                    continue;
                switch (condNames.indexOf(reader.getLocalName())) {
                    case 0:
                        TimeConditionElement element = new TimeConditionElement(reader);
                        conditions.addItem(element);
                        continue label18;
                }
                // Any other start tag is skipped with its subtree. Setting skipped keeps the next
                // pass from reading past the node that skip landed on, while still stopping at end
                // of file.
                reader.skip();
                skipped = true;
                continue;
            }
            break;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementTagFullName) {
        writer.writeStartElement(prefix, elementTagFullName, null);
        // Conditions are written in list order with prefix p and tag cond; the iterator is
        // disposed in finally only when it implements IDisposable.
        Iterator<TimeConditionElement> iterator = conditions.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeContent("p", writer, "cond");
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // createTimeCondition forwards to addCondition, so each call grows the list by one; two
        // calls on an empty list give a two-item array from toConditionArray.
        addCondDelegate = new TimeConditionElement.TimeConditionElementAddDelegate() {

            @Override
            public TimeConditionElement createTimeCondition() {
                return addCondition();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AddCondInternal()";
            }
        };
        // The append delegate only reports its identifier and does not touch the list.
        appendCondDelegate = new TimeConditionElement.TimeConditionElementAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AppendCondInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData)";
            }
        };
    }

    public final TimeConditionElement.TimeConditionElementAddDelegate getAddCondDelegate() {
        return addCondDelegate;
    }

    public final TimeConditionElement[] toConditionArray() {
        // Returns the conditions in list order.
        return conditions.toArray(new TimeConditionElement[]{});
    }

    /**
     * Delegate types for creating or appending a condition list; each one reports an identifier.
     */
    public static abstract class TimeConditionAddCondDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract TimeConditionList createTimeCondition();
    }

    public static abstract class TimeConditionAppendCondDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract void invoke(TimeConditionList owner);
    }

    /**
     * Delegate type whose invoke yields a TimeConditionList.
     */
    public abstract static class AddCondDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract TimeConditionList invoke();
        public abstract String getDelegateId();
    }

    /**
     * Delegate type whose invoke receives a TimeConditionList; set only forwards to invoke.
     */
    public abstract static class AppendCondDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract void invoke(TimeConditionList value);
        public abstract String getDelegateId();

        /** As invoke (the name callers use). */
        public final void set(TimeConditionList value)
        {
            invoke(value);
        }
    }

    /** The conditions in order, as toConditionArray (the name callers use). */
    public final TimeConditionElement[] getItems() {
        return toConditionArray();
    }

    /** Adds a condition, as getAddCondDelegate (the name callers use). */
    public final TimeConditionElement.TimeConditionElementAddDelegate getConditions() {
        return getAddCondDelegate();
    }
}
