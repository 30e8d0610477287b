package com.aspose.slides.internal.textmaster;

/**
 * Container of type 2000 holding the document's information list.
 */
public class PackageRecord extends BaseRecord {
    public PackageRecord() {
        super(2000);
    }
}
