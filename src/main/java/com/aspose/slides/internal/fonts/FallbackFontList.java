package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.fontsupport.SystemFontFolders;

/**
 * The list searched when neither the requested nor the system default faces match: every font
 * file in the system font folders, scanned to any depth.
 */
public final class FallbackFontList extends CustomFontCollection
{
    private static final FallbackFontList INSTANCE = new FallbackFontList();

    private FallbackFontList()
    {
        super(SystemFontFolders.getInstance().getFolderPaths(), null);
        setExpandReferences(true);
    }

    public static FallbackFontList getInstance()
    {
        return INSTANCE;
    }

    @Override
    void addReferencedNames(IGenericDictionary<String, String> names)
    {
        SystemFontFolders.getInstance().addFontFiles(names);
    }
}
