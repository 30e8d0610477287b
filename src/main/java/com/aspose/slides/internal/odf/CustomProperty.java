/*
 * Holds one custom document property: the fmtid, pid, name and linkTarget attributes plus one
 * typed value. The value is stored as a NamedValue whose name is its kind: i4, r4, r8, lpwstr,
 * filetime or bool. A value arrives either from readContent, which parses the matching child
 * element, or from setValue, which picks the kind from the Java type. setValue refuses to replace
 * an existing value, whereas readContent keeps the last value child it meets. writeContent writes
 * the attributes and then the value as a vt: element of that kind.
 */
package com.aspose.slides.internal.odf;

import java.util.Date;

public class CustomProperty extends ElementBase2 {
    /**
     * The switches rely on each name's position in this table: 8 i4, 16 r4, 17 r8, 20 lpwstr, 23
     * filetime, 24 bool, and 34 to 37 for fmtid, pid, name and linkTarget.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable valueTypeNames = new com.aspose.slides.internal.util.FormatNameTable("vector", "array", "blob", "oblob", "empty", "null", "i1", "i2", "i4", "i8", "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8", "decimal", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "stream", "ostream", "storage", "ostorage", "vstream", "clsid", "cf", "fmtid", "pid", "name", "linkTarget");
    private String fmtId;
    private String name;
    private int pid;
    private String linkTarget;
    /**
     * Stays null until setValue or readContent assigns it; while it is null, writeContent writes
     * no value child.
     */
    private NamedValue value;

    CustomProperty() {
        initialize();
    }

