package com.aspose.slides.internal.imaging;

/** An installed codec as encoders and decoders are chosen by: its description plus its name. */
public class ImageCodecInfo extends EncoderInfo {
    private String name;

    /** The codec's name, such as "Built-in PNG Codec". */
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /** The codec's identifier (its class id). */
    public com.aspose.slides.ms.System.ElementBase getId() {
        return getClsid();
    }

    /** The file name patterns of the codec, split at ';' (for example "*.JPG"). */
    public String[] getExtensionList() {
        String extensions = getExtensions();
        return extensions == null || extensions.length() == 0 ? new String[0] : extensions.split(";");
    }
}
