/*
 * Coordinates the campaign manager. It owns the main frame, the scenario catalog, the campaign
 * catalog and the scenario filter, and it opens the campaign and filter dialogs on demand. The
 * constructor builds the frame, loads scenarios, loads campaigns and pushes them into the main
 * GUI, in that order. CampaignGUI calls back onNew/onEdit or their release variants, which update
 * the shared campaign vector and the main GUI and mark the catalog modified until onSave succeeds.
 * Releasing writes a campaign description into a chosen folder and copies the DTDs plus each
 * scenario's definition and workspace files there.
 */
package SAT.CampaignManager;

import CCSDT.SU;

import SAT.TaxonomyManager.Taxonomy;
import SAT.TaxonomyManager.TaxonomyBuilder;
import SAT.TaxonomyManager.TaxonomyCtl;
import SAT.TaxonomyManager.TaxonomyVector;
import SAT.Utility.CampaignResource;
import SAT.Utility.StringVector;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Controller for the campaign manager tool.
 */
public class CampaignManagerCtl
	{

	// GUI stuff
	private JFrame _frame = null;
	private CampaignManagerGUI  _gui = null;
	private CampaignGUI _campaigngui = null;
	private ScenarioFilterGUI	_filtergui = null;
	/**
	 * Starts empty, which CampaignGUI treats as accepting every scenario; it is replaced by
	 * setScenarioFilter.
	 */
	private TaxonomyVector	_scenariofilter = new TaxonomyVector();

	/**
	 * Set by every catalog-changing callback and cleared only after a successful save.
	 */
	private boolean		_modified = false;

	// campaigns related data structures
	private CampaignCatalogBuilder  _builder = null;
	private CampaignVector			_campaigns = null;

	// scenarios related data structures
	private ScenarioCatalogBuilder	_scenariobuilder = null;
	private ScenarioVector			_scenarios = null;

	private TaxonomyCtl				_taxonomyctl = null;
	private Taxonomy				_taxonomyroot = null;

	private String					_scenariosfolder = null;

	public CampaignManagerCtl()
		{
		// create the frame
		_frame = new JFrame("Campaign Manager");
		_gui = new CampaignManagerGUI(_frame,this);
		buildGUI();

		// try to open the scenario catalog
		loadScenarios(CampaignResource.instance().getScenarioCatalogDir());

		// load campaigns
		loadCampaigns();
		updateCampaignsToGUI();
		
		// select default campaign
		_gui.selectDefaults();
		}
	
	private void buildTaxonomy()
		{
		TaxonomyBuilder builder =
			new TaxonomyBuilder(CampaignResource.instance().getTaxonomyXML(),
								CampaignResource.instance().getTaxonomyDTD());
		// Rebuilt from the taxonomy XML and DTD each time the filter dialog opens, so edits to
		// those files show up without a restart.
		_taxonomyroot = builder.getTaxonomyRoot();
		}

	public void setTaxonomyControl(TaxonomyCtl control) { _taxonomyctl = control; }

	public void showGUI()
		{
		_gui.showForm();
		}

	private void buildGUI()
		{
		Container con = _frame.getContentPane();
		con.setLayout(new GridLayout(1,1));
		con.add(_gui);

		// Closing the frame terminates the whole JVM immediately without consulting modified().
		_frame.addWindowListener(
			new WindowAdapter() 
				{
				public void windowClosing(WindowEvent e) 
					{ System.exit(0); }
				}
			);
		_frame.pack();
		}
	
	/**
	 * Replaces the catalog used by the Add button, integrity checks and releases; dialogs opened
	 * after this call receive the new vector.
	 */
	public void loadScenarios(String scenariosfolder)
		{
		_scenariosfolder = scenariosfolder;
		_scenariobuilder = new ScenarioCatalogBuilder();
		_scenariobuilder.load(scenariosfolder);
		_scenarios = _scenariobuilder.getScenarios();
		}

	public String getScenariosFolder() { return _scenariosfolder; }

	// campaign behaviour
	private void loadCampaigns()
		{
		_builder = new CampaignCatalogBuilder(CampaignResource.instance().getCampaignCatalogXML(),
												CampaignResource.instance().getCampaignCatalogDTD());
		_builder.load();
		_campaigns = _builder.getCampaigns();
		}	

	private void updateCampaignsToGUI()
		{
		Iterator iterator = _campaigns.iterator();
		while (iterator.hasNext())
			{
			Campaign campaign = (Campaign) iterator.next();
			_gui.addCampaign(campaign);
			}
		}

	public void showAddCampaign()
		{
		// modal, not re-entrant
		if (_campaigngui == null || ! _campaigngui.isVisible())
			{
			_campaigngui = new CampaignGUI(_frame,this);
			_campaigngui.setScenarios(_scenarios);
			_campaigngui.newCampaignModal();
			}
		}

	public void showEditCampaign(Campaign campaign)
		{
		// modal, not re-entrant
		if (_campaigngui == null || ! _campaigngui.isVisible())
			{
			_campaigngui = new CampaignGUI(_frame,this);
			_campaigngui.setScenarios(_scenarios);
			_campaigngui.editCampaignModal(campaign);
			}
		}

	public void onNew(final String name, final String description, final StringVector scenarios)
		{
		Campaign campaign = new Campaign(name);
		campaign.setDescription(description);
		campaign.setScenarios(scenarios);
		
		// The new campaign goes into the same vector the catalog builder returned, which onSave
		// then persists.
		_campaigns.addElement(campaign);
		_modified = true;

		_gui.newCampaign(campaign);
		}

	public void onEdit(Campaign campaign,final String name,final String description, 
							final StringVector scenarios)
		{
		campaign.rename(name);
		campaign.setDescription(description);
		campaign.setScenarios(scenarios);
		
		_modified = true;

		_gui.editCampaign(campaign);
		}

	public void onNewAndRelease(final String name, final String description, final StringVector scenarios,
									File relfolder)
		{
		Campaign campaign = new Campaign(name);
		campaign.setDescription(description);
		campaign.setScenarios(scenarios);
		
		// release - copy files
		doRelease(campaign,relfolder);

		_campaigns.addElement(campaign);
		_modified = true;

		_gui.newCampaign(campaign);
		}

	public void onEditAndRelease(Campaign campaign, final String name,final String description, 
									final StringVector scenarios, File relfolder)
		{
		campaign.rename(name);
		campaign.setDescription(description);
		campaign.setScenarios(scenarios);
		
		doRelease(campaign,relfolder);

		_modified = true;

		_gui.editCampaign(campaign);
		}

	/** filter for scenarios */
	public void onFilter()
		{
		// Like the campaign dialog, a filter dialog is created only when none is visible, and it
		// starts from the current filter.
		if (_filtergui == null || ! _filtergui.isVisible())
			{
			buildTaxonomy();
			_filtergui = new ScenarioFilterGUI(_frame, this,_taxonomyroot);
			_filtergui.setFilter(_scenariofilter);
			_filtergui.show();
			}
		}

	public void onDelete(Campaign campaign)
		{
		_campaigns.removeElement(campaign);
		_modified = true;
		}

	/** Called to save the modified catalog */
	public void onSave()
		{
		try
			{
			_builder.save();
			_modified = false;
			}
		catch (Exception ex)
			{
			_gui.errorMsg("Error encountered while saving!\n\n" + ex.getMessage());
			}
		}

	/** True, if the catalog has been modified */
	public boolean modified() { return _modified; }

	/** Set the new scenario filter */
	public void setScenarioFilter(TaxonomyVector filter)
		{
		_scenariofilter = filter;
		}

	/** Get the new scenario filter */
	public TaxonomyVector getScenarioFilter()
		{
		return _scenariofilter;
		}

	/**
	 * Looks up the first scenario with this exact name and returns true only if its file exists.
	 * An unknown name gives false, and a known name whose file was deleted also gives false.
	 */
	public boolean scenarioIntegrity(String scnname)
		{
		String scnfilename = null;
		Iterator iterator = _scenarios.iterator();
		while (iterator.hasNext())
			{
			Scenario scn = (Scenario) iterator.next();
			if (scnname.equals(scn.getName()))
				{
				scnfilename = scn.getFilename();
				break;
				}
			}
		if (scnfilename == null)
			return false;
		return new File(scnfilename).exists();
		}

	private void doRelease(Campaign campaign, File relfolder)
		{
		// build campaign release object
		CampaignRelease campaignrel = new CampaignRelease(campaign.getName(),
											campaign.getDescription(),relfolder);
		// Adds scenarios to the release in campaign order. For each name the first catalog entry
		// with that name is used, and names missing from the catalog are skipped.
		Iterator iteratorcamp = campaign.scenarioIterator();
		while (iteratorcamp.hasNext())
			{
			String scnname = (String) iteratorcamp.next();
			Iterator iteratorscn = _scenarios.iterator();
			while (iteratorscn.hasNext())
				{
				Scenario scn = (Scenario) iteratorscn.next();
				if (scnname.equals(scn.getName()))
					{
					campaignrel.addScenario(scn);
					break;
					}
				}
			}

		// save the campaign object in the release folder
		String campdtd = CampaignResource.instance().getCampaignReleaseDTD();
		CampaignBuilder campbuilder = new CampaignBuilder(campdtd);
		campbuilder.save(campaignrel);

		// copy over the DTD's
		File f = new File(campdtd);
		// The release DTD keeps its own file name in the target folder, while the event log DTD is
		// always written as EventLog.dtd.
		copyFile(campdtd,relfolder.getPath() + File.separator + f.getName());
		copyFile(CampaignResource.instance().getEventLogDTD(),relfolder.getPath() + File.separator + "EventLog.dtd");

		// copy over necessary files; scenario & workspace files
		Iterator iteratorscns = campaignrel.scenarioIterator();
		while (iteratorscns.hasNext())
			{
			Scenario scn = (Scenario) iteratorscns.next();

			// copy scenario
			String sourcepath = campaignrel.getSourcePath(scn);
			String relpath = campaignrel.getReleasePath(scn);
			copyFile(sourcepath,relpath);

			// copy workspace
			String sourceworkspace = SU.stripFIDFromDir(sourcepath) + scn.getWorkspace();
			String relworkspace = SU.stripFIDFromDir(relpath) + scn.getWorkspace();
			copyFile(sourceworkspace,relworkspace);
			}
		}

	/**
	 * Copies one character at a time through the default charset; try-with-resources closes both
	 * streams. Errors are shown in a dialog rather than thrown, so a release continues with its
	 * remaining files.
	 */
	private void copyFile(String sourcefilepath, String targetfilepath)
		{
		File sourcefile = new File(sourcefilepath);
		File targetfile = new File(targetfilepath);

		try (FileReader freader = new FileReader(sourcefile);
			 FileWriter fwriter = new FileWriter(targetfile))
			{
			int data = 0;
			while ((data = freader.read()) != -1)
				fwriter.write(data);
			}
		catch (FileNotFoundException fnfx)
			{
			_gui.errorMsg("The source scenario definition file or " +
							"workspace file...\n\n" +
							sourcefilepath + "\n\n...appears to be missing!");
			}
		catch (IOException iox)
			{
			_gui.errorMsg("Error encountered releasing the scenario definition file.\n" +
							"It (or the workspace file) has probably not been copied over to the release folder!\n\n" +
							"\tSource: " + sourcefilepath + "\n" +
							"\tTarget: " + targetfilepath);
			}
		}
	
	}
