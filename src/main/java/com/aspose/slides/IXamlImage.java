package com.aspose.slides;

/**
 * An image written with a XAML page: its source path and its bytes.
 */
public interface IXamlImage {
    String getSource();

    byte[] getImageData();
}
