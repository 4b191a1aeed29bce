/*
 * Shows a taxonomy tree in a Swing JTree and lets the user add, rename and delete terms. Each
 * change is passed to the TaxonomyCtl controller while the tree model is kept in step. The
 * constructor builds a mirror of DefaultMutableTreeNode objects whose user objects are the
 * Taxonomy nodes themselves, so a selected tree node leads straight to its data node. Add, Edit
 * and Delete start disabled and are enabled only while a node is selected. Save delegates to the
 * controller, and Cancel offers to save unsaved changes before the program exits.
 */
package SAT.TaxonomyManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/** This class provides a GUI for editing an XML taxonomy
  * tree structure.
  */

public class TaxonomyGUI extends JPanel {
    
    /**
     * The controller makes the data changes for add, edit, delete and save, and it tracks whether
     * anything has been modified.
     */
    private TaxonomyCtl _control = null;
    private Taxonomy _taxonomyroot = null;
    /**
     * Root of the JTree model; it wraps the taxonomy root passed to the constructor.
     */
    private DefaultMutableTreeNode _top = null;
    private DefaultTreeModel _treemodel = null;
    private JTree _tree = null;
    /**
     * Frame supplied by the caller; it parents every dialog, is shown and hidden by showForm and
     * hideForm, and gets a close listener and a pack call from init.
     */
    private JFrame _frame = null;
    
    private JButton _addbutton = null;
    private JButton _editbutton = null;
    private JButton _deletebutton = null;
    private JButton _savebutton = null;
    private JButton _cancelbutton = null;
    
    /**
     * init builds the whole tree view during construction, so the Taxonomy passed in must already
     * hold its full subtree; later data changes reach the view only through this panel's own
     * handlers.
     */
    public TaxonomyGUI(JFrame frame,TaxonomyCtl ctl,Taxonomy taxonomy) {
        _frame = frame;
        _control = ctl;
        _taxonomyroot = taxonomy;
        init();
    }
    
    
    private void init() {
        
        JPanel tree = makeTopPanel();
        JPanel buttons = makeButtons();
        
        // setup the form layout
        
        setLayout(new BorderLayout());
        add(tree,BorderLayout.CENTER);
        add(buttons,BorderLayout.SOUTH);
        
        // create an anonymous WindowListener that ensure abnormal
        // windows termination is handled.
        
        _frame.addWindowListener(new WindowAdapter() {
            
            // Closing the frame ends the JVM at once without the save prompt that Cancel gives.
            public void windowClosing(WindowEvent e) {
                
                // exit without saving
                System.exit(0);
            }
        });
        
        // size the frame
        _frame.pack();
    }
    
