/*
 * Tests for the help, info and Find Currency pages, run on a fresh store with no download, so
 * every database reads as empty. The find helper drives the app from the main form through the
 * search page to the found currency's page.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Help pages, Currrency Info, World Currencies > Info and Find Currency on a fresh store. */
public class InfoTest {

    /**
     * This is a plain substring test on the text Phone.text gathers.
     */
    static boolean shows(String shown, String part) {
        return shown.indexOf(part) >= 0;
    }

    /** Finds a code from the main form and returns what the found page shows. */
    static String find(Phone phone, String code) {
        // The test waits for the Find Currency form first, because Phone.type looks the field up
        // on whatever screen is current.
        phone.press("Currency Rates").open("Find Currency").waitFor("Find Currency");
        phone.type("Enter the 3 letter name", code).press("Find");
        return phone.waitFor("Currency page:");
    }

    @Test
    public void helpPagesShow() {
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("Help");
        // Each Back returns to the list the help page was opened from, so the chain walks up and
        // down the menus.
        assertTrue(shows(phone.waitFor(" - Help"), "Find Currency:\r\n"));
        phone.press("Back").open("Info about Update");
        assertTrue(shows(phone.waitFor(" - Info"), "About Currency database update"));
        phone.press("Back").open("Properties").open("Help");
        assertTrue(shows(phone.waitFor(" - Help"), "Update Properties:\r\n"));
        phone.press("Back").press("Back").open("Manage New Currency").open("Help");
        assertTrue(shows(phone.waitFor(" - Help"), "empty the database"));
        phone.press("Back").waitFor("Add new Currency");
    }

    @Test
    public void currencyInfoShowsTheCountsAndEmptyDatabases() {
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("Currrency Info");
        String shown = phone.waitFor(" - Info");
        // The count lines are matched with the app's own spelling.
        assertTrue(shown, shows(shown, "Major Currensies number: 34\r\nLast updated: Database empty"));
        assertTrue(shown, shows(shown, "Precious Metals number: 6\r\nLast updated: Database empty"));
    }

    @Test
    public void worldInfoShowsEachRegionEmpty() {
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("World Currencies").open("Info");
        String shown = phone.waitFor(" - Info");
        String[] regions = {"Europe:\r\nNumber: 23", "Asia:\r\nNumber: 23", "EURASIA:\r\nNumber: 2",
            "Middle East:\r\nNumber: 14", "Africa:\r\nNumber: 27", "Oceans:\r\nNumber: 12",
            "Caribbean:\r\nNumber: 6", "America:\r\nNumber: 24"};
        for (int i = 0; i < regions.length; i++) {
            // Every region shows its count, the same size note, and the empty status.
            assertTrue(shown, shows(shown, regions[i] + "\r\nSize: approx. 2Kb\r\nLast updated: Database empty"));
        }
        phone.press("Back").waitFor(" - World");
    }

    @Test
    public void findCurrencyGivesNameMenuPathAndNoValueBeforeAnUpdate() {
        Phone phone = Phone.start();
        String shown = find(phone, "XCD");
        assertTrue(shown, shows(shown, "East Caribbean Dollar (XCD)\r\nCurrency page:\r\nWorld Rates -> Caribbean"));
        assertTrue(shown, shows(shown, "EUR | XCD\r\n'no value' (this database is empty)"));

        // Convert leads from the found page back to the main form.
        phone.press("Convert").waitForMainForm();
        // An unknown code still reaches a page holding "Currency page:", but its first item
        // carries an empty label.
        find(phone, "QQQ");
        assertEquals("", ((Form) phone.screen()).get(0).getLabel());
    }
}
