/*
 * Holds one log event as a set of fixed text attributes (type, subtype, real and game times, name,
 * cash), a loader flag, an index and an open key/value map. Setters fill these fields and getters
 * read them back. PlayerStatus scans these attributes to work out a player's outcome. compareTo
 * orders events by the real-time text, which is what LogEventVector.sort relies on.
 */
package SAT.CampaignAnalyzer;

import java.util.HashMap;
import java.util.Iterator;

public class LogEvent implements Comparable { 

//=============================================	
// All tags/attributes go here.
//============================================
	
	private String _eventtype = null;
	/**
	 * Compared as plain text, both here and in PlayerStatus, so ordering only matches time order
	 * while every value keeps the same fixed-width form.
	 */
	private String _dtimereal = null;
	private String _dtimegame = null;
	private String _eventsubtype = null;
	private String _subtypevalue = null;
	private String _eventname = null;
	/**
	 * Kept as text and parsed with Float.parseFloat by PlayerStatus; null means the event carries
	 * no cash figure.
	 */
	private String _cash = null;
	private boolean _loader = false;
	/**
	 * PlayerStatus copies this into its status index, which appears after "--" in a Lost or Quit
	 * status string.
	 */
	private int _index = 0;
	
	/**
	 * Only setData writes here, so every value is a String and the casts in getData and debug
	 * hold; setting the same key again replaces the earlier value.
	 */
	private HashMap _fields = new HashMap();
	
//======================================
// All constructors go here.
//======================================
	
	public LogEvent (){
	}

//=======================================
// All Public Set methods go here.
//=======================================
	
	// Start setting methods for the Log Event.
	public void setDTimeReal(String dtimereal) {
		_dtimereal = dtimereal;
	}
	
	public void setDTimeGame(String dtimegame) {
		_dtimegame = dtimegame;
	}
	
	public void setEventType(String eventtype) {
		_eventtype = eventtype;
	}
	
	public void setEventSubType(String subtype) {
		_eventsubtype = subtype;
	}
	
	public void setSubTypeValue(String subtypevalue) {
		_subtypevalue = subtypevalue;
	}
	
	public void setEventName(String eventname) {
		_eventname = eventname;
	}
	
	public void setEventCash(String cash) {
		_cash = cash;
	}
	
	public void setData(String key, String value) {
		_fields.put(key, value);
	}
	
	public void setLoader(boolean flag) {
		_loader = flag;
	}
	
	public void setIndex(int i) {
		_index = i;
	}

//=============================================
// All Public Get methods go here.
//=============================================
		
	// Start getting methods for the Log Event.
	public String getDTimeReal() {
		return _dtimereal;
	}
	
	public String getDTimeGame() {
		return _dtimegame;
	}
	
	public String getEventType() {
		return _eventtype;
	}
	
	public String getEventSubType() {
		return _eventsubtype;
	}
	
	public String getSubTypeValue() {
		return _subtypevalue;
	}
	
	public String getEventName() {
		return _eventname;
	}
	
	public String getEventCash() {
		return _cash;
	}
	
	public String getData(String key) {
		// Returns null when the key was never set.
		return (String) _fields.get(key);
	}
	
	public boolean isLoader() {
		return _loader;
	}
	
	public int getIndex() {
		return _index;
	}
	
	public int size() {
		return _fields.size();
	}
	
	public Iterator propertyIterator() {
		// Yields keys only, in HashMap order, which is unspecified and can differ from insertion
		// order.
		return _fields.keySet().iterator();
	}

//============================================================
// Any overriding methods or other methods should go here.
//============================================================
	
	public String toString() {
		StringBuffer retstring = new StringBuffer();
		// Gives "type:subtype", for example "gameEvent:start"; a null field is appended as the
		// text "null".
		retstring.append(_eventtype).append(":").append(_eventsubtype);
		
		return retstring.toString();
	}
	
	/**
	 * The cast throws ClassCastException for anything that is not a LogEvent, and a null real time
	 * on either side throws NullPointerException.
	 */
	public int compareTo(Object obj) {
		// Events order by their real time, whose yyyyMMddHHmmss text sorts as the time does.
		return _dtimereal.compareTo(((LogEvent) obj).getDTimeReal());
	}
	
	public void debug() {
		StringBuffer retstring = new StringBuffer();
		// Name, cash, loader flag and index are not printed; each map entry follows on its own
		// doubly indented line.
		retstring.append("eventtype=").append(_eventtype).append("\n\tdtimereal=").append(_dtimereal).append("\n\tdtimegame=").append(_dtimegame).append("\n\teventsubtype=").append(_eventsubtype);
		Iterator iter = propertyIterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			retstring.append("\n\t\t").append(key).append("=").append((String) _fields.get(key));
		}
		System.out.println(retstring.toString());

	}
	
}
