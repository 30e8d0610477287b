package com.aspose.slides;

/**
 * Options for loading a presentation.
 */
public interface ILoadOptions
{
    /**
     * The format of the source (a LoadFormat value); 0 detects it.
     */
    int getLoadFormat();

    void setLoadFormat(int value);

    String getDefaultRegularFont();

    void setDefaultRegularFont(String value);

    String getDefaultSymbolFont();

    void setDefaultSymbolFont(String value);

    String getDefaultAsianFont();

    void setDefaultAsianFont(String value);

    /**
     * The password of an encrypted presentation, or null.
     */
    String getPassword();

    void setPassword(String value);

    /**
     * When true only the document properties are read.
     */
    boolean getOnlyLoadDocumentProperties();

    void setOnlyLoadDocumentProperties(boolean value);

    IWarningCallback getWarningCallback();

    void setWarningCallback(IWarningCallback value);

    IResourceLoadingCallback getResourceLoadingCallback();

    void setResourceLoadingCallback(IResourceLoadingCallback value);

    IBlobManagementOptions getBlobManagementOptions();

    void setBlobManagementOptions(IBlobManagementOptions value);

    IFontSources getDocumentLevelFontSources();

    void setDocumentLevelFontSources(IFontSources value);

    IInterruptionToken getInterruptionToken();

    void setInterruptionToken(IInterruptionToken value);

    ISpreadsheetOptions getSpreadsheetOptions();

    void setSpreadsheetOptions(ISpreadsheetOptions value);
}
