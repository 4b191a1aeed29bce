/*
 * Wraps a raw Vector so callers add and read LogEvent objects without casting. Each method
 * delegates to the inner Vector and casts results back to LogEvent. PlayerStatus builds one list
 * by appending each log file's events and then iterates it.
 */
package SAT.CampaignAnalyzer;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LogEventVector {

	/**
	 * The typed adders keep every element a LogEvent, so the casts in get, elementAt and similar
	 * methods succeed; setSize can pad the list with nulls.
	 */
	protected Vector _v = new Vector();
	
	public void add(int index, LogEvent obj) {
		_v.add(index,obj);
	}
	
	public boolean add(LogEvent o) {
		return _v.add(o);
	}
	
	public boolean addAll(LogEventVector c) {
		// The flag is combined with &&, so once it turned false the remaining adds would be
		// skipped. Vector.add always returns true, so in practice every element is added.
		boolean ret_flag = true;
		// Taking the array first means appending a list to itself doubles it once instead of
		// looping forever.
		Object array[] = c.toArray();
		for (int i=0; i < array.length; i++) {
			ret_flag = ret_flag && _v.add(array[i]);
		}
		return ret_flag;
	}
	
	public void addElement(LogEvent obj) {
		_v.addElement(obj);
	}
	
	public int capacity() {
		return _v.capacity();
	}
	
	public void clear() {
		_v.clear();
	}
	
	public boolean contains(LogEvent elem) {
		return _v.contains(elem);
	}
	
	public void copyInto(LogEvent[] c) {
		_v.copyInto(c);
	}
	
	public LogEvent elementAt(int index) {
		return (LogEvent) _v.elementAt(index);
	}
	
	public Enumeration elements() {
		return _v.elements();
	}
	
	public void ensureCapacity(int minCapacity) {
		_v.ensureCapacity(minCapacity);
	}
	
	public boolean equals(Object o) {
		// Compares element by element with LogEvent.equals, which is not overridden, so two lists
		// are equal only when they hold the same event objects in the same order.
		return o instanceof LogEventVector && _v.equals(((LogEventVector) o)._v);
	}
	
	public LogEvent firstElement() {
		return (LogEvent) _v.firstElement();
	}
	
	public LogEvent get(int index) {
		return (LogEvent) _v.get(index);
	}
	
	public int hashCode() {
		return _v.hashCode();
	}
	
	public int indexOf(LogEvent elem) {
		return _v.indexOf(elem);
	}
	
	public int indexOf(LogEvent elem, int index) {
		return _v.indexOf(elem, index);
	}
	
	public void insertElementAt(LogEvent obj, int index) {
		_v.insertElementAt(obj,index);
	}
	
	public boolean isEmpty() {
		return _v.isEmpty();
	}
	
	public LogEvent lastElement() {
		return (LogEvent) _v.lastElement();
	}
	
	public int lastIndexOf(LogEvent elem) {
		return _v.lastIndexOf(elem);
	}
	
	public int lastIndexOf(LogEvent elem, int index) {
		return _v.lastIndexOf(elem, index);
	}
	
	public LogEvent remove(int index) {
		return (LogEvent) _v.remove(index);
	}
	
	public boolean remove(LogEvent o) {
		return _v.remove(o);
	}
	
	public void removeAllElements() {
		_v.removeAllElements();
	}
	
	public boolean removeElement(LogEvent obj) {
		return _v.removeElement(obj);
	}
	
	public void removeElementAt(int index) {
		_v.removeElementAt(index);
	}
	
	public LogEvent set(int index, LogEvent element) {
		return (LogEvent) _v.set(index,element);
	}
	
	public void setElementAt(LogEvent obj, int index) {
		_v.setElementAt(obj, index);
	}
	
	public void setSize(int newSize) {
		_v.setSize(newSize);
	}
	
	public int size() {
		return _v.size();
	}
	
	public List subList(int fromIndex, int toIndex) {
		// The returned list is a view backed by _v, so changes to it change this list.
		return _v.subList(fromIndex, toIndex);
	}
	
	public Object[] toArray() {
		return _v.toArray();
	}
	
	public Object[] toArray(LogEvent[] a) {
		// If the array is too small, Vector allocates and returns a new one of the same runtime
		// type.
		return _v.toArray(a);
	}
	
	public String toString() {
		return _v.toString();
	}
	
	public void trimToSize() {
		_v.trimToSize();
	}
	
	public Iterator iterator() {
		return _v.iterator();
	}
	
	public void sort() {
		// Sorts by LogEvent.compareTo, i.e. by real time.
		Collections.sort(_v);
	}
}
