package com.aspose.slides.internal.records;

/**
 * A child of a shape's text body that readers pick out by its kind: a container of records
 * ({@link TextContainer}) or an atom keyed by a text position ({@link KeyedRecord}).
 */
public interface TextNode {
}
