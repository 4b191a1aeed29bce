/*
 * Builds the campaign manager's main panel, which holds a single-selection list of Campaign
 * objects and New, Edit, Delete, Save and Close buttons. The controller fills the list model
 * through addCampaign, newCampaign and editCampaign, and the button handlers pass work back to
 * CampaignManagerCtl. Delete and close first ask for confirmation in a dialog over the frame.
 * Close checks the controller's modified flag and saves on request. It ends the program with
 * System.exit only when nothing is left unsaved or the user declines to save.
 */
package SAT.CampaignManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Implements the main window of the campaign manager: the campaigns of the catalog
 */
public class CampaignManagerGUI extends JPanel
	{

	private JFrame	_frame = null;
	private CampaignManagerCtl _control = null;

	/**
	 * Holds the Campaign objects themselves; the JList shows each one by toString, which returns
	 * the campaign name.
	 */
	private DefaultListModel _campaignlistmodel = null;
	private JList			 _campaignlist = null;

	public CampaignManagerGUI(JFrame frame,CampaignManagerCtl control)
		{
		_frame = frame;
		_control = control;

		init();
		}

	private void init()
		{
		_campaignlistmodel = new DefaultListModel();
		_campaignlist = new JList(_campaignlistmodel);
		_campaignlist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JScrollPane listpane = new JScrollPane(_campaignlist);
		listpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		listpane.setPreferredSize(new Dimension(300,250));
		listpane.setBorder(BorderFactory.createTitledBorder("Campaigns"));

		JButton btnnew = new JButton("New");
		btnnew.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				_control.showAddCampaign();
				}
			});
		JButton btnedit = new JButton("Edit");
		btnedit.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonEdit();
				}
			});
		JButton btndelete = new JButton("Delete");
		btndelete.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonDelete();
				}
			});
		JButton btnsave = new JButton("Save");
		btnsave.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				_control.onSave();
				}
			});
		JButton btnclose = new JButton("Close");
		btnclose.addActionListener(new ActionListener() 
			{
			public void actionPerformed(ActionEvent event)
				{
				onButtonClose();
				}
			});

		JPanel left = new JPanel();
		left.setLayout(new FlowLayout());
		left.add(btnnew);
		left.add(btnedit);
		left.add(btndelete);

		JPanel right = new JPanel();
		right.setLayout(new FlowLayout());
		right.add(btnsave);
		right.add(btnclose);

		JPanel btnspanel = new JPanel();
		btnspanel.setLayout(new BorderLayout());
		btnspanel.add(left,BorderLayout.WEST);
		btnspanel.add(right,BorderLayout.EAST);

		setLayout(new BorderLayout());
		add(listpane,BorderLayout.CENTER);
		add(btnspanel,BorderLayout.SOUTH);
		}

	public void showForm()
		{
		_frame.setVisible(true);
		}

	public void addCampaign(Campaign campaign)
		{
		_campaignlistmodel.addElement(campaign);
		}

	/** Adds the new campaign to the list and selects it */
	public void newCampaign(Campaign campaign)
		{
		addCampaign(campaign);
		// Passing true also scrolls the list so that the new campaign is visible.
		_campaignlist.setSelectedValue(campaign,true);
		}

	/** Shows the changes of an edited campaign */
	public void editCampaign(Campaign campaign)
		{
		// indexOf uses equals(Object). Campaign only adds a three-argument equals, so the match is
		// by object identity. Setting the same object back at its index makes the list repaint its
		// changed name, and a campaign that is not in the list is ignored.
		int index = _campaignlistmodel.indexOf(campaign);
		if (index >= 0)
			_campaignlistmodel.set(index,campaign);
		}

	/** Selects the first campaign, if there is one */
	public void selectDefaults()
		{
		if (_campaignlistmodel.getSize() > 0)
			_campaignlist.setSelectedIndex(0);
		}

	private void onButtonEdit()
		{
		Campaign campaign = (Campaign) _campaignlist.getSelectedValue();
		if (campaign != null)
			_control.showEditCampaign(campaign);
		}

	private void onButtonDelete()
		{
		Campaign campaign = (Campaign) _campaignlist.getSelectedValue();
		if (campaign == null)
			return;

		// No is the initial option, so pressing Enter does not delete.
		Object options[] = {"Yes","No"};
		int val = JOptionPane.showOptionDialog(_frame,
							"Are you sure you would like to delete the campaign \"" + campaign + "\"?",
							"Campaign Manager - Confirm Delete?",
							JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,
							null,options,options[1]);
		if (val != JOptionPane.YES_OPTION)
			return;

		// The controller removes the campaign first; the list then drops it, and the first
		// remaining entry is selected.
		_control.onDelete(campaign);
		_campaignlistmodel.removeElement(campaign);
		selectDefaults();
		}

	private void onButtonClose()
		{
		if (_control.modified())
			{
			// Cancel is the initial option. Closing the dialog returns CLOSED_OPTION, which goes
			// to the else branch like Cancel and keeps the tool open.
			Object options[] = {"Yes","No","Cancel"};
			int val = JOptionPane.showOptionDialog(_frame,
								"The campaign catalog has been modified, do you\n" +
								"wish to save the changes before exiting?",
								"Campaign Manager - Save Changes?",
								JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,
								null,options,options[2]);
			if (val == JOptionPane.YES_OPTION)
				{
				_control.onSave();
				// a failed save keeps the catalog modified and the tool open
				if (_control.modified())
					return;
				}
			else if (val != JOptionPane.NO_OPTION)
				return;
			}
		_frame.setVisible(false);
		// This ends the whole program, not just this panel's frame.
		System.exit(0);
		}

	public void errorMsg(String errmsg)
		{
		JOptionPane.showMessageDialog(_frame,
									errmsg,"Error",
									JOptionPane.ERROR_MESSAGE);
		}

	}
