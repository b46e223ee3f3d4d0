/*
 * DOM processing-instruction node holding a fixed target and a mutable data string. The target
 * doubles as the node name, and data doubles as the node value and the text content. Namespace
 * URI, prefix and local name are always null. The owner document is reported through
 * getOwnerDocument, which calls Logger2.fail when it is null. Equality compares target and data,
 * and cloning asks the owner document to create a new node with the same pair.
 */
package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

public final class ProcessingInstructionNode extends AbstractNodeBase implements DomNode, XmlNode, ProcessingInstruction {
    public final String target;
    public String data;

    public ProcessingInstructionNode(XmlDocument xmlDocument, String target, String data) {
        super(xmlDocument, null);
        // getClass() rejects null for both strings, so a node never starts with a null target or
        // data.
        target.getClass();
        data.getClass();
        this.target = target;
        this.data = data;
    }

    @Override
    public final String getData() {
        return this.data;
    }

    @Override
    public final String getLocalName() {
        return null;
    }

    @Override
    public final String getNamespaceURI() {
        return null;
    }

    @Override
    public final String getNodeName() {
        return this.target;
    }

    @Override
    public final NodeKind getNodeType3() {
        return NodeKind.PROCESSING_INSTRUCTION_NODE;
    }

    @Override
    public final String getNodeValue() {
        return this.data;
    }

    @Override
    public final XmlDocument getOwnerDocument() {
        XmlDocument xmlDocument = this.ownerDocument;
        if (xmlDocument != null) {
            return xmlDocument;
        }
        // A processing instruction must belong to a document, so a missing owner goes to
        // Logger2.fail instead of being returned.
        Logger2.fail("Processing instruction nodes cannot have a null owner document");
        return null;
    }

    @Override
    public final String getPrefix() {
        return null;
    }

    @Override
    public final String getTarget() {
        return this.target;
    }

    @Override
    public final String getTextContent() {
        return this.data;
    }

    @Override
    public final boolean isEqualNode(Node node) {
        // A null argument throws NullPointerException here rather than giving false.
        node.getClass();
        if (this == node) {
            return true;
        }
        // Nodes of a different type are never equal. The instanceof check also guards the cast, so
        // another ProcessingInstruction implementation compares false.
        if (getNodeType() == node.getNodeType()) {
            if (!(node instanceof ProcessingInstructionNode)) {
                return false;
            }
            ProcessingInstructionNode other = (ProcessingInstructionNode) node;
            String ownTarget = this.target;
            String otherTarget = other.target;
            if (!UiHelpers.equalsNullable(ownTarget, otherTarget)) {
                return false;
            }
            String ownData = this.data;
            String otherData = other.data;
            return UiHelpers.equalsNullable(ownData, otherData);
        }
        return false;
    }

    @Override
    public final BaseNode cloneNode(boolean deep) {
        // Processing instructions have no children, so deep and shallow clones are built the same
        // way, through the owner document.
        return getOwnerDocument().createProcessingInstruction(this.target, this.data);
    }

    @Override
    public final XmlDocument getDocument() {
        return getOwnerDocument();
    }

    @Override
    public final void setData(String data) {
        // Rejects null, whereas setNodeValue and setTextContent store an empty string for null.
        data.getClass();
        this.data = data;
    }

    @Override
    public final void setNodeValue(String value) {
        if (value == null) {
            value = "";
        }
        this.data = value;
    }

    @Override
    public final void setTextContent(String value) {
        if (value == null) {
            value = "";
        }
        this.data = value;
    }
}
