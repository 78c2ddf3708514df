/*
 * Tests downloading currency rates by driving the phone's menus against RateServerStub, then
 * reading the info screens to see which groups show today's date. Each helper starts at the main
 * form and returns to it, so tests can chain them freely. Before each download, a test sets what
 * is served with serve, write or by deleting DATA. It then checks the "Last updated" line that
 * follows each group's count.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

/** Downloads from the rate server stand-in: whole and single group updates, and what shows them. */
public class UpdateTest {

    /**
     * Taken once when the class loads, in LocalDate's ISO form, and searched for in each "Last
     * updated" line.
     */
    static final String TODAY = java.time.LocalDate.now().toString();

    /** Updates every group checked in Update Properties, from the main form back to it. */
    static void updateAll(Phone phone) {
        phone.press("Currency Rates").open("Update Currency Rates (Internet)");
        phone.waitFor("Currency Rates successfully updated!");
        // One Back leaves the update screen and one leaves the Currency Rates list.
        phone.press("Back").press("Back").waitForMainForm();
    }

    /**
     * Expects the success message that a group's own entry shows.
     */
    static void updateGroup(Phone phone, String[] path) {
        updateGroup(phone, path, "Rates Updated!");
    }

    /** Uses a group's own update entry, reached through the given menu path, and returns to the main form. */
    static void updateGroup(Phone phone, String[] path, String shown) {
        phone.press("Currency Rates");
        for (int i = 0; i < path.length; i++) {
            phone.open(path[i]);
        }
        phone.open("Update Currency Rates (approx. 2Kb)").waitFor(shown);
        phone.press("Back");
        // The path can be one or two entries deep, so the number of Backs varies; the loop presses
        // Back until the text holds " - Convert", which it takes as the main form.
        while (phone.text().indexOf(" - Convert") < 0) {
            phone.press("Back");
        }
    }

    static String info(Phone phone) {
        phone.press("Currency Rates").open("Currrency Info");
        // waitFor returns the screen text, which callers search after leaving the screen.
        String shown = phone.waitFor(" - Info");
        phone.press("Back").press("Back").waitForMainForm();
        return shown;
    }

    static String worldInfo(Phone phone) {
        phone.press("Currency Rates").open("World Currencies").open("Info");
        String shown = phone.waitFor(" - Info");
        // Three Backs undo the three menu levels entered above.
        phone.press("Back").press("Back").press("Back").waitForMainForm();
        return shown;
    }

    @Test
    public void updateAllDownloadsMajorOnAFreshStoreThenTheCheckedGroups() throws Exception {
        RateServerStub.serve(null);
        Phone phone = Phone.start();
        updateAll(phone);
        String shown = info(phone);
        assertTrue(shown, shown.indexOf("34\r\nLast updated: " + TODAY) >= 0);
        // On a fresh store, the Precious Metals group of 6 is left unloaded by a whole update, and
        // so are the World groups.
        assertTrue(shown, shown.indexOf("6\r\nLast updated: Database empty") >= 0);
        assertTrue(worldInfo(phone).indexOf("Last updated: " + TODAY) < 0);

        // Checks Africa and Precious Metals so that the next whole update includes them.
        PropertiesTest.save(phone, "Update Properties", new String[] {"Africa", "Precious Metals"});
        // A download that fails stores nothing in its group and is not reported as a success.
        RateServerStub.DATA.delete();
        phone.press("Currency Rates").open("Update Currency Rates (Internet)").waitFor("Update failed!");
        phone.press("Back").press("Back").waitForMainForm();
        assertTrue(info(phone).indexOf("6\r\nLast updated: Database empty") >= 0);
        RateServerStub.serve(null);
        updateAll(phone);
        assertTrue(info(phone).indexOf("6\r\nLast updated: " + TODAY) >= 0);
        shown = worldInfo(phone);
        // After the data file is restored, both checked groups carry today, while unchecked Asia
        // stays empty.
        assertTrue(shown, shown.indexOf("Africa:\r\nNumber: 27\r\nSize: approx. 2Kb\r\nLast updated: " + TODAY) >= 0);
        assertTrue(shown, shown.indexOf("Asia:\r\nNumber: 23\r\nSize: approx. 2Kb\r\nLast updated: Database empty") >= 0);
    }

    @Test
    public void aGroupsOwnEntryUpdatesThatGroupAlone() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        // A page that no longer lists one of the group's codes leaves the group's store as it was.
        rates.remove("XAG");
        RateServerStub.write(rates, null);
        updateGroup(phone, new String[] {"Precious Metals Rates"}, "Update failed!");
        assertTrue(info(phone).indexOf("6\r\nLast updated: Database empty") >= 0);
        RateServerStub.serve(null);
        updateGroup(phone, new String[] {"Precious Metals Rates"});
        String shown = info(phone);
        // A single-group update leaves the 34 Major rates untouched.
        assertTrue(shown, shown.indexOf("34\r\nLast updated: Database empty") >= 0);
        assertTrue(shown, shown.indexOf("6\r\nLast updated: " + TODAY) >= 0);

        updateGroup(phone, new String[] {"Major Currencies"});
        assertTrue(info(phone).indexOf("34\r\nLast updated: " + TODAY) >= 0);

        updateGroup(phone, new String[] {"World Currencies", "Oceans (Atlantic, Pacific, Indian)"});
        shown = worldInfo(phone);
        assertTrue(shown, shown.indexOf("Oceans:\r\nNumber: 12\r\nSize: approx. 2Kb\r\nLast updated: " + TODAY) >= 0);
        // Limit -1 keeps trailing empty pieces, so pieces minus one counts the occurrences of
        // TODAY; "x TODAY y" splits into 2 pieces, giving 1, meaning only Oceans was updated.
        assertEquals(1, shown.split(TODAY, -1).length - 1);
    }

    @Test
    public void findCurrencyShowsTheStoredRateAfterAnUpdate() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        updateGroup(phone, new String[] {"World Currencies", "Middle East"});
        String shown = InfoTest.find(phone, "JOD");
        assertTrue(shown, shown.indexOf("Jordanian Dinar (JOD)\r\nCurrency page:\r\nWorld Rates -> Middle East") >= 0);
        // The served map holds the rate per EUR for JOD, which the find screen must show after "1
        // = ".
        assertTrue(shown, shown.indexOf("EUR | JOD\r\n1 = " + rates.get("JOD")) >= 0);
    }
}
