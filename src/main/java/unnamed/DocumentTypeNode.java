/*
 * DOM document-type node that carries only a name, a public id and a system id. It has no
 * children, text or value: the text, value, namespace, prefix, local name and internal subset
 * getters return null, the setters ignore their input, and the entity and notation maps are the
 * shared empty map. getOwnerDocument and getDocument both read the inherited ownerDocument field;
 * the constructor passes null twice to the base.
 */
package unnamed;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class DocumentTypeNode extends AbstractNodeBase implements LeafNode, XmlNode, DocumentType {

    public final String name;
    public final String publicId;
    public final String systemId;
    public static final DocumentTypeNodeCompanion Companion = new DocumentTypeNodeCompanion();

    public DocumentTypeNode(String name, String publicId, String systemId) {
        super(null, null);
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
    }

    @Override
    public final NodeKind getKind() {
        return NodeKind.DOCUMENT_TYPE_NODE;
    }

    @Override
    public final DomNode cloneNode(boolean deep) {
        String publicId = this.publicId;
        String systemId = this.systemId;
        return new DocumentTypeNode(this.name, publicId, systemId);
    }

    @Override
    public final XmlDocument getOwnerDocument() {
        return this.ownerDocument;
    }

    @Override
    public final String getTextContent() {
        return null;
    }

    @Override
    public final String getPublicId() {
        return this.publicId;
    }

    @Override
    public final String getSystemId() {
        return this.systemId;
    }

    @Override
    public final boolean isEqualNode(Node node) {
        if (this == node) {
            return true;
        }
        if (getNodeType() == node.getNodeType() && (node instanceof DocumentTypeNode)) {
            return true;
        }
        return false;
    }

    @Override
    public final String getInternalSubset() {
        return null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getNamespaceURI() {
        return null;
    }

    @Override
    public final String getNodeName() {
        return this.name;
    }

    @Override
    public final String getNodeValue() {
        return null;
    }

    @Override
    public final void setNodeValue(String value) {
    }

    @Override
    public final void setTextContent(String text) {
    }

    @Override
    public final NamedNodeMap getEntities() {
        return EmptyNodeMap.INSTANCE;
    }

    @Override
    public final NamedNodeMap getNotations() {
        return EmptyNodeMap.INSTANCE;
    }

    @Override
    public final XmlDocument getDocument() {
        return this.ownerDocument;
    }

    @Override
    public final String getLocalName() {
        return null;
    }

    @Override
    public final String getPrefix() {
        return null;
    }
}
