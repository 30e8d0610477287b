/*
 * Presents an XmlNode tree to the XPath layer through one mutable cursor field. Each move method
 * looks up a neighbour and replaces the field only when one exists; otherwise it returns false and
 * stays put. Node types are mapped onto the XPathNode codes, and the name and value getters choose
 * what to report from that mapped type. Attributes form their own axis: child and sibling moves
 * refuse them, and only the attribute moves step along the owner's attribute list.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.navigation.XPathNode;

/**
 * An XPath cursor over an {@link XmlNode} tree. Document type and XML declaration nodes are
 * skipped; attributes other than namespace declarations are reached through the attribute moves.
 */
public class DocumentNavigator extends XPathNode
{
	private XmlNode node;

	public DocumentNavigator(XmlNode node)
	{
		if (node == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("node");
		}
		this.node = node;
	}

	/** The node the cursor stands on. */
	public XmlNode getCurrentNode()
	{
		return node;
	}

	@Override
	public int nodeType()
	{
		// Text and CDATA both map to text, and any type without a case here, such as the document,
		// maps to root.
		switch (node.getNodeType())
		{
			case XmlReader.ELEMENT:
				return ELEMENT;
			case XmlReader.ATTRIBUTE:
				return ATTRIBUTE;
			case XmlReader.TEXT:
			case XmlReader.CDATA:
				return TEXT;
			case XmlReader.SIGNIFICANT_WHITESPACE:
				return 5;
			case XmlReader.WHITESPACE:
				return WHITESPACE;
			case XmlReader.PROCESSING_INSTRUCTION:
				return 7;
			case XmlReader.COMMENT:
				return 8;
			default:
				return ROOT;
		}
	}

	@Override
	public String getLocalName()
	{
		int t = nodeType();
		// Only elements, attributes and processing instructions (mapped type 7) report a local
		// name; text and the rest give "".
		return t == ELEMENT || t == ATTRIBUTE || t == 7 ? node.getLocalName() : "";
	}

	@Override
	public String getNamespaceUri()
	{
		int t = nodeType();
		return t == ELEMENT || t == ATTRIBUTE ? node.getNamespaceURI() : "";
	}

	@Override
	public String getValue()
	{
		int t = nodeType();
		// Elements and the root report their descendant text through getInnerText; other kinds
		// return their own value.
		return t == ELEMENT || t == ROOT ? node.getInnerText() : node.getValue();
	}

	/** Moves this cursor onto the node of the other one. */
	public void moveTo(DocumentNavigator other)
	{
		node = other.node;
	}

	@Override
	public XPathNode copy()
	{
		return new DocumentNavigator(node);
	}

	@Override
	public boolean isSameNode(XPathNode other)
	{
		return other instanceof DocumentNavigator && ((DocumentNavigator)other).node == node;
	}

	@Override
	public boolean moveToParent()
	{
		// An attribute moves up to its owner element, and every other node uses getParentNode.
		XmlNode parent = node instanceof XmlAttribute ? ((XmlAttribute)node).getOwnerElement() : node.getParentNode();
		if (parent == null)
		{
			return false;
		}
		node = parent;
		return true;
	}

	@Override
	public boolean moveToNext()
	{
		if (node instanceof XmlAttribute)
		{
			return false;
		}
		XmlNode next = skipHidden(node.getNextSibling());
		if (next == null)
		{
			return false;
		}
		node = next;
		return true;
	}

	@Override
	public boolean moveToFirstChild()
	{
		if (node instanceof XmlAttribute)
		{
			return false;
		}
		XmlNode first = skipHidden(node.getFirstChild());
		if (first == null)
		{
			return false;
		}
		node = first;
		return true;
	}

	@Override
	public boolean moveToFirstAttribute()
	{
		if (!(node instanceof XmlElement))
		{
			return false;
		}
		// The scan starts at index 0 and skips namespace declarations, so an element holding only
		// xmlns attributes gives false.
		XmlAttribute a = nextAttribute((XmlElement)node, 0);
		if (a == null)
		{
			return false;
		}
		node = a;
		return true;
	}

	@Override
	public boolean moveToNextAttribute()
	{
		if (!(node instanceof XmlAttribute))
		{
			return false;
		}
		XmlAttribute current = (XmlAttribute)node;
		XmlElement owner = current.getOwnerElement();
		if (owner == null)
		{
			return false;
		}
		XmlAttributeCollection list = owner.getAttributes();
		// Finds the current attribute by reference in its owner's list, then looks for the next
		// non-declaration just after it. An attribute not found in that list gives false.
		for (int i = 0; i < list.size(); i++)
		{
			if (list.item(i) == current)
			{
				XmlAttribute a = nextAttribute(owner, i + 1);
				if (a == null)
				{
					return false;
				}
				node = a;
				return true;
			}
		}
		return false;
	}

	private static XmlAttribute nextAttribute(XmlElement element, int from)
	{
		XmlAttributeCollection list = element.getAttributes();
		for (int i = from; i < list.size(); i++)
		{
			if (!list.item(i).isNamespaceDeclaration())
			{
				return list.item(i);
			}
		}
		return null;
	}

	private static XmlNode skipHidden(XmlNode n)
	{
		// Steps over document type and XML declaration siblings, so these nodes are never reached
		// by child or sibling moves.
		while (n != null && (n.getNodeType() == XmlReader.DOCUMENT_TYPE || n.getNodeType() == XmlReader.XML_DECLARATION))
		{
			n = n.getNextSibling();
		}
		return n;
	}
}
