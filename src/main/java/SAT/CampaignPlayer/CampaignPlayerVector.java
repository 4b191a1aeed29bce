/*
 * Gives a typed list of CampaignPlayer entries on top of one raw Vector. Each method forwards to
 * _v and casts element results back to CampaignPlayer. All state lives in _v, so every
 * enumeration, iterator, sublist and array handed out comes from that one vector.
 */
package SAT.CampaignPlayer;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CampaignPlayerVector {
	  /**
	   * Anything other than a CampaignPlayer placed here through this protected field makes the
	   * casting getters throw ClassCastException.
	   */
	  protected Vector _v = new Vector();
	  public void add(int index, CampaignPlayer element) { _v.add(index, element); }
	  public boolean add(CampaignPlayer e) { return (_v.add(e)); }
	  public void addElement(CampaignPlayer obj) { _v.addElement(obj); }
	  public int capacity() { return (_v.capacity()); }
	  public void clear() { _v.clear(); }
	  public boolean contains(CampaignPlayer elem) { return (_v.contains(elem)); }
	  public void copyInto(CampaignPlayer anArray[]) { _v.copyInto(anArray); }
	  public CampaignPlayer elementAt(int index) { return ((CampaignPlayer) _v.elementAt(index)); }
	  public Enumeration elements() { return (_v.elements()); }
	  public void ensureCapacity(int minCapacity) { _v.ensureCapacity(minCapacity); }
	  /**
	   * Two wrappers are equal when their vectors hold equal elements in the same order; hashCode
	   * forwards to the same vector, so the two stay consistent.
	   */
	  public boolean equals(Object o) { return (o instanceof CampaignPlayerVector && _v.equals(((CampaignPlayerVector) o)._v)); }
	  public CampaignPlayer firstElement() { return ((CampaignPlayer) _v.firstElement()); }
	  public CampaignPlayer get(int index) { return ((CampaignPlayer) _v.get(index)); }
	  public int hashCode() { return (_v.hashCode()); }
	  public int indexOf(CampaignPlayer elem) { return (_v.indexOf(elem)); }
	  public int indexOf(CampaignPlayer elem, int index) { return (_v.indexOf(elem, index)); }
	  public void insertElementAt(CampaignPlayer obj, int index) { _v.insertElementAt(obj, index); }
	  public boolean isEmpty() { return (_v.isEmpty()); }
	  public CampaignPlayer lastElement() { return ((CampaignPlayer) _v.lastElement()); }
	  public int lastIndexOf(CampaignPlayer elem) { return (_v.lastIndexOf(elem)); }
	  public int lastIndexOf(CampaignPlayer elem, int index) { return (_v.lastIndexOf(elem, index)); }
	  public CampaignPlayer remove(int index) { return ((CampaignPlayer) _v.remove(index)); }
	  public boolean remove(CampaignPlayer o) { return (_v.remove(o)); }
	  public void removeAllElements() { _v.removeAllElements(); }
	  public boolean removeElement(CampaignPlayer obj) { return (_v.removeElement(obj)); }
	  public void removeElementAt(int index) { _v.removeElementAt(index); }
	  public CampaignPlayer set(int index, CampaignPlayer element) { return ((CampaignPlayer) _v.set(index, element)); }
	  public void setElementAt(CampaignPlayer obj, int index) { _v.setElementAt(obj, index); }
	  /**
	   * Growing pads with nulls, so setSize(3) on a one-player list makes elementAt(1) and
	   * elementAt(2) return null; shrinking drops the tail.
	   */
	  public void setSize(int newSize) { _v.setSize(newSize); }
	  public int size() { return (_v.size()); }
	  /**
	   * The result is a view backed by _v, so writes through it change this list.
	   */
	  public List subList(int fromIndex, int toIndex) { return (_v.subList(fromIndex, toIndex)); }
	  public Object[] toArray() { return (_v.toArray()); }
	  /**
	   * Returns a itself when it has room for size() elements; otherwise returns a new
	   * CampaignPlayer[] of exact size.
	   */
	  public Object[] toArray(CampaignPlayer[] a) { return (_v.toArray(a)); }
	  public String toString() { return (_v.toString()); }
	  public void trimToSize() { _v.trimToSize(); }
	  /**
	   * The iterator is fail-fast: changing the list through this wrapper mid-iteration throws
	   * ConcurrentModificationException.
	   */
	  public Iterator iterator() { return (_v.iterator()); }
	  /**
	   * Sorts in place by CampaignPlayer.compareTo, i.e. by name.
	   */
	  public void sort() { Collections.sort(_v); }
}
