package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.images.FormattedWarningInfo;
import com.aspose.slides.internal.images.GenericWarningInfo;

/** <summary>Provides load options.</summary> */
public class LoadOptions implements ILoadOptions
{
    /**
     * Null by default; warnFormatted and warnGeneric send nothing while no callback is set.
     */
    private IWarningCallback warningCallback;

    /**
     * Only read and written by package code through the accessors below; nothing else in this
     * class uses it.
     */
    private SettingsRecord loadState;

    final SettingsRecord getLoadState()
    {
        return loadState;
    }

    final void setLoadState(SettingsRecord value)
    {
        loadState = value;
    }

    /**
     * A warning object is built only when a callback is set, so calls with no callback cost
     * nothing beyond the null check.
     */
    final void warnFormatted(String format, int tag)
    {
        if (getWarningCallback() != null)
        {
            new FormattedWarningInfo(format, tag).sendWarning(getWarningCallback());
        }
    }

    /**
     * Same rule as warnFormatted: with no callback this call does nothing.
     */
    final void warnGeneric()
    {
        if (getWarningCallback() != null)
        {
            new GenericWarningInfo().sendWarning(getWarningCallback());
        }
    }

    /**
     * These three fields start non-null, so their getters return a usable object unless a setter
     * stored null; the setters do not check for null.
     */
    private IBlobManagementOptions blobManagementOptions = new BlobManagementOptions();
    private String defaultSymbolFont;
    private String defaultRegularFont;
    private String defaultAsianFont;
    private IFontSources documentLevelFontSources = new FontSources();
    /**
     * Defaults to the "none" token, so loading cannot be interrupted unless a token is supplied.
     */
    private IInterruptionToken interruptionToken = InterruptionToken.getNone();
    /**
     * Set to 0 by the no-argument constructor; the int constructor and setLoadFormat store any
     * value without checking it.
     */
    private int loadFormat;
    private IResourceLoadingCallback resourceLoadingCallback;
    private boolean onlyLoadDocumentProperties;
    private String password;
    private ISpreadsheetOptions spreadsheetOptions;

    /** <summary>Gets BLOB management options for all images within a document.</summary>
     *  <value>BLOB management options.</value> */
    @Override
    public final IBlobManagementOptions getBlobManagementOptions()
    {
        return this.blobManagementOptions;
    }

    /** <summary>Gets the default Asian text font.</summary>
     *  <value>The default Asian text font.</value> */
    @Override
    public final String getDefaultAsianFont()
    {
        return this.defaultAsianFont;
    }

    /** <summary>Gets the default font for Latin regular text.</summary>
     *  <value>The default font for Latin regular text.</value> */
    @Override
    public final String getDefaultRegularFont()
    {
        return this.defaultRegularFont;
    }

    /** <summary>Gets the default font for Latin symbol text.</summary>
     *  <value>The default font for Latin symbol text.</value> */
    @Override
    public final String getDefaultSymbolFont()
    {
        return this.defaultSymbolFont;
    }

    /** <summary>Gets font sources set on document level</summary>
     *  <value>Font sources set on document level.</value> */
    @Override
    public final IFontSources getDocumentLevelFontSources()
    {
        return this.documentLevelFontSources;
    }

    /** <summary>Gets the interruption token that allows to stop loading presentation asynchronously.</summary>
     *  <value>The interruption token.</value> */
    @Override
    public final IInterruptionToken getInterruptionToken()
    {
        return this.interruptionToken;
    }

    /** <summary>Gets the load format.</summary>
     *  <value>The load format.</value> */
    @Override
    public final int getLoadFormat()
    {
        return this.loadFormat;
    }

    /** <summary>Indicates whether only document properties will be loaded and the data of slides, shapes and text won't
     *  be loaded.</summary>
     *  <value><b>true</b> if only document properties will be loaded; otherwise <b>false</b>.</value> */
    @Override
    public final boolean getOnlyLoadDocumentProperties()
    {
        return this.onlyLoadDocumentProperties;
    }

    /** <summary>Gets password of loaded presentation.</summary>
     *  <value>Password of loaded presentation.</value> */
    @Override
    public final String getPassword()
    {
        return this.password;
    }

    /** <summary>Gets resource loading processing callback.</summary>
     *  <value>Resource loading processing callback.</value> */
    @Override
    public final IResourceLoadingCallback getResourceLoadingCallback()
    {
        return this.resourceLoadingCallback;
    }

