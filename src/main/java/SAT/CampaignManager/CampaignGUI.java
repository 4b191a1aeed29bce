/*
 * Provides the modal dialog that creates or edits a campaign. The user gives it a name, a
 * description and an ordered list of scenario names, and it can also release the campaign to a
 * folder. The controller builds a new instance each time, hands it the scenario catalog through
 * setScenarios, and opens it with newCampaignModal or editCampaignModal; either call sets the mode
 * that later decides which controller callback OK or Release invokes. The ordered list model is
 * the single source for the chosen scenarios: Add, Drop and the move buttons edit it in place, and
 * getSelectedScenarios copies it out for validation and for the controller.
 */
package SAT.CampaignManager;

import SAT.TaxonomyManager.Taxonomy;
import SAT.TaxonomyManager.TaxonomyVector;
import SAT.Utility.StringVector;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Implements the new/edit campaign dialog
 */
public class CampaignGUI extends JDialog
	{

	/**
	 * Column count for the name field; JTextField uses it as a width hint only and does not cap
	 * the text length.
	 */
	private static final int SIZEOFNAME = 64;
	public static final int INVALID = -1;
	public static final int NEWCAMPAIGN = 1;
	public static final int EDITCAMPAIGN = 2;

	private JFrame	_frame = null;
	private CampaignManagerCtl _control = null;
	/**
	 * Stays INVALID until one of the two modal entry points sets it; in that state neither switch
	 * in onButtonOK or onButtonRelease calls the controller.
	 */
	private int _opmode = INVALID;
	/**
	 * Only set in edit mode, where OK, Release and Cancel use it as the campaign being changed or
	 * compared.
	 */
	private Campaign _campaign = null;
	/**
	 * Catalog offered by Add; it must be set through setScenarios before Add is pressed, because
	 * onButtonAddScenario iterates it unguarded.
	 */
	private ScenarioVector _scenarios = null;
	private JTextField   _namefield=null;
	private JTextArea    _descriptionarea=null;

	/**
	 * Ordered scenario names for the campaign; list order is the campaign's scenario sequence
	 * passed to the controller.
	 */
	private DefaultListModel _scenariolistmodel = null;
	private JList			 _scenariolist = null;

	public CampaignGUI(JFrame frame,CampaignManagerCtl control)
		{
		// The true flag makes the dialog modal, so setVisible(true) in the entry points blocks the
		// caller until the dialog is hidden or disposed.
		super(frame,"Campaign",true);
		_frame = frame;
		_control = control;

		init();
		}

	private void init()
		{
		// center the window
		if (_frame != null)
			{
			// Offsets the dialog by a quarter of the frame's size from the frame's top-left, e.g.
			// a frame at (100,100) sized 800x600 puts the dialog at (300,250).
			Dimension dim = _frame.getSize();
			Point p0 = _frame.getLocation();
			setLocation(p0.x + dim.width/4,p0.y + dim.height/4);
			}

		// build panels
		JPanel mainpanel = makeTopPanel();
		JPanel scenariolistpanel = makeScenarioList();
		JPanel btnspanel = makeButtons();

		// Name and description go north, the scenario list takes the centre so it absorbs extra
		// height on resize, and the action buttons go south.
		Container con = getContentPane();
		BorderLayout border = new BorderLayout();
		con.setLayout(border);

		con.add(mainpanel,BorderLayout.NORTH);
		con.add(scenariolistpanel,BorderLayout.CENTER);
		con.add(btnspanel,BorderLayout.SOUTH);

		// window close operation
		setDefaultCloseOperation(
			WindowConstants.DISPOSE_ON_CLOSE);

		// pack must follow adding all panels so the preferred sizes set on the scroll panes decide
		// the initial dialog size.
		pack();
		}

	private JPanel makeTopPanel()
		{
		// campaign name
		_namefield = new JTextField(SIZEOFNAME);

		JPanel namepanel = new JPanel();
		BorderLayout borderlayout = new BorderLayout();
		namepanel.setLayout(borderlayout);
		namepanel.add(_namefield,BorderLayout.WEST);

		EmptyBorder emptyborder = new EmptyBorder(0,0,0,0);
		TitledBorder titledborder = BorderFactory.createTitledBorder("Campaign Name");
		CompoundBorder cpdborder = BorderFactory.createCompoundBorder(titledborder,emptyborder);
		// Wraps the titled-plus-empty border around whatever border the panel already had, so the
		// title frames the existing look.
		namepanel.setBorder(BorderFactory.createCompoundBorder(cpdborder,namepanel.getBorder()));

		// campaign description
		_descriptionarea = new JTextArea("");
		_descriptionarea.setLineWrap(true);
		_descriptionarea.setWrapStyleWord(true);

		JScrollPane scrpane = new JScrollPane(_descriptionarea);
		scrpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrpane.setMinimumSize(new Dimension(10,10));
		scrpane.setPreferredSize(new Dimension(250,150));

		emptyborder = new EmptyBorder(0,0,0,0);
		titledborder = BorderFactory.createTitledBorder("Campaign Description");
		cpdborder = BorderFactory.createCompoundBorder(titledborder,emptyborder);
		scrpane.setBorder(BorderFactory.createCompoundBorder(cpdborder,scrpane.getBorder()));

		//
		JPanel mainpanel = new JPanel();
		borderlayout = new BorderLayout();
		mainpanel.setLayout(borderlayout);
		mainpanel.add(namepanel,BorderLayout.NORTH);
		mainpanel.add(scrpane,BorderLayout.CENTER);

		return mainpanel;
		}

	private JPanel makeScenarioList()
		{
		// The model is kept as a field because every scenario button edits it directly rather than
		// going through the JList.
		_scenariolistmodel = new DefaultListModel();
		_scenariolist = new JList(_scenariolistmodel);
		_scenariolist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		//
		JScrollPane listpane = new JScrollPane(_scenariolist);
		listpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		listpane.setMinimumSize(new Dimension(10,10));
		listpane.setPreferredSize(new Dimension(250,200));

		// buttons
		JButton btnadd = new JButton("Add");
		btnadd.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonAddScenario();
				}
			});
		JButton btndrop = new JButton("Drop");
		btndrop.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonDropScenario();
				}
			});
		JButton btnup = new JButton("Move Up");
		btnup.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonUpScenario();
				}
			});
		JButton btndown = new JButton("Move Down");
		btndown.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonDownScenario();
				}
			});
		JButton btnfilter = new JButton("Filter");
		btnfilter.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonFilter();
				}
			});

		// Sequence-editing buttons sit left and Filter sits right in the same strip under the
		// list.
		JPanel smallpanel1 = new JPanel();
		FlowLayout flowlayout = new FlowLayout();
		smallpanel1.setLayout(flowlayout);
		smallpanel1.add(btnadd);
		smallpanel1.add(btndrop);
		smallpanel1.add(btnup);
		smallpanel1.add(btndown);

		JPanel smallpanel2 = new JPanel();
		flowlayout = new FlowLayout();
		smallpanel2.setLayout(flowlayout);
		smallpanel2.add(btnfilter);

		JPanel btnspanel = new JPanel();
		BorderLayout borderlayout = new BorderLayout();
		btnspanel.setLayout(borderlayout);
		btnspanel.add(smallpanel1,BorderLayout.WEST);
		btnspanel.add(smallpanel2,BorderLayout.EAST);

		//
		JPanel mainpanel = new JPanel();
		borderlayout = new BorderLayout();
		mainpanel.setLayout(borderlayout);
		mainpanel.add(listpane,BorderLayout.CENTER);
		mainpanel.add(btnspanel,BorderLayout.SOUTH);

		EmptyBorder emptyborder = new EmptyBorder(0,0,0,0);
		TitledBorder titledborder = BorderFactory.createTitledBorder("Scenario Sequence");
		CompoundBorder cpdborder = BorderFactory.createCompoundBorder(titledborder,emptyborder);
		mainpanel.setBorder(cpdborder);

		return mainpanel;
		}

	private JPanel makeButtons()
		{
		JButton btnrel = new JButton("Release");
		btnrel.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonRelease();
				}
			});

		JButton btnok = new JButton("OK");
		btnok.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonOK();
				}
			});
		JButton btncancel = new JButton("Cancel");
		btncancel.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonCancel();
				}
			});

		JPanel smallpanel = new JPanel();
		FlowLayout flowlayout = new FlowLayout();
		smallpanel.setLayout(flowlayout);
		smallpanel.add(btnrel);
		smallpanel.add(btnok);
		smallpanel.add(btncancel);

		JPanel mainpanel = new JPanel();
		BorderLayout borderlayout = new BorderLayout();
		mainpanel.setLayout(borderlayout);
		mainpanel.add(smallpanel,BorderLayout.EAST);

		return mainpanel;
		}

	public void setScenarios(ScenarioVector scenarios) { _scenarios = scenarios; }

	public void newCampaignModal()
		{
		_opmode = NEWCAMPAIGN;
		// Blocks here until the dialog closes, since the dialog is modal; the fields start empty
		// because a fresh instance is built per use.
		setVisible(true);
		}

	/**
	 * Fills the fields from the campaign before showing, because once setVisible(true) is called
	 * this thread waits for the dialog to close.
	 */
	public void editCampaignModal(Campaign campaign)
		{
		_opmode = EDITCAMPAIGN;
		_campaign = campaign;

		// setup fields
		_namefield.setText(campaign.getName());
		_descriptionarea.setText(campaign.getDescription());
		
		// Copies the campaign's scenario names in iteration order, so the list shows its current
		// sequence and Cancel can detect changes against it.
		Iterator iterator = campaign.scenarioIterator();
		while (iterator.hasNext())
			{
			String scenarioname = (String) iterator.next();
			_scenariolistmodel.addElement(scenarioname);
			}

		setVisible(true);
		}

	public void cancel()
		{
		setVisible(false);
		dispose();
		}
	
	/**
	 * Offers only catalog scenarios that are not yet in the list and that pass the controller's
	 * current filter, then inserts the chosen one just after the selected row.
	 */
	private void onButtonAddScenario()
		{
		String scnname = null;

		// collect current elements
		StringVector selectedvector = getSelectedScenarios();

		// collect scenarios from catalog
		StringVector strvector = new StringVector();
		Iterator iterator = _scenarios.iterator();
		while (iterator.hasNext())
			{
			Scenario scenario = (Scenario) iterator.next();
			// is not added yet & satisfies search criteria?
			if (selectedvector.indexOf(scenario.getName()) < 0 && satisfyFilter(scenario))
				strvector.addElement(scenario.getName());
			}

		// now get a scenario from the user
		scnname = (String) JOptionPane.showInputDialog(this,
									"Select Scenario:","Select Scenario",
									JOptionPane.PLAIN_MESSAGE,
									null,strvector.toArray(),null);
		// showInputDialog returns null when the user cancels or closes the chooser, so nothing is
		// added.
		if (scnname == null)
			return;
		
		// add the scenario to campaign
		int index = _scenariolist.getSelectedIndex();
		int sz = _scenariolistmodel.getSize();
		// With no selection or the last row selected the name is appended; otherwise it goes right
		// after the selection. E.g. with 3 rows and row 1 selected it lands at index 2 and becomes
		// selected; with row 2 selected it is appended at index 3.
		if (index < 0 || index + 1 == sz)
			{
			_scenariolistmodel.addElement(scnname);
			_scenariolist.setSelectedIndex(sz);
			}
		else
			{
			_scenariolistmodel.insertElementAt(scnname,index+1);
			_scenariolist.setSelectedIndex(index+1);
			}
		}

	/**
	 * Removes the selected row and keeps a nearby row selected so repeated Drops walk through the
	 * list.
	 */
	private void onButtonDropScenario()
		{
		// an element must have been selected
		int index = _scenariolist.getSelectedIndex();
		if (index < 0)
			return;

		// remove selected element
		_scenariolistmodel.remove(index);

		// adjust selection
		if (index == _scenariolistmodel.getSize())
			index--;
		_scenariolist.setSelectedIndex(index);
		}

	private void onButtonUpScenario()
		{
		// an element must have been selected
		int index = _scenariolist.getSelectedIndex();
		// Row 0 cannot move up, and -1 means nothing is selected, so both return early.
		if (index < 1)
			return;		// cannot do anything beyond

		// remove selected element & insert up back again
		String scnname = (String) _scenariolistmodel.elementAt(index);
		_scenariolistmodel.remove(index);
		_scenariolistmodel.insertElementAt(scnname,index-1);

		// faking selection
		index--;
		_scenariolist.setSelectedIndex(index);
		}

	private void onButtonDownScenario()
		{
		// an element must have been selected
		int index = _scenariolist.getSelectedIndex();
		int sz = _scenariolistmodel.getSize();
		// Nothing to do when there is no selection or the last row is selected.
		if (index < 0 || index == sz - 1)
			return;	// cannot do anything

		// remove selected element & insert down back again
		String scnname = (String) _scenariolistmodel.elementAt(index);
		_scenariolistmodel.remove(index);
		_scenariolistmodel.insertElementAt(scnname,index+1);

		// faking selection
		index++;
		_scenariolist.setSelectedIndex(index);
		}

	private void onButtonFilter()
		{
		// The filter itself is held by the controller, so a filter set here takes effect the next
		// time Add builds its choice list.
		_control.onFilter();
		}

	/**
	 * Checks a non-blank name, a non-empty list and that every listed scenario still resolves to
	 * an existing file. It then asks for confirmation when the description is empty and asks for a
	 * release folder. Any failed check or cancelled prompt returns with the dialog still open.
	 */
	private void onButtonRelease()
		{
		// validate information
		String name = _namefield.getText();
		if (name.length() < 1)
			{
			warningMsg("Campaign Name is blank. Please re-enter.");
			return;
			}
	
		if (_scenariolistmodel.getSize() < 1)
			{
			warningMsg("No scenarios have been introduced into this campaign yet.\nPlease include scenarios first.");
			return;
			}

		// validate scenarios
		StringVector strvector = getSelectedScenarios();
		Iterator iterator = strvector.iterator();
		while (iterator.hasNext())
			{
			String scnname = (String) iterator.next();
			// Stops at the first scenario the controller cannot find in the catalog or whose file
			// is gone, naming it in the warning.
			if (! _control.scenarioIntegrity(scnname))
				{
				warningMsg("The scenario \"" + scnname + "\" does not appear to exist.\n" +
							"It may have been removed. You might want to consider dropping it?");
				return;
				}
			}

		// confirm description
		String descr = _descriptionarea.getText();
		if (descr.length() == 0)
			{
			// options[1] ("No") is the default button, so pressing Enter does not release without
			// a description.
			Object options[] = {"Yes","No"};
			int val = JOptionPane.showOptionDialog(this,
									"No description has been provided. It is a good idea to provide one.\n" +
									"Would you like to go ahead " +
									"to RELEASE this campaign without any description?",
									"Campaign - Confirm Release?",
									JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,
									null,options,options[1]);
			if (val != JOptionPane.YES_OPTION)
				return;
			}

 		// where to release?
		JFileChooser filechooser = new JFileChooser();
		// The chooser starts at a game folder relative to the process working directory and
		// accepts directories only.
		filechooser.setCurrentDirectory(new File("../game"));
		filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		int val = filechooser.showDialog(this,"Select Release Folder");
		File relfolder = null;
		if (val == JFileChooser.APPROVE_OPTION)
			relfolder = filechooser.getSelectedFile();
		else
			return;

		//
		switch (_opmode)
			{
			case NEWCAMPAIGN:
				// The release runs through the controller before the dialog is disposed; copy
				// errors are shown by the controller and do not keep the dialog open.
				_control.onNewAndRelease(name,descr,strvector,relfolder);
				break;
			case EDITCAMPAIGN:
				_control.onEditAndRelease(_campaign,name,descr,strvector,relfolder);
				break;
			}
		setVisible(false);
		dispose();
		}

	/**
	 * Saves without releasing; unlike Release it only requires a non-blank name and accepts an
	 * empty scenario list and empty description.
	 */
	private void onButtonOK()
		{
		// validate information
		String name = _namefield.getText();
		if (name.length() < 1)
			{
			errorMsg("Campaign Name is blank. Please re-enter.");
			return;
			}
		
		String descr = _descriptionarea.getText();

		//
		switch (_opmode)
			{
			case NEWCAMPAIGN:
				_control.onNew(name,descr,getSelectedScenarios());
				break;
			case EDITCAMPAIGN:
				_control.onEdit(_campaign,name,descr,getSelectedScenarios());
				break;
			}
		setVisible(false);
		dispose();
		}

	/**
	 * Returns a fresh vector of the list's names in display order, so callers get a snapshot that
	 * later list edits do not change.
	 */
	private StringVector getSelectedScenarios()
		{
		StringVector strvector = new StringVector();
		Enumeration enumeration = _scenariolistmodel.elements();
		while (enumeration.hasMoreElements())
			strvector.addElement((String) enumeration.nextElement());
		return strvector;
		}

	/**
	 * Asks before discarding changes. In new mode any typed name or description counts as a
	 * change, though added scenarios alone do not. In edit mode the campaign's own three-argument
	 * equals compares the current name, description and scenario list.
	 */
	private void onButtonCancel()
		{
		boolean changed = false;
		String name = _namefield.getText();
		String descr = _descriptionarea.getText();
		if (_opmode == NEWCAMPAIGN)
			{
			if (name.length() > 0 || descr.length() > 0)
				changed = true;
			}
		else if (_opmode == EDITCAMPAIGN)
			{
			if (! _campaign.equals(name,descr,getSelectedScenarios()))
				changed = true;
			}
			
		if (changed)
			{
			// "No" is the default, so the dialog stays open unless the user explicitly confirms
			// discarding.
			Object options[] = {"Yes","No"};
			int val = JOptionPane.showOptionDialog(this,
								"You have made changes, are you sure you would like discard them?",
								"New/Edit Campaign - Confirm Cancel?",
								JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,
								null,options,options[1]);
			if (val != JOptionPane.YES_OPTION)
				return;
			}

		setVisible(false);
		dispose();
		}

	/**
	 * An empty filter accepts every scenario; otherwise a scenario passes if it matches at least
	 * one filter taxonomy or any of its descendants.
	 */
	private boolean satisfyFilter(Scenario scenario)
		{
		TaxonomyVector filter = _control.getScenarioFilter();
		if (filter.size() == 0)
			return true;
		Iterator iterator = filter.iterator();
		while (iterator.hasNext())
			{
			Taxonomy taxonomy = (Taxonomy) iterator.next();
			
			// recursively find for all children as well
			if (foundTaxonomy(scenario,taxonomy))
				return true;
			}
		return false;
		}

	/**
	 * Depth-first search: true if any scenario tag equals this taxonomy's name, otherwise recurses
	 * into each child in turn and stops at the first match.
	 */
	private boolean foundTaxonomy(Scenario scenario,Taxonomy reftax)
		{
		Iterator iterator = scenario.tagsIterator();
		while (iterator.hasNext())
			{
			String tagname = (String) iterator.next();
			if (tagname.equals(reftax.getName()))
				return true;
			}

		Iterator iter = reftax.iterator();
		while (iter.hasNext())
			{
			Taxonomy childtax = (Taxonomy) iter.next();
			if (foundTaxonomy(scenario,childtax))
				return true;
			}
		return false;
		}

	private void errorMsg(String errmsg)
		{
		JOptionPane.showMessageDialog(this,
									errmsg,"Error",
									JOptionPane.ERROR_MESSAGE);
		}

	private void warningMsg(String warningmsg)
		{
		JOptionPane.showMessageDialog(this,
									warningmsg,
									"Warning",
									JOptionPane.WARNING_MESSAGE);
		}

	private void infoMsg(String infomsg)
		{
		JOptionPane.showMessageDialog(this,
									infomsg,"Information",
									JOptionPane.INFORMATION_MESSAGE);
		}

	}
