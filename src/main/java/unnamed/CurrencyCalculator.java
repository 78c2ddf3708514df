/*
 * Converts an amount between two currencies chosen in the midlet's lists, using rates kept in
 * record stores, and writes new rates back into those stores. convert first reads the "Currency"
 * store to pick one of two layouts. In the regional layout, each code is found in one of nine
 * regional code arrays and its rate is read from that region's store. In the major layout, rates
 * come from "MajorCurrencies". Both layouts read "New Currencies" for items past their range. With
 * mode index 0, convert saves the codes and amount on the midlet and shows form2;
 * convertAndStoreRates reads those fields and onlineFlag, computes the result from two given
 * rates, and stores each rate in its code's record.
 */
package unnamed;

import BraleDor.VisualMidlet;

import javax.microedition.rms.RecordEnumeration;

/**
 * Holds nothing but the midlet reference; every value the two methods share, such as onlineFlag,
 * the saved codes and amount, and the open rateStore, lives on the midlet, so state passes between
 * calls only through it.
 */
public final class CurrencyCalculator {

    /**
     * Supplies the form controls, the static code arrays, the shared rateStore with its openStore
     * and closeStore calls, and the fields both methods read and write.
     */
    public VisualMidlet midlet;

    public CurrencyCalculator(VisualMidlet midlet) {
        this.midlet = midlet;
    }

    /**
     * Reads the amount, the two selected items and the mode choice, and writes the outcome into
     * the result field. Item 0 of both lists acts as the base with an implied rate of 1: its rate
     * is never read, and the formulas multiply by the target's rate or divide by the source's. A
     * pair with neither side at 0 goes through the base, amount / source rate * target rate. At
     * the end, the two rate fields are cleared whichever path ran.
     */
    public final void convert()
    {
        String cad = midlet.get_amount1().getString();
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text; nothing here
        // catches it, so the method stops before any store is opened or any text is changed.
        float amount = Float.parseFloat(cad);

        // In the major layout, list items 1 through 34 take their rate from MajorCurrencies and
        // items above 34 from New Currencies; every branch of that path compares against this
        // value.
        int majorNumber = 34;
        float fromRate = 0, toRate = 0;

        // The mode list is used by index only: 1 converts from stored rates, 0 saves the pair for
        // form2, and any other index leads to neither block below.
        int from1ItemIndex = midlet.get_from1().getSelectedIndex();
        int to1ItemIndex = midlet.get_to1().getSelectedIndex();
        int convertByNetIndex = midlet.get_convertNet().getSelectedIndex();
        String toCurrencyName = midlet.get_to1().getString(to1ItemIndex);
        String fromCurrencyName = midlet.get_from1().getString(from1ItemIndex);
        // Index of the last item in the target list; items 1 up to this limit count as regional
        // currencies. When the New Currencies block runs, it lowers this value by the number of
        // new rates, and the regional branches after it then see only the regional range.
        int currencyLimit = midlet.get_to1().size() - 1;
        // Becomes "yes" when a regional or major store is opened and has no records. Each branch
        // that would parse such a rate then shows the update message in place of a number.
        String availableDatabase = "no";

        // Same item on both sides: the amount is echoed unchanged. The method does not return
        // here, so a later branch that matches the pair can still replace this text with a
        // computed result.
        if(from1ItemIndex == to1ItemIndex)
        {
            midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + cad + " " + toCurrencyName);
        }

        // The Currency store does not hold rates for the conversion; its records are only compared
        // with the names in majorCurrenciesArray to choose the layout and the New Currencies
        // lookup.
        midlet.openStore("Currency");

        // Small starting size; the read loop enlarges it whenever a record is longer.
        byte b[] = new byte[5];

        // Slot i holds record ID i, so slot 0 stays null and record IDs 1 to 11 fill slots 1 to
        // 11.
        String rate[] = new String[12];

        try {
            // The record count is kept on the midlet; a count of zero selects the major layout
            // below.
            midlet.toIndex = midlet.rateStore.getNumRecords();

            for(int i = 1; i <= midlet.rateStore.getNumRecords(); i++)
            {
                // The buffer only grows, so it is reused across records; res, the length getRecord
                // returns, limits each string to that record's bytes and not the rest of the
                // buffer.
                if (midlet.rateStore.getRecordSize(i) > b.length)
                {
                    b = new byte[midlet.rateStore.getRecordSize(i)];
                }

                int res = midlet.rateStore.getRecord(i, b, 0);

                rate[i] = new String(b,0,res);
            }
        }
        catch (Exception rms) {
            // A store failure is only logged; slots that were not filled stay null, and the store
            // is still closed below.
            System.err.println(rms.toString());
        }

        // Closed before any other store is opened; the code in this class keeps at most one store
        // open at a time through the shared rateStore.
        midlet.closeStore();

        String compare = "no";
        String bad = "bad";
        String[] majorCurrenciesArray;
        String[] rateCompare;
        int[] rateCompareInt;
        int[] rate1;

        rateCompare = new String[12];
        rateCompareInt = new int[12];
        rate1 = new int[12];
        majorCurrenciesArray = new String[12];

        // Expected content of records 1 to 11 of the Currency store, indexed the same way as
        // rate[] so slot i is compared with record i.
        majorCurrenciesArray[1] = "Major";
        majorCurrenciesArray[2] = "Europe";
        majorCurrenciesArray[3] = "Asia";
        majorCurrenciesArray[4] = "EURASIA";
        majorCurrenciesArray[5] = "Middle East";
        majorCurrenciesArray[6] = "Africa";
        majorCurrenciesArray[7] = "Oceans";
        majorCurrenciesArray[8] = "Caribbean";
        majorCurrenciesArray[9] = "America";
        majorCurrenciesArray[10] = "Precious Metals";
        majorCurrenciesArray[11] = "New Currency";

