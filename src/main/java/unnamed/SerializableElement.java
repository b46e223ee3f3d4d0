/*
 * DOM Element that is also an XmlNode, serialized through SerializerSupport and exposing a
 * Companion constant.
 */
package unnamed;

import nl.adaptivity.xmlutil.dom2.Element$Companion;

import org.w3c.dom.Element;

@SerializableWith(with = SerializerSupport.class)
public interface SerializableElement extends XmlNode, Element {
    Element$Companion Companion = Element$Companion.a;
}
