package com.aspose.slides.internal.document;

import com.aspose.slides.ms.System.DateTime;

/** The descriptive properties of an exported document (written as its metadata). */
public class DocumentInfo {
    private String title = "";
    private String description = "";
    private String publisher = "";
    private String creator = "";
    private String generatorName = "";
    private DateTime date = DateTime.EMPTY;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value == null ? "" : value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value == null ? "" : value;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String value) {
        publisher = value == null ? "" : value;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String value) {
        creator = value == null ? "" : value;
    }

    /** The creation date; DateTime.EMPTY until set. */
    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime value) {
        date = value;
    }

    /** The name of the application that generated the document ("" when not set). */
    public String getGeneratorName() {
        return generatorName;
    }

    public void setGeneratorName(String value) {
        generatorName = value == null ? "" : value;
    }
}
