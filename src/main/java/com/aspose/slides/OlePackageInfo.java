/*
 * Immutable holder for an OLE package's label, content, file path and program id, all set once by
 * the constructor and exposed through getters.
 */
package com.aspose.slides;

import com.aspose.slides.internal.embedded.EmbeddedContent;

class OlePackageInfo
{
    private final String label;

    public final String getLabel()
    {
        return this.label;
    }

    private final EmbeddedContent content;

    public final EmbeddedContent getContent()
    {
        return this.content;
    }

    private final String filePath;

    public final String getFilePath()
    {
        return this.filePath;
    }

    private final String progId;

    public final String getProgId()
    {
        return this.progId;
    }

    /**
     * Stores each argument as given, without null checks or copying.
     */
    public OlePackageInfo(String label, EmbeddedContent content, String filePath, String progId)
    {
        this.label = label;
        this.content = content;
        this.filePath = filePath;
        this.progId = progId;
    }
}
