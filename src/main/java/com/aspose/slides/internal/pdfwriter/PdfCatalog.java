/*
 * Builds the PDF document catalog and owns the objects it refers to: the page tree, outlines and,
 * depending on the context's flags, structure tree parts, an output intent, XMP metadata, viewer
 * preferences and an interactive form. The constructor decides which parts exist: PDF/A adds the
 * structure tree and shows the document title, compliant output adds the output intent, and either
 * one adds metadata. Viewer preferences and the form appear only when first asked for. writeTo
 * writes the catalog object with references to these parts, then writes each part's own object
 * after it, so the references point forward.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.form.AcroForm;
import com.aspose.slides.internal.structure.StructTreeRef;
import com.aspose.slides.internal.structure.StructTreeRoot;
import com.aspose.slides.ms.System.StringUtil;

public class PdfCatalog extends PdfElement
{
	private PdfViewerPreferences viewerPreferences;
	private String language;
	private AcroForm acroForm;
	/**
	 * A value of 0 leaves the /PageLayout or /PageMode entry out of the catalog; any other value
	 * is written by its name.
	 */
	private int pageLayout = 0;
	private int pageMode = 0;
	private final PdfPageTree pageTree;
	private final PdfOutlines outlines;
	private StructTreeRoot structTreeRoot;
	private StructTreeRef structTreeRef;
	private PdfOutputIntent outputIntent;
	private XmpMetadataWriter metadata;
	/**
	 * The page tree and outlines are created after the base constructor, so their object numbers
	 * are drawn after the catalog's own.
	 */
	public PdfCatalog(WriterContext context)
	{
		super(context);
		pageTree = new PdfPageTree(context);
		outlines = new PdfOutlines(context);
		if (context.isPdfA())
		{
			structTreeRoot = new StructTreeRoot();
			structTreeRef = new StructTreeRef(context);
			getViewerPreferences().setDisplayDocTitle(true);
		}
		if (context.isCompliant())
		{
			outputIntent = new PdfOutputIntent(context);
		}
		if (context.isPdfA() || context.isCompliant())
		{
			metadata = new XmpMetadataWriter(context);
		}
	}
	private boolean hasAcroForm()
	{
		return acroForm != null;
	}
	public final PdfPageTree getPageTree()
	{
		return pageTree;
	}
	@Override
	public void writeTo(PdfObjectWriter writer)
	{
		for (String comment : comments)
		{
			writer.writeLine("% " + comment);
		}
		// Set before the object header so strings written in this dictionary use the catalog's own
		// key when encryption is on, and no encryptor when it is off.
		writer.setEncryptor(getEncryptionNode());
		writer.beginObject(this);
		writer.beginDict();
		writer.writeNamedRaw("/Type", "/Catalog");
		writer.writeNamedRaw("/Pages", pageTree.getReference());
		if (context.isPdfA())
		{
			writer.writeNamedRaw("/StructTreeRoot", structTreeRef.getReference());
			if (!StringUtil.isNullOrEmpty(language))
			{
				writer.writeNamedHexString("/Lang", language);
			}

			structTreeRoot.writeTo(writer);
		}
		writer.writeNamedRaw("/Outlines", outlines.getReference());
		// A non-empty outline tree asks the viewer to open with the bookmarks panel shown.
		if (!outlines.isEmpty())
		{
			writer.writeNamedRaw("/PageMode", "/UseOutlines");
		}
		if (viewerPreferences != null)
		{
			writer.writeNamedRaw("/ViewerPreferences", viewerPreferences.getReference());
		}
		if (pageLayout != 0)
		{
			writer.writeNamedRaw("/PageLayout", PageDisplayNames.getPageLayoutName(pageLayout));
		}
		if (pageMode != 0)
		{
			writer.writeNamedRaw("/PageMode", PageDisplayNames.getPageModeName(pageMode));
			if (getPageMode() == 3)
			{
				getViewerPreferences().setNonFullScreenEnabled(true);
			}
		}
		if (hasAcroForm())
		{
			writer.writeNamedRaw("/AcroForm", getAcroForm().getReference());
		}
		if (context.isPdfA() || context.isCompliant())
		{
			writer.writeNamedRaw("/Metadata", metadata.getReference());
		}
		if (context.isCompliant())
		{
			// The output intent is written inline as a one-element array; only its profile, named
			// by /DestOutputProfile, is a separate object, which is written after the catalog.
			writer.writeNamedRaw("/OutputIntents", " ");
			writer.writeRaw("[");
			writer.beginDict();
			writer.writeNamedRaw("/Type", "/OutputIntent");
			writer.writeNamedString("/Info", "sRGB IEC61966-2.1", true);
			writer.writeNamedRaw("/S", "/GTS_PDFA1");
			writer.writeNamedString("/OutputConditionIdentifier", "Custom", true);
			writer.writeNamedRaw("/DestOutputProfile", outputIntent.getReference());
			writer.endDict();
			writer.writeRaw("]");
		}
		writer.endDict();
		writer.endObject();
		// After the catalog object is closed, each part it refers to writes its own object, in
		// this order.
		if (viewerPreferences != null)
		{
			viewerPreferences.writeTo(writer);
		}
		if (hasAcroForm())
		{
			getAcroForm().writeTo(writer);
		}
		pageTree.writeTo(writer);
		outlines.writeTo(writer);
		if (context.isCompliant())
		{
			outputIntent.writeTo(writer);
		}
		if (context.isPdfA() || context.isCompliant())
		{
			metadata.writeTo(writer);
		}
		if (context.isPdfA())
		{
			structTreeRef.writeTo(writer);
		}
	}
	/**
	 * Filled by writeComment in call order with duplicates kept, and written again on every
	 * writeTo call.
	 */
	private final java.util.List<String> comments = new java.util.ArrayList<String>();

	/** A comment line ("% text") written just before the catalog object. */
	public final void writeComment(String comment)
	{
		comments.add(comment);
	}

	public final void setLanguage(String value)
	{
		language = value;
	}
	public final StructTreeRef getStructTreeRef()
	{
		return structTreeRef;
	}
	/**
	 * Adds a bookmark titled label at the outline level that goes to destination; outline items
	 * nest by level in the order they are added.
	 */
	public final void writeGlyph(String label, int level, Destination destination)
	{
		outlines.add(label, level, destination);
	}
	public final PdfOutlines getOutlines()
	{
		return outlines;
	}
	/**
	 * Asking for the form creates it, after which writeTo references and writes it; writeTo only
	 * asks once hasAcroForm is true, so writing never adds a form.
	 */
	public final AcroForm getAcroForm()
	{
		if (acroForm == null)
		{
			acroForm = new AcroForm(context);
		}
		return acroForm;
	}
	/**
	 * Created on first use; under PDF/A the constructor already asks for it, so a PDF/A catalog
	 * always carries /ViewerPreferences.
	 */
	public final PdfViewerPreferences getViewerPreferences()
	{
		if (viewerPreferences == null)
		{
			viewerPreferences = new PdfViewerPreferences(context);
		}
		return viewerPreferences;
	}
	public final int getPageMode()
	{
		return pageMode;
	}

	private final com.aspose.slides.internal.fonts.FontNames documentFonts = new com.aspose.slides.internal.fonts.FontNames();

	/** The fonts of the document, each under the resource name its pages use (F1, F2, ...). */
	public final com.aspose.slides.internal.fonts.FontNames getDocumentFonts()
	{
		return documentFonts;
	}
}
