/*
 * Holds the title, author, subject, keywords, creator, producer and two dates of a document, each
 * with a getter and setter. The constructor fills both dates; the text fields stay null until set.
 * No setter checks its value, so null or any string is stored and returned as given.
 */
package com.aspose.slides.internal.docinfo;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * The document information written to a PDF's /Info dictionary and XMP metadata. Both dates start
 * as the time the object was created.
 */
public class DocumentInfo {
    private String title;
    private String author;
    private String subject;
    private String keywords;
    private String creator;
    private String producer;
    private ConvertTarget creationDate;
    private ConvertTarget modDate;

    public DocumentInfo() {
        creationDate = ConvertTarget.getNow();
        // The modification date comes from copy() of the creation date instead of sharing the
        // reference. Each setter later replaces only its own field.
        modDate = creationDate.copy();
    }

    public final String getTitle() { return title; }
    public final void setTitle(String value) { title = value; }
    public final String getAuthor() { return author; }
    public final void setAuthor(String value) { author = value; }
    public final String getSubject() { return subject; }
    public final void setSubject(String value) { subject = value; }
    public final String getKeywords() { return keywords; }
    public final void setKeywords(String value) { keywords = value; }
    public final String getCreator() { return creator; }
    public final void setCreator(String value) { creator = value; }
    public final String getProducer() { return producer; }
    public final void setProducer(String value) { producer = value; }
    public final ConvertTarget getCreationDate() { return creationDate; }
    public final void setCreationDate(ConvertTarget value) { creationDate = value; }
    public final ConvertTarget getModDate() { return modDate; }
    /**
     * A null passed here is kept, and getModificationDate returns it as well.
     */
    public final void setModDate(ConvertTarget value) { modDate = value; }
    /** The same as getModDate. */
    public final ConvertTarget getModificationDate() { return modDate; }
}
