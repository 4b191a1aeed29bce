package SAT.CampaignPlayer;

import SAT.Utility.CampaignResource;
import SAT.Utility.Helper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *	This class implements the GUI for the Campaign Player
 *	controller.
 */
public class CampaignPlayerGUI extends JPanel
{
	//
	//  static members
	//
	private static final int SIZEOFNAME = 64;		// width of the campaign name field

	//
	//  members
	//

	private JFrame		_frame;

	private CampaignPlayerCtl	_control;

	private CampaignPlay _campaign;

	// list of available scenarios
	private DefaultListModel	_scenariolistmodel;
	private JList				_scenariolist;

	// list of saved games
	private DefaultListModel	_savedgamelistmodel;
	private JList				_savedscenariolist;

	// current campaign information
	private JTextField			_campaignnamefield;
	private JTextArea			_campaigndesctextarea;

	// current selected scenario information
	private JTextArea			_scenariodesctextarea;

	// select campaign button
	private JButton				_selectbutton;

	// play, encyclo and close buttons
	private JButton				_playbutton;
	private JButton				_encybutton;
	private JButton				_introbutton;
	private JButton				_howtobutton;
	private JButton				_closebutton;

	// view log report button
	private JButton				_viewlogbutton;

	/**
	 *	Constructor
	 */
	public CampaignPlayerGUI(JFrame f, CampaignPlayerCtl control)
	{
		_scenariolistmodel = null;
		_scenariolist = null;

		_savedgamelistmodel = null;
		_savedscenariolist = null;

		_frame = f;
		_control = control;
		_campaign = null;

		_campaignnamefield = null;
		_campaigndesctextarea = null;

		_scenariodesctextarea = null;

		_selectbutton = null;
		_playbutton = null;
		_encybutton = null;
		_introbutton = null;
		_howtobutton = null;    
		_closebutton = null;

		_viewlogbutton = null;

		// init() must run before the menu bar is made, since the menu handlers and the panels
		// share the buttons and list fields it creates.
		init();

		JMenuBar mb = makeMenuBar();
		f.setJMenuBar(mb);
	}

	/**
	 *	Setup the GUI.
	 */
	private void init()
	{
		JPanel panCampaign = makeCampaignPanel();
		JPanel panScenario = makeScenarioPanel();
		JPanel panButtons = makeButtonPanel();

		this.setLayout(new BorderLayout());
		this.add(panCampaign,BorderLayout.NORTH);
		this.add(panScenario,BorderLayout.CENTER);
		this.add(panButtons,BorderLayout.SOUTH);
	}

