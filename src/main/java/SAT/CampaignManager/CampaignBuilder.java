package SAT.CampaignManager;

import SAT.Utility.XMLBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Writes the campaign file of a campaign release, the file the campaign
 * player reads.
 */
public class CampaignBuilder extends XMLBuilder
  {
  private static final String TROOT = "campaignrelease";

  private CampaignRelease _release = null;


/**
 * CampaignBuilder
 *
 * @param dtdfile the campaign release DTD
 */
public CampaignBuilder(String dtdfile)
  {
  // There is no file path yet; save(release) sets it each time.
  super(dtdfile, TROOT);
  }


/**
 * save - write the release's campaign file
 *
 * @param release
 */
public void save(CampaignRelease release)
  {
  _release = release;
  // The path comes from each release, so one builder can write the files of several releases.
  _filename = release.getCampaignFile().getPath();
  save();
  }


/**
 * Nothing is read; this builder only writes.
 */
protected void doBuildNodes(Node node)
  {
  }


protected Document doCreateDocument(Document doc)
  {
  // The release element goes under the campaignrelease root that save() created.
  doc.getDocumentElement().appendChild(_release.addElementNode(doc));
  return doc;
  }


}
