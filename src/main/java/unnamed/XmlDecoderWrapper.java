/*
 * Wraps a kotlinx.serialization Decoder and carries an XmlDocument alongside it. Every method
 * except b passes straight to the delegate and returns its result unchanged. b wraps the
 * delegate's CompositeDecoder in a DatabaseWrapper that shares the same document, so nested
 * structures see one document. The one-argument constructor supplies a document built from a
 * placeholder QName with its root removed.
 */
package unnamed;

import javax.xml.namespace.QName;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

        public final class XmlDecoderWrapper implements Decoder {
            public final Decoder delegate;
            public final XmlDocument document;

            public XmlDecoderWrapper(Decoder decoder) {
                // Each wrapper made this way gets its own new document.
                this(decoder, createDocument());
            }

            public XmlDecoderWrapper(Decoder decoder, XmlDocument document) {
                this.delegate = decoder;
                this.document = document;
            }

            // Builds a document for a placeholder name and detaches its root node.
            private static XmlDocument createDocument() {
                QName name = new QName("dummy");
                // The qualified name is the local part alone when the prefix is empty, and
                // prefix:local otherwise.
                XmlDocument document = XmlDocuments.create(name.getNamespaceURI(),
                        "".equals(name.getPrefix()) ? name.getLocalPart() : name.getPrefix() + ":" + name.getLocalPart(), null);
                XmlNode rootNode = document.rootNode;
                // Detaches the root node if one was created, returning a document without it.
                if (rootNode != null) {
                    document.removeChild(rootNode);
                }
                return document;
            }

            @Override
            public Decoder G(SerialDescriptor descriptor) {
                return this.delegate.G(descriptor);
            }

            @Override
            public Void r() {
                return this.delegate.r();
            }

            @Override
            public Object s(DeserializationStrategy deserializationStrategy) {
                return this.delegate.s(deserializationStrategy);
            }

            @Override
            public boolean e() {
                return this.delegate.e();
            }

            @Override
            public char f() {
                return this.delegate.f();
            }

            @Override
            public double L() {
                return this.delegate.L();
            }

            @Override
            public float J() {
                return this.delegate.J();
            }

            @Override
            public byte H() {
                return this.delegate.H();
            }

            @Override
            public int o() {
                return this.delegate.o();
            }

            @Override
            public long x() {
                return this.delegate.x();
            }

            @Override
            public short I() {
                return this.delegate.I();
            }

            @Override
            public String t() {
                return this.delegate.t();
            }

            @Override
            public SerializerRegistry a() {
                return this.delegate.a();
            }

            @Override
            public boolean A() {
                return this.delegate.A();
            }

            @Override
            public int g(SerialDescriptor enumDescriptor) {
                return this.delegate.g(enumDescriptor);
            }

            @Override
            public CompositeDecoder b(SerialDescriptor descriptor) {
                // Builds a new DatabaseWrapper on each call and sets its delegate and document
                // after construction.
                CompositeDecoder delegateComposite = this.delegate.b(descriptor);
                DatabaseWrapper wrapper = new DatabaseWrapper();
                wrapper.delegate = delegateComposite;
                wrapper.document = this.document;
                return wrapper;
            }
        }
