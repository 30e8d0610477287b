package com.aspose.slides;

/** The primary kind of XAML formatting; XamlOptions gives it to every other formatted part. */
class PrimaryXamlFormatter extends XamlFormatter
{
}
