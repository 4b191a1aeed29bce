/*
 * Builds a player's campaign summary when it is constructed. processLogs reads numbered log files
 * through ScenarioEventLog into one event list, in file order. It then scans that list to derive
 * the status string, current cash, start time and end time. The getters return these cached
 * values, and getDaysPlayed turns the two timestamps into elapsed days. Log files are found in the
 * player's own log directory or, if none is set, in a default folder under the campaign directory.
 */
package SAT.CampaignAnalyzer;

import SAT.CampaignPlayer.CampaignPlayer;
import SAT.Utility.CustomDateTime;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

public class PlayerStatus { 

//=============================================	
// All tags/attributes go here.
//============================================
	
	private CampaignPlayer _player = null;
	private String _sdfname = null;
	private LogEventVector _logevents = null;
	/**
	 * Replaced in the constructor by processLogs, so callers never see this initial value.
	 */
	private String _status = "Not Started";
	private float _currentcash = 0.0f;
    /**
     * An empty string means no matching gameEvent was found; the time getters then return "".
     */
    private String _timestarted = "";
    private String _timeended = "";
    /**
     * Number of the last log file read, or 0 when the first file is missing.
     */
    private int _lastindex = 0;
    /**
     * Set only as a side effect of checkStatus: the cash and event index at a win or at the first
     * sighting of each new phase.
     */
    private float _statuscash = 0.0f;
    private int _statusindex = 0;
	
//======================================
// All constructors go here.
//======================================
	
	public PlayerStatus (CampaignPlayer player, String sdfname){
		_player = player;
		_sdfname = sdfname;
		// All derived fields, and the event list itself, exist only after this call; without it,
		// logEventsSize would fail on a null list.
		processLogs();
	}
	
//=============================================
// All Public Get methods go here.
//=============================================
	
	public String getName() {
		return _player.getName();
	}
	
	public String getStatus() {
		return _status;
	}
	
	public Float getStatusCash() {
		return new Float(_statuscash);
	}
	
	public Float getCurrentCash() {
		return new Float(_currentcash);
	}
	
	public String getSDFName() {
		return _sdfname;
	}
	
	public String getCampaignName() {
		return _player.getCampaignName();
	}
	
	public String getRealTimeStarted() {
		if (_timestarted.equals("")) {
			return "";
		} else {
			return CustomDateTime.convertToDisplay(_timestarted);
		}
	}
		
	public String getRealTimeEnded() {
		if (_timeended.equals("")) {
			return "";
		} else {
			return CustomDateTime.convertToDisplay(_timeended);
		}
	}
	
	public Float getDaysPlayed() {
		Float retval = null;
		GregorianCalendar started = new GregorianCalendar();
		GregorianCalendar ended = new GregorianCalendar();
		if (_timestarted.equals("")) {
			retval = new Float(0.0);
		} else {
			// Timestamps are yyyyMMddHHmmss; Calendar months are zero-based.
			started.set(Integer.parseInt(_timestarted.substring(0,4)),Integer.parseInt(_timestarted.substring(4,6)) - 1,Integer.parseInt(_timestarted.substring(6,8)),Integer.parseInt(_timestarted.substring(8,10)),Integer.parseInt(_timestarted.substring(10,12)),Integer.parseInt(_timestarted.substring(12,14)));			if (_timeended.equals("")) {
				ended.setTimeInMillis(System.currentTimeMillis());
			} else {
				ended.set(Integer.parseInt(_timeended.substring(0,4)),Integer.parseInt(_timeended.substring(4,6)) - 1,Integer.parseInt(_timeended.substring(6,8)),Integer.parseInt(_timeended.substring(8,10)),Integer.parseInt(_timeended.substring(10,12)),Integer.parseInt(_timeended.substring(12,14)));
			}
			
			// Calculate the difference between the times in days.
			long diff = ended.getTimeInMillis() - started.getTimeInMillis();
			// 8.64E07 is the number of milliseconds in a day, so a 36-hour gap of 129,600,000 ms
			// gives 1.5 days.
			retval = new Float(diff / 8.64E07F);
		}
		
		return retval;
	}
	
	public String getLogDirectory() {
		if (_player.getLogDir() == null) {
			// The default path is campaignDir/name/logs.
			return new StringBuffer().append(_player.getCampaignDir().getPath()).append(File.separator).append(_player.getName()).append(File.separator).append("logs").toString();
		} else {
			return _player.getLogDir().getPath();
		}
	}
	
	public String getUserDirectory() {
		File temp = new File(getLogDirectory());
		// With the default layout, this is the player's own folder under the campaign directory.
		return temp.getParent();
	}
	
	public int logEventsSize() {
		return _logevents.size();
	}
	
	public LogEvent getLogEventAt(int index) {
		LogEvent retval = null;
		// An index past the end gives null rather than an exception; a negative index still
		// reaches the Vector and throws.
		if (index < _logevents.size()) {
			retval = _logevents.elementAt(index);
		}
		return retval;
	}
	
	public Iterator logEventsIterator() {
		return _logevents.iterator();
	}
	
	public int getLastIndex() {
		return _lastindex;
	}
	
//=========================================
// All Private methods go here.
//=========================================
 	
	private void processLogs() {
		_logevents = new LogEventVector();
		// Files are numbered 1 to 999, and reading stops at the first missing number, so files
		// after a gap are never read.
		for (int i=1; i < 1000; i++) {
			String filename = getLogPath(i);
			File temp = new File(filename);
			if (!temp.exists()) {
				break;
			}
			// Do our log parsing here.
			parseLogs(filename,i);
			_lastindex = i;
		}
		// Runs only after every file has been appended; checkStatus also sets _statuscash and
		// _statusindex.
		_status = checkStatus("Not started");
		_currentcash = checkCurrentCash(0.0f);
		_timestarted = checkRealTimeStarted("");
		_timeended = checkRealTimeEnded ("");
	}

