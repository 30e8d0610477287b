package com.aspose.slides.internal.textencoding;

/**
 * <summary>Encapsulates information about a <see cref="Encoding" /> object, such
 * as the code page number, the friendly aliases, or the display name.</summary>
 */
public class EncodingInfo {

    /**
     * All fields are final and assigned only in the constructor. Of these, only name has an
     * accessor in this class.
     */
    private final int codePage;
    private final int windowsCodePage;
    private final String name;
    private final String displayName;
    private final String webName;
    private final String headerName;
    private final long flags;

    /**
     * <summary>Initializes the <see cref="EncodingInfo" /> object.</summary>
     * <param name="codePage">
     * <para>The code page number that identifies the encoding.</para>
     * <para />
     * </param>
     * <param name="name">
     * <para>The identifying name of the encoding.</para>
     * <para />
     * </param>
     * <param name="displayName">
     * <para>The name of the encoding that can be displayed on a Web page or in
     * another user interface.</para>
     * <para />
     * </param>
     */
    public EncodingInfo(int codePage, int windowsCodePage, String name, String displayName, String webName,
                        String headerName, long flags) {
        this.codePage = codePage;
        this.windowsCodePage = windowsCodePage;
        this.name = name;
        this.displayName = displayName;
        this.webName = webName;
        this.headerName = headerName;
        this.flags = flags;
    }

    public final String getName() {
        return name;
    }
}
