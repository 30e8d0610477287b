package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.ElementBase;

/**
 * Describes an installed image codec: its class id, the file format it handles, MIME type,
 * description, file name patterns ("*.jpg;*.jpeg"), flags, version, and the signature bytes and
 * masks that recognise its files.
 */
public class EncoderInfo {
    private ElementBase clsid;
    private ElementBase formatId;
    private String mimeType;
    private String mimeTypes;
    private String description;
    private String extensions;
    private int flags;
    private int version;
    private byte[][] signatures;
    private byte[][] signatureMasks;

    public ElementBase getClsid() {
        return clsid;
    }

    public void setClsid(ElementBase value) {
        clsid = value;
    }

    public ElementBase getFormatId() {
        return formatId;
    }

    public void setFormatId(ElementBase value) {
        formatId = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        mimeType = value;
    }

    /** The MIME types, separated by ';'. */
    public String getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(String value) {
        mimeTypes = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    /** The file name patterns, for example "*.jpg;*.jpeg"; null until one is set. */
    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String value) {
        extensions = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    public byte[][] getSignatures() {
        return signatures;
    }

    public void setSignatures(byte[][] value) {
        signatures = value;
    }

    public byte[][] getSignatureMasks() {
        return signatureMasks;
    }

    public void setSignatureMasks(byte[][] value) {
        signatureMasks = value;
    }
}
