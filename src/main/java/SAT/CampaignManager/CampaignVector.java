package SAT.CampaignManager;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * CampaignVector
 *
 */
public class CampaignVector
  {
  /**
   * Only Campaign objects are added through this wrapper, so the casts in the getters hold unless
   * the raw vector is reached elsewhere.
   */
  protected Vector _v = new Vector();


/**
 * constructor
 *
 */
public CampaignVector()
  {
  }


/**
 * add
 *
 * @param index
 * @param l
 */
public void add(int index, Campaign l)
  {
  _v.add(index, l);
  }


/**
 * add
 *
 * @param l
 * @return
 */
public boolean add(Campaign l)
  {
  return _v.add(l);
  }


/**
 * addElement
 *
 * @param l
 */
public void addElement(Campaign l)
  {
  _v.addElement(l);
  }


/**
 * capacity
 *
 * @return
 */
public int capacity()
  {
  return _v.capacity();
  }


/**
 * clear
 *
 */
public void clear()
  {
  _v.clear();
  }


/**
 * contains
 *
 * @param l
 * @return
 */
public boolean contains(Campaign l)
  {
  return _v.contains(l);
  }


/**
 * copyInto
 *
 * @param l
 */
public void copyInto(Campaign[] l)
  {
  _v.copyInto(l);
  }


/**
 * elementAt
 *
 * @param i
 * @return
 */
public Campaign elementAt(int i)
  {
  // Index rules are those of Vector: out of range throws ArrayIndexOutOfBoundsException.
  return (Campaign)_v.elementAt(i);
  }


/**
 * elements
 *
 * @return
 */
public Enumeration elements()
  {
  return _v.elements();
  }


/**
 * ensureCapacity
 *
 * @param minCapacity
 */
public void ensureCapacity(int minCapacity)
  {
  _v.ensureCapacity(minCapacity);
  }


/**
 * equals
 *
 * @param l
 * @return
 */
public boolean equals(Object l)
  {
  return l instanceof CampaignVector && _v.equals(((CampaignVector) l)._v);
  }


/**
 * firstElement
 *
 * @return
 */
public Campaign firstElement()
  {
  // Throws NoSuchElementException when empty, as does lastElement.
  return (Campaign)_v.firstElement();
  }


/**
 * get
 *
 * @param index
 * @return
 */
public Campaign get(int index)
  {
  return (Campaign)_v.get(index);
  }


/**
 * hashCode
 *
 * @return
 */
public int hashCode()
  {
  return _v.hashCode();
  }


/**
 * indexOf
 *
 * @param l
 * @return
 */
public int indexOf(Campaign l)
  {
  return _v.indexOf(l);
  }


/**
 * indexOf
 *
 * @param l
 * @param index
 * @return
 */
public int indexOf(Campaign l, int index)
  {
  return _v.indexOf(l, index);
  }


/**
 * insertElementAt
 *
 * @param l
 * @param index
 */
public void insertElementAt(Campaign l, int index)
  {
  _v.insertElementAt(l, index);
  }


/**
 * isEmpty
 *
 * @return
 */
public boolean isEmpty()
  {
  return _v.isEmpty();
  }


/**
 * lastElement
 *
 * @return
 */
public Campaign lastElement()
  {
  return (Campaign)_v.lastElement();
  }


/**
 * lastIndexOf
 *
 * @param l
 * @return
 */
public int lastIndexOf(Campaign l)
  {
  return _v.lastIndexOf(l);
  }


/**
 * lastIndexOf
 *
 * @param l
 * @param index
 * @return
 */
public int lastIndexOf(Campaign l, int index)
  {
  return _v.lastIndexOf(l, index);
  }


/**
 * remove
 *
 * @param index
 * @return
 */
public Campaign remove(int index)
  {
  return (Campaign)_v.remove(index);
  }


/**
 * remove
 *
 * @param l
 * @return
 */
public boolean remove(Campaign l)
  {
  return _v.remove(l);
  }


/**
 * removeAllElements
 *
 */
public void removeAllElements()
  {
  _v.removeAllElements();
  }


/**
 * removeElement
 *
 * @param l
 * @return
 */
public boolean removeElement(Campaign l)
  {
  return _v.removeElement(l);
  }


/**
 * removeElementAt
 *
 * @param index
 */
public void removeElementAt(int index)
  {
  _v.removeElementAt(index);
  }


/**
 * set
 *
 * @param index
 * @param l
 * @return
 */
public Campaign set(int index, Campaign l)
  {
  return (Campaign)_v.set(index, l);
  }


/**
 * setElementAt
 *
 * @param l
 * @param index
 */
public void setElementAt(Campaign l, int index)
  {
  _v.setElementAt(l, index);
  }


/**
 * setSize
 *
 * @param newSize
 */
public void setSize(int newSize)
  {
  // Growing the size pads with nulls, which later casts pass through and sorting cannot compare.
  _v.setSize(newSize);
  }


/**
 * size
 *
 * @return
 */
public int size()
  {
  return _v.size();
  }


/**
 * subList
 *
 * @param fromIndex
 * @param toIndex
 * @return
 */
public List subList(int fromIndex, int toIndex)
  {
  return _v.subList(fromIndex, toIndex);
  }


/**
 * toArray
 *
 * @return
 */
public Object[] toArray()
  {
  return _v.toArray();
  }


/**
 * toArray
 *
 * @param a
 * @return
 */
public Object[] toArray(Campaign[] a)
  {
  // Returns the passed array when it is large enough, otherwise a new array of the same runtime
  // type.
  return _v.toArray(a);
  }


/**
 * toString
 *
 * @return
 */
public String toString()
  {
  return _v.toString();
  }


/**
 * trimToSize
 *
 */
public void trimToSize()
  {
  _v.trimToSize();
  }


/**
 * iterator
 *
 * @return
 */
public Iterator iterator()
  {
  return _v.iterator();
  }


/**
 * sort
 */
public void sort()
  {
  // Sorting uses each element's compareTo, so every element must be Comparable and non-null or
  // this throws.
  Collections.sort(_v);
  }

}
