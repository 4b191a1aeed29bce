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
 * @param campaign
 */
public void add(int index, Campaign campaign)
  {
  _v.add(index, campaign);
  }


/**
 * add
 *
 * @param campaign
 * @return
 */
public boolean add(Campaign campaign)
  {
  return _v.add(campaign);
  }


/**
 * addElement
 *
 * @param campaign
 */
public void addElement(Campaign campaign)
  {
  _v.addElement(campaign);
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
 * @param campaign
 * @return
 */
public boolean contains(Campaign campaign)
  {
  return _v.contains(campaign);
  }


/**
 * copyInto
 *
 * @param campaigns
 */
public void copyInto(Campaign[] campaigns)
  {
  _v.copyInto(campaigns);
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
 * @param obj
 * @return
 */
public boolean equals(Object obj)
  {
  return obj instanceof CampaignVector && _v.equals(((CampaignVector) obj)._v);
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
 * @param campaign
 * @return
 */
public int indexOf(Campaign campaign)
  {
  return _v.indexOf(campaign);
  }


/**
 * indexOf
 *
 * @param campaign
 * @param index
 * @return
 */
public int indexOf(Campaign campaign, int index)
  {
  return _v.indexOf(campaign, index);
  }


/**
 * insertElementAt
 *
 * @param campaign
 * @param index
 */
public void insertElementAt(Campaign campaign, int index)
  {
  _v.insertElementAt(campaign, index);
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
 * @param campaign
 * @return
 */
public int lastIndexOf(Campaign campaign)
  {
  return _v.lastIndexOf(campaign);
  }


/**
 * lastIndexOf
 *
 * @param campaign
 * @param index
 * @return
 */
public int lastIndexOf(Campaign campaign, int index)
  {
  return _v.lastIndexOf(campaign, index);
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
 * @param campaign
 * @return
 */
public boolean remove(Campaign campaign)
  {
  return _v.remove(campaign);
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
 * @param campaign
 * @return
 */
public boolean removeElement(Campaign campaign)
  {
  return _v.removeElement(campaign);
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
 * @param campaign
 * @return
 */
public Campaign set(int index, Campaign campaign)
  {
  return (Campaign)_v.set(index, campaign);
  }


/**
 * setElementAt
 *
 * @param campaign
 * @param index
 */
public void setElementAt(Campaign campaign, int index)
  {
  _v.setElementAt(campaign, index);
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