        // onlineFlag picks the layout for this call and is also read by convertAndStoreRates to
        // decide which stores to write; compare enables the New Currencies lookup in the regional
        // path.
        midlet.onlineFlag = "no";
        // An empty Currency store selects the major layout and turns the New Currencies lookup on.
        if(midlet.toIndex <= 0)
        {
            midlet.onlineFlag = "yes";
            compare = "yes";
        }
        else
        {
            // Compares slots 1 to 11; slot 0 is never read.
            for(int i = 1; i < rate.length; i++)
            {
                // compareTo returns 0 only for equal strings, so rateCompare[i] ends as the
                // expected name when record i matches and as the marker "bad" otherwise.
                rateCompareInt[i] = rate[i].compareTo(majorCurrenciesArray[i]);

                if(rateCompareInt[i] == 0)
                {
                     rateCompare[i] = majorCurrenciesArray[i];
                }
                else
                {
                    rateCompare[i] = bad;
                }
            }

            // Only two positions change anything: a matching record 1 selects the major layout and
            // a matching record 11 enables New Currencies. Example: record 1 reading "Major" and
            // record 11 reading "New Currency" give onlineFlag "yes" and compare "yes"; a record 1
            // with any other text leaves onlineFlag "no".
            for(int i = 1; i < rateCompare.length; i++)
            {
                rate1[i] = rateCompare[i].compareTo(bad);

                if(rate1[i] != 0)
                {
                    if(i == 1)
                    {
                        midlet.onlineFlag = "yes";
                    }
                    if(i == 11)
                    {
                        compare = "yes";
                    }
                }
            }
        }
        // Regional path. The == tests on these flags compare references; they match because every
        // value given to the flags in this method is a string literal, and equal literals are the
        // same interned object.
        if((midlet.onlineFlag == "no") && (convertByNetIndex == 1))
        {
            Object end = null;
            String nameString = new String();
            String key = new String();
            String fromGroupName = new String();
            String FromCurrency = "no";
            String fromCurrencyString = "no";
            String end1 = "no";

            // A selected item outside 1 to currencyLimit, including the base item 0, is never
            // searched for, so its group name stays empty and no regional store is read for that
            // side.
            if(from1ItemIndex > 0 && from1ItemIndex <= currencyLimit){fromCurrencyString = "yes";}
            if(to1ItemIndex > 0 && to1ItemIndex <= currencyLimit){end1 = "yes";}

            Object end11 = null;
            String nameString1 = new String();
            String key1 = new String();
            String toGroupName = new String();
            String ToCurrency = "no";
            int currencyNumber = 0;
            int currencyNumber1 = 0;

            String[] fromCurrencyArray = null;
            String[] toCurrencyArray = null;

            // Lengths of the nine regional code arrays, in the same order as the group chain in
            // the search loop, so j stays within the array chosen for group i.
            int[] currenciesNumberArray1 = new int[9];
            currenciesNumberArray1[0]=VisualMidlet.europeCodes.length;
            currenciesNumberArray1[1]=VisualMidlet.asiaCodes.length;
            currenciesNumberArray1[2]=VisualMidlet.eurasiaCodes.length;
            currenciesNumberArray1[3]=VisualMidlet.middleEastCodes.length;
            currenciesNumberArray1[4]=VisualMidlet.africaCodes.length;
            currenciesNumberArray1[5]=VisualMidlet.oceaniaCodes.length;
            currenciesNumberArray1[6]=VisualMidlet.caribbeanCodes.length;
            currenciesNumberArray1[7]=VisualMidlet.americaCodes.length;
            currenciesNumberArray1[8]=VisualMidlet.metalCodes.length;

            // Second copy of the same lengths, used by the target search.
            int[] currenciesNumberArray2 = new int[9];
            currenciesNumberArray2[0]=VisualMidlet.europeCodes.length;
            currenciesNumberArray2[1]=VisualMidlet.asiaCodes.length;
            currenciesNumberArray2[2]=VisualMidlet.eurasiaCodes.length;
            currenciesNumberArray2[3]=VisualMidlet.middleEastCodes.length;
            currenciesNumberArray2[4]=VisualMidlet.africaCodes.length;
            currenciesNumberArray2[5]=VisualMidlet.oceaniaCodes.length;
            currenciesNumberArray2[6]=VisualMidlet.caribbeanCodes.length;
            currenciesNumberArray2[7]=VisualMidlet.americaCodes.length;
            currenciesNumberArray2[8]=VisualMidlet.metalCodes.length;

            fromCurrencyArray = new String[1];
            toCurrencyArray = new String[1];

            // Scans the groups in order until fromCurrencyName matches a code; the match gives the
            // group key and j, the code's position inside its group. Example: a code at position 3
            // of the Asia array leaves nameString "AsiaCurrenciesName" and currencyNumber 3. A
            // name found in no group leaves nameString empty and currencyNumber 0.
            for(int i = 0; i < currenciesNumberArray1.length; i++)
            {
                for(int j = 0; j < currenciesNumberArray1[i]; j++)
                {
                    // The chain reassigns the array and key on each inner step; only the pair for
                    // the current group i is used.
                    if(i == 0)
                    {
                        fromCurrencyArray = VisualMidlet.europeCodes;
                        key = "EuropeCurrenciesName";
                    }
                    else if(i == 1)
                        {
                            fromCurrencyArray = VisualMidlet.asiaCodes;
                            key = "AsiaCurrenciesName";
                            }
                            else if(i == 2)
                            {
                                fromCurrencyArray = VisualMidlet.eurasiaCodes;
                                key = "EurAsiaCurrenciesName";
                            }
                                else if(i == 3)
                                {
                                    fromCurrencyArray = VisualMidlet.middleEastCodes;
                                    key = "MiddleEastCurrenciesName";
                                }
                                    else if(i == 4)
                                    {
                                        fromCurrencyArray = VisualMidlet.africaCodes;
                                        key = "AfricaCurrenciesName";
                                    }
                                        else if(i == 5)
                                        {
                                            fromCurrencyArray = VisualMidlet.oceaniaCodes;
                                            key = "OceansCurrenciesName";
                                        }
                                            else if(i == 6)
                                            {
                                                fromCurrencyArray = VisualMidlet.caribbeanCodes;
                                                key = "CaribbeanCurrenciesName";
                                            }
                                                else if(i == 7)
                                                {
                                                    fromCurrencyArray = VisualMidlet.americaCodes;
                                                    key = "AmericaCurrenciesName";
                                                }
                                                    else if(i == 8)
                                                    {
                                                        fromCurrencyArray = VisualMidlet.metalCodes;
                                                        key = "MetalCurrenciesName";
                                                    }
                    if(fromCurrencyString == "yes")
                    {
                        String f1 = fromCurrencyArray[j];

                        // An exact, case-sensitive match with the item's text in the source list
                        // is needed.
                        if(fromCurrencyName.compareTo(f1) == 0)
                        {
                            nameString = key;
                            currencyNumber = j;
                            FromCurrency = "yes";
                            // Clearing the search flag stops later groups from matching, and
                            // FromCurrency ends the inner loop of each later group after its first
                            // step, so the first match wins.
                            fromCurrencyString = "no";
                            break;
                        }
                    }

                    if(FromCurrency == "yes"){break;}
                }
            }
            // Same search for the target name, filling nameString1 and currencyNumber1 under end1
            // and ToCurrency.
            for(int i = 0; i < currenciesNumberArray2.length; i++)
            {
                for(int j = 0; j < currenciesNumberArray2[i]; j++)
                {
                    if(i == 0)
                    {
                        toCurrencyArray = VisualMidlet.europeCodes;
                        key1 = "EuropeCurrenciesName";
                    }
                    else if(i == 1)
                        {
                            toCurrencyArray = VisualMidlet.asiaCodes;
                            key1 = "AsiaCurrenciesName";
                        }
                            else if(i == 2)
                            {
                                toCurrencyArray = VisualMidlet.eurasiaCodes;
                                key1 = "EurAsiaCurrenciesName";
                            }
                                else if(i == 3)
                                {
                                    toCurrencyArray= VisualMidlet.middleEastCodes;
                                    key1 = "MiddleEastCurrenciesName";
                                }
                                    else if(i == 4)
                                    {
                                        toCurrencyArray = VisualMidlet.africaCodes;
                                        key1 = "AfricaCurrenciesName";
                                    }
                                        else if(i == 5)
                                        {
                                            toCurrencyArray = VisualMidlet.oceaniaCodes;
                                            key1 = "OceansCurrenciesName";
                                        }
                                            else if(i == 6)
                                            {
                                                toCurrencyArray = VisualMidlet.caribbeanCodes;
                                                key1 = "CaribbeanCurrenciesName";
                                            }
                                                else if(i == 7)
                                                {
                                                    toCurrencyArray = VisualMidlet.americaCodes;
                                                    key1 = "AmericaCurrenciesName";
                                                }
                                                    else if(i == 8)
                                                    {
                                                        toCurrencyArray = VisualMidlet.metalCodes;
                                                        key1 = "MetalCurrenciesName";
                                                    }
                    if(end1 == "yes")
                    {
                        String f11 = toCurrencyArray[j];

                        if(toCurrencyName.compareTo(f11) == 0)
                        {
                            nameString1 = key1;
                            currencyNumber1 = j;
                            ToCurrency = "yes";
                            end1 = "no";
                            break;
                        }
                    }

                    if(ToCurrency == "yes"){break;}
                }
            }

            // Maps the target's group key to the name passed to openStore. A code found in no
            // group leaves toGroupName empty, and then no store is read.
            if(nameString1 == "MiddleEastCurrenciesName")
            {
                toGroupName = "Middle East";
            }
            else
            {
                if(nameString1 == "MetalCurrenciesName")
                {
                    toGroupName = "Metals";
                }
                else
                {
                    if(nameString1 == "EuropeCurrenciesName")
                    {
                        toGroupName = "Europe";
                    }
                    else
                    {
                        if(nameString1 == "AsiaCurrenciesName")
                        {
                            toGroupName = "Asia";
                        }
                        else
                        {
                            if(nameString1 == "EurAsiaCurrenciesName")
                            {
                                toGroupName = "EurAsia";
                            }
                            else
                            {
                                if(nameString1 == "AfricaCurrenciesName")
                                {
                                    toGroupName = "Africa";
                                }
                                else
                                {
                                    if(nameString1 == "OceansCurrenciesName")
                                    {
                                            toGroupName = "Oceans";
                                    }
                                    else
                                    {
                                        if(nameString1 == "CaribbeanCurrenciesName")
                                        {
                                            toGroupName = "Caribbean";
                                        }
                                        else
                                        {
                                            if(nameString1 == "AmericaCurrenciesName")
                                            {
                                                toGroupName = "America";
                                            }
                                            else
                                            {
                                             // Reached when the key matched no group name; an
                                             // empty key keeps toGroupName empty.
                                             if(nameString1.compareTo("") == 0){toGroupName = "";}
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                  }
            }

            // Receives the target currency's rate: the read below uses the target's group store
            // and currencyNumber1.
            String fromCurrencyRate = new String();

            // True exactly when toGroupName is non-empty.
            if(toGroupName.compareTo("") > 0 || toGroupName.compareTo("") < 0)
            {
                // Reads below go through midlet.rateStore until the matching closeStore.
                midlet.openStore(toGroupName);

                byte[] r = new byte[5];

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                        // Code position j is kept in record ID j + 2, so record 1 of a group store
                        // is never read as a rate. Example: the first code of a group, j = 0, is
                        // read from record 2.
                        if (midlet.rateStore.getRecordSize(currencyNumber1 + 2) > r.length)
                        {
                            r = new byte[midlet.rateStore.getRecordSize(currencyNumber1 + 2)];
                        }

                        int res1 = midlet.rateStore.getRecord(currencyNumber1 + 2, r, 0);

                        fromCurrencyRate = new String(r,0,res1);
                    }
                    else
                    {
                        // An empty group store gives no rate to read; this flag makes every later
                        // branch that needs it show the update message.
                        availableDatabase = "yes";
                    }
                }
                catch (Exception rms) {
                    System.err.println(rms.toString());
                }

                midlet.closeStore();
            }

            if(nameString == "MiddleEastCurrenciesName")
            {
                fromGroupName = "Middle East";
            }
            else
            {
                if(nameString == "MetalCurrenciesName")
                {
                    fromGroupName = "Metals";
                }
                else
                {
                    if(nameString == "EuropeCurrenciesName")
                    {
                        fromGroupName = "Europe";
                    }
                    else
                    {
                        if(nameString == "AsiaCurrenciesName")
                        {
                            fromGroupName = "Asia";
                        }
                        else
                        {
                            if(nameString == "EurAsiaCurrenciesName")
                            {
                                fromGroupName = "EurAsia";
                            }
                            else
                            {
                                if(nameString == "AfricaCurrenciesName")
                                {
                                    fromGroupName = "Africa";
                                }
                                else
                                {
                                    if(nameString == "OceansCurrenciesName")
                                    {
                                        fromGroupName = "Oceans";
                                    }
                                    else
                                    {
                                        if(nameString == "CaribbeanCurrenciesName")
                                        {
                                                fromGroupName = "Caribbean";
                                        }
                                        else
                                        {
                                            if(nameString == "AmericaCurrenciesName")
                                            {
                                                fromGroupName = "America";
                                            }
                                            else
                                            {
                                                if(nameString.compareTo("") == 0){fromGroupName = "";}
                                            }
                                        }
                                    }
                                }
                                }
                            }
                        }
                    }
                 }

            // Receives the source currency's rate, read from the source's group store at record
            // currencyNumber + 2.
            String toCurrencyRate = new String();

            // Same non-empty test as for the target group; the source's store is opened only when
            // its code was found.
            if(fromGroupName.compareTo("") > 0 || fromGroupName.compareTo("") < 0)
            {
                midlet.openStore(fromGroupName);

                byte[] t = new byte[5];

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                    if (midlet.rateStore.getRecordSize(currencyNumber + 2) > t.length)
                    {
                        t = new byte[midlet.rateStore.getRecordSize(currencyNumber + 2)];
                    }

                    int res = midlet.rateStore.getRecord(currencyNumber + 2, t, 0);

                    toCurrencyRate = new String(t,0,res);
                    }
                    else
                    {
                    availableDatabase = "yes";
                    }
                }
                catch (Exception rms) {
                    System.err.println(rms.toString());
                }

                midlet.closeStore();
            }

            // Items past the regional range come from New Currencies; this block reads their rates
            // and handles each pair where either side lies past that range, the base item
            // included.
            if(compare == "yes")
            {
                midlet.openStore("New Currencies");

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                int h1 = 0;
                RecordEnumeration re;
                String[] vect1;
                // With no filter and no comparator, the enumeration covers every record in the
                // store.
                re = midlet.rateStore.enumerateRecords(null, null, false);
                // One slot per record; each record's bytes become a string in the platform's
                // default encoding.
                vect1 = new String[re.numRecords()];
                float[] value1;
                int indexCurrency = 1;
                int b2 = 0;

                // The records are read in the order of their IDs, the order they were added in.
                // The rate positions below rely on that order.
                int[] ids = midlet.recordIds(re);
                while (h1 < ids.length)
                {
                    vect1[h1] = new String((midlet.rateStore.getRecord(ids[h1])));
                    h1++;
                }

                // Only slots 1 up to the rate count are filled; slot 0 and any slots past the
                // count stay 0.
                value1 = new float[vect1.length];
                // every third record, starting at index 2, holds a rate
                for(int w = 2; w < vect1.length; w = w + 3)
                {
                    // b2 ends as the last index written, which equals the number of rates read.
                    // Example: 9 records give rates from indexes 2, 5 and 8 in value1[1] to
                    // value1[3], and b2 = 3.
                    b2 = indexCurrency;
                    value1[indexCurrency] = Float.parseFloat(vect1[w]);
                    indexCurrency++;
                }

                int b3 = 0;
                // After this, items above currencyLimit are new currencies, numbered from 1 by
                // subtracting the new limit. Example: a list of 40 items gives limit 39; with 3
                // new rates the limit drops to 36 and item 38 maps to value1[2].
                currencyLimit = currencyLimit - b2;
                b2 = 0;
                // b3 and b2 are valid indexes only when their item lies above the limit; each
                // branch below uses them only in that case.
                b3 = to1ItemIndex - currencyLimit;
                b2 = from1ItemIndex - currencyLimit;

                // Holds the new target's rate, set only in the branches that need it.
                float fromRate2 = 0;

                // Base to new currency: the amount is multiplied by the target's rate. Example:
                // amount 10 and value1[b3] = 2.5 give 25.0.
                if(from1ItemIndex == 0 && to1ItemIndex != 0 && to1ItemIndex > currencyLimit)
                    {
                        float result3 = amount * value1[b3];

                        midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result3 + " " + toCurrencyName);
                    }

                // New currency to base: the amount is divided by the source's rate. Example: 25
                // with rate 2.5 gives 10.0.
                if(from1ItemIndex > currencyLimit && from1ItemIndex != 0 && to1ItemIndex == 0)
                    {
                         float result4 = amount / value1[b2];

                         midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result4 + " " + toCurrencyName);
                    }

                // Regional source to new target, through the base: divide by the source's regional
                // rate, held in toCurrencyRate, then multiply by the new rate. Example: 10 with
                // source rate 2 and new rate 3 gives 15.0.
                if(from1ItemIndex != 0 && from1ItemIndex <= currencyLimit && to1ItemIndex != 0 && to1ItemIndex > currencyLimit)
                    {
                         fromRate2 = value1[b3];

                         if(availableDatabase == "yes")
                         {
                            midlet.get_result().setText("You didn't update the database you are using!");
                         }
                         else
                         {
                             float result5 = amount / Float.parseFloat(toCurrencyRate) * fromRate2;
                             midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result5 + " " + toCurrencyName);
                         }
                    }

                // New source to regional target: divide by the source's new rate, then multiply by
                // the target's regional rate, held in fromCurrencyRate.
                if(from1ItemIndex != 0 && from1ItemIndex > currencyLimit && to1ItemIndex != 0 && to1ItemIndex <= currencyLimit)
                    {
                         if(availableDatabase == "yes")
                         {
                            midlet.get_result().setText("You didn't update the database you are using!");
                         }
                         else
                         {
                             float result6 = amount / value1[b2] * Float.parseFloat(fromCurrencyRate);
                             midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result6 + " " + toCurrencyName);
                         }
                   }

                // Both new: amount / source rate * target rate, with no regional rate involved, so
                // no update check is needed.
                if(from1ItemIndex != 0 && from1ItemIndex > currencyLimit && to1ItemIndex != 0 && to1ItemIndex > currencyLimit)
                    {
                         fromRate2 = value1[b3];
                         float result7 = amount / value1[b2] * fromRate2;

                         midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result7 + " " + toCurrencyName);
                    }
                    }
                }

                catch (Exception rms) {
                    // A failure here is logged and leaves whatever result text an earlier step
                    // set.
                    System.err.println(rms.toString());
                }

                // Reached after the catch as well, so the store is closed even when a read failed.
                midlet.closeStore();
            }

            // Base to regional target: fromCurrencyRate holds the target's rate. Example: 10 with
            // rate 1.5 gives 15.0.
            if(from1ItemIndex == 0 && to1ItemIndex != 0 && to1ItemIndex <= currencyLimit)
            {
                if(availableDatabase == "yes")
                {
                   midlet.get_result().setText("You didn't update the database you are using!");
                }
                else
                {
                    float result1 = amount * Float.parseFloat(fromCurrencyRate);
                    midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result1 + " " + toCurrencyName);
                }
            }

            // Regional source to base: the amount is divided by the source's rate held in
            // toCurrencyRate.
            if(from1ItemIndex != 0 && from1ItemIndex <= currencyLimit && to1ItemIndex == 0)
            {
                if(availableDatabase == "yes")
                {
                   midlet.get_result().setText("You didn't update the database you are using!");
                }
                else
                {
                    float result2 = amount / Float.parseFloat(toCurrencyRate);
                    midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result2 + " " + toCurrencyName);
                }
            }

            // Regional to regional: toRate takes fromCurrencyRate, the target's rate, and fromRate
            // takes toCurrencyRate, the source's rate.
            if(from1ItemIndex != 0 && from1ItemIndex <= currencyLimit && to1ItemIndex != 0 && to1ItemIndex <= currencyLimit)
            {
                if(availableDatabase == "yes")
                {
                   midlet.get_result().setText("You didn't update the database you are using!");
                }
                else
                {
                    toRate = Float.parseFloat(fromCurrencyRate);
                    fromRate = Float.parseFloat(toCurrencyRate);

                    float result = amount / fromRate * toRate;
                    // Example: 10 from a source at 2 to a target at 3 gives 10 / 2 * 3, shown as
                    // "10 XXX = 15.0 YYY" with the two items' texts in place of XXX and YYY.
                    midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result + " " + toCurrencyName);
                }
            }
         }
        // Major path: items 1 to majorNumber take rates from MajorCurrencies and items above it
        // from New Currencies; the regional stores are not read.
        if((midlet.onlineFlag == "yes") && (convertByNetIndex == 1))
        {
            // Slot k holds the text of record k + 2, later parsed as a rate; the array has one
            // slot per major code.
            String majorNamesArrayFinal[] = new String[VisualMidlet.majorCodes.length];
            midlet.openStore("MajorCurrencies");

            b = new byte[5];

            try {
                if(midlet.rateStore.getNumRecords() > 0)
                {
                // Starts at record 2, the same + 2 offset the regional stores use, so record 1 is
                // skipped.
                for(int i = 2; i <= midlet.rateStore.getNumRecords(); i++)
                {
                    if (midlet.rateStore.getRecordSize(i) > b.length)
                    {
                        b = new byte[midlet.rateStore.getRecordSize(i)];
                    }

                    int res = midlet.rateStore.getRecord(i, b, 0);

                    majorNamesArrayFinal[i - 2] = new String(b,0,res);
                }
                }
                else
                {
                    availableDatabase = "yes";
                }
            }
            catch (Exception rms) {
                System.err.println(rms.toString());
            }

            midlet.closeStore();

            // Base to major target: item m reads slot m - 1, which is record m + 1. Example: item
            // 1 uses record 2.
            if(from1ItemIndex == 0 && to1ItemIndex != 0 && to1ItemIndex <= majorNumber)
                 {
                    if(availableDatabase == "yes")
                    {
                        midlet.get_result().setText("You didn't update the database you are using!");
                    }
                    else
                    {
                        float major = Float.parseFloat(majorNamesArrayFinal[to1ItemIndex - 1]);
                        float result8 = amount * major;
                        midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result8 + " " + toCurrencyName);
                    }
                }

            // Major source to base: the amount is divided by the source's rate.
            if(from1ItemIndex <= majorNumber && from1ItemIndex != 0 && to1ItemIndex == 0)
                {
                   if(availableDatabase == "yes")
                   {
                     midlet.get_result().setText("You didn't update the database you are using!");
                   }
                   else
                   {
                       float result9 = amount / Float.parseFloat(majorNamesArrayFinal[from1ItemIndex - 1]);
                       midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result9 + " " + toCurrencyName);
                    }
                 }

            // Major to major: amount / source rate * target rate, both read from the same store.
            if(from1ItemIndex != 0 && from1ItemIndex <= majorNumber && to1ItemIndex != 0 && to1ItemIndex <= majorNumber)
                {
                     if(availableDatabase == "yes")
                     {
                         midlet.get_result().setText("You didn't update the database you are using!");
                     }
                     else
                     {
                         toRate = Float.parseFloat(majorNamesArrayFinal[to1ItemIndex - 1]);
                         fromRate = Float.parseFloat(majorNamesArrayFinal[from1ItemIndex - 1]);

                         float result10 = amount / fromRate * toRate;
                         midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result10 + " " + toCurrencyName);
                     }
                }

            // Opened on every major-path call; the compare flag is not checked on this path.
            midlet.openStore("New Currencies");

            try {
                  if(midlet.rateStore.getNumRecords() > 0)
                    {
                int h = 0;
                RecordEnumeration re;
                String[] vect1;
                re = midlet.rateStore.enumerateRecords(null, null, false);
                vect1 = new String[re.numRecords()];
                float[] value1;
                int indexCurrency = 1;

                int[] ids = midlet.recordIds(re);
                while (h < ids.length)
                {
                    vect1[h] = new String((midlet.rateStore.getRecord(ids[h])));
                    h++;
                }

                value1 = new float[vect1.length];
                // every third record, starting at index 2, holds a rate
                for(int w = 2; w < vect1.length; w = w + 3)
                {
                    // indexCurrency starts at 1, so the first stored rate is value1[1], which
                    // belongs to item majorNumber + 1.
                    value1[indexCurrency] = Float.parseFloat(vect1[w]);
                    indexCurrency++;
                }

                // Items above majorNumber are new currencies. Example: item 36
                // maps to value1[2].
                int b3 = to1ItemIndex - majorNumber;
                // Same offset for the source item, valid only when from1ItemIndex is above
                // majorNumber.
                int b2 = from1ItemIndex - majorNumber;

                float toRate2 = 0;

                // Base to new currency: the amount is multiplied by the new rate.
                if(from1ItemIndex == 0 && to1ItemIndex != 0 && to1ItemIndex > majorNumber)
                    {
                        float result = amount * value1[b3];

                        midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result + " " + toCurrencyName);
                    }

                // New currency to base: the amount is divided by the source's new rate.
                if(from1ItemIndex > majorNumber && from1ItemIndex != 0 && to1ItemIndex == 0)
                    {
                        float result1 = amount / value1[b2];

                        midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result1 + " " + toCurrencyName);
                    }

                // Major source to new target through the base: divide by the source's major rate,
                // then multiply by the new rate.
                if(from1ItemIndex != 0 && from1ItemIndex <= majorNumber && to1ItemIndex != 0 && to1ItemIndex > majorNumber)
                    {
                        toRate2 = value1[b3];

                        if(availableDatabase == "yes")
                        {
                             midlet.get_result().setText("You didn't update the database you are using!");
                        }
                        else
                        {
                             float result2 = amount / Float.parseFloat(majorNamesArrayFinal[from1ItemIndex - 1]) * toRate2;
                             midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result2 + " " + toCurrencyName);
                        }
                    }

                // New source to major target: divide by the new rate, then multiply by the
                // target's major rate.
                if(from1ItemIndex != 0 && from1ItemIndex > majorNumber && to1ItemIndex != 0 && to1ItemIndex <= majorNumber)
                    {
                         if(availableDatabase == "yes")
                         {
                            midlet.get_result().setText("You didn't update the database you are using!");
                         }
                         else
                         {
                             float result3 = amount / value1[b2] * Float.parseFloat(majorNamesArrayFinal[to1ItemIndex - 1]);
                             midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result3 + " " + toCurrencyName);
                         }
                   }

                // Both new: amount / source rate * target rate; no major record is involved.
                if(from1ItemIndex != 0 && from1ItemIndex > majorNumber && to1ItemIndex != 0 && to1ItemIndex > majorNumber)
                    {
                         toRate2 = value1[b3];
                         float result4 = amount / value1[b2] * toRate2;

                         midlet.get_result().setText(cad + " " + fromCurrencyName + " = " + result4 + " " + toCurrencyName);
                    }
                   }
            }
            catch (Exception rms) {
                // Logged only; the store is still closed after it.
                System.err.println(rms.toString());
            }

            midlet.closeStore();
        }
        // Index 0 computes nothing here: it saves both codes and the amount in the same midlet
        // fields convertAndStoreRates reads, then shows form2.
        if(convertByNetIndex == 0)
        {
            midlet.fromCode = fromCurrencyName;
            midlet.toCode = toCurrencyName;
            midlet.pendingAction = "live";
            midlet.convertedAmount = amount;
            midlet.getDisplay().setCurrent(midlet.get_form2());
        }
        // Cleared on every call, so rate and status lines left by an earlier convertAndStoreRates
        // do not remain next to a new result.
        midlet.get_ratesText().setLabel("");
        midlet.get_ratesText().setText("");
        midlet.get_ratesUpD().setLabel("");
        midlet.get_ratesUpD().setText("");
    }


    /**
     * Shows convertedAmount converted with the two given rates, then writes each rate as text into
     * the record for its code and reports which writes succeeded. Both rates are taken per one
     * base unit, as the "1 EUR = " lines show. separator is placed on the line after the result.
     * The layout to write into follows onlineFlag.
     */
    public final void convertAndStoreRates(float fromCurrencyRate, float toCurrencyRate, String separator)
    {
        float convertedResult = 0;

        // Example: convertedAmount 10, fromCurrencyRate 2 and toCurrencyRate 3 give 15.0; a zero
        // source rate gives infinity in float arithmetic and no exception.
        convertedResult = midlet.convertedAmount / fromCurrencyRate * toCurrencyRate;

        midlet.get_result().setText(midlet.convertedAmount + " " + midlet.fromCode + " = " + convertedResult + " " + midlet.toCode + "\r\n" + separator);

        // b holds the target's rate and f the source's, each as Float.toString text encoded with
        // the default charset.
        byte b[] = Float.toString(toCurrencyRate).getBytes();
        byte f[] = Float.toString(fromCurrencyRate).getBytes();
        String fromRoute = "";
        String key = new String();
        String fromGroupName = new String();
        // gName1 and gName2 become "yes" once the regional search finds a code, which stops the
        // inner loops of later groups.
        String gName1 = "no";
        String fromNotEuro = "no";
        String toNotEuro = "no";
        String fromObject = "no";
        String toObject = "no";

        // A non-zero compareTo in either direction means the code differs from EUR. An EUR side is
        // never searched for, written or reported.
        if(midlet.fromCode.compareTo("EUR") > 0 || midlet.fromCode.compareTo("EUR") < 0)
        {
            fromNotEuro = "yes";
            fromObject = "yes";
        }
        if(midlet.toCode.compareTo("EUR") > 0 || midlet.toCode.compareTo("EUR") < 0)
        {
            toNotEuro = "yes";
            toObject = "yes";
        }

        // toRoute tracks the target and fromRoute the source.
        String toRoute = "";
        String key1 = new String();
        String toGroupName = new String();
        String gName2 = "no";
        // Set to "yes" only when a store for that side was opened and turned out empty, or the
        // write threw; a side whose store was never opened stays "no".
        String fromNotAdded = "no";
        String toNotAdded = "no";
        // currencyNumber3 is the source's position and currencyNumber2 the target's; each becomes
        // record ID position + 2.
        int currencyNumber3 = 0;
        int currencyNumber2 = 0;

        String fromCurrencyArray2[] = null;
        String toCurrencyArray2[] = null;

        // Group lengths for the regional source search, in the same order as the group chain
        // below.
        int currenciesNumberArray4[] = new int[9];
        currenciesNumberArray4[0]=VisualMidlet.europeCodes.length;
        currenciesNumberArray4[1]=VisualMidlet.asiaCodes.length;
        currenciesNumberArray4[2]=VisualMidlet.eurasiaCodes.length;
        currenciesNumberArray4[3]=VisualMidlet.middleEastCodes.length;
        currenciesNumberArray4[4]=VisualMidlet.africaCodes.length;
        currenciesNumberArray4[5]=VisualMidlet.oceaniaCodes.length;
        currenciesNumberArray4[6]=VisualMidlet.caribbeanCodes.length;
        currenciesNumberArray4[7]=VisualMidlet.americaCodes.length;
        currenciesNumberArray4[8]=VisualMidlet.metalCodes.length;

        int currenciesNumberArray5[] = new int[9];
        currenciesNumberArray5[0]=VisualMidlet.europeCodes.length;
        currenciesNumberArray5[1]=VisualMidlet.asiaCodes.length;
        currenciesNumberArray5[2]=VisualMidlet.eurasiaCodes.length;
        currenciesNumberArray5[3]=VisualMidlet.middleEastCodes.length;
        currenciesNumberArray5[4]=VisualMidlet.africaCodes.length;
        currenciesNumberArray5[5]=VisualMidlet.oceaniaCodes.length;
        currenciesNumberArray5[6]=VisualMidlet.caribbeanCodes.length;
        currenciesNumberArray5[7]=VisualMidlet.americaCodes.length;
        currenciesNumberArray5[8]=VisualMidlet.metalCodes.length;

        fromCurrencyArray2 = new String[1];
        toCurrencyArray2 = new String[1];

        // onlineFlag, as convert left it, chooses where to write: the single MajorCurrencies store
        // indexed by position in majorCodes, or one regional store per group.
        if(midlet.onlineFlag == "yes")
        {
             if(fromNotEuro == "yes")
             {
                 // Position i5 in majorCodes maps to record i5 + 2, the same record convert reads
                 // for list item i5 + 1.
                 for(int i5 = 0; i5 < VisualMidlet.majorCodes.length; i5++)
                 {
                     String fromCurrency1 = VisualMidlet.majorCodes[i5];

                     if(midlet.fromCode.compareTo(fromCurrency1) == 0)
                     {
                          // The route text is only a marker; the test below compares against the
                          // same text to choose the group.
                          fromRoute = "JUST DO IT!";
                          currencyNumber3 = i5;

                          break;
                      }

                      if(gName1 == "yes"){break;}
                   }
             }

             if(toNotEuro == "yes")
             {
                 for(int i5 = 0; i5 < VisualMidlet.majorCodes.length; i5++)
                 {
                       String fromCurrency1 = VisualMidlet.majorCodes[i5];

                       if(midlet.toCode.compareTo(fromCurrency1) == 0)
                       {
                             toRoute = "JUST DO IT!";
                             currencyNumber2 = i5;

                             break;
                        }

                        if(gName2 == "yes"){break;}
                    }
            }

            // A code missing from majorCodes leaves its route, and so its group name, empty, and
            // nothing is written for that side.
            if(toRoute.compareTo("JUST DO IT!") == 0)
            {
                toGroupName = "MajorCurrencies";
            }
            else
            {
                if(toRoute.compareTo("") == 0)
                {
                    toGroupName = "";
                }
            }

            // Same rule for the source side.
            if(fromRoute.compareTo("JUST DO IT!") == 0)
            {
                fromGroupName = "MajorCurrencies";
            }
            else
            {
                if(fromRoute.compareTo("") == 0)
                {
                    fromGroupName = "";
                }
            }

            if(toGroupName.compareTo("") > 0 || toGroupName.compareTo("") < 0)
            {
                // The target's rate b goes to record currencyNumber2 + 2 of MajorCurrencies.
                midlet.openStore(toGroupName);

                byte[] t1 = new byte[5];

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                        if (midlet.rateStore.getRecordSize(currencyNumber2 + 2) > t1.length)
                        {
                          t1 = new byte[midlet.rateStore.getRecordSize(currencyNumber2 + 2)];
                        }

                         // setRecord replaces the whole record with b, whatever its old length;
                         // any exception marks the side as not added.
                         midlet.rateStore.setRecord(currencyNumber2 + 2, b, 0, b.length);
                     }
                     else
                     {
                      toNotAdded = "yes";
                 }
                }
                catch (Exception rms) {
                    System.err.println(rms.toString());
                    toNotAdded = "yes";
                }

                midlet.closeStore();
            }
            // The source's rate f goes to record currencyNumber3 + 2 of the same store.
            if(fromGroupName.compareTo("") > 0 || fromGroupName.compareTo("") < 0)
            {
                midlet.openStore(fromGroupName);

                byte[] t1 = new byte[5];

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                        if (midlet.rateStore.getRecordSize(currencyNumber3 + 2) > t1.length)
                        {
                            t1 = new byte[midlet.rateStore.getRecordSize(currencyNumber3 + 2)];
                        }

                        midlet.rateStore.setRecord(currencyNumber3 + 2, f, 0, f.length);
                }
                else
                {
                   fromNotAdded = "yes";
                }
             }
            catch (Exception rms) {
                System.err.println(rms.toString());
                fromNotAdded = "yes";
            }

                midlet.closeStore();
            }
       }
       else
       {
           // Regional layout: the same group search as in convert, giving a group key and the
           // code's position j5 for each side.
           if(fromNotEuro == "yes")
           {
                    for(int i5 = 0; i5 < currenciesNumberArray4.length; i5++)
                    {
                        for(int j5 = 0; j5 < currenciesNumberArray4[i5]; j5++)
                        {
                            if(i5 == 0)
                            {
                                fromCurrencyArray2 = VisualMidlet.europeCodes;
                                key = "EuropeCurrenciesName";
                            }
                            else if(i5 == 1)
                                {
                                    fromCurrencyArray2 = VisualMidlet.asiaCodes;
                                    key = "AsiaCurrenciesName";
                                }
                                    else if(i5 == 2)
                                    {
                                        fromCurrencyArray2 = VisualMidlet.eurasiaCodes;
                                        key = "EurAsiaCurrenciesName";
                                    }
                                        else if(i5 == 3)
                                        {
                                            fromCurrencyArray2 = VisualMidlet.middleEastCodes;
                                            key = "MiddleEastCurrenciesName";
                                        }
                                            else if(i5 == 4)
                                            {
                                                fromCurrencyArray2 = VisualMidlet.africaCodes;
                                                key = "AfricaCurrenciesName";
                                            }
                                                else if(i5 == 5)
                                                {
                                                    fromCurrencyArray2 = VisualMidlet.oceaniaCodes;
                                                    key = "OceansCurrenciesName";
                                                }
                                                    else if(i5 == 6)
                                                    {
                                                        fromCurrencyArray2 = VisualMidlet.caribbeanCodes;
                                                        key = "CaribbeanCurrenciesName";
                                                    }
                                                        else if(i5 == 7)
                                                        {
                                                            fromCurrencyArray2 = VisualMidlet.americaCodes;
                                                            key = "AmericaCurrenciesName";
                                                        }
                                                            else if(i5 == 8)
                                                            {
                                                                fromCurrencyArray2 = VisualMidlet.metalCodes;
                                                                key = "MetalCurrenciesName";
                                                            }
                            String f5 = fromCurrencyArray2[j5];

                            if(midlet.fromCode.compareTo(f5) == 0)
                            {
                                fromRoute = key;
                                currencyNumber3 = j5;
                                // Once set, this ends the inner loop of each later group after its
                                // first step.
                                gName1 = "yes";

                                break;
                            }

                            if(gName1 == "yes"){break;}
                        }
                    }
            }
            if(toNotEuro == "yes")
            {
                    for(int i5 = 0; i5 < currenciesNumberArray5.length; i5++)
                    {
                        for(int j5 = 0; j5 < currenciesNumberArray5[i5]; j5++)
                        {
                            if(i5 == 0)
                            {
                                toCurrencyArray2 = VisualMidlet.europeCodes;
                                key1 = "EuropeCurrenciesName";
                            }
                            else if(i5 == 1)
                                {
                                    toCurrencyArray2 = VisualMidlet.asiaCodes;
                                    key1 = "AsiaCurrenciesName";
                                }
                                    else if(i5 == 2)
                                    {
                                        toCurrencyArray2 = VisualMidlet.eurasiaCodes;
                                        key1 = "EurAsiaCurrenciesName";
                                    }
                                        else if(i5 == 3)
                                        {
                                            toCurrencyArray2 = VisualMidlet.middleEastCodes;
                                            key1 = "MiddleEastCurrenciesName";
                                        }
                                            else if(i5 == 4)
                                            {
                                                toCurrencyArray2 = VisualMidlet.africaCodes;
                                                key1 = "AfricaCurrenciesName";
                                            }
                                                else if(i5 == 5)
                                                {
                                                    toCurrencyArray2 = VisualMidlet.oceaniaCodes;
                                                    key1 = "OceansCurrenciesName";
                                                }
                                                    else if(i5 == 6)
                                                    {
                                                        toCurrencyArray2 = VisualMidlet.caribbeanCodes;
                                                        key1 = "CaribbeanCurrenciesName";
                                                    }
                                                        else if(i5 == 7)
                                                        {
                                                            toCurrencyArray2 = VisualMidlet.americaCodes;
                                                            key1 = "AmericaCurrenciesName";
                                                        }
                                                            else if(i5 == 8)
                                                            {
                                                                toCurrencyArray2 = VisualMidlet.metalCodes;
                                                                key1 = "MetalCurrenciesName";
                                                            }
                            String f6 = toCurrencyArray2[j5];

                            if(midlet.toCode.compareTo(f6) == 0)
                            {
                                toRoute = key1;
                                currencyNumber2 = j5;
                                gName2 = "yes";

                                break;
                            }

                            if(gName2 == "yes"){break;}
                        }
                    }
            }

            // The route key maps to the same regional store names convert opens.
            if(toRoute == "MiddleEastCurrenciesName")
            {
                toGroupName = "Middle East";
            }
            else
            {
                if(toRoute == "MetalCurrenciesName")
                {
                    toGroupName = "Metals";
                }
                else
                {
                    if(toRoute == "EuropeCurrenciesName")
                    {
                        toGroupName = "Europe";
                    }
                    else
                    {
                        if(toRoute == "AsiaCurrenciesName")
                        {
                            toGroupName = "Asia";
                        }
                        else
                        {
                            if(toRoute == "EurAsiaCurrenciesName")
                            {
                                toGroupName = "EurAsia";
                            }
                            else
                            {
                                if(toRoute == "AfricaCurrenciesName")
                                {
                                    toGroupName = "Africa";
                                }
                                else
                                {
                                    if(toRoute == "OceansCurrenciesName")
                                    {
                                        toGroupName = "Oceans";
                                    }
                                    else
                                    {
                                        if(toRoute == "CaribbeanCurrenciesName")
                                        {
                                            toGroupName = "Caribbean";
                                        }
                                        else
                                        {
                                            if(toRoute == "AmericaCurrenciesName")
                                            {
                                                toGroupName = "America";
                                            }
                                            else
                                            {
                                                if(toRoute.compareTo("") == 0){toGroupName = "";}
                                            }
                                        }
                                    }
                                }
                            }
                          }
                       }
                   }
                }

            // The target's rate b goes to record currencyNumber2 + 2 of its group's store, the
            // record convert reads for that code.
            if(toGroupName.compareTo("") > 0 || toGroupName.compareTo("") < 0)
            {
                midlet.openStore(toGroupName);

                byte[] t2 = new byte[5];

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                       if (midlet.rateStore.getRecordSize(currencyNumber2 + 2) > t2.length)
                       {
                           t2 = new byte[midlet.rateStore.getRecordSize(currencyNumber2 + 2)];
                       }

                       // Replaces the record with the target's rate text.
                       midlet.rateStore.setRecord(currencyNumber2 + 2, b, 0, b.length);
                    }
                     else
                     {
                            toNotAdded = "yes";
                     }
                 }
                catch (Exception rms) {
                    System.err.println(rms.toString());
                    toNotAdded = "yes";
                }

                midlet.closeStore();
            }

            // Same mapping for the source's route key.
            if(fromRoute == "MiddleEastCurrenciesName")
            {
                fromGroupName = "Middle East";
            }
            else
            {
                if(fromRoute == "MetalCurrenciesName")
                {
                    fromGroupName = "Metals";
                }
                else
                {
                    if(fromRoute == "EuropeCurrenciesName")
                    {
                        fromGroupName = "Europe";
                    }
                    else
                    {
                        if(fromRoute == "AsiaCurrenciesName")
                        {
                            fromGroupName = "Asia";
                        }
                        else
                        {
                            if(fromRoute == "EurAsiaCurrenciesName")
                            {
                                fromGroupName = "EurAsia";
                            }
                            else
                            {
                                if(fromRoute == "AfricaCurrenciesName")
                                {
                                    fromGroupName = "Africa";
                                }
                                else
                                {
                                    if(fromRoute == "OceansCurrenciesName")
                                    {
                                        fromGroupName = "Oceans";
                                    }
                                    else
                                    {
                                        if(fromRoute == "CaribbeanCurrenciesName")
                                        {
                                            fromGroupName = "Caribbean";
                                        }
                                        else
                                        {
                                            if(fromRoute == "AmericaCurrenciesName")
                                            {
                                                fromGroupName = "America";
                                            }
                                            else
                                            {
                                                if(fromRoute.compareTo("") == 0){fromGroupName = "";}
                                            }
                                        }
                                    }
                                  }
                               }
                            }
                        }
                    }
                }

            // The source's rate f goes to record currencyNumber3 + 2 of its group's store.
            if(fromGroupName.compareTo("") > 0 || fromGroupName.compareTo("") < 0)
            {
                midlet.openStore(fromGroupName);

                byte[] t2 = new byte[5];

                try {
                    if(midlet.rateStore.getNumRecords() > 0)
                    {
                        if (midlet.rateStore.getRecordSize(currencyNumber3 + 2) > t2.length)
                        {
                            t2 = new byte[midlet.rateStore.getRecordSize(currencyNumber3 + 2)];
                        }

                        midlet.rateStore.setRecord(currencyNumber3 + 2, f, 0, f.length);
                    }
                    else
                    {
                        fromNotAdded = "yes";
                    }
                }
                catch (Exception rms) {
                    System.err.println(rms.toString());
                    fromNotAdded = "yes";
                }

                midlet.closeStore();
            }
          }
        // e and e1 complete the status sentences for source and target; e2 and e3 are the rate
        // lines.
        String e = "";
        String e1 = "";
        String e2 = "";
        String e3 = "";

        // The source's status follows fromNotAdded, which is set when the source's store was
        // empty or its rate could not be written.
        if(fromNotAdded == "yes"){e = "not added. You need to update the database you use!";}
        else {e = "successfully added!";}
        // The target's text comes from toNotAdded by the same rule.
        if(toNotAdded == "yes"){e1 = "not added. You need to update the database you use!";}
        else{e1 = "successfully added!";}
        // Example: a source code USD with rate 1.1 gives the line "1 EUR = 1.1 USD".
        if(fromObject == "yes"){e2 = "1 EUR = " + fromCurrencyRate + " " + midlet.fromCode + "\r\n";}
        if(toObject == "yes"){e3 = "1 EUR = " + toCurrencyRate + " " + midlet.toCode + "\r\n";}

        String e4 = "";
        String e5 = "";
        String e6 = "";
        String e7 = "";

        // Only non-EUR sides get a rate line and a status line, so a call with EUR on both sides
        // shows two empty texts under the labels.
        if(fromObject == "yes")
        {
            e4 = "The new rate for " + midlet.fromCode + " is " + e + "\r\n";
            e6 = e2;
        }

        if(toObject == "yes")
        {
            e5 = "The new rate for " + midlet.toCode + " is " + e1 + "\r\n";
            e7 = e3;
        }

        // These are the two fields convert clears at its end.
        midlet.get_ratesText().setLabel("New Currency rates:" + "\r\n");
        midlet.get_ratesText().setText(e6 + e7);

        midlet.get_ratesUpD().setLabel("Database Update Status:" + "\r\n");
        midlet.get_ratesUpD().setText(e4 + e5);
    }

}
