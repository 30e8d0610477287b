/*
 * Keeps the ordered list of project properties parsed from key/value text and writes them back in
 * that order. readProperties requires an ID pair first, then reads pairs up to and including the
 * GC pair, turning each known key into its property type. addDefaultEntries builds a minimal list
 * for a new project. addModule and removeModule insert or delete Module entries, keeping modules
 * grouped right after the ID entry.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.io.StringWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class ProjectInfoSection {
    private List<ProjectProperty> properties = new List<>();
    /**
     * Order matters: the switch in readProperties maps a key to a property type by its position
     * here, from index 0 for ID to 6 for GC.
     */
    private static final FormatNameTable keyTable = new FormatNameTable("ID", "Module", "Name", "HelpContextID", "CMG", "DPB", "GC");

    // Position right after the last "Module" entry, or after the last "ID" entry when no module exists.
    private int getModuleInsertIndex() {
        ProjectProperty property = this.properties.findLast(new Predicate() {
                public boolean matches(ProjectProperty candidate) {
                    return "Module".equals(candidate.getName());
                }

                @Override
                public boolean invoke(Object obj) {
                    return matches((ProjectProperty) obj);
                }
            });
        if (property != null) {
            this.properties.indexOf(property);
        } else {
            property = this.properties.findLast(new Predicate() {
                    public boolean matches(ProjectProperty candidate) {
                        return "ID".equals(candidate.getName());
                    }

                    @Override
                    public boolean invoke(Object obj) {
                        return matches((ProjectProperty) obj);
                    }
                });
            // Throws InvalidOperationException when the list has neither a Module entry nor an ID
            // entry.
            if (property == null) {
                throw new InvalidOperationException();
            }
        }
        // Example: for ID, Module A, Module B, Name the last Module is at 2, so 3 is returned and
        // the new module lands before Name. With only ID and Name, 1 is returned.
        return this.properties.indexOf(property) + 1;
    }

    /**
     * GC marks the last pair of the section; that pair is still stored before the loop ends.
     */
    private boolean isTerminator(String str) {
        return "GC".equals(str);
    }

    final void readProperties(StringReader string) {
        // The first pair must have the key ID, otherwise InvalidRecordException is thrown and
        // nothing is added.
        KeyValuePair<String, String> pair = PropertyParser.readPair(string).Clone();
        if ("ID".equals(pair.getKey())) {
            IdProperty idProperty = new IdProperty(pair.getValue());
            this.properties.addItem(idProperty);
            do {
                // CloneTo overwrites the existing pair object, so pair always holds the pair just
                // read.
                PropertyParser.readPair(string).CloneTo(pair);
                ProjectProperty property;
                // Keys outside the table take the default branch and keep their own key as a
                // CustomProperty, so unknown entries are written back too.
                switch (keyTable.indexOf(pair.getKey())) {
                    case 0:
                        property = new IdProperty(pair.getValue());
                        break;
                    case 1:
                        property = new ModuleProperty(pair.getValue());
                        break;
                    case 2:
                        property = new NameProperty(pair.getValue());
                        break;
                    case 3:
                        property = new HelpContextIdProperty(pair.getValue());
                        break;
                    case 4:
                        property = new CmgProperty(pair.getValue());
                        break;
                    case 5:
                        property = new DpbProperty(pair.getValue());
                        break;
                    case 6:
                        property = new GcProperty(pair.getValue());
                        break;
                    default:
                        property = new CustomProperty(pair.getValue(), pair.getKey());
                        break;
                }
                this.properties.addItem(property);
            } while (!isTerminator(pair.getKey()));
            return;
        }
        throw new InvalidRecordException();
    }

    /**
     * Each property writes itself in list order, and the iterator is disposed only if it
     * implements IDisposable.
     */
    final void writeEntries(StringWriter stream) {
        Iterator<ProjectProperty> iterator = this.properties.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo(stream);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final void addDefaultEntries(String str) {
        // One new GUID feeds the ID value and all three encoded values below.
        Guid cryptoProvider = Guid.newGuid().Clone();
        // The GUID text uses the "B" format specifier and is upper-cased.
        IdProperty idProperty = new IdProperty(StringUtil.toUpper(cryptoProvider.toString("B")));
        this.properties.addItem(idProperty);
        NameProperty nameProperty = new NameProperty(str);
        this.properties.addItem(nameProperty);
        HelpContextIdProperty helpContextProperty = new HelpContextIdProperty("0");
        this.properties.addItem(helpContextProperty);
        // Besides the GUID, each EncodedValue gets a count and a payload: four zero bytes for CMG,
        // one zero byte for DPB and one 0xFF byte for GC.
        EncodedValue cmgValue = new EncodedValue(cryptoProvider.Clone(), (long) 4, new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0});
        CmgProperty cmgProperty = new CmgProperty(cmgValue.toString());
        this.properties.addItem(cmgProperty);
        EncodedValue dpbValue = new EncodedValue(cryptoProvider.Clone(), (long) 1, new byte[]{(byte) 0});
        DpbProperty dpbProperty = new DpbProperty(dpbValue.toString());
        this.properties.addItem(dpbProperty);
        // GC is added last, so the written list ends with the pair readProperties stops at. No
        // Module entry is created, so a later addModule inserts right after ID, at index 1.
        EncodedValue gcValue = new EncodedValue(cryptoProvider.Clone(), (long) 1, new byte[]{(byte) 255});
        GcProperty gcProperty = new GcProperty(gcValue.toString());
        this.properties.addItem(gcProperty);
    }

    final void removeModule(String str) {
        // find returns the first Module whose value equals str, so when names repeat, each call
        // removes only one entry.
        ProjectProperty property = this.properties.find(new Predicate() {
                public boolean matches(ProjectProperty candidate) {
                    return "Module".equals(candidate.getName()) && StringUtil.areEqual(candidate.getValue(), str);
                }

                @Override
                public boolean invoke(Object obj) {
                    return matches((ProjectProperty) obj);
                }
            });
        if (property != null) {
            this.properties.removeItem(property);
            return;
        }
        // When nothing matches, ArgumentException is thrown with the module name in its message,
        // and the list is unchanged.
        String str2 = "Property for module with name {0} is not exists";
        Object[] objArr = new Object[1];
        objArr[0] = str;
        throw new ArgumentException(StringUtil.format(str2, objArr));
    }

    final void addModule(String str) {
        // No check is made for an existing module of the same name, so two calls add two entries.
        ModuleProperty moduleProperty = new ModuleProperty(str);
        this.properties.insertItem(getModuleInsertIndex(), moduleProperty);
    }
}
