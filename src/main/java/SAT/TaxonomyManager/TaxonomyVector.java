/*
 * Wraps a raw java.util.Vector behind methods typed to Taxonomy, so callers can add and read nodes
 * without casting. Each method forwards straight to the matching Vector call, and the getters cast
 * the stored Object back to Taxonomy. Taxonomy uses one instance per node to hold its children in
 * insertion order.
 */
package SAT.TaxonomyManager;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**  This class represents a Vector to hold zero or more instances of
 *   a Taxonomy object
 *   @see Taxonomy
 */

public class TaxonomyVector {
	
    /**
     * Elements enter only through Taxonomy-typed methods, which is what keeps the getter casts
     * valid. setSize can also pad the vector with nulls, and the getters return those as null.
     */
    protected Vector _v;

    public TaxonomyVector() {
    	_v = new Vector();
    }

    public void add(int index, Taxonomy element) { _v.add(index,element); }

    public boolean add(Taxonomy o) { return _v.add(o); }

    public void addElement(Taxonomy obj) { _v.addElement(obj); }

    public int capacity() { return _v.capacity(); }

    public void clear() { _v.clear(); }

    public boolean contains(Taxonomy elem) { return _v.contains(elem); }

    public void copyInto(Taxonomy[] anArray) { _v.copyInto(anArray); }

    public Taxonomy elementAt(int index) { return (Taxonomy)_v.elementAt(index); }

    public Enumeration elements() { return _v.elements(); }

    public void ensureCapacity(int minCapacity) { _v.ensureCapacity(minCapacity); }

    public boolean equals(Object o) { return o instanceof TaxonomyVector && _v.equals(((TaxonomyVector)o)._v); }

    public Taxonomy firstElement() { return (Taxonomy)_v.firstElement(); }

    public Taxonomy get(int index) { return (Taxonomy)_v.get(index); }

    public int hashCode() { return _v.hashCode(); }

    public int indexOf(Taxonomy elem) { return _v.indexOf(elem); }

    public int indexOf(Taxonomy elem, int index) { return _v.indexOf(elem,index); }

    public void insertElementAt(Taxonomy obj, int index) { _v.insertElementAt(obj,index); }

    public boolean isEmpty() { return _v.isEmpty(); }

    public Taxonomy lastElement() { return (Taxonomy)_v.lastElement(); }

    public int lastIndexOf(Taxonomy elem) { return _v.lastIndexOf(elem); }

    public int lastIndexOf(Taxonomy elem, int index) { return _v.lastIndexOf(elem,index); }

    public Taxonomy remove(int index) { return (Taxonomy)_v.remove(index); }

    /**
     * Matching uses equals, and Taxonomy does not override it. So remove, contains and indexOf
     * find a node by identity, and two nodes that share a name stay distinct.
     */
    public boolean remove(Taxonomy o) { return _v.remove(o); }

    public void removeAllElements() { _v.removeAllElements(); }

    public boolean removeElement(Taxonomy obj) { return _v.removeElement(obj); }

    public void removeElementAt(int index) { _v.removeElementAt(index); }

    public Taxonomy set(int index, Taxonomy element) { return (Taxonomy)_v.set(index,element); }

    public void setElementAt(Taxonomy obj, int index) { _v.setElementAt(obj,index); }

    public void setSize(int newSize) { _v.setSize(newSize); }

    public int size() { return _v.size(); }

    public List subList(int fromIndex, int toIndex) { return _v.subList(fromIndex,toIndex); }

    /**
     * An array of exactly size() elements lets Vector.toArray fill it in place, which yields a
     * typed Taxonomy[].
     */
    public Taxonomy[] toArray() { return toArray(new Taxonomy[_v.size()]); }

    public Taxonomy[] toArray(Taxonomy[] a) { return (Taxonomy[])_v.toArray(a); }

    public String toString() { return _v.toString(); }

    public void trimToSize() { _v.trimToSize(); }

    public Iterator iterator() { return _v.iterator(); }

    /**
     * Sorts in place by Taxonomy.compareTo, which means string order by name. A null element or a
     * null name throws NullPointerException.
     */
    public void sort() { Collections.sort(_v); }

}
