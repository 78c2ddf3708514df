/*
 * Tests for converting currencies on the main form. Each test builds rate data through the update,
 * properties and new-currency helpers, then compares the Result text with a value worked out from
 * the stub server's rates. Stored rates are per 1 EUR, so converting from EUR multiplies,
 * converting to EUR divides, and converting between two other codes does both. Each test that
 * downloads calls RateServerStub.serve before Phone.start. Tests that change rates rewrite the
 * data file before converting online.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Offline and online conversion on the main form, with major, regional and new currencies. */
public class ConversionTest {

    /**
     * This is the Result text the app gives when a rate the conversion needs was never downloaded
     * into the store.
     */
    static final String NOT_UPDATED = "You didn't update the database you are using!";

    /** Converts 10 on the main form and returns the result shown; online, the caller waits for the live texts. */
    static String convert(Phone phone, String from, String to, String online) {
        // The amount is always 10. Phone.choose fails with an AssertionError if the code is not an
        // entry in the From or To list.
        phone.type("Amount", "10").choose("From", from).choose("To", to).choose("Online conversion?", online);
        phone.press("Result");
        // Online, the result shows up on later screens, so the caller reads it with phone.waitFor
        // rather than from the Result item.
        if (online.equals("Yes")) {
            // The live download's gauge form may still come after the main form.
            return null;
        }
        // This waits until the " - Convert" title is back, so the Result item holds the finished
        // text.
        phone.waitForMainForm();
        return ((StringItem) phone.item("Result")).getText();
    }

    static String offline(Phone phone, String from, String to) {
        return convert(phone, from, to, "No");
    }

    /**
     * The map values are the strings parsed from stubs/rates.txt, so the expected value is parsed
     * the same way the app receives it.
     */
    static float rate(Map rates, String code) {
        return Float.parseFloat((String) rates.get(code));
    }

    /**
     * Java's float-to-string concatenation must give the same digits the app shows, so callers
     * compute with float arithmetic. For example, 10f * 2.5f gives "10 EUR = 25.0 TDL".
     */
    static String shows(String from, float result, String to) {
        return "10 " + from + " = " + result + " " + to;
    }

