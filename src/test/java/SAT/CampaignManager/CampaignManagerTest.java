/*
 * Exercises the campaign manager against the scenario folder, campaign catalog and taxonomy that
 * the CampaignResource settings point to, all rewritten before each test. Tests call
 * CampaignManagerCtl directly to create, edit, delete, save and release campaigns. The results are
 * read back through CampaignCatalogBuilder or CampaignPlayBuilder, and ScenarioDefinitionFile
 * parsing is checked on its own. Modal dialogs are driven by running the blocking controller call
 * on its own thread, polling for the dialog with showing(), and pressing its buttons on the event
 * thread with click().
 */
package SAT.CampaignManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import SAT.CampaignPlayer.CampaignPlayBuilder;
import SAT.CampaignPlayer.ScenarioDefinitionFile;
import SAT.CampaignPlayer.ScenarioPlay;
import SAT.Utility.CampaignResource;
import SAT.Utility.StringVector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

public class CampaignManagerTest {

	private static final CampaignResource SETTINGS = CampaignResource.instance();
	private File _scenarios = new File(SETTINGS.getScenarioCatalogDir());

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	/**
	 * The tag sits in a comment line, Title and WorkSpaceFile sit inside the Organization block,
	 * and every value ends with ":end".
	 */
	private static String sdf(String tag, String title, String workspace, String briefing) {
		return "// TaxonomyTag: " + tag + " :end\n"
			+ "// made by the test\n"
			+ "Organization:\n"
			+ "\tTitle: " + title + " :end\n"
			+ "\tWorkSpaceFile: " + workspace + " :end\n"
			+ ":end\n"
			+ "Briefing: " + briefing + " :end\n"
			+ ":EndOfFile\n";
	}

	private static StringVector names(String... names) {
		StringVector v = new StringVector();
		for (int i = 0; i < names.length; i++)
			v.addElement(names[i]);
		return v;
	}

