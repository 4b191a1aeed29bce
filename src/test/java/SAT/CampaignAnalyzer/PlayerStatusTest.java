/*
 * Builds a released sample campaign on disk whose player folders hold hand-written event logs,
 * then loads its players through CampaignPlayBuilder. The tests check how PlayerStatus turns one
 * player's logs for a scenario into a status, cash figures, times and an event list. The
 * @BeforeClass setup runs once and fills the shared _players map, which every test reads through
 * status(). The won, lost and quit players each cover one way a scenario can end, and EventLogGUI
 * is checked against the won player's status.
 */
package SAT.CampaignAnalyzer;

import static org.junit.Assert.assertEquals;

import SAT.CampaignPlayer.CampaignPlayBuilder;
import SAT.CampaignPlayer.CampaignPlayer;
import SAT.CampaignPlayer.CampaignPlayerVector;
import SAT.Utility.CampaignResource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerStatusTest {

	/**
	 * Working copy of the campaign; every log path and the loaded campaign.xml sit below it.
	 */
	private static final File CAMPAIGN = new File("target/test-work/analyzer/Sample");
	/**
	 * Player name to loaded CampaignPlayer; the TreeMap keeps names sorted, so keySet prints in a
	 * fixed order.
	 */
	private static TreeMap _players = new TreeMap();

	private static void log(String player, int number, String events) throws Exception {
		// The "00" prefix fits one-digit numbers only: 3 gives 1_sample-003, but 10 would give
		// 1_sample-0010.
		File file = new File(CAMPAIGN, player + "/logs/1_sample-00" + number + ".log");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<!DOCTYPE eventlog SYSTEM \"EventLog.dtd\">\n<eventlog>\n" + events + "</eventlog>\n").getBytes("UTF-8"));
	}

	/**
	 * Cash is left out when null, and more must close the start tag with ">" (plus any children)
	 * because the closing tag follows it directly.
	 */
	private static String event(String type, String subtype, String time, String cash, String more) {
		return "<event type=\"" + type + "\" subtype=\"" + subtype + "\" dtimereal=\"" + time + "\""
			+ (cash == null ? "" : " cash=\"" + cash + "\"") + more + "</event>\n";
	}

	private static String start(String time, String cash) { return event("gameEvent", "start", time, cash, ">"); }

	private static String end(String time, String cash, String status) {
		return event("gameEvent", "end", time, cash, "><data key=\"status\" value=\"" + status + "\"/>");
	}

	private static String phase(String time, String cash, String name) {
		return event("trigger", "SET_PHASE", time, cash, " name=\"" + name + "\">");
	}

	/** A released campaign whose player folders hold the logs of won, lost and quit games. */
	@BeforeClass
	public static void campaignWithPlayersLogs() throws Exception {
		CAMPAIGN.mkdirs();
		Files.copy(new File("stubs/game/Sample/campaign.xml").toPath(), new File(CAMPAIGN, "campaign.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Files.copy(new File("stubs/game/Sample/1_sample.sdf").toPath(), new File(CAMPAIGN, "1_sample.sdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Won's first game ends lost, its second is won with 1500, and its third is lost again
		// with 100 as the last cash.
		log("won", 1, start("20261201090000", "1000") + phase("20261201093000", "1200", "P1") + end("20261201100000", "900", "lose"));
		log("won", 2, start("20261202090000", null) + end("20261202210000", "1500", "win"));
		// a loss after the win leaves the scenario won
		log("won", 3, start("20261203090000", "200") + end("20261203210000", "100", "lose"));
		// Lost reaches P1 in a first game that has no end event; the second game adds P2, whose
		// event has no cash, then goes back to P1 and loses.
		log("lost", 1, start("20261201090000", "1000") + phase("20261201093000", "1100", "P1"));
		log("lost", 2, start("20261202090000", "1300") + phase("20261202093000", null, "P2")
			+ phase("20261202100000", "1400", "P1") + end("20261202120000", "50", "lose"));
		log("quit", 1, start("20261201090000", "1000") + phase("20261201093000", "800", "P1"));
		// logs are read up to the first missing number
		log("quit", 3, end("20261203120000", "5000", "win"));
		new File(CAMPAIGN, "nologs/logs").mkdirs();
		new File(CAMPAIGN, "nofolder").mkdirs();

		CampaignPlayBuilder builder = new CampaignPlayBuilder(CampaignResource.instance().getCampaignReleaseDTD(), true);
		builder.load(new File(CAMPAIGN, "campaign.xml").getPath());
		CampaignPlayerVector players = builder.getPlayers();
		for (Iterator i = players.iterator(); i.hasNext();) {
			CampaignPlayer player = (CampaignPlayer) i.next();
			_players.put(player.getName(), player);
		}
	}

	private static PlayerStatus status(String player, String scenario) {
		return new PlayerStatus((CampaignPlayer) _players.get(player), scenario);
	}

	@Test
	public void analyzerFindsThePlayerFoldersWithLogs() {
		// nologs and nofolder are absent, so only folders that hold logs become players.
		assertEquals("[lost, quit, won]", _players.keySet().toString());
		assertEquals("Sample", status("won", "1_sample").getCampaignName());
	}

	@Test
	public void aWinStaysWonWithItsCash() {
		PlayerStatus ps = status("won", "1_sample");
		assertEquals("Won", ps.getStatus());
		// Cash of the winning end event, not of the later loss.
		assertEquals(1500.0f, ps.getStatusCash().floatValue(), 0.0f);
		assertEquals(100.0f, ps.getCurrentCash().floatValue(), 0.0f);
		assertEquals(3, ps.getLastIndex());
		// Seven events: three from log 1 and two from each of the others; counting from 0, index 4
		// is the second event of log 2.
		assertEquals(7, ps.logEventsSize());
		assertEquals(2, ps.getLogEventAt(4).getIndex());
		assertEquals("2026-12-01 09:00:00", ps.getRealTimeStarted());
		assertEquals("2026-12-03 21:00:00", ps.getRealTimeEnded());
		// The first start and the last end lie two days and twelve hours apart, which gives 2.5.
		assertEquals(2.5f, ps.getDaysPlayed().floatValue(), 0.001f);
	}

	@Test
	public void eventLogWindowShowsTheStatusAndEveryEvent() {
		EventLogGUI gui = new EventLogGUI(null, null, status("won", "1_sample"));
		// The content pane's second component scrolls the event table; its first is the panel of
		// status labels.
		JTable events = (JTable) ((JScrollPane) gui.getContentPane().getComponent(1)).getViewport().getView();
		assertEquals(7, events.getRowCount());
		// Row 1 is the phase event, and column 4 holds the subtype.
		assertEquals("SET_PHASE", events.getValueAt(1, 4));
		JPanel info = (JPanel) gui.getContentPane().getComponent(0);
		assertEquals("Won", ((JLabel) info.getComponent(7)).getText());
		assertEquals("2.5", ((JLabel) info.getComponent(17)).getText());
		gui.dispose();
	}

	@Test
	public void lostAndQuitNameTheirLastNewPhaseAndItsLog() {
		PlayerStatus lost = status("lost", "1_sample");
		// P1 was already reached in log 1, so P2 in log 2 is the last new phase; its event has no
		// cash, and 1300 is the cash of the start event before it.
		assertEquals("Lost:P2--2", lost.getStatus());
		assertEquals(1300.0f, lost.getStatusCash().floatValue(), 0.0f);

		PlayerStatus quit = status("quit", "1_sample");
		// Log 3 is never read because log 2 is missing, so its win is ignored and the last game
		// read has no end event.
		assertEquals("Quit:P1--1", quit.getStatus());
		assertEquals(800.0f, quit.getStatusCash().floatValue(), 0.0f);
		assertEquals(1, quit.getLastIndex());
	}

	@Test
	public void aScenarioWithoutLogsIsNotStarted() {
		PlayerStatus ps = status("won", "2_other");
		assertEquals("Not started", ps.getStatus());
		assertEquals("", ps.getRealTimeStarted());
		assertEquals(0.0f, ps.getDaysPlayed().floatValue(), 0.0f);
		assertEquals(0, ps.logEventsSize());
	}
}