	private String getLogPath(int num) {
		String retstring = new StringBuffer().append(getLogDirectory()).append(File.separator).append(_sdfname).append("-").toString();
		// Pads the number to three digits: 7 gives "<sdf>-007.log", 42 gives "<sdf>-042.log", and
		// 123 gives "<sdf>-123.log".
		if (num < 10) {
			retstring = new StringBuffer().append(retstring).append("00").toString();
		} else if (num < 100) {
			retstring = new StringBuffer().append(retstring).append("0").toString();
		}
		Integer temp = new Integer(num);
		retstring = new StringBuffer().append(retstring).append(temp.toString()).append(".log").toString();
		
		return retstring;
	}
 
	private void parseLogs(String filepath, int num) {
		ScenarioEventLog temp = new ScenarioEventLog(filepath, num);
		LogEventVector tempevents = temp.getLogEvents();
		// Events are appended in file order and are not sorted by time.
		appendLogs(tempevents);

	}
	
	private String checkStatus(String status) {
		String retstr = status;
		Vector phases = new Vector();
		String cash_check = null;
		// Walks events in stored order; cash_check holds the latest non-null cash seen so far, so
		// the status cash is the cash as of the event that sets it.
		for (Iterator iter = _logevents.iterator(); iter.hasNext() ; ) {
			LogEvent temp = (LogEvent)iter.next();
			if (temp.getEventCash() != null) {
				cash_check = temp.getEventCash();
			}
			if (temp.getEventType().equals("gameEvent")) {
				if (temp.getEventSubType().equals("start")) {
					// Once "Won" is set, later start or lose events do not overwrite it, whereas a
					// later win sets the status cash and index again.
					if (!retstr.equals("Won")) {
						retstr = "Started";
					}
				} if (temp.getEventSubType().equals("end")) {
					String gamestatus = temp.getData("status");
					if (gamestatus.equals("win")) {
						retstr = "Won";
						if (cash_check != null) {
							_statuscash = Float.parseFloat(cash_check);
						}
						_statusindex = temp.getIndex();
					} else if (gamestatus.equals("lose")) {
						if (!retstr.equals("Won")) {
							retstr = "Lost";
						}
					}
				}
			} else if (temp.getEventType().equals("trigger") && temp.getEventSubType().equals("SET_PHASE")) {
				// Each phase name counts once, so the status cash and index move only when a phase
				// is seen for the first time.
				if (!phases.contains(temp.getEventName())) {
					phases.add(temp.getEventName());
					if (cash_check != null) {
						_statuscash = Float.parseFloat(cash_check);
					}
					_statusindex = temp.getIndex();
				}
			}
		}
		// A Lost status, or a Started status (renamed "Quit"), gains the last new phase and index:
		// phases [A, B] with index 12 give "Quit:B--12". A Won status is left unchanged, and with
		// no matching gameEvent the input value comes back.
		if (retstr.equals("Lost")) {
			if (phases.size() > 0) {
				retstr = new StringBuffer().append(retstr).append(":").append(phases.lastElement()).append("--").append(_statusindex).toString();
			}
		} else if (retstr.equals("Started")) {
			retstr = "Quit";
			if (phases.size() > 0) {
				retstr = new StringBuffer().append(retstr).append(":").append(phases.lastElement()).append("--").append(_statusindex).toString();
			}
		}
		return retstr;
	}
	
	private float checkCurrentCash(float cash) {
		float retval = cash;
		// Fourteen zeros compare lower than any real timestamp of the same width, and the strict >
		// keeps the first of several equal times.
		String latest_timestamp = "00000000000000";
		LogEvent cash_event = null;
		for (Iterator iter = _logevents.iterator(); iter.hasNext(); ) {
			LogEvent temp = (LogEvent) iter.next();
			if (temp.getEventCash() != null) {
				if (temp.getDTimeReal().compareTo(latest_timestamp) > 0) {
					cash_event = temp;
					latest_timestamp = temp.getDTimeReal();
				}
			}
		}
		if (cash_event != null) {
			// Current cash comes from the event with the latest real time, not the last event in
			// the list.
			retval = Float.parseFloat(cash_event.getEventCash());
		}
		return retval;
	}
	
	private String checkRealTimeStarted(String time) {
		String retval = time;
		if (!retval.equals("")) {
			return retval;
		}
		
		for (Iterator iter = _logevents.iterator(); iter.hasNext(); ) {
			LogEvent temp = (LogEvent) iter.next();
			// Takes the first start event in file order, which need not be the earliest by
			// timestamp.
			if (temp.getEventType().equals("gameEvent") && temp.getEventSubType().equals("start")) {
				retval = temp.getDTimeReal();
				break;
			}
		}
		
		return retval;
	}
	
	private String checkRealTimeEnded(String time) {
		// Loop through all the game events to find the latest dtimereal.
		String retval = time;
		String latest_timestamp = "00000000000000";
		LogEvent latest_event = null;
		for (Iterator iter = _logevents.iterator(); iter.hasNext(); ) {
			LogEvent temp = (LogEvent) iter.next();
			// Any gameEvent counts, not only end events, so with a lone start event the start and
			// end times are equal.
			if (temp.getEventType().equals("gameEvent")) {
				if (temp.getDTimeReal().compareTo(latest_timestamp) > 0) {
					latest_event = temp;
					latest_timestamp = temp.getDTimeReal();
				}
			}
		}
		if (latest_event != null) {
			retval = latest_event.getDTimeReal();
		}
		
		return retval;
	}

	private void appendLogs(LogEventVector events) {
		_logevents.addAll(events);
	}
	
}
