/*
 * Shares XML reading and writing among its subclasses. load parses the file with a validating
 * parser, resolves every external entity to the builder's DTD file, and passes the root element to
 * doBuildNodes. save builds a new document that holds only an element named by _rootname, lets
 * doCreateDocument fill it, and writes it indented with a DOCTYPE naming the DTD file. Both
 * methods wrap any failure in a RuntimeException that names the file, so callers handle one
 * unchecked exception type.
 */
package SAT.Utility;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/** This class reads an XML file, validated by the builder's DTD, and
  * hands its root element to the subclass; it writes the document that
  * the subclass creates back to the file.
  */
public abstract class XMLBuilder {
    
    /**
     * Set by the three-argument constructor or by load(path); save writes to whichever value it
     * holds last, and subclasses may assign it directly.
     */
    protected String _filename = null;
    protected String _dtdname = null;
    protected String _rootname = null;
    
    public XMLBuilder(String xml_path,String dtd_path,String rootname) {
        this(dtd_path,rootname);
        _filename = xml_path;
    }
    
    public XMLBuilder(String dtd_path,String rootname) {
        _dtdname = dtd_path;
        _rootname = rootname;
    }
    
    /** Builds the nodes of the root element read from the XML file.
      */
    protected abstract void doBuildNodes(Node node);
    
    /** Fills the document, which holds the root element, for saving.
      */
    protected abstract Document doCreateDocument(Document doc);
    
    public void load() {
        load(_filename);
    }
    
    public void load(String xml_path) {
        _filename = xml_path;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Validation is on and error and fatalError rethrow, so a file that breaks the DTD
            // fails the load; warnings are ignored.
            factory.setValidating(true);
            // The parser can only drop whitespace between elements as ignorable because validation
            // gives it the DTD's content models.
            factory.setIgnoringElementContentWhitespace(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            
            // validate against this builder's DTD whatever the DOCTYPE names
            
            builder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    // Every entity resolves to _dtdname as a file URI, whatever its public or
                    // system id; a relative _dtdname resolves against the working folder.
                    return new InputSource(new File(_dtdname).toURI().toString());
                }
            });
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException e) { }
                public void error(SAXParseException e) throws SAXParseException { throw e; }
                public void fatalError(SAXParseException e) throws SAXParseException { throw e; }
            });
            Document doc = builder.parse(new File(xml_path));
            doBuildNodes(doc.getDocumentElement());
        } catch (Exception ex) {
            throw new RuntimeException("Error reading " + xml_path + ": " + ex.getMessage(), ex);
        }
    }
    
    public void save() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement(_rootname));
            doCreateDocument(doc);
            
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Only the DTD's file name goes into the DOCTYPE, and this class's own load ignores it
            // in favour of _dtdname.
            transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, new File(_dtdname).getName());
            FileOutputStream out = new FileOutputStream(_filename);
            try {
                transformer.transform(new DOMSource(doc), new StreamResult(out));
            } finally {
                out.close();
            }
        } catch (Exception ex) {
            throw new RuntimeException("Error writing " + _filename + ": " + ex.getMessage(), ex);
        }
    }
    
    /** Returns the text of an element.
      */
    protected String getValue(Node node) {
        // getTextContent joins the text of all descendants without trimming it.
        return node.getTextContent();
    }
    
}
