package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.converters.InvModifier;
import com.aspose.slides.internal.converters.Schema;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base for part types that carry a schema. The prefix map, schema creation and ignorable flag get
 * their defaults here.
 */
public abstract class PartTypeBase extends PartType {
    /** Folder on the class path where the part schemas are looked up. */
    private static final String SCHEMA_FOLDER = "/schemas/";

    public abstract InvModifier getSchema();

    public SortedList<String, String> getPrefixMap()
        {
        return null;
    }

    /** The extra namespace prefixes of the part; by default its prefix map. */
    public SortedList<String, String> getNamespaces() {
        return getPrefixMap();
    }

    /**
     * Builds the schema set of a part from the named schema files. Empty names are skipped, and so
     * are files that are not on the class path; a set without schemas leaves the part unchecked.
     */
    public static InvModifier createSchema(String[] schemaFiles)
    {
        InvModifier set = new InvModifier();
        if (schemaFiles != null) {
            for (String file : schemaFiles) {
                if (file == null || file.length() == 0) {
                    continue;
                }
                java.io.InputStream in = PartTypeBase.class.getResourceAsStream(SCHEMA_FOLDER + file);
                if (in == null) {
                    continue;
                }
                try {
                    set.add(Schema.read(XmlReader.create(new java.io.InputStreamReader(in, "UTF-8")), null));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                } finally {
                    try {
                        in.close();
                    } catch (java.io.IOException ignored) {
                        // the schema is already read
                    }
                }
            }
        }
        set.compile();
        return set;
    }

    /** Same as createSchema; the name used by the drawing and chart part types. */
    public static InvModifier loadSchemas(String[] schemaFiles) {
        return createSchema(schemaFiles);
    }

    public boolean isIgnorable()
        {
        return false;
    }
}
