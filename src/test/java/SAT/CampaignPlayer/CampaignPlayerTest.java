/*
 * Starts a CampaignPlayerCtl on the sample campaign with a logs folder holding two hand-written
 * event logs, then takes the first scenario from the player window's list. The tests check which
 * saved games the logs name and the command lines the controller prints to start a scenario or a
 * saved game. The logs are rewritten before each test.
 */
package SAT.CampaignPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JList;

import org.junit.Before;
import org.junit.Test;

public class CampaignPlayerTest {

	/**
	 * The logs folder is read as this user's; any other user name finds no saved games.
	 */
	private static final String USER = System.getProperty("user.name");
	private File _logs = new File("target/test-work/player-logs");
	private CampaignPlayerCtl _ctl;
	private ScenarioPlay _play;

	private void log(int number, String events) throws Exception {
		Files.write(new File(_logs, "1_sample-00" + number + ".log").toPath(),
				("<!DOCTYPE eventlog SYSTEM \"EventLog.dtd\">\n<eventlog>\n" + events + "</eventlog>\n").getBytes("UTF-8"));
	}

	private static String save(String time, String file) {
		// A saveFile event whose data value names the saved game's file.
		return "<event type=\"gameEvent\" subtype=\"saveFile\" dtimereal=\"" + time + "\"><data key=\"saveFile\" value=\"" + file + "\"/></event>\n";
	}

	private static Component find(Container container, Class type) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (type.isInstance(components[i]))
				return components[i];
			if (components[i] instanceof Container && find((Container) components[i], type) != null)
				return find((Container) components[i], type);
		}
		return null;
	}

	/** The shipped release of the sample campaign, with the logs of a game that was saved twice. */
	@Before
	public void releasedCampaignAndLogs() throws Exception {
		_logs.mkdirs();
		// Log 1 saves twice and log 2 once, so the saved-game list has three entries with one name
		// repeated.
		log(1, "<event type=\"gameEvent\" subtype=\"start\" dtimereal=\"20261201090000\"/>\n"
				+ save("20261201091000", "alice.sdf") + save("20261201092000", "bob.sdf"));
		log(2, save("20261202090000", "alice.sdf"));
		_ctl = new CampaignPlayerCtl(new File("stubs/game/Sample/campaign.xml"), _logs);
		// the scenario list of the newest player window
		Frame[] frames = Frame.getFrames();
		// When several windows match, the last one found supplies the scenario.
		for (int i = 0; i < frames.length; i++)
			if (frames[i].getTitle().contains("Campaign Player"))
				_play = (ScenarioPlay) ((JList) find(frames[i], JList.class)).getModel().getElementAt(0);
	}

	@Test
	public void scenariosAndTheSavedGamesTheLogsName() {
		assertEquals("Sample Scenario", _play.getName());
		assertTrue(_play.getDescription(), _play.getDescription().endsWith("one computer.\n\n\tChoose a password policy that keeps them safe."));
		// Saved names come back without .sdf, in log order and with repeats kept; 2_other has no
		// logs.
		assertArrayEquals(new String[] {"alice", "bob", "alice"}, _ctl.getSavedFiles(USER, "1_sample"));
		assertEquals(0, _ctl.getSavedFiles("somebody else", "1_sample").length);
		assertEquals(0, _ctl.getSavedFiles(USER, "2_other").length);
	}

	@Test
	public void playStartsTheGameAndASavedGame() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The commands go to standard output, so it is captured here and restored in finally even
		// when a call throws.
		System.setOut(new PrintStream(out, true));
		try {
			_ctl.playScenario(_play);
			_ctl.playSavedGame(USER, "1_sample", "alice");
		} finally {
			System.setOut(console);
		}
		String logs = _logs.getAbsolutePath();
		String folder = _logs.getAbsoluteFile().getParent();
		assertTrue(out.toString(), out.toString().contains("game stand-in: stubs/game/exec/standin.sh game \"Sample\" 1_sample 1_sample\n"));
		// The saved-game command passes, each quoted, the scenario path below the logs folder,
		// that folder's parent twice, and the save's .sdf file in that parent.
		assertTrue(out.toString(), out.toString().contains("game stand-in: stubs/game/exec/standin.sh savedgame \"Sample\" \""
				+ logs + File.separator + "1_sample\" \"" + folder + "\" \"" + folder + File.separator + "alice.sdf\"\n"));
		// the splash movie's path is one argument, as the movie player's path is
		assertTrue(CampaignPlayerTool.getSplashCommand().endsWith(" \"" + new File("../game/exec/splash.mpg").getCanonicalPath() + "\""));
	}
}
