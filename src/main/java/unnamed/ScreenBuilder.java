/*
 * Builds the app's information, help, find-currency and converter screens by filling forms and
 * lists that the shared VisualMidlet owns. Most methods append items to the midlet's successNew
 * form, add one back command and register the midlet as command listener. Rate data comes from
 * record stores opened with midlet.openStore, read through the shared midlet.rateStore field, then
 * closed again with closeStore, so only one store is open at a time. The find screen puts its
 * TextField into midlet.amountInput, which showCurrencyRate later reads to look the code up in the
 * static code arrays. populateConvertForms rebuilds the from/to lists from the categories named in
 * the Currency store and adds new currency codes and a stored message.
 */
package unnamed;

import BraleDor.VisualMidlet;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;

/**
 * Holds no state of its own apart from the midlet reference. Every method works on forms, lists
 * and stores reached through that midlet.
 */
final public class ScreenBuilder {

    /**
     * Every screen method reads and writes through this reference, so it must be set before any
     * show or populate method runs.
     */
    public VisualMidlet midlet;

    // constructor storing MIDlet for later use
    public ScreenBuilder(VisualMidlet midlet) {
        this.midlet = midlet;
    }

    /**
     * Fills the successNew form with three fixed text items, the first centred as a heading.
     * Nothing here removes items the form already holds.
     */
    public void showAbout() {
        midlet.get_successNew().setTitle("CC Pro - About");
        StringItem aboutTitle = new StringItem("Currency Converter Pro\r\n", "");
        aboutTitle.setLayout(Item.LAYOUT_CENTER);
        midlet.get_successNew().append(aboutTitle);
        StringItem aboutText = new StringItem("", "All Currencies number: 137\r\nInternet update for all currencies approximate size: 20Kb\r\nLive rate approx. size: 2Kb\r\nCoded by: Bruno Pell\r\nVersion: 2.0\r\nIf you have any question, feature request, comment, complaint or bug report, you can email me at the address below.\r\nEvery mail is welcome! I would like to hear some feedback from you, even if it is bad.\r\n");
        aboutText.setLayout(Item.LAYOUT_LEFT);
        midlet.get_successNew().append(aboutText);
        StringItem aboutContact = new StringItem("If you need custom mobile application, contact me at 'bruno.pell@mail.example'", "");
        aboutContact.setLayout(Item.LAYOUT_LEFT);
        midlet.get_successNew().append(aboutContact);
        // The back command plus the midlet as listener lets the midlet's command handling leave
        // this screen.
        midlet.get_successNew().addCommand(midlet.get_backCommand1());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Adds four image-labelled entries to the rates3 list, titled with the midlet's
     * rateGroupTitle.
     */
    public void showRateOptions() {
        midlet.get_rates3().setTitle(midlet.rateGroupTitle);
        midlet.get_rates3().append("All Currency Rates", midlet.get_image1());
        midlet.get_rates3().append("Change Currency Rates", midlet.get_image2());
        midlet.get_rates3().append("Currency full names", midlet.get_image6());
        midlet.get_rates3().append("Update Currency Rates (" + midlet.rateSizeNote + ")", midlet.get_image4());
        // Stores the same title in the midlet's shared storeName field, so other midlet code
        // reading storeName sees the group just shown.
        midlet.storeName = midlet.rateGroupTitle;
    }

    /**
     * Shows fixed category counts and update times, plus the last-updated text kept as record 1 of
     * the MajorCurrencies and Metals stores.
     */
    public void showInfo() {
        midlet.get_successNew().setTitle("CC Pro - Info");
        // get last updated dates
        String majorUpdated = new String();
        String metalUpdated = new String();
        // openStore leaves the opened store in midlet.rateStore, which the block below reads;
        // closeStore after it must run before the next store is opened into the same field.
        midlet.openStore("MajorCurrencies");
        // The 5-byte buffer is only a starting size and is replaced by one sized to record 1 when
        // that record is longer.
        byte[] majorArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                // MIDP's getRecord into a caller buffer throws when the buffer is too short, so
                // the buffer is grown to the record size first; for example a 10-byte date record
                // replaces the 5-byte array with a 10-byte one.
                if (midlet.rateStore.getRecordSize(1) > majorArray.length) {
                    majorArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, majorArray, 0);
                // Only the numBytes actually copied are decoded, with the platform's default
                // encoding, so leftover bytes in a larger buffer never reach the text.
                majorUpdated = new String(majorArray, 0, numBytes);
            } else {
                // db not inited
                majorUpdated = "Database empty";
            }
        } catch (Exception e) {
            // On any store failure the error is printed and majorUpdated stays the empty string,
            // so the screen shows "Last updated:" with nothing after it.
            System.err.println(e.toString());
        }
        // Closing here keeps the open/close pairs balanced before the Metals store replaces
        // rateStore.
        midlet.closeStore();
        midlet.openStore("Metals");
        byte[] metalsArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > metalsArray.length) {
                    metalsArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, metalsArray, 0);
                metalUpdated = new String(metalsArray, 0, numBytes);
            } else {
                // db not inited
                metalUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        // These counts and update times are literal text and are not computed from the code arrays
        // or from the stores.
        StringItem currensieNumber = new StringItem("All Currensies number: ", "137\r\n");
        StringItem currensieNumber1 = new StringItem("World Currensies number: ", "131\r\n");
        StringItem currensieNumber2 = new StringItem("Major Currensies number: ", "34\r\nLast updated: " + majorUpdated + "\r\n");
        StringItem currensieNumber3 = new StringItem("Precious Metals number: ", "6\r\nLast updated: " + metalUpdated + "\r\n");
        StringItem updateTime = new StringItem("Currency Update time: ", "9.25am GMT+1\r\n10.25pm GMT+1\r\nNo update on weekend!\r\n");
        StringItem updateTime1 = new StringItem("Major Currency Update time: ", "3.00pm GMT+1\r\nNo update on weekend!\r\n");
        StringItem updateSize = new StringItem("Update size by category:\r\n", "World Currencies: approx. 16Kb\r\nMajor Currencies: approx. 2Kb\r\nPrecious Metals: approx. 2Kb\r\n");
        midlet.get_successNew().append(currensieNumber);
        midlet.get_successNew().append(currensieNumber1);
        midlet.get_successNew().append(currensieNumber2);
        midlet.get_successNew().append(currensieNumber3);
        midlet.get_successNew().append(updateTime);
        midlet.get_successNew().append(updateTime1);
        midlet.get_successNew().append(updateSize);
        // backCommand11 is shared by several info and help screens, so the midlet handles the back
        // step for all of them in one place.
        midlet.get_successNew().addCommand(midlet.get_backCommand11());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Shows only fixed text about how often rate sites update; no store is read.
     */
    public void showDatabaseUpdateInfo() {
        midlet.get_successNew().setTitle("CC Pro - Info");
        StringItem updateDBTitle = new StringItem("About Currency database update\r\n", "");
        updateDBTitle.setLayout(Item.LAYOUT_CENTER);
        midlet.get_successNew().append(updateDBTitle);
        StringItem updateDB = new StringItem("", "The Currency Rates site is updated 2 times a day. Only the Major Currency Rates site is updated once a day. This has nothing to do with the live rates! The live rates are always up to date.\r\nOn weekend (Saturday, Sunday) no Currency Rates site is updated and live rates are from Friday!");
        midlet.get_successNew().append(updateDB);
        midlet.get_successNew().addCommand(midlet.get_backCommand11());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Shows three fixed help entries for the properties, find and update-all features.
     */
    public void showPropertiesHelp() {
        midlet.get_successNew().setTitle("CC Pro - Help");
        StringItem prop = new StringItem("Properties:\r\n", "Use it to set up which Currency Category you want to use on the main page, and which Currency Category you want to update when you press the 'UPDATE CURRENCY RATES (INTERNET)' button.\r\n");
        StringItem find = new StringItem("Find Currency:\r\n", "If you need a Currency, but you don't know in which category is it, just write its 3 letter name, and you will find out where the Currency is.\r\n");
        StringItem updateAll = new StringItem("Update Currency Rates (Internet):\r\n", "This will update all the Currencies you have selected on the 'Properties -> Update Properties' page, all at once.\r\nIf you want to update individual Currency Categories, go to their page and press the update button.");
        midlet.get_successNew().append(prop);
        midlet.get_successNew().append(find);
        midlet.get_successNew().append(updateAll);
        midlet.get_successNew().addCommand(midlet.get_backCommand11());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Fixed help text for the update properties page, which also states the rule
     * populateConvertForms applies: Major is shown alone or with New Currency only.
     */
    public void showUpdatePropertiesHelp() {
        midlet.get_successNew().setTitle("CC Pro - Help");
        StringItem updateProp = new StringItem("Update Properties:\r\n", "Here you need to select what Currencies you want to update with the 'UPDATE CURRENCY RATES (INTERNET)' button.\r\n");
        StringItem updateProp1 = new StringItem("Currency to use:\r\n", "Choose which Currency Categories you want to use on the main page. The Categories you choose here must be updated before you start to use them! (Only if you use them for the first time!)\r\nThe Major Currency Category can only be used alone or together with the New Currency Category. If you choose Major Currency Category and some other Category which is not the New Currency Category, only the Major (and New, if selected) Currency Category will be visible on the main page.");
        midlet.get_successNew().append(updateProp);
        midlet.get_successNew().append(updateProp1);
        // Uses backCommand12 rather than backCommand11, so the midlet can return from this help
        // screen to a different place than from the others.
        midlet.get_successNew().addCommand(midlet.get_backCommand12());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Reads record 1, the last-updated text, from each of eight regional stores and shows it with
     * a fixed count and size for each region.
     */
    public void showRegionInfo() {
        midlet.get_successNew().setTitle("CC Pro - Info");
        StringItem region = new StringItem("Currency number, Update size, Last updated date\r\n", "");
        region.setLayout(Item.LAYOUT_CENTER);
        midlet.get_successNew().append(region);
        // get updated date for all categories
        String europeUpdated = new String();
        String asiaUpdated = new String();
        String eurasiaUpdated = new String();
        String meastUpdated = new String();
        String africaUpdated = new String();
        String oceansUpdated = new String();
        String caribUpdated = new String();
        String americaUpdated = new String();
        // Each of the eight blocks repeats one pattern on a different store name: open, check the
        // record count, read record 1 into a grown buffer, decode it, close.
        midlet.openStore("Europe");
        // Starts at 5 bytes and is enlarged to the size of record 1 when needed, because getRecord
        // needs room for the whole record.
        byte[] europeArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > europeArray.length) {
                    europeArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, europeArray, 0);
                String europeRateString = new String(europeArray, 0, numBytes);
                europeUpdated = europeRateString;
            } else {
                // db not inited
                europeUpdated = "Database empty";
            }
        } catch (Exception e) {
            // A failed read only prints the error; europeUpdated then stays empty and the other
            // regions are still read.
            System.err.println(e.toString());
        }
        // Must close before the next openStore, because every block shares midlet.rateStore.
        midlet.closeStore();
        midlet.openStore("Asia");
        byte[] asiaArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > asiaArray.length) {
                    asiaArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, asiaArray, 0);
                String asiaRateString = new String(asiaArray, 0, numBytes);
                asiaUpdated = asiaRateString;
            } else {
                // db not inited
                asiaUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        midlet.openStore("EurAsia");
        byte[] eurasiaArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > eurasiaArray.length) {
                    eurasiaArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, eurasiaArray, 0);
                String eurasiaRateString = new String(eurasiaArray, 0, numBytes);
                eurasiaUpdated = eurasiaRateString;
            } else {
                // db not inited
                eurasiaUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        midlet.openStore("Middle East");
        byte[] meastArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > meastArray.length) {
                    meastArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, meastArray, 0);
                String meastRateString = new String(meastArray, 0, numBytes);
                meastUpdated = meastRateString;
            } else {
                // db not inited
                meastUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        midlet.openStore("Africa");
        byte[] africaArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > africaArray.length) {
                    africaArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, africaArray, 0);
                String africaRateString = new String(africaArray, 0, numBytes);
                africaUpdated = africaRateString;
            } else {
                // db not inited
                africaUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        midlet.openStore("Oceans");
        byte[] oceansArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > oceansArray.length) {
                    oceansArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, oceansArray, 0);
                String oceansRateString = new String(oceansArray, 0, numBytes);
                oceansUpdated = oceansRateString;
            } else {
                // db not inited
                oceansUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        midlet.openStore("Caribbean");
        byte[] caribArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > caribArray.length) {
                    caribArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, caribArray, 0);
                String caribRateString = new String(caribArray, 0, numBytes);
                caribUpdated = caribRateString;
            } else {
                // db not inited
                caribUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        midlet.openStore("America");
        byte[] americaArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > americaArray.length) {
                    americaArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, americaArray, 0);
                String americaRateString = new String(americaArray, 0, numBytes);
                americaUpdated = americaRateString;
            } else {
                // db not inited
                americaUpdated = "Database empty";
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        // Region counts and sizes are fixed literals; only the "Last updated" part comes from the
        // stores read above.
        StringItem number1 = new StringItem("Europe:\r\n", "Number: 23\r\nSize: approx. 2Kb\r\nLast updated: " + europeUpdated + "\r\n");
        StringItem number2 = new StringItem("Asia:\r\n", "Number: 23\r\nSize: approx. 2Kb\r\nLast updated: " + asiaUpdated + "\r\n");
        StringItem number3 = new StringItem("EURASIA:\r\n", "Number: 2\r\nSize: approx. 2Kb\r\nLast updated: " + eurasiaUpdated + "\r\n");
        StringItem number4 = new StringItem("Middle East:\r\n", "Number: 14\r\nSize: approx. 2Kb\r\nLast updated: " + meastUpdated + "\r\n");
        StringItem number5 = new StringItem("Africa:\r\n", "Number: 27\r\nSize: approx. 2Kb\r\nLast updated: " + africaUpdated + "\r\n");
        StringItem number6 = new StringItem("Oceans:\r\n", "Number: 12\r\nSize: approx. 2Kb\r\nLast updated: " + oceansUpdated + "\r\n");
        StringItem number7 = new StringItem("Caribbean:\r\n", "Number: 6\r\nSize: approx. 2Kb\r\nLast updated: " + caribUpdated + "\r\n");
        StringItem number8 = new StringItem("America:\r\n", "Number: 24\r\nSize: approx. 2Kb\r\nLast updated: " + americaUpdated + "\r\n");
        StringItem date = new StringItem("Currency Update time: ", "9.25am GMT+1\r\n10.25pm GMT+1\r\nNo update on weekend!\r\n");
        midlet.get_successNew().append(number1);
        midlet.get_successNew().append(number2);
        midlet.get_successNew().append(number3);
        midlet.get_successNew().append(number4);
        midlet.get_successNew().append(number5);
        midlet.get_successNew().append(number6);
        midlet.get_successNew().append(number7);
        midlet.get_successNew().append(number8);
        midlet.get_successNew().append(date);
        // backCommand14 is specific to this region info screen.
        midlet.get_successNew().addCommand(midlet.get_backCommand14());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Builds the search screen; the TextField is kept in midlet.amountInput so showCurrencyRate
     * can read what the user typed.
     */
    public void showFindCurrency() {
        // A null initial text gives an empty field, and a maximum size of 3 allows at most three
        // characters, matching the three-letter codes.
        midlet.amountInput = new TextField("Enter the 3 letter name (in UPPERCASE!)", null, 3, TextField.ANY);
        midlet.get_successNew().setTitle("Find Currency");
        midlet.get_successNew().append(midlet.amountInput);
        midlet.get_successNew().addCommand(midlet.get_findCommand1());
        midlet.get_successNew().addCommand(midlet.get_backCommand11());
        midlet.get_successNew().setCommandListener(midlet);
    }

    /**
     * Looks up the entered code in the nine category code arrays and appends its full name, its
     * menu location and its stored rate to ratesForm.
     */
    public void showCurrencyRate() {
        midlet.get_ratesForm().setTitle("CC Pro");
        // Reads the field placed in amountInput by showFindCurrency, so that screen must have been
        // built first in the same session.
        String input = midlet.amountInput.getString();
        String name = new String();
        String currencyName = new String();
        String foundStoreName = new String();
        String storeName = new String();
        String where = new String();
        String region = new String();
        // Set to "yes" once a code matches, so later inner loops stop early instead of scanning
        // their whole array.
        String toBreak = "no";
        int index = 0;
        int lengthBreak = 0;
        // Array lengths in a fixed category order, 0 Europe to 8 metals; the same order picks the
        // arrays and store names inside the loop.
        int[] allArray = new int[9];
        allArray[0] = VisualMidlet.europeCodes.length;
        allArray[1] = VisualMidlet.asiaCodes.length;
        allArray[2] = VisualMidlet.eurasiaCodes.length;
        allArray[3] = VisualMidlet.middleEastCodes.length;
        allArray[4] = VisualMidlet.africaCodes.length;
        allArray[5] = VisualMidlet.oceaniaCodes.length;
        allArray[6] = VisualMidlet.caribbeanCodes.length;
        allArray[7] = VisualMidlet.americaCodes.length;
        allArray[8] = VisualMidlet.metalCodes.length;

        // These one-element arrays are placeholders that the loop replaces with the category's
        // code and name arrays before they are read.
        String[] array = new String[1];
        String[] array2 = new String[1];

        // The outer index picks the category and the inner index walks its codes, so a match
        // yields both the category and the position within it.
        for (int i = 0; i < 9; i++) {
            lengthBreak = allArray[i];
            for (int j = 0; j < lengthBreak; j++) {
                // The arrays are chosen again on every inner step; the choice depends only on i,
                // so every step of one category uses the same pair.
                if (i == 0) {
                    array = VisualMidlet.europeCodes;
                    array2 = VisualMidlet.europeNames;
                    storeName = "EuropeCurrenciesName";
                } else if (i == 1) {
                    array = VisualMidlet.asiaCodes;
                    array2 = VisualMidlet.asiaNames;
                    storeName = "AsiaCurrenciesName";
                } else if (i == 2) {
                    array = VisualMidlet.eurasiaCodes;
                    array2 = VisualMidlet.eurasiaNames;
                    storeName = "EurAsiaCurrenciesName";
                } else if (i == 3) {
                    array = VisualMidlet.middleEastCodes;
                    array2 = VisualMidlet.middleEastNames;
                    storeName = "MiddleEastCurrenciesName";
                } else if (i == 4) {
                    array = VisualMidlet.africaCodes;
                    array2 = VisualMidlet.africaNames;
                    storeName = "AfricaCurrenciesName";
                } else if (i == 5) {
                    array = VisualMidlet.oceaniaCodes;
                    array2 = VisualMidlet.oceaniaNames;
                    storeName = "OceansCurrenciesName";
                } else if (i == 6) {
                    array = VisualMidlet.caribbeanCodes;
                    array2 = VisualMidlet.caribbeanNames;
                    storeName = "CaribbeanCurrenciesName";
                } else if (i == 7) {
                    array = VisualMidlet.americaCodes;
                    array2 = VisualMidlet.americaNames;
                    storeName = "AmericaCurrenciesName";
                } else if (i == 8) {
                    array = VisualMidlet.metalCodes;
                    array2 = VisualMidlet.metalNames;
                    storeName = "MetalCurrenciesName";
                }
                // compareTo is exact and case-sensitive, so "eur" does not match "EUR"; that is
                // why the prompt asks for uppercase.
                int comp = input.compareTo(array[j]);

                if (comp == 0) {
                    name = array[j];
                    // Names are taken from the matching names array at the same position, so each
                    // names array must stay parallel to its codes array.
                    currencyName = array2[j];
                    foundStoreName = storeName;
                    index = j;
                    toBreak = "yes";
                    break;
                } else if (toBreak == "yes") {
                    break;
                }
            }
        }

        // Identity comparison works here because foundStoreName only ever holds one of these same
        // string literals, which Java interns, or the empty new String() when nothing matched.
        if (foundStoreName == "MiddleEastCurrenciesName") {
            region = "Middle East";
            where = "World Rates -> Middle East";
        } else if (foundStoreName == "MetalCurrenciesName") {
            region = "Metals";
            where = "Precious Metals";
        } else if (foundStoreName == "EuropeCurrenciesName") {
            region = "Europe";
            where = "World Rates -> Europe";
        } else if (foundStoreName == "AsiaCurrenciesName") {
            region = "Asia";
            where = "World Rates -> Asia";
        } else if (foundStoreName == "EurAsiaCurrenciesName") {
            region = "EurAsia";
            where = "World Rates -> EURASIA";
        } else if (foundStoreName == "AfricaCurrenciesName") {
            region = "Africa";
            where = "World Rates -> Africa";
        } else if (foundStoreName == "OceansCurrenciesName") {
            region = "Oceans";
            where = "World Rates -> Oceans (Atlantic, Pacific, Indian)";
        } else if (foundStoreName == "CaribbeanCurrenciesName") {
            region = "Caribbean";
            where = "World Rates -> Caribbean";
        } else if (foundStoreName == "AmericaCurrenciesName") {
            region = "America";
            where = "World Rates -> America (North, Central, South)";
        }

        // The currency's full name is the label and the menu path the text; both stay empty if no
        // code matched.
        StringItem store = new StringItem(currencyName, "\r\nCurrency page:\r\n" + where + "\r\n");
        midlet.get_ratesForm().append(store);

        // region names the rate store of the matched category, the same store names showRegionInfo
        // reads.
        midlet.openStore(region);
        byte[] array3 = new byte[5];

        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                // get rate; rates start at record 2, after the update date
                if (midlet.rateStore.getRecordSize(index + 2) > array3.length) {
                    array3 = new byte[midlet.rateStore.getRecordSize(index + 2)];
                }
                // The rate for position index is record index + 2; for example the code at index 3
                // of europeCodes is read from record 5 of the Europe store.
                int numBytes = midlet.rateStore.getRecord(index + 2, array3, 0);
                String rateString = new String(array3, 0, numBytes);
                // Rates are shown against EUR, as "1 = " followed by the stored text.
                StringItem str = new StringItem("EUR | " + name + "\r\n", "1 = " + rateString);
                midlet.get_ratesForm().append(str);
            } else {
                // db not inited
                StringItem str = new StringItem("EUR | " + name + "\r\n", "'no value' (this database is empty)");
                midlet.get_ratesForm().append(str);
            }
        } catch (Exception e) {
            // On failure the error is only printed, so the form shows the name and location
            // without a rate line.
            System.err.println(e.toString());
        }
        midlet.closeStore();
    }

    /**
     * Rebuilds the converter screen: clears the rate texts, refills the from and to lists from the
     * categories named in the Currency store, adds new currencies, shows any stored message and
     * empties the input fields.
     */
    public void populateConvertForms() {
        // clear rate texts
        midlet.get_updatedString().setLabel("");
        // Each of the three text items loses both label and text, so nothing from an earlier rate
        // display is left.
        midlet.get_updatedString().setText("");
        midlet.get_ratesText().setLabel("");
        midlet.get_ratesText().setText("");
        midlet.get_ratesUpD().setLabel("");
        midlet.get_ratesUpD().setText("");
        // populate from-to for convert
        boolean[] toUpdate = new boolean[2];
        // Of the two choices in convertNet, the first is cleared and the second selected each time
        // this runs.
        toUpdate[0] = false;
        toUpdate[1] = true;
        midlet.get_convertNet().setSelectedFlags(toUpdate);
        // Both lists are emptied and EUR is added first, so EUR always sits at index 0 whatever
        // the stores hold.
        midlet.get_from1().deleteAll();
        midlet.get_to1().deleteAll();
        midlet.get_from1().append("EUR", null);
        midlet.get_to1().append("EUR", null);
        // The Currency store holds one record per settings slot; record i holds the category name
        // when that category is selected.
        midlet.openStore("Currency");
        byte[] array = new byte[5];
        // Size 12 lets record IDs 1 to 11 be used directly as indexes; slot 0 is never filled.
        String[] dbCondition = new String[12];

        try {
            // toIndex keeps the record count in the midlet; zero or less means the settings were
            // never saved and selects the default branch below.
            midlet.toIndex = midlet.rateStore.getNumRecords();
            // read the stored category names
            for (int i = 1; i <= midlet.rateStore.getNumRecords(); i++) {
                // The shared buffer only grows, so after a long record it stays large for the
                // shorter ones that follow.
                if (midlet.rateStore.getRecordSize(i) > array.length) {
                    array = new byte[midlet.rateStore.getRecordSize(i)];
                }
                int numBytes = midlet.rateStore.getRecord(i, array, 0);
                String counts = new String(array, 0, numBytes);
                // Record ID i goes straight into slot i, matching the position of the same
                // category in regionWords.
                dbCondition[i] = counts;
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }

        // The store is closed before other stores are opened into rateStore later in this method.
        midlet.closeStore();
        // String flags compared by identity with the literals "yes" and "no"; they only ever hold
        // those literals, so the comparisons hold.
        String newDbBreak = "no";
        String majorDbBreak = "no";

        // For each slot, region holds the category name if selected or "bad", regionReal and
        // regionCount hold the comparison results.
        String[] region = new String[12];
        int[] regionCount = new int[12];
        int[] regionReal = new int[12];
        // Lengths in the order Europe, Asia, EurAsia, Middle East, Africa, Oceania, Caribbean,
        // America, metals, major; index 9 is the major list.
        int[] rmsCase = new int[10];
        rmsCase[0] = VisualMidlet.europeCodes.length;
        rmsCase[1] = VisualMidlet.asiaCodes.length;
        rmsCase[2] = VisualMidlet.eurasiaCodes.length;
        rmsCase[3] = VisualMidlet.middleEastCodes.length;
        rmsCase[4] = VisualMidlet.africaCodes.length;
        rmsCase[5] = VisualMidlet.oceaniaCodes.length;
        rmsCase[6] = VisualMidlet.caribbeanCodes.length;
        rmsCase[7] = VisualMidlet.americaCodes.length;
        rmsCase[8] = VisualMidlet.metalCodes.length;
        rmsCase[9] = VisualMidlet.majorCodes.length;

        // Aliases of the static code arrays; array10 is the major list used both by default and
        // when Major is selected.
        String[] array1 = VisualMidlet.europeCodes;
        String[] array2 = VisualMidlet.asiaCodes;
        String[] array3 = VisualMidlet.eurasiaCodes;
        String[] array4 = VisualMidlet.middleEastCodes;
        String[] array5 = VisualMidlet.africaCodes;
        String[] array6 = VisualMidlet.oceaniaCodes;
        String[] array7 = VisualMidlet.caribbeanCodes;
        String[] array8 = VisualMidlet.americaCodes;
        String[] array9 = VisualMidlet.metalCodes;
        String[] array10 = VisualMidlet.majorCodes;

        // Index matches the Currency record ID: 1 Major, 2 to 9 regions, 10 metals, 11 new
        // currencies; every slot 1 to 11 must be filled from a stored record for the loop below.
        String[] regionWords = new String[12];
        regionWords[1] = "Major";
        regionWords[2] = "Europe";
        regionWords[3] = "Asia";
        regionWords[4] = "EURASIA";
        regionWords[5] = "Middle East";
        regionWords[6] = "Africa";
        regionWords[7] = "Oceans";
        regionWords[8] = "Caribbean";
        regionWords[9] = "America";
        regionWords[10] = "Precious Metals";
        regionWords[11] = "New Currency";

        // With no settings saved, only the major codes are listed, and new currencies are added as
        // well because newDbBreak is set.
        if (midlet.toIndex <= 0) {
            // database not inited, so use the major currencies
            for (int i = 0; i < rmsCase[9]; i++) {
                midlet.get_from1().append(array10[i], null);
                midlet.get_to1().append(array10[i], null);
            }
            // flag for new currency
            newDbBreak = "yes";
        } else {
            // mark categories whose stored name matches as selected
            for (int i = 1; i < dbCondition.length; i++) {
                // A slot counts as selected only when its stored record equals the expected word
                // exactly, for example record 3 must read "Asia".
                regionReal[i] = dbCondition[i].compareTo(regionWords[i]);
                if (regionReal[i] == 0) {
                    region[i] = regionWords[i];
                } else {
                    region[i] = "bad";
                }
            }
            // add the codes of every selected category; major excludes the regional ones
            for (int i = 1; i < region.length; i++) {
                // A nonzero result means the slot holds a category name rather than "bad".
                regionCount[i] = region[i].compareTo("bad");
                if (regionCount[i] != 0) {
                    // Slots run in rising order, so Major at slot 1 is handled before any region
                    // and its flag can suppress them.
                    if (i == 1) {
                        // major currencies
                        for (int j = 0; j < rmsCase[9]; j++) {
                            midlet.get_from1().append(array10[j], null);
                            midlet.get_to1().append(array10[j], null);
                        }
                        // This flag keeps regional and metal codes out once Major is selected;
                        // slot 11 is not checked against it, so New Currency still combines with
                        // Major.
                        majorDbBreak = "yes";
                    } else if (i == 2) {
                        // Europe codes are added only when Major was not selected in slot 1.
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[0]; j++) {
                                midlet.get_from1().append(array1[j], null);
                                midlet.get_to1().append(array1[j], null);
                            }
                        }
                    } else if (i == 3) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[1]; j++) {
                                midlet.get_from1().append(array2[j], null);
                                midlet.get_to1().append(array2[j], null);
                            }
                        }
                    } else if (i == 4) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[2]; j++) {
                                midlet.get_from1().append(array3[j], null);
                                midlet.get_to1().append(array3[j], null);
                            }
                        }
                    } else if (i == 5) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[3]; j++) {
                                midlet.get_from1().append(array4[j], null);
                                midlet.get_to1().append(array4[j], null);
                            }
                        }
                    } else if (i == 6) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[4]; j++) {
                                midlet.get_from1().append(array5[j], null);
                                midlet.get_to1().append(array5[j], null);
                            }
                        }
                    } else if (i == 7) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[5]; j++) {
                                midlet.get_from1().append(array6[j], null);
                                midlet.get_to1().append(array6[j], null);
                            }
                        }
                    } else if (i == 8) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[6]; j++) {
                                midlet.get_from1().append(array7[j], null);
                                midlet.get_to1().append(array7[j], null);
                            }
                        }
                    } else if (i == 9) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[7]; j++) {
                                midlet.get_from1().append(array8[j], null);
                                midlet.get_to1().append(array8[j], null);
                            }
                        }
                    } else if (i == 10) {
                        if (majorDbBreak == "no") {
                            for (int j = 0; j < rmsCase[8]; j++) {
                                midlet.get_from1().append(array9[j], null);
                                midlet.get_to1().append(array9[j], null);
                            }
                        }
                    } else if (i == 11) {
                        // new currencies are added below
                        newDbBreak = "yes";
                    }
                }
            }
        }
        // new currency init section
        if (newDbBreak == "yes") {
            // The New Currencies store is read only when the default branch ran or slot 11 was
            // selected.
            midlet.openStore("New Currencies");
            try {
                // check if store inited at all
                if (midlet.rateStore.getNumRecords() > 0) {
                    // get new currency codes
                    int i = 0;
                    String[] newCurrencyCodes;
                    // The records are read in the order of their IDs, the order they were added
                    // in; recordIds also destroys the enumeration.
                    RecordEnumeration currenc = midlet.rateStore.enumerateRecords(null, null, false);
                    // The array is sized from the enumeration count, so it has one entry per
                    // record in the store.
                    newCurrencyCodes = new String[currenc.numRecords()];
                    int[] ids = midlet.recordIds(currenc);
                    while (i < ids.length) {
                        // Each record's bytes become one string with the platform default
                        // encoding, placed in enumeration order.
                        newCurrencyCodes[i] = new String(midlet.rateStore.getRecord(ids[i]));
                        i = i + 1;
                    }
                    // populate forms
                    int j = 0;
                    // Records come in groups of three and only the second of each group is listed
                    // as a code: with 6 records, entries 1 and 4 are appended.
                    for (int c = 1; c < newCurrencyCodes.length; c = c + 3) {
                        midlet.get_from1().append(newCurrencyCodes[c], null);
                        midlet.get_to1().append(newCurrencyCodes[c], null);
                    }
                }
            } catch (Exception e) {
                System.err.println(e.toString());
            }
            // Closed inside this branch, because it was opened only when new currencies were read.
            midlet.closeStore();
        }
        // check if message store inited and if display message
        midlet.openStore("Note");
        // Record 1 of the Note store, when present, becomes a message shown in the updatedString
        // item cleared at the start.
        byte[] actionArray = new byte[5];
        try {
            // check if store inited
            if (midlet.rateStore.getNumRecords() > 0) {
                if (midlet.rateStore.getRecordSize(1) > actionArray.length) {
                    actionArray = new byte[midlet.rateStore.getRecordSize(1)];
                }
                int numBytes = midlet.rateStore.getRecord(1, actionArray, 0);
                String actionString = new String(actionArray, 0, numBytes);
                // The label and text are set only when the store has records, so with none the
                // item stays empty from the earlier clear.
                midlet.get_updatedString().setLabel("Message from Bruno Pell:\r\n");
                midlet.get_updatedString().setText(actionString);
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        midlet.closeStore();
        // empty the amount field and result
        midlet.get_amount1().setString("");
        // Clearing the amount and result leaves the converter ready for new input after the lists
        // change.
        midlet.get_result().setText("");
    }
}
