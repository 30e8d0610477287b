package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;

/**
 * Finds the schemas a schema includes or imports among the schema files held in memory (read from
 * the package's schema resource), by their absolute URI, so no schema is fetched from outside.
 */
class SchemaResolver extends XmlResolver
{
    private final SortedList<String, byte[]> schemaFiles;

    /**
     * The schema files by absolute URI (such as "http://zip/opc-contentTypes.xsd").
     */
    SchemaResolver(SortedList<String, byte[]> schemaFiles)
    {
        this.schemaFiles = schemaFiles;
    }

    /**
     * A read-only stream over the schema file at the URI; null when the resource holds no file of
     * that URI.
     */
    @Override
    public Object getEntity(Uri absoluteUri, String role, Class<?> ofObjectToReturn)
    {
        byte[][] bytes = { null };
        if (!schemaFiles.tryGetValue(absoluteUri.getAbsoluteUri(), bytes)
            && !schemaFiles.tryGetValue(absoluteUri.toString(), bytes))
            return null;
        return new MemoryStream(bytes[0], false);
    }
}
