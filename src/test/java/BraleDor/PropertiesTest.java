/*
 * Tests for the two Properties forms. Through the check helper, save sets the checked categories
 * to exactly the given ones, then returns to the main form. The tests read the checks back through
 * Phone.text and check how the currency choice rebuilds From and To after Refresh.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;

/** Properties > Update Properties and Currency to use Properties. */
public class PropertiesTest {

    /**
     * These are the 23 Europe codes, in the order they follow EUR in the lists once Europe is the
     * currency to use.
     */
    static final String EUROPE = "ALL BYR GBP BGN HRK CZK DKK EEK HUF ISK LVL LTL MKD MTL MDL NOK PLN RON SKK SIT"
            + " SEK CHF UAH";

    /** Opens one of the two Properties forms from the main form. */
    static Phone openProperties(Phone phone, String which) {
        // This opens the form from the main form, three screens down. Callers press Back three
        // times to return.
        return phone.press("Currency Rates").open("Properties").open(which);
    }

    /** Checks exactly these entries on a Properties form, saves, and returns to the main form. */
    static void save(Phone phone, String which, String[] checked) {
        // Every entry not in checked is unchecked, so the saved set is exactly this array.
        openProperties(phone, which).check("Choose", checked).press("Save").waitFor("Changes Saved");
        phone.press("Back").press("Back").press("Back").waitForMainForm();
    }

    @Test
    public void updatePropertiesAreSavedAndShownCheckedAgain() {
        Phone phone = Phone.start();
        // On a fresh store, only Major is checked.
        assertTrue(openProperties(phone, "Update Properties").text().indexOf("[x] Major\n[ ] Europe") >= 0);
        phone.press("Back").press("Back").press("Back").waitForMainForm();
        save(phone, "Update Properties", new String[] {"Asia", "Precious Metals"});
        String shown = openProperties(phone, "Update Properties").text();
        // Saving unchecks Major, since it was not in the list.
        assertTrue(shown, shown.indexOf("[ ] Major\n[ ] Europe\n[x] Asia\n[ ] EURASIA") >= 0);
        assertTrue(shown, shown.indexOf("[ ] America\n[x] Precious Metals") >= 0);
    }

    @Test
    public void currencyPropertiesAreSavedShownAgainAndRebuildFromAndTo() {
        Phone phone = Phone.start();
        assertTrue(openProperties(phone, "Currency to use Properties").text().indexOf("[x] Major\n[ ] Europe") >= 0);
        phone.press("Back").press("Back").press("Back").waitForMainForm();
        save(phone, "Currency to use Properties", new String[] {"Europe", "Caribbean"});
        String shown = openProperties(phone, "Currency to use Properties").text();
        assertTrue(shown, shown.indexOf("[ ] Major\n[x] Europe\n[ ] Asia") >= 0);
        // The Caribbean check is kept, and the New Currency entry stays unchecked.
        assertTrue(shown, shown.indexOf("[x] Caribbean\n[ ] America\n[ ] Precious Metals\n[ ] New Currency") >= 0);

        // The lists change only after Refresh on the main form.
        phone.press("Back").press("Back").press("Back").press("Refresh").waitForMainForm();
        // Europe's codes come before Caribbean's, after EUR.
        String expected = "EUR " + EUROPE + " BSD BBD CUP DOP XCD HTG";
        assertEquals(expected, MainFormTest.entries((ChoiceGroup) phone.item("From")));
        assertEquals(expected, MainFormTest.entries((ChoiceGroup) phone.item("To")));
    }

    @Test
    public void majorHidesTheRegionalCategories() {
        Phone phone = Phone.start();
        // With Major checked alongside Asia, the lists show only the major codes.
        save(phone, "Currency to use Properties", new String[] {"Major", "Asia"});
        phone.press("Refresh").waitForMainForm();
        assertEquals("EUR " + MainFormTest.MAJOR, MainFormTest.entries((ChoiceGroup) phone.item("From")));
    }
}
