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
 * @param scenario
 */
public void add(int index, Scenario scenario)
  {
  // Only Scenario objects enter through these methods, which keeps the casts in the getters valid.
  _v.add(index, scenario);
  }


/**
 * add
 * 
 * @param scenario
 * @return
 */
public boolean add(Scenario scenario)
  {
  return _v.add(scenario);
  }


/**
 * addElement
 * 
 * @param scenario
 */
public void addElement(Scenario scenario)
  {
  _v.addElement(scenario);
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
 * @param scenario
 * @return
 */
public boolean contains(Scenario scenario)
  {
  return _v.contains(scenario);
  }


/**
 * copyInto
 * 
 * @param scenarios
 */
public void copyInto(Scenario[] scenarios)
  {
  _v.copyInto(scenarios);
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
 * @param obj
 * @return
 */
public boolean equals(Object obj)
  {
  return obj instanceof ScenarioVector && _v.equals(((ScenarioVector) obj)._v);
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
 * @param scenario
 * @return
 */
public int indexOf(Scenario scenario)
  {
  // CampaignRelease uses this index to number release files; Scenario does not override equals, so
  // lookup is by identity and returns -1 for a copy.
  return _v.indexOf(scenario);
  }


/**
 * indexOf
 * 
 * @param scenario
 * @param index
 * @return
 */
public int indexOf(Scenario scenario, int index)
  {
  return _v.indexOf(scenario, index);
  }


/**
 * insertElementAt
 * 
 * @param scenario
 * @param index
 */
public void insertElementAt(Scenario scenario, int index)
  {
  _v.insertElementAt(scenario, index);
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
 * @param scenario
 * @return
 */
public int lastIndexOf(Scenario scenario)
  {
  return _v.lastIndexOf(scenario);
  }


/**
 * lastIndexOf
 * 
 * @param scenario
 * @param index
 * @return
 */
public int lastIndexOf(Scenario scenario, int index)
  {
  return _v.lastIndexOf(scenario, index);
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
 * @param scenario
 * @return
 */
public boolean remove(Scenario scenario)
  {
  return _v.remove(scenario);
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
 * @param scenario
 * @return
 */
public boolean removeElement(Scenario scenario)
  {
  return _v.removeElement(scenario);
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
 * @param scenario
 * @return
 */
public Scenario set(int index, Scenario scenario)
  {
  return (Scenario)_v.set(index, scenario);
  }


/**
 * setElementAt
 * 
 * @param scenario
 * @param index
 */
public void setElementAt(Scenario scenario, int index)
  {
  _v.setElementAt(scenario, index);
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
