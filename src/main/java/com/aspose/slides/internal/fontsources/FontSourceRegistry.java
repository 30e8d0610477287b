package com.aspose.slides.internal.fontsources;

import com.aspose.slides.internal.fontsupport.SystemFontFolders;

import java.io.File;
import java.util.LinkedHashSet;

/**
 * The folders fonts are looked for in, process-wide: the system font folders, then the folders
 * named in the FONT_FOLDERS environment setting (separated as the platform separates paths).
 * Only folders that exist are listed, each once.
 */
public final class FontSourceRegistry
{
    private static final FontSourceRegistry INSTANCE = new FontSourceRegistry();

    private final String[] fontNames;

    private FontSourceRegistry()
    {
        LinkedHashSet<String> folders = new LinkedHashSet<String>();
        for (String folder : SystemFontFolders.getInstance().getFolderPaths())
        {
            folders.add(folder);
        }
        String extra = System.getenv("FONT_FOLDERS");
        if (extra != null)
        {
            for (String folder : extra.split(File.pathSeparator))
            {
                if (folder.length() > 0 && new File(folder).isDirectory())
                {
                    folders.add(new File(folder).getAbsolutePath());
                }
            }
        }
        fontNames = folders.toArray(new String[0]);
    }

    public static FontSourceRegistry getInstance()
    {
        return INSTANCE;
    }

    /** The folder paths, in search order. */
    public String[] getFontNames()
    {
        return fontNames.clone();
    }
}
