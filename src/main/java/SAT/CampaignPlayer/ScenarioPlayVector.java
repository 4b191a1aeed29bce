/*
 * Gives a typed list of ScenarioPlay entries on top of one raw Vector. Each method forwards to _v
 * and casts element results back to ScenarioPlay, so enumerations, iterators, sublists and arrays
 * all come from that one vector.
 */
package SAT.CampaignPlayer;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ScenarioPlayVector {
	  /**
	   * Because this field is protected and raw, a non-ScenarioPlay entry added here makes the
	   * casting getters throw ClassCastException.
	   */
	  protected Vector _v = new Vector();
	  public void add(int index, ScenarioPlay element) { _v.add(index, element); }
	  public boolean add(ScenarioPlay e) { return (_v.add(e)); }
	  public void addElement(ScenarioPlay obj) { _v.addElement(obj); }
	  public int capacity() { return (_v.capacity()); }
	  public void clear() { _v.clear(); }
	  public boolean contains(ScenarioPlay elem) { return (_v.contains(elem)); }
	  public void copyInto(ScenarioPlay anArray[]) { _v.copyInto(anArray); }
	  public ScenarioPlay elementAt(int index) { return ((ScenarioPlay) _v.elementAt(index)); }
	  public Enumeration elements() { return (_v.elements()); }
	  public void ensureCapacity(int minCapacity) { _v.ensureCapacity(minCapacity); }
	  /**
	   * Equality and hashCode both rest on _v, which compares elements in order.
	   */
	  public boolean equals(Object o) { return (o instanceof ScenarioPlayVector && _v.equals(((ScenarioPlayVector) o)._v)); }
	  public ScenarioPlay firstElement() { return ((ScenarioPlay) _v.firstElement()); }
	  public ScenarioPlay get(int index) { return ((ScenarioPlay) _v.get(index)); }
	  public int hashCode() { return (_v.hashCode()); }
	  public int indexOf(ScenarioPlay elem) { return (_v.indexOf(elem)); }
	  public int indexOf(ScenarioPlay elem, int index) { return (_v.indexOf(elem, index)); }
	  public void insertElementAt(ScenarioPlay obj, int index) { _v.insertElementAt(obj, index); }
	  public boolean isEmpty() { return (_v.isEmpty()); }
	  public ScenarioPlay lastElement() { return ((ScenarioPlay) _v.lastElement()); }
	  public int lastIndexOf(ScenarioPlay elem) { return (_v.lastIndexOf(elem)); }
	  public int lastIndexOf(ScenarioPlay elem, int index) { return (_v.lastIndexOf(elem, index)); }
	  public ScenarioPlay remove(int index) { return ((ScenarioPlay) _v.remove(index)); }
	  public boolean remove(ScenarioPlay o) { return (_v.remove(o)); }
	  public void removeAllElements() { _v.removeAllElements(); }
	  public boolean removeElement(ScenarioPlay obj) { return (_v.removeElement(obj)); }
	  public void removeElementAt(int index) { _v.removeElementAt(index); }
	  public ScenarioPlay set(int index, ScenarioPlay element) { return ((ScenarioPlay) _v.set(index, element)); }
	  public void setElementAt(ScenarioPlay obj, int index) { _v.setElementAt(obj, index); }
	  /**
	   * Growing pads with nulls, which elementAt returns and on which sort throws
	   * NullPointerException.
	   */
	  public void setSize(int newSize) { _v.setSize(newSize); }
	  public int size() { return (_v.size()); }
	  /**
	   * The result is a view backed by _v, so changes through it reach this list.
	   */
	  public List subList(int fromIndex, int toIndex) { return (_v.subList(fromIndex, toIndex)); }
	  public Object[] toArray() { return (_v.toArray()); }
	  public Object[] toArray(ScenarioPlay[] a) { return (_v.toArray(a)); }
	  public String toString() { return (_v.toString()); }
	  public void trimToSize() { _v.trimToSize(); }
	  /**
	   * The iterator is fail-fast: changing the list through this wrapper mid-iteration throws
	   * ConcurrentModificationException.
	   */
	  public Iterator iterator() { return (_v.iterator()); }
	  /**
	   * Sorts in place through ScenarioPlay.compareTo, which orders by name with String.compareTo.
	   * The order is case-sensitive, so "Zeta" sorts before "alpha".
	   */
	  public void sort() { Collections.sort(_v); }
}
