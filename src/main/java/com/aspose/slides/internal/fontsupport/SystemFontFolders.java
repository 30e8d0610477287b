package com.aspose.slides.internal.fontsupport;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The folders where the operating system keeps its fonts, found once per process; only folders
 * that exist are listed.
 */
public final class SystemFontFolders
{
    private static final SystemFontFolders INSTANCE = new SystemFontFolders();

    private final String[] folderPaths;

    private SystemFontFolders()
    {
        folderPaths = findFolders();
    }

    public static SystemFontFolders getInstance()
    {
        return INSTANCE;
    }

    public String[] getFolderPaths()
    {
        return folderPaths.clone();
    }

    /** Adds every font file below the folders to the dictionary, keyed and valued by its path. */
    public void addFontFiles(IGenericDictionary<String, String> names)
    {
        for (String folder : folderPaths)
        {
            addFiles(new File(folder), names, 0);
        }
    }

    private static void addFiles(File dir, IGenericDictionary<String, String> names, int depth)
    {
        File[] entries = dir.listFiles();
        if (entries == null || depth > 8)
        {
            return;
        }
        for (File entry : entries)
        {
            if (entry.isDirectory())
            {
                addFiles(entry, names, depth + 1);
            }
            else if (isFontFile(entry.getName()))
            {
                names.set_Item(entry.getPath(), entry.getPath());
            }
        }
    }

    private static boolean isFontFile(String name)
    {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".ttf") || lower.endsWith(".otf") || lower.endsWith(".ttc");
    }

    private static String[] findFolders()
    {
        ArrayList<String> candidates = new ArrayList<String>();
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String home = System.getProperty("user.home", "");
        if (os.startsWith("windows"))
        {
            String windir = System.getenv("WINDIR");
            candidates.add((windir != null ? windir : "C:\\Windows") + "\\Fonts");
            String local = System.getenv("LOCALAPPDATA");
            if (local != null)
            {
                candidates.add(local + "\\Microsoft\\Windows\\Fonts");
            }
        }
        else if (os.startsWith("mac"))
        {
            candidates.add("/System/Library/Fonts");
            candidates.add("/Library/Fonts");
            candidates.add(home + "/Library/Fonts");
        }
        else
        {
            candidates.add("/system/fonts");
            candidates.add("/usr/share/fonts");
            candidates.add("/usr/local/share/fonts");
            candidates.add(home + "/.fonts");
            candidates.add(home + "/.local/share/fonts");
        }
        ArrayList<String> existing = new ArrayList<String>();
        for (String path : candidates)
        {
            if (new File(path).isDirectory())
            {
                existing.add(path);
            }
        }
        return existing.toArray(new String[0]);
    }
}
