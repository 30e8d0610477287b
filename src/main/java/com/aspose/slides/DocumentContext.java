/*
 * Declares a document's tables by name, open state, settings and metadata.
 */
package com.aspose.slides;

interface DocumentContext {
    DataNodeTable getTable(String name);

    boolean isOpen();

    INameCollection getSettings();

    IWorksheetCollection getMetadata();
}
