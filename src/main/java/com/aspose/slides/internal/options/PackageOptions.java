package com.aspose.slides.internal.options;

/**
 * Options of opening a package. A package calls invoke once per part it reads, so cancel stops
 * the opening at the next part.
 */
public class PackageOptions extends SaveOptions {
    /** Plain opening; never cancelled, since nothing holds it to cancel it. */
    public static final PackageOptions DEFAULT = new PackageOptions();
}
