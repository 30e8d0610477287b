/*
 * Reads and writes a picture's image reference, link path and link flags as properties of a PPT
 * record tree, then passes the transform to PictureTransformSerialization. Reading looks up the
 * image by id in the picture handle table, and for flagged links sets the link path and may take
 * an image cached under that path. Writing registers the three property ids with the delegated
 * tree, adds records for whichever apply, and registers the image with the write context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;

class PictureSerialization 
{
	static void readPictureProperties(ISlidesPicture pic, int pibId, int linkPathId, int flagsId, PptReadContext context) 
	{
		final com.aspose.slides.internal.records.ElementTree et = context.getElementTree();
		com.aspose.slides.internal.records.NumericProperty uLongVal;
		uLongVal = com.aspose.slides.internal.runtime.TypeChecker.castTo(et.getContext().getProperties().getValue(pibId), com.aspose.slides.internal.records.NumericProperty.class);
		if (uLongVal != null) 
		{
			long pibId_ = uLongVal.getValue();
			// When the upper 16 bits are all ones, only the lower 16 are kept as the key, e.g.
			// 0xFFFF0005 gives 5; any other id is used as is.
			int patternResourceId = (int) ((pibId_ & 0xffff0000L) == 0xffff0000L ? pibId_ & 0x0000ffffL : pibId_);
			final SortedList<java.lang.Integer, PatternResource> patternResources = context.getContext().getContext().getPictureHandles();
			if (patternResources.containsKey(patternResourceId)) 
			{
				final PatternResource r = patternResources.get_Item(patternResourceId);
				// The holder is marked loaded because the image came from the handle table.
				pic.setImage(r.getImage());
				((Picture)pic).getImageHolder().setLoaded(true);
			}
		}
		com.aspose.slides.internal.records.NumericProperty flagsVal;
		com.aspose.slides.internal.records.TextProperty linkVal = com.aspose.slides.internal.runtime.TypeChecker.castTo(et.getContext().getProperties().getValue(linkPathId), com.aspose.slides.internal.records.TextProperty.class);
		flagsVal = com.aspose.slides.internal.runtime.TypeChecker.castTo(et.getContext().getProperties().getValue(flagsId), com.aspose.slides.internal.records.NumericProperty.class);
		// The link path is read only when flag bit 1 or bit 2 is set.
		if ((linkVal != null) &&  (flagsVal != null) && ((flagsVal.getValue() & 0x00000001) != 0 || (flagsVal.getValue() & 0x00000002) != 0)) 
		{
			char[] charsLink = new com.aspose.slides.internal.textencoding.UnicodeEncoding().getChars(linkVal.getText());
			String link = null;
			// A trailing NUL character is dropped from the decoded text.
			if (charsLink != null && charsLink.length > 0)
				if (charsLink[charsLink.length - 1] == 0)
					link = com.aspose.slides.ms.System.StringHelper.fromCharRange(charsLink, 0, charsLink.length - 1);
				else 
					link = com.aspose.slides.ms.System.StringHelper.fromChars(charsLink);
			if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(link)) 
			{
				try 
				{
					// An absolute URI is stored in its absolute form, any other in its local path
					// form.
					com.aspose.slides.ms.System.Uri uri = new com.aspose.slides.ms.System.Uri(link);
					((Picture)pic).setLinkPath(uri.isAbsoluteUri() ? uri.getAbsoluteUri() : uri.getLocalPath());
				} 
				catch (RuntimeException e) 
				{
					// When parsing fails, the raw text is kept as the link unless it is a resource
					// name, and the error goes to the image error handler.
					if (!com.aspose.slides.internal.helpers.ImageErrorHelper.isResourceName(link)) 
					{
						((Picture)pic).setLinkPath(link);
					}
					com.aspose.slides.internal.helpers.ImageErrorHelper.handleLoadError(e);
				}
				if (((Picture)pic).getImageHolder().isLinked() && !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(pic.getLinkPathLong())) 
				{
					final IPPImage image = context.getContext()
							.getContext()
							.getImageCache()
							.getImageByName(pic.getLinkPathLong());
					// A cached image replaces the current one unless it is missing or is the
					// presentation's default image.
					if (image != null && image != ((ImageCollection)pic.getPresentation().getImages()).getDefaultImage()) 
					{
						pic.setImage(image);
					}
				}
			}
		}
		PictureTransformSerialization.readPictureTransform(pic, context);
	}

	static void writePictureProperties(ISlidesPicture pic, com.aspose.slides.internal.records.DelegatedPropertyTree delegatedTree, int pibId, int linkPathId, int flagsId, PptWriteContext context)
	{
		// The ids are registered before the null check, so they are added even for a null picture.
		delegatedTree.getItems().add(pibId);
		delegatedTree.getItems().add(linkPathId);
		delegatedTree.getItems().add(flagsId);
		if (pic == null) 
		{
			return;
		}
		com.aspose.slides.internal.records.NumericProperty linkVal;
		IPPImage image;
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(pic.getLinkPathLong())) 
		{
			// Flags start at 2, add 4 when there is no image, and always add 8: a link without an
			// image gives 14, and with an image gives 10.
			long ulongVal = 2;
			com.aspose.slides.internal.records.TextProperty linkPathAtom = new com.aspose.slides.internal.records.TextProperty(linkPathId, pic.getLinkPathLong()); 
			delegatedTree.getItems().addRecord(linkPathAtom);
			if (pic.getImage() == null)
				ulongVal = ulongVal | 4;
			ulongVal = ulongVal | 8;
			com.aspose.slides.internal.records.NumericProperty linkFlagsAtom = new com.aspose.slides.internal.records.NumericProperty(flagsId, ulongVal);
			delegatedTree.getItems().addRecord(linkFlagsAtom);
			// For a linked picture, an image reference is written only when the holder is linked
			// and has an image.
			if (((Picture)pic).getImageHolder().isLinked() && pic.getImage() != null) 
			{
				linkVal = new com.aspose.slides.internal.records.NumericProperty(pibId, true, 0L);
				delegatedTree.getItems().addRecord(linkVal);
				image = pic.getImage();
				context.addImage(linkVal, image);
			}
		}
		else 
		{
			// An unlinked picture always gets an image reference; a missing image is replaced by
			// the presentation's default image.
			if (pic.getImage() == null)
			{
				linkVal = new com.aspose.slides.internal.records.NumericProperty(pibId, true, 0L);
				delegatedTree.getItems().addRecord(linkVal);
				image = ((ImageCollection)pic.getPresentation().getImages()).getDefaultImage();
			}
			else
			{
				linkVal = new com.aspose.slides.internal.records.NumericProperty(pibId, true, 0L);
				delegatedTree.getItems().addRecord(linkVal);
				image = pic.getImage();
			}
			context.addImage(linkVal, image);
		}
		PictureTransformSerialization.writePictureTransform(pic.getImageTransform(), delegatedTree, context);
	}
}