	@Before
	public void scenariosCatalogAndTaxonomy() throws Exception {
		write(new File(_scenarios, "first.sdf"), sdf("Passwords", "First", "first.wsp", "Start here.(PARAGRAPH)Then go on."));
		write(new File(_scenarios, "first.wsp"), "first workspace");
		write(new File(_scenarios, "sub/second.sdf"), sdf("Firewalls", "Second", "second.wsp", "Guard the network."));
		write(new File(_scenarios, "sub/second.wsp"), "second workspace");
		write(new File(_scenarios, "notes.txt"), "Title: Notes :end");
		// Resetting the campaign catalog from the copy before each test keeps campaigns saved by
		// one test out of the next.
		Files.copy(new File("sat/campaigncatalog.xml").toPath(), new File(SETTINGS.getCampaignCatalogXML()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		write(new File(SETTINGS.getTaxonomyXML()), "<!DOCTYPE simsecuritytaxonomy SYSTEM \"taxonomy.dtd\">\n"
			+ "<simsecuritytaxonomy><tnode><tname>Access Control</tname><tnode><tname>Passwords</tname></tnode></tnode>"
			+ "<tnode><tname>Network</tname><tnode><tname>Firewalls</tname></tnode></tnode></simsecuritytaxonomy>");
	}

	@Test
	public void catalogHoldsEveryScenarioFileBelowTheFolder() throws Exception {
		CampaignManagerCtl ctl = new CampaignManagerCtl();
		assertTrue(ctl.scenarioIntegrity("First"));
		assertTrue(ctl.scenarioIntegrity("Second"));
		// notes.txt has a Title but is not a .sdf file; the catalog below holds just the two .sdf
		// scenarios, one of them from the sub folder.
		assertFalse(ctl.scenarioIntegrity("Notes"));

		ScenarioCatalogBuilder builder = new ScenarioCatalogBuilder();
		builder.load(_scenarios.getPath());
		// Sorting first means the index below does not depend on the order in which the folder is
		// walked.
		builder.getScenarios().sort();
		Scenario second = builder.getScenarios().elementAt(1);
		assertEquals(2, builder.getScenarios().size());
		assertEquals("Second", second.getName());
		// The description comes from Briefing, the workspace from WorkSpaceFile, and the tag from
		// the commented TaxonomyTag line.
		assertEquals("Guard the network.", second.getDescription());
		assertEquals("second.wsp", second.getWorkspace());
		assertTrue(second.hasTag("Firewalls"));

		// a scenario whose file is gone fails the release's check
		new File(_scenarios, "sub/second.sdf").delete();
		// ctl was built while the file still existed, so the check reflects the folder at the time
		// of the call.
		assertFalse(ctl.scenarioIntegrity("Second"));
	}

	@Test
	public void newCampaignIsSavedAndReadBack() {
		CampaignManagerCtl ctl = new CampaignManagerCtl();
		// The sequence is the play order, Second before First; the campaign counts as modified
		// until onSave.
		ctl.onNew("Basics", "Learn the basics.", names("Second", "First"));
		assertTrue(ctl.modified());
		ctl.onSave();
		assertFalse(ctl.modified());

		CampaignCatalogBuilder builder = new CampaignCatalogBuilder(SETTINGS.getCampaignCatalogXML(), SETTINGS.getCampaignCatalogDTD());
		builder.load();
		assertEquals(1, builder.getCampaigns().size());
		Campaign basics = builder.getCampaigns().elementAt(0);
		// equals compares name, description and the sequence in order, so the reversed and the
		// shortened sequences below fail.
		assertTrue(basics.equals("Basics", "Learn the basics.", names("Second", "First")));
		// Cancel asks before discarding a changed sequence
		assertFalse(basics.equals("Basics", "Learn the basics.", names("First", "Second")));
		assertFalse(basics.equals("Basics", "Learn the basics.", names("Second")));
	}

	@Test
	public void campaignsEditedAndDeletedFromTheListAreSaved() {
		CampaignManagerCtl ctl = new CampaignManagerCtl();
		ctl.onNew("Basics", "Learn the basics.", names("First"));
		ctl.onNew("Gone", "", names());
		// When several windows carry this title, the last one found is used.
		Frame[] frames = Frame.getFrames();
		JList list = null;
		for (int i = 0; i < frames.length; i++)
			if (frames[i].getTitle().equals("Campaign Manager"))
				list = (JList) find(frames[i], JList.class, null);
		// Basics is taken from index 0 and Gone from index 1, the order in which they were added.
		Campaign basics = (Campaign) list.getModel().getElementAt(0);
		ctl.onEdit(basics, "Advanced", "Go further.", names("Second", "First"));
		ctl.onDelete((Campaign) list.getModel().getElementAt(1));
		ctl.onSave();
		assertEquals("Advanced", list.getModel().getElementAt(0).toString());

		CampaignCatalogBuilder builder = new CampaignCatalogBuilder(SETTINGS.getCampaignCatalogXML(), SETTINGS.getCampaignCatalogDTD());
		builder.load();
		assertEquals(1, builder.getCampaigns().size());
		assertTrue(builder.getCampaigns().elementAt(0).equals("Advanced", "Go further.", names("Second", "First")));
	}

	@Test
	public void releaseIsACampaignThePlayerLoads() throws Exception {
		File relfolder = new File("target/test-work/release/Basics");
		relfolder.mkdirs();
		CampaignManagerCtl ctl = new CampaignManagerCtl();
		ctl.onNewAndRelease("Basics", "Learn the basics.", names("Second", "First"), relfolder);

		String[] files = relfolder.list();
		java.util.Arrays.sort(files);
		// Scenario files get their 1-based place in the sequence as a prefix: Second, played
		// first, becomes 1_second.sdf and First becomes 2_first.sdf. Workspace files keep their
		// names, and both DTDs are copied along.
		assertArrayEquals(new String[] {"1_second.sdf", "2_first.sdf", "EventLog.dtd", "campaign.xml",
										"campaignrelease.dtd", "first.wsp", "second.wsp"}, files);

		CampaignPlayBuilder builder = new CampaignPlayBuilder(SETTINGS.getCampaignReleaseDTD(), true);
		builder.load(new File(relfolder, "campaign.xml").getPath());
		assertEquals("Basics", builder.getCampaign().getName());
		assertEquals("Learn the basics.", builder.getCampaign().getDescription());
		List plays = new ArrayList();
		for (Iterator i = builder.getCampaign().scenarioIterator(); i.hasNext();)
			{
			ScenarioPlay play = (ScenarioPlay) i.next();
			plays.add(play.getName() + "|" + play.getFile().getName() + "|" + play.getDescription());
			}
		// The briefing's (PARAGRAPH) marker reads back as a blank line followed by a tab.
		assertEquals("[Second|1_second.sdf|Guard the network., First|2_first.sdf|Start here.\n\n\tThen go on.]",
					 plays.toString());
	}

	/** Waits for the dialog with this title to show. */
	private static JDialog showing(String title) throws Exception {
		// Polls up to 200 times at 50 ms, about ten seconds in all, for a showing dialog with
		// exactly this title.
		for (int i = 0; i < 200; i++)
			{
			Window[] windows = Window.getWindows();
			for (int w = 0; w < windows.length; w++)
				if (windows[w] instanceof JDialog && windows[w].isShowing() && title.equals(((JDialog) windows[w]).getTitle()))
					return (JDialog) windows[w];
			Thread.sleep(50);
			}
		throw new AssertionError("no dialog " + title);
	}

	/** The first component of this type, a button with this text where text is given. */
	private static Component find(Container container, Class type, String text) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++)
			{
			Component c = components[i];
			// The search is depth-first; when text is given, a matching component is cast to
			// AbstractButton, so text works only with button types.
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
				return c;
			if (c instanceof Container && find((Container) c, type, text) != null)
				return find((Container) c, type, text);
			}
		return null;
	}

