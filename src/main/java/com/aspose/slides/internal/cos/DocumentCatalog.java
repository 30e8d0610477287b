/*
 * Holds the top-level object structure of a COS document, reached through its trailer. fromStream
 * parses a whole stream with CosParser. The public constructor instead builds a minimal skeleton:
 * the trailer's Root is a Catalog of version 1.4, and its Pages dictionary has an empty Kids array
 * and a Count entry.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.parser.CosParser;
import com.aspose.slides.ms.System.IDisposable;

public class DocumentCatalog implements IDisposable {
    private final CosPageResources dictionary;
    private CosDictionaryReader pagesReader;

    private DocumentCatalog(CosPageResources dictionary) {
        this.dictionary = dictionary;
    }

    public DocumentCatalog() {
        CosDictionary root;
        CosArray pages;
        this.dictionary = new CosPageResources();
        this.dictionary.setTrailer(new CosDictionary());

        root = new CosDictionary();
        dictionary.getTrailer().put(CosName.rootKey(), root);
        root.put(CosName.typeKey(), CosName.catalogValue());
        root.put(CosName.versionKey(), CosName.of("1.4"));

        CosDictionary pagesInfo = new CosDictionary();
        root.put(CosName.pagesKey(), pagesInfo);
        pagesInfo.put(CosName.typeKey(), CosName.pagesKey());
        pages = new CosArray();
        pagesInfo.put(CosName.kidsKey(), pages);
        pagesInfo.put(CosName.countKey(), CosInteger.instance());
    }

    public static DocumentCatalog fromStream(ImageStream inputStream) {
        CosPageResources dict = new CosParser(inputStream).parse();
        return new DocumentCatalog(dict);
    }

    @Override
    public final void dispose() {
        if (dictionary.isEmpty()) {
            return;
        }
        dictionary.dispose();
    }

    public final CosDictionaryReader getPages() {
        // The reader is built once and cached; while there is no trailer it stays null, which
        // getPageCount turns into 0. It wraps the trailer's Root entry, or only this catalog when
        // Root is missing.
        if (pagesReader == null && dictionary != null && dictionary.getTrailer() != null) {
            CosDictionary internalDict = (CosDictionary) dictionary.getTrailer().get(CosName.rootKey());
            if (internalDict != null) {
                this.pagesReader = new CosDictionaryReader(this, internalDict);
            } else {
                this.pagesReader = new CosDictionaryReader(this);
            }
        }
        return pagesReader;
    }

    public final int getPageCount() {
        return (getPages() != null ? getPages().getItems().size() : 0);
    }

    public final TextValueReader getNameTree() {
        if (dictionary != null && dictionary.getTrailer() != null) {
            // Names is looked up on the trailer itself, not on Root, and a new reader is created
            // on each call.
            CosDictionary nameDict = (CosDictionary) dictionary.getTrailer().get(CosName.namesKey());
            if (nameDict != null) {
                return new TextValueReader(nameDict);
            }
        }
        return null;
    }

    public final CosPageResources getDictionary() {
        return dictionary;
    }
}
