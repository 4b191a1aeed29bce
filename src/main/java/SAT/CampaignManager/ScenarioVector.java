package SAT.CampaignManager;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * ScenarioVector
 *
 */
public class ScenarioVector
  {
  protected Vector _v = new Vector();


/**
 * constructor
 * 
 */
public ScenarioVector()
  {
  }


/**
 * add
 * 
 * @param index
 * @param l
 */
public void add(int index, Scenario l)
  {
  // Only Scenario objects enter through these methods, which keeps the casts in the getters valid.
  _v.add(index, l);
  }


/**
 * add
 * 
 * @param l
 * @return
 */
public boolean add(Scenario l)
  {
  return _v.add(l);
  }


/**
 * addElement
 * 
 * @param l
 */
public void addElement(Scenario l)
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
public boolean contains(Scenario l)
  {
  return _v.contains(l);
  }


/**
 * copyInto
 * 
 * @param l
 */
public void copyInto(Scenario[] l)
  {
  _v.copyInto(l);
  }


/**
 * elementAt
 * 
 * @param i
 * @return
 */
public Scenario elementAt(int i)
  {
  return (Scenario)_v.elementAt(i);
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
  return l instanceof ScenarioVector && _v.equals(((ScenarioVector) l)._v);
  }


/**
 * firstElement
 * 
 * @return
 */
public Scenario firstElement()
  {
  return (Scenario)_v.firstElement();
  }


/**
 * get
 * 
 * @param index
 * @return
 */
public Scenario get(int index)
  {
  return (Scenario)_v.get(index);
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
public int indexOf(Scenario l)
  {
  // CampaignRelease uses this index to number release files; Scenario does not override equals, so
  // lookup is by identity and returns -1 for a copy.
  return _v.indexOf(l);
  }


/**
 * indexOf
 * 
 * @param l
 * @param index
 * @return
 */
public int indexOf(Scenario l, int index)
  {
  return _v.indexOf(l, index);
  }


/**
 * insertElementAt
 * 
 * @param l
 * @param index
 */
public void insertElementAt(Scenario l, int index)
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
public Scenario lastElement()
  {
  return (Scenario)_v.lastElement();
  }


/**
 * lastIndexOf
 * 
 * @param l
 * @return
 */
public int lastIndexOf(Scenario l)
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
public int lastIndexOf(Scenario l, int index)
  {
  return _v.lastIndexOf(l, index);
  }


/**
 * remove
 * 
 * @param index
 * @return
 */
public Scenario remove(int index)
  {
  return (Scenario)_v.remove(index);
  }


/**
 * remove
 * 
 * @param l
 * @return
 */
public boolean remove(Scenario l)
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
public boolean removeElement(Scenario l)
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
public Scenario set(int index, Scenario l)
  {
  return (Scenario)_v.set(index, l);
  }


/**
 * setElementAt
 * 
 * @param l
 * @param index
 */
public void setElementAt(Scenario l, int index)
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
  // Growing pads with nulls, which sorting and the release numbering cannot handle.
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
public Object[] toArray(Scenario[] a)
  {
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
  // Needs every element non-null; the order is by scenario title.
  Collections.sort(_v);
  }

}
