/*
 * Copies ink metadata between InkMetadata and the ODF annotation XML element in both directions:
 * label, value and type directly, and tags as the text of child elements.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class InkMetadataSerializer
{
	public static void readMetadata(Ink ink, InkMetadata metadata, com.aspose.slides.internal.odf.AnnotationXml annotation)
	{
		// With no annotation the metadata is left untouched.
		if (annotation == null)
		{
			return;
		}

		metadata.setLabel(annotation.getLabel());
		metadata.setValue(annotation.getValue());
		metadata.setType(annotation.getType());

		// Tags are appended to the existing list rather than replacing it, so reading into the
		// same InkMetadata twice duplicates every tag.
		if (annotation.getChildArray() != null && annotation.getChildArray().length > 0)
		{
			for (com.aspose.slides.internal.odf.AnyElement element : annotation.getChildArray())
			{
				String tagText = element.getText();
				metadata.getTags().addItem(tagText);
			}
		}
	}

	public static void writeMetadata(InkMetadata metadata, com.aspose.slides.internal.odf.AnnotationXml element)
	{
		element.setLabel(metadata.getLabel());
		element.setValue(metadata.getValue());
		element.setType(metadata.getType());

		// Each tag becomes a new AnyElement child whose text is the tag. Children are added to the
		// element's existing child list, in tag order.
		if (metadata.getTags().size() > 0)
		{
			Iterator tagIterator = metadata.getTags().iterator();
			try
			{
				while (tagIterator.hasNext())
				{
					String tag = (String) tagIterator.next();
					com.aspose.slides.internal.odf.AnyElement e2 = new com.aspose.slides.internal.odf.AnyElement();
					e2.setText(tag);
					element.getChildList().add(e2);
				}
			}
			finally
			{
				if (TypeChecker.isInstanceOf(tagIterator, IDisposable.class))
				{
					((IDisposable) tagIterator).dispose();
				}
			}
		}
	}
}