    @Test
    public void majorRatesConvertOnceDownloaded() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        // On a fresh store, even a major pair answers with the not-updated text.
        assertEquals(NOT_UPDATED, offline(phone, "USD", "GBP"));
        UpdateTest.updateAll(phone);
        float ten = 10f;
        // This is the cross rate through EUR: 10 divided by the USD rate, times the GBP rate.
        assertEquals(shows("USD", ten / rate(rates, "USD") * rate(rates, "GBP"), "GBP"), offline(phone, "USD", "GBP"));
        // With EUR as the source, only the target's rate applies.
        assertEquals(shows("EUR", ten * rate(rates, "JPY"), "JPY"), offline(phone, "EUR", "JPY"));
        // With EUR as the target, the amount is divided by the source's rate.
        assertEquals(shows("ZAR", ten / rate(rates, "ZAR"), "EUR"), offline(phone, "ZAR", "EUR"));
    }

    @Test
    public void regionalRatesConvertAndAGroupNeverDownloadedAsksForAnUpdate() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        // Europe and Asia become the currencies to use, but only Europe is downloaded. Refresh
        // then rebuilds From and To from the saved choice.
        PropertiesTest.save(phone, "Currency to use Properties", new String[] {"Europe", "Asia"});
        UpdateTest.updateGroup(phone, new String[] {"World Currencies", "Europe"});
        phone.press("Refresh").waitForMainForm();
        float ten = 10f;
        // GBP is also in the Europe list, so this cross rate works from the Europe group alone.
        assertEquals(shows("ALL", ten / rate(rates, "ALL") * rate(rates, "GBP"), "GBP"), offline(phone, "ALL", "GBP"));
        assertEquals(shows("EUR", ten * rate(rates, "BYR"), "BYR"), offline(phone, "EUR", "BYR"));
        assertEquals(shows("UAH", ten / rate(rates, "UAH"), "EUR"), offline(phone, "UAH", "EUR"));
        // INR belongs to Asia, which was never downloaded. It fails both as the target and as the
        // source.
        assertEquals(NOT_UPDATED, offline(phone, "EUR", "INR"));
        assertEquals(NOT_UPDATED, offline(phone, "INR", "SEK"));
    }

    @Test
    public void aRegionalCategoryChosenAfterMajorConversionsUsesItsOwnRates() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        UpdateTest.updateAll(phone);
        float ten = 10f;
        assertEquals(shows("USD", ten / rate(rates, "USD") * rate(rates, "GBP"), "GBP"), offline(phone, "USD", "GBP"));
        // The switch comes after major conversions have already run, so this checks that ALL is
        // looked up in the Europe group's own rates.
        PropertiesTest.save(phone, "Currency to use Properties", new String[] {"Europe"});
        UpdateTest.updateGroup(phone, new String[] {"World Currencies", "Europe"});
        phone.press("Refresh").waitForMainForm();
        assertEquals(shows("ALL", ten / rate(rates, "ALL") * rate(rates, "GBP"), "GBP"), offline(phone, "ALL", "GBP"));
    }

    @Test
    public void onlineConversionUsesAndStoresTheLiveRates() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        UpdateTest.updateAll(phone);
        // The live rates differ from the stored ones, so the expected figures prove the live
        // values were used.
        rates.put("USD", "1.1");
        rates.put("GBP", "0.9");
        RateServerStub.write(rates, null);

        convert(phone, "USD", "GBP", "Yes");
        String shown = phone.waitFor("New Currency rates:");
        float ten = 10f;
        // The amount shows as "10.0" on this page, and the result is 10f / 1.1f * 0.9f, about
        // 8.18. The date follows the result.
        assertTrue(shown, shown.indexOf("10.0 USD = " + (ten / 1.1f * 0.9f) + " GBP\r\n" + UpdateTest.TODAY) >= 0);
        assertTrue(shown, shown.indexOf("New Currency rates:\r\n1 EUR = 1.1 USD\r\n1 EUR = 0.9 GBP\r\n") >= 0);
        assertTrue(shown, shown.indexOf("Database Update Status:\r\nThe new rate for USD is successfully added!\r\n"
                + "The new rate for GBP is successfully added!\r\n") >= 0);

        // The rate list is read back from the Major Currencies view to show that the live rates
        // were stored.
        phone.press("Currency Rates").open("Major Currencies");
        shown = RateViewsTest.show(phone, "All Currency Rates", "All");
        assertTrue(shown, shown.indexOf("EUR | USD\r\n1 = 1.1\r\n") >= 0);
        assertTrue(shown, shown.indexOf("EUR | GBP\r\n1 = 0.9\r\n") >= 0);
    }

    @Test
    public void onlineRegionalRatesAreStoredInTheirGroupOrAskForAnUpdate() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        PropertiesTest.save(phone, "Currency to use Properties", new String[] {"Europe", "Asia"});
        UpdateTest.updateGroup(phone, new String[] {"World Currencies", "Europe"});
        phone.press("Refresh").waitForMainForm();
        // Only ALL gets a new rate. INR's group, Asia, has never been downloaded.
        rates.put("ALL", "120.5");
        RateServerStub.write(rates, null);

        convert(phone, "ALL", "INR", "Yes");
        String shown = phone.waitFor("Database Update Status:");
        // The two codes get different outcomes: ALL is stored in Europe, while INR is refused with
        // a request to update.
        assertTrue(shown, shown.indexOf("The new rate for ALL is successfully added!\r\n"
                + "The new rate for INR is not added. You need to update the database you use!\r\n") >= 0);
        phone.press("Currency Rates").open("World Currencies").open("Europe");
        assertTrue(RateViewsTest.show(phone, "All Currency Rates", "ALL").indexOf("EUR | ALL\r\n1 = 120.5\r\n") >= 0);
    }

    @Test
    public void newCurrenciesCloseTheListsAndConvertWithEveryKind() throws Exception {
        Map rates = RateServerStub.serve(null);
        Phone phone = Phone.start();
        UpdateTest.updateAll(phone);
        NewCurrencyTest.addTwo(phone);
        phone.press("Refresh").waitForMainForm();
        // The added codes TDL and OMK come last, after EUR and the major codes, in the order they
        // were added.
        String expected = "EUR " + MainFormTest.MAJOR + " TDL OMK";
        assertEquals(expected, MainFormTest.entries((ChoiceGroup) phone.item("From")));
        assertEquals(expected, MainFormTest.entries((ChoiceGroup) phone.item("To")));
        float ten = 10f;
        assertEquals(shows("EUR", ten * 2.5f, "TDL"), offline(phone, "EUR", "TDL"));
        assertEquals(shows("OMK", ten / 4.0f, "EUR"), offline(phone, "OMK", "EUR"));
        // This converts between two new currencies: 10 / 2.5 * 4.0 = 16.0.
        assertEquals(shows("TDL", ten / 2.5f * 4.0f, "OMK"), offline(phone, "TDL", "OMK"));
        // This mixes a downloaded major rate with a new currency's own rate.
        assertEquals(shows("USD", ten / rate(rates, "USD") * 2.5f, "TDL"), offline(phone, "USD", "TDL"));
        assertEquals(shows("OMK", ten / 4.0f * rate(rates, "GBP"), "GBP"), offline(phone, "OMK", "GBP"));
    }
}
