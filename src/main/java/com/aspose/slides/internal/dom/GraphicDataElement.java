package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.odf.ChartReferenceElement;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ElementSlot;
import com.aspose.slides.internal.odf.RelIdsElement;
import com.aspose.slides.internal.odf.VerbatimElement;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.ArrayList;

/**
 * The data of a frame's graphic (a:graphicData): its uri attribute and what the frame shows. The
 * reference to a classic chart (c:chart) and to an extended chart (cx:chart) and the relationship
 * ids of a diagram (dgm:relIds) are read into their slots, where the chart and diagram writers set
 * the relationship ids of the parts they write; any other child (a table, an object) is kept as
 * read (see {@link VerbatimElement}). The children are written back in that order: chart
 * reference, extended chart reference, diagram relationship ids, the others.
 */
public class GraphicDataElement extends ElementBase
{
	private static final String CHART_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	private static final String CHARTEX_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2014/chartex";
	private static final String DIAGRAM_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/diagram";

	/** The classic chart the frame shows (c:chart); empty when it shows none. */
	public final ElementSlot<ChartReferenceElement> chartReferenceElement = new ElementSlot<ChartReferenceElement>();
	/** The extended chart the frame shows (cx:chart); empty when it shows none. */
	public final ElementSlot<ChartExReferenceElement> chartExReferenceElement = new ElementSlot<ChartExReferenceElement>();
	/** The relationship ids of the diagram the frame shows (dgm:relIds); empty when it shows none. */
	public final ElementSlot<RelIdsElement> relIdsElement = new ElementSlot<RelIdsElement>();

	private String uri;
	/** The other children, each with the name it was read under ({prefix or null, local name}). */
	private ArrayList<VerbatimElement> others;
	private ArrayList<String[]> otherNames;

	public GraphicDataElement()
	{
		initialize();
	}

	public GraphicDataElement(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if ("uri".equals(reader.getLocalName()))
				uri = reader.getValue();
		}
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		others = new ArrayList<VerbatimElement>();
		otherNames = new ArrayList<String[]>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		while (reader.read())
		{
			// Node type 15 is an end element, 1 a start element; each child reads up to its own
			// end tag.
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
				break;
			if (reader.getNodeType() != 1)
				continue;
			String namespaceUri = reader.getNamespaceURI();
			if ("chart".equals(reader.getLocalName()) && CHART_NAMESPACE.equals(namespaceUri))
			{
				chartReferenceElement.setValue(new ChartReferenceElement(reader));
			}
			else if ("chart".equals(reader.getLocalName()) && CHARTEX_NAMESPACE.equals(namespaceUri))
			{
				chartExReferenceElement.setValue(new ChartExReferenceElement(reader));
			}
			else if ("relIds".equals(reader.getLocalName()) && DIAGRAM_NAMESPACE.equals(namespaceUri))
			{
				relIdsElement.setValue(new RelIdsElement(reader));
			}
			else
			{
				String prefix = reader.getPrefix();
				otherNames.add(new String[] {prefix == null || prefix.length() == 0 ? null : prefix, reader.getLocalName()});
				others.add(new VerbatimElement(reader));
			}
		}
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (uri != null)
			writer.writeAttributeString("uri", uri);
		if (chartReferenceElement.getValue() != null)
			chartReferenceElement.getValue().writeContent("c", writer, "chart");
		if (chartExReferenceElement.getValue() != null)
			chartExReferenceElement.getValue().writeContent("cx", writer, "chart");
		if (relIdsElement.getValue() != null)
			relIdsElement.getValue().writeContent("dgm", writer, "relIds");
		for (int i = 0; i < others.size(); i++)
			others.get(i).writeContent(otherNames.get(i)[0], writer, otherNames.get(i)[1]);
		writer.writeEndElement();
	}

	/** The reference to the classic chart the frame shows; null when it shows none. */
	public final ChartReferenceElement getChartReference()
	{
		return chartReferenceElement.getValue();
	}

	/** The reference to the extended chart the frame shows; null when it shows none. */
	public final ChartExReferenceElement getChartExReference()
	{
		return chartExReferenceElement.getValue();
	}

	/**
	 * The relationship ids of the diagram the frame shows. A graphicData without them gets an
	 * empty one here, so that a diagram writer can set the ids of the parts it writes.
	 */
	public final RelIdsElement getRelIds()
	{
		if (relIdsElement.getValue() == null)
			relIdsElement.setValue(new RelIdsElement());
		return relIdsElement.getValue();
	}
}
