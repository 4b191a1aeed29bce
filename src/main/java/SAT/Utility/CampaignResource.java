/*
 * Gives the SAT tools their settings from one ResourceBundle named CampaignResource, loaded once
 * by a lazily created singleton. instance() is synchronized, so concurrent first calls still build
 * a single object and look up the bundle only once. Each getter reads its key from the bundle on
 * every call. A missing key makes ResourceBundle.getString throw MissingResourceException, and a
 * missing bundle makes the first instance() call throw the same exception.
 */
package SAT.Utility;

import java.util.ResourceBundle;

/** This class gives the settings of the SAT tools, read from
  * CampaignResource.properties on the class path. Paths in it are
  * relative to the tools' working folder.
  */
public class CampaignResource {
    
    private static CampaignResource _instance = null;
    
    private ResourceBundle _bundle = null;
    
    /**
     * The private constructor leaves instance() as the only way to get the settings.
     */
    private CampaignResource() {
        _bundle = ResourceBundle.getBundle("CampaignResource");
    }
    
    public static synchronized CampaignResource instance() {
        // The object is created on first use, so a missing bundle fails at that first call rather
        // than when the class loads.
        if(_instance==null) {
            _instance = new CampaignResource();
        }
        return _instance;
    }
    
    public String getScenarioCatalogDir() { return _bundle.getString("ScenarioCatalogDir"); }
    
    public String getTaxonomyXML() { return _bundle.getString("TaxonomyXML"); }
    
    public String getTaxonomyDTD() { return _bundle.getString("TaxonomyDTD"); }
    
    public String getCampaignCatalogXML() { return _bundle.getString("CampaignCatalogXML"); }
    
    public String getCampaignCatalogDTD() { return _bundle.getString("CampaignCatalogDTD"); }
    
    public String getCampaignReleaseDTD() { return _bundle.getString("CampaignReleaseDTD"); }
    
    public String getEventLogDTD() { return _bundle.getString("EventLogDTD"); }
    
    public String getDefaultCampaign() { return _bundle.getString("DefaultCampaign"); }
    
    public String getGameProg() { return _bundle.getString("GameProg"); }
    
    public String getSavedGameProg() { return _bundle.getString("SavedGameProg"); }
    
    public String getViewProg() { return _bundle.getString("ViewProg"); }
    
    public String getScenarioEditorProg() { return _bundle.getString("ScenarioEditorProg"); }
    
    public String getEncycloProg() { return _bundle.getString("EncycloProg"); }
    
    public String getSplashProg() { return _bundle.getString("SplashProg"); }
    
    public String getIntroMovie() { return _bundle.getString("IntroMovie"); }
    
    public String getHowToMovie() { return _bundle.getString("HowToMovie"); }
    
}
