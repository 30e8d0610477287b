package com.aspose.slides.internal.navigation;

import com.aspose.slides.ms.System.Xml.NamespaceManager;

/**
 * A compiled XPath expression. Prefixes in it are resolved through the namespace manager given to
 * {@link #setContext}.
 */
public abstract class XPathQueryBase {
    public abstract void setContext(NamespaceManager context);
}
