package SAT.TaxonomyManager;

import SAT.Utility.XMLBuilder;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** This class parses an XML file which describes the SAT Taxonomy
  * a Taxonomy Tree structure is then built.
  */
public class TaxonomyBuilder extends XMLBuilder {
    
    private final static String TROOT = "simsecuritytaxonomy";
    private final static String TNODE = "tnode";
    private final static String TNAME = "tname";
    
    /**
     * The root is a synthetic holder that is never written out; only its children are serialized.
     */
    private Taxonomy _root = new Taxonomy(null,"Taxonomy");
    
    /** This parser requires two inputs, a path to the XML input document,
      * and a path to the DTD file used to validate the XML document.
      */
    public TaxonomyBuilder(String xml_path,String dtd_path) {
        super(xml_path,dtd_path,TROOT);
        // Field initializers run after super() returns, so _root exists before load() starts
        // building into it.
        load();
    }
    
    public Taxonomy getTaxonomyRoot() { return _root; }
    
    protected void doBuildNodes(Node node) {
        doBuildTaxonomy(_root,node);
    }
    
    private void doBuildTaxonomy(Taxonomy taxonomy,Node node) {
        
        String nodeName = node.getNodeName();
        // Only the root and tnode elements are descended into. Text, whitespace and tname nodes
        // stop here.
        if ( node.getNodeType() == Node.ELEMENT_NODE &&
                (nodeName.equals(TROOT) || nodeName.equals(TNODE)) ) {
            NodeList nl = node.getChildNodes();
            if(nl.getLength()>0) {
                // see if this node has a nested tname tag
                for(int i=0;i<nl.getLength();i++) {
                    // Each tname found makes a new node under the current one, so a second tname
                    // nests under the first. A tnode without a tname hangs its children on the
                    // enclosing node.
                    if(nl.item(i).getNodeName().equals(TNAME)) {
                        String name = getValue(nl.item(i));
                        taxonomy = new Taxonomy(taxonomy,name);
                    }
                }
                // This runs after the tname scan, so children attach to the new node wherever
                // tname sits among its siblings.
                for(int i=0;i<nl.getLength();i++) {
                    doBuildTaxonomy(taxonomy,nl.item(i));
                }
            }
        }
    }
    
    protected Document doCreateDocument(Document doc) {
        
        // Only the root's children are appended, directly under the document element.
        for(Iterator it=_root.iterator(); it.hasNext();) {
            Taxonomy taxonomy = (Taxonomy) it.next();
            Element el = taxonomy.addElementNode(doc);
            doc.getDocumentElement().appendChild(el);
        }
        return doc;
    }
    
}
