/*
 * Checks that TaxonomyCtl edits a term tree and saves it so that TaxonomyBuilder reads the same
 * tree back. It also checks that TaxonomyBuilder nests terms as their tnode elements do and
 * rejects a file its DTD refuses. Before each test, the taxonomy file at the configured path is
 * replaced by the copy under sat. tree() prints a tree as nested text for comparison.
 */
package SAT.TaxonomyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import SAT.Utility.CampaignResource;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;

public class TaxonomyManagerTest {

    /**
     * Paths come from the shared settings, and the tests overwrite the file at _xml.
     */
    private String _xml = CampaignResource.instance().getTaxonomyXML();
    private String _dtd = CampaignResource.instance().getTaxonomyDTD();

    @Before
    public void emptyTaxonomy() throws Exception {
        new File(_xml).getParentFile().mkdirs();
        Files.copy(new File("sat/taxonomy.xml").toPath(), new File(_xml).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** The tree as text: name(children,...) */
    private String tree(Taxonomy taxonomy) {
        String s = taxonomy.getName();
        String children = "";
        for (Iterator it = taxonomy.iterator(); it.hasNext();) {
            // Children are joined with commas in iteration order, for example A(A1(A1a),A2).
            children += (children.length() > 0 ? "," : "") + tree((Taxonomy) it.next());
        }
        return children.length() > 0 ? s + "(" + children + ")" : s;
    }

    @Test
    public void addRenameDeleteAndSaveAreReadBack() {
        TaxonomyCtl ctl = new TaxonomyCtl();
        // Read straight from the controller's field; the copied file gives a root with no terms.
        Taxonomy root = ctl._taxonomyroot;
        assertEquals("Taxonomy", tree(root));

        Taxonomy access = ctl.onAdd(root, "Access Control");
        Taxonomy passwords = ctl.onAdd(access, "Passwords");
        ctl.onAdd(passwords, "Length");
        Taxonomy old = ctl.onAdd(root, "Old");
        ctl.onEdit(old, "Physical");
        // Deleting Passwords also removes Length below it, while deleting the root leaves it in
        // place, as the read-back shows.
        ctl.onDelete(passwords);
        ctl.onDelete(root);
        assertTrue(ctl.modified());

        ctl.onSave();
        assertFalse(ctl.modified());
        // Old was renamed, so the saved file holds Access Control, now without children, and
        // Physical.
        assertEquals("Taxonomy(Access Control,Physical)", tree(new TaxonomyBuilder(_xml, _dtd).getTaxonomyRoot()));
    }

    @Test
    public void nestedTermsAreReadUnderTheirParents() throws Exception {
        // The DOCTYPE names a different DTD file, yet the read succeeds.
        Files.write(new File(_xml).toPath(), ("<?xml version=\"1.0\"?>\n"
                + "<!DOCTYPE simsecuritytaxonomy SYSTEM \"elsewhere.dtd\">\n"
                + "<simsecuritytaxonomy>\n"
                + "  <tnode><tname>A</tname>\n"
                + "    <tnode><tname>A1</tname>\n"
                + "      <tnode><tname>A1a</tname></tnode>\n"
                + "    </tnode>\n"
                + "    <tnode><tname>A2</tname></tnode>\n"
                + "  </tnode>\n"
                + "  <tnode><tname>B</tname></tnode>\n"
                + "</simsecuritytaxonomy>\n").getBytes("UTF-8"));
        assertEquals("Taxonomy(A(A1(A1a),A2),B)", tree(new TaxonomyBuilder(_xml, _dtd).getTaxonomyRoot()));
    }

    @Test
    public void aTermWithoutItsNameIsRefusedByTheDTD() throws Exception {
        // The outer tnode has no tname of its own.
        Files.write(new File(_xml).toPath(), ("<?xml version=\"1.0\"?>\n"
                + "<!DOCTYPE simsecuritytaxonomy SYSTEM \"taxonomy.dtd\">\n"
                + "<simsecuritytaxonomy><tnode><tnode><tname>A</tname></tnode></tnode></simsecuritytaxonomy>\n")
                .getBytes("UTF-8"));
        try {
            new TaxonomyBuilder(_xml, _dtd);
            fail("an invalid taxonomy was read");
        } catch (RuntimeException e) {
            // The error message names the taxonomy file.
            assertTrue(e.getMessage(), e.getMessage().contains(_xml));
        }
    }
}
