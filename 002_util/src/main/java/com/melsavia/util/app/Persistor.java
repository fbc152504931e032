/*
 * load builds a schema-validating, namespace-aware parser, parses the file into a DOM and lets the
 * project factory turn it into a project; save asks the project for its DOM and writes it to the
 * file as indented XML through a JAXP transformer.
 */
package com.melsavia.util.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Persistor can be application agnostic. It loads and saves a project as xml,
 * validating it against the given schema and using the given factory to build
 * the project from the parsed document.
 * 
 * @param <T> is the project type.
 */
public class Persistor<T extends IProject> {
    public final IProjectFactory<T> factory;    
    public final String projectSchema;

    public Persistor(IProjectFactory<T> factory,
            String projectSchema) {
        this.factory = factory;
        this.projectSchema = projectSchema;
    }

    public T load(File projectXmlFile) throws Exception {
        // create validating parser
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        // Selects the W3C XML Schema language for the schema factory.
        SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        // The schema is read with getResourceAsStream relative to Persistor's package, so
        // projectSchema is a resource path; a leading slash makes it absolute on the classpath.
        Schema schema = sf.newSchema(new StreamSource(Persistor.class.getResourceAsStream(projectSchema)));
        builderFactory.setSchema(schema);

        // This is needed to enable XPath, but It has NO EFFECT regarding
        // validation
        builderFactory.setNamespaceAware(true);

        // refuse DOCTYPE declarations so no external entities get resolved
        builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

        // Use the builder factory to get the parser
        DocumentBuilder parser = builderFactory.newDocumentBuilder();
        // a document the schema refuses fails the load instead of being only reported
        parser.setErrorHandler(new DefaultHandler() {
            @Override
            public void error(SAXParseException e) throws SAXException {
                throw e;
            }
        });

        // parse the project file
        Document doc = parser.parse(new FileInputStream(projectXmlFile));
        return factory.xmlParse(doc);
    }

    public void save(T project, File projectXmlFile) throws Exception {
        Document doc = project.xmlUnparse();
        // serialize the document.
        TransformerFactory transformerFactory = TransformerFactory
                .newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        // Output is indented by two spaces; the indent-amount key is an Apache transformer
        // property that other transformers may ignore.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(
                "{http://xml.apache.org/xslt}indent-amount", "2");
        // try-with-resources closes the stream even when the transform throws.
        try (OutputStream os = new FileOutputStream(projectXmlFile)) {
            StreamResult result = new StreamResult(os);
            DOMSource source = new DOMSource(doc);
            transformer.transform(source, result);
        }
    }

    // end of persistor
}
