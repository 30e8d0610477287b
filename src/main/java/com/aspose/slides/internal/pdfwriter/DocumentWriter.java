/*
 * Writes a PDF document to an ImageStream. The constructor validates the options and writes the
 * header. Callers then open and close pages in turn with beginPage and endPage, and each page is
 * written when it ends. close writes the font resources, the document information, the catalog,
 * the trailer and %%EOF, and then signs the output if a signature field was added. Encryption and
 * the signature field are set up from beginPage, and only while the page tree holds exactly one
 * page. One WriterContext, built over this writer, is shared with every page.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.docinfo.DocumentInfo;
import com.aspose.slides.internal.pdfencryption.EncryptionHandler;
import com.aspose.slides.internal.form.AcroForm;
import com.aspose.slides.internal.pdfsignature.SignatureField;
import com.aspose.slides.internal.pdfsignature.SignatureSettings;
import com.aspose.slides.internal.pdfsignature.SignatureWriter;
import com.aspose.slides.internal.fonts.FontNames;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.digest.DigestProvider;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.util.HexUtil;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.ms.System.StringUtil;

public class DocumentWriter
{
	/**
	 * Passes closeOutput as false, so close leaves the caller's stream open.
	 */
	public DocumentWriter(ImageStream stream, PdfSaveOptions options)
	{
		initialize(stream, options, false);
	}

	/**
	 * The catalog: its object id becomes the trailer's /Root, and it also owns the page tree, the
	 * AcroForm and the document fonts.
	 */
	private PdfCatalog xref;
	/**
	 * The page open between beginPage and endPage, or null; beginPage throws while it is set.
	 */
	private PageWriter currentPage;
	private WriterContext context;
	/**
	 * Set at the end of close so a second close writes nothing.
	 */
	private boolean finished;
	private PdfFontRegistry resources;
	private boolean closeOutput;
	private EncryptionHandler encryption;
	private PdfObjectWriter output;
	private SignatureField signature;
	/**
	 * Cached digest, so the encryption handler and the trailer's /ID use the same bytes.
	 */
	private byte[] documentId;
	/**
	 * Its object id is written as the trailer's /Info.
	 */
	private DocumentInfoWriter pageTree;

	/**
	 * Adds a signature field with an empty rectangle to the current page, the resources and the
	 * AcroForm; the actual signing happens later in close.
	 */
	private void writeSignature()
	{
		final SignatureSettings settings = this.context.getSettings().getEncryptionKey();
		if (settings == null || settings.getCertificate() == null)
			return;

		// only a single-page document is signed
		if (this.xref.getPageTree().getCount() != 1)
			return;
		
		this.signature = new SignatureField(this.getContext(), RectangleF.EMPTY.copy(), this.currentPage);
		this.currentPage.addLinkAnnotation(this.signature);
		
		// The zero-filled contents and the placeholder byte range are written with the file; close
		// hands these contents to SignatureWriter.sign once %%EOF is out.
		this.signature.getDictionary().setContentsLength(StringUtil.repeat('0', 32000));
		this.signature.getDictionary().setFilter("Adobe.PPKMS");
		this.signature.getDictionary().setSubFilter("adbe.pkcs7.sha1");
		this.signature.getDictionary().setByteRange("[0 0 0 0]");		
		this.signature.getDictionary().setSigningTime(settings.getCertificate().getSigningInfo(0, false));
		this.signature.getDictionary().setSignerName(settings.getCertificate().getSigningInfo(1, false));
		this.signature.getDictionary().setLocation(settings.getLocation());
		this.signature.getDictionary().setContactInfo(settings.getContactInfo());
		this.signature.getDictionary().setCertificate(settings.getSignDate().copy());

		this.getResources().addSignature(this.signature);
		this.getAcroForm().addSignature(this.signature);
	}

	/**
	 * Hashes eight metadata fields joined by "/" with the DigestProvider; because the result is
	 * cached, later changes to info do not change the id once it has been computed.
	 */
	private byte[] computeDocumentId()
	{
		if (this.documentId != null)
			return this.documentId;

		String str = StringUtil.format("{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}",
				info.getTitle(),
				info.getAuthor(),
				info.getSubject(),
				info.getKeywords(),
				info.getCreator(),
				info.getProducer(),
				NumberFormatter.toDateTimeString(info.getCreationDate().copy()),
				NumberFormatter.toDateTimeString(info.getModificationDate().copy()));

		DigestProvider md5 = DigestProvider.getInstance();
		try
		{
			this.documentId = md5.computeHash(Encoding.getUtf8().getBytes(str));
		}
		finally
		{
			// Disposing in finally releases the provider even when hashing throws.
			if (md5 != null) md5.dispose();
		}

		return this.documentId;
	}

	/**
	 * Must run after every object is written, because /Size takes the output's next unassigned
	 * object number.
	 */
	private void writeTrailer(int startXref)
	{
		this.output.writeLine("trailer");
		this.output.beginDict();

		this.output.writeNamedInt("/Size", this.output.getNextObjectNumber());
		this.output.writeNamedRaw("/Info", this.pageTree.getObjectId());
		this.output.writeNamedRaw("/Root", this.xref.getObjectId());

		if (this.context.getSettings().hasEncryption())
			this.output.writeNamedRaw("/Encrypt", this.encryption.getObjectId());

		// The same hex digest fills both entries of the /ID array.
		if (this.context.isPdfA() || this.context.getSettings().hasEncryption())
			this.output.writeNamedRaw("/ID", StringUtil.format("[<{0}><{0}>]", HexUtil.toHex(this.computeDocumentId())));

		this.output.endDict();
		this.output.writeNewLine();

		this.output.writeLine("startxref");
		this.output.writeLine(NumberFormatter.toIntString(startXref));
	}

	/**
	 * Checks both arguments and the options first, builds the shared context and the object
	 * writers, and writes the version header: 1.4 for PDF/A and 1.5 otherwise.
	 */
	private void initialize(ImageStream output, PdfSaveOptions options, boolean closeOutput)
	{
		if (output == null)
			throw new ArgumentNullException("stream");

		if (options == null)
			throw new ArgumentNullException("options");

		options.validate();
		this.closeOutput = closeOutput;
		this.context = new WriterContext(this, options);

		this.output = new PdfObjectWriter(output);
		this.resources = new PdfFontRegistry();
		this.pageTree = new DocumentInfoWriter(this.context);

		this.xref = new PdfCatalog(this.context);

		if (this.context.isPdfA())
		{
			this.output.writeLine("%PDF-1.4");

			// comment line of high bytes marking the file as binary
			this.output.writeByte((byte)'%');
			this.output.writeByte((byte)0xc8);
			this.output.writeByte((byte)0xc9);
			this.output.writeByte((byte)0xca);
			this.output.writeByte((byte)0xcb);

			// Ends the binary marker line.
			this.output.writeLine(StringUtil.EMPTY);
		}
		else
		{
			this.output.writeLine("%PDF-1.5");
		}
	}

	/**
	 * Metadata read by computeDocumentId.
	 */
	private DocumentInfo info = new DocumentInfo();

	/**
	 * beginPage adds the page's kid before calling this, so the count is 1 only on the first
	 * beginPage; the handler is therefore written at most once.
	 */
	private void prepareEncryption()
	{
		if (!this.context.getSettings().hasEncryption())
			return;

		if (this.xref.getPageTree().getCount() != 1)
			return;

		this.encryption = new EncryptionHandler(this.context, this.computeDocumentId());
		this.encryption.writeTo(this.output);
	}

	public final AcroForm getAcroForm()
	{
		return this.xref.getAcroForm();
	}

	public final PageWriter getCurrentPage()
	{
		return this.currentPage;
	}

	public final ResourceRegistry getSignatureLength()
	{
		return this.getObjectCount().getPages();
	}

	/**
	 * Writes nothing for a page still open, so endPage must come before close for the last page.
	 */
	public final void close()
	{
		if (this.finished) return;

		this.resources.writeResources(this.output);
		this.pageTree.writeTo(this.output);
		this.xref.writeTo(this.output);

		// The output's reported position becomes the startxref value.
		this.writeTrailer(this.output.getXrefPosition());
		this.output.writeLine("%%EOF");

		// Signs the finished stream, including %%EOF, with the certificate and signature type from
		// the settings.
		if (this.signature != null)
			SignatureWriter.sign(this.getOutputStream(), this.signature.getDictionary().getContents(), this.context.getSettings().getEncryptionKey().getCertificate(), this.context.getSettings().getEncryptionKey().getSignatureType());

		if (this.closeOutput) this.output.close();
		this.finished = true;
	}

	/**
	 * The page is built before its id is added as a kid, so the page's constructor sees a count
	 * that does not include it.
	 */
	public final void beginPage(float width, float height)
	{
		if (this.currentPage != null)
			throw new InvalidOperationException("Cannot start a new page while another page is not finished.");

		this.currentPage = new PageWriter(this.context, width, height);
		this.xref.getPageTree().addKid(this.currentPage.getObjectId());
		this.xref.getPageTree().setPageSize(width, height);

		this.prepareEncryption();
		this.writeSignature();
	}

	public final void beginPageWithBox(SizeF size)
	{
		this.beginPage(size.getWidth(), size.getHeight());
	}

	public final void writeComment(String comment)
	{
		this.xref.writeComment(comment);
	}

	public final PdfFontRegistry getResources()
	{
		return this.resources;
	}

	public final com.aspose.slides.internal.io.ImageStream getOutputStream()
	{
		return this.output.getStream();
	}

	public final PdfCatalog getXrefEntries()
	{
		return this.xref;
	}

	/**
	 * Ends any open text object, writes the page dictionary and its content stream, and clears
	 * currentPage so the next beginPage is allowed.
	 */
	public final void endPage()
	{
		if (this.currentPage == null)
			throw new InvalidOperationException("No page to end.");

		this.currentPage.flushPending();
		this.currentPage.writeTo(this.output);
		this.currentPage = null;
	}

	public final DocumentInfo getInfo()
	{
		return info;
	}

	public final PdfPageTree getObjectCount()
	{
		return this.xref.getPageTree();
	}

	public final EncryptionHandler getEncryption()
	{
		return this.encryption;
	}

	public final FontNames getDocumentFonts()
	{
		return this.xref.getDocumentFonts();
	}

	public final WriterContext getContext()
	{
		return this.context;
	}

	/** The page tree of the document. */
	public final PdfPageTree getPageTree()
	{
		return this.xref.getPageTree();
	}

	/** The interactive form of the document (created on first use). */
	public final AcroForm getXref()
	{
		return getAcroForm();
	}
}
