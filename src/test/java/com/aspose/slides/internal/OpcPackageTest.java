/*
 * Checks the package layer and markup compatibility processing. TestPackage is an OpcPackage that
 * adds no document model: create() starts an empty package, and open() loads one from zip bytes.
 * Parts are added with addPartWithData and linked by relationships, then save() writes them into
 * an archive. textEntries() reads that archive back with java.util.zip so the XML parts can be
 * checked as text. The same bytes are then reopened both as a TestPackage and as an OoxmlPackage.
 * The last test runs a two-pass markup compatibility filter over one slide.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.archive.ArchiveWriter;
import com.aspose.slides.internal.callbacks.LoadCallbacks;
import com.aspose.slides.internal.images.MarkupCompatibilityFilter;
import com.aspose.slides.internal.images.MarkupOutput;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.options.PackageOptions;
import com.aspose.slides.internal.markup.MarkupCompatibilityReader;
import com.aspose.slides.internal.packaging.DownRevPart;
import com.aspose.slides.internal.packaging.DrsConnectorPart;
import com.aspose.slides.internal.packaging.ImageType;
import com.aspose.slides.internal.packaging.OoxmlPackage;
import com.aspose.slides.internal.packaging.OpcPackage;
import com.aspose.slides.internal.packaging.PngImageType;
import com.aspose.slides.internal.packaging.PresentationPart;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.RelationshipTypes;
import com.aspose.slides.internal.packaging.SlidePart;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/** Rules of the package layer (OPC) and of markup compatibility processing. */
public class OpcPackageTest {
    /** A package with no document model of its own: it only keeps its parts. */
    private static final class TestPackage extends OpcPackage {
        /**
         * Does nothing, so loading only keeps the parts and builds no model from them.
         */
        @Override
        public void readParts(IGenericList<RelatedPart> parts) {
        }

        @Override
        public void onPartAdded(RelatedPart part) {
        }

        void create() {
            initialize();
        }

        void open(byte[] zip) {
            load(new MemoryStream(zip), true, LoadCallbacks.DEFAULT);
        }
    }

    /**
     * The writer is closed before the bytes are taken, so the archive it writes into out is
     * finished by then.
     */
    private static byte[] save(OpcPackage pkg) {
        MemoryStream out = new MemoryStream();
        ArchiveWriter writer = new ArchiveWriter(out);
        pkg.saveParts(writer);
        writer.close();
        return out.toArray();
    }

