package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Makes the files of a project (such as a WPF solution) for the given export options, keyed by
 * their paths.
 */
interface IProjectFileSource
{
    Dictionary<String, byte[]> generate(XamlOptions options);
}
