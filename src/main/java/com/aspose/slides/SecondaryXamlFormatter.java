package com.aspose.slides;

/** The secondary kind of XAML formatting; XamlOptions gives it to every other formatted part. */
class SecondaryXamlFormatter extends XamlFormatter
{
}