    /**
     * Maps each zip entry name to its whole content decoded as UTF-8. Entry names have no leading
     * slash, and binary parts such as the image decode to meaningless text that the tests do not
     * read.
     */
    private static Map<String, String> textEntries(byte[] zip) throws Exception {
        Map<String, String> entries = new HashMap<String, String>();
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        ZipEntry e;
        byte[] buf = new byte[4096];
        while ((e = in.getNextEntry()) != null) {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                b.write(buf, 0, n);
            }
            entries.put(e.getName(), new String(b.toByteArray(), "UTF-8"));
        }
        return entries;
    }

    @Test
    public void relationshipsPartNamesFollowOpc() {
        // The rels part goes in a _rels folder beside the part and takes the part's file name plus
        // ".rels". The package root "/" maps to "/_rels/.rels".
        assertEquals("/ppt/_rels/presentation.xml.rels", OpcPackage.getRelsPartName("/ppt/presentation.xml"));
        assertEquals("/_rels/.rels", OpcPackage.getRelsPartName("/"));
    }

    @Test
    public void packageIsWrittenAndReadBack() throws Exception {
        TestPackage pkg = new TestPackage();
        pkg.create();
        // The relationships below form a chain: package root → presentation → slide → image.
        RelatedPart pres = pkg.addPartWithData("/ppt/presentation.xml", null, new PresentationPart(),
                "<p:presentation xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"/>".getBytes("UTF-8"));
        RelatedPart slide = pkg.addPartWithData("/ppt/slides/slide1.xml", null, new SlidePart(),
                "<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"/>".getBytes("UTF-8"));
        RelatedPart image = pkg.addPartWithData("/ppt/media/image1.png", null, new PngImageType(), new byte[] { 1, 2, 3 });
        pkg.getRootRelationships().addRelationship(pres);
        pres.addRelationship(slide);
        String imageRelId = slide.addRelationship(image).getId();

        byte[] zip = save(pkg);
        Map<String, String> entries = textEntries(zip);
        String types = entries.get("[Content_Types].xml");
        // The png image is declared by its extension, while the slide is declared by its own part
        // name with the slide content type.
        assertTrue(types.contains("Extension=\"png\" ContentType=\"image/png\""));
        assertTrue(types.contains("PartName=\"/ppt/slides/slide1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slide+xml\""));
        // Relationship targets are written relative to the source part's folder. From /ppt/slides
        // the image is "../media/image1.png", and from the root the presentation is
        // "ppt/presentation.xml".
        assertTrue(entries.get("ppt/slides/_rels/slide1.xml.rels").contains("Target=\"../media/image1.png\""));
        assertTrue(entries.get("_rels/.rels").contains("Target=\"ppt/presentation.xml\""));

        TestPackage back = new TestPackage();
        back.open(zip);
        // The main part is found through the root relationship of this type, not by its name.
        RelatedPart main = back.getRootRelationships().getRelationships(RelationshipTypes.RELATIONSHIP_TYPE)[0].getTargetPart();
        assertEquals("/ppt/presentation.xml", main.getName());
        RelatedPart slideBack = back.tryGetEntry("/ppt/slides/slide1.xml");
        // The slide is read back with a SlidePart target, and its image is found through the image
        // relationship type with all three bytes intact.
        assertTrue(slideBack.getTarget() instanceof SlidePart);
        RelatedPart[] images = slideBack.getRelationships(ImageType.relationshipType);
        assertEquals(1, images.length);
        assertEquals("/ppt/media/image1.png", images[0].getName());
        assertEquals(3, images[0].getBytes().length);
        // The relationship id assigned before saving still resolves after reading back.
        assertNotNull(slideBack.getRelationshipById(imageRelId));

        OoxmlPackage ooxml = new OoxmlPackage(new MemoryStream(zip), PackageOptions.DEFAULT);
        assertEquals("/ppt/presentation.xml", ooxml.getMainPart().getName());
        assertTrue(ooxml.getMainPart().getTarget() instanceof PresentationPart);
        // Archive entries are looked up without the leading slash that part names carry.
        assertNotNull(ooxml.getArchive().findEntry("ppt/media/image1.png"));
    }

    @Test
    public void connectorDrawingPartHasItsOwnRelationshipTypeApartFromDownRev() throws Exception {
        TestPackage pkg = new TestPackage();
        pkg.create();
        RelatedPart slide = pkg.addPartWithData("/ppt/slides/slide1.xml", null, new SlidePart(),
                "<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"/>".getBytes("UTF-8"));
        RelatedPart connector = pkg.addPartWithData("/drs/connector.xml", null, new DrsConnectorPart(), "<a/>".getBytes("UTF-8"));
        RelatedPart downRev = pkg.addPartWithData("/drs/downrev.xml", null, new DownRevPart(), "<a/>".getBytes("UTF-8"));
        pkg.getRootRelationships().addRelationship(slide);
        slide.addRelationship(connector);
        slide.addRelationship(downRev);

        byte[] zip = save(pkg);
        assertTrue(textEntries(zip).get("ppt/slides/_rels/slide1.xml.rels")
                .contains("Type=\"http://schemas.microsoft.com/office/2006/relationships/connectorXml\" Target=\"../../drs/connector.xml\""));
        TestPackage back = new TestPackage();
        back.open(zip);
        RelatedPart[] connectors = back.tryGetEntry("/ppt/slides/slide1.xml").getRelationships(DrsConnectorPart.relationshipType);
        // Only the connector comes back under the connector relationship type; the down-rev part
        // is not counted under it.
        assertEquals(1, connectors.length);
        assertEquals("/drs/connector.xml", connectors[0].getName());
    }

    @Test
    public void markupCompatibilityKeepsUnderstoodChoiceAndDropsIgnorableContent() {
        // x is bound to an unknown namespace and declared ignorable, while p14 is a namespace the
        // processor understands.
        String xml = "<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\""
                + " xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\""
                + " xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\""
                + " xmlns:x=\"urn:unknown\" mc:Ignorable=\"x\">"
                + "<mc:AlternateContent><mc:Choice Requires=\"p14\"><p:sp/></mc:Choice><mc:Fallback><p:pic/></mc:Fallback></mc:AlternateContent>"
                + "<x:foo a=\"1\"><p:b/></x:foo><p:c x:y=\"2\"/>"
                + "<mc:AlternateContent><mc:Choice Requires=\"x\"><p:q/></mc:Choice><mc:Fallback><p:r/></mc:Fallback></mc:AlternateContent>"
                + "</p:sld>";
        byte[] bytes = xml.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The first pass collects the edits. The second pass reads the same bytes again and
        // applies them, returning the resulting text.
        MarkupOutput edits = MarkupCompatibilityFilter.parseMarkup(new MemoryStream(bytes), false);
        String result = new MarkupCompatibilityReader(new MemoryStream(bytes), edits).readToEnd();
        // The Choice that requires p14 is kept and its Fallback is dropped. The kept markup
        // appears exactly as written in the input.
        assertTrue(result.contains("<p:sp/>"));
        assertFalse(result.contains("<p:pic/>"));
        // The ignorable element x:foo is removed with its child p:b, and the ignorable attribute
        // x:y is removed from p:c.
        assertFalse(result.contains("x:foo"));
        assertFalse(result.contains("<p:b/>"));
        assertFalse(result.contains("x:y"));
        // The Choice that requires x is not taken, so its Fallback p:r is kept instead.
        assertFalse(result.contains("<p:q/>"));
        assertTrue(result.contains("<p:r/>"));
    }
}
