/*
 * Holds two strings, a source URL and a link target, each read and written through a plain getter
 * and setter with no checks, so null is stored as given.
 */
package com.aspose.slides;

class MediaLinkInfo extends AxisFormatBase {

    private String sourceUrl;
    private String linkTarget;

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final String getLinkTarget() {
        return linkTarget;
    }

    public final void setLinkTarget(String linkTarget) {
        this.linkTarget = linkTarget;
    }
}
