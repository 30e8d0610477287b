/*
 * Opens a spreadsheet package from a zip stream and builds its part model. A static initializer
 * reads the bundled XML schemas and the empty sheet template once per class load. The constructor
 * opens the archive and calls parseParts, which registers every entry, assigns content types from
 * the content types part, reads relationships, loads worksheet, shared strings, table and styles
 * parts by type, and finally loads the workbook part. loadPart and loadPartInternal are the common
 * loader; they attach relationships and the package part before reading the XML.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PackageReader
{
	private static com.aspose.slides.internal.converters.SchemaSet mainSchema;
	private static com.aspose.slides.internal.converters.SchemaSet workbookSchema;
	private static com.aspose.slides.internal.converters.SchemaSet sharedStringsSchema;
	private static com.aspose.slides.internal.converters.SchemaSet tableSchema;
	private static com.aspose.slides.internal.converters.SchemaSet stylesSchema;
	/**
	 * Set by loadSchemas to the name of the schema currently being read; shared by all instances
	 * because it is static.
	 */
	private static String currentPartName = "";
	private static com.aspose.slides.internal.converters.SchemaSet contentTypesSchema;
	private static com.aspose.slides.internal.converters.SchemaSet relationshipsSchema;

	static byte[] emptySheetBytes;

	static
	{
		// Sorted map from a URL-like key to the raw bytes of each schema file, filled from the
		// bundled zip and then handed to both the resolver and loadSchema.
		final com.aspose.slides.Collections.Generic.SortedList[] schemaFiles = new com.aspose.slides.Collections.Generic.SortedList[]{new com.aspose.slides.Collections.Generic.SortedList()};
		{
			{

				final com.aspose.slides.internal.io.ImageStream input = com.aspose.slides.internal.resource.ResourceLoader.loadResource("schemas.zip");
				{
					try
					{

						final com.aspose.slides.internal.gzip.ZipFile zip = com.aspose.slides.internal.gzip.ZipFile.read(input);
						{
							try
							{
								final Iterator zipEntries = zip.iterator();
								try
								{
									while (zipEntries.hasNext())
									{
										final com.aspose.slides.internal.gzip.ZipEntry zipEntry = (com.aspose.slides.internal.gzip.ZipEntry) zipEntries.next();

										if (zipEntry.isDirectory()) continue;
										final com.aspose.slides.internal.gzip.ZipEntryReader stream = zipEntry.openReader();
										{
											try
											{

												// The buffer is sized from the entry's uncompressed
												// size, and the loop stops when it is full or a read
												// returns 0.
												final byte[] buffer = new byte[(int) (zipEntry.getUncompressedSize())];
												int pos = 0;
												int read = 0;
												while (pos < buffer.length && (read = stream.read(buffer, pos, buffer.length - pos)) != 0)
												{

													pos += read;
												}
												schemaFiles[0].addItem(com.aspose.slides.ms.System.StringExtensions.startsWith(zipEntry.getFileName(), "http") ? com.aspose.slides.ms.System.StringExtensions.concat("http://", com.aspose.slides.ms.System.StringExtensions.substringFrom(zipEntry.getFileName(), 5)) : com.aspose.slides.ms.System.StringExtensions.concat("http://zip/", zipEntry.getFileName()), buffer);
											}
											finally
											{

												if (stream != null) stream.dispose();
											}
										}
									}
								}
								finally
								{
									if (com.aspose.slides.internal.runtime.Operators.is(zipEntries, IDisposable.class)) ((IDisposable) zipEntries).dispose();
								}
							}
							finally
							{

								if (zip != null) zip.dispose();
							}
						}
					}
					finally
					{

						if (input != null) input.dispose();
					}
				}
			}

			final com.aspose.slides.internal.converters.EventHandlerBase schemaEventHandler = new com.aspose.slides.internal.converters.EventHandlerBase()
			{

				@Override
				public void invoke(Object sender, com.aspose.slides.internal.converters.EventArgs e)
				{

					handleValidationEvent(sender, e);
				}

				@Override
				public String getDelegateId()
				{

					return "Aspose.Slides.Xlsx.WorkbookML.XlsxFile.schemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
				}
			};
			// The resolver reads from the same map, so includes and imports inside a schema are
			// served from the bundled bytes.
			final SchemaResolver resolver = new SchemaResolver(schemaFiles[0]);
			// Only these two schemas are loaded here; when loading fails, loadSchemas returns null
			// and readers created with that schema do not validate.
			contentTypesSchema = loadSchema("opc-contentTypes.xsd", schemaFiles[0], resolver, schemaEventHandler);
			relationshipsSchema = loadSchema("opc-relationships.xsd", schemaFiles[0], resolver, schemaEventHandler);

			{

				final com.aspose.slides.internal.gzip.ZipFile templates = com.aspose.slides.internal.gzip.ZipFile.read(com.aspose.slides.internal.resource.ResourceLoader.loadResource("templates.zip"));
				{
					try
					{

						// Kept as raw bytes so that loadEmptyWorkbook can parse a fresh copy on
						// every call.
						emptySheetBytes = PackagePart.readEntry(templates, templates.getEntry("emptySheet.xml"));
					}
					finally
					{

						if (templates != null) templates.dispose();
					}
				}
			}
		}
	}
	/**
	 * The order of these four content types fixes the case numbers in the switch in parseParts (0
	 * worksheet, 1 shared strings, 2 table, 3 styles); any other content type falls to the default
	 * branch.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable contentTypeClassifier = new com.aspose.slides.internal.util.FormatNameTable("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml","application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml","application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml","application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml");

	ContentTypesDocument contentTypesDocument;
	List<WorksheetPart> worksheetParts;
	SpreadsheetDocumentContext workbookPart;
	SharedStringsPart sharedStringsPart;
	/**
	 * Holds "." plus the extension of each Default entry, in document order; relationshipIds holds
	 * the matching content type at the same index.
	 */
	String[] contentTypeNames;
	SpreadsheetStylesheetElement themePart;

	RelationshipCollection rootRelationships;
	String[] relationshipIds;
	/**
	 * Names that parseParts removes from partsByName at its end; set to null once that is done.
	 */
	private List<String> partsToRemove;
	/**
	 * <p>Gets or sets the parts by name in package.</p>
	 */
	com.aspose.slides.Collections.Generic.SortedList<String, PackagePart> partsByName;

	/**
	 * Schema validation events are ignored.
	 */
	private static void handleValidationEvent(Object sender, com.aspose.slides.internal.converters.EventArgs e)
	{
	}

	/**
	 * Opened by the constructor and read by openPartStream whenever a part has no bytes in memory.
	 */
	com.aspose.slides.internal.gzip.ZipFile archive = null;

	PackageReader(com.aspose.slides.internal.io.ImageStream source, boolean isSeekable)
	{
		// A non-seekable source is copied into memory first; the remaining
		// length is only used as initial capacity when it is small.
		if (!isSeekable)
		{
			final byte[] buffer = new byte[4096];

			long length = 0;
			if (source.canSeek())
			{
				length = source.getLength() - source.getPosition();

				// The remaining length is used only as the initial capacity: for example, 10000
				// bytes left gives capacity 10000, while 40000 bytes or a negative value gives 0
				// and the stream grows as it is written.
				if (length > 32767L || length < 0)
				{
					length = 0;
				}
			}
			final com.aspose.slides.internal.io.MemoryStream nonSeekableCopy = new com.aspose.slides.internal.io.MemoryStream((int) length);
			for (;;)
			{
				int bytesRead = source.read(buffer, 0, buffer.length);
				// A read that returns 0 is taken as the end of the source.
				if (bytesRead == 0)
				{
					break;
				}
				nonSeekableCopy.write(buffer, 0, bytesRead);
			}
			// Rewinds the copy so that the zip reader starts at the first byte.
			nonSeekableCopy.seek(0, 0);

			source = nonSeekableCopy;
		}

		// A ZipException becomes "Unknown file format."; any other RuntimeException, including one
		// from parseParts, becomes the "Not a Microsoft Excel 2007 workbook." error.
		try
		{
			archive = com.aspose.slides.internal.gzip.ZipFile.read(source);

			parseParts();
		}
		catch (final com.aspose.slides.internal.gzip.ZipException x)
		{
			throw new PptxUnsupportedFormatException("Unknown file format.", x);
		}
		catch (RuntimeException x)
		{
			throw new PptxUnsupportedFormatException("Not a Microsoft Excel 2007 workbook.", x);
		}
	}

	private static com.aspose.slides.internal.converters.SchemaSet loadSchema(String schemaName, com.aspose.slides.Collections.Generic.SortedList<String, byte[]> zipResource, com.aspose.slides.ms.System.Xml.XmlResolver xmlResolver, com.aspose.slides.internal.converters.EventHandlerBase eventHandler)
	{

		return loadSchemas(new String[] {schemaName}, zipResource, xmlResolver, eventHandler);
	}

	private static com.aspose.slides.internal.converters.SchemaSet loadSchemas(String[] schemaNames, com.aspose.slides.Collections.Generic.SortedList<String, byte[]> zipResource, com.aspose.slides.ms.System.Xml.XmlResolver xmlResolver, com.aspose.slides.internal.converters.EventHandlerBase eventHandler)
	{
		final com.aspose.slides.internal.converters.SchemaSet schemaSet = new com.aspose.slides.internal.converters.SchemaSet();

		schemaSet.setXmlResolver(xmlResolver);
		try
		{
			for (String schema : schemaNames)
			{

				currentPartName = schema;
				if (com.aspose.slides.ms.System.StringExtensions.indexOf(schema, ':') < 0)
				{
					schema = com.aspose.slides.ms.System.StringExtensions.concat("http://zip/", schema);
				}

				final byte[] bytes = com.aspose.slides.internal.runtime.Operators.cast(zipResource.get_Item(schema), byte[].class);
				final com.aspose.slides.ms.System.Xml.XmlTextReader xsdReader = new com.aspose.slides.ms.System.Xml.XmlTextReader(schema, new com.aspose.slides.internal.io.MemoryStream(bytes, false));
				{
					try
					{

						xsdReader.setNamespaces(true);

						schemaSet.add(com.aspose.slides.internal.converters.Schema.read(xsdReader, eventHandler));
					}
					finally
					{

						xsdReader.dispose();
					}
				}
			}

			// Compiled only after every named schema has been added, so cross-references between
			// them can resolve.
			schemaSet.compile();
			return schemaSet;
		}
		catch (RuntimeException e)
		{
			// Any failure while reading or compiling is passed to the exception handler, and null
			// is returned instead of a partial set.
			com.aspose.slides.internal.diagnostics.ExceptionHandler.handle(e);
			return null;
		}

	}

	private static com.aspose.slides.ms.System.Xml.XmlReader createXmlReader(com.aspose.slides.internal.io.TextReader stream, com.aspose.slides.internal.converters.SchemaSet schema)
	{
		final com.aspose.slides.ms.System.Xml.XmlReaderSettings settings = new com.aspose.slides.ms.System.Xml.XmlReaderSettings();

		// With a null schema the reader is created with default settings and does not validate.
		if (schema != null)
		{

			settings.setValidationType(4);
			settings.getSchemas().addSchemaSet(schema);
		}

		return com.aspose.slides.ms.System.Xml.XmlReader.create(stream, settings);
	}

	/**
	 * Loads the empty worksheet template into the given document.
	 */
	static void loadEmptyWorkbook(XmlElementBase root)
	{
		loadFromBytes(root, emptySheetBytes);
	}

	static void loadFromBytes(XmlElementBase root, byte[] bytes)
	{
		final com.aspose.slides.internal.io.ImageStream baseStream = new com.aspose.slides.internal.io.MemoryStream(bytes, false);
		// The bytes are wrapped read-only, and the document is read through createXmlReader with
		// mainSchema.
		final com.aspose.slides.internal.io.TextReader cStream = new com.aspose.slides.internal.io.StreamReader(baseStream, true);
		final com.aspose.slides.ms.System.Xml.XmlReader xmlReader = createXmlReader(cStream, mainSchema);
		root.load(xmlReader);
		xmlReader.close();
	}

	/**
	 * Copies an archive entry into a memory stream.
	 * 
	 * @return The stream positioned at its start, or null if the entry is missing.
	 */
	private com.aspose.slides.internal.io.ImageStream openPartStream(String partName)
	{
		// Archive entry names have no leading slash, so "/xl/workbook.xml" is looked up as
		// "xl/workbook.xml"; an empty name makes charAt(0) throw.
		partName = (partName.charAt(0) == '/') ? com.aspose.slides.ms.System.StringExtensions.substringFrom(partName, 1) : partName;

		final com.aspose.slides.internal.gzip.ZipEntry entry = archive.getEntry(partName);
		if (entry != null)
		{
			final com.aspose.slides.internal.io.ImageStream stream = new com.aspose.slides.internal.io.MemoryStream();
			// The whole entry is extracted into memory and rewound, so the caller gets a seekable
			// stream.
			entry.extract(stream);
			stream.seek(0, 0);
			return stream;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Builds the path of the relationships part that belongs to a part.
	 * 
	 * @return The relationships part path.
	 */
	static String getRelsPath(String partName)
	{
		String relsFolder = "";
		// Splits the name at its last slash: "/xl/workbook.xml" gives
		// "/xl/_rels/workbook.xml.rels", "/" gives "/_rels/.rels", and a name with no slash such
		// as "a.xml" gives "_rels/a.xml.rels".
		final int idx = com.aspose.slides.ms.System.StringExtensions.lastIndexOf(partName, '/');
		if (idx >= 0)
		{

			relsFolder = com.aspose.slides.ms.System.StringExtensions.substring(partName, 0, idx + 1);
			partName = com.aspose.slides.ms.System.StringExtensions.substringFrom(partName, idx + 1);
		}
		return com.aspose.slides.ms.System.StringExtensions.concat(relsFolder, "_rels/", partName, ".rels");
	}
	/**
	 * Read and advanced only under the lock in nextId, so the first id handed out is 0.
	 */
	private int idCounter = 0;

	private void parseParts()
	{

		// Every non-directory entry is registered before anything is parsed, because content
		// types, relationships and loadPartInternal all look parts up by name in this list.
		partsByName = new com.aspose.slides.Collections.Generic.SortedList(com.aspose.slides.ms.System.StringComparers.getComparer());
		partsToRemove = new List<String>();
		final Iterator zipEntries = archive.iterator();
		try
		{
			while (zipEntries.hasNext())
			{
				final com.aspose.slides.internal.gzip.ZipEntry zipEntry = (com.aspose.slides.internal.gzip.ZipEntry) zipEntries.next();
				if (zipEntry.isDirectory()) continue;
				{

					final PackagePart part = new PackagePart(zipEntry);
					partsByName.addItem(part.name, part);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(zipEntries, IDisposable.class)) ((IDisposable) zipEntries).dispose();
		}

		contentTypesDocument = new ContentTypesDocument();
		// The content types part is loaded first, because the classification below depends on the
		// type set on each part.
		loadPart(contentTypesDocument, "/[Content_Types].xml", contentTypesSchema);
		final List<Object> overrideNames = new List<Object>(), overrideTypes = new List<Object>();


		final Iterable childNodes = contentTypesDocument.getEntries();
		for (final com.aspose.slides.ms.System.Xml.XmlNode node : (Iterable<com.aspose.slides.ms.System.Xml.XmlNode>) childNodes)
		{
			{

				final DefaultContentType dfNode = ((node instanceof DefaultContentType) ? (DefaultContentType) node : (DefaultContentType) null);
				if (dfNode != null)
				{
					// A Default entry applies to every part whose name ends with "." plus its
					// extension; for example, extension "xml" sets the type of "/xl/workbook.xml".
					final String name = com.aspose.slides.ms.System.StringExtensions.concat(".", dfNode.getExtension());
					overrideNames.addItem(name);
					final String type = dfNode.getContentType();
					overrideTypes.addItem(type);
					final Iterator<PackagePart> it = partsByName.getValues().iterator();
					{
						try
						{
							while (it.hasNext())
							{

								final PackagePart zipArchiveEntry = it.next();
								if (com.aspose.slides.ms.System.StringExtensions.endsWith(zipArchiveEntry.name, name))
								{

									zipArchiveEntry.contentType = type;
								}
							}
						}
						finally
						{

							if (com.aspose.slides.internal.runtime.Operators.is(it, IDisposable.class)) ((IDisposable) it).dispose();
						}
					}
				}
			}
		}

		contentTypeNames = overrideNames.toArray(new String[0]);
		relationshipIds = overrideTypes.toArray(new String[0]);
		// Override entries are applied after all Default entries, so they replace the
		// extension-based type for the named part; an override that names a missing part is
		// ignored.
		for (final com.aspose.slides.ms.System.Xml.XmlNode node : (Iterable<com.aspose.slides.ms.System.Xml.XmlNode>) childNodes)
		{
			{

				final OverrideContentType defNode = ((node instanceof OverrideContentType) ? (OverrideContentType) node : (OverrideContentType) null);
				if (defNode != null)
				{

					final PackagePart overridden = findPart(defNode.getPartName());
					if (overridden != null)
					{
						overridden.contentType = defNode.getContentType();
					}
				}
			}
		}

		// The content types part is removed only at the end, because loadPart needs it in
		// partsByName while it is being loaded.
		partsToRemove.addItem("/[Content_Types].xml");
		{
			final Iterator<PackagePart> relsIterator = partsByName.getValues().iterator();
			{
				try
				{
					while (relsIterator.hasNext())
					{
						{

							final PackagePart part = relsIterator.next();
							// Relationships are read for every part of the relationships type
							// before any document is loaded, so that loadPartInternal can attach
							// them.
							if ("application/vnd.openxmlformats-package.relationships+xml".equals(part.contentType))
							{

								part.relationships = readRelationships(part.name);
							}
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.Operators.is(relsIterator, IDisposable.class)) ((IDisposable) relsIterator).dispose();
				}
			}
		}

		worksheetParts = new List<WorksheetPart>();

		final Iterator<PackagePart> documentIterator = partsByName.getValues().iterator();
		{
			try
			{
				while (documentIterator.hasNext())
				{
					{
						{

							final PackagePart part = documentIterator.next();

							final XmlElementBase container;
							// Parts are visited in the key order of partsByName, so worksheetParts
							// follows that order; if the same type appears more than once, the
							// shared strings and styles fields keep the last part of that type.
							switch (contentTypeClassifier.indexOf(part.contentType))
							{
								case 0:
								{

									container = new WorksheetPart(this);
									loadPart((com.aspose.slides.ms.System.Xml.XmlDocument) container, part.name, mainSchema);
									worksheetParts.addItem((WorksheetPart) container);
									break;
								}
								case 1:
								{

									this.sharedStringsPart = new SharedStringsPart(this);
									loadPart((com.aspose.slides.ms.System.Xml.XmlDocument) this.sharedStringsPart, part.name, sharedStringsSchema);
									container = this.sharedStringsPart;
									break;
								}
								case 2:
								{

									container = new TablePart(this);
									loadPart((com.aspose.slides.ms.System.Xml.XmlDocument) container, part.name, tableSchema);
									break;
								}
								case 3:
								{

									this.themePart = new SpreadsheetStylesheetElement();
									loadPart((com.aspose.slides.ms.System.Xml.XmlDocument) this.themePart, part.name, stylesSchema);
									container = this.themePart;
									break;
								}
								default:
								{

									// Parts that have no type and no loader are marked "unknown"
									// and skipped, so their xmlPart stays unset.
									if (part.contentType == null)
									{

										part.contentType = "unknown";
									}
									continue;
								}
							}


							part.xmlPart = container;
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.Operators.is(documentIterator, IDisposable.class)) ((IDisposable) documentIterator).dispose();
			}
		}

		// Looks up "/_rels/.rels"; if that part is missing, an empty collection is returned rather
		// than null.
		this.rootRelationships = getRelationships("/");
		final RelationshipCollection rootRelN = this.rootRelationships;

		// Null here means the root relationships part exists but its relationships were never
		// read, for example because its content type was not the relationships type.
		if (rootRelN == null)
		{

			throw new PptxReadException(com.aspose.slides.ms.System.StringExtensions.format("Error reading pptx presentation: can't find \"{0}\" entry.", getRelsPath("/")));
		}
		// The target of the first officeDocument relationship names the workbook part; with no
		// such relationship, indexing the result throws, and the constructor reports that failure
		// as an unsupported format.
		String formulaName = rootRelN.getByType("officeDocument")[0].getTarget();

		workbookPart = new SpreadsheetDocumentContext(this);
		// The workbook is loaded last, after every worksheet, shared strings, table and styles
		// part is in place.
		loadPart(workbookPart, formulaName, workbookSchema);
		final Iterator<String> partNames = partsToRemove.iterator();
		{
			try
			{
				while (partNames.hasNext())
				{
					{

						final String partToRemove = partNames.next();

						partsByName.removeItemByKey(partToRemove);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.Operators.is(partNames, IDisposable.class)) ((IDisposable) partNames).dispose();
			}
		}

		partsToRemove = null;
	}

	private RelationshipCollection getRelationships(String relationshipsPartName)
	{
		final PackagePart relationshipsPart = findPart(getRelsPath(relationshipsPartName));
		return (relationshipsPart == null) ? new RelationshipCollection() : relationshipsPart.relationships;
	}

	private RelationshipCollection readRelationships(String partName)
	{
		final com.aspose.slides.internal.io.ImageStream partStream = openPartStream(partName);
		// The source folder is found by cutting "/_rels" before the last slash:
		// "/xl/_rels/workbook.xml.rels" has its last slash at 9, so the substring up to 3 gives
		// "/xl", and "/_rels/.rels" gives "".
		int index = com.aspose.slides.ms.System.StringExtensions.lastIndexOf(partName, '/');
		String rootPath;
		if (index >= 0)
		{

			rootPath = com.aspose.slides.ms.System.StringExtensions.substring(partName, 0, index - 6);
		}
		else
		{
			rootPath = "";
		}

		if (partStream == null)
		{
			// A missing entry returns null, which leaves that part's relationships null.
			return null;
		}

		try
		{

			final com.aspose.slides.ms.System.Xml.XmlReader relReader = createXmlReader(new com.aspose.slides.internal.io.StreamReader(partStream, true), relationshipsSchema);
			final RelationshipCollection res = new RelationshipCollection();
			// The source folder is passed along with the reader, so relationship targets are read
			// relative to the part that owns them.
			res.readFrom(relReader, rootPath);

			return res;
		}
		catch (RuntimeException e)
		{
			// Errors are wrapped with the name of the relationships part so that the failing part
			// can be identified.
			throw new PptxReadException(com.aspose.slides.ms.System.StringExtensions.concat("Error reading \"", partName, "\" relationships part"), e);
		}

	}

	/**
	 * Returns the next id.
	 * 
	 * @return The next id.
	 */
	final int nextId()
	{
		synchronized (this)
		{
			return idCounter++;
		}
	}

	/**
	 * Retrieves a part.
	 * 
	 * @param partName The name of the part to retrieve.
	 * @return The part in the package, or null if it wasn't found.
	 */
	final PackagePart findPart(String partName)
	{
		final PackagePart[] result = new PackagePart[1];
		// tryGetValue writes into the one-element array, which stays null when the name is absent.
		partsByName.tryGetValue(partName, result);
		return result[0];
	}

	/**
	 * Adds a part to the archive.
	 * 
	 * @param part The part to add.
	 */
	final void addPart(PackagePart part)
	{
		partsByName.addItem(part.name, part);
	}

	/**
	 * Loads a part from the archive.
	 * 
	 * @param xmlParent The document to load into.
	 * @param partName The name of the part.
	 * @param schema The schema used to validate, or null.
	 */
	final void loadPart(com.aspose.slides.ms.System.Xml.XmlDocument xmlParent, String partName, com.aspose.slides.internal.converters.SchemaSet schema)
	{

		loadPartInternal(xmlParent, partName, schema, false, false);
	}

	/**
	 * Loads a part from the archive.
	 * 
	 * @param xmlParent The document to load into.
	 * @param partName The name of the part.
	 * @param schema The schema used to validate, or null.
	 */
	final void loadPartInternal(com.aspose.slides.ms.System.Xml.XmlDocument xmlParent, String partName, com.aspose.slides.internal.converters.SchemaSet schema, boolean noNamespaces, boolean legacyFormula)
	{

		// Namespaces are kept only when no schema is given and noNamespaces is true; in that case
		// the xml:space and xmlns:xml attributes are stripped from the root after loading.
		final boolean keepNamespaces = schema == null && noNamespaces;
		if (com.aspose.slides.internal.runtime.Operators.isInstance(xmlParent, XmlElementBase.class))
		{

			final XmlElementBase xmlDoc = (XmlElementBase) xmlParent;
			// Relationships and the package part are attached before the XML is read, and the part
			// is linked back to this document.
			xmlDoc.setRelationships(getRelationships(partName));

			xmlDoc.packagePart = partsByName.get_Item(partName);
			xmlDoc.packagePart.xmlPart = xmlDoc;
			xmlDoc.schema = schema;
			xmlDoc.noNamespaces = noNamespaces;
		}
		try
		{

			final PackagePart part = partsByName.get_Item(partName);
			com.aspose.slides.internal.io.ImageStream partStream;
			int phase = 0;
			// Bytes already held in memory are read first (phase 0); otherwise the entry is
			// extracted from the archive (phase 1).
			if (part.bytes != null)
			{
				partStream = new com.aspose.slides.internal.io.MemoryStream(part.bytes, false);
				phase = 0;
			}
			else
			{
				partStream = openPartStream(part.name);
				phase = 1;
			}
			if (partStream == null)
			{
				throw new PptxReadException(com.aspose.slides.ms.System.StringExtensions.format("Error reading pptx presentation: can't find \"{0}\" entry.", partName));
			}

			{
				if (legacyFormula)
				{
					// The legacy conversion replaces the stream, and the analysis and load below
					// read the converted content.
					partStream = XmlElementBase.convertLegacyFormula(partStream);
					if (com.aspose.slides.internal.runtime.Operators.isInstance(xmlParent, XmlElementBase.class))
					{
						((XmlElementBase) xmlParent).legacyFormula = true;
					}
				}
				XmlPartReader.Info info;
				// analyze consumes the stream, so a seekable stream is rewound to its saved
				// position before loading.
				if (partStream.canSeek())
				{
					final long streamPos = partStream.getPosition();
					info = XmlElementBase.analyze(partStream, keepNamespaces);
					partStream.seek(streamPos, 0);
				}
				else
				{
					// A stream that cannot seek cannot be rewound: in-memory bytes have no second
					// source, while an archive entry is simply extracted again.
					switch (phase)
					{
						case 0:
						{
							throw new PptxException("Internal exception: unknown stream.");
						}
						default:
						{

							info = XmlElementBase.analyze(partStream, keepNamespaces);
							partStream = openPartStream(part.name);
							break;
						}
					}
				}

				// The analysis result travels with the stream in XmlPartReader, and validation
				// happens only when a schema is given.
				xmlParent.load(createXmlReader(new XmlPartReader(partStream, info), schema));
				if (keepNamespaces && xmlParent.getDocumentElement() != null)
				{

					xmlParent.getDocumentElement().removeAttribute("xml:space");
					xmlParent.getDocumentElement().removeAttribute("xmlns:xml");
				}
				if (com.aspose.slides.internal.runtime.Operators.isInstance(xmlParent, XmlElementBase.class))
				{
					((XmlElementBase) xmlParent).afterLoad();
				}
			}
		}
		catch (RuntimeException e)
		{
			// Any failure, including a missing entry, is reported with the name of the part that
			// was being loaded.
			throw new PptxReadException(com.aspose.slides.ms.System.StringExtensions.concat("Error reading \"", partName, "\" xml part"), e);
		}

	}

}
