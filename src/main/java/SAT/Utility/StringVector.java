package SAT.Utility;

import java.util.Iterator;
import java.util.Vector;

/**  This class represents a Vector to hold zero or more instances of
 *   a String object
 */

public class StringVector {
	
    /**
     * Only Strings go in, through addElement, and they keep the order they were added in.
     */
    protected Vector _v;

    public StringVector() {
    	_v = new Vector();
    }

    public void addElement(String obj) { _v.addElement(obj); }

    public boolean contains(String elem) { return _v.contains(elem); }

    public int indexOf(String elem) { return _v.indexOf(elem); }

    public boolean removeElement(String obj) { return _v.removeElement(obj); }

    /**
     * Elements come in insertion order; Campaign.equals compares these arrays element by element.
     */
    public Object[] toArray() { return _v.toArray(); }

    public Iterator iterator() { return _v.iterator(); }

}