    CustomProperty(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Unlike the other readers here, an unknown attribute is an error: anything other than fmtid,
     * pid, name or linkTarget throws with the attribute's name. The pid text must parse as a
     * 32-bit integer.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String defaultNs = reader.getNamespaceUri();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // attributes in the element's own namespace are matched by local name
            String attrPrefix = (com.aspose.slides.ms.System.StringUtil.areEqual(reader.lookupNamespace(reader.getPrefix()),
                    (defaultNs)) ? reader.getLocalName() : reader.getName());
            // An attribute in another namespace keeps its prefix, for example x:pid, so it matches
            // no entry and throws.
            switch (valueTypeNames.indexOf(attrPrefix)) {
                case 34:
                    fmtId = reader.getValue();
                    break;
                case 35:
                    pid = (com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()));
                    break;
                case 36:
                    name = (reader.getValue());
                    break;
                case 37:
                    linkTarget = (reader.getValue());
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown attribute \"", reader.getName(), "\""));
            }
        }

        // Puts the reader back on the element so readContent can go on with isEmptyElement and the
        // children.
        reader.moveToElement();
    }

    /**
     * Picks the value kind from the runtime type, checked in this order. ConvertTarget becomes
     * filetime, and so does Date after conversion with ConvertTarget.fromDate. Boolean becomes
     * bool, Integer i4, Float r4 and Double r8. Anything else becomes lpwstr holding its toString
     * text, so a Long 5 is stored as lpwstr "5". Returns the new NamedValue.
     */
    public final NamedValue setValue(Object newValue) {
        // A second call throws, so neither a value set earlier nor one read from XML can be
        // replaced through this method.
        if (value != null)
            throw new com.aspose.slides.exceptions.Exception("PropertyValue already is initialized.");
        value = (com.aspose.slides.internal.runtime.TypeChecker.isInstance(newValue, com.aspose.slides.ms.System.ConvertTarget.class)) ? new NamedValue("filetime", newValue) : (com.aspose.slides.internal.runtime.TypeChecker.isInstance(newValue, Date.class))
                ? new NamedValue("filetime", com.aspose.slides.ms.System.ConvertTarget.fromDate((Date) newValue))
                : (com.aspose.slides.internal.runtime.TypeChecker.isInstance(newValue, Boolean.class)) ? new NamedValue("bool", newValue)
                : (com.aspose.slides.internal.runtime.TypeChecker.isInstance(newValue, Integer.class)) ? new NamedValue("i4", newValue)
                : com.aspose.slides.internal.runtime.TypeChecker.isInstance(newValue, Float.class) ? new NamedValue("r4", newValue)
                : com.aspose.slides.internal.runtime.TypeChecker.isInstance(newValue, Double.class) ? new NamedValue("r8", newValue)
                : new NamedValue("lpwstr", newValue.toString());
        return value;
    }

    @Override
    protected void reset() {
    }

    public final void setPid(int value) {
        pid = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        label19:
        for (boolean skipped = false; skipped && !reader.isEof() || reader.read(); ) {
            skipped = false;
            if (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) {
                if (reader.getNodeType() != 1)
                    continue;
                switch (valueTypeNames.indexOf(reader.getLocalName())) {
                    case 8:
                        // The read moves onto the text inside the i4 element; for example 42
                        // becomes an i4 value of 42 through Int32.parse.
                        reader.read();
                        value = new NamedValue("i4", com.aspose.slides.ms.System.Int32.parse(reader.getValue()));
                        continue label19;
                    case 16:
                        reader.read();
                        value = new NamedValue("r4", com.aspose.slides.ms.System.Xml.XmlConvert.toSingle(reader.getValue()));
                        continue label19;
                    case 17:
                        reader.read();
                        value = new NamedValue("r8", com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(reader.getValue()));
                        continue label19;
                    case 20:
                        // lpwstr text is gathered with readString. If that does not leave the
                        // reader on an end tag, further pieces are read and appended until it
                        // does, so text split across nodes becomes one string.
                        String str = reader.readString();
                        if (!reader.isEmptyElement())
                            for (; reader.getNodeType() != 15; ) {
                                reader.read();
                                String elementValue = reader.readString();
                                str = com.aspose.slides.ms.System.StringUtil.concatStrings(str, elementValue);
                            }
                        value = new NamedValue("lpwstr", str);
                        continue label19;
                    case 23:
                        reader.read();
                        // filetime text is parsed into a ConvertTarget with the invariant culture.
                        value = new NamedValue("filetime", com.aspose.slides.ms.System.ConvertTarget.parse(reader.getValue(), com.aspose.slides.internal.globalization.StringUtils.getInvariantCulture(), 16).copy());
                        continue label19;
                    case 24:
                        reader.read();
                        value = new NamedValue("bool", com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue()));
                        continue label19;
                }
                // Other kinds, such as vector or lpstr, are skipped with their subtree and leave
                // value unchanged.
                reader.skip();
                skipped = true;
                continue;
            }
            break;
        }
    }

    public final void setFmtId(String value) {
        fmtId = value;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementTagFullName) {
        writer.writeStartElement(prefix, elementTagFullName, null);
        // fmtid and pid are written unconditionally; name and linkTarget only when they are
        // non-null.
        writer.writeAttribute("fmtid", fmtId);
        writer.writeAttribute("pid", com.aspose.slides.ms.System.Xml.XmlConvert.toString(pid));

        String strVal;
        if ((strVal = name) != null)
            writer.writeAttribute("name", strVal);
        if ((strVal = linkTarget) != null)
            writer.writeAttribute("linkTarget", strVal);
        if (value != null) {
            // The value kind chooses the child element and its text form. For example, i4 7 writes
            // <vt:i4>7</vt:i4>, and filetime uses the pattern yyyy-MM-ddTHH:mm:ssZ. Each kind that
            // setValue or readContent can create has a case here.
            switch (valueTypeNames.indexOf(value.getName())) {
                case 8:
                    writer.writeElementString(com.aspose.slides.ms.System.StringUtil.concat("vt:", "i4"), com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.runtime.TypeChecker.unbox(value.getValue(),
                            int.class).intValue()));
                    break;
                case 16:
                    writer.writeElementString(com.aspose.slides.ms.System.StringUtil.concat("vt:", "r4"), com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.runtime.TypeChecker.unbox(value.getValue(),
                            float.class).floatValue()));
                    break;
                case 17:
                    writer.writeElementString(com.aspose.slides.ms.System.StringUtil.concat("vt:", "r8"), com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.runtime.TypeChecker.unbox(value.getValue(),
                            double.class).doubleValue()));
                    break;
                case 20:
                    writer.writeElementString(com.aspose.slides.ms.System.StringUtil.concat("vt:", "lpwstr"), (String) value.getValue());
                    break;
                case 23:
                    writer.writeElementString(com.aspose.slides.ms.System.StringUtil.concat("vt:", "filetime"), com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.runtime.TypeChecker.unbox(value.getValue(),
                            com.aspose.slides.ms.System.ConvertTarget.class).copy(), "yyyy-MM-ddTHH:mm:ssZ"));
                    break;
                case 24:
                    writer.writeElementString(com.aspose.slides.ms.System.StringUtil.concat("vt:", "bool"), com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.runtime.TypeChecker.unbox(value.getValue(),
                            boolean.class).booleanValue()));
                    break;
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns null when neither setValue nor readContent has assigned a value.
     */
    public final NamedValue getValue() {
        return value;
    }

    public static abstract class PropertyDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Factory delegate type whose create returns a new CustomProperty.
     */
    public static abstract class PropertyFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract CustomProperty create();
    }
}
