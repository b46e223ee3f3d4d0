package unnamed;


import kotlinx.serialization.Serializable;
import org.w3c.dom.Element;

/**
 * A DOM Element that also serializes as an XmlNode through SerializerSupport.
 */
@Serializable(with = SerializerSupport.class)
public interface SerializableElement extends XmlNode, Element {
    nl.adaptivity.xmlutil.dom2.Element.Companion Companion = nl.adaptivity.xmlutil.dom2.Element.Companion;
}