	/**
	 *	Returns a panel representing the campaign section
	 *	of the Campaign Player GUI screen.  It encompasses
	 *	the campaign name and description.
	 */
	private JPanel makeCampaignPanel()
	{
		JPanel pan = null;
		
		TitledBorder tb;
		Border eb;
		Border ebO;
		CompoundBorder cbTemp;

		// Create the listener for the select button
		_selectbutton = new JButton("Change Campaign");
		_selectbutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonSelect();
				}
			});
			
		// create the campaign name field
		_campaignnamefield = new JTextField(SIZEOFNAME);
		_campaignnamefield.setEditable(false);

		JPanel panTemp = new JPanel();
		panTemp.setLayout(new BorderLayout());
		panTemp.add(_campaignnamefield,BorderLayout.CENTER);
		panTemp.add(_selectbutton,BorderLayout.EAST);
		
		tb = BorderFactory.createTitledBorder("Campaign Name:");
		eb = BorderFactory.createEmptyBorder(0,0,0,0);
		ebO = panTemp.getBorder();
		cbTemp = BorderFactory.createCompoundBorder(
				BorderFactory.createCompoundBorder(tb,eb),ebO);
		panTemp.setBorder(cbTemp);
		
		// create the campaign description field
		_campaigndesctextarea = new JTextArea();
		_campaigndesctextarea.setEditable(false);
		_campaigndesctextarea.setLineWrap(true);
		_campaigndesctextarea.setWrapStyleWord(true);

		JScrollPane scrollpane1 = new JScrollPane(_campaigndesctextarea);
		scrollpane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollpane1.setMinimumSize(new Dimension(150,150));
		scrollpane1.setPreferredSize(new Dimension(150,150));

		tb = BorderFactory.createTitledBorder("Campaign Description");
		eb = BorderFactory.createEmptyBorder(0,0,0,0);
		ebO = scrollpane1.getBorder();
		cbTemp = BorderFactory.createCompoundBorder(
				BorderFactory.createCompoundBorder(tb,eb),ebO);
		scrollpane1.setBorder(cbTemp);

		// lay out the two panels
		pan = new JPanel();
		pan.setLayout(new BorderLayout());
		pan.add(new JSeparator(),BorderLayout.NORTH);
		pan.add(panTemp,BorderLayout.CENTER);
		pan.add(scrollpane1,BorderLayout.SOUTH);
		
		return pan;
	}

	/**
	 *	The scenario section of the Campaign Player panel
	 *	contains the scenario listbox, the scenario briefing
	 *	preview, the saved game listbox and the play/view log buttons.
	 */
	private JPanel makeScenarioPanel()
	{
		JPanel pan = null;
		TitledBorder tb;
		Border eb,ebO;
		CompoundBorder cbTemp;

		// create the play button
		_playbutton = new JButton("Play");
		_playbutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonPlay();
				}
			});
		_playbutton.setEnabled(false);

		// create the view log button
		_viewlogbutton = new JButton("View Log");
		_viewlogbutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonViewLog();
				}
			});
		_viewlogbutton.setEnabled(false);

		// create the docs button
		_encybutton = new JButton("Getting Started");
		_encybutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonEncy();
				}
			});

		// create the intro movie button
		_introbutton = new JButton("Introduction Movie");
		_introbutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonIntro();
				}
			});

		// create the help button
		_howtobutton = new JButton("Navigating CyberCIEGE");
		_howtobutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonHowTo();
				}
			});

		// create the scenario list box
		_scenariolistmodel = new DefaultListModel();
		_scenariolist = new JList(_scenariolistmodel);
		_scenariolist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_scenariolist.addListSelectionListener(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					onCampaignListChanged(e);
				}
			});

		// create the saved game list box
		_savedgamelistmodel = new DefaultListModel();
		_savedscenariolist = new JList(_savedgamelistmodel);
		_savedscenariolist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


		// tie the scenario list into a scroll pane
		JScrollPane scrollpane = new JScrollPane(_scenariolist);
		scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollpane.setMinimumSize(new Dimension(150,100));
		scrollpane.setPreferredSize(new Dimension(150,100));

		tb = BorderFactory.createTitledBorder("Scenario List");
		eb = BorderFactory.createEmptyBorder(0,0,0,0);
		ebO = scrollpane.getBorder();
		cbTemp = BorderFactory.createCompoundBorder(
				BorderFactory.createCompoundBorder(tb,eb),ebO);
		scrollpane.setBorder(cbTemp);

		// tie the saved game list into a scroll pane
		JScrollPane scrollSaved = new JScrollPane(_savedscenariolist);
		scrollSaved.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollSaved.setMinimumSize(new Dimension(150,100));
		scrollSaved.setPreferredSize(new Dimension(150,100));

		tb = BorderFactory.createTitledBorder("Saved Game List");
		eb = BorderFactory.createEmptyBorder(0,0,0,0);
		ebO = scrollSaved.getBorder();
		cbTemp = BorderFactory.createCompoundBorder(
				BorderFactory.createCompoundBorder(tb,eb),ebO);
		scrollSaved.setBorder(cbTemp);

		// create selected scenario information panel
		_scenariodesctextarea = new JTextArea();
		_scenariodesctextarea.setEditable(false);
		_scenariodesctextarea.setLineWrap(true);
		_scenariodesctextarea.setWrapStyleWord(true);

		JScrollPane scrollpane1 = new JScrollPane(_scenariodesctextarea);
		scrollpane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollpane1.setMinimumSize(new Dimension(150,150));
		scrollpane1.setPreferredSize(new Dimension(150,150));

		tb = BorderFactory.createTitledBorder("Scenario Briefing Preview");
		eb = BorderFactory.createEmptyBorder(0,0,0,0);
		ebO = scrollpane1.getBorder();
		cbTemp = BorderFactory.createCompoundBorder(
				BorderFactory.createCompoundBorder(tb,eb),ebO);
		scrollpane1.setBorder(cbTemp);

		// combine the play and view log buttons into one panel
		JPanel panTemp1 = new JPanel();
		panTemp1.setLayout(new BorderLayout());
		panTemp1.add(_playbutton,BorderLayout.WEST);
		panTemp1.add(_viewlogbutton,BorderLayout.EAST);

		// put saved list and temppan into their own panel
		JPanel panTemp2 = new JPanel();
		panTemp2.setLayout(new BorderLayout());
		panTemp2.add(scrollSaved,BorderLayout.NORTH);
		panTemp2.add(panTemp1,BorderLayout.SOUTH);

		// lay out the panels into one
		// representing the scenario section
		pan = new JPanel();
		pan.setLayout(new BorderLayout());
		pan.add(scrollpane,BorderLayout.NORTH);
		pan.add(scrollpane1,BorderLayout.CENTER);
		pan.add(panTemp2,BorderLayout.SOUTH);
		
		tb = BorderFactory.createTitledBorder("Scenarios (Select One)");
		eb = BorderFactory.createEmptyBorder(0,0,0,0);
		pan.setBorder(BorderFactory.createCompoundBorder(tb,eb));

		return pan;
	}

	/**
	 *	Create the button panel at the bottom of the Campaign
	 *	Player panel.  This will contain the Getting Started,
	 *	Introduction Movie, Navigating and Close buttons.
	 */
	private JPanel makeButtonPanel()
	{
		JPanel pan = null;
		
		// create the close button
		_closebutton = new JButton("Close");
		_closebutton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonClose();
				}
			});

		// create button panel
		pan = new JPanel();

		pan.setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();

		gbc.insets = new Insets(3,3,3,30);
		pan.add(_encybutton, gbc);
		pan.add(_introbutton, gbc);
		pan.add(_howtobutton, gbc);
		pan.add(_closebutton,gbc);
		
		return pan;
	}


	/**
	 *	selects the first index of the scenario list if there are entries.
	 */
	public void selectDefaults()
	{
		// select default index of scenario list if possible
		if (_scenariolistmodel.getSize() > 0)
		{
			_scenariolist.setSelectedIndex(0);
		}
	}

	private JMenuBar makeMenuBar()
	{
		JMenuBar mb = new JMenuBar();

		JMenu mHelp = new JMenu();
		JMenuItem mHelpHTG = new JMenuItem();
		JMenuItem mHelpAbout = new JMenuItem();

		mHelp.setText("Help");
		mHelpHTG.setText("Help & getting started");
		mHelpHTG.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					onButtonEncy();
				}
			});
		mHelpAbout.setText("About");
		mHelpAbout.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					String cmd = CampaignResource.instance().getEncycloProg() + " ::About.html\n";
					try 
					{
	                	Runtime.getRuntime().exec(cmd);
	                }	
	                catch (IOException i)
	                {
	                	System.out.println("error running "+i);
	                }			
				}
			});

		mHelp.add(mHelpHTG);
		mHelp.add(mHelpAbout);
		mb.add(mHelp);

		return mb;
	}


	/**
	 *	When the user selects a scenario, its briefing
	 *	is displayed in the proper text area and the saved
	 *	game list is refreshed.
	 */
	private void onCampaignListChanged(ListSelectionEvent e)
	{

		// Selection events are skipped while the user is still dragging, so the briefing and saved
		// game list refresh only once per final selection.
		if (!e.getValueIsAdjusting())
		{
			int si = _scenariolist.getSelectedIndex();
			if (si >= 0)
			{
				_playbutton.setEnabled(true);
				_viewlogbutton.setEnabled(true);
				
				ScenarioPlay sd = (ScenarioPlay)_scenariolistmodel.elementAt(si);
				_scenariodesctextarea.setText(sd.getDescription());
				// Moves the caret to the start so the briefing shows from its first line rather
				// than its end.
				_scenariodesctextarea.select(0,0);

				setSavedGames();
			}
			else
			{
				_playbutton.setEnabled(false);
				_viewlogbutton.setEnabled(false);
			}
		}
	}
	
	/**
	 *	Make this form visible
	 */
	public void showForm()
	{
		_frame.setVisible(true);
	}

	/**
	 *	Hide this form
	 */
	public void hideForm()
	{
		_frame.setVisible(false);
	}

	/**
	 *	Button Handlers.
	 *	Pops up the select campaign dialog.
	 */
	private void onButtonSelect()
	{
		final JFileChooser fc = new JFileChooser();
		// The chosen folder's name is looked up again under "../game", so a directory picked
		// anywhere else only loads if a folder of the same name with a campaign.xml exists there.
		fc.setCurrentDirectory(new File("../game"));
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int ret = fc.showDialog(this, "Select Campaign");

		File file = null;

		if (ret == JFileChooser.APPROVE_OPTION)
		{
			file = fc.getSelectedFile();
			
			String name = file.getName();
			File fileXML = new File("../game/" + name);
			
			fileXML = new File(fileXML,"campaign.xml");

			if (fileXML.exists())
			{
				_control.loadCampaign(fileXML);
			}
			else
			{
				JOptionPane.showMessageDialog(_frame,file.toString() + " not a campaign directory","Error",JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 *	Play the selected scenario, either as a new game or
	 *	from the selected saved game.
	 */
	private void onButtonPlay()
	{
		ScenarioPlay sd;

		int si = _scenariolist.getSelectedIndex();
		if (si >= 0)
		{
			sd = (ScenarioPlay)_scenariolistmodel.elementAt(si);
					
			// Row 0 of the saved game list is always "New Game", so only rows 1 and up resume a
			// save; no selection or row 0 starts a new game.
			si = _savedscenariolist.getSelectedIndex();
			if (si >= 1)
			{
				String scenarioname = sd.getFile().getName();
				// Drops the four-character extension from the scenario file name, so "intro.sdf"
				// gives "intro", the name the player logs are keyed by.
				scenarioname = scenarioname.substring(0,scenarioname.length()-4);
				String userName = (String)_savedgamelistmodel.elementAt(si);
				_control.playSavedGame(System.getProperty("user.name"),scenarioname,userName);
			}
			else
			{
				_control.playScenario(sd);
			}
		}
		
		// Runs even when no scenario was selected, so the saved game list is re-read from the
		// player logs after every press.
		_control.reloadCampaign();
		setSavedGames();
	}

	/**
	 *	Pop up the encyclopedia.
	 */
	private void onButtonEncy()
	{
        String cmd = CampaignResource.instance().getEncycloProg() + " ::gettingstarted.html\n";
        try 
		{
            // The trailing newline and "::" topic are part of the argument handed to the
            // encyclopedia program; a launch failure is only printed, not shown to the user.
            Runtime.getRuntime().exec(cmd);
        }	
        catch (IOException e)
        {
        	System.out.println("error running "+e);
        }			
	}

	/**
	 *	Start the introduction movie
	 */
	private void onButtonIntro()
	{
        String cmd = CampaignResource.instance().getIntroMovie();
        
        try 
		{
            Runtime.getRuntime().exec(cmd);
        }	
        catch (IOException e)
        {
        	System.out.println("error running "+e);
        }			
	}
	
	/**
	 *	Start the how-to movie
	 */
	private void onButtonHowTo()
	{
        // The movie is started through a batch file at a relative path, so this only works when
        // the working directory sits beside the ccse folder.
        String cmd = ".."+File.separator+"ccse"+File.separator+"bats"+File.separator+"doit.bat " + CampaignResource.instance().getHowToMovie();
        
        System.out.println("cmd: "+cmd);
        Helper.runCommand(cmd);
	}
	
	/**
	 *	Open the event log of the selected scenario for the current user.
	 */
	private void onButtonViewLog()
	{
		int si = _scenariolist.getSelectedIndex();
		if (si >= 0)
		{
			ScenarioPlay sd = (ScenarioPlay)_scenariolistmodel.elementAt(si);
			String scenarioname = sd.getFile().getName();
			scenarioname = scenarioname.substring(0,scenarioname.length()-4);

			String propname = System.getProperty("user.name");

			_control.viewEventLog(propname,scenarioname);
		}
	}

	/**
	 *	When the close button is hit, the Campaign Player is shut-down.
	 */
	private void onButtonClose()
	{
		System.exit(0);
	}


	/**
	 *	Set the table of available scenarios to be displayed in this
	 *	campaign player GUI.
	 */
	public void setCampaign(CampaignPlay c)
	{
		// initialize campaign
		_campaign = c;
		_campaignnamefield.setText(c.getName());
		_campaigndesctextarea.setText(c.getDescription());
		
		// The old scenarios are cleared before the new ones are added; selectDefaults then picks
		// row 0, which fires the list listener and fills the briefing and saved games.
		_scenariolistmodel.clear();
		ScenarioPlay sd;
		Iterator it = c.scenarioIterator();
		while(it.hasNext())
		{
			sd = (ScenarioPlay)it.next();
			_scenariolistmodel.addElement(sd);
		}

		selectDefaults();
	}
	
	public void setSavedGames()
	{
		// add new game entry
		_savedgamelistmodel.removeAllElements();
		_savedgamelistmodel.addElement("New Game");
	
		// get the currently selected scenario and build a list of all saved
		// games for the current player
		String propname,sn;
		String[] flist;
		int index = _scenariolist.getSelectedIndex();
		if (index >= 0)
		{
			ScenarioPlay sd = (ScenarioPlay)_scenariolistmodel.elementAt(index);
			sn = sd.getFile().getName();
			sn = sn.substring(0,sn.length()-4);		
			
			propname = System.getProperty("user.name");
			flist = _control.getSavedFiles(propname,sn);
			for(int x=0; x<flist.length; x++)
			{
				// The same save name can appear in several log events; contains() keeps each name
				// listed once.
				if (!_savedgamelistmodel.contains(flist[x]))
				{
					_savedgamelistmodel.addElement(flist[x]);
				}
			}
		}
		System.out.println("done setting saved gamese");
	}
	
	/**
	 *	Error function of the CampaignPlayerGUI.
	 */
	public void errorMsg(String message)
	{
		JOptionPane.showMessageDialog(_frame,message,
			"Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 *	Warning function of the CampaignPlayerGUI.
	 */
	public void warningMsg(String message)
	{
		JOptionPane.showMessageDialog(_frame,message,
				"Warning", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 *	Information function of the CampaignPlayerGUI.
	 */
	public void infoMsg(String message)
	{
		JOptionPane.showMessageDialog(_frame,message,
			"Information", JOptionPane.INFORMATION_MESSAGE);
	}
}
