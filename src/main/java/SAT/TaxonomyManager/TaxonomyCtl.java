package SAT.TaxonomyManager;

import SAT.Utility.CampaignResource;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/** This class provides a controller for editing an XML taxonomy
  * tree structure.
  */
public class TaxonomyCtl  {
    
    protected TaxonomyBuilder _builder = null;
    protected TaxonomyGUI     _taxonomygui = null;
    protected Taxonomy        _taxonomyroot = null;
    protected JFrame          _frame = null;
    protected boolean         _modified = false;
    
    /** Creates a new instance of TaxonomyCtl */
    public TaxonomyCtl() {
        // The builder loads the XML while it is being constructed. The root it returns is the same
        // object the GUI edits, so saving writes out those edits.
        _builder = new TaxonomyBuilder( CampaignResource.instance().getTaxonomyXML(),
                                        CampaignResource.instance().getTaxonomyDTD() );
        _taxonomyroot = _builder.getTaxonomyRoot();
        
        // create and setup the components
        
        _frame = new JFrame("Taxonomy Manager");
        Container mainpane = _frame.getContentPane();
        mainpane.setLayout(new GridLayout(1,1));
        // TaxonomyGUI adds its own closing listener and packs the frame before this add. The pack
        // below sizes the frame with the panel in place.
        _taxonomygui = new TaxonomyGUI(_frame,this,_taxonomyroot);
        mainpane.add(_taxonomygui);
        
        // create an anonymous WindowListener that ensure abnormal
        // windows termination is handled.
        
        _frame.addWindowListener(new WindowAdapter() {
            
            // This exits whether or not _modified is set.
            public void windowClosing(WindowEvent e) {
                
                // closing the window exits the application without saving
                System.exit(0);
            }
        });
        
        // size the frame
        _frame.pack();
        
    }
    
    public void showGUI() {
        _taxonomygui.showForm();
    }
    
    public Taxonomy onAdd(Taxonomy taxonomy, String name) {
        // The Taxonomy constructor already attaches tx to its parent.
        Taxonomy tx = new Taxonomy(taxonomy,name);
        _modified = true;
        return tx;
    }
    
    public void onEdit(Taxonomy taxonomy,String name) {
        taxonomy.rename(name);
        _modified = true;
    }
    
    public void onDelete(Taxonomy taxonomy) {
        Taxonomy parent = taxonomy.parent();
        
        // make sure this object isn't the root node,
        // if it is no need to remove anything.
        
        if(parent!=null) {
            parent.removeChild(taxonomy);
        }
        // This is set even when the root was passed and nothing was removed.
        _modified = true;
    }
    
    public void onSave() {
        _builder.save();
        // If save throws, the flag stays set.
        _modified = false;
    }
    
    public boolean modified() { return _modified; }
    
}
