/*
 * Models one node of a named tree. Each node keeps a link to its parent and an ordered list of
 * children, and it registers itself with that parent when it is constructed. Nodes compare by
 * name. addElementNode turns a node and its whole subtree into nested tnode elements, each holding
 * a tname text element.
 */
package SAT.TaxonomyManager;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** This class represents a node in the Taxonomy
  * @see TaxonomyVector
  */
public class Taxonomy implements Comparable {
    
    private final static String TNODE = "tnode";
    private final static String TNAME = "tname";
    
    private Taxonomy _parent = null;
    private String _name = null;
    private TaxonomyVector _children = new TaxonomyVector();
    
    public Taxonomy(Taxonomy parent,String name) {
        _parent = parent;
        _name = name;
        // Because the node links itself here, callers never call addChild separately. A null
        // parent makes a root that has no parent link.
        if(parent!=null) {
            _parent.addChild(this);
        }
    }
    
    public Taxonomy parent() { return _parent; }
    
    public void addChild(Taxonomy child) {
        _children.add(child);
    }
    
    public void removeChild(Taxonomy child) {
        _children.remove(child);
    }
    
    public void rename(String name) {
        _name = name;
    }
    
    public String getName() {
        return _name;
    }
    
    public String toString() {
        return getName();
    }
    
    /**
     * Ordering is by name only, so sorting a TaxonomyVector gives plain string order. Any argument
     * that is not a Taxonomy throws ClassCastException.
     */
    public int compareTo(Object o) {
        return getName().compareTo(((Taxonomy)o).getName());
    }
    
    public Iterator iterator() {
        return _children.iterator();
    }
    
    /** This method tells the taxonomy node to create a DOM element
      * representing this node and all of its children.
      */
    public Element addElementNode(Document doc) {
        // The node and its name element are built first, then each child's subtree is appended
        // after the name, so the tname element always comes first inside its tnode.
        Element node = doc.createElement(TNODE);
        Element name = doc.createElement(TNAME);
        node.appendChild( name );
        name.appendChild( doc.createTextNode( getName() ) );
        
        
        for(Iterator child = _children.iterator();child.hasNext();) {
            Taxonomy tnode = (Taxonomy)child.next();
            node.appendChild( tnode.addElementNode(doc) );
        }
        return node;
    }
    
}
