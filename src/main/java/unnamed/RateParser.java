/*
 * Reads values, a date and an optional note out of the HTML page text that the midlet keeps in a
 * shared StringBuffer, and rewrites the midlet's record store for the page's section. parseRates
 * picks one branch by section name. Every branch except "live" finds each code with codeIndex and
 * cuts the text from a fixed offset after the code up to the next "<br". It reads the date between
 * "<h1>Date:" and "</h1>" and the note between "Note:" and "</body>", and only after all cutting
 * does it delete, reopen, append to and close its store. The "live" branch instead parses the
 * numbers after "From:" and "To:" and hands them, with the date, to CurrencyCalculator. After the
 * branch, the Note store is either rebuilt with the new note or, when none was found, deleted if
 * it holds records.
 */
package unnamed;

import BraleDor.VisualMidlet;

/**
 * Parses the downloaded rate pages and stores the values of each section
 * in the midlet's record stores.
 */

public final class RateParser
{
  /**
   * The page text that every offset in parseRates is computed on and that every getChars call
   * copies from. It must hold the whole page before parseRates runs and must not change while it
   * runs, because positions found by one search are used later to copy from the same text.
   */
  public StringBuffer htmlBuffer;
  /**
   * Owner of the page buffer and of the record-store calls. Each section branch drives it in the
   * order deleteStore, openStore, appendRecord, closeStore, and the note step at the end also
   * reads its rateStore field.
   */
  public VisualMidlet midlet;
  
  /**
   * Keeps the midlet whose buffer and stores every later call uses. One parser can serve several
   * parseRates calls, one section per call, because all parse state lives in local variables and
   * none is kept in fields.
   */
  public RateParser(VisualMidlet midletVisualMidlet)
  {
    midlet = midletVisualMidlet;
    // The assignment shares the StringBuffer object rather than copying its text, so text appended
    // to midlet.textBuffer after this line is visible through htmlBuffer. If the midlet later
    // assigns a different StringBuffer to textBuffer, this field keeps the old one.
    htmlBuffer = midlet.textBuffer;
  }
 
  
  /**
   * Returns the position of a code's first occurrence in the page. A page that no longer lists
   * the code throws here, before the section's store is touched.
   */
  private int codeIndex(String code)
  {
    // The search is case-sensitive and runs over the whole page text, so the first place these
    // three letters appear is used, even inside other words or markup. A code matched before its
    // own listing moves the start and end of that code's value with it.
    int index = htmlBuffer.toString().indexOf(code);
    // indexOf gives -1 only for an absent code, so a match at position 0 is valid and is returned
    // unchanged.
    if (index < 0)
    {
      // The exception is unchecked and parseRates catches nothing around these calls, so it
      // reaches the caller of parseRates with the missing code named in its message.
      throw new IllegalArgumentException(code + " is not on the page");
    }
    return index;
  }

  /**
   * Given a section of a web page, extract its rates, date and optional
   * note from the StringBuffer and store them.
   */
  public final void parseRates(String section)
  {
    // Starts as "no" and becomes "yes" only inside a section branch that finds "Note:" past index
    // 0. The "live" branch, and any section string that matches no branch, leave it at "no", which
    // sends the final step down the path that may delete a stored note.
    String noteFlag = "no";
    // Carries the cut note text out of the branch that found it. It is stored only when noteFlag
    // is "yes", so its starting value is never written anywhere.
    String note = "no";
        
    // Sections are matched with ==, which compares String references. A branch runs only when the
    // caller passes the same object as the literal here, which holds for compile-time literals
    // because Java interns them. Equal text built at run time matches no branch, and then only the
    // note step runs. Each literal is different, so at most one branch runs per call.
    if (section == "live")
    {
      //  will generate an exception if the rates aren't available
      int[] fromStart_stop_from_to = new int[4];
      // "From:" is five characters and the value is taken from six past its start, so the one
      // character after the colon is skipped.
      fromStart_stop_from_to[0] = htmlBuffer.toString().indexOf("From:");
      // The end search starts exactly where the value starts, so a "<br" right after the skipped
      // character gives an empty value, which Float.parseFloat rejects with a
      // NumberFormatException.
      fromStart_stop_from_to[1] = htmlBuffer.toString().indexOf("<br", (fromStart_stop_from_to[0]+6));
      fromStart_stop_from_to[2] = fromStart_stop_from_to[0]+6;
      // Worked example: "From:" at 40 gives a start of 46, and a "<br" at 52 gives a length of 52
      // - 46 = 6, so characters 46 to 51 are read. If no "<br" follows, the end is -1 and the
      // negative length makes the array creation below throw.
      fromStart_stop_from_to[3] = fromStart_stop_from_to[1]-fromStart_stop_from_to[2];
      
      char[] fromText_char = new char[fromStart_stop_from_to[3]];
      // getChars copies from the start index up to but not including the end index. That count
      // equals the array's length, so the array is filled with no spare slots and nothing is
      // written past it.
      htmlBuffer.getChars(fromStart_stop_from_to[2], fromStart_stop_from_to[1], fromText_char, 0);
      
      String from = new String(fromText_char);
      // parseFloat throws NumberFormatException on text it cannot read as a number, such as
      // leftover markup. Nothing here catches it, so a failure on either number ends the branch
      // before the calculator is created.
      float fValue = Float.parseFloat(from);
      
      //   -->  now do the same for the to
      int[] fromStart_stop_to_to = new int[4];
      fromStart_stop_to_to[0] = htmlBuffer.toString().indexOf("To:");
      // "To:" is three characters, so its value starts four past it rather than six. Worked
      // example: "To:" at 80 gives a start of 84, and with a "<br" at 89 the length is 5. As with
      // "From:", the first occurrence anywhere in the page is used.
      fromStart_stop_to_to[1] = htmlBuffer.toString().indexOf("<br", (fromStart_stop_to_to[0]+4));
      fromStart_stop_to_to[2] = fromStart_stop_to_to[0]+4;
      fromStart_stop_to_to[3] = fromStart_stop_to_to[1]-fromStart_stop_to_to[2];
           
      char[] toText_char = new char[fromStart_stop_to_to[3]];
      // Same copy rule as for the "From:" value: the array length equals the end minus the start,
      // so the copy fills it exactly.
      htmlBuffer.getChars(fromStart_stop_to_to[2], fromStart_stop_to_to[1], toText_char, 0);
      
      String to = new String(toText_char);
      // tValue is the calculator's second argument and fValue its first, so swapping the two cut
      // blocks above would swap the arguments the calculator receives.
      float tValue = Float.parseFloat(to);
      
      //   -->  now do the same for the date
      int[] start_stop_date = new int[4];
      // "<h1>Date:" is nine characters. The date starts ten past it, so one character after the
      // colon is dropped, and it ends at the next "</h1>".
      start_stop_date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      // The closing tag is searched from two characters past the date start, so a found date is
      // always at least two characters long. Worked example: marker at 100, start 110, search from
      // 112; a "</h1>" at 125 gives 15 characters, positions 110 to 124.
      start_stop_date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_date[0]+12));
      start_stop_date[2] = start_stop_date[0]+10;
      start_stop_date[3] = start_stop_date[1]-start_stop_date[2];
           
      char[] dateText_char = new char[start_stop_date[3]];
      htmlBuffer.getChars(start_stop_date[2], start_stop_date[1], dateText_char, 0);
     
      // The date stays as raw page text. It is neither parsed nor checked, so whatever lies
      // between the markers is passed on.
      String date = new String(dateText_char);
      
      // A new calculator is built on every live parse around the same midlet. This branch makes no
      // store call of its own, so any storing for "live" happens inside convertAndStoreRates.
      CurrencyCalculator calculator = new CurrencyCalculator(midlet);
      
