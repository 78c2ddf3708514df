/*
 * Downloads currency rates over HTTP, and shows, edits and saves the rates kept in per-group
 * record stores, all through one shared VisualMidlet. updateRates picks a path from its string
 * argument: every group listed in the "Update" store, the live rate of one currency pair, or a
 * single group. Each path calls download, which fills midlet.textBuffer, then runs a RateParser
 * and changes the screen. showGroup fills the search choice with "All" plus a group's codes, and
 * showRatesForm turns the selected index into record numbers. saveRates writes the edited fields
 * back to the same records. Store access always sits between midlet.openStore and
 * midlet.closeStore, and midlet.rateStore is the open store in between.
 */
package unnamed;

import BraleDor.VisualMidlet;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class RateUpdater {
	/**
	 * The midlet whose forms, gauge, text buffer, input fields and open record store every method
	 * here reads and writes.
	 */
	public VisualMidlet midlet;
	
	public RateUpdater(VisualMidlet midlet) {
		this.midlet = midlet;
	}
	
	// Downloads the rates of every stored group, of the live currency pair,
	// or of a single currency group
	public final void updateRates(String downloadGroup) {
		// Update All currencies
		if(downloadGroup == "form1" || downloadGroup == "rates1") {
			// the "Update" store tells which groups were updated before;
			// no records means this is the first update
			midlet.openStore("Update");
			
			// The res and yes arrays keep compareTo results per group. Indices 1 to 10 line up
			// with record IDs, which start at 1, so index 0 of each 11-slot array stays unused.
			int[] res;
			int[] yes;
			String[] input = new String[11];
			// The read buffer starts at 5 bytes and is only replaced by a larger one, so it ends
			// up as big as the largest record read so far.
			byte[] ba = new byte[5];
			try{
				// The record count is kept in midlet.toIndex, and the branch below uses it to tell
				// a first update (no records) from a later one.
				midlet.toIndex = midlet.rateStore.getNumRecords();
				for(int i = 1; i <= midlet.rateStore.getNumRecords(); i++){
					if (midlet.rateStore.getRecordSize(i) > ba.length) {
						ba = new byte[midlet.rateStore.getRecordSize(i)];
					}
					// getRecord returns how many bytes it copied, so n stops the string at the
					// current record's end even when ba is larger from an earlier record.
					int n = midlet.rateStore.getRecord(i, ba, 0);
					input[i] = new String(ba, 0, n);
				}
			}
			catch(Exception e){
				// On a store error, the records read before it stay in input, and the store is
				// still closed below.
				System.err.println(e.toString());		
			}
			midlet.closeStore();
			
			// A slot of goodUrl and goodName holds either a group's URL and name or the marker
			// "bad", which the download loop skips.
			String[] goodUrl = new String[11];
			String[] goodName = new String[11];
			res = new int[11];
			yes = new int[11];
			
			// url1 and name1 share indices 1 to 10 with the store records, so record i can only
			// enable group i.
			String url1[] = new String[11];
			url1[1] = midlet.euroUrl;
			url1[2] = midlet.europeUrl;
			url1[3] = midlet.asiaUrl;
			url1[4] = midlet.eurasiaUrl;
			url1[5] = midlet.middleEastUrl;
			url1[6] = midlet.africaUrl;
			url1[7] = midlet.oceansUrl;
			url1[8] = midlet.caribbeanUrl;
			url1[9] = midlet.americaUrl;
			url1[10] = midlet.metalsUrl;
			
			String name1[] = new String[11];
			name1[1] = "Major";
			name1[2] = "Europe";
			name1[3] = "Asia";
			name1[4] = "EURASIA";
			name1[5] = "Middle East";
			name1[6] = "Africa";
			name1[7] = "Oceans";
			name1[8] = "Caribbean";
			name1[9] = "America";
			name1[10] = "Precious Metals";
			
			// main Update performed for 1st time
			if(midlet.toIndex <= 0) {
				goodUrl[1] = midlet.euroUrl;
				goodName[1] = "Major";
				for(int i = 2; i < 11; i++) {
					goodUrl[i] = "bad";
					goodName[i] = "bad";
				}
			}
			// main Update performed before
			else {
				// keep only the groups whose name is stored in the record of the same index
				for (int i = 1; i < input.length; i++) {
					// compareTo returns 0 only for an exact match. For example, record 3 holding
					// "Asia" enables asiaUrl, while any other text in record 3 marks slot 3 "bad".
					res[i] = input[i].compareTo(name1[i]);
					if (res[i] == 0){
						goodUrl[i] = url1[i];
						goodName[i] =  name1[i];
					}
					else {
						goodUrl[i] = "bad";
						goodName[i] = "bad";
					}
				}
			}
			
			// failed turns true if any one group throws, and the loop still goes on to the groups
			// after it.
			boolean failed = false;
			for (int i = 1; i < goodUrl.length; i++){
				// A non-zero result means the slot holds a real URL rather than "bad".
				yes[i] = goodUrl[i].compareTo("bad");

				if (yes[i] != 0) {
					try {
						midlet.updateGauge.setLabel("Updating " + goodName[i] + " Currency Rates");
						// The gauge steps through 2 before the request, 4 after the response code,
						// 6 before reading, 8 in download's finally block and 10 after it returns.
						midlet.updateGauge.setValue(2);
						download(goodUrl[i]);
						// The parser runs only on a page this download fetched. A group whose
						// download or parsing failed keeps its stored rates.
						midlet.updateGauge.setValue(10);
						// A new parser is built for each group, and parseRates is reached only
						// when download returned without throwing.
						RateParser parser = new RateParser(midlet);
						parser.parseRates(goodName[i]);
					} catch (Exception ex) {
						System.out.println(ex);
						ex.printStackTrace();
						failed = true;
					}
				}
			}

			// The gauge label reads as a success on every run; whether anything failed shows only
			// in the text on the result screen.
			midlet.updateForm.setTitle("Update finished");
			midlet.updateGauge.setLabel("Update successfully finished");
			midlet.updateGauge.setLayout(Item.LAYOUT_CENTER);
			midlet.updateGauge.setValue(10);
			
		    // The two caller paths build the same result screen and differ only in the back
		    // command they add: backCommand1 for "form1" and backCommand11 for "rates1".
		    if(downloadGroup == "form1") {
				midlet.get_successNew().setTitle(failed ? "Update failed!" : "Rates Updated!");
				StringItem stringItem = new StringItem(failed ? "Some Currency Rates could not be updated!" : "Currency Rates successfully updated!", null);
				stringItem.setLayout(Item.LAYOUT_CENTER);
				midlet.get_successNew().append(stringItem);
				midlet.get_successNew().addCommand(midlet.get_backCommand1());
				midlet.get_successNew().setCommandListener(midlet);
				midlet.getDisplay().setCurrent(midlet.get_successNew());
			}
		    else if(downloadGroup == "rates1") {
				midlet.get_successNew().setTitle(failed ? "Update failed!" : "Rates Updated!");
				StringItem stringItem = new StringItem(failed ? "Some Currency Rates could not be updated!" : "Currency Rates successfully updated!", null);
				stringItem.setLayout(Item.LAYOUT_CENTER);
				midlet.get_successNew().append(stringItem);
				midlet.get_successNew().addCommand(midlet.get_backCommand11());
				midlet.get_successNew().setCommandListener(midlet);
				midlet.getDisplay().setCurrent(midlet.get_successNew());
			}
		}
		// Download the live rate of the selected currency pair
		else if(downloadGroup == "live") {
			// The pair comes from midlet.fromCode and midlet.toCode, which are placed into the
			// query string as they are.
			String url = "http://rates.example/mycurrency/currency/live1.php?from=" + midlet.fromCode + "&to=" + midlet.toCode;
			try{
				midlet.updateGauge.setLabel("Downloading the live Currency Rate");
				midlet.updateGauge.setValue(2);
				download(url);
				midlet.updateGauge.setValue(10);
				RateParser parser = new RateParser(midlet);
				// The parser is told "live" instead of a group name.
				parser.parseRates("live");
			} catch (Exception ex) {
				System.out.println(ex);
				ex.printStackTrace();
			}
			
			midlet.updateForm.setTitle("Update finished");
			midlet.updateGauge.setLabel("Update successfully finished");
			midlet.updateGauge.setLayout(Item.LAYOUT_CENTER);
			midlet.updateGauge.setValue(10);

			// The live path keeps no failure flag and always returns to form1, whether the
			// download worked or not.
			midlet.getDisplay().setCurrent(midlet.get_form1());
		}
		// Update a single currency group
		else {
			// Each menu label maps to the group name used in the all-groups path. For example,
			// "Major Currencies" becomes "Major" and "CC Pro - EurAsia" becomes "EURASIA".
			String groupName = new String();
			String groupUrl = new String();
			
			if(downloadGroup == "Major Currencies") {
				groupName = "Major";
				groupUrl = midlet.euroUrl;
			}
			else if(downloadGroup == "Middle East") {
				groupName = "Middle East";
				groupUrl = midlet.middleEastUrl;
			}
			else if(downloadGroup == "Precious Metals") {
				groupName = "Precious Metals";
				groupUrl = midlet.metalsUrl;
			}
			else if(downloadGroup == "CC Pro - Europe") {
				groupName = "Europe";
				groupUrl = midlet.europeUrl;
			}
			else if(downloadGroup == "CC Pro - Asia") {
				groupName = "Asia";
				groupUrl = midlet.asiaUrl;
			}
			else if(downloadGroup == "CC Pro - EurAsia") {
				groupName = "EURASIA";
				groupUrl = midlet.eurasiaUrl;
			}
			else if(downloadGroup == "CC Pro - Africa") {
				groupName = "Africa";
				groupUrl = midlet.africaUrl;
			}
			else if(downloadGroup == "CC Pro - Oceans") {
				groupName = "Oceans";
				groupUrl = midlet.oceansUrl;
			}
			else if(downloadGroup == "Caribbean") {
				groupName = "Caribbean";
				groupUrl = midlet.caribbeanUrl;
			}
			else if(downloadGroup == "CC Pro - America") {
				groupName = "America";
				groupUrl = midlet.americaUrl;
			}

			// A single-group failure only changes the title and the message text on the result
			// screen.
			boolean failed = false;
			try{
				midlet.updateGauge.setLabel("Updating " + groupName + " Currency Rates");
				midlet.updateGauge.setValue(2);
				download(groupUrl);
				midlet.updateGauge.setValue(10);
				RateParser parser = new RateParser(midlet);
				parser.parseRates(groupName);
			} catch (Exception ex) {
				System.out.println(ex);
				ex.printStackTrace();
				failed = true;
			}

			midlet.updateForm.setTitle("Update finished");
			midlet.updateGauge.setLabel("Update successfully finished");
			midlet.updateGauge.setLayout(Item.LAYOUT_CENTER);
			midlet.updateGauge.setValue(10);
			
			midlet.get_successNew().setTitle(failed ? "Update failed!" : "Rates Updated!");
			// The message is prefixed with the group name, for example "Asia Currency Rates
			// successfully updated!".
			StringItem stringItem = new StringItem(groupName + (failed ? " Currency Rates could not be updated!" : " Currency Rates successfully updated!"), null);
			stringItem.setLayout(Item.LAYOUT_CENTER);
			midlet.get_successNew().append(stringItem);
			
			// Major and Precious Metals get backCommand11, and every other group gets
			// backCommand14.
			if(groupName == "Major" || groupName == "Precious Metals") {
				midlet.get_successNew().addCommand(midlet.get_backCommand11());
			}
			else {
				midlet.get_successNew().addCommand(midlet.get_backCommand14());
			}
			
			midlet.get_successNew().setCommandListener(midlet);

			midlet.getDisplay().setCurrent(midlet.get_successNew());
		}
	}
	
	/**
	 * Fetches url into midlet.textBuffer, one character per byte. IOException is thrown for any
	 * final status other than 200.
	 */
	private void download(String url) throws IOException {
	        // Both are declared outside the try so that the finally block can close whichever was
	        // opened.
	        HttpConnection conn = null;
	        InputStream is = null;
	
	        try {
	            int rc;
	            boolean redirect;
	
	            // Each pass opens the current URL. A 307, 302 or 301 reply swaps in the Location
	            // header and loops again, so the loop ends only on a non-redirect status.
	            do {
	                redirect = false;
	
	                conn = (HttpConnection) Connector.open(url);
	                // Request headers have to be set before getResponseCode, because that call
	                // sends the request and moves the connection out of its setup state.
	                setUserAgent(conn);
	                rc = conn.getResponseCode();
	                if (rc == HttpConnection.HTTP_TEMP_REDIRECT ||
	                        rc == HttpConnection.HTTP_MOVED_TEMP ||
	                        rc == HttpConnection.HTTP_MOVED_PERM) {
	                    url = conn.getHeaderField("location");
	                    redirect = true;
	                    // Each redirected connection is closed before the next open, so the
	                    // finally block only has the last one to close.
	                    conn.close();
	                }
	            } while (redirect);
	            midlet.updateGauge.setValue(4);
	            // server errors end the download with an IOException too
	            if (rc == 501 || rc == 505 || rc == 500 || rc == 504 || rc == 502) {
	                throw new IOException("Server error [" + rc + "]");
	            }
	            
	            if (rc != HttpConnection.HTTP_OK) {
	                throw new IOException("Response status not OK [" + rc + "]");
	            }
	
	            // In MIDP, HttpConnection extends ContentConnection, so this cast holds for the
	            // connection opened above.
	            ContentConnection contentConnection = (ContentConnection) conn;
	            contentConnection.getType();
	
	            is = contentConnection.openInputStream();
	            // The shared buffer is cleared so it holds only this response's bytes.
	            midlet.textBuffer.setLength(0);
	            
	            midlet.updateGauge.setValue(6);
	            
	            // getLength returns -1 when the length is unknown. Both branches read byte by byte
	            // until read returns -1.
	            int length = (int) contentConnection.getLength();
	            if (length > 0) {
	                int ch;
	                
	                while ((ch = is.read()) != -1) {
	                    appendByte((byte) ch);
	                }
	            }
	            else {
	               int ch;
	               
	               while ((ch = is.read()) != -1) {
	                    appendByte((byte) ch);
	               }
	            }
	        } finally {
	            // The stream and connection close even when an exception was thrown, and the gauge
	            // moves to 8 in both cases.
	            if (is != null) {
	                is.close();
	            }
	            if (conn != null) {
	                conn.close();
	            }
	            midlet.updateGauge.setValue(8);
	        }
	    }

    /**
     * The User-Agent is built from the MIDP configuration and profiles properties; a missing
     * property shows up as the text "null" in the header.
     */
    private static void setUserAgent(HttpConnection conn) throws IOException {
        String config = System.getProperty("microedition.configuration");
        String profiles = System.getProperty("microedition.profiles");
        String locale = System.getProperty("microedition.locale");
        conn.setRequestProperty("User-Agent",
                "Profile/" + profiles +
                " Configuration/" + config);
        // Content-Language is sent only when the platform reports a locale.
        if (locale != null) {
            conn.setRequestProperty("Content-Language", locale);
        }
    }

    private void appendByte(byte b) {
        // each byte is appended as one character, without charset decoding
        midlet.textBuffer.append((char) (b));
    }

	/**
	 * "All" is appended first, so choice index 0 means all currencies and index k means code k-1;
	 * showRatesForm depends on this order. A label that matches no group leaves just "All".
	 */
	public final void showGroup(String commandLabel, String groupName) {
		midlet.get_currencySee().setTitle("CC Pro - " + groupName);
		midlet.get_searchGroup().append("All", null);

		if(commandLabel == "Major Currencies") {
			for(int i = 0; i < VisualMidlet.majorCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.majorCodes[i], null);
			}
		}
		else if(commandLabel == "Middle East") {
			for(int i = 0; i < VisualMidlet.middleEastCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.middleEastCodes[i], null);
			}
		}
		else if(commandLabel == "Precious Metals") {
			for(int i = 0; i < VisualMidlet.metalCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.metalCodes[i], null);
			}
		}
		else if(commandLabel == "CC Pro - Europe") {
			for(int i = 0; i < VisualMidlet.europeCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.europeCodes[i], null);
			}
		}
		else if(commandLabel == "CC Pro - Asia") {
			for(int i = 0; i < VisualMidlet.asiaCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.asiaCodes[i], null);
			}
		}
		else if(commandLabel == "CC Pro - EurAsia") {
			for(int i = 0; i < VisualMidlet.eurasiaCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.eurasiaCodes[i], null);
			}
		}
		else if(commandLabel == "CC Pro - Africa") {
			for(int i = 0; i < VisualMidlet.africaCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.africaCodes[i], null);
			}
		}
		else if(commandLabel == "CC Pro - Oceans") {
			for(int i = 0; i < VisualMidlet.oceaniaCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.oceaniaCodes[i], null);
			}
		}
		else if(commandLabel == "Caribbean") {
			for(int i = 0; i < VisualMidlet.caribbeanCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.caribbeanCodes[i], null);
			}
		}
		else if(commandLabel == "CC Pro - America") {
			for(int i = 0; i < VisualMidlet.americaCodes.length; i++) {
				midlet.get_searchGroup().append(VisualMidlet.americaCodes[i], null);
			}
		}
		
		// The group name is kept on the midlet in storeValue.
		midlet.storeValue = groupName;
	}

	/**
	 * Here groupName chooses the view ("Rates", "Names" or "Change"), and commandLabel chooses the
	 * store plus the code and name arrays. The selection read from the search choice decides
	 * whether all currencies or one is shown.
	 */
	public final void showRatesForm(String commandLabel, String groupName) {
		midlet.get_ratesForm().setTitle("CC Pro - " + groupName);
		int selectedIndex = midlet.get_searchGroup().getSelectedIndex();
		
		String storeName = new String();
		int currencyCodesNum = 0;
		// If no label matches, these stay as one-slot placeholders and storeName stays empty.
		String[] currencyCodes = new String[1];
		String[] currencyNames = new String[1];
		// inputFields is reallocated to the group's size whenever a label matches, ready for the
		// Change view.
		StringItem[] currencyDetails = new StringItem[1];

		if(commandLabel == "Major Currencies") {
			storeName = "MajorCurrencies";
			currencyCodesNum = VisualMidlet.majorCodes.length;
			currencyCodes = VisualMidlet.majorCodes;
			currencyNames = VisualMidlet.majorNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "Middle East") {
			storeName = "Middle East";
			currencyCodesNum = VisualMidlet.middleEastCodes.length;
			currencyCodes = VisualMidlet.middleEastCodes;
			currencyNames = VisualMidlet.middleEastNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "Precious Metals") {
			storeName = "Metals";
			currencyCodesNum = VisualMidlet.metalCodes.length;
			currencyCodes = VisualMidlet.metalCodes;
			currencyNames = VisualMidlet.metalNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "CC Pro - Europe") {
			storeName = "Europe";
			currencyCodesNum = VisualMidlet.europeCodes.length;
			currencyCodes = VisualMidlet.europeCodes;
			currencyNames = VisualMidlet.europeNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "CC Pro - Asia") {
			storeName = "Asia";
			currencyCodesNum = VisualMidlet.asiaCodes.length;
			currencyCodes = VisualMidlet.asiaCodes;
			currencyNames = VisualMidlet.asiaNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "CC Pro - EurAsia") {
			storeName = "EurAsia";
			currencyCodesNum = VisualMidlet.eurasiaCodes.length;
			currencyCodes = VisualMidlet.eurasiaCodes;
			currencyNames = VisualMidlet.eurasiaNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "CC Pro - Africa") {
			storeName = "Africa";
			currencyCodesNum = VisualMidlet.africaCodes.length;
			currencyCodes = VisualMidlet.africaCodes;
			currencyNames = VisualMidlet.africaNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "CC Pro - Oceans") {
			storeName = "Oceans";
			currencyCodesNum = VisualMidlet.oceaniaCodes.length;
			currencyCodes = VisualMidlet.oceaniaCodes;
			currencyNames = VisualMidlet.oceaniaNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "Caribbean") {
			storeName = "Caribbean";
			currencyCodesNum = VisualMidlet.caribbeanCodes.length;
			currencyCodes = VisualMidlet.caribbeanCodes;
			currencyNames = VisualMidlet.caribbeanNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}
		else if(commandLabel == "CC Pro - America") {
			storeName = "America";
			currencyCodesNum = VisualMidlet.americaCodes.length;
			currencyCodes = VisualMidlet.americaCodes;
			currencyNames = VisualMidlet.americaNames;
			currencyDetails = new StringItem[currencyCodesNum];
			midlet.inputFields = new TextField[currencyCodesNum];
		}

		if(groupName == "Rates") {
			if(selectedIndex == 0) {
				midlet.openStore(storeName);
				byte[] ba = new byte[5];
		
				try{
					if(midlet.rateStore.getNumRecords() > 0){
						// Record 1 is not shown; record i holds the rate of currency i-2. For
						// example, record 2 is currencyCodes[0].
						for(int i = 2; i <= midlet.rateStore.getNumRecords(); i++){
							if (midlet.rateStore.getRecordSize(i) > ba.length) {
								ba = new byte[midlet.rateStore.getRecordSize(i)];
							}
							String dateAndCurrencyCode = "EUR | " + currencyCodes[i-2] + "\r\n";
							int n = midlet.rateStore.getRecord(i, ba, 0);
							String rateValue = "1 = " + new String(ba, 0, n) + "\r\n-------------------\r\n";
		
							currencyDetails[i-2] = new StringItem(dateAndCurrencyCode, rateValue);			
							midlet.get_ratesForm().append(currencyDetails[i-2]);
						}
					}
					else {
						StringItem stringItem = new StringItem("This database is empty!", "");
						midlet.get_ratesForm().append(stringItem);
					}
				}
				catch(Exception e){
					System.err.println(e.toString());		
				}
				midlet.closeStore();
			}

			if(selectedIndex != 0) {
				midlet.openStore(storeName);
				// The group size is only the starting buffer length; it grows below if the record
				// is larger.
				byte[] ba = new byte[currencyCodesNum];
		
				try{
					if(midlet.rateStore.getNumRecords() > 0){
						// Choice index k maps to code k-1 and record k+1. For example,
						// selectedIndex 3 shows currencyCodes[2] from record 4.
						String dateAndCurrencyCode = "EUR | " + currencyCodes[selectedIndex - 1] + "\r\n";
						if (midlet.rateStore.getRecordSize(selectedIndex + 1) > ba.length) {
							ba = new byte[midlet.rateStore.getRecordSize(selectedIndex + 1)];
						}
						int n = midlet.rateStore.getRecord(selectedIndex + 1, ba, 0);
						String rateValue = "1 = " + new String(ba, 0, n) + "\r\n-------------------\r\n";

						StringItem stringItem = new StringItem(dateAndCurrencyCode, rateValue);			
						midlet.get_ratesForm().append(stringItem);
					}
					else {
						StringItem stringItem = new StringItem("This database is empty!", "");
						midlet.get_ratesForm().append(stringItem);
					}
				}
				catch(Exception e){
					System.err.println(e.toString());		
				}
				midlet.closeStore();
			}
		}
		
		if(groupName == "Names") {
			if(selectedIndex == 0) {
				// Names come from the static arrays only, so this view never opens a store.
				for(int i = 0; i < currencyCodesNum; i++){
					currencyDetails[i] = new StringItem("", currencyNames[i] + "\r\n");
					midlet.get_ratesForm().append(currencyDetails[i]);
				}
			}

			if(selectedIndex != 0) {
				StringItem stringItem = new StringItem("", currencyNames[selectedIndex - 1] + "\r\n");
				midlet.get_ratesForm().append(stringItem);
			}
		}
		
		if(groupName == "Change") {
			if(selectedIndex == 0) {
				midlet.openStore(storeName);
				byte[] ba = new byte[5];
		
				try{
					if(midlet.rateStore.getNumRecords() > 0){
						for(int i = 2; i <= midlet.rateStore.getNumRecords(); i++){
							if (midlet.rateStore.getRecordSize(i) > ba.length) {
								ba = new byte[midlet.rateStore.getRecordSize(i)];
							}
							String dateAndCurrencyCode = currencyCodes[i-2] + " ";
							int n = midlet.rateStore.getRecord(i, ba, 0);
							String rateValue =  new String(ba, 0, n);
							
							// editable fields pre-filled with the stored rates
							midlet.inputFields[i-2] = new TextField(dateAndCurrencyCode, rateValue, 10, TextField.DECIMAL);			
							midlet.get_ratesForm().append(midlet.inputFields[i-2]);
						}
					}
					else {
						StringItem stringItem = new StringItem("This database is empty!", "");
						midlet.get_ratesForm().append(stringItem);
					}
				}
				catch(Exception e){
					System.err.println(e.toString());		
				}
				midlet.closeStore();
				// The selection is kept on the midlet; 0 means the rates are in inputFields, and
				// any other value means the single inputField.
				midlet.selectedIndex = selectedIndex;
			}

			if(selectedIndex != 0) {
				midlet.openStore(storeName);
				byte[] ba = new byte[currencyCodesNum];
		
				try{
					if(midlet.rateStore.getNumRecords() > 0){
						String dateAndCurrencyCode = currencyCodes[selectedIndex - 1] + " ";
						if (midlet.rateStore.getRecordSize(selectedIndex + 1) > ba.length) {
							ba = new byte[midlet.rateStore.getRecordSize(selectedIndex + 1)];
						}
						int n = midlet.rateStore.getRecord(selectedIndex + 1, ba, 0);
						String rateValue = new String(ba, 0, n);

						// The single-currency editor goes in midlet.inputField, not in
						// inputFields, and saveRates reads it when the index is non-zero.
						midlet.inputField = new TextField(dateAndCurrencyCode, rateValue, 10, TextField.DECIMAL);			
						midlet.get_ratesForm().append(midlet.inputField);
					}
					else {
						StringItem stringItem = new StringItem("This database is empty!", "");
						midlet.get_ratesForm().append(stringItem);
					}
				}
				catch(Exception e){
					System.err.println(e.toString());		
				}
				midlet.closeStore();
				midlet.selectedIndex = selectedIndex;
			}

			// Only the Change view gets a Save command.
			midlet.get_ratesForm().addCommand(midlet.get_saveCommand());
		}

		// Every view swaps backCommand2 for backCommand9 and sends its commands to the midlet.
		midlet.get_ratesForm().removeCommand(midlet.get_backCommand2());
		midlet.get_ratesForm().addCommand(midlet.get_backCommand9());
		midlet.get_ratesForm().setCommandListener(midlet);
	}
	
	// Save one or all rates for the selected (group of) currencies
	public final void saveRates(String groupName, int currencyIndex) {
		String storeName = new String();

		if(groupName == "Major Currencies") {
			storeName = "MajorCurrencies";
		}
		else if(groupName == "Middle East") {
			storeName = "Middle East";
		}
		else if(groupName == "Precious Metals") {
			storeName = "Metals";
		}
		else if(groupName == "CC Pro - Europe") {
			storeName = "Europe";
		}
		else if(groupName == "CC Pro - Asia") {
			storeName = "Asia";
		}
		else if(groupName == "CC Pro - EurAsia") {
			storeName = "EurAsia";
		}
		else if(groupName == "CC Pro - Africa") {
			storeName = "Africa";
		}
		else if(groupName == "CC Pro - Oceans") {
			storeName = "Oceans";
		}
		else if(groupName == "Caribbean") {
			storeName = "Caribbean";
		}
		else if(groupName == "CC Pro - America") {
			storeName = "America";
		}

		// Save All rates for the selected (group of) currencies
		if(currencyIndex == 0) {
			midlet.openStore(storeName);
			for(int i = 0; i < midlet.inputFields.length; i++) {
				try {
					// Field i was filled from record i+2 in showRatesForm, so it is written back
					// to that same record. A field that an empty or short store left unbuilt is
					// null, and it fails here like a record that can't be written.
					byte[] rateValue = midlet.inputFields[i].getString().getBytes();
					// getBytes and the new String calls in showRatesForm both use the platform
					// default encoding, so a saved rate reads back as the same text.
					midlet.rateStore.setRecord(i + 2, rateValue, 0, rateValue.length);
				}
				catch(Exception e){
					System.err.println(e.toString());
				}
			}
			midlet.closeStore();
		}
		// Save one rate for the selected (group of) currencies
		else {
			midlet.openStore(storeName);
			try {
				byte[] rateValue = midlet.inputField.getString().getBytes();
				// Choice index k is written to record k+1, the record showRatesForm read for it.
				// For example, index 3 goes to record 4.
				midlet.rateStore.setRecord(currencyIndex + 1, rateValue, 0, rateValue.length);
			}
			catch(Exception e){
				System.err.println(e.toString());		
			}
			midlet.closeStore();
		}

		// The success screen is shown even if a write failed; such errors only go to standard
		// error.
		midlet.get_successNew().setTitle("Rates saved!");
		StringItem stringItem = new StringItem("New Rates successfully saved!", null);
		stringItem.setLayout(Item.LAYOUT_CENTER);
		midlet.get_successNew().append(stringItem);
		midlet.get_successNew().addCommand(midlet.get_backCommand5());
		midlet.get_successNew().setCommandListener(midlet);
		midlet.getDisplay().setCurrent(midlet.get_successNew());
	}
}
