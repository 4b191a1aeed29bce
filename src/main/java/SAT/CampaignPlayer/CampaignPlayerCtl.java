package SAT.CampaignPlayer;

import SAT.CampaignAnalyzer.EventLogGUI;
import SAT.CampaignAnalyzer.LogEvent;
import SAT.CampaignAnalyzer.PlayerStatus;
import SAT.Utility.CampaignResource;
import SAT.Utility.Helper;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *	The CampaignPlayerCtl class is responsible for
 *	running and coordinating the Campaign Player
 *	application.
 */
public class CampaignPlayerCtl
{
	//
	//  members
	//
	private JFrame				_frame;
	private CampaignPlayerGUI	_gui;

	private CampaignPlay		_campaign;
	private CampaignPlayerVector	_players;
	private CampaignPlayBuilder	_builder;
	
	private File				_logDir;

	/**
	 *	Constructor.
	 */
	public CampaignPlayerCtl(File file, File logDir)
	{
		_frame = null;
		_gui = null;
		_campaign = null;
		_players = null;
		_builder = null;
		_logDir = null;
	
		// create the top level frame
		_frame = new JFrame("CyberCIEGE Campaign Player [" + System.getProperty("user.name") + "]");

		// check jre version
		String version = System.getProperty("java.vm.version").substring(0,3);
		// The check compares the first three characters of the VM version as strings, so "1.4"
		// sorts below "1.5" and "1.6" above it; after the dialog, startup goes on anyway.
		if (version.compareTo("1.5") < 0)
		{
			JOptionPane.showMessageDialog(_frame,
						      "CyberCIEGE requires a Java Runtime Environment of at least version 1.5.  \nGo to www.sun.com to download the latest JRE version.",
						      "Error",
						      JOptionPane.ERROR_MESSAGE);
		}
		System.out.println("JRE version is [" + version+"]");
		
		_logDir = logDir;
		
		// create the gui
		_gui = new CampaignPlayerGUI(_frame,this);

		// set up frame
		buildGUI();
		
		// load default campaign if provided
		if (file != null)
		{
			loadCampaign(file);
		}
	}

	public void showGUI()
	{
		_gui.showForm();
	}

	/**
	 *	Put everything together on the GUI and set up the top
	 *	level frame.
	 */
	private void buildGUI()
	{
		Container c = _frame.getContentPane();

		c.setLayout(new GridLayout(1,1));
		c.add(_gui);
		_frame.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			});
		_frame.pack();
	}

	/**
	 *	Loads the given file into the campaign builder, builds
	 *	the Campaign, Scenario, etc structures and updates the GUI.
	 */
	public void loadCampaign(File fileCampaign)
	{
		// Every load makes a new builder, so players and log settings from an earlier campaign
		// never carry over; the log directory must be set before load() runs.
		_builder = new CampaignPlayBuilder(CampaignResource.instance().getCampaignReleaseDTD(),false);
		_builder.setLogDir(_logDir);
		_builder.load(fileCampaign.getPath());
		
		_campaign = _builder.getCampaign();
		
		_players = _builder.getPlayers();
		
		_gui.setCampaign(_campaign);
	}
	
	/**
	 * Only the player data is rebuilt here; the campaign and the scenario list in the GUI stay as
	 * they were. This needs a prior loadCampaign, since _builder is null until then.
	 */
	public void reloadCampaign()
	{
		_builder.reloadPlayers();
		_players = _builder.getPlayers();
		System.out.println("rebuilt _players");
	}

	/**
	 *	play the given scenario
	 */
	public void playScenario(ScenarioPlay s)
	{
		String cmd = _campaign.getPlayCommand(s,System.getProperty("user.name"));
		
		System.out.println(cmd);
		Helper.runCommand(cmd);
	}
	
	public void playSavedGame(String playerName, String scenarioName, String userName)
	{
		String cmd = null;
		// A player name that matches nothing means no command is run at all.
		CampaignPlayer cp = getPlayer(playerName);
		if (cp != null)
		{
			PlayerStatus ps = new PlayerStatus(cp,scenarioName);
			
			String progStr = CampaignResource.instance().getSavedGameProg();

			// the log file for this instance of the scenario
			String fileSDF = ps.getLogDirectory() + File.separator + ps.getSDFName();
			fileSDF = (new File(fileSDF)).getAbsolutePath();
			
			// the saved game file to play
			String fileSaved = ps.getUserDirectory() + File.separator + userName + ".sdf";
			fileSaved = (new File(fileSaved)).getAbsolutePath();
			
			// the installed campaign directory
			String installDir = (new File(ps.getUserDirectory())).getAbsolutePath();
			
			// The launched program gets four quoted arguments in this order: campaign name, SDF
			// log file, install directory, saved game file.
			cmd = progStr +  " " + Helper.wrapQuotes(_campaign.getName()) + " " + 
							Helper.wrapQuotes(fileSDF) + " " + Helper.wrapQuotes(installDir) + " " +
							Helper.wrapQuotes(fileSaved);
							
			System.out.println("CMD: " + cmd);
			Helper.runCommand(cmd);				
		}
	}

	/**
	 *	view the event log for the given scenario + player.
	 */
	public void viewEventLog(String playerName, String scenarioName)
	{
		System.out.println("view "+scenarioName+" log for " + playerName);
		CampaignPlayer cp = getPlayer(playerName);

		// open the log
		if (cp != null)
		{
			PlayerStatus ps = new PlayerStatus(cp,scenarioName);
			EventLogGUI gui = new EventLogGUI(_frame,null,ps);
			gui.showDialog();
		}
		else
		{
			System.out.println("PLAYER IS NULL");
		}
	}

	/**
	 *	Return the saved games (player name, or user name) for the 
	 *	given scenario and player
	 */
	public String[] getSavedFiles(String playerName, String scenarioName)
	{
		Vector vsave = new Vector();
		CampaignPlayer cp = getPlayer(playerName);
		if (cp != null)
		{
			PlayerStatus ps = new PlayerStatus(cp,scenarioName);

			LogEvent le;
			String saveEvent = "saveFile";
			// Only "gameEvent" entries with subtype "saveFile" count; each one's data has its last
			// four characters cut off, so "alice.sdf" becomes "alice", which playSavedGame later
			// puts back as userName + ".sdf".
			for(int x=0; x<ps.logEventsSize(); x++)
			{
				le = ps.getLogEventAt(x);
				if (le.getEventType().equals("gameEvent") &&
					le.getEventSubType().equals(saveEvent))
				{
					String temp = le.getData(saveEvent);
					temp = temp.substring(0,temp.length()-4);
					vsave.add(temp);
				}
			}
		}
		// With no matching player or no save events, this gives an empty array, never null.
		return (String[]) vsave.toArray(new String[vsave.size()]);
	}

	/**
	 *	find the player object for a given player name
	 */
	private CampaignPlayer getPlayer(String playerName)
	{
		CampaignPlayer ret = null;
		Iterator it = _players.iterator();
		CampaignPlayer cp = null;
		while(it.hasNext())
		{
			cp = (CampaignPlayer)it.next();
			if (cp.getName().equalsIgnoreCase(playerName))
			{
				ret = cp;
				break;
			}
		}
		return ret;
	}
}