      // Arguments go in the order "From:" value, "To:" value, date. When this returns, noteFlag is
      // still "no", so the final step takes its else path and can delete a note left by an earlier
      // section parse.
      calculator.convertAndStoreRates(fValue, tValue, date);
    }
    
    // Every code in this branch uses a four-slot array: slot 0 holds the code's position, slot 1
    // the position of the "<br" that ends its value, slot 2 the value's start and slot 3 its
    // length. All positions, the date and the note are found before any value is copied, and all
    // copying happens before the store is touched.
    if (section == "Major")
    {
      //  USD
      int[] start_stop_value_USD = new int[4];
      // Worked example: "USD" at 200 gives a value start of 207, skipping the three code letters
      // and the next four characters, and a "<br" search from 209. A "<br" at 215 gives a length
      // of 8, so characters 207 to 214 become the stored value.
      start_stop_value_USD[0] = codeIndex("USD");
      // Because the search starts two past the value start, a found value is never shorter than
      // two characters. A "<br" that begins at the value start or one after it is passed over, and
      // the next one further down ends the value instead.
      start_stop_value_USD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_USD[0]+9));
      start_stop_value_USD[2] = start_stop_value_USD[0]+7;
      // A code the page no longer lists throws in codeIndex. If the code is present but no "<br"
      // follows it, the end is -1 and the length is negative, which throws when the array is made.
      start_stop_value_USD[3] = start_stop_value_USD[1]-start_stop_value_USD[2];
      
      //  JPY
      int[] start_stop_value_JPY = new int[4];
      // Each remaining code repeats the USD pattern. The order in which codes are located does not
      // affect their offsets, since every search runs from the top of the page, but the same order
      // is used again when the values are appended below.
      start_stop_value_JPY[0] = codeIndex("JPY");
      start_stop_value_JPY[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_JPY[0]+9));
      start_stop_value_JPY[2] = start_stop_value_JPY[0]+7;
      start_stop_value_JPY[3] = start_stop_value_JPY[1]-start_stop_value_JPY[2];
      
      //  BGN
      int[] start_stop_value_BGN = new int[4];
      start_stop_value_BGN[0] = codeIndex("BGN");
      start_stop_value_BGN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BGN[0]+9));
      start_stop_value_BGN[2] = start_stop_value_BGN[0]+7;
      start_stop_value_BGN[3] = start_stop_value_BGN[1]-start_stop_value_BGN[2];
      
      // CYP
      int[] start_stop_value_CYP = new int[4];
      start_stop_value_CYP[0] = codeIndex("CYP");
      start_stop_value_CYP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CYP[0]+9));
      start_stop_value_CYP[2] = start_stop_value_CYP[0]+7;
      start_stop_value_CYP[3] = start_stop_value_CYP[1]-start_stop_value_CYP[2];
      
      // CZK
      int[] start_stop_value_CZK = new int[4];
      start_stop_value_CZK[0] = codeIndex("CZK");
      start_stop_value_CZK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CZK[0]+9));
      start_stop_value_CZK[2] = start_stop_value_CZK[0]+7;
      start_stop_value_CZK[3] = start_stop_value_CZK[1]-start_stop_value_CZK[2];
      
      // DKK
      int[] start_stop_value_DKK = new int[4];
      start_stop_value_DKK[0] = codeIndex("DKK");
      start_stop_value_DKK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_DKK[0]+9));
      start_stop_value_DKK[2] = start_stop_value_DKK[0]+7;
      start_stop_value_DKK[3] = start_stop_value_DKK[1]-start_stop_value_DKK[2];
      
      // EEK
      int[] start_stop_value_EEK = new int[4];
      start_stop_value_EEK[0] = codeIndex("EEK");
      start_stop_value_EEK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_EEK[0]+9));
      start_stop_value_EEK[2] = start_stop_value_EEK[0]+7;
      start_stop_value_EEK[3] = start_stop_value_EEK[1]-start_stop_value_EEK[2];
      
      // GBP
      int[] start_stop_value_GBP = new int[4];
      start_stop_value_GBP[0] = codeIndex("GBP");
      start_stop_value_GBP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_GBP[0]+9));
      start_stop_value_GBP[2] = start_stop_value_GBP[0]+7;
      start_stop_value_GBP[3] = start_stop_value_GBP[1]-start_stop_value_GBP[2];
      
      // HUF
      int[] start_stop_value_HUF = new int[4];
      start_stop_value_HUF[0] = codeIndex("HUF");
      start_stop_value_HUF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HUF[0]+9));
      start_stop_value_HUF[2] = start_stop_value_HUF[0]+7;
      start_stop_value_HUF[3] = start_stop_value_HUF[1]-start_stop_value_HUF[2];
      
      // LTL
      int[] start_stop_value_LTL = new int[4];
      start_stop_value_LTL[0] = codeIndex("LTL");
      start_stop_value_LTL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LTL[0]+9));
      start_stop_value_LTL[2] = start_stop_value_LTL[0]+7;
      start_stop_value_LTL[3] = start_stop_value_LTL[1]-start_stop_value_LTL[2];
      
      // LVL
      int[] start_stop_value_LVL = new int[4];
      start_stop_value_LVL[0] = codeIndex("LVL");
      start_stop_value_LVL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LVL[0]+9));
      start_stop_value_LVL[2] = start_stop_value_LVL[0]+7;
      start_stop_value_LVL[3] = start_stop_value_LVL[1]-start_stop_value_LVL[2];
      
      // MTL
      int[] start_stop_value_MTL = new int[4];
      start_stop_value_MTL[0] = codeIndex("MTL");
      start_stop_value_MTL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MTL[0]+9));
      start_stop_value_MTL[2] = start_stop_value_MTL[0]+7;
      start_stop_value_MTL[3] = start_stop_value_MTL[1]-start_stop_value_MTL[2];
      
      // PLN
      int[] start_stop_value_PLN = new int[4];
      start_stop_value_PLN[0] = codeIndex("PLN");
      start_stop_value_PLN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PLN[0]+9));
      start_stop_value_PLN[2] = start_stop_value_PLN[0]+7;
      start_stop_value_PLN[3] = start_stop_value_PLN[1]-start_stop_value_PLN[2];
      
      // RON
      int[] start_stop_value_RON = new int[4];
      start_stop_value_RON[0] = codeIndex("RON");
      start_stop_value_RON[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_RON[0]+9));
      start_stop_value_RON[2] = start_stop_value_RON[0]+7;
      start_stop_value_RON[3] = start_stop_value_RON[1]-start_stop_value_RON[2];
      
      // SEK
      int[] start_stop_value_SEK = new int[4];
      start_stop_value_SEK[0] = codeIndex("SEK");
      start_stop_value_SEK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SEK[0]+9));
      start_stop_value_SEK[2] = start_stop_value_SEK[0]+7;
      start_stop_value_SEK[3] = start_stop_value_SEK[1]-start_stop_value_SEK[2];
      
      // SKK
      int[] start_stop_value_SKK = new int[4];
      start_stop_value_SKK[0] = codeIndex("SKK");
      start_stop_value_SKK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SKK[0]+9));
      start_stop_value_SKK[2] = start_stop_value_SKK[0]+7;
      start_stop_value_SKK[3] = start_stop_value_SKK[1]-start_stop_value_SKK[2];
      
      // CHF
      int[] start_stop_value_CHF = new int[4];
      // This code also belongs to other sections. Here it is read only from the current page, and
      // records written by other section parses are neither read nor changed by this branch.
      start_stop_value_CHF[0] = codeIndex("CHF");
      start_stop_value_CHF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CHF[0]+9));
      start_stop_value_CHF[2] = start_stop_value_CHF[0]+7;
      start_stop_value_CHF[3] = start_stop_value_CHF[1]-start_stop_value_CHF[2];
      
      // ISK
      int[] start_stop_value_ISK = new int[4];
      start_stop_value_ISK[0] = codeIndex("ISK");
      start_stop_value_ISK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ISK[0]+9));
      start_stop_value_ISK[2] = start_stop_value_ISK[0]+7;
      start_stop_value_ISK[3] = start_stop_value_ISK[1]-start_stop_value_ISK[2];
      
      // NOK
      int[] start_stop_value_NOK = new int[4];
      start_stop_value_NOK[0] = codeIndex("NOK");
      start_stop_value_NOK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NOK[0]+9));
      start_stop_value_NOK[2] = start_stop_value_NOK[0]+7;
      start_stop_value_NOK[3] = start_stop_value_NOK[1]-start_stop_value_NOK[2];
      
      // HRK
      int[] start_stop_value_HRK = new int[4];
      start_stop_value_HRK[0] = codeIndex("HRK");
      start_stop_value_HRK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HRK[0]+9));
      start_stop_value_HRK[2] = start_stop_value_HRK[0]+7;
      start_stop_value_HRK[3] = start_stop_value_HRK[1]-start_stop_value_HRK[2];
      
      // RUB
      int[] start_stop_value_RUB = new int[4];
      start_stop_value_RUB[0] = codeIndex("RUB");
      start_stop_value_RUB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_RUB[0]+9));
      start_stop_value_RUB[2] = start_stop_value_RUB[0]+7;
      start_stop_value_RUB[3] = start_stop_value_RUB[1]-start_stop_value_RUB[2];
      
      // TRY
      int[] start_stop_value_TRY = new int[4];
      start_stop_value_TRY[0] = codeIndex("TRY");
      start_stop_value_TRY[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TRY[0]+9));
      start_stop_value_TRY[2] = start_stop_value_TRY[0]+7;
      start_stop_value_TRY[3] = start_stop_value_TRY[1]-start_stop_value_TRY[2];
      
      // AUD
      int[] start_stop_value_AUD = new int[4];
      start_stop_value_AUD[0] = codeIndex("AUD");
      start_stop_value_AUD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_AUD[0]+9));
      start_stop_value_AUD[2] = start_stop_value_AUD[0]+7;
      start_stop_value_AUD[3] = start_stop_value_AUD[1]-start_stop_value_AUD[2];
      
      // CAD
      int[] start_stop_value_CAD = new int[4];
      start_stop_value_CAD[0] = codeIndex("CAD");
      start_stop_value_CAD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CAD[0]+9));
      start_stop_value_CAD[2] = start_stop_value_CAD[0]+7;
      start_stop_value_CAD[3] = start_stop_value_CAD[1]-start_stop_value_CAD[2];
      
      // CNY
      int[] start_stop_value_CNY = new int[4];
      start_stop_value_CNY[0] = codeIndex("CNY");
      start_stop_value_CNY[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CNY[0]+9));
      start_stop_value_CNY[2] = start_stop_value_CNY[0]+7;
      start_stop_value_CNY[3] = start_stop_value_CNY[1]-start_stop_value_CNY[2];
      
      // HKD
      int[] start_stop_value_HKD = new int[4];
      start_stop_value_HKD[0] = codeIndex("HKD");
      start_stop_value_HKD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HKD[0]+9));
      start_stop_value_HKD[2] = start_stop_value_HKD[0]+7;
      start_stop_value_HKD[3] = start_stop_value_HKD[1]-start_stop_value_HKD[2];
      
      // IDR
      int[] start_stop_value_IDR = new int[4];
      start_stop_value_IDR[0] = codeIndex("IDR");
      start_stop_value_IDR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_IDR[0]+9));
      start_stop_value_IDR[2] = start_stop_value_IDR[0]+7;
      start_stop_value_IDR[3] = start_stop_value_IDR[1]-start_stop_value_IDR[2];
      
      // KRW
      int[] start_stop_value_KRW = new int[4];
      start_stop_value_KRW[0] = codeIndex("KRW");
      start_stop_value_KRW[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KRW[0]+9));
      start_stop_value_KRW[2] = start_stop_value_KRW[0]+7;
      start_stop_value_KRW[3] = start_stop_value_KRW[1]-start_stop_value_KRW[2];
      
      // MYR
      int[] start_stop_value_MYR = new int[4];
      start_stop_value_MYR[0] = codeIndex("MYR");
      start_stop_value_MYR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MYR[0]+9));
      start_stop_value_MYR[2] = start_stop_value_MYR[0]+7;
      start_stop_value_MYR[3] = start_stop_value_MYR[1]-start_stop_value_MYR[2];
      
      // NZD
      int[] start_stop_value_NZD = new int[4];
      start_stop_value_NZD[0] = codeIndex("NZD");
      start_stop_value_NZD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NZD[0]+9));
      start_stop_value_NZD[2] = start_stop_value_NZD[0]+7;
      start_stop_value_NZD[3] = start_stop_value_NZD[1]-start_stop_value_NZD[2];
      
      // PHP
      int[] start_stop_value_PHP = new int[4];
      start_stop_value_PHP[0] = codeIndex("PHP");
      start_stop_value_PHP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PHP[0]+9));
      start_stop_value_PHP[2] = start_stop_value_PHP[0]+7;
      start_stop_value_PHP[3] = start_stop_value_PHP[1]-start_stop_value_PHP[2];
      
      // SGD
      int[] start_stop_value_SGD = new int[4];
      start_stop_value_SGD[0] = codeIndex("SGD");
      start_stop_value_SGD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SGD[0]+9));
      start_stop_value_SGD[2] = start_stop_value_SGD[0]+7;
      start_stop_value_SGD[3] = start_stop_value_SGD[1]-start_stop_value_SGD[2];
      
      // THB
      int[] start_stop_value_THB = new int[4];
      start_stop_value_THB[0] = codeIndex("THB");
      start_stop_value_THB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_THB[0]+9));
      start_stop_value_THB[2] = start_stop_value_THB[0]+7;
      start_stop_value_THB[3] = start_stop_value_THB[1]-start_stop_value_THB[2];
      
      // ZAR
      int[] start_stop_value_ZAR = new int[4];
      // ZAR is the last of the 34 codes. Adding a code to this section means adding five matching
      // pieces: its position block, its array, its copy, its string and its append, with the
      // append placed where the new record belongs in the sequence.
      start_stop_value_ZAR[0] = codeIndex("ZAR");
      start_stop_value_ZAR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ZAR[0]+9));
      start_stop_value_ZAR[2] = start_stop_value_ZAR[0]+7;
      start_stop_value_ZAR[3] = start_stop_value_ZAR[1]-start_stop_value_ZAR[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // The date block repeats the live branch's offsets but uses plain indexOf rather than
      // codeIndex, so a missing "<h1>Date:" is not reported by name. The -1 result makes the start
      // 9 and the search start 11, and the copy then either fails on a negative length or picks up
      // text from near the top of the page.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      // The date is copied right away, before the note is searched, so a bad date length throws
      // before any value array exists.
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // "Note:" is five characters and the note starts six past it. It runs up to "</body>", so it
      // takes in everything in between, markup and line breaks included.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      // The end search starts at the note's own start, so a note can be empty. With no "Note:" on
      // the page the start becomes 5 and the copy still runs, taking text from index 5 up to the
      // first "</body>"; the check after closeStore discards that text. If "</body>" is missing,
      // the length is negative and the branch throws before its store is deleted, note or no note.
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // All 34 arrays are created in one run, after the date and note. A negative length for any
      // code throws here, and since deleteStore has not been called yet, the previous
      // MajorCurrencies records stay in place.
      char[] value_char_USD = new char[start_stop_value_USD[3]];
      char[] value_char_JPY = new char[start_stop_value_JPY[3]];
      char[] value_char_BGN = new char[start_stop_value_BGN[3]];
      char[] value_char_CYP = new char[start_stop_value_CYP[3]];
      char[] value_char_CZK = new char[start_stop_value_CZK[3]];
      char[] value_char_DKK = new char[start_stop_value_DKK[3]];
      char[] value_char_EEK = new char[start_stop_value_EEK[3]];
      char[] value_char_GBP = new char[start_stop_value_GBP[3]];
      char[] value_char_HUF = new char[start_stop_value_HUF[3]];
      char[] value_char_LTL = new char[start_stop_value_LTL[3]];
      char[] value_char_LVL = new char[start_stop_value_LVL[3]];
      char[] value_char_MTL = new char[start_stop_value_MTL[3]];
      char[] value_char_PLN = new char[start_stop_value_PLN[3]];
      char[] value_char_RON = new char[start_stop_value_RON[3]];
      char[] value_char_SEK = new char[start_stop_value_SEK[3]];
      char[] value_char_SKK = new char[start_stop_value_SKK[3]];
      char[] value_char_CHF = new char[start_stop_value_CHF[3]];
      char[] value_char_ISK = new char[start_stop_value_ISK[3]];
      char[] value_char_NOK = new char[start_stop_value_NOK[3]];
      char[] value_char_HRK = new char[start_stop_value_HRK[3]];
      char[] value_char_RUB = new char[start_stop_value_RUB[3]];
      char[] value_char_TRY = new char[start_stop_value_TRY[3]];
      char[] value_char_AUD = new char[start_stop_value_AUD[3]];
      char[] value_char_CAD = new char[start_stop_value_CAD[3]];
      char[] value_char_CNY = new char[start_stop_value_CNY[3]];
      char[] value_char_HKD = new char[start_stop_value_HKD[3]];
      char[] value_char_IDR = new char[start_stop_value_IDR[3]];
      char[] value_char_KRW = new char[start_stop_value_KRW[3]];
      char[] value_char_MYR = new char[start_stop_value_MYR[3]];
      char[] value_char_NZD = new char[start_stop_value_NZD[3]];
      char[] value_char_PHP = new char[start_stop_value_PHP[3]];
      char[] value_char_SGD = new char[start_stop_value_SGD[3]];
      char[] value_char_THB = new char[start_stop_value_THB[3]];
      char[] value_char_ZAR = new char[start_stop_value_ZAR[3]];
      
      // Each copy runs from the value start up to but not including the "<br". The indexes fit
      // inside the buffer because both came from searches on the same text, and the array creation
      // above has already shown that each length is not negative.
      htmlBuffer.getChars(start_stop_value_USD[2], start_stop_value_USD[1], value_char_USD, 0);
      htmlBuffer.getChars(start_stop_value_JPY[2], start_stop_value_JPY[1], value_char_JPY, 0);
      htmlBuffer.getChars(start_stop_value_BGN[2], start_stop_value_BGN[1], value_char_BGN, 0);
      htmlBuffer.getChars(start_stop_value_CYP[2], start_stop_value_CYP[1], value_char_CYP, 0);
      htmlBuffer.getChars(start_stop_value_CZK[2], start_stop_value_CZK[1], value_char_CZK, 0);
      htmlBuffer.getChars(start_stop_value_DKK[2], start_stop_value_DKK[1], value_char_DKK, 0);
      htmlBuffer.getChars(start_stop_value_EEK[2], start_stop_value_EEK[1], value_char_EEK, 0);
      htmlBuffer.getChars(start_stop_value_GBP[2], start_stop_value_GBP[1], value_char_GBP, 0);
      htmlBuffer.getChars(start_stop_value_HUF[2], start_stop_value_HUF[1], value_char_HUF, 0);
      htmlBuffer.getChars(start_stop_value_LTL[2], start_stop_value_LTL[1], value_char_LTL, 0);
      htmlBuffer.getChars(start_stop_value_LVL[2], start_stop_value_LVL[1], value_char_LVL, 0);
      htmlBuffer.getChars(start_stop_value_MTL[2], start_stop_value_MTL[1], value_char_MTL, 0);
      htmlBuffer.getChars(start_stop_value_PLN[2], start_stop_value_PLN[1], value_char_PLN, 0);
      htmlBuffer.getChars(start_stop_value_RON[2], start_stop_value_RON[1], value_char_RON, 0);
      htmlBuffer.getChars(start_stop_value_SEK[2], start_stop_value_SEK[1], value_char_SEK, 0);
      htmlBuffer.getChars(start_stop_value_SKK[2], start_stop_value_SKK[1], value_char_SKK, 0);
      htmlBuffer.getChars(start_stop_value_CHF[2], start_stop_value_CHF[1], value_char_CHF, 0);
      htmlBuffer.getChars(start_stop_value_ISK[2], start_stop_value_ISK[1], value_char_ISK, 0);
      htmlBuffer.getChars(start_stop_value_NOK[2], start_stop_value_NOK[1], value_char_NOK, 0);
      htmlBuffer.getChars(start_stop_value_HRK[2], start_stop_value_HRK[1], value_char_HRK, 0);
      htmlBuffer.getChars(start_stop_value_RUB[2], start_stop_value_RUB[1], value_char_RUB, 0);
      htmlBuffer.getChars(start_stop_value_TRY[2], start_stop_value_TRY[1], value_char_TRY, 0);
      htmlBuffer.getChars(start_stop_value_AUD[2], start_stop_value_AUD[1], value_char_AUD, 0);
      htmlBuffer.getChars(start_stop_value_CAD[2], start_stop_value_CAD[1], value_char_CAD, 0);
      htmlBuffer.getChars(start_stop_value_CNY[2], start_stop_value_CNY[1], value_char_CNY, 0);
      htmlBuffer.getChars(start_stop_value_HKD[2], start_stop_value_HKD[1], value_char_HKD, 0);
      htmlBuffer.getChars(start_stop_value_IDR[2], start_stop_value_IDR[1], value_char_IDR, 0);
      htmlBuffer.getChars(start_stop_value_KRW[2], start_stop_value_KRW[1], value_char_KRW, 0);
      htmlBuffer.getChars(start_stop_value_MYR[2], start_stop_value_MYR[1], value_char_MYR, 0);
      htmlBuffer.getChars(start_stop_value_NZD[2], start_stop_value_NZD[1], value_char_NZD, 0);
      htmlBuffer.getChars(start_stop_value_PHP[2], start_stop_value_PHP[1], value_char_PHP, 0);
      htmlBuffer.getChars(start_stop_value_SGD[2], start_stop_value_SGD[1], value_char_SGD, 0);
      htmlBuffer.getChars(start_stop_value_THB[2], start_stop_value_THB[1], value_char_THB, 0);
      htmlBuffer.getChars(start_stop_value_ZAR[2], start_stop_value_ZAR[1], value_char_ZAR, 0);
     
      // new String(char[]) copies the characters, so each value string stays fixed whatever later
      // happens to the arrays or the page buffer.
      String USD = new String(value_char_USD);
      String JPY = new String(value_char_JPY);
      String BGN = new String(value_char_BGN);
      String CYP = new String(value_char_CYP);
      String CZK = new String(value_char_CZK);
      String DKK = new String(value_char_DKK);
      String EEK = new String(value_char_EEK);
      String GBP = new String(value_char_GBP);
      String HUF = new String(value_char_HUF);
      String LTL = new String(value_char_LTL);
      String LVL = new String(value_char_LVL);
      String MTL = new String(value_char_MTL);
      String PLN = new String(value_char_PLN);
      String RON = new String(value_char_RON);
      String SEK = new String(value_char_SEK);
      String SKK = new String(value_char_SKK);
      String CHF = new String(value_char_CHF);
      String ISK = new String(value_char_ISK);
      String NOK = new String(value_char_NOK);
      String HRK = new String(value_char_HRK);
      String RUB = new String(value_char_RUB);
      String TRY = new String(value_char_TRY);
      String AUD = new String(value_char_AUD);
      String CAD = new String(value_char_CAD);
      String CNY = new String(value_char_CNY);
      String HKD = new String(value_char_HKD);
      String IDR = new String(value_char_IDR);
      String KRW = new String(value_char_KRW);
      String MYR = new String(value_char_MYR);
      String NZD = new String(value_char_NZD);
      String PHP = new String(value_char_PHP);
      String SGD = new String(value_char_SGD);
      String THB = new String(value_char_THB);
      String ZAR = new String(value_char_ZAR);
      
      
      // The old store is deleted only here, after every value, the date and the note have been
      // cut, so any exception above leaves the previous records in place. A failure between here
      // and closeStore leaves the store missing or holding only the records appended so far.
      midlet.deleteStore("MajorCurrencies");
      
      //  recreate the store with the new records
      midlet.openStore("MajorCurrencies");
      
      // appendRecord takes no store name, so it writes to the store opened just above. The date
      // goes first and the 34 values follow in the order they were located, 35 records in all. No
      // code is stored beside its value, so position in this sequence is the only link between a
      // record and its code.
      midlet.appendRecord(date);
      midlet.appendRecord(USD);
      midlet.appendRecord(JPY);
      midlet.appendRecord(BGN);
      midlet.appendRecord(CYP);
      midlet.appendRecord(CZK);
      midlet.appendRecord(DKK);
      midlet.appendRecord(EEK);
      midlet.appendRecord(GBP);
      midlet.appendRecord(HUF);
      midlet.appendRecord(LTL);
      midlet.appendRecord(LVL);
      midlet.appendRecord(MTL);
      midlet.appendRecord(PLN);
      midlet.appendRecord(RON);
      midlet.appendRecord(SEK);
      midlet.appendRecord(SKK);
      midlet.appendRecord(CHF);
      midlet.appendRecord(ISK);
      midlet.appendRecord(NOK);
      midlet.appendRecord(HRK);
      midlet.appendRecord(RUB);
      midlet.appendRecord(TRY);
      midlet.appendRecord(AUD);
      midlet.appendRecord(CAD);
      midlet.appendRecord(CNY);
      midlet.appendRecord(HKD);
      midlet.appendRecord(IDR);
      midlet.appendRecord(KRW);
      midlet.appendRecord(MYR);
      midlet.appendRecord(NZD);
      midlet.appendRecord(PHP);
      midlet.appendRecord(SGD);
      midlet.appendRecord(THB);
      midlet.appendRecord(ZAR);

      // Closed before the note step, which opens and may delete the separate Note store.
      midlet.closeStore();
      
      // The note counts as present only when "Note:" was found past index 0. A -1 for a missing
      // marker and a marker at the very first character both leave noteFlag at "no".
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        // note is replaced only in this case. When the branch decides there is no note, the cut
        // text, which then starts at index 5, is discarded.
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
     // Same layout, offsets and ordering rules as the Major branch, with 23 codes written after
     // the date to the store named Europe. Codes shared with Major are read again from this page,
     // and the MajorCurrencies store is not touched.
     if (section == "Europe")
    {
      //  ALL
      int[] start_stop_value_ALL = new int[4];
      // Worked example: "ALL" at 500 gives a value start of 507 and a "<br" search from 509. As
      // with every code, codeIndex throws before any store change if the three letters are absent,
      // naming the code in its message.
      start_stop_value_ALL[0] = codeIndex("ALL");
      start_stop_value_ALL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ALL[0]+9));
      start_stop_value_ALL[2] = start_stop_value_ALL[0]+7;
      start_stop_value_ALL[3] = start_stop_value_ALL[1]-start_stop_value_ALL[2];
      
      //  BYR
      int[] start_stop_value_BYR = new int[4];
      start_stop_value_BYR[0] = codeIndex("BYR");
      start_stop_value_BYR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BYR[0]+9));
      start_stop_value_BYR[2] = start_stop_value_BYR[0]+7;
      start_stop_value_BYR[3] = start_stop_value_BYR[1]-start_stop_value_BYR[2];
      
      //  GBP
      int[] start_stop_value_GBP = new int[4];
      start_stop_value_GBP[0] = codeIndex("GBP");
      start_stop_value_GBP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_GBP[0]+9));
      start_stop_value_GBP[2] = start_stop_value_GBP[0]+7;
      start_stop_value_GBP[3] = start_stop_value_GBP[1]-start_stop_value_GBP[2];
      
      // BGN
      int[] start_stop_value_BGN = new int[4];
      start_stop_value_BGN[0] = codeIndex("BGN");
      start_stop_value_BGN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BGN[0]+9));
      start_stop_value_BGN[2] = start_stop_value_BGN[0]+7;
      start_stop_value_BGN[3] = start_stop_value_BGN[1]-start_stop_value_BGN[2];
      
      // HRK
      int[] start_stop_value_HRK = new int[4];
      start_stop_value_HRK[0] = codeIndex("HRK");
      start_stop_value_HRK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HRK[0]+9));
      start_stop_value_HRK[2] = start_stop_value_HRK[0]+7;
      start_stop_value_HRK[3] = start_stop_value_HRK[1]-start_stop_value_HRK[2];
      
      // CZK
      int[] start_stop_value_CZK = new int[4];
      start_stop_value_CZK[0] = codeIndex("CZK");
      start_stop_value_CZK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CZK[0]+9));
      start_stop_value_CZK[2] = start_stop_value_CZK[0]+7;
      start_stop_value_CZK[3] = start_stop_value_CZK[1]-start_stop_value_CZK[2];
      
      // DKK
      int[] start_stop_value_DKK = new int[4];
      start_stop_value_DKK[0] = codeIndex("DKK");
      start_stop_value_DKK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_DKK[0]+9));
      start_stop_value_DKK[2] = start_stop_value_DKK[0]+7;
      start_stop_value_DKK[3] = start_stop_value_DKK[1]-start_stop_value_DKK[2];
      
      // EEK
      int[] start_stop_value_EEK = new int[4];
      start_stop_value_EEK[0] = codeIndex("EEK");
      start_stop_value_EEK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_EEK[0]+9));
      start_stop_value_EEK[2] = start_stop_value_EEK[0]+7;
      start_stop_value_EEK[3] = start_stop_value_EEK[1]-start_stop_value_EEK[2];
      
      // HUF
      int[] start_stop_value_HUF = new int[4];
      start_stop_value_HUF[0] = codeIndex("HUF");
      start_stop_value_HUF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HUF[0]+9));
      start_stop_value_HUF[2] = start_stop_value_HUF[0]+7;
      start_stop_value_HUF[3] = start_stop_value_HUF[1]-start_stop_value_HUF[2];
      
      // ISK
      int[] start_stop_value_ISK = new int[4];
      start_stop_value_ISK[0] = codeIndex("ISK");
      start_stop_value_ISK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ISK[0]+9));
      start_stop_value_ISK[2] = start_stop_value_ISK[0]+7;
      start_stop_value_ISK[3] = start_stop_value_ISK[1]-start_stop_value_ISK[2];
      
      // LVL
      int[] start_stop_value_LVL = new int[4];
      start_stop_value_LVL[0] = codeIndex("LVL");
      start_stop_value_LVL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LVL[0]+9));
      start_stop_value_LVL[2] = start_stop_value_LVL[0]+7;
      start_stop_value_LVL[3] = start_stop_value_LVL[1]-start_stop_value_LVL[2];
      
      // LTL
      int[] start_stop_value_LTL = new int[4];
      start_stop_value_LTL[0] = codeIndex("LTL");
      start_stop_value_LTL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LTL[0]+9));
      start_stop_value_LTL[2] = start_stop_value_LTL[0]+7;
      start_stop_value_LTL[3] = start_stop_value_LTL[1]-start_stop_value_LTL[2];
      
      // MKD
      int[] start_stop_value_MKD = new int[4];
      start_stop_value_MKD[0] = codeIndex("MKD");
      start_stop_value_MKD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MKD[0]+9));
      start_stop_value_MKD[2] = start_stop_value_MKD[0]+7;
      start_stop_value_MKD[3] = start_stop_value_MKD[1]-start_stop_value_MKD[2];
      
      // MTL
      int[] start_stop_value_MTL = new int[4];
      start_stop_value_MTL[0] = codeIndex("MTL");
      start_stop_value_MTL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MTL[0]+9));
      start_stop_value_MTL[2] = start_stop_value_MTL[0]+7;
      start_stop_value_MTL[3] = start_stop_value_MTL[1]-start_stop_value_MTL[2];
      
      // MDL
      int[] start_stop_value_MDL = new int[4];
      start_stop_value_MDL[0] = codeIndex("MDL");
      start_stop_value_MDL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MDL[0]+9));
      start_stop_value_MDL[2] = start_stop_value_MDL[0]+7;
      start_stop_value_MDL[3] = start_stop_value_MDL[1]-start_stop_value_MDL[2];
      
      // NOK
      int[] start_stop_value_NOK = new int[4];
      start_stop_value_NOK[0] = codeIndex("NOK");
      start_stop_value_NOK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NOK[0]+9));
      start_stop_value_NOK[2] = start_stop_value_NOK[0]+7;
      start_stop_value_NOK[3] = start_stop_value_NOK[1]-start_stop_value_NOK[2];
      
      // PLN
      int[] start_stop_value_PLN = new int[4];
      start_stop_value_PLN[0] = codeIndex("PLN");
      start_stop_value_PLN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PLN[0]+9));
      start_stop_value_PLN[2] = start_stop_value_PLN[0]+7;
      start_stop_value_PLN[3] = start_stop_value_PLN[1]-start_stop_value_PLN[2];
      
      // RON
      int[] start_stop_value_RON = new int[4];
      start_stop_value_RON[0] = codeIndex("RON");
      start_stop_value_RON[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_RON[0]+9));
      start_stop_value_RON[2] = start_stop_value_RON[0]+7;
      start_stop_value_RON[3] = start_stop_value_RON[1]-start_stop_value_RON[2];
      
      // SKK
      int[] start_stop_value_SKK = new int[4];
      start_stop_value_SKK[0] = codeIndex("SKK");
      start_stop_value_SKK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SKK[0]+9));
      start_stop_value_SKK[2] = start_stop_value_SKK[0]+7;
      start_stop_value_SKK[3] = start_stop_value_SKK[1]-start_stop_value_SKK[2];
      
      // SIT
      int[] start_stop_value_SIT = new int[4];
      start_stop_value_SIT[0] = codeIndex("SIT");
      start_stop_value_SIT[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SIT[0]+9));
      start_stop_value_SIT[2] = start_stop_value_SIT[0]+7;
      start_stop_value_SIT[3] = start_stop_value_SIT[1]-start_stop_value_SIT[2];
      
      // SEK
      int[] start_stop_value_SEK = new int[4];
      start_stop_value_SEK[0] = codeIndex("SEK");
      start_stop_value_SEK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SEK[0]+9));
      start_stop_value_SEK[2] = start_stop_value_SEK[0]+7;
      start_stop_value_SEK[3] = start_stop_value_SEK[1]-start_stop_value_SEK[2];
      
      // CHF
      int[] start_stop_value_CHF = new int[4];
      start_stop_value_CHF[0] = codeIndex("CHF");
      start_stop_value_CHF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CHF[0]+9));
      start_stop_value_CHF[2] = start_stop_value_CHF[0]+7;
      start_stop_value_CHF[3] = start_stop_value_CHF[1]-start_stop_value_CHF[2];
      
      // UAH
      int[] start_stop_value_UAH = new int[4];
      start_stop_value_UAH[0] = codeIndex("UAH");
      start_stop_value_UAH[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_UAH[0]+9));
      start_stop_value_UAH[2] = start_stop_value_UAH[0]+7;
      start_stop_value_UAH[3] = start_stop_value_UAH[1]-start_stop_value_UAH[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // Same date offsets as every section: the start is ten past "<h1>Date:" and the end is the
      // first "</h1>" from twelve past it. A missing marker is not reported by name here.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // The note block is identical to the Major branch's: everything from six past "Note:" up to
      // "</body>" is cut. It is cut even when the marker is missing, in which case the check after
      // closeStore discards it.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // The 23 lengths become arrays only now. As in the Major branch, any negative length throws
      // here while the old Europe store still exists.
      char[] value_char_ALL = new char[start_stop_value_ALL[3]];
      char[] value_char_BYR = new char[start_stop_value_BYR[3]];
      char[] value_char_GBP = new char[start_stop_value_GBP[3]];
      char[] value_char_BGN = new char[start_stop_value_BGN[3]];
      char[] value_char_HRK = new char[start_stop_value_HRK[3]];
      char[] value_char_CZK = new char[start_stop_value_CZK[3]];
      char[] value_char_DKK = new char[start_stop_value_DKK[3]];
      char[] value_char_EEK = new char[start_stop_value_EEK[3]];
      char[] value_char_HUF = new char[start_stop_value_HUF[3]];
      char[] value_char_ISK = new char[start_stop_value_ISK[3]];
      char[] value_char_LVL = new char[start_stop_value_LVL[3]];
      char[] value_char_LTL = new char[start_stop_value_LTL[3]];
      char[] value_char_MKD = new char[start_stop_value_MKD[3]];
      char[] value_char_MTL = new char[start_stop_value_MTL[3]];
      char[] value_char_MDL = new char[start_stop_value_MDL[3]];
      char[] value_char_NOK = new char[start_stop_value_NOK[3]];
      char[] value_char_PLN = new char[start_stop_value_PLN[3]];
      char[] value_char_RON = new char[start_stop_value_RON[3]];
      char[] value_char_SKK = new char[start_stop_value_SKK[3]];
      char[] value_char_SIT = new char[start_stop_value_SIT[3]];
      char[] value_char_SEK = new char[start_stop_value_SEK[3]];
      char[] value_char_CHF = new char[start_stop_value_CHF[3]];
      char[] value_char_UAH = new char[start_stop_value_UAH[3]];
      
      // Copies run in the same code order as the arrays and the appends. Each fills its array
      // exactly because the array length was taken from the same start and end.
      htmlBuffer.getChars(start_stop_value_ALL[2], start_stop_value_ALL[1], value_char_ALL, 0);
      htmlBuffer.getChars(start_stop_value_BYR[2], start_stop_value_BYR[1], value_char_BYR, 0);
      htmlBuffer.getChars(start_stop_value_GBP[2], start_stop_value_GBP[1], value_char_GBP, 0);
      htmlBuffer.getChars(start_stop_value_BGN[2], start_stop_value_BGN[1], value_char_BGN, 0);
      htmlBuffer.getChars(start_stop_value_HRK[2], start_stop_value_HRK[1], value_char_HRK, 0);
      htmlBuffer.getChars(start_stop_value_CZK[2], start_stop_value_CZK[1], value_char_CZK, 0);
      htmlBuffer.getChars(start_stop_value_DKK[2], start_stop_value_DKK[1], value_char_DKK, 0);
      htmlBuffer.getChars(start_stop_value_EEK[2], start_stop_value_EEK[1], value_char_EEK, 0);
      htmlBuffer.getChars(start_stop_value_HUF[2], start_stop_value_HUF[1], value_char_HUF, 0);
      htmlBuffer.getChars(start_stop_value_ISK[2], start_stop_value_ISK[1], value_char_ISK, 0);
      htmlBuffer.getChars(start_stop_value_LVL[2], start_stop_value_LVL[1], value_char_LVL, 0);
      htmlBuffer.getChars(start_stop_value_LTL[2], start_stop_value_LTL[1], value_char_LTL, 0);
      htmlBuffer.getChars(start_stop_value_MKD[2], start_stop_value_MKD[1], value_char_MKD, 0);
      htmlBuffer.getChars(start_stop_value_MTL[2], start_stop_value_MTL[1], value_char_MTL, 0);
      htmlBuffer.getChars(start_stop_value_MDL[2], start_stop_value_MDL[1], value_char_MDL, 0);
      htmlBuffer.getChars(start_stop_value_NOK[2], start_stop_value_NOK[1], value_char_NOK, 0);
      htmlBuffer.getChars(start_stop_value_PLN[2], start_stop_value_PLN[1], value_char_PLN, 0);
      htmlBuffer.getChars(start_stop_value_RON[2], start_stop_value_RON[1], value_char_RON, 0);
      htmlBuffer.getChars(start_stop_value_SKK[2], start_stop_value_SKK[1], value_char_SKK, 0);
      htmlBuffer.getChars(start_stop_value_SIT[2], start_stop_value_SIT[1], value_char_SIT, 0);
      htmlBuffer.getChars(start_stop_value_SEK[2], start_stop_value_SEK[1], value_char_SEK, 0);
      htmlBuffer.getChars(start_stop_value_CHF[2], start_stop_value_CHF[1], value_char_CHF, 0);
      htmlBuffer.getChars(start_stop_value_UAH[2], start_stop_value_UAH[1], value_char_UAH, 0);
      
     
      // Each string holds the text exactly as it appears between the offsets. Nothing is trimmed
      // or parsed, so spaces or markup that fall inside the range end up in the store.
      String ALL = new String(value_char_ALL);
      String BYR = new String(value_char_BYR);
      String GBP = new String(value_char_GBP);
      String BGN = new String(value_char_BGN);
      String HRK = new String(value_char_HRK);
      String CZK = new String(value_char_CZK);
      String DKK = new String(value_char_DKK);
      String EEK = new String(value_char_EEK);
      String HUF = new String(value_char_HUF);
      String ISK = new String(value_char_ISK);
      String LVL = new String(value_char_LVL);
      String LTL = new String(value_char_LTL);
      String MKD = new String(value_char_MKD);
      String MTL = new String(value_char_MTL);
      String MDL = new String(value_char_MDL);
      String NOK = new String(value_char_NOK);
      String PLN = new String(value_char_PLN);
      String RON = new String(value_char_RON);
      String SKK = new String(value_char_SKK);
      String SIT = new String(value_char_SIT);
      String SEK = new String(value_char_SEK);
      String CHF = new String(value_char_CHF);
      String UAH = new String(value_char_UAH);
      
      
      // Deletion waits until all 23 values, the date and the note are in hand, so the previous
      // Europe records survive a page that could not be cut.
      midlet.deleteStore("Europe");
      
      //  recreate the store with the new records
      midlet.openStore("Europe");
      
      // The append order is what fixes the record positions: the date, then the 23 rates in the
      // order of VisualMidlet.europeCodes, 24 records, as every reader of Europe expects.
      midlet.appendRecord(date);
      midlet.appendRecord(ALL);
      midlet.appendRecord(BYR);
      midlet.appendRecord(GBP);
      midlet.appendRecord(BGN);
      midlet.appendRecord(HRK);
      midlet.appendRecord(CZK);
      midlet.appendRecord(DKK);
      midlet.appendRecord(EEK);
      midlet.appendRecord(HUF);
      midlet.appendRecord(ISK);
      midlet.appendRecord(LVL);
      midlet.appendRecord(LTL);
      midlet.appendRecord(MKD);
      midlet.appendRecord(MTL);
      midlet.appendRecord(MDL);
      midlet.appendRecord(NOK);
      midlet.appendRecord(PLN);
      midlet.appendRecord(RON);
      midlet.appendRecord(SKK);
      midlet.appendRecord(SIT);
      midlet.appendRecord(SEK);
      midlet.appendRecord(CHF);
      midlet.appendRecord(UAH);

      // Closed before the note step opens the Note store.
      midlet.closeStore();
      
      // Same rule as the other sections: only a "Note:" found past index 0 sets noteFlag to "yes"
      // and hands note2 on.
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // Asia branch: 23 codes, read with the same offsets as Major and rebuilt as the store named
    // Asia with the date plus 23 values, 24 records. Several codes, such as AUD and JPY, also
    // appear in Major, but this branch writes only the Asia store.
    if (section == "Asia")
    {
    
      // AUD
      int[] start_stop_value_AUD = new int[4];
      // Worked example: "AUD" at 1200 gives a start of 1207 and a search from 1209, and a "<br" at
      // 1214 yields the seven characters at 1207 to 1213. If the page shows "AUD" anywhere before
      // its rate line, the measurement starts from that earlier spot.
      start_stop_value_AUD[0] = codeIndex("AUD");
      start_stop_value_AUD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_AUD[0]+9));
      start_stop_value_AUD[2] = start_stop_value_AUD[0]+7;
      start_stop_value_AUD[3] = start_stop_value_AUD[1]-start_stop_value_AUD[2];
      
      // BDT
      int[] start_stop_value_BDT = new int[4];
      start_stop_value_BDT[0] = codeIndex("BDT");
      start_stop_value_BDT[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BDT[0]+9));
      start_stop_value_BDT[2] = start_stop_value_BDT[0]+7;
      start_stop_value_BDT[3] = start_stop_value_BDT[1]-start_stop_value_BDT[2];
      
      // BTN
      int[] start_stop_value_BTN = new int[4];
      start_stop_value_BTN[0] = codeIndex("BTN");
      start_stop_value_BTN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BTN[0]+9));
      start_stop_value_BTN[2] = start_stop_value_BTN[0]+7;
      start_stop_value_BTN[3] = start_stop_value_BTN[1]-start_stop_value_BTN[2];
      
      // BND
      int[] start_stop_value_BND = new int[4];
      start_stop_value_BND[0] = codeIndex("BND");
      start_stop_value_BND[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BND[0]+9));
      start_stop_value_BND[2] = start_stop_value_BND[0]+7;
      start_stop_value_BND[3] = start_stop_value_BND[1]-start_stop_value_BND[2];
      
      // CNY
      int[] start_stop_value_CNY = new int[4];
      start_stop_value_CNY[0] = codeIndex("CNY");
      start_stop_value_CNY[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CNY[0]+9));
      start_stop_value_CNY[2] = start_stop_value_CNY[0]+7;
      start_stop_value_CNY[3] = start_stop_value_CNY[1]-start_stop_value_CNY[2];
      
      // HKD
      int[] start_stop_value_HKD = new int[4];
      start_stop_value_HKD[0] = codeIndex("HKD");
      start_stop_value_HKD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HKD[0]+9));
      start_stop_value_HKD[2] = start_stop_value_HKD[0]+7;
      start_stop_value_HKD[3] = start_stop_value_HKD[1]-start_stop_value_HKD[2];
      
      // INR
      int[] start_stop_value_INR = new int[4];
      start_stop_value_INR[0] = codeIndex("INR");
      start_stop_value_INR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_INR[0]+9));
      start_stop_value_INR[2] = start_stop_value_INR[0]+7;
      start_stop_value_INR[3] = start_stop_value_INR[1]-start_stop_value_INR[2];
      
      // IDR
      int[] start_stop_value_IDR = new int[4];
      start_stop_value_IDR[0] = codeIndex("IDR");
      start_stop_value_IDR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_IDR[0]+9));
      start_stop_value_IDR[2] = start_stop_value_IDR[0]+7;
      start_stop_value_IDR[3] = start_stop_value_IDR[1]-start_stop_value_IDR[2];
      
      // JPY
      int[] start_stop_value_JPY = new int[4];
      start_stop_value_JPY[0] = codeIndex("JPY");
      start_stop_value_JPY[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_JPY[0]+9));
      start_stop_value_JPY[2] = start_stop_value_JPY[0]+7;
      start_stop_value_JPY[3] = start_stop_value_JPY[1]-start_stop_value_JPY[2];
      
      // KZT
      int[] start_stop_value_KZT = new int[4];
      start_stop_value_KZT[0] = codeIndex("KZT");
      start_stop_value_KZT[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KZT[0]+9));
      start_stop_value_KZT[2] = start_stop_value_KZT[0]+7;
      start_stop_value_KZT[3] = start_stop_value_KZT[1]-start_stop_value_KZT[2];
      
      // KRW
      int[] start_stop_value_KRW = new int[4];
      start_stop_value_KRW[0] = codeIndex("KRW");
      start_stop_value_KRW[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KRW[0]+9));
      start_stop_value_KRW[2] = start_stop_value_KRW[0]+7;
      start_stop_value_KRW[3] = start_stop_value_KRW[1]-start_stop_value_KRW[2];
      
      // MOP
      int[] start_stop_value_MOP = new int[4];
      start_stop_value_MOP[0] = codeIndex("MOP");
      start_stop_value_MOP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MOP[0]+9));
      start_stop_value_MOP[2] = start_stop_value_MOP[0]+7;
      start_stop_value_MOP[3] = start_stop_value_MOP[1]-start_stop_value_MOP[2];
      
      // MYR
      int[] start_stop_value_MYR = new int[4];
      start_stop_value_MYR[0] = codeIndex("MYR");
      start_stop_value_MYR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MYR[0]+9));
      start_stop_value_MYR[2] = start_stop_value_MYR[0]+7;
      start_stop_value_MYR[3] = start_stop_value_MYR[1]-start_stop_value_MYR[2];
      
      // MVR
      int[] start_stop_value_MVR = new int[4];
      start_stop_value_MVR[0] = codeIndex("MVR");
      start_stop_value_MVR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MVR[0]+9));
      start_stop_value_MVR[2] = start_stop_value_MVR[0]+7;
      start_stop_value_MVR[3] = start_stop_value_MVR[1]-start_stop_value_MVR[2];
      
      // MNT
      int[] start_stop_value_MNT = new int[4];
      start_stop_value_MNT[0] = codeIndex("MNT");
      start_stop_value_MNT[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MNT[0]+9));
      start_stop_value_MNT[2] = start_stop_value_MNT[0]+7;
      start_stop_value_MNT[3] = start_stop_value_MNT[1]-start_stop_value_MNT[2];
      
      // NPR
      int[] start_stop_value_NPR = new int[4];
      start_stop_value_NPR[0] = codeIndex("NPR");
      start_stop_value_NPR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NPR[0]+9));
      start_stop_value_NPR[2] = start_stop_value_NPR[0]+7;
      start_stop_value_NPR[3] = start_stop_value_NPR[1]-start_stop_value_NPR[2];
      
      // PKR
      int[] start_stop_value_PKR = new int[4];
      start_stop_value_PKR[0] = codeIndex("PKR");
      start_stop_value_PKR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PKR[0]+9));
      start_stop_value_PKR[2] = start_stop_value_PKR[0]+7;
      start_stop_value_PKR[3] = start_stop_value_PKR[1]-start_stop_value_PKR[2];
      
      // PHP
      int[] start_stop_value_PHP = new int[4];
      start_stop_value_PHP[0] = codeIndex("PHP");
      start_stop_value_PHP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PHP[0]+9));
      start_stop_value_PHP[2] = start_stop_value_PHP[0]+7;
      start_stop_value_PHP[3] = start_stop_value_PHP[1]-start_stop_value_PHP[2];
      
      // SGD
      int[] start_stop_value_SGD = new int[4];
      start_stop_value_SGD[0] = codeIndex("SGD");
      start_stop_value_SGD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SGD[0]+9));
      start_stop_value_SGD[2] = start_stop_value_SGD[0]+7;
      start_stop_value_SGD[3] = start_stop_value_SGD[1]-start_stop_value_SGD[2];
      
      // LKR
      int[] start_stop_value_LKR = new int[4];
      start_stop_value_LKR[0] = codeIndex("LKR");
      start_stop_value_LKR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LKR[0]+9));
      start_stop_value_LKR[2] = start_stop_value_LKR[0]+7;
      start_stop_value_LKR[3] = start_stop_value_LKR[1]-start_stop_value_LKR[2];
      
      // TWD
      int[] start_stop_value_TWD = new int[4];
      start_stop_value_TWD[0] = codeIndex("TWD");
      start_stop_value_TWD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TWD[0]+9));
      start_stop_value_TWD[2] = start_stop_value_TWD[0]+7;
      start_stop_value_TWD[3] = start_stop_value_TWD[1]-start_stop_value_TWD[2];
      
      // THB
      int[] start_stop_value_THB = new int[4];
      start_stop_value_THB[0] = codeIndex("THB");
      start_stop_value_THB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_THB[0]+9));
      start_stop_value_THB[2] = start_stop_value_THB[0]+7;
      start_stop_value_THB[3] = start_stop_value_THB[1]-start_stop_value_THB[2];
      
      // VND
      int[] start_stop_value_VND = new int[4];
      start_stop_value_VND[0] = codeIndex("VND");
      start_stop_value_VND[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_VND[0]+9));
      start_stop_value_VND[2] = start_stop_value_VND[0]+7;
      start_stop_value_VND[3] = start_stop_value_VND[1]-start_stop_value_VND[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // The date is cut after all 23 code positions are found and before any value is copied. It
      // becomes the first record of the rebuilt Asia store.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // Worked example for the note: "Note:" at 3000 gives a start of 3006, and a "</body>" at
      // 3040 gives 34 characters, positions 3006 to 3039. These are stored as the single Note
      // record if the note counts as present.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Allocation follows location order. A negative length in any one array stops the branch
      // here, so a single code whose value has no closing "<br" keeps the whole Asia store from
      // being rebuilt.
      char[] value_char_AUD = new char[start_stop_value_AUD[3]];
      char[] value_char_BDT = new char[start_stop_value_BDT[3]];
      char[] value_char_BTN = new char[start_stop_value_BTN[3]];
      char[] value_char_BND = new char[start_stop_value_BND[3]];
      char[] value_char_CNY = new char[start_stop_value_CNY[3]];
      char[] value_char_HKD = new char[start_stop_value_HKD[3]];
      char[] value_char_INR = new char[start_stop_value_INR[3]];
      char[] value_char_IDR = new char[start_stop_value_IDR[3]];
      char[] value_char_JPY = new char[start_stop_value_JPY[3]];
      char[] value_char_KZT = new char[start_stop_value_KZT[3]];
      char[] value_char_KRW = new char[start_stop_value_KRW[3]];
      char[] value_char_MOP = new char[start_stop_value_MOP[3]];
      char[] value_char_MYR = new char[start_stop_value_MYR[3]];
      char[] value_char_MVR = new char[start_stop_value_MVR[3]];
      char[] value_char_MNT = new char[start_stop_value_MNT[3]];
      char[] value_char_NPR = new char[start_stop_value_NPR[3]];
      char[] value_char_PKR = new char[start_stop_value_PKR[3]];
      char[] value_char_PHP = new char[start_stop_value_PHP[3]];
      char[] value_char_SGD = new char[start_stop_value_SGD[3]];
      char[] value_char_LKR = new char[start_stop_value_LKR[3]];
      char[] value_char_TWD = new char[start_stop_value_TWD[3]];
      char[] value_char_THB = new char[start_stop_value_THB[3]];
      char[] value_char_VND = new char[start_stop_value_VND[3]];
      
      
      // Copy order has no effect on the result, since each copy reads its own range of the same
      // unchanged buffer.
      htmlBuffer.getChars(start_stop_value_AUD[2], start_stop_value_AUD[1], value_char_AUD, 0);
      htmlBuffer.getChars(start_stop_value_BDT[2], start_stop_value_BDT[1], value_char_BDT, 0);
      htmlBuffer.getChars(start_stop_value_BTN[2], start_stop_value_BTN[1], value_char_BTN, 0);
      htmlBuffer.getChars(start_stop_value_BND[2], start_stop_value_BND[1], value_char_BND, 0);
      htmlBuffer.getChars(start_stop_value_CNY[2], start_stop_value_CNY[1], value_char_CNY, 0);
      htmlBuffer.getChars(start_stop_value_HKD[2], start_stop_value_HKD[1], value_char_HKD, 0);
      htmlBuffer.getChars(start_stop_value_INR[2], start_stop_value_INR[1], value_char_INR, 0);
      htmlBuffer.getChars(start_stop_value_IDR[2], start_stop_value_IDR[1], value_char_IDR, 0);
      htmlBuffer.getChars(start_stop_value_JPY[2], start_stop_value_JPY[1], value_char_JPY, 0);
      htmlBuffer.getChars(start_stop_value_KZT[2], start_stop_value_KZT[1], value_char_KZT, 0);
      htmlBuffer.getChars(start_stop_value_KRW[2], start_stop_value_KRW[1], value_char_KRW, 0);
      htmlBuffer.getChars(start_stop_value_MOP[2], start_stop_value_MOP[1], value_char_MOP, 0);
      htmlBuffer.getChars(start_stop_value_MYR[2], start_stop_value_MYR[1], value_char_MYR, 0);
      htmlBuffer.getChars(start_stop_value_MVR[2], start_stop_value_MVR[1], value_char_MVR, 0);
      htmlBuffer.getChars(start_stop_value_MNT[2], start_stop_value_MNT[1], value_char_MNT, 0);
      htmlBuffer.getChars(start_stop_value_NPR[2], start_stop_value_NPR[1], value_char_NPR, 0);
      htmlBuffer.getChars(start_stop_value_PKR[2], start_stop_value_PKR[1], value_char_PKR, 0);
      htmlBuffer.getChars(start_stop_value_PHP[2], start_stop_value_PHP[1], value_char_PHP, 0);
      htmlBuffer.getChars(start_stop_value_SGD[2], start_stop_value_SGD[1], value_char_SGD, 0);
      htmlBuffer.getChars(start_stop_value_LKR[2], start_stop_value_LKR[1], value_char_LKR, 0);
      htmlBuffer.getChars(start_stop_value_TWD[2], start_stop_value_TWD[1], value_char_TWD, 0);
      htmlBuffer.getChars(start_stop_value_THB[2], start_stop_value_THB[1], value_char_THB, 0);
      htmlBuffer.getChars(start_stop_value_VND[2], start_stop_value_VND[1], value_char_VND, 0);
     
      // Strings are made only after every copy, so no partial set of values ever reaches the
      // store.
      String AUD = new String(value_char_AUD);
      String BDT = new String(value_char_BDT);
      String BTN = new String(value_char_BTN);
      String BND = new String(value_char_BND);
      String CNY = new String(value_char_CNY);
      String HKD = new String(value_char_HKD);
      String INR = new String(value_char_INR);
      String IDR = new String(value_char_IDR);
      String JPY = new String(value_char_JPY);
      String KZT = new String(value_char_KZT);
      String KRW = new String(value_char_KRW);
      String MOP = new String(value_char_MOP);
      String MYR = new String(value_char_MYR);
      String MVR = new String(value_char_MVR);
      String MNT = new String(value_char_MNT);
      String NPR = new String(value_char_NPR);
      String PKR = new String(value_char_PKR);
      String PHP = new String(value_char_PHP);
      String SGD = new String(value_char_SGD);
      String LKR = new String(value_char_LKR);
      String TWD = new String(value_char_TWD);
      String THB = new String(value_char_THB);
      String VND = new String(value_char_VND);
      
      
      // The delete comes after every cut, so a failed parse leaves the old Asia store in place.
      midlet.deleteStore("Asia");
      
      //  recreate the store with the new records
      midlet.openStore("Asia");
      
      // The date is appended first and the 23 values follow in location order. Changing this order
      // changes which value sits at which position, since no code is stored with its value.
      midlet.appendRecord(date);
      midlet.appendRecord(AUD);
      midlet.appendRecord(BDT);
      midlet.appendRecord(BTN);
      midlet.appendRecord(BND);
      midlet.appendRecord(CNY);
      midlet.appendRecord(HKD);
      midlet.appendRecord(INR);
      midlet.appendRecord(IDR);
      midlet.appendRecord(JPY);
      midlet.appendRecord(KZT);
      midlet.appendRecord(KRW);
      midlet.appendRecord(MOP);
      midlet.appendRecord(MYR);
      midlet.appendRecord(MVR);
      midlet.appendRecord(MNT);
      midlet.appendRecord(NPR);
      midlet.appendRecord(PKR);
      midlet.appendRecord(PHP);
      midlet.appendRecord(SGD);
      midlet.appendRecord(LKR);
      midlet.appendRecord(TWD);
      midlet.appendRecord(THB);
      midlet.appendRecord(VND);

      midlet.closeStore();
      
      // As in every section, a note found here replaces note, and after the branch noteFlag
      // decides whether the Note store is rebuilt or cleared.
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // The section key "EURASIA" differs in case from the store it rebuilds, "EurAsia". The two
    // strings are separate names, and nothing in this code maps one to the other.
    if (section == "EURASIA")
    {
      // TRY
      int[] start_stop_value_TRY = new int[4];
      // Only two codes are read here, with the usual offsets: a "TRY" at 150 gives a start of 157
      // and a "<br" search from 159.
      start_stop_value_TRY[0] = codeIndex("TRY");
      start_stop_value_TRY[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TRY[0]+9));
      start_stop_value_TRY[2] = start_stop_value_TRY[0]+7;
      start_stop_value_TRY[3] = start_stop_value_TRY[1]-start_stop_value_TRY[2];
      
      // RUB
      int[] start_stop_value_RUB = new int[4];
      start_stop_value_RUB[0] = codeIndex("RUB");
      start_stop_value_RUB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_RUB[0]+9));
      start_stop_value_RUB[2] = start_stop_value_RUB[0]+7;
      start_stop_value_RUB[3] = start_stop_value_RUB[1]-start_stop_value_RUB[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // Even with two codes, the date and note steps run in full, so a page without "</body>"
      // still throws when the note array is created, before the store is touched.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Arrays are sized from the lengths found earlier. Each length is at least two when its
      // "<br" was found.
      char[] value_char_TRY = new char[start_stop_value_TRY[3]];
      char[] value_char_RUB = new char[start_stop_value_RUB[3]];
      
      htmlBuffer.getChars(start_stop_value_TRY[2], start_stop_value_TRY[1], value_char_TRY, 0);
      htmlBuffer.getChars(start_stop_value_RUB[2], start_stop_value_RUB[1], value_char_RUB, 0);
      
      String TRY = new String(value_char_TRY);
      String RUB = new String(value_char_RUB);
      
      
      // Because the store is deleted and rebuilt, it gets three new records: the date, the TRY
      // value and the RUB value, in that order.
      midlet.deleteStore("EurAsia");
      
      //  recreate the store with the new records
      midlet.openStore("EurAsia");
      
      midlet.appendRecord(date);
      midlet.appendRecord(TRY);
      midlet.appendRecord(RUB);

      midlet.closeStore();
      
      // Same presence rule as the other sections: the marker must sit past index 0 for the note to
      // be kept.
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // Caribbean branch: six codes, rebuilt as the Caribbean store with the date first and the six
    // values after it, seven records.
    if (section == "Caribbean")
    {
      // BSD
      int[] start_stop_value_BSD = new int[4];
      // Shortest case: with "BSD" at 300 and a "<br" at 309, the value is the two characters at
      // 307 and 308. A "<br" at 307 or 308 is not seen, because the search starts at 309.
      start_stop_value_BSD[0] = codeIndex("BSD");
      start_stop_value_BSD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BSD[0]+9));
      start_stop_value_BSD[2] = start_stop_value_BSD[0]+7;
      start_stop_value_BSD[3] = start_stop_value_BSD[1]-start_stop_value_BSD[2];
      
      // BBD
      int[] start_stop_value_BBD = new int[4];
      start_stop_value_BBD[0] = codeIndex("BBD");
      start_stop_value_BBD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BBD[0]+9));
      start_stop_value_BBD[2] = start_stop_value_BBD[0]+7;
      start_stop_value_BBD[3] = start_stop_value_BBD[1]-start_stop_value_BBD[2];
      
      // CUP
      int[] start_stop_value_CUP = new int[4];
      start_stop_value_CUP[0] = codeIndex("CUP");
      start_stop_value_CUP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CUP[0]+9));
      start_stop_value_CUP[2] = start_stop_value_CUP[0]+7;
      start_stop_value_CUP[3] = start_stop_value_CUP[1]-start_stop_value_CUP[2];
      
      // DOP
      int[] start_stop_value_DOP = new int[4];
      start_stop_value_DOP[0] = codeIndex("DOP");
      start_stop_value_DOP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_DOP[0]+9));
      start_stop_value_DOP[2] = start_stop_value_DOP[0]+7;
      start_stop_value_DOP[3] = start_stop_value_DOP[1]-start_stop_value_DOP[2];
      
      // XCD
      int[] start_stop_value_XCD = new int[4];
      start_stop_value_XCD[0] = codeIndex("XCD");
      start_stop_value_XCD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XCD[0]+9));
      start_stop_value_XCD[2] = start_stop_value_XCD[0]+7;
      start_stop_value_XCD[3] = start_stop_value_XCD[1]-start_stop_value_XCD[2];
      
      // HTG
      int[] start_stop_value_HTG = new int[4];
      start_stop_value_HTG[0] = codeIndex("HTG");
      start_stop_value_HTG[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HTG[0]+9));
      start_stop_value_HTG[2] = start_stop_value_HTG[0]+7;
      start_stop_value_HTG[3] = start_stop_value_HTG[1]-start_stop_value_HTG[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // The date is searched anew from the top of this page. No value from an earlier parseRates
      // call is reused.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // The note runs to "</body>", so everything after the note marker, including any tags before
      // "</body>", is part of the stored note.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Six arrays, one per code. A negative length in any of them throws here, and the Caribbean
      // store keeps its previous records.
      char[] value_char_BSD = new char[start_stop_value_BSD[3]];
      char[] value_char_BBD = new char[start_stop_value_BBD[3]];
      char[] value_char_CUP = new char[start_stop_value_CUP[3]];
      char[] value_char_DOP = new char[start_stop_value_DOP[3]];
      char[] value_char_XCD = new char[start_stop_value_XCD[3]];
      char[] value_char_HTG = new char[start_stop_value_HTG[3]];
      
      htmlBuffer.getChars(start_stop_value_BSD[2], start_stop_value_BSD[1], value_char_BSD, 0);
      htmlBuffer.getChars(start_stop_value_BBD[2], start_stop_value_BBD[1], value_char_BBD, 0);
      htmlBuffer.getChars(start_stop_value_CUP[2], start_stop_value_CUP[1], value_char_CUP, 0);
      htmlBuffer.getChars(start_stop_value_DOP[2], start_stop_value_DOP[1], value_char_DOP, 0);
      htmlBuffer.getChars(start_stop_value_XCD[2], start_stop_value_XCD[1], value_char_XCD, 0);
      htmlBuffer.getChars(start_stop_value_HTG[2], start_stop_value_HTG[1], value_char_HTG, 0);
            
      String BSD = new String(value_char_BSD);
      String BBD = new String(value_char_BBD);
      String CUP = new String(value_char_CUP);
      String DOP = new String(value_char_DOP);
      String XCD = new String(value_char_XCD);
      String HTG = new String(value_char_HTG);
     
      
      // The delete comes only after the six values, the date and the note have been cut.
      midlet.deleteStore("Caribbean");
      
      //  recreate the store with the new records
      midlet.openStore("Caribbean");
      
      // The date goes first, then the six values in location order. The codes are not stored, so
      // position alone ties each record to its code.
      midlet.appendRecord(date);
      midlet.appendRecord(BSD);
      midlet.appendRecord(BBD);
      midlet.appendRecord(CUP);
      midlet.appendRecord(DOP);
      midlet.appendRecord(XCD);
      midlet.appendRecord(HTG);

      midlet.closeStore();
      
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // The section key is "Precious Metals" but the store rebuilt is "Metals". Six codes are read
    // and seven records written, date first.
    if (section == "Precious Metals")
    {
      // XAL
      int[] start_stop_value_XAL = new int[4];
      // Same offsets as every code: "XAL" at 400 gives a start of 407 and a search from 409. If
      // the code is missing, codeIndex stops the branch with the code's name.
      start_stop_value_XAL[0] = codeIndex("XAL");
      start_stop_value_XAL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XAL[0]+9));
      start_stop_value_XAL[2] = start_stop_value_XAL[0]+7;
      start_stop_value_XAL[3] = start_stop_value_XAL[1]-start_stop_value_XAL[2];
      
      // XCP
      int[] start_stop_value_XCP = new int[4];
      start_stop_value_XCP[0] = codeIndex("XCP");
      start_stop_value_XCP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XCP[0]+9));
      start_stop_value_XCP[2] = start_stop_value_XCP[0]+7;
      start_stop_value_XCP[3] = start_stop_value_XCP[1]-start_stop_value_XCP[2];
      
      // XAU
      int[] start_stop_value_XAU = new int[4];
      start_stop_value_XAU[0] = codeIndex("XAU");
      start_stop_value_XAU[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XAU[0]+9));
      start_stop_value_XAU[2] = start_stop_value_XAU[0]+7;
      start_stop_value_XAU[3] = start_stop_value_XAU[1]-start_stop_value_XAU[2];
      
      // XPD
      int[] start_stop_value_XPD = new int[4];
      start_stop_value_XPD[0] = codeIndex("XPD");
      start_stop_value_XPD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XPD[0]+9));
      start_stop_value_XPD[2] = start_stop_value_XPD[0]+7;
      start_stop_value_XPD[3] = start_stop_value_XPD[1]-start_stop_value_XPD[2];
      
      // XPT
      int[] start_stop_value_XPT = new int[4];
      start_stop_value_XPT[0] = codeIndex("XPT");
      start_stop_value_XPT[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XPT[0]+9));
      start_stop_value_XPT[2] = start_stop_value_XPT[0]+7;
      start_stop_value_XPT[3] = start_stop_value_XPT[1]-start_stop_value_XPT[2];
      
      // XAG
      int[] start_stop_value_XAG = new int[4];
      start_stop_value_XAG[0] = codeIndex("XAG");
      start_stop_value_XAG[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XAG[0]+9));
      start_stop_value_XAG[2] = start_stop_value_XAG[0]+7;
      start_stop_value_XAG[3] = start_stop_value_XAG[1]-start_stop_value_XAG[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // Worked example: "Note:" at 700 gives a start of 706, and a "</body>" at 760 gives 54
      // characters. With the marker absent, the range runs from 5 to that same "</body>", and the
      // result is discarded below.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // A negative length for any of the six throws here, while the Metals store still holds its
      // old records.
      char[] value_char_XAL = new char[start_stop_value_XAL[3]];
      char[] value_char_XCP = new char[start_stop_value_XCP[3]];
      char[] value_char_XAU = new char[start_stop_value_XAU[3]];
      char[] value_char_XPD = new char[start_stop_value_XPD[3]];
      char[] value_char_XPT = new char[start_stop_value_XPT[3]];
      char[] value_char_XAG = new char[start_stop_value_XAG[3]];
      
      htmlBuffer.getChars(start_stop_value_XAL[2], start_stop_value_XAL[1], value_char_XAL, 0);
      htmlBuffer.getChars(start_stop_value_XCP[2], start_stop_value_XCP[1], value_char_XCP, 0);
      htmlBuffer.getChars(start_stop_value_XAU[2], start_stop_value_XAU[1], value_char_XAU, 0);
      htmlBuffer.getChars(start_stop_value_XPD[2], start_stop_value_XPD[1], value_char_XPD, 0);
      htmlBuffer.getChars(start_stop_value_XPT[2], start_stop_value_XPT[1], value_char_XPT, 0);
      htmlBuffer.getChars(start_stop_value_XAG[2], start_stop_value_XAG[1], value_char_XAG, 0);
      
      String XAL = new String(value_char_XAL);
      String XCP = new String(value_char_XCP);
      String XAU = new String(value_char_XAU);
      String XPD = new String(value_char_XPD);
      String XPT = new String(value_char_XPT);
      String XAG = new String(value_char_XAG);
     
      
      // Records from this branch go to the store named "Metals". The section string itself is not
      // used as a store name here.
      midlet.deleteStore("Metals");
      
      //  recreate the store with the new records
      midlet.openStore("Metals");
      
      // The date goes first, then XAL, XCP, XAU, XPD, XPT and XAG in location order. Nothing but
      // the sequence of calls fixes that order.
      midlet.appendRecord(date);
      midlet.appendRecord(XAL);
      midlet.appendRecord(XCP);
      midlet.appendRecord(XAU);
      midlet.appendRecord(XPD);
      midlet.appendRecord(XPT);
      midlet.appendRecord(XAG);

      midlet.closeStore();
      
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // Oceans branch: twelve codes, rebuilt into the Oceans store as the date plus twelve values,
    // thirteen records. NZD is also read by Major, but each branch writes only its own store.
    if (section == "Oceans")
    {
      // BMD
      int[] start_stop_value_BMD = new int[4];
      // Worked example: "BMD" at 600 gives a start of 607 and a search from 609, and a "<br" at
      // 613 gives six characters.
      start_stop_value_BMD[0] = codeIndex("BMD");
      start_stop_value_BMD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BMD[0]+9));
      start_stop_value_BMD[2] = start_stop_value_BMD[0]+7;
      start_stop_value_BMD[3] = start_stop_value_BMD[1]-start_stop_value_BMD[2];
      
      // STD
      int[] start_stop_value_STD = new int[4];
      start_stop_value_STD[0] = codeIndex("STD");
      start_stop_value_STD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_STD[0]+9));
      start_stop_value_STD[2] = start_stop_value_STD[0]+7;
      start_stop_value_STD[3] = start_stop_value_STD[1]-start_stop_value_STD[2];
      
      // FJD
      int[] start_stop_value_FJD = new int[4];
      start_stop_value_FJD[0] = codeIndex("FJD");
      start_stop_value_FJD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_FJD[0]+9));
      start_stop_value_FJD[2] = start_stop_value_FJD[0]+7;
      start_stop_value_FJD[3] = start_stop_value_FJD[1]-start_stop_value_FJD[2];
      
      // NZD
      int[] start_stop_value_NZD = new int[4];
      start_stop_value_NZD[0] = codeIndex("NZD");
      start_stop_value_NZD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NZD[0]+9));
      start_stop_value_NZD[2] = start_stop_value_NZD[0]+7;
      start_stop_value_NZD[3] = start_stop_value_NZD[1]-start_stop_value_NZD[2];
      
      // XPF
      int[] start_stop_value_XPF = new int[4];
      start_stop_value_XPF[0] = codeIndex("XPF");
      start_stop_value_XPF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XPF[0]+9));
      start_stop_value_XPF[2] = start_stop_value_XPF[0]+7;
      start_stop_value_XPF[3] = start_stop_value_XPF[1]-start_stop_value_XPF[2];
      
      // PGK
      int[] start_stop_value_PGK = new int[4];
      start_stop_value_PGK[0] = codeIndex("PGK");
      start_stop_value_PGK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PGK[0]+9));
      start_stop_value_PGK[2] = start_stop_value_PGK[0]+7;
      start_stop_value_PGK[3] = start_stop_value_PGK[1]-start_stop_value_PGK[2];
      
      // WST
      int[] start_stop_value_WST = new int[4];
      start_stop_value_WST[0] = codeIndex("WST");
      start_stop_value_WST[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_WST[0]+9));
      start_stop_value_WST[2] = start_stop_value_WST[0]+7;
      start_stop_value_WST[3] = start_stop_value_WST[1]-start_stop_value_WST[2];
      
      // SBD
      int[] start_stop_value_SBD = new int[4];
      start_stop_value_SBD[0] = codeIndex("SBD");
      start_stop_value_SBD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SBD[0]+9));
      start_stop_value_SBD[2] = start_stop_value_SBD[0]+7;
      start_stop_value_SBD[3] = start_stop_value_SBD[1]-start_stop_value_SBD[2];
      
      // TOP
      int[] start_stop_value_TOP = new int[4];
      start_stop_value_TOP[0] = codeIndex("TOP");
      start_stop_value_TOP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TOP[0]+9));
      start_stop_value_TOP[2] = start_stop_value_TOP[0]+7;
      start_stop_value_TOP[3] = start_stop_value_TOP[1]-start_stop_value_TOP[2];
      
      // VUV
      int[] start_stop_value_VUV = new int[4];
      start_stop_value_VUV[0] = codeIndex("VUV");
      start_stop_value_VUV[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_VUV[0]+9));
      start_stop_value_VUV[2] = start_stop_value_VUV[0]+7;
      start_stop_value_VUV[3] = start_stop_value_VUV[1]-start_stop_value_VUV[2];
      
      // MUR
      int[] start_stop_value_MUR = new int[4];
      start_stop_value_MUR[0] = codeIndex("MUR");
      start_stop_value_MUR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MUR[0]+9));
      start_stop_value_MUR[2] = start_stop_value_MUR[0]+7;
      start_stop_value_MUR[3] = start_stop_value_MUR[1]-start_stop_value_MUR[2];
      
      
      // SCR
      int[] start_stop_value_SCR = new int[4];
      start_stop_value_SCR[0] = codeIndex("SCR");
      start_stop_value_SCR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SCR[0]+9));
      start_stop_value_SCR[2] = start_stop_value_SCR[0]+7;
      start_stop_value_SCR[3] = start_stop_value_SCR[1]-start_stop_value_SCR[2];
      
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // The date is searched after all twelve codes have been located and becomes the rebuilt
      // store's first record.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // The note cut runs even if the page has no note, because the presence check comes only
      // after the store is rebuilt.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Twelve arrays from twelve lengths. Any negative length stops the branch before the delete.
      char[] value_char_BMD = new char[start_stop_value_BMD[3]];
      char[] value_char_STD = new char[start_stop_value_STD[3]];
      char[] value_char_FJD = new char[start_stop_value_FJD[3]];
      char[] value_char_NZD = new char[start_stop_value_NZD[3]];
      char[] value_char_XPF = new char[start_stop_value_XPF[3]];
      char[] value_char_PGK = new char[start_stop_value_PGK[3]];
      char[] value_char_WST = new char[start_stop_value_WST[3]];
      char[] value_char_SBD = new char[start_stop_value_SBD[3]];
      char[] value_char_TOP = new char[start_stop_value_TOP[3]];
      char[] value_char_VUV = new char[start_stop_value_VUV[3]];
      char[] value_char_MUR = new char[start_stop_value_MUR[3]];
      char[] value_char_SCR = new char[start_stop_value_SCR[3]];
      
      // The buffer is only read here. Nothing in parseRates modifies it, so every offset found
      // earlier still holds.
      htmlBuffer.getChars(start_stop_value_BMD[2], start_stop_value_BMD[1], value_char_BMD, 0);
      htmlBuffer.getChars(start_stop_value_STD[2], start_stop_value_STD[1], value_char_STD, 0);
      htmlBuffer.getChars(start_stop_value_FJD[2], start_stop_value_FJD[1], value_char_FJD, 0);
      htmlBuffer.getChars(start_stop_value_NZD[2], start_stop_value_NZD[1], value_char_NZD, 0);
      htmlBuffer.getChars(start_stop_value_XPF[2], start_stop_value_XPF[1], value_char_XPF, 0);
      htmlBuffer.getChars(start_stop_value_PGK[2], start_stop_value_PGK[1], value_char_PGK, 0);
      htmlBuffer.getChars(start_stop_value_WST[2], start_stop_value_WST[1], value_char_WST, 0);
      htmlBuffer.getChars(start_stop_value_SBD[2], start_stop_value_SBD[1], value_char_SBD, 0);
      htmlBuffer.getChars(start_stop_value_TOP[2], start_stop_value_TOP[1], value_char_TOP, 0);
      htmlBuffer.getChars(start_stop_value_VUV[2], start_stop_value_VUV[1], value_char_VUV, 0);
      htmlBuffer.getChars(start_stop_value_MUR[2], start_stop_value_MUR[1], value_char_MUR, 0);
      htmlBuffer.getChars(start_stop_value_SCR[2], start_stop_value_SCR[1], value_char_SCR, 0);
      
     
      String BMD = new String(value_char_BMD);
      String STD = new String(value_char_STD);
      String FJD = new String(value_char_FJD);
      String NZD = new String(value_char_NZD);
      String XPF = new String(value_char_XPF);
      String PGK = new String(value_char_PGK);
      String WST = new String(value_char_WST);
      String SBD = new String(value_char_SBD);
      String TOP = new String(value_char_TOP);
      String VUV = new String(value_char_VUV);
      String MUR = new String(value_char_MUR);
      String SCR = new String(value_char_SCR);
      
      
      // Old Oceans records are discarded only now, once all thirteen values to write are ready.
      midlet.deleteStore("Oceans");
      
      //  recreate the store with the new records
      midlet.openStore("Oceans");
      
      // The date goes first, then the twelve values in location order, BMD through SCR.
      midlet.appendRecord(date);
      midlet.appendRecord(BMD);
      midlet.appendRecord(STD);
      midlet.appendRecord(FJD);
      midlet.appendRecord(NZD);
      midlet.appendRecord(XPF);
      midlet.appendRecord(PGK);
      midlet.appendRecord(WST);
      midlet.appendRecord(SBD);
      midlet.appendRecord(TOP);
      midlet.appendRecord(VUV);
      midlet.appendRecord(MUR);
      midlet.appendRecord(SCR);

      midlet.closeStore();
      
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // Middle East branch: fourteen codes. The store name "Middle East" is the same string as the
    // section key, and fifteen records are written, date first.
    if (section == "Middle East")
    {
 
      // BHD
      int[] start_stop_value_BHD = new int[4];
      // Worked example: "BHD" at 800 gives a start of 807 and a search from 809, and a "<br" at
      // 816 gives nine characters, 807 to 815.
      start_stop_value_BHD[0] = codeIndex("BHD");
      start_stop_value_BHD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BHD[0]+9));
      start_stop_value_BHD[2] = start_stop_value_BHD[0]+7;
      start_stop_value_BHD[3] = start_stop_value_BHD[1]-start_stop_value_BHD[2];
      
      // CYP
      int[] start_stop_value_CYP = new int[4];
      start_stop_value_CYP[0] = codeIndex("CYP");
      start_stop_value_CYP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CYP[0]+9));
      start_stop_value_CYP[2] = start_stop_value_CYP[0]+7;
      start_stop_value_CYP[3] = start_stop_value_CYP[1]-start_stop_value_CYP[2];
      
      // IRR
      int[] start_stop_value_IRR = new int[4];
      start_stop_value_IRR[0] = codeIndex("IRR");
      start_stop_value_IRR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_IRR[0]+9));
      start_stop_value_IRR[2] = start_stop_value_IRR[0]+7;
      start_stop_value_IRR[3] = start_stop_value_IRR[1]-start_stop_value_IRR[2];
      
      // IQD
      int[] start_stop_value_IQD = new int[4];
      start_stop_value_IQD[0] = codeIndex("IQD");
      start_stop_value_IQD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_IQD[0]+9));
      start_stop_value_IQD[2] = start_stop_value_IQD[0]+7;
      start_stop_value_IQD[3] = start_stop_value_IQD[1]-start_stop_value_IQD[2];
      
      // ILS
      int[] start_stop_value_ILS = new int[4];
      start_stop_value_ILS[0] = codeIndex("ILS");
      start_stop_value_ILS[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ILS[0]+9));
      start_stop_value_ILS[2] = start_stop_value_ILS[0]+7;
      start_stop_value_ILS[3] = start_stop_value_ILS[1]-start_stop_value_ILS[2];
      
      // JMD
      int[] start_stop_value_JMD = new int[4];
      start_stop_value_JMD[0] = codeIndex("JMD");
      start_stop_value_JMD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_JMD[0]+9));
      start_stop_value_JMD[2] = start_stop_value_JMD[0]+7;
      start_stop_value_JMD[3] = start_stop_value_JMD[1]-start_stop_value_JMD[2];
      
      // JOD
      int[] start_stop_value_JOD = new int[4];
      start_stop_value_JOD[0] = codeIndex("JOD");
      start_stop_value_JOD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_JOD[0]+9));
      start_stop_value_JOD[2] = start_stop_value_JOD[0]+7;
      start_stop_value_JOD[3] = start_stop_value_JOD[1]-start_stop_value_JOD[2];
      
      // KWD
      int[] start_stop_value_KWD = new int[4];
      start_stop_value_KWD[0] = codeIndex("KWD");
      start_stop_value_KWD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KWD[0]+9));
      start_stop_value_KWD[2] = start_stop_value_KWD[0]+7;
      start_stop_value_KWD[3] = start_stop_value_KWD[1]-start_stop_value_KWD[2];
      
      // LBP
      int[] start_stop_value_LBP = new int[4];
      start_stop_value_LBP[0] = codeIndex("LBP");
      start_stop_value_LBP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LBP[0]+9));
      start_stop_value_LBP[2] = start_stop_value_LBP[0]+7;
      start_stop_value_LBP[3] = start_stop_value_LBP[1]-start_stop_value_LBP[2];
      
      // OMR
      int[] start_stop_value_OMR = new int[4];
      start_stop_value_OMR[0] = codeIndex("OMR");
      start_stop_value_OMR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_OMR[0]+9));
      start_stop_value_OMR[2] = start_stop_value_OMR[0]+7;
      start_stop_value_OMR[3] = start_stop_value_OMR[1]-start_stop_value_OMR[2];
      
      // QAR
      int[] start_stop_value_QAR = new int[4];
      start_stop_value_QAR[0] = codeIndex("QAR");
      start_stop_value_QAR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_QAR[0]+9));
      start_stop_value_QAR[2] = start_stop_value_QAR[0]+7;
      start_stop_value_QAR[3] = start_stop_value_QAR[1]-start_stop_value_QAR[2];
      
      // SAR
      int[] start_stop_value_SAR = new int[4];
      start_stop_value_SAR[0] = codeIndex("SAR");
      start_stop_value_SAR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SAR[0]+9));
      start_stop_value_SAR[2] = start_stop_value_SAR[0]+7;
      start_stop_value_SAR[3] = start_stop_value_SAR[1]-start_stop_value_SAR[2];
      
      // AED
      int[] start_stop_value_AED = new int[4];
      start_stop_value_AED[0] = codeIndex("AED");
      start_stop_value_AED[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_AED[0]+9));
      start_stop_value_AED[2] = start_stop_value_AED[0]+7;
      start_stop_value_AED[3] = start_stop_value_AED[1]-start_stop_value_AED[2];
      
      // YER
      int[] start_stop_value_YER = new int[4];
      start_stop_value_YER[0] = codeIndex("YER");
      start_stop_value_YER[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_YER[0]+9));
      start_stop_value_YER[2] = start_stop_value_YER[0]+7;
      start_stop_value_YER[3] = start_stop_value_YER[1]-start_stop_value_YER[2];
      
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // Date offsets are the same as in every branch. A page with no "</h1>" after the date marker
      // throws here, because the end is -1 and the length negative.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // This cut runs whether or not a note is present; the decision is made after closeStore.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Fourteen arrays. Allocation is where a value without a following "<br" fails the branch,
      // still ahead of the delete.
      char[] value_char_BHD = new char[start_stop_value_BHD[3]];
      char[] value_char_CYP = new char[start_stop_value_CYP[3]];
      char[] value_char_IRR = new char[start_stop_value_IRR[3]];
      char[] value_char_IQD = new char[start_stop_value_IQD[3]];
      char[] value_char_ILS = new char[start_stop_value_ILS[3]];
      char[] value_char_JMD = new char[start_stop_value_JMD[3]];
      char[] value_char_JOD = new char[start_stop_value_JOD[3]];
      char[] value_char_KWD = new char[start_stop_value_KWD[3]];
      char[] value_char_LBP = new char[start_stop_value_LBP[3]];
      char[] value_char_OMR = new char[start_stop_value_OMR[3]];
      char[] value_char_QAR = new char[start_stop_value_QAR[3]];
      char[] value_char_SAR = new char[start_stop_value_SAR[3]];
      char[] value_char_AED = new char[start_stop_value_AED[3]];
      char[] value_char_YER = new char[start_stop_value_YER[3]];
      
      // Each copy reads from its code's value start up to its "<br" and fills its array exactly.
      htmlBuffer.getChars(start_stop_value_BHD[2], start_stop_value_BHD[1], value_char_BHD, 0);
      htmlBuffer.getChars(start_stop_value_CYP[2], start_stop_value_CYP[1], value_char_CYP, 0);
      htmlBuffer.getChars(start_stop_value_IRR[2], start_stop_value_IRR[1], value_char_IRR, 0);
      htmlBuffer.getChars(start_stop_value_IQD[2], start_stop_value_IQD[1], value_char_IQD, 0);
      htmlBuffer.getChars(start_stop_value_ILS[2], start_stop_value_ILS[1], value_char_ILS, 0);
      htmlBuffer.getChars(start_stop_value_JMD[2], start_stop_value_JMD[1], value_char_JMD, 0);
      htmlBuffer.getChars(start_stop_value_JOD[2], start_stop_value_JOD[1], value_char_JOD, 0);
      htmlBuffer.getChars(start_stop_value_KWD[2], start_stop_value_KWD[1], value_char_KWD, 0);
      htmlBuffer.getChars(start_stop_value_LBP[2], start_stop_value_LBP[1], value_char_LBP, 0);
      htmlBuffer.getChars(start_stop_value_OMR[2], start_stop_value_OMR[1], value_char_OMR, 0);
      htmlBuffer.getChars(start_stop_value_QAR[2], start_stop_value_QAR[1], value_char_QAR, 0);
      htmlBuffer.getChars(start_stop_value_SAR[2], start_stop_value_SAR[1], value_char_SAR, 0);
      htmlBuffer.getChars(start_stop_value_AED[2], start_stop_value_AED[1], value_char_AED, 0);
      htmlBuffer.getChars(start_stop_value_YER[2], start_stop_value_YER[1], value_char_YER, 0);
      
     
      String BHD = new String(value_char_BHD);
      String CYP = new String(value_char_CYP);
      String IRR = new String(value_char_IRR);
      String IQD = new String(value_char_IQD);
      String ILS = new String(value_char_ILS);
      String JMD = new String(value_char_JMD);
      String JOD = new String(value_char_JOD);
      String KWD = new String(value_char_KWD);
      String LBP = new String(value_char_LBP);
      String OMR = new String(value_char_OMR);
      String QAR = new String(value_char_QAR);
      String SAR = new String(value_char_SAR);
      String AED = new String(value_char_AED);
      String YER = new String(value_char_YER);
      
      
      // Deleting here drops every old Middle East record, including any beyond the fifteen written
      // next.
      midlet.deleteStore("Middle East");
      
      //  recreate the store with the new records
      midlet.openStore("Middle East");
      
      // The date goes first, then the fourteen values in location order, BHD through YER.
      midlet.appendRecord(date);
      midlet.appendRecord(BHD);
      midlet.appendRecord(CYP);
      midlet.appendRecord(IRR);
      midlet.appendRecord(IQD);
      midlet.appendRecord(ILS);
      midlet.appendRecord(JMD);
      midlet.appendRecord(JOD);
      midlet.appendRecord(KWD);
      midlet.appendRecord(LBP);
      midlet.appendRecord(OMR);
      midlet.appendRecord(QAR);
      midlet.appendRecord(SAR);
      midlet.appendRecord(AED);
      midlet.appendRecord(YER);
      
      midlet.closeStore();
      
      // As elsewhere, a marker at index 0 or an absent marker leaves noteFlag at "no".
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
 
    // Africa branch: 27 codes, the longest list after Major, rebuilt as the Africa store with the
    // date plus 27 values, 28 records. ZAR is also read by Major.
    if (section == "Africa")
    {
  
      // DZD
      int[] start_stop_value_DZD = new int[4];
      // Worked example: "DZD" at 1000 gives a start of 1007 and a search from 1009, and a "<br" at
      // 1015 gives eight characters.
      start_stop_value_DZD[0] = codeIndex("DZD");
      start_stop_value_DZD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_DZD[0]+9));
      start_stop_value_DZD[2] = start_stop_value_DZD[0]+7;
      start_stop_value_DZD[3] = start_stop_value_DZD[1]-start_stop_value_DZD[2];
      
      // BIF
      int[] start_stop_value_BIF = new int[4];
      start_stop_value_BIF[0] = codeIndex("BIF");
      start_stop_value_BIF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BIF[0]+9));
      start_stop_value_BIF[2] = start_stop_value_BIF[0]+7;
      start_stop_value_BIF[3] = start_stop_value_BIF[1]-start_stop_value_BIF[2];
      
      // XOF
      int[] start_stop_value_XOF = new int[4];
      start_stop_value_XOF[0] = codeIndex("XOF");
      start_stop_value_XOF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XOF[0]+9));
      start_stop_value_XOF[2] = start_stop_value_XOF[0]+7;
      start_stop_value_XOF[3] = start_stop_value_XOF[1]-start_stop_value_XOF[2];
      
      // XAF
      int[] start_stop_value_XAF = new int[4];
      start_stop_value_XAF[0] = codeIndex("XAF");
      start_stop_value_XAF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_XAF[0]+9));
      start_stop_value_XAF[2] = start_stop_value_XAF[0]+7;
      start_stop_value_XAF[3] = start_stop_value_XAF[1]-start_stop_value_XAF[2];
      
      // KMF
      int[] start_stop_value_KMF = new int[4];
      start_stop_value_KMF[0] = codeIndex("KMF");
      start_stop_value_KMF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KMF[0]+9));
      start_stop_value_KMF[2] = start_stop_value_KMF[0]+7;
      start_stop_value_KMF[3] = start_stop_value_KMF[1]-start_stop_value_KMF[2];
      
      // EGP
      int[] start_stop_value_EGP = new int[4];
      start_stop_value_EGP[0] = codeIndex("EGP");
      start_stop_value_EGP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_EGP[0]+9));
      start_stop_value_EGP[2] = start_stop_value_EGP[0]+7;
      start_stop_value_EGP[3] = start_stop_value_EGP[1]-start_stop_value_EGP[2];
      
      // ETB
      int[] start_stop_value_ETB = new int[4];
      start_stop_value_ETB[0] = codeIndex("ETB");
      start_stop_value_ETB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ETB[0]+9));
      start_stop_value_ETB[2] = start_stop_value_ETB[0]+7;
      start_stop_value_ETB[3] = start_stop_value_ETB[1]-start_stop_value_ETB[2];
      
      // GMD
      int[] start_stop_value_GMD = new int[4];
      start_stop_value_GMD[0] = codeIndex("GMD");
      start_stop_value_GMD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_GMD[0]+9));
      start_stop_value_GMD[2] = start_stop_value_GMD[0]+7;
      start_stop_value_GMD[3] = start_stop_value_GMD[1]-start_stop_value_GMD[2];
      
      // GHC
      int[] start_stop_value_GHC = new int[4];
      start_stop_value_GHC[0] = codeIndex("GHC");
      start_stop_value_GHC[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_GHC[0]+9));
      start_stop_value_GHC[2] = start_stop_value_GHC[0]+7;
      start_stop_value_GHC[3] = start_stop_value_GHC[1]-start_stop_value_GHC[2];
      
      // GNF
      int[] start_stop_value_GNF = new int[4];
      start_stop_value_GNF[0] = codeIndex("GNF");
      start_stop_value_GNF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_GNF[0]+9));
      start_stop_value_GNF[2] = start_stop_value_GNF[0]+7;
      start_stop_value_GNF[3] = start_stop_value_GNF[1]-start_stop_value_GNF[2];
      
      // KES
      int[] start_stop_value_KES = new int[4];
      start_stop_value_KES[0] = codeIndex("KES");
      start_stop_value_KES[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KES[0]+9));
      start_stop_value_KES[2] = start_stop_value_KES[0]+7;
      start_stop_value_KES[3] = start_stop_value_KES[1]-start_stop_value_KES[2];
      
      // LSL
      int[] start_stop_value_LSL = new int[4];
      start_stop_value_LSL[0] = codeIndex("LSL");
      start_stop_value_LSL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_LSL[0]+9));
      start_stop_value_LSL[2] = start_stop_value_LSL[0]+7;
      start_stop_value_LSL[3] = start_stop_value_LSL[1]-start_stop_value_LSL[2];
      
      // MWK
      int[] start_stop_value_MWK = new int[4];
      start_stop_value_MWK[0] = codeIndex("MWK");
      start_stop_value_MWK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MWK[0]+9));
      start_stop_value_MWK[2] = start_stop_value_MWK[0]+7;
      start_stop_value_MWK[3] = start_stop_value_MWK[1]-start_stop_value_MWK[2];
      
      // MRO
      int[] start_stop_value_MRO = new int[4];
      start_stop_value_MRO[0] = codeIndex("MRO");
      start_stop_value_MRO[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MRO[0]+9));
      start_stop_value_MRO[2] = start_stop_value_MRO[0]+7;
      start_stop_value_MRO[3] = start_stop_value_MRO[1]-start_stop_value_MRO[2];
      
      // MAD
      int[] start_stop_value_MAD = new int[4];
      start_stop_value_MAD[0] = codeIndex("MAD");
      start_stop_value_MAD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MAD[0]+9));
      start_stop_value_MAD[2] = start_stop_value_MAD[0]+7;
      start_stop_value_MAD[3] = start_stop_value_MAD[1]-start_stop_value_MAD[2];
      
      // NAD
      int[] start_stop_value_NAD = new int[4];
      start_stop_value_NAD[0] = codeIndex("NAD");
      start_stop_value_NAD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NAD[0]+9));
      start_stop_value_NAD[2] = start_stop_value_NAD[0]+7;
      start_stop_value_NAD[3] = start_stop_value_NAD[1]-start_stop_value_NAD[2];
      
      // NGN
      int[] start_stop_value_NGN = new int[4];
      start_stop_value_NGN[0] = codeIndex("NGN");
      start_stop_value_NGN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NGN[0]+9));
      start_stop_value_NGN[2] = start_stop_value_NGN[0]+7;
      start_stop_value_NGN[3] = start_stop_value_NGN[1]-start_stop_value_NGN[2];
      
      // RWF
      int[] start_stop_value_RWF = new int[4];
      start_stop_value_RWF[0] = codeIndex("RWF");
      start_stop_value_RWF[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_RWF[0]+9));
      start_stop_value_RWF[2] = start_stop_value_RWF[0]+7;
      start_stop_value_RWF[3] = start_stop_value_RWF[1]-start_stop_value_RWF[2];
      
      // SLL
      int[] start_stop_value_SLL = new int[4];
      start_stop_value_SLL[0] = codeIndex("SLL");
      start_stop_value_SLL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SLL[0]+9));
      start_stop_value_SLL[2] = start_stop_value_SLL[0]+7;
      start_stop_value_SLL[3] = start_stop_value_SLL[1]-start_stop_value_SLL[2];
      
      // ZAR
      int[] start_stop_value_ZAR = new int[4];
      start_stop_value_ZAR[0] = codeIndex("ZAR");
      start_stop_value_ZAR[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ZAR[0]+9));
      start_stop_value_ZAR[2] = start_stop_value_ZAR[0]+7;
      start_stop_value_ZAR[3] = start_stop_value_ZAR[1]-start_stop_value_ZAR[2];
      
      // SDD
      int[] start_stop_value_SDD = new int[4];
      start_stop_value_SDD[0] = codeIndex("SDD");
      start_stop_value_SDD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SDD[0]+9));
      start_stop_value_SDD[2] = start_stop_value_SDD[0]+7;
      start_stop_value_SDD[3] = start_stop_value_SDD[1]-start_stop_value_SDD[2];
      
      // SZL
      int[] start_stop_value_SZL = new int[4];
      start_stop_value_SZL[0] = codeIndex("SZL");
      start_stop_value_SZL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SZL[0]+9));
      start_stop_value_SZL[2] = start_stop_value_SZL[0]+7;
      start_stop_value_SZL[3] = start_stop_value_SZL[1]-start_stop_value_SZL[2];
      
      // TZS
      int[] start_stop_value_TZS = new int[4];
      start_stop_value_TZS[0] = codeIndex("TZS");
      start_stop_value_TZS[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TZS[0]+9));
      start_stop_value_TZS[2] = start_stop_value_TZS[0]+7;
      start_stop_value_TZS[3] = start_stop_value_TZS[1]-start_stop_value_TZS[2];
      
      // TND
      int[] start_stop_value_TND = new int[4];
      start_stop_value_TND[0] = codeIndex("TND");
      start_stop_value_TND[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TND[0]+9));
      start_stop_value_TND[2] = start_stop_value_TND[0]+7;
      start_stop_value_TND[3] = start_stop_value_TND[1]-start_stop_value_TND[2];
      
      // UGX
      int[] start_stop_value_UGX = new int[4];
      start_stop_value_UGX[0] = codeIndex("UGX");
      start_stop_value_UGX[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_UGX[0]+9));
      start_stop_value_UGX[2] = start_stop_value_UGX[0]+7;
      start_stop_value_UGX[3] = start_stop_value_UGX[1]-start_stop_value_UGX[2];
      
      // ZMK
      int[] start_stop_value_ZMK = new int[4];
      start_stop_value_ZMK[0] = codeIndex("ZMK");
      start_stop_value_ZMK[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ZMK[0]+9));
      start_stop_value_ZMK[2] = start_stop_value_ZMK[0]+7;
      start_stop_value_ZMK[3] = start_stop_value_ZMK[1]-start_stop_value_ZMK[2];
      
      // ZWD
      int[] start_stop_value_ZWD = new int[4];
      start_stop_value_ZWD[0] = codeIndex("ZWD");
      start_stop_value_ZWD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ZWD[0]+9));
      start_stop_value_ZWD[2] = start_stop_value_ZWD[0]+7;
      start_stop_value_ZWD[3] = start_stop_value_ZWD[1]-start_stop_value_ZWD[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // The same date cut as the other branches, done after all 27 codes are located.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // The note is cut from six past "Note:" to "</body>". Whether it is kept is decided only
      // after the store is closed.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Twenty-seven arrays created in location order. The first negative length stops the branch
      // and leaves the Africa store as it was.
      char[] value_char_DZD = new char[start_stop_value_DZD[3]];
      char[] value_char_BIF = new char[start_stop_value_BIF[3]];
      char[] value_char_XOF = new char[start_stop_value_XOF[3]];
      char[] value_char_XAF = new char[start_stop_value_XAF[3]];
      char[] value_char_KMF = new char[start_stop_value_KMF[3]];
      char[] value_char_EGP = new char[start_stop_value_EGP[3]];
      char[] value_char_ETB = new char[start_stop_value_ETB[3]];
      char[] value_char_GMD = new char[start_stop_value_GMD[3]];
      char[] value_char_GHC = new char[start_stop_value_GHC[3]];
      char[] value_char_GNF = new char[start_stop_value_GNF[3]];
      char[] value_char_KES = new char[start_stop_value_KES[3]];
      char[] value_char_LSL = new char[start_stop_value_LSL[3]];
      char[] value_char_MWK = new char[start_stop_value_MWK[3]];
      char[] value_char_MRO = new char[start_stop_value_MRO[3]];
      char[] value_char_MAD = new char[start_stop_value_MAD[3]];
      char[] value_char_NAD = new char[start_stop_value_NAD[3]];
      char[] value_char_NGN = new char[start_stop_value_NGN[3]];
      char[] value_char_RWF = new char[start_stop_value_RWF[3]];
      char[] value_char_SLL = new char[start_stop_value_SLL[3]];
      char[] value_char_ZAR = new char[start_stop_value_ZAR[3]];
      char[] value_char_SDD = new char[start_stop_value_SDD[3]];
      char[] value_char_SZL = new char[start_stop_value_SZL[3]];
      char[] value_char_TZS = new char[start_stop_value_TZS[3]];
      char[] value_char_TND = new char[start_stop_value_TND[3]];
      char[] value_char_UGX = new char[start_stop_value_UGX[3]];
      char[] value_char_ZMK = new char[start_stop_value_ZMK[3]];
      char[] value_char_ZWD = new char[start_stop_value_ZWD[3]];
      
      // The copies read disjoint ranges of the unchanged buffer, one per array.
      htmlBuffer.getChars(start_stop_value_DZD[2], start_stop_value_DZD[1], value_char_DZD, 0);
      htmlBuffer.getChars(start_stop_value_BIF[2], start_stop_value_BIF[1], value_char_BIF, 0);
      htmlBuffer.getChars(start_stop_value_XOF[2], start_stop_value_XOF[1], value_char_XOF, 0);
      htmlBuffer.getChars(start_stop_value_XAF[2], start_stop_value_XAF[1], value_char_XAF, 0);
      htmlBuffer.getChars(start_stop_value_KMF[2], start_stop_value_KMF[1], value_char_KMF, 0);
      htmlBuffer.getChars(start_stop_value_EGP[2], start_stop_value_EGP[1], value_char_EGP, 0);
      htmlBuffer.getChars(start_stop_value_ETB[2], start_stop_value_ETB[1], value_char_ETB, 0);
      htmlBuffer.getChars(start_stop_value_GMD[2], start_stop_value_GMD[1], value_char_GMD, 0);
      htmlBuffer.getChars(start_stop_value_GHC[2], start_stop_value_GHC[1], value_char_GHC, 0);
      htmlBuffer.getChars(start_stop_value_GNF[2], start_stop_value_GNF[1], value_char_GNF, 0);
      htmlBuffer.getChars(start_stop_value_KES[2], start_stop_value_KES[1], value_char_KES, 0);
      htmlBuffer.getChars(start_stop_value_LSL[2], start_stop_value_LSL[1], value_char_LSL, 0);
      htmlBuffer.getChars(start_stop_value_MWK[2], start_stop_value_MWK[1], value_char_MWK, 0);
      htmlBuffer.getChars(start_stop_value_MRO[2], start_stop_value_MRO[1], value_char_MRO, 0);
      htmlBuffer.getChars(start_stop_value_MAD[2], start_stop_value_MAD[1], value_char_MAD, 0);
      htmlBuffer.getChars(start_stop_value_NAD[2], start_stop_value_NAD[1], value_char_NAD, 0);
      htmlBuffer.getChars(start_stop_value_NGN[2], start_stop_value_NGN[1], value_char_NGN, 0);
      htmlBuffer.getChars(start_stop_value_RWF[2], start_stop_value_RWF[1], value_char_RWF, 0);
      htmlBuffer.getChars(start_stop_value_SLL[2], start_stop_value_SLL[1], value_char_SLL, 0);
      htmlBuffer.getChars(start_stop_value_ZAR[2], start_stop_value_ZAR[1], value_char_ZAR, 0);
      htmlBuffer.getChars(start_stop_value_SDD[2], start_stop_value_SDD[1], value_char_SDD, 0);
      htmlBuffer.getChars(start_stop_value_SZL[2], start_stop_value_SZL[1], value_char_SZL, 0);
      htmlBuffer.getChars(start_stop_value_TZS[2], start_stop_value_TZS[1], value_char_TZS, 0);
      htmlBuffer.getChars(start_stop_value_TND[2], start_stop_value_TND[1], value_char_TND, 0);
      htmlBuffer.getChars(start_stop_value_UGX[2], start_stop_value_UGX[1], value_char_UGX, 0);
      htmlBuffer.getChars(start_stop_value_ZMK[2], start_stop_value_ZMK[1], value_char_ZMK, 0);
      htmlBuffer.getChars(start_stop_value_ZWD[2], start_stop_value_ZWD[1], value_char_ZWD, 0);
      
     
      String DZD = new String(value_char_DZD);
      String BIF = new String(value_char_BIF);
      String XOF = new String(value_char_XOF);
      String XAF = new String(value_char_XAF);
      String KMF = new String(value_char_KMF);
      String EGP = new String(value_char_EGP);
      String ETB = new String(value_char_ETB);
      String GMD = new String(value_char_GMD);
      String GHC = new String(value_char_GHC);
      String GNF = new String(value_char_GNF);
      String KES = new String(value_char_KES);
      String LSL = new String(value_char_LSL);
      String MWK = new String(value_char_MWK);
      String MRO = new String(value_char_MRO);
      String MAD = new String(value_char_MAD);
      String NAD = new String(value_char_NAD);
      String NGN = new String(value_char_NGN);
      String RWF = new String(value_char_RWF);
      String SLL = new String(value_char_SLL);
      String ZAR = new String(value_char_ZAR);
      String SDD = new String(value_char_SDD);
      String SZL = new String(value_char_SZL);
      String TZS = new String(value_char_TZS);
      String TND = new String(value_char_TND);
      String UGX = new String(value_char_UGX);
      String ZMK = new String(value_char_ZMK);
      String ZWD = new String(value_char_ZWD);
      
      
      // The old Africa store is removed only after every cut has succeeded.
      midlet.deleteStore("Africa");
      
      //  recreate the store with the new records
      midlet.openStore("Africa");
      
      // The date goes first, then the 27 values in location order, DZD through ZWD.
      midlet.appendRecord(date);
      midlet.appendRecord(DZD);
      midlet.appendRecord(BIF);
      midlet.appendRecord(XOF);
      midlet.appendRecord(XAF);
      midlet.appendRecord(KMF);
      midlet.appendRecord(EGP);
      midlet.appendRecord(ETB);
      midlet.appendRecord(GMD);
      midlet.appendRecord(GHC);
      midlet.appendRecord(GNF);
      midlet.appendRecord(KES);
      midlet.appendRecord(LSL);
      midlet.appendRecord(MWK);
      midlet.appendRecord(MRO);
      midlet.appendRecord(MAD);
      midlet.appendRecord(NAD);
      midlet.appendRecord(NGN);
      midlet.appendRecord(RWF);
      midlet.appendRecord(SLL);
      midlet.appendRecord(ZAR);
      midlet.appendRecord(SDD);
      midlet.appendRecord(SZL);
      midlet.appendRecord(TZS);
      midlet.appendRecord(TND);
      midlet.appendRecord(UGX);
      midlet.appendRecord(ZMK);
      midlet.appendRecord(ZWD);

      midlet.closeStore();
      
      // Same note rule: only a marker past index 0 keeps note2.
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    // America branch: 24 codes, rebuilt as the America store with the date plus 24 values, 25
    // records. USD and CAD are also read by Major, and each branch writes only its own store.
    if (section == "America")
    {
      // ARS
      int[] start_stop_value_ARS = new int[4];
      // Worked example: "ARS" at 1500 gives a start of 1507 and a search from 1509, and a "<br" at
      // 1512 gives five characters.
      start_stop_value_ARS[0] = codeIndex("ARS");
      start_stop_value_ARS[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ARS[0]+9));
      start_stop_value_ARS[2] = start_stop_value_ARS[0]+7;
      start_stop_value_ARS[3] = start_stop_value_ARS[1]-start_stop_value_ARS[2];
      
      // BOB
      int[] start_stop_value_BOB = new int[4];
      start_stop_value_BOB[0] = codeIndex("BOB");
      start_stop_value_BOB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BOB[0]+9));
      start_stop_value_BOB[2] = start_stop_value_BOB[0]+7;
      start_stop_value_BOB[3] = start_stop_value_BOB[1]-start_stop_value_BOB[2];
      
      // BRL
      int[] start_stop_value_BRL = new int[4];
      start_stop_value_BRL[0] = codeIndex("BRL");
      start_stop_value_BRL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BRL[0]+9));
      start_stop_value_BRL[2] = start_stop_value_BRL[0]+7;
      start_stop_value_BRL[3] = start_stop_value_BRL[1]-start_stop_value_BRL[2];
      
      // CLP
      int[] start_stop_value_CLP = new int[4];
      start_stop_value_CLP[0] = codeIndex("CLP");
      start_stop_value_CLP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CLP[0]+9));
      start_stop_value_CLP[2] = start_stop_value_CLP[0]+7;
      start_stop_value_CLP[3] = start_stop_value_CLP[1]-start_stop_value_CLP[2];
      
      // COP
      int[] start_stop_value_COP = new int[4];
      start_stop_value_COP[0] = codeIndex("COP");
      start_stop_value_COP[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_COP[0]+9));
      start_stop_value_COP[2] = start_stop_value_COP[0]+7;
      start_stop_value_COP[3] = start_stop_value_COP[1]-start_stop_value_COP[2];
      
      // ECS
      int[] start_stop_value_ECS = new int[4];
      start_stop_value_ECS[0] = codeIndex("ECS");
      start_stop_value_ECS[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ECS[0]+9));
      start_stop_value_ECS[2] = start_stop_value_ECS[0]+7;
      start_stop_value_ECS[3] = start_stop_value_ECS[1]-start_stop_value_ECS[2];
      
      // PYG
      int[] start_stop_value_PYG = new int[4];
      start_stop_value_PYG[0] = codeIndex("PYG");
      start_stop_value_PYG[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PYG[0]+9));
      start_stop_value_PYG[2] = start_stop_value_PYG[0]+7;
      start_stop_value_PYG[3] = start_stop_value_PYG[1]-start_stop_value_PYG[2];
      
      // PEN
      int[] start_stop_value_PEN = new int[4];
      start_stop_value_PEN[0] = codeIndex("PEN");
      start_stop_value_PEN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PEN[0]+9));
      start_stop_value_PEN[2] = start_stop_value_PEN[0]+7;
      start_stop_value_PEN[3] = start_stop_value_PEN[1]-start_stop_value_PEN[2];
      
      // UYU
      int[] start_stop_value_UYU = new int[4];
      start_stop_value_UYU[0] = codeIndex("UYU");
      start_stop_value_UYU[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_UYU[0]+9));
      start_stop_value_UYU[2] = start_stop_value_UYU[0]+7;
      start_stop_value_UYU[3] = start_stop_value_UYU[1]-start_stop_value_UYU[2];
      
      // VEB
      int[] start_stop_value_VEB = new int[4];
      start_stop_value_VEB[0] = codeIndex("VEB");
      start_stop_value_VEB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_VEB[0]+9));
      start_stop_value_VEB[2] = start_stop_value_VEB[0]+7;
      start_stop_value_VEB[3] = start_stop_value_VEB[1]-start_stop_value_VEB[2];
      
      // AWG
      int[] start_stop_value_AWG = new int[4];
      start_stop_value_AWG[0] = codeIndex("AWG");
      start_stop_value_AWG[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_AWG[0]+9));
      start_stop_value_AWG[2] = start_stop_value_AWG[0]+7;
      start_stop_value_AWG[3] = start_stop_value_AWG[1]-start_stop_value_AWG[2];
      
      // CAD
      int[] start_stop_value_CAD = new int[4];
      start_stop_value_CAD[0] = codeIndex("CAD");
      start_stop_value_CAD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CAD[0]+9));
      start_stop_value_CAD[2] = start_stop_value_CAD[0]+7;
      start_stop_value_CAD[3] = start_stop_value_CAD[1]-start_stop_value_CAD[2];
      
      // KYD
      int[] start_stop_value_KYD = new int[4];
      start_stop_value_KYD[0] = codeIndex("KYD");
      start_stop_value_KYD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_KYD[0]+9));
      start_stop_value_KYD[2] = start_stop_value_KYD[0]+7;
      start_stop_value_KYD[3] = start_stop_value_KYD[1]-start_stop_value_KYD[2];
      
      // MXN
      int[] start_stop_value_MXN = new int[4];
      start_stop_value_MXN[0] = codeIndex("MXN");
      start_stop_value_MXN[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_MXN[0]+9));
      start_stop_value_MXN[2] = start_stop_value_MXN[0]+7;
      start_stop_value_MXN[3] = start_stop_value_MXN[1]-start_stop_value_MXN[2];
      
      // ANG
      int[] start_stop_value_ANG = new int[4];
      start_stop_value_ANG[0] = codeIndex("ANG");
      start_stop_value_ANG[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_ANG[0]+9));
      start_stop_value_ANG[2] = start_stop_value_ANG[0]+7;
      start_stop_value_ANG[3] = start_stop_value_ANG[1]-start_stop_value_ANG[2];
      
      // USD
      int[] start_stop_value_USD = new int[4];
      // USD is sixteenth in this list, so its record lands at a different position in the America
      // store than in MajorCurrencies, where it comes first after the date.
      start_stop_value_USD[0] = codeIndex("USD");
      start_stop_value_USD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_USD[0]+9));
      start_stop_value_USD[2] = start_stop_value_USD[0]+7;
      start_stop_value_USD[3] = start_stop_value_USD[1]-start_stop_value_USD[2];
      
      // BZD
      int[] start_stop_value_BZD = new int[4];
      start_stop_value_BZD[0] = codeIndex("BZD");
      start_stop_value_BZD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_BZD[0]+9));
      start_stop_value_BZD[2] = start_stop_value_BZD[0]+7;
      start_stop_value_BZD[3] = start_stop_value_BZD[1]-start_stop_value_BZD[2];
      
      // CRC
      int[] start_stop_value_CRC = new int[4];
      start_stop_value_CRC[0] = codeIndex("CRC");
      start_stop_value_CRC[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_CRC[0]+9));
      start_stop_value_CRC[2] = start_stop_value_CRC[0]+7;
      start_stop_value_CRC[3] = start_stop_value_CRC[1]-start_stop_value_CRC[2];
      
      // SVC
      int[] start_stop_value_SVC = new int[4];
      start_stop_value_SVC[0] = codeIndex("SVC");
      start_stop_value_SVC[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_SVC[0]+9));
      start_stop_value_SVC[2] = start_stop_value_SVC[0]+7;
      start_stop_value_SVC[3] = start_stop_value_SVC[1]-start_stop_value_SVC[2];
      
      // GTQ
      int[] start_stop_value_GTQ = new int[4];
      start_stop_value_GTQ[0] = codeIndex("GTQ");
      start_stop_value_GTQ[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_GTQ[0]+9));
      start_stop_value_GTQ[2] = start_stop_value_GTQ[0]+7;
      start_stop_value_GTQ[3] = start_stop_value_GTQ[1]-start_stop_value_GTQ[2];
      
      // HNL
      int[] start_stop_value_HNL = new int[4];
      start_stop_value_HNL[0] = codeIndex("HNL");
      start_stop_value_HNL[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_HNL[0]+9));
      start_stop_value_HNL[2] = start_stop_value_HNL[0]+7;
      start_stop_value_HNL[3] = start_stop_value_HNL[1]-start_stop_value_HNL[2];
      
      // NIO
      int[] start_stop_value_NIO = new int[4];
      start_stop_value_NIO[0] = codeIndex("NIO");
      start_stop_value_NIO[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_NIO[0]+9));
      start_stop_value_NIO[2] = start_stop_value_NIO[0]+7;
      start_stop_value_NIO[3] = start_stop_value_NIO[1]-start_stop_value_NIO[2];
      
      // PAB
      int[] start_stop_value_PAB = new int[4];
      start_stop_value_PAB[0] = codeIndex("PAB");
      start_stop_value_PAB[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_PAB[0]+9));
      start_stop_value_PAB[2] = start_stop_value_PAB[0]+7;
      start_stop_value_PAB[3] = start_stop_value_PAB[1]-start_stop_value_PAB[2];
      
      // TTD
      int[] start_stop_value_TTD = new int[4];
      start_stop_value_TTD[0] = codeIndex("TTD");
      start_stop_value_TTD[1] = htmlBuffer.toString().indexOf("<br", (start_stop_value_TTD[0]+9));
      start_stop_value_TTD[2] = start_stop_value_TTD[0]+7;
      start_stop_value_TTD[3] = start_stop_value_TTD[1]-start_stop_value_TTD[2];
      
      //  Date
      int[] start_stop_value_Date = new int[4];
      // Date offsets match every other branch: ten past the marker, up to the first "</h1>" from
      // twelve past it.
      start_stop_value_Date[0] = htmlBuffer.toString().indexOf("<h1>Date:");
      start_stop_value_Date[1] = htmlBuffer.toString().indexOf("</h1>", (start_stop_value_Date[0]+12));
      start_stop_value_Date[2] = start_stop_value_Date[0]+10;
      start_stop_value_Date[3] = start_stop_value_Date[1]-start_stop_value_Date[2];
      
      char[] date_char = new char[start_stop_value_Date[3]];
      htmlBuffer.getChars(start_stop_value_Date[2], start_stop_value_Date[1], date_char, 0);
   
      String date = new String(date_char);
      
      //  Optional Note
      int[] start_stop_note = new int[4];
      // Same note cut as the other sections: it runs to "</body>" and is discarded later if the
      // marker was not found past index 0.
      start_stop_note[0] = htmlBuffer.toString().indexOf("Note:");
      start_stop_note[1] = htmlBuffer.toString().indexOf("</body>", (start_stop_note[0]+6));
      start_stop_note[2] = start_stop_note[0]+6;
      start_stop_note[3] = start_stop_note[1]-start_stop_note[2];
      
      char[] note_char = new char[start_stop_note[3]];
      htmlBuffer.getChars(start_stop_note[2], start_stop_note[1], note_char, 0);
      
      String note2 = new String(note_char);
      
      
      // Twenty-four arrays. Any negative length throws here, before the America store is deleted.
      char[] value_char_ARS = new char[start_stop_value_ARS[3]];
      char[] value_char_BOB = new char[start_stop_value_BOB[3]];
      char[] value_char_BRL = new char[start_stop_value_BRL[3]];
      char[] value_char_CLP = new char[start_stop_value_CLP[3]];
      char[] value_char_COP = new char[start_stop_value_COP[3]];
      char[] value_char_ECS = new char[start_stop_value_ECS[3]];
      char[] value_char_PYG = new char[start_stop_value_PYG[3]];
      char[] value_char_PEN = new char[start_stop_value_PEN[3]];
      char[] value_char_UYU = new char[start_stop_value_UYU[3]];
      char[] value_char_VEB = new char[start_stop_value_VEB[3]];
      char[] value_char_AWG = new char[start_stop_value_AWG[3]];
      char[] value_char_CAD = new char[start_stop_value_CAD[3]];
      char[] value_char_KYD = new char[start_stop_value_KYD[3]];
      char[] value_char_MXN = new char[start_stop_value_MXN[3]];
      char[] value_char_ANG = new char[start_stop_value_ANG[3]];
      char[] value_char_USD = new char[start_stop_value_USD[3]];
      char[] value_char_BZD = new char[start_stop_value_BZD[3]];
      char[] value_char_CRC = new char[start_stop_value_CRC[3]];
      char[] value_char_SVC = new char[start_stop_value_SVC[3]];
      char[] value_char_GTQ = new char[start_stop_value_GTQ[3]];
      char[] value_char_HNL = new char[start_stop_value_HNL[3]];
      char[] value_char_NIO = new char[start_stop_value_NIO[3]];
      char[] value_char_PAB = new char[start_stop_value_PAB[3]];
      char[] value_char_TTD = new char[start_stop_value_TTD[3]];
      
      // Each copy fills its array exactly, from the value start up to the "<br".
      htmlBuffer.getChars(start_stop_value_ARS[2], start_stop_value_ARS[1], value_char_ARS, 0);
      htmlBuffer.getChars(start_stop_value_BOB[2], start_stop_value_BOB[1], value_char_BOB, 0);
      htmlBuffer.getChars(start_stop_value_BRL[2], start_stop_value_BRL[1], value_char_BRL, 0);
      htmlBuffer.getChars(start_stop_value_CLP[2], start_stop_value_CLP[1], value_char_CLP, 0);
      htmlBuffer.getChars(start_stop_value_COP[2], start_stop_value_COP[1], value_char_COP, 0);
      htmlBuffer.getChars(start_stop_value_ECS[2], start_stop_value_ECS[1], value_char_ECS, 0);
      htmlBuffer.getChars(start_stop_value_PYG[2], start_stop_value_PYG[1], value_char_PYG, 0);
      htmlBuffer.getChars(start_stop_value_PEN[2], start_stop_value_PEN[1], value_char_PEN, 0);
      htmlBuffer.getChars(start_stop_value_UYU[2], start_stop_value_UYU[1], value_char_UYU, 0);
      htmlBuffer.getChars(start_stop_value_VEB[2], start_stop_value_VEB[1], value_char_VEB, 0);
      htmlBuffer.getChars(start_stop_value_AWG[2], start_stop_value_AWG[1], value_char_AWG, 0);
      htmlBuffer.getChars(start_stop_value_CAD[2], start_stop_value_CAD[1], value_char_CAD, 0);
      htmlBuffer.getChars(start_stop_value_KYD[2], start_stop_value_KYD[1], value_char_KYD, 0);
      htmlBuffer.getChars(start_stop_value_MXN[2], start_stop_value_MXN[1], value_char_MXN, 0);
      htmlBuffer.getChars(start_stop_value_ANG[2], start_stop_value_ANG[1], value_char_ANG, 0);
      htmlBuffer.getChars(start_stop_value_USD[2], start_stop_value_USD[1], value_char_USD, 0);
      htmlBuffer.getChars(start_stop_value_BZD[2], start_stop_value_BZD[1], value_char_BZD, 0);
      htmlBuffer.getChars(start_stop_value_CRC[2], start_stop_value_CRC[1], value_char_CRC, 0);
      htmlBuffer.getChars(start_stop_value_SVC[2], start_stop_value_SVC[1], value_char_SVC, 0);
      htmlBuffer.getChars(start_stop_value_GTQ[2], start_stop_value_GTQ[1], value_char_GTQ, 0);
      htmlBuffer.getChars(start_stop_value_HNL[2], start_stop_value_HNL[1], value_char_HNL, 0);
      htmlBuffer.getChars(start_stop_value_NIO[2], start_stop_value_NIO[1], value_char_NIO, 0);
      htmlBuffer.getChars(start_stop_value_PAB[2], start_stop_value_PAB[1], value_char_PAB, 0);
      htmlBuffer.getChars(start_stop_value_TTD[2], start_stop_value_TTD[1], value_char_TTD, 0);
      
     
      String ARS = new String(value_char_ARS);
      String BOB = new String(value_char_BOB);
      String BRL = new String(value_char_BRL);
      String CLP = new String(value_char_CLP);
      String COP = new String(value_char_COP);
      String ECS = new String(value_char_ECS);
      String PYG = new String(value_char_PYG);
      String PEN = new String(value_char_PEN);
      String UYU = new String(value_char_UYU);
      String VEB = new String(value_char_VEB);
      String AWG = new String(value_char_AWG);
      String CAD = new String(value_char_CAD);
      String KYD = new String(value_char_KYD);
      String MXN = new String(value_char_MXN);
      String ANG = new String(value_char_ANG);
      String USD = new String(value_char_USD);
      String BZD = new String(value_char_BZD);
      String CRC = new String(value_char_CRC);
      String SVC = new String(value_char_SVC);
      String GTQ = new String(value_char_GTQ);
      String HNL = new String(value_char_HNL);
      String NIO = new String(value_char_NIO);
      String PAB = new String(value_char_PAB);
      String TTD = new String(value_char_TTD);
      
      
      // Deletion comes after every value, the date and the note are cut.
      midlet.deleteStore("America");
      
      //  recreate the store with the new records
      midlet.openStore("America");
      
      // The date goes first, then the 24 values in location order, ARS through TTD.
      midlet.appendRecord(date);
      midlet.appendRecord(ARS);
      midlet.appendRecord(BOB);
      midlet.appendRecord(BRL);
      midlet.appendRecord(CLP);
      midlet.appendRecord(COP);
      midlet.appendRecord(ECS);
      midlet.appendRecord(PYG);
      midlet.appendRecord(PEN);
      midlet.appendRecord(UYU);
      midlet.appendRecord(VEB);
      midlet.appendRecord(AWG);
      midlet.appendRecord(CAD);
      midlet.appendRecord(KYD);
      midlet.appendRecord(MXN);
      midlet.appendRecord(ANG);
      midlet.appendRecord(USD);
      midlet.appendRecord(BZD);
      midlet.appendRecord(CRC);
      midlet.appendRecord(SVC);
      midlet.appendRecord(GTQ);
      midlet.appendRecord(HNL);
      midlet.appendRecord(NIO);
      midlet.appendRecord(PAB);
      midlet.appendRecord(TTD);

      midlet.closeStore();
      
      // The presence rule is the same as elsewhere, so the note step below treats this section
      // like the rest.
      if (start_stop_note[0] > 0)
      {
        noteFlag = "yes";
        note = note2;
      }
      else
      {
        noteFlag = "no";
      }
    }
    
    
    // noteFlag holds the literal "yes" only when a branch assigned it, so == matches here because
    // both sides are the same interned literal. At most one branch ran, so the flag reflects only
    // the current page.
    if (noteFlag == "yes")
    {
      // The Note store is rebuilt from scratch so it holds a single record, the latest note.
      // Deleting first keeps an older note from staying beside it.
      midlet.deleteStore("Note");
      //  store the new note
      midlet.openStore("Note");
      // The note is stored as cut, from six past "Note:" up to "</body>", so it can contain markup
      // and line breaks.
      midlet.appendRecord(note);
      midlet.closeStore();
    }
    else
    {
      //  check the note store for an existing value and delete if 
      //  noteFlag is "no" (no new note is available)
      String lastNote = new String();
      
      // The count is read from midlet.rateStore right after this call, so the check depends on
      // openStore having placed the Note store in that field.
      midlet.openStore("Note");
 
      try
      {
        // A store with any record counts as holding a note. An empty store is left in place rather
        // than deleted.
        if (midlet.rateStore.getNumRecords() > 0) 
        {
          lastNote = "yes";
        } //end if
        else
        {
          lastNote = "no";
        }
      }  //end try 
      catch (Exception e)
      {
        // Any exception from the count is only printed to the error stream. lastNote keeps its
        // empty starting value, which is a different object from "yes", so nothing is deleted and
        // execution continues to closeStore.
        System.err.println(e.toString());
      } //end catch 
      
      // Closed in every case, including after a caught exception, so the store opened above is not
      // left open whether or not it is then deleted.
      midlet.closeStore();
      
      // lastNote was assigned the literal itself, so == matches. After a page without a note, a
      // previous note is removed, while an empty Note store stays.
      if (lastNote == "yes")
      {
        midlet.deleteStore("Note");
      }
      
    }
    
  }

}