	private static void click(JDialog dialog, String button) {
		final AbstractButton b = (AbstractButton) find(dialog, AbstractButton.class, button);
		// invokeLater does not wait: a button that opens a modal dialog would not return until
		// that dialog closed, and the test must go on to find it.
		SwingUtilities.invokeLater(new Runnable() { public void run() { b.doClick(); } });
	}

	@Test
	public void addOffersOnlyScenariosTaggedWithAPickedTermOrOneBelowIt() throws Exception {
		final CampaignManagerCtl ctl = new CampaignManagerCtl();
		// onFilter shows a modal dialog and blocks until it closes, so it runs on its own thread
		// while the test drives the dialog.
		Thread filter = new Thread(new Runnable() { public void run() { ctl.onFilter(); } });
		filter.start();
		JDialog dialog = showing("Scenario Filter");
		final JTree tree = (JTree) find(dialog, JTree.class, null);
		// Selection runs on the event thread and finishes before OK is clicked; row 1 is Access
		// Control, the first term below the tree's top row.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { tree.setSelectionRow(1); } });
		click(dialog, "OK");
		filter.join(10000);
		assertEquals("Access Control", ctl.getScenarioFilter().toArray()[0].getName());

		// the filter shows the picked term when it is opened again; Cancel keeps it
		filter = new Thread(new Runnable() { public void run() { ctl.onFilter(); } });
		filter.start();
		dialog = showing("Scenario Filter");
		JTree again = (JTree) find(dialog, JTree.class, null);
		assertEquals("Access Control", ((DefaultMutableTreeNode) again.getSelectionPath().getLastPathComponent()).toString());
		click(dialog, "Cancel");
		filter.join(10000);
		// Still the single term picked before.
		assertEquals(1, ctl.getScenarioFilter().size());

		Thread campaign = new Thread(new Runnable() { public void run() { ctl.showAddCampaign(); } });
		campaign.start();
		JDialog campaigndialog = showing("Campaign");
		click(campaigndialog, "Add");
		JDialog select = showing("Select Scenario");
		JComboBox offered = (JComboBox) find(select, JComboBox.class, null);
		assertEquals(1, offered.getItemCount());
		// First is tagged Passwords, which lies below Access Control; Second is tagged Firewalls
		// under Network, so it is not offered.
		assertEquals("First", offered.getItemAt(0));
		click(select, "Cancel");
		// Both clicks queue on the event thread in this order, so Select Scenario closes before
		// the Campaign dialog's Cancel runs.
		click(campaigndialog, "Cancel");
		campaign.join(10000);
	}

	@Test
	public void scenarioDefinitionValuesAndTaxonomyTags() throws Exception {
		File file = new File(_scenarios, "rules.sdf");
		write(file, "// TaxonomyTag: Passwords :end\n"
			+ "// Remark: not a tag :end\n"
			+ "// TaxonomyTag: Network :end\n"
			+ "Organization:\n"
			+ "\tTitle: Old :end\n"
			+ "\tTitle: Rules of Play :end\n"
			+ "\tStartMoney: 1000 :end\n"
			+ ":end\n"
			+ "TaxonomyTag: not in a comment :end\n"
			+ "Briefing: Keep it safe and/or sound. :end\n"
			+ ":EndOfFile\n"
			+ "Notes: left open\n");
		ScenarioDefinitionFile sf = new ScenarioDefinitionFile(file.getPath());
		// Title appears twice in the block, and the later value is returned.
		assertEquals("Rules of Play", sf.getValue("Organization", "Title"));
		assertEquals("1000", sf.getValue("Organization:StartMoney"));
		assertEquals("Keep it safe and/or sound.", sf.getValue("Briefing"));
		// a nested value is found by its own name too, as the catalog reads the workspace file
		assertEquals("1000", sf.getValue("StartMoney"));
		// a value the file lacks, or that no ":end" closes, is empty
		assertEquals("", sf.getValue("WorkSpaceFile"));
		assertEquals("", sf.getValue("Notes"));
		List tags = new ArrayList();
		for (Iterator i = sf.tagsIterator(); i.hasNext();)
			tags.add(i.next());
		// Only commented TaxonomyTag lines count, in file order; the Remark comment and the
		// uncommented TaxonomyTag line add nothing.
		assertEquals("[Passwords, Network]", tags.toString());
		// Removing the file keeps the catalog folder at the two scenarios the other tests expect.
		assertTrue(file.delete());
	}
}
