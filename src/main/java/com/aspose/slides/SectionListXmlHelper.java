/*
 * Stores the presentation's sections as a section-list XML fragment inside one extension element,
 * found by a fixed key in the presentation's extension list. writeSections serialises each
 * section's name, a new id and its slides' ids into that element's inner XML. When there are no
 * sections it empties the element through clearSections instead. readSections parses the XML back
 * and appends one section per entry, starting at the slide whose id matches the entry's first
 * slide id.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.io.StringWriter;
import com.aspose.slides.internal.odf.ExtLstElement;
import com.aspose.slides.internal.odf.ExtensionListHelper;
import com.aspose.slides.internal.odf.GenericElement;
import com.aspose.slides.internal.odf.SlideSectionElement;
import com.aspose.slides.internal.odf.SectionListElement;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class SectionListXmlHelper {

    public static void readSections(Presentation presentation) {

        // Sections are read from where writeSections puts them: the presentation element's
        // extension list. Without one there is nothing to read, and the sections are left untouched.
        if (presentation.getExtLstHolder().getExtLst() == null) return;

        //read extend node that contains section information
        GenericElement genericElement =
                ExtensionListHelper.findElement(presentation.getExtLstHolder().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        // A missing element and empty inner XML both mean that no sections were stored.
        if (genericElement == null || StringUtil.isNullOrEmpty(genericElement.getDocument().getDocumentElement().getInnerXml()))
        {
            return;
        }

        SectionListElement sectionList;

        //read SectionList
        StringReader stringReader = new StringReader(genericElement.getDocument().getDocumentElement().getInnerXml());
        try
        {
            XmlReader xmlReader = new XmlReader(stringReader);
            try
            {
                xmlReader.setNamespaceManager(null);

                // Skips leading non-element nodes, so SectionListElement starts reading on the
                // root element.
                while (!xmlReader.isEndOfFile() && xmlReader.getNodeType() != 1 /* XmlNodeType.Element*/)
                {
                    xmlReader.read();
                }

                if (!xmlReader.isEndOfFile())
                {
                    sectionList = new SectionListElement(xmlReader);
                }
                else
                {
                    sectionList = null;
                }
            }
            finally
            {
                xmlReader.dispose();
            }
        }
        finally
        {
            stringReader.dispose();
        }

        // Reached when the inner XML is non-empty but holds no element at all.
        if (sectionList == null) throw new NullReferenceException("Section couldn't be empty.");

        for (int i = 0; i < sectionList.getSections().length; i++)
        {
            SlideSectionElement secChildEl = sectionList.getSections()[i];

            Slide firstSlide = null;

            // A section without slide ids is appended with a null first slide. Only the first id
            // is used to locate the section's starting slide.
            if (secChildEl.getSlideIdList().getSlideIds().length > 0)
            {
                long firstSlideId = secChildEl.getSlideIdList().getSlideIds()[0].getSlideId();

                Iterator iterator = presentation.getSlides().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        Slide slide = (Slide) iterator.next();
                        // Slides are matched by slide id; if none matches, firstSlide stays null
                        // and the section is still appended.
                        if (slide.getSlideId() != firstSlideId) continue;

                        firstSlide = slide;
                        break;
                    }
                }
                finally
                {
                    if (iterator instanceof IDisposable)
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            ((SectionCollection)presentation.getSections()).appendSection(secChildEl.getName(), firstSlide);
        }
    }

    public static void writeSections(Presentation presentation) {

        // With no sections the stored XML is emptied and no extension list is created.
        if (presentation.getSections().size() == 0)
        {
            clearSections(presentation);
            return;
        }

        //support sections
        if (presentation.getExtLstHolder().getExtLst() == null)
        {
            // Creates the extension list on demand so the section element can be added to it.
            presentation.getExtLstHolder().setExtLst(new ExtLstElement());
        }

        //create extend node that contains section information
        ExtensionListHelper.ensureElement(presentation.getExtLstHolder().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        // Fetched with the same key after ensureElement; this element's inner XML is replaced at
        // the end.
        GenericElement genericElement =
                ExtensionListHelper.findElement(presentation.getExtLstHolder().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        SectionListElement pSectionList = new SectionListElement();

        Iterator iterator = presentation.getSections().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Section section = (Section) iterator.next();
                SlideSectionElement secElement = pSectionList.getSectionList().addNew();

                // Every write gives each section a fresh id, and readSections uses only names and
                // slide ids.
                secElement.setId(Guid.newGuid().toIdString());
                secElement.setName(section.getName());

                Iterator slideIterator = section.getSlidesListOfSection().iterator();
                try
                {
                    while (slideIterator.hasNext())
                    {
                        Slide slide = (Slide) slideIterator.next();
                        // Ids are written and read back (readSections) through getSlideId(), so
                        // sections map back to their slides.
                        secElement.getSlideIdList().getSlideIdCollection().addNew().setSlideId(slide.getSlideId());
                    }
                }
                finally
                {
                    if (slideIterator instanceof IDisposable)
                    {
                        ((IDisposable) slideIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (iterator instanceof IDisposable)
            {
                ((IDisposable) iterator).dispose();
            }
        }

        //write SectionList
        TextBuilder strBuilder = new TextBuilder();
        StringWriter stringWriter = new StringWriter(strBuilder);
        try
        {
            XmlWriter xmlWriter = new XmlWriter(stringWriter);
            try
            {
                // Written with prefix p14 and local name sectionLst; the resulting text becomes
                // the element's inner XML.
                pSectionList.writeTo("p14", xmlWriter, "sectionLst");
            }
            finally
            {
                xmlWriter.dispose();
            }
            // Flushed before disposal, so all written text is in strBuilder when toString runs
            // below.
            stringWriter.flush();
        }
        finally
        {
            stringWriter.dispose();
        }

        // Replaces any section XML stored in the element by an earlier write.
        genericElement.getDocument().getDocumentElement().setInnerXml(strBuilder.toString());
    }

    public static void clearSections(Presentation presentation) {
        if (presentation.getExtLstHolder().getExtLst() == null)
        {
            return;
        }

        GenericElement genericElement =
                ExtensionListHelper.findElement(presentation.getExtLstHolder().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        if (genericElement == null) return;

        // Empties the element's content but keeps the element in the extension list.
        genericElement.setInnerXml("");
    }
}
