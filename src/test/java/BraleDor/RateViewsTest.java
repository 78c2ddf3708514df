/*
 * Tests for a group's three views: All Currency Rates, Change Currency Rates and Currency full
 * names. The show helper opens a view from the group's option list, picks one Search entry and
 * returns the shown text, so each test moves between the list and the views with Back. Rates come
 * from RateServerStub, and each view shows one item per currency.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** A group's All Currency Rates, Change Currency Rates and Currency full names. */
public class RateViewsTest {

    /** Opens a view of the group's option list and shows it for one Search entry ("All" or a code). */
    static String show(Phone phone, String view, String entry) {
        // The test waits for the Search form before choosing, because Phone.choose looks the item
        // up on the current screen.
        phone.open(view).waitFor("Search");
        phone.choose("Search", entry).press("Show");
        // The text is read right after Show. Phone.press has already let the events it queued run.
        return phone.text();
    }

    static int items(Phone phone) {
        // The form holds one item per currency shown, so the size tells how many rates the view
        // listed.
        return ((Form) phone.screen()).size();
    }

    @Test
    public void allCurrencyRatesShowsEmptyThenTheStoredRates() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("Major Currencies").open("All Currency Rates");
        // The Search list offers "All" followed by the group's codes.
        assertEquals("All " + MainFormTest.MAJOR, MainFormTest.entries((ChoiceGroup) phone.item("Search")));
        phone.press("Back");
        // Before a download, the view reports an empty database.
        assertTrue(show(phone, "All Currency Rates", "All").indexOf("This database is empty!") >= 0);
        // The first Back returns to the group's option list, where the download entry sits.
        phone.press("Back").open("Update Currency Rates (approx. 2Kb)").waitFor("Rates Updated!");
        phone.press("Back").open("Major Currencies");

        String shown = show(phone, "All Currency Rates", "All");
        String[] codes = MainFormTest.MAJOR.split(" ");
        // This gives one item per major code, 34 in all.
        assertEquals(codes.length, items(phone));
        for (int i = 0; i < codes.length; i++) {
            // Each stored rate shows as "1 = " followed by the string the stub served.
            assertTrue(shown, shown.indexOf("EUR | " + codes[i] + "\r\n1 = " + rates.get(codes[i]) + "\r\n") >= 0);
        }
        phone.press("Back");
        shown = show(phone, "All Currency Rates", "GBP");
        // Choosing one code narrows the view to a single item.
        assertEquals(1, items(phone));
        assertTrue(shown, shown.indexOf("EUR | GBP\r\n1 = " + rates.get("GBP") + "\r\n") >= 0);
    }

    @Test
    public void europeRatesShowUnderTheirOwnCodes() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("World Currencies").open("Europe");
        phone.open("Update Currency Rates (approx. 2Kb)").waitFor("Rates Updated!");
        phone.press("Back").open("Europe");
        String shown = show(phone, "All Currency Rates", "All");
        String[] codes = PropertiesTest.EUROPE.split(" ");
        for (int i = 0; i < codes.length; i++) {
            // The Europe group stores its rates under their own codes, including GBP, which Major
            // also holds.
            assertTrue(shown, shown.indexOf("EUR | " + codes[i] + "\r\n1 = " + rates.get(codes[i]) + "\r\n") >= 0);
        }
    }

    @Test
    public void changedRatesAreSavedAndShownInTheNextView() throws Exception {
        RateServerStub.serve(null);
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("Precious Metals Rates");
        // On an empty database the change form shows the empty message, and Save still reports
        // success.
        assertTrue(show(phone, "Change Currency Rates", "All").indexOf("This database is empty!") >= 0);
        phone.press("Save").waitFor("Rates saved!");
        phone.press("Back");
        phone.open("Update Currency Rates (approx. 2Kb)").waitFor("Rates Updated!");
        phone.press("Back").open("Precious Metals Rates");

        show(phone, "Change Currency Rates", "XAU");
        assertEquals(1, items(phone));
        // The rate field is labelled with the code. The typed value is stored as given.
        phone.type("XAU", "0.0005").press("Save").waitFor("Rates saved!");
        phone.press("Back");
        assertTrue(show(phone, "All Currency Rates", "XAU").indexOf("EUR | XAU\r\n1 = 0.0005\r\n") >= 0);

        phone.press("Back");
        show(phone, "Change Currency Rates", "All");
        // This gives one editable field for each of the 6 precious metals.
        assertEquals(6, items(phone));
        phone.type("XAG", "0.0401").press("Save").waitFor("Rates saved!");
        phone.press("Back");
        String shown = show(phone, "All Currency Rates", "All");
        assertTrue(shown, shown.indexOf("EUR | XAG\r\n1 = 0.0401\r\n") >= 0);
        // The second save keeps the first one's XAU value.
        assertTrue(shown, shown.indexOf("EUR | XAU\r\n1 = 0.0005\r\n") >= 0);
    }

    @Test
    public void fullNamesShowAllOrTheChosenOne() {
        Phone phone = Phone.start();
        phone.press("Currency Rates").open("World Currencies").open("Caribbean");
        String shown = show(phone, "Currency full names", "All");
        // Caribbean holds 6 currencies, one name item each.
        assertEquals(6, items(phone));
        assertTrue(shown, shown.indexOf("Bahamian Dollar (BSD)\r\n") >= 0);
        assertTrue(shown, shown.indexOf("Haiti Gourde (HTG)\r\n") >= 0);
        phone.press("Back");
        shown = show(phone, "Currency full names", "CUP");
        // The view for one code holds only the title line and that one name.
        assertTrue(shown, shown.endsWith(" - Names\nCuban Peso (CUP)\r\n\n"));
    }
}
