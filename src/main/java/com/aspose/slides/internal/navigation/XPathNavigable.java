package com.aspose.slides.internal.navigation;

/**
 * Something an XPath query can run on: it hands out a navigator positioned on its root.
 */
public interface XPathNavigable {
    XPathNode createNavigator();
}
