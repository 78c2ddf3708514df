/*
 * Tests for the Manage New Currency menu. The helpers drive adding, listing and deleting from the
 * main form and always return to it, so tests and ConversionTest can chain them. The Edit or
 * Delete list is read as space-separated codes through MainFormTest.entries. Edit pages are
 * checked through Phone.text, which joins each field's label to its value.
 */
package BraleDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;

/** Manage New Currency: add, edit, delete and empty. */
public class NewCurrencyTest {

    /** Adds a currency from the main form and returns to the main form. */
    static void add(Phone phone, String name, String code, String rate) {
        // The three Backs walk from the saved page back up to the main form. The next helper call
        // depends on starting there.
        phone.press("Currency Rates").open("Manage New Currency").open("Add new Currency").waitFor(" - Add new");
        phone.type("New Currency full name", name).type("New Currency 3 letter name", code).type("1 EUR = ", rate);
        phone.press("Save").waitFor("New Currency successfully saved!");
        // Returning to the main form lets the next add start again from Currency Rates.
        phone.press("Back").press("Back").press("Back").waitForMainForm();
    }

    /** Adds the two currencies the tests use: TDL at 2.5 and OMK at 4.0 per EUR. */
    static void addTwo(Phone phone) {
        // ConversionTest's expected values depend on these two rates, 2.5 and 4.0.
        add(phone, "Test Dollar", "TDL", "2.5");
        add(phone, "Other Mark", "OMK", "4.0");
    }

    /** Opens Edit or Delete from the main form and returns the listed codes. */
    static String editList(Phone phone) {
        phone.press("Currency Rates").open("Manage New Currency").open("Edit or Delete new Currency");
        // The codes come back in list order, so "TDL OMK" means TDL was added first.
        return MainFormTest.entries((ChoiceGroup) phone.item("Edit or Delete"));
    }

    @Test
    public void addedCurrenciesAreListedAndEditedRatesKept() {
        Phone phone = Phone.start();
        addTwo(phone);
        assertEquals("TDL OMK", editList(phone));
        phone.choose("Edit or Delete", "OMK").press("Edit");
        String shown = phone.waitFor("Edit Currency");
        // The edit page shows the full name given when the currency was added.
        assertTrue(shown, shown.indexOf("Other Mark\r\n") >= 0);
        // The rate field is labelled with the currency's code.
        phone.type("OMK", "4.5").press("Save").waitFor("Currency changes successfully saved!");
        phone.press("Back").open("Edit or Delete new Currency").choose("Edit or Delete", "OMK").press("Edit");
        // Phone.text joins the label "OMK" and its value, which gives "OMK4.5".
        assertTrue(phone.waitFor("Edit Currency").indexOf("OMK4.5") >= 0);
        phone.press("Back").press("Back").waitForMainForm();
        // Editing leaves both entries in place and in the same order.
        assertEquals("TDL OMK", editList(phone));
        phone.choose("Edit or Delete", "TDL").press("Edit");
        // Editing OMK did not touch TDL's stored rate.
        assertTrue(phone.waitFor("Edit Currency").indexOf("TDL2.5") >= 0);
    }

    /** Deletes a currency, confirmed with Yes!, from the main form back to it. */
    static void delete(Phone phone, String code) {
        editList(phone);
        // The deletion runs only after the confirmation page appears and Yes! is pressed.
        phone.choose("Edit or Delete", code).press("Delete").waitFor("Are you sure you want to delete");
        phone.press("Yes!").waitFor("The selected Currency (" + code + ") is successfully deleted!");
        phone.press("Back").press("Back").press("Back").waitForMainForm();
    }

    @Test
    public void deleteConfirmedWithYesRemovesThatCurrencyAlone() {
        Phone phone = Phone.start();
        addTwo(phone);
        delete(phone, "TDL");
        // Only the chosen code is gone, and OMK keeps its own rate.
        assertEquals("OMK", editList(phone));
        phone.choose("Edit or Delete", "OMK").press("Edit");
        assertTrue(phone.waitFor("Edit Currency").indexOf("OMK4.0") >= 0);
        phone.press("Back").press("Back").waitForMainForm();

        // Records added after deletions take higher IDs; each currency keeps its own three.
        add(phone, "Third Crown", "TCR", "3.0");
        delete(phone, "OMK");
        add(phone, "Fourth Penny", "FPN", "5.0");
        // The list holds only the surviving and newly added codes, in the order they were added.
        assertEquals("TCR FPN", editList(phone));
        phone.choose("Edit or Delete", "FPN").press("Edit");
        // The latest currency reads back its own rate, not one left behind by a deleted record.
        assertTrue(phone.waitFor("Edit Currency").indexOf("FPN5.0") >= 0);
    }

    @Test
    public void emptyConfirmedWithYesRemovesEveryCurrency() {
        Phone phone = Phone.start();
        addTwo(phone);
        phone.press("Currency Rates").open("Manage New Currency").open("Empty new Currency database");
        phone.waitFor("Are you sure you want to empty");
        // No! leaves both currencies in place.
        phone.press("No!").open("Edit or Delete new Currency");
        assertEquals("TDL OMK", MainFormTest.entries((ChoiceGroup) phone.item("Edit or Delete")));
        phone.press("Back").open("Empty new Currency database").press("Yes!").waitFor("Database empty!");
        phone.press("Back").open("Edit or Delete new Currency");
        // After Yes!, the list is empty, so entries returns "".
        assertEquals("", MainFormTest.entries((ChoiceGroup) phone.item("Edit or Delete")));
    }
}
