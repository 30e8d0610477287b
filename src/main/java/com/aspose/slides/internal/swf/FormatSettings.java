/*
 * Holds the conversion options as plain mutable state. Font flags, font name tables and image
 * quality come first, and viewer layout, captions, flags and limits follow the viewer settings
 * marker. Most members are bare getters and setters with no checks. setQuality rejects values
 * outside 0 to 100, and setLogoLink turns null into an empty string. Every dictionary getter
 * returns the instance's own map, so callers fill the maps in place and all readers see the same
 * contents.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;

public class FormatSettings
{
    /**
     * Every font flag starts true except hinting, which starts false. Each flag has an is and set
     * pair except antiAlias, which has only a getter and so stays true.
     */
    private boolean embedFonts = true;
    private boolean subsetFonts = true;
    private boolean unicodeMapping = true;
    private boolean symbolic = true;
    private boolean bold = true;
    private boolean italic = true;
    private boolean underline = true;
    private boolean fixedPitch = true;
    private boolean serif = true;
    private boolean hinting = false;
    private boolean antiAlias = true;
    private boolean kerning = true;
    /**
     * Starts null, and setFontName stores whatever it is given, including null.
     */
    private java.lang.String fontName;
    /**
     * No setter exists, so getDefaultFont always returns Arial.
     */
    private String defaultFont = "Arial";
    /**
     * These string-to-string tables start empty and change only through the maps their getters
     * return.
     */
    private Dictionary<String, String> styleNames = new Dictionary<String, String>();
    private Dictionary<String, String> familyNames = new Dictionary<String, String>();
    private Dictionary<String, String> localizedNames = new Dictionary<String, String>();
    private Dictionary<String, String> glyphNames = new Dictionary<String, String>();
    private Dictionary<String, String> substitutes = new Dictionary<String, String>();
    /**
     * Starts at 95, which lies inside the 0 to 100 range that setQuality enforces.
     */
    private int quality = 95;
    /**
     * maxWidth, ascent, descent and lineHeight have getters only and start at 0. threshold starts
     * at 0 and setThreshold accepts any int.
     */
    private int maxWidth;
    private int ascent;
    private int descent;
    private int lineHeight;
    private int threshold;
    /**
     * Null until setFontBytes is called. The setter stores the array reference it is given.
     */
    private byte[] fontBytes;

    public final boolean isKerning()
    {
        return kerning;
    }

    public final void setFixedPitch(boolean value)
    {
        fixedPitch = value;
    }

    public final boolean isSymbolic()
    {
        return symbolic;
    }

    public final void setUnderline(boolean value)
    {
        underline = value;
    }

    public final boolean isBold()
    {
        return bold;
    }

    public final int getThreshold()
    {
        return threshold;
    }

    public final void setSerif(boolean value)
    {
        serif = value;
    }

    public final boolean isItalic()
    {
        return italic;
    }

    public final int getAscent()
    {
        return ascent;
    }

    public final byte[] getFontBytes()
    {
        return fontBytes;
    }

    public final void setThreshold(int value)
    {
        threshold = value;
    }

    public final java.lang.String getFontName()
    {
        return fontName;
    }

    public final void setFontName(java.lang.String value)
    {
        fontName = value;
    }

    public final void setEmbedFonts(boolean value)
    {
        embedFonts = value;
    }

    public final void setFontBytes(byte[] value)
    {
        fontBytes = value;
    }

    public final boolean isEmbedFonts()
    {
        return embedFonts;
    }

    public final Dictionary<String, String> getSubstitutes()
    {
        return substitutes;
    }

    public final void setHinting(boolean value)
    {
        hinting = value;
    }

    public final boolean isFixedPitch()
    {
        return fixedPitch;
    }

    public final java.lang.String getDefaultFont()
    {
        return defaultFont;
    }

    public final int getMaxWidth()
    {
        return maxWidth;
    }

    public final void setUnicodeMapping(boolean value)
    {
        unicodeMapping = value;
    }

    public final void setKerning(boolean value)
    {
        kerning = value;
    }

    public final boolean isUnderline()
    {
        return underline;
    }

    /**
     * The range is inclusive: 0 and 100 are stored, while -1 or 101 throws ArgumentException
     * naming value and leaves quality unchanged.
     */
    public final void setQuality(int value)
    {
        if (value >= 0 && value <= 100)
            quality = value;
        else
            throw new ArgumentException("value");
    }

    public final void setSubsetFonts(boolean value)
    {
        subsetFonts = value;
    }

    public final boolean isSubsetFonts()
    {
        return subsetFonts;
    }

    public final int getQuality()
    {
        return quality;
    }

    public final int getLineHeight()
    {
        return lineHeight;
    }

    public final void setSymbolic(boolean value)
    {
        symbolic = value;
    }

    public final boolean isSerif()
    {
        return serif;
    }

    public final int getDescent()
    {
        return descent;
    }

    public final void setBold(boolean value)
    {
        bold = value;
    }

    public final Dictionary<String, String> getStyleNames()
    {
        return styleNames;
    }

    public final Dictionary<String, String> getFamilyNames()
    {
        return familyNames;
    }

    public final boolean isHinting()
    {
        return hinting;
    }

    public final Dictionary<String, String> getLocalizedNames()
    {
        return localizedNames;
    }

    public final void setItalic(boolean value)
    {
        italic = value;
    }

    public final boolean isUnicodeMapping()
    {
        return unicodeMapping;
    }

    public final boolean isAntiAlias()
    {
        return antiAlias;
    }

    public final Dictionary<String, String> getGlyphNames()
    {
        return glyphNames;
    }

    // viewer settings
    private final Dictionary<String, String> toolbarItems = new Dictionary<String, String>();
    private final Dictionary<String, String> readModeItems = new Dictionary<String, String>();
    private final Dictionary<String, String> panelItems = new Dictionary<String, String>();
    private final Dictionary<String, String> topPane = new Dictionary<String, String>();
    private final Dictionary<String, String> leftPane = new Dictionary<String, String>();
    private final Dictionary<String, String> bottomPane = new Dictionary<String, String>();
    private final Dictionary<String, String> readModePane = new Dictionary<String, String>();
    private final Dictionary<String, String> dialogs = new Dictionary<String, String>();
    private final Dictionary<String, String> linkNames = new Dictionary<String, String>();
    private final Dictionary<String, String> namedDestinations = new Dictionary<String, String>();
    private final Dictionary<String, String> bookmarkNames = new Dictionary<String, String>();
    /**
     * Among the viewer switches, compressed, viewerControls, outline and startOpenLeftPane start
     * false, and every show, allow and enable flag starts true.
     */
    private boolean compressed = false;
    private boolean viewerControls = false;
    private boolean outline = false;
    private boolean showFullScreen = true;
    private boolean showPageStepper = true;
    private boolean showSearch = true;
    private boolean showTopPane = true;
    private boolean showBottomPane = true;
    private boolean showLeftPane = true;
    private boolean startOpenLeftPane = false;
    private boolean allowReadMode = true;
    private boolean enableContextMenu = true;
    /**
     * Flag sets and limits start at 0, except expandedLevels, which starts at 1, and maxPage,
     * which starts at Integer.MAX_VALUE, the largest int.
     */
    private int controlFlags = 0;
    private int leftPaneTabs = 0;
    private int maxPage = Integer.MAX_VALUE;
    private int maxLinks = 0;
    private int expandedLevels = 1;
    private int limit = 0;
    /**
     * logoImage starts null and logoLink starts as an empty string.
     */
    private byte[] logoImage;
    private String logoLink = "";

    /** The toolbar buttons of the viewer, id to caption. */
    public final Dictionary<String, String> getToolbarItems()
    {
        return toolbarItems;
    }

    /** The buttons of the read mode pane, id to caption. */
    public final Dictionary<String, String> getReadModeItems()
    {
        return readModeItems;
    }

    /** The items of the side panel, id to caption. */
    public final Dictionary<String, String> getPanelItems()
    {
        return panelItems;
    }

    /** Captions of the top pane. */
    public final Dictionary<String, String> getTopPane()
    {
        return topPane;
    }

    /** Captions of the left pane. */
    public final Dictionary<String, String> getLeftPane()
    {
        return leftPane;
    }

    /** Captions of the bottom pane. */
    public final Dictionary<String, String> getBottomPane()
    {
        return bottomPane;
    }

    /** Captions of the read mode pane. */
    public final Dictionary<String, String> getReadModePane()
    {
        return readModePane;
    }

    /** Captions of the viewer dialogs. */
    public final Dictionary<String, String> getDialogs()
    {
        return dialogs;
    }

    /** Link names written with the resources, name to text. */
    public final Dictionary<String, String> getLinkNames()
    {
        return linkNames;
    }

    /** Named destinations written with the resources, name to text. */
    public final Dictionary<String, String> getNamedDestinations()
    {
        return namedDestinations;
    }

    /** Bookmark names written with the resources, name to text. */
    public final Dictionary<String, String> getBookmarkNames()
    {
        return bookmarkNames;
    }

    /** Whether the movie body is zlib-compressed (CWS). */
    public final boolean isCompressed()
    {
        return compressed;
    }

    public final void setCompressed(boolean value)
    {
        compressed = value;
    }

    /** Whether the viewer frame with its toolbar is embedded. */
    public final boolean hasViewerControls()
    {
        return viewerControls;
    }

    public final void setViewerControls(boolean value)
    {
        viewerControls = value;
    }

    /** Whether pages get an outline frame. */
    public final boolean hasOutline()
    {
        return outline;
    }

    public final void setOutline(boolean value)
    {
        outline = value;
    }

    public final boolean getShowFullScreen()
    {
        return showFullScreen;
    }

    public final void setShowFullScreen(boolean value)
    {
        showFullScreen = value;
    }

    public final boolean getShowPageStepper()
    {
        return showPageStepper;
    }

    public final void setShowPageStepper(boolean value)
    {
        showPageStepper = value;
    }

    public final boolean getShowSearch()
    {
        return showSearch;
    }

    public final void setShowSearch(boolean value)
    {
        showSearch = value;
    }

    public final boolean getShowTopPane()
    {
        return showTopPane;
    }

    public final void setShowTopPane(boolean value)
    {
        showTopPane = value;
    }

    public final boolean getShowBottomPane()
    {
        return showBottomPane;
    }

    public final void setShowBottomPane(boolean value)
    {
        showBottomPane = value;
    }

    public final boolean getShowLeftPane()
    {
        return showLeftPane;
    }

    public final void setShowLeftPane(boolean value)
    {
        showLeftPane = value;
    }

    public final boolean getStartOpenLeftPane()
    {
        return startOpenLeftPane;
    }

    public final void setStartOpenLeftPane(boolean value)
    {
        startOpenLeftPane = value;
    }

    public final boolean getAllowReadMode()
    {
        return allowReadMode;
    }

    public final void setAllowReadMode(boolean value)
    {
        allowReadMode = value;
    }

    public final boolean getEnableContextMenu()
    {
        return enableContextMenu;
    }

    public final void setEnableContextMenu(boolean value)
    {
        enableContextMenu = value;
    }

    /** Bit flags of the viewer controls. */
    public final int getControlFlags()
    {
        return controlFlags;
    }

    /**
     * The value is stored as given, with no masking of unknown bits.
     */
    public final void setControlFlags(int value)
    {
        controlFlags = value;
    }

    /** Bit flags of the tabs shown in the left pane. */
    public final int getLeftPaneTabs()
    {
        return leftPaneTabs;
    }

    public final void setLeftPaneTabs(int value)
    {
        leftPaneTabs = value;
    }

    /** Bookmarks to pages from this index on are left out of the outline. */
    public final int getMaxPage()
    {
        return maxPage;
    }

    public final void setMaxPage(int value)
    {
        maxPage = value;
    }

    /** The outline index given to links; 0 or less adds no link entries. */
    public final int getMaxLinks()
    {
        return maxLinks;
    }

    public final void setMaxLinks(int value)
    {
        maxLinks = value;
    }

    /** The outline levels shown expanded. */
    public final int getExpandedLevels()
    {
        return expandedLevels;
    }

    /**
     * There is no range check, so 0 or a negative value is stored as given.
     */
    public final void setExpandedLevels(int value)
    {
        expandedLevels = value;
    }

    /** The largest character id the viewer may use. */
    public final int getLimit()
    {
        return limit;
    }

    public final void setLimit(int value)
    {
        limit = value;
    }

    /** The logo image shown in the viewer, or null for none. */
    public final byte[] getLogoImage()
    {
        return logoImage;
    }

    /**
     * The array reference is stored as given, and null is accepted.
     */
    public final void setLogoImage(byte[] value)
    {
        logoImage = value;
    }

    /** The address the logo links to; empty for none. */
    public final String getLogoLink()
    {
        return logoLink;
    }

    /**
     * Because the field starts empty and null is mapped to empty, getLogoLink never returns null.
     */
    public final void setLogoLink(String value)
    {
        logoLink = value == null ? "" : value;
    }

}
