package com.aspose.slides;

/**
 * The format record of an audio frame: how its audio is kept (media type 0 an audio file, 1 a
 * WAV audio file, 2 a CD track range) and the extension list of its media element, taken from
 * the file on load and written back on save.
 */
class AudioFrameData extends PictureFrameFlags {
    private int mediaType;
    private com.aspose.slides.internal.odf.ExtLstElement extensionList;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int value) {
        mediaType = value;
    }

    public com.aspose.slides.internal.odf.ExtLstElement getExtensionList() {
        return extensionList;
    }

    public void setExtensionList(com.aspose.slides.internal.odf.ExtLstElement value) {
        extensionList = value;
    }
}