    /** <summary>Gets spreadsheet options.</summary>
     *  <value>Spreadsheet options.</value> */
    @Override
    public final ISpreadsheetOptions getSpreadsheetOptions()
    {
        return this.spreadsheetOptions;
    }

    /** <summary>Gets warning callback processing.</summary>
     *  <value>Warning callback processing.</value> */
    @Override
    public final IWarningCallback getWarningCallback()
    {
        return this.warningCallback;
    }

    /**
     * True for any non-null password. setPassword refuses an empty string, so a stored password is
     * never empty.
     */
    final boolean hasPassword()
    {
        return this.password != null;
    }

    /** <summary>Sets BLOB management options for all images in a document.</summary>
     *  <value>BLOB management options.</value> */
    @Override
    public final void setBlobManagementOptions(IBlobManagementOptions value)
    {
        this.blobManagementOptions = value;
    }

    /** <summary>Sets the default Asian text font.</summary>
     *  <value>Asian text default font.</value> */
    @Override
    public final void setDefaultAsianFont(String value)
    {
        this.defaultAsianFont = value;
    }

    /** <summary>Sets Latin regular text default font.</summary>
     *  <value>Latin regular text default font.</value> */
    @Override
    public final void setDefaultRegularFont(String value)
    {
        this.defaultRegularFont = value;
    }

    /** <summary>Sets Latin symbol text default font.</summary>
     *  <value>Latin symbol text default font.</value> */
    @Override
    public final void setDefaultSymbolFont(String value)
    {
        this.defaultSymbolFont = value;
    }

    /** <summary>Sets font sources set on document level</summary>
     *  <value>Font sources set on document level.</value> */
    @Override
    public final void setDocumentLevelFontSources(IFontSources value)
    {
        this.documentLevelFontSources = value;
    }

    /** <summary>Sets the interruption token that allows to stop loading presentation asynchronously.</summary>
     *  <value>The interruption token.</value> */
    @Override
    public final void setInterruptionToken(IInterruptionToken value)
    {
        this.interruptionToken = value;
    }

    /** <summary>Sets the load format.</summary>
     *  <value>The load format.</value> */
    @Override
    public final void setLoadFormat(int value)
    {
        this.loadFormat = value;
    }

    /** <summary>Indicates whether only document properties will be loaded and the data of slides, shapes and text won't
     *  be loaded.</summary>
     *  <value><b>true</b>  if only document properties will be loaded.</value> */
    @Override
    public final void setOnlyLoadDocumentProperties(boolean value)
    {
        this.onlyLoadDocumentProperties = value;
    }

    /** <summary>Sets password for decryption.</summary>
     *  <value>Password for decryption.</value> */
    @Override
    public final void setPassword(String value)
    {
        // An empty password is refused with ArgumentException, but null is accepted and clears the
        // password, so hasPassword becomes false.
        if ("".equals(value))
        {
            throw new ArgumentException("Password can't be an empty string", "value");
        }

        this.password = value;
    }

    /** <summary>Sets resource loading processing callback.</summary>
     *  <value>Resource loading processing callback.</value> */
    @Override
    public final void setResourceLoadingCallback(IResourceLoadingCallback value)
    {
        this.resourceLoadingCallback = value;
    }

    /** <summary>Sets spreadsheet options.</summary>
     *  <value>Spreadsheet options.</value> */
    @Override
    public final void setSpreadsheetOptions(ISpreadsheetOptions value)
    {
        // Unlike the other setters, this one refuses null, so options built by the no-argument
        // constructor always keep non-null spreadsheet options.
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }

        this.spreadsheetOptions = value;
    }

    /** <summary>Sets warning callback processing.</summary>
     *  <value>Warning callback processing.</value> */
    @Override
    public final void setWarningCallback(IWarningCallback value)
    {
        this.warningCallback = value;
    }

    /** <summary>Creates new instance of <b>LoadOptions</b> class.</summary> */
    public LoadOptions()
    {
        loadFormat = 0;
        // Both constructors create spreadsheet options.
        spreadsheetOptions = new SpreadsheetOptions();
    }

    /** <summary>Creates new instance of <b>LoadOptions</b> class.</summary>
     *  <param name="loadFormat"> The load format.</param> */
    public LoadOptions(int loadFormat)
    {
        // Like the no-argument constructor, this creates default spreadsheet options.
        this.loadFormat = loadFormat;
        spreadsheetOptions = new SpreadsheetOptions();
    }
}
