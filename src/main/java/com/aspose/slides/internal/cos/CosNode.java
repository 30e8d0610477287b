package com.aspose.slides.internal.cos;

/** A node of a document's object tree; it carries one dictionary, which may be absent. */
public class CosNode {
    private CosDictionary dictionary;

    public CosNode() {
    }

    public CosNode(CosDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public CosDictionary getDictionary() {
        return dictionary;
    }

    public void setDictionary(CosDictionary value) {
        this.dictionary = value;
    }
}
