/*
 * Reports the WOFF font MIME type as the content type.
 */
package com.aspose.slides;

class WoffFontFormat extends ContentTypeProvider {
    @Override
    public String getContentType() {
        return "application/x-font-woff";
    }
}