    private JPanel makeTopPanel() {
        
        // The root tree node holds the Taxonomy object itself, so the JTree label is that object's
        // toString, which is its name.
        _top = new DefaultMutableTreeNode(_taxonomyroot);
        // The subtree is copied into tree nodes only once; after this, the add, edit and delete
        // handlers keep both structures in step by updating the model and the data together.
        createNodes(_top,_taxonomyroot);
        
        // Edits go through this DefaultTreeModel rather than the nodes directly, so the JTree
        // receives change events and repaints.
        _treemodel = new DefaultTreeModel(_top);
        _tree = new JTree(_treemodel);
        // Single selection keeps getLastSelectedPathComponent pointing at the one node that the
        // button handlers act on.
        _tree.getSelectionModel().setSelectionMode
                (TreeSelectionModel.SINGLE_TREE_SELECTION);
        _tree.setShowsRootHandles(true);
        
        // create an anonymous TreeSelectionListener
        
        _tree.addTreeSelectionListener(new TreeSelectionListener() {
            
            public void valueChanged(TreeSelectionEvent e) {
                // Every selection change is forwarded, including a cleared selection, so button
                // enablement always follows the current selection.
                onTreeSelectionChanged(e);
            }
        });
        
        JScrollPane treeScrollPane = new JScrollPane(_tree);
        treeScrollPane.setPreferredSize(new Dimension(200, 400));
        // The vertical scrollbar is always shown, so the width inside the 200 by 400 preferred
        // size stays the same as the tree grows past the view.
        treeScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        treeScrollPane.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Taxonomy"),
                BorderFactory.createEmptyBorder(0, 0, 0, 0)));
        
        JPanel treepanel = new JPanel();
        treepanel.setLayout(new BorderLayout());
        treepanel.add(treeScrollPane,BorderLayout.CENTER);
        
        return treepanel;
    }
    
    
    private JPanel makeButtons() {
        
        _addbutton = new JButton("Add");
        
        // anonymous ActionListener
        
        _addbutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonAdd();
            }
        });
        
        // Add, Edit and Delete stay disabled until onTreeSelectionChanged sees a selected node.
        _addbutton.setEnabled(false);
        
        _editbutton = new JButton("Edit");
        
        // anonymous ActionListener
        
        _editbutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonEdit();
            }
        });
        
        _editbutton.setEnabled(false);
        
        _deletebutton = new JButton("Delete");
        
        // anonymous ActionListener
        
        _deletebutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonDelete();
            }
        });
        
        _deletebutton.setEnabled(false);
        
        // Save and Cancel are never disabled, so saving is possible with or without a selection.
        _savebutton = new JButton("Save");
        _savebutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonSave();
            }
        });
        
        _cancelbutton = new JButton("Cancel");
        
        // anonymous ActionListener
        
        _cancelbutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonCancel();
            }
        });
        
        JPanel left = new JPanel();
        left.setLayout(new FlowLayout());
        left.add(_addbutton);
        left.add(_editbutton);
        left.add(_deletebutton);
        
        JPanel right = new JPanel();
        right.setLayout(new FlowLayout());
        right.add(_savebutton);
        right.add(_cancelbutton);
        
        JPanel buttons = new JPanel();
        buttons.setLayout(new BorderLayout());
        buttons.add(left,BorderLayout.WEST);
        buttons.add(right,BorderLayout.EAST);
        
        return buttons;
    }
    
    /**
     * Depth-first copy: each child gets a tree node appended in iterator order, and then its own
     * children are copied beneath it, so the JTree order matches each TaxonomyVector's order. A
     * leaf ends the recursion because its iterator is empty.
     */
    private void createNodes(DefaultMutableTreeNode top,Taxonomy taxonomy) {
        for(Iterator child=taxonomy.iterator(); child.hasNext();) {
            Taxonomy tx = (Taxonomy) child.next();
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(tx);
            top.add(node);
            createNodes(node,tx);
        }
    }
    
    /** This method makes the GUI form visible.
      */
    public void showForm() {
        _frame.setVisible(true);
    }
    
    /** This method hides the GUI form.
      */
    public void hideForm() {
        _frame.setVisible(false);
    }
    
    private void onTreeSelectionChanged(TreeSelectionEvent e) {
        
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        _tree.getLastSelectedPathComponent();
        
        // A cleared selection returns null here, which disables all three buttons again.
        if(node==null) {
            _addbutton.setEnabled(false);
            _editbutton.setEnabled(false);
            _deletebutton.setEnabled(false);
        } else {
            _addbutton.setEnabled(true);
            _editbutton.setEnabled(true);
            _deletebutton.setEnabled(true);
        }
    }
    
    
    private void onButtonAdd() {
        
        // retrieve the selected node
        
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        _tree.getLastSelectedPathComponent();
        
        if(node!=null) {
            
            // ask for the name of the new taxonomy term
            
            String newvalue = (String)JOptionPane.showInputDialog
                    (_frame,
                     "Enter the new Taxonomy term:",
                     "Add Taxonomy Term",
                     JOptionPane.PLAIN_MESSAGE, null, null, "");
            
            // A null result means the dialog was cancelled, and it is ignored silently. An empty
            // string shows a warning and creates nothing. A name made only of spaces has length
            // greater than zero, so it is accepted.
            if(newvalue!=null && newvalue.length()>0) {
                
                // retrieve the taxonomy for the data node
                
                Taxonomy taxonomy = (Taxonomy)node.getUserObject();
                
                // ask the controller to add a new taxonomy term
                taxonomy = _control.onAdd(taxonomy,newvalue);
                
                // update the tree by adding a new child tree node to
                // the tree based on data node that was selected.
                
                DefaultMutableTreeNode child = new DefaultMutableTreeNode(taxonomy);
                // The controller has already appended the new Taxonomy to its parent's child
                // vector. Inserting at index getChildCount likewise puts the tree node last,
                // keeping the two orders equal, and the model fires the insert event.
                _treemodel.insertNodeInto(child, node, node.getChildCount());
                
                _tree.clearSelection();
                // Selecting the new node keeps the buttons enabled for it, and scrolling expands a
                // collapsed parent so the node becomes visible.
                _tree.setSelectionPath(new TreePath(child.getPath()));
                _tree.scrollPathToVisible(new TreePath(child.getPath()));
                
            } else if(newvalue!=null) {
                    warningMsg("Taxonomy term cannot be an empty string.\n"+
                            "New taxonomy term has not been created.");
                }
        }
    }
    
    
    private void onButtonEdit() {
        
        // retrieve the current taxonomy for the selected node
        // this has to be retrieved from the tree because terms
        // may have changed since the last edit.
        
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        _tree.getLastSelectedPathComponent();
        
        if(node!=null) {
            
            // retrieve the current taxonomy for the selected node
            
            Taxonomy taxonomy = (Taxonomy)node.getUserObject();
            
            // ask for the new name of the taxonomy term
            
            String newname = (String)JOptionPane.showInputDialog
                    (_frame,
                     "Enter the Taxonomy term:",
                     "Edit Taxonomy Term",
                     JOptionPane.PLAIN_MESSAGE, null, null, taxonomy);
            
            // The dialog's initial value is the Taxonomy object, shown through toString as its
            // current name. A rename goes ahead only for a non-null, non-empty name that differs
            // from the current one. For example, with the current name Network, entering Network
            // reaches the information message, and entering an empty string reaches the warning.
            if(newname!=null && newname.length()>0 &&
                    !taxonomy.getName().equals(newname)) {
                
                // the name has been changed, ask the controller to
                // change the name of this taxonomy term.
                
                _control.onEdit(taxonomy,newname);
                // The user object was renamed in place, so nodeChanged is needed; without it the
                // JTree keeps its old label and old cell width.
                _treemodel.nodeChanged(node);
                
                _tree.clearSelection();
                _tree.setSelectionPath(new TreePath(node.getPath()));
                _tree.scrollPathToVisible(new TreePath(node.getPath()));
                
            } else if(newname!=null) {
                    if(newname.length()==0) {
                        warningMsg("Taxonomy term cannot be an empty string.\n"+
                                "Changes ignored.");
                    } else {
                        infoMsg("Nothing was changed.");
                    }
                }
        }
    }
    
    
    private void onButtonDelete() {
        
        // find out which node is currently selected
        // the root node cannot be deleted
        
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        _tree.getLastSelectedPathComponent();
        
        if(node!=null) {
            
            Object options[] = {"OK","Cancel"};
            // showOptionDialog returns the index of the chosen label, so OK at index 0 equals
            // OK_OPTION (0). Cancel (1) or closing the dialog (-1) leaves everything untouched.
            // Cancel is the initially selected button.
            int answer = JOptionPane.showOptionDialog
                    (_frame,
                     "Are you sure you would like to delete this taxonomy term?",
                     "Taxonomy Editor - Delete Confirmation",
                     JOptionPane.YES_NO_OPTION,
                     JOptionPane.QUESTION_MESSAGE,
                     null,
                     options,
                     options[1]);
            
            // if the user would like to delete the node then delete it
            // together with all of its children
            
            if(answer==JOptionPane.OK_OPTION) {
                
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
                // Only the root tree node has no parent, so this is the root check, and the root's
                // data is never removed.
                if(parent!=null) {
                    // Removing the node from the model drops its whole subtree from the view. The
                    // controller then detaches the Taxonomy from its parent, which drops its
                    // descendants from the data as well.
                    _treemodel.removeNodeFromParent(node);
                    _tree.scrollPathToVisible(new TreePath(parent.getPath()));
                    Taxonomy taxonomy = (Taxonomy)node.getUserObject();
                    _control.onDelete(taxonomy);
                }
                else errorMsg("The root node cannot be deleted!");
            }
        }
    }
    
    
    /**
     * Saving clears the controller's modified flag, so a Cancel that follows exits without asking.
     */
    private void onButtonSave() {
        _control.onSave();
    }
    
    
    private void onButtonCancel() {
        
        // quit stays true unless the user chooses Cancel in the prompt; with no modifications the
        // program exits at once.
        boolean quit = true;
        if(_control.modified()) {
            Object options[] = {"Yes","No","Cancel"};
            // Results map by option index: Yes is 0 (YES_OPTION), No is 1 and Cancel is 2
            // (CANCEL_OPTION). Closing the dialog returns -1, which matches neither branch, so it
            // quits without saving, just as No does.
            int answer = JOptionPane.showOptionDialog
                    (_frame,
                     "The taxonomy has been modified, do you\n" +
                    "wish to save the changes before exiting?",
                    "Taxonomy Editor - Save Changes?",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[2]);
            if(answer == JOptionPane.YES_OPTION) {
                _control.onSave();
            } else if(answer == JOptionPane.CANCEL_OPTION) {
                quit = false;
            }
        }
        if(quit) {
            hideForm();
            System.exit(0);
        }
    }
    
    /**
     * These three helpers differ only in title and icon. Each shows a modal dialog parented on the
     * frame.
     */
    private void errorMsg(String msg) {
        JOptionPane.showMessageDialog(_frame,
                msg,
                "Error",
                JOptionPane.ERROR_MESSAGE);
    }
    
    private void warningMsg(String msg) {
        JOptionPane.showMessageDialog(_frame,
                msg,
                "Warning",
                JOptionPane.WARNING_MESSAGE);
    }
    
    private void infoMsg(String msg) {
        JOptionPane.showMessageDialog(_frame,
                msg,
                "Information",
                JOptionPane.INFORMATION_MESSAGE);
    }
    
    
}
