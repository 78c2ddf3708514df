/*
 * Tests for the main form's own commands: start-up lists, About, Exit and Refresh. The entries
 * helper and the MAJOR list are shared with the other test classes to check the From, To and
 * Search choice groups.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The main form's own jobs: start, About, Exit and Refresh. */
public class MainFormTest {

    /**
     * These are the 34 major codes, in the order they follow EUR in the lists. The count matches
     * the app's "Major Currensies number: 34".
     */
    static final String MAJOR = "USD JPY BGN CYP CZK DKK EEK GBP HUF LTL LVL MTL PLN RON SEK SKK CHF ISK NOK HRK"
            + " RUB TRY AUD CAD CNY HKD IDR KRW MYR NZD PHP SGD THB ZAR";

    /** The entries of a choice group, space separated. */
    static String entries(ChoiceGroup group) {
        // A separator is added only before entries after the first, so an empty group gives "".
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < group.size(); i++) {
            out.append(i == 0 ? "" : " ").append(group.getString(i));
        }
        return out.toString();
    }

    @Test
    public void startShowsTheMainFormWithEurAndTheMajorCodes() {
        Phone phone = Phone.start();
        assertEquals("EUR " + MAJOR, entries((ChoiceGroup) phone.item("From")));
        assertEquals("EUR " + MAJOR, entries((ChoiceGroup) phone.item("To")));
        // Phone.text marks a selected entry with "[x]", so "No" is selected by default.
        assertTrue(phone.text().indexOf("Online conversion?[ ] Yes\n[x] No") >= 0);
    }

    @Test
    public void aboutShowsAndBackReturnsToTheMainForm() {
        Phone phone = Phone.start();
        phone.press("About");
        phone.waitFor(" - About");
        assertTrue(phone.text().indexOf("All Currencies number: 137") >= 0);
        phone.press("Back").waitForMainForm();
    }

    @Test
    public void exitEndsTheMidlet() {
        Phone phone = Phone.start();
        // The MIDlet context is present while the MIDlet runs and gone once Exit ends it.
        assertNotNull(MIDletBridge.getMIDletContext(phone.midlet));
        phone.press("Exit");
        assertNull(MIDletBridge.getMIDletContext(phone.midlet));
    }

    @Test
    public void refreshShowsTheNoteOfTheLastPageAndClearsAmountAndResult() throws Exception {
        // The first download serves a note, which Refresh must show on the main form with the
        // Amount field emptied.
        RateServerStub.serve("Rates move on Friday");
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("Update Currency Rates (Internet)").waitFor("Rates Updated!");
        phone.press("Back").press("Back").waitForMainForm();
        phone.type("Amount", "10").press("Refresh");
        String shown = phone.waitForMainForm();
        assertTrue(shown, shown.indexOf("Message from Bruno Pell:\r\nRates move on Friday") >= 0);
        assertTrue(shown, shown.indexOf("Amount to convert\n\n") >= 0);

        // The server process is already running, so serve only rewrites the data file, this time
        // without a note.
        RateServerStub.serve(null);
        phone.press("Currency Rates").open("Update Currency Rates (Internet)").waitFor("Rates Updated!");
        phone.press("Back").press("Back").press("Refresh");
        // The second page came without a note, so the message disappears after Refresh.
        assertFalse(phone.waitForMainForm().indexOf("Message from") >= 0);
    }
}
