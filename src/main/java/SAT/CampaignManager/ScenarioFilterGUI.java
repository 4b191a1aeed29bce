/*
 * Shows a modal dialog with the taxonomy as a tree, where the user picks any number of terms as
 * the scenario filter. The constructor mirrors the Taxonomy hierarchy into DefaultMutableTreeNode
 * objects, each carrying its Taxonomy as user object. setFilter then selects the nodes whose names
 * match the current filter, so it has to run before the modal dialog is shown. OK collects the
 * selected terms and passes them to CampaignManagerCtl.setScenarioFilter. Cancel and closing the
 * window discard the selection.
 */
package SAT.CampaignManager;

import SAT.TaxonomyManager.Taxonomy;
import SAT.TaxonomyManager.TaxonomyVector;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Implements the scenario filter dialog: the taxonomy terms picked in the tree
 * become the filter of the scenarios offered to a campaign
 */
public class ScenarioFilterGUI extends JDialog
	{

	private CampaignManagerCtl _control = null;
	private DefaultMutableTreeNode _top = null;
	private JTree _tree = null;

	public ScenarioFilterGUI(JFrame frame,CampaignManagerCtl control,Taxonomy taxonomyroot)
		{
		super(frame,"Scenario Filter",true);
		_control = control;

		_top = new DefaultMutableTreeNode(taxonomyroot);
		createNodes(_top,taxonomyroot);
		_tree = new JTree(_top);
		// Discontiguous selection lets several terms be picked, including terms in different
		// branches.
		_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		_tree.setShowsRootHandles(true);

		JScrollPane treepane = new JScrollPane(_tree);
		treepane.setPreferredSize(new Dimension(250,350));
		treepane.setBorder(BorderFactory.createTitledBorder("Pick Taxonomy Terms"));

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
				setVisible(false);
				dispose();
				}
			});

		JPanel btnspanel = new JPanel();
		btnspanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		btnspanel.add(btnok);
		btnspanel.add(btncancel);

		Container con = getContentPane();
		con.setLayout(new BorderLayout());
		con.add(treepane,BorderLayout.CENTER);
		con.add(btnspanel,BorderLayout.SOUTH);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(frame);
		}

	/**
	 * Recurses depth first, so the tree keeps the order and nesting that the Taxonomy iterator
	 * gives.
	 */
	private void createNodes(DefaultMutableTreeNode top,Taxonomy taxonomy)
		{
		for (Iterator child = taxonomy.iterator(); child.hasNext();)
			{
			Taxonomy tx = (Taxonomy) child.next();
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(tx);
			top.add(node);
			createNodes(node,tx);
			}
		}

	/**
	 * Picks the terms of the current filter; the taxonomy is read anew for each dialog, so they
	 * are matched by name.
	 */
	public void setFilter(TaxonomyVector filter)
		{
		// The preorder walk visits the root as well, so the root term can also be selected, and
		// every node is compared with every filter term.
		Enumeration nodes = _top.preorderEnumeration();
		while (nodes.hasMoreElements())
			{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			Iterator iterator = filter.iterator();
			while (iterator.hasNext())
				{
				Taxonomy taxonomy = (Taxonomy) iterator.next();
				// Compares the filter term's getName with the toString of the node's Taxonomy, so
				// a name found under several nodes selects all of them.
				if (taxonomy.getName().equals(node.getUserObject().toString()))
					{
					TreePath path = new TreePath(node.getPath());
					_tree.addSelectionPath(path);
					_tree.scrollPathToVisible(path);
					}
				}
			}
		}

	/** Hands the picked terms to the controller; none picked means no filter. */
	private void onButtonOK()
		{
		TaxonomyVector filter = new TaxonomyVector();
		TreePath[] paths = _tree.getSelectionPaths();
		// getSelectionPaths returns null when nothing is picked, so the loop is skipped and an
		// empty filter is passed on.
		for (int i = 0; paths != null && i < paths.length; i++)
			{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[i].getLastPathComponent();
			filter.addElement((Taxonomy) node.getUserObject());
			}
		_control.setScenarioFilter(filter);
		setVisible(false);
		dispose();
		}

	}
