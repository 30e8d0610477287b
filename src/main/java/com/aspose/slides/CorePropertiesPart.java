/*
 * Reads and writes a package's core document properties between an IDocumentProperties object and
 * the coreProperties element of the part. Reading scans the part's XML for that element in the
 * core-properties namespace and copies its values into the properties object. Writing builds a
 * CorePropertiesElement from the same values and writes it. saveCoreProperties clears the part
 * first, so the new content replaces the old. Both directions cast the properties to
 * DocumentProperties for the time values, so any other implementation fails the cast.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.odf.CorePropertiesElement;
import com.aspose.slides.internal.packaging.ContainerPart;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.RelatedPartHolder;
import com.aspose.slides.internal.packaging.VmlDrawingPart2;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.StringUtil;

class CorePropertiesPart extends ChartPartBase
{
	public CorePropertiesPart(RelatedPart relatedPart, RelatedPartHolder
		relatedPartHolder)
	{
		super(relatedPart, relatedPartHolder);
	}

	public CorePropertiesPart(RelatedPart relatedPart, ContainerPart parent)
	{
		super(relatedPart, parent);
	}

	void readCoreProperties(IDocumentProperties documentProperties)
	{
		writeContent();

		while (getReader().read())
		{
			// Only node type 1 is examined, and both the namespace and the local name must match
			// before the element is parsed.
			if (getReader().getNodeType() == 1)
			{
				if ("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"
					.equals(getReader().getNamespaceUri()))
				{
					if (getReader().getLocalName().equals("coreProperties"))
					{
						CorePropertiesElement coreProperties = new CorePropertiesElement(getReader());

						documentProperties.setTitle(coreProperties.getTitle());
						documentProperties.setAuthor(coreProperties.getCreator());
						documentProperties.setSubject(coreProperties.getSubject());
						documentProperties.setKeywords(coreProperties.getKeywords());
						// Removes the escaped carriage-return sequence "_x000d_" from the
						// description before storing it as comments; an absent description is taken
						// as null, as the other absent properties are.
						documentProperties.setComments(coreProperties.getDescription() == null ? null
							: StringUtil.replace(coreProperties.getDescription(), "_x000d_", ""));
						documentProperties.setCategory(coreProperties.getCategory());
						documentProperties.setContentStatus(coreProperties.getContentStatus());
						documentProperties.setContentType(coreProperties.getContentType());

						((DocumentProperties)documentProperties).setCreatedTimeInternal(coreProperties
							.getCreated().copy());
						((DocumentProperties)documentProperties).setLastSavedTimeInternal(coreProperties
							.getModified().copy());
						((DocumentProperties)documentProperties).setLastPrintedInternal(coreProperties
							.getLastPrinted().copy());

						documentProperties.setLastSavedBy(coreProperties.getLastModifiedBy());

						// The revision is set only when the text parses as an integer, so "7"
						// gives 7 while "7a" leaves the existing revision number unchanged.
						int[] revisionNumber = {0};
						boolean parsed = IntegerUtil.tryParse(coreProperties.getRevision(), revisionNumber);
						int revision = revisionNumber[0];
						if (parsed)
						{
							documentProperties.setRevisionNumber(revision);
						}
					}
				}
			}
		}
		endPart();
	}

	final void saveCoreProperties(IDocumentProperties documentProperties)
	{
		// Clearing the part before writing means the saved XML holds only the new element.
		getPart().clear();
		writeCoreProperties(documentProperties);
	}

	void writeCoreProperties(IDocumentProperties documentProperties)
	{
		initialize();
		CorePropertiesElement coreProperties = new CorePropertiesElement();

		coreProperties.setTitle(documentProperties.getTitle());
		coreProperties.setCreator(documentProperties.getAuthor());
		coreProperties.setSubject(documentProperties.getSubject());
		coreProperties.setKeywords(documentProperties.getKeywords());
		coreProperties.setDescription(documentProperties.getComments());

		coreProperties.setCategory(documentProperties.getCategory());
		coreProperties.setContentStatus(documentProperties.getContentStatus());
		coreProperties.setContentType(documentProperties.getContentType());

		coreProperties.setCreated(((DocumentProperties)documentProperties).getCreatedTimeInternal()
			.copy());
		coreProperties.setModified(((DocumentProperties)documentProperties).getLastSavedTimeInternal()
			.copy());
		coreProperties.setLastPrinted(((DocumentProperties)documentProperties).getLastPrintedInternal()
			.copy());

		coreProperties.setLastModifiedBy(documentProperties.getLastSavedBy());
		// The revision is written with the invariant culture, so the number carries no
		// culture-specific formatting.
		coreProperties.setRevision(IntegerUtil.toCultureString(documentProperties.getRevisionNumber
			(), StringUtils.getInvariantCulture()));

		coreProperties.write(null, getWriter(), "coreProperties");
		commit();
	}
}
