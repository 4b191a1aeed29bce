/*
 * Parses one event log file into LogEvent objects as part of construction. The constructor passes
 * the path and the event log DTD from CampaignResource to XMLBuilder, then load() validates the
 * file and calls doBuildNodes with the eventlog root element. Each event element becomes one
 * LogEvent, stamped with the log number the caller gave, and is appended to a LogEventVector that
 * the caller reads through getLogEvents. doCreateDocument adds nothing to the document it is
 * given.
 */
package SAT.CampaignAnalyzer;

import SAT.Utility.CampaignResource;
import SAT.Utility.XMLBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the events of one numbered event log file of a scenario.
 */
public class ScenarioEventLog extends XMLBuilder {

//=============================================	
// All tags/attributes go here.
//============================================

	private final static String TROOT = "eventlog";
	private final static String TEVENT = "event";
	private final static String TDATA = "data";

	private LogEventVector _logevents = new LogEventVector();
	private int _index = 0;

//======================================
// All constructors go here.
//======================================

	public ScenarioEventLog(String filepath, int index) {
		super(filepath, CampaignResource.instance().getEventLogDTD(), TROOT);
		// _index must be set before load(), because doBuildNodes stamps it on every event it
		// reads.
		_index = index;
		load();
	}

//=============================================
// All Public Get methods go here.
//=============================================

	public LogEventVector getLogEvents() {
		return _logevents;
	}

//=========================================
// All Protected methods go here.
//=========================================

	protected void doBuildNodes(Node node) {
		// getElementsByTagName searches all descendants, so event elements at any depth under the
		// root are read, in document order.
		NodeList events = ((Element) node).getElementsByTagName(TEVENT);
		for (int i = 0; i < events.getLength(); i++) {
			Element el = (Element) events.item(i);
			LogEvent event = new LogEvent();
			event.setEventType(el.getAttribute("type"));
			event.setEventSubType(el.getAttribute("subtype"));
			event.setSubTypeValue(el.getAttribute("subtypevalue"));
			event.setEventName(el.getAttribute("name"));
			event.setDTimeReal(el.getAttribute("dtimereal"));
			event.setDTimeGame(el.getAttribute("dtimegame"));
			// events without cash keep a null cash
			if (el.hasAttribute("cash")) {
				event.setEventCash(el.getAttribute("cash"));
			}
			// The flag is true only for the exact text "true"; any other value, or an attribute
			// read as empty, gives false.
			event.setLoader(el.getAttribute("loader").equals("true"));
			// Data elements are searched below this event only, and each key and value pair goes
			// to setData in document order.
			NodeList data = el.getElementsByTagName(TDATA);
			for (int j = 0; j < data.getLength(); j++) {
				Element d = (Element) data.item(j);
				event.setData(d.getAttribute("key"), d.getAttribute("value"));
			}
			event.setIndex(_index);
			_logevents.addElement(event);
		}
	}

	protected Document doCreateDocument(Document doc) {
		return doc;
	}

}
