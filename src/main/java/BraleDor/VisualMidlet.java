package BraleDor;

import java.io.IOException;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.CurrencyCalculator;
import unnamed.DatabaseChooser;
import unnamed.NewCurrencyEditor;
import unnamed.RateUpdater;
import unnamed.ScreenBuilder;
import unnamed.TaskScreen;

/**
 * Creates the forms and commands of the application and controls
 * the flow between them.
 */

public class VisualMidlet extends MIDlet implements CommandListener, Runnable {

    /**
     * One address per rate group. The groups correspond to the code and name array pairs declared
     * below.
     */
    public String euroUrl = "http://www.currency-rates.example/mycurrency/euro.html";
    public String europeUrl = "http://www.currency-rates.example/mycurrency/europe.html";
    public String asiaUrl = "http://www.currency-rates.example/mycurrency/asia.html";
    public String eurasiaUrl = "http://www.currency-rates.example/mycurrency/eurasia.html";
    public String middleEastUrl = "http://www.currency-rates.example/mycurrency/middleeast.html";
    public String africaUrl = "http://www.currency-rates.example/mycurrency/africa.html";
    public String oceansUrl = "http://www.currency-rates.example/mycurrency/oceans.html";
    public String caribbeanUrl = "http://www.currency-rates.example/mycurrency/caribbean.html";
    public String americaUrl = "http://www.currency-rates.example/mycurrency/america.html";
    public String metalsUrl = "http://www.currency-rates.example/mycurrency/metal.html";
    public StringBuffer textBuffer = new StringBuffer();
    public Gauge updateGauge;
    public Form updateForm;
    /**
     * Holds "rates1" when the update comes from the rates menu, or a storeName when it comes from
     * a group's option list. run() passes it to updateRates.
     */
    public String pendingAction;
    /**
     * Set before get_rates3() builds a new rateDetailList, together with rateSizeNote.
     */
    public String rateGroupTitle;
    public String rateSizeNote;
    public String storeName;
    public String storeValue;
    public int selectedIndex;
    /**
     * Each code array is parallel to the names array that follows it: index i of the names
     * describes code i. Both arrays must keep the same length and order, here 34 entries each.
     */
    public static final String[] majorCodes = {"USD", "JPY", "BGN", "CYP", "CZK", "DKK", "EEK", "GBP", "HUF", "LTL", "LVL",
            "MTL", "PLN", "RON", "SEK", "SKK", "CHF", "ISK", "NOK", "HRK", "RUB", "TRY", "AUD", "CAD", "CNY", "HKD",
            "IDR", "KRW", "MYR", "NZD", "PHP", "SGD", "THB", "ZAR"};
    public static final String[] majorNames = {"US dollar (USD)", "Japanese yen (JPY)", "Bulgarian lev (BGN)",
            "Cyprus pound (CYP)", "Czech koruna (CZK)", "Danish krone (DKK)", "Estonian kroon (EEK)",
            "Pound sterling (GBP)", "Hungarian forint (HUF)", "Lithuanian litas (LTL)", "Latvian lats (LVL)",
            "Maltese lira (MTL)", "Polish zloty (PLN)", "New Romanian leu (RON)", "Swedish krona (SEK)",
            "Slovak koruna (SKK)", "Swiss franc (CHF)", "Icelandic krona (ISK)", "Norwegian krone (NOK)",
            "Croatian kuna (HRK)", "Russian rouble (RUB)", "New Turkish lira (TRY)", "Australian dollar (AUD)",
            "Canadian dollar (CAD)", "Chinese yuan renminbi (CNY)", "Hong Kong dollar (HKD)", "Indonesian rupiah (IDR)",
            "South Korean won (KRW)", "Malaysian ringgit (MYR)", "New Zealand dollar (NZD)", "Philippine peso (PHP)",
            "Singapore dollar (SGD)", "Thai baht (THB)", "South African rand (ZAR)"};
    /**
     * Parallel to europeNames below, 23 entries each. Names are shown as written, including
     * spacing.
     */
    public static final String[] europeCodes = {"ALL", "BYR", "GBP", "BGN", "HRK", "CZK", "DKK", "EEK", "HUF", "ISK", "LVL",
            "LTL", "MKD", "MTL", "MDL", "NOK", "PLN", "RON", "SKK", "SIT", "SEK", "CHF", "UAH"};
    public static final String[] europeNames = {"Albanian Lek (ALL)", "Belarus Ruble (BYR)", "British Pound (GBP) ",
            "Bulgarian Lev (BGN)", "Croatian Kuna (HRK)", "Czech Koruna (CZK)", "Danish Krone (DKK)",
            "Estonian Kroon (EEK)", "Hungarian Forint (HUF)", "Iceland Krona (ISK)", "Latvian Lat (LVL)",
            "Lithuanian Lita (LTL)", "Macedonian Denar (MKD)", "Maltese Lira (MTL)", "Moldovan Leu (MDL)",
            "Norwegian Krone (NOK)", "Polish Zloty (PLN)", "Romanian New Leu (RON)", "Slovak Koruna (SKK)",
            "Slovenian Tolar (SIT)", "Swedish Krona (SEK)", "Swiss Franc (CHF)", "Ukraine Hryvnia (UAH)"};
    /**
     * Parallel to asiaNames, 23 entries each.
     */
    public static final String[] asiaCodes = {"AUD", "BDT", "BTN", "BND", "CNY", "HKD", "INR", "IDR", "JPY", "KZT", "KRW",
            "MOP", "MYR", "MVR", "MNT", "NPR", "PKR", "PHP", "SGD", "LKR", "TWD", "THB", "VND"};
    public static final String[] asiaNames = {"Australian Dollar (AUD)", "Bangladesh Taka (BDT)", "Bhutan Ngultrum (BTN)",
            "Brunei Dollar (BND)", "Chinese Yuan (CNY)", "Hong Kong Dollar (HKD)", "Indian Rupee (INR)",
            "Indonesian Rupiah (IDR)", "Japanese Yen (JPY)", "Kazakhstan Tenge (KZT)", "Korean Won (KRW)",
            "Macau Pataca (MOP)", "Malaysian Ringgit (MYR)", "Maldives Rufiyaa (MVR)", "Mongolian Tugrik (MNT)",
            "Nepalese Rupee (NPR)", "Pakistani Rupee (PKR)", "Philippine Peso (PHP)", "Singapore Dollar (SGD)",
            "Sri Lanka Rupee (LKR)", "Taiwan Dollar (TWD)", "Thai Baht (THB)", "Vietnam Dong (VND)"};
    public static final String[] eurasiaCodes = {"TRY", "RUB"};
    public static final String[] eurasiaNames = {"New Turkish Lira (TRY)", "Russian Rouble (RUB)"};
    /**
     * Parallel to middleEastNames, 14 entries each.
     */
    public static final String[] middleEastCodes = {"BHD", "CYP", "IRR", "IQD", "ILS", "JMD", "JOD", "KWD", "LBP", "OMR", "QAR",
            "SAR", "AED", "YER"};
    public static final String[] middleEastNames = {"Bahraini Dinar (BHD)", "Cyprus Pound (CYP)", "Iran Rial (IRR)",
            "Iraqi Dinar (IQD)", "Israeli Shekel (ILS)", "Jamaican Dollar (JMD)", "Jordanian Dinar (JOD)",
            "Kuwaiti Dinar (KWD)", "Lebanese Pound (LBP)", "Omani Rial (OMR)", "Qatar Rial (QAR)",
            "Saudi Arabian Riyal (SAR)", "United Arab Emirates Dirham (AED)", "Yemen Riyal (YER)"};
    /**
     * Parallel to africaNames, 27 entries each.
     */
    public static final String[] africaCodes = {"DZD", "BIF", "XOF", "XAF", "KMF", "EGP", "ETB", "GMD", "GHC", "GNF", "KES",
            "LSL", "MWK", "MRO", "MAD", "NAD", "NGN", "RWF", "SLL", "ZAR", "SDD", "SZL", "TZS", "TND", "UGX", "ZMK",
            "ZWD"};
    public static final String[] africaNames = {"Algerian Dinar (DZD)", "Burundi Franc (BIF)", "CFA Franc (BCEAO) (XOF)",
            "CFA Franc (BEAC) (XAF)", "Comoros Franc (KMF)", "Egyptian Pound (EGP)", "Ethiopian Birr (ETB)",
            "Gambian Dalasi (GMD)", "Ghanian Cedi (GHC)", "Guinea Franc (GNF)", "Kenyan Shilling (KES)",
            "Lesotho Loti (LSL)", "Malawi Kwacha (MWK)", "Mauritania Ougulya (MRO)", "Moroccan Dirham (MAD)",
            "Namibian Dollar (NAD)", "Nigerian Naira (NGN)", "Rwanda Franc (RWF)", "Sierra Leone Leone (SLL)",
            "South African Rand (ZAR)", "Sudanese Dinar (SDD)", "Swaziland Lilageni (SZL)", "Tanzanian Shilling (TZS)",
            "Tunisian Dinar (TND)", "Ugandan Shilling (UGX)", "Zambian Kwacha (ZMK)", "Zimbabwe Dollar (ZWD)"};
    /**
     * Parallel to oceaniaNames, 12 entries each.
     */
    public static final String[] oceaniaCodes = {"BMD", "STD", "FJD", "NZD", "XPF", "PGK", "WST", "SBD", "TOP", "VUV", "MUR",
            "SCR"};
    public static final String[] oceaniaNames = {"Bermuda Dollar (BMD)", "Sao Tome Dobra (STD)", "Fiji Dollar (FJD)",
            "New Zealand Dollar (NZD)", "Pacific Franc (XPF)", "Papua New Guinea Kina (PGK)", "Samoa Tala (WST)",
            "Solomon Islands Dollar (SBD)", "Tonga Pa'anga (TOP)", "Vanuatu Vatu (VUV)", "Mauritius Rupee (MUR)",
            "Seychelles Rupee (SCR)"};
    public static final String[] caribbeanCodes = {"BSD", "BBD", "CUP", "DOP", "XCD", "HTG"};
    public static final String[] caribbeanNames = {"Bahamian Dollar (BSD)", "Barbados Dollar (BBD)", "Cuban Peso (CUP)",
            "Dominican Peso (DOP)", "East Caribbean Dollar (XCD)", "Haiti Gourde (HTG)"};
    /**
     * Parallel to americaNames, 24 entries each.
     */
    public static final String[] americaCodes = {"ARS", "BOB", "BRL", "CLP", "COP", "ECS", "PYG", "PEN", "UYU", "VEB", "AWG",
            "CAD", "KYD", "MXN", "ANG", "USD", "BZD", "CRC", "SVC", "GTQ", "HNL", "NIO", "PAB", "TTD"};
    public static final String[] americaNames = {"Argentine Peso (ARS)", "Bolivian Boliviano (BOB)", "Brazilian Real (BRL)",
            "Chilean Peso (CLP)", "Colombian Peso (COP)", "Ecuador Sucre (ECS)", "Paraguayan Guarani (PYG)",
            "Peruvian Nuevo Sol (PEN)", "Uruguayan New Peso (UYU)", "Venezuelan Bolivar (VEB)", "Aruba Florin (AWG)",
            "Canadian Dollar (CAD)", "Cayman Islands Dollar (KYD)", "Mexican Peso (MXN)",
            "Netherlands Antilles Guilder (ANG)", "U.S. Dollar (USD)", "Belize Dollar (BZD)", "Costa Rica Colon (CRC)",
            "El Salvador Colon (SVC)", "Guatemala Quetzal (GTQ)", "Honduras Lempira (HNL)", "Nicaragua Cordoba (NIO)",
            "Panama Balboa (PAB)", "Trinidad&Tobago Dollar (TTD)"};
    /**
     * Parallel to metalNames, 6 entries each.
     */
    public static final String[] metalCodes = {"XAL", "XCP", "XAU", "XPD", "XPT", "XAG"};
    public static final String[] metalNames = {"Aluminium Ounces (XAL)", "Copper Pounds (XCP)", "Gold Ounces (XAU)",
            "Palladium Ounces (XPD)", "Platinum Ounces (XPT)", "Silver Ounces (XAG)"};
    /**
     * All record helpers work on this single reference. openStore() replaces it without closing
     * the previous store, so each open needs its own closeStore() before the next store is opened.
     */
    public RecordStore rateStore = null;
    public TextField inputField;
    /**
     * Single-element array.
     */
    public TextField[] inputFields = new TextField[1];
    public String fromCode;
    public String toCode;
    public float convertedAmount;
    /**
     * Starts as "no", in line with "No" being preselected in get_convertNet().
     */
    public String onlineFlag = "no";
    public TextField fromField;
    public TextField toField;
    public TextField rateField;
    public TextField resultField;
    public int fromIndex;
    public ChoiceGroup fromPicker;
    public int toIndex;
    public TextField amountInput;
    private Form mainForm;
    private Form loadingForm;
    private TextField amountField;
    private ChoiceGroup toGroup;
    private StringItem resultItem;
    private Command resultCommand;
    private Command changeCommand;
    private Command exitCommand;
    private Command currencyRatesCommand;
    private List ratesList;
    private Image allImage;
    private Image changeImage;
    private Image addImage;
    private Image updateImage;
    private Image helpImage;
    private Command backCommand1;
    private Form ratesForm;
    private Command backCommand2;
    private Command convertCommand;
    private Image nameImage;
    private Command helpCommand1;
    private List newCurrencyList;
    private Command backCommand4;
    private Command convertCommand3;
    private StringItem updatedString;
    private Command saveCommand;
    private Command saveCommand1;
    private Form editDeleteForm;
    private Command backCommand3;
    private Command editCommand;
    private Command deleteCommand;
    private Form successForm;
    private Command backCommand5;
    private ChoiceGroup editDelChoice;
    private Command backCommand6;
    private Image recycleImage;
    private Form delForm;
    private Command noCommand;
    private Command yesCommand1;
    private Command yesCommand2;
    private Command saveCommand2;
    private Command backCommand8;
    private Command helpCommand2;
    private ChoiceGroup fromGroup;
    private TaskScreen waitScreen;
    private Command refreshCommand;
    private Command aboutCommand;
    private Form currencySeeForm;
    private Command showCommand;
    private Command backCommand9;
    private ChoiceGroup searchGroup;
    private Command backCommand10;
    private ChoiceGroup convertNetChoice;
    private Image globeImage;
    private Image euImage;
    private Image preciousImage;
    private Image customizeImage;
    private Image searchImage;
    private List worldRatesList;
    private Image europeImage;
    private Image asiaImage;
    private Image middleEastImage;
    private Image africaImage;
    private Image oceansImage;
    private Image caribbeanImage;
    private Image americaImage;
    private Image infoImage;
    private List ratesMenuList;
    private Command backCommand11;
    private Command backCommand12;
    private Command saveCommand21;
    private Command saveCommand22;
    private Command backCommand13;
    private List rateDetailList;
    private Command backCommand14;
    private Command convertCommand2;
    private Command findCommand;
    private StringItem ratesText;
    private StringItem ratesUpdText;
    
    public VisualMidlet() {
        initialize();
    }
    
    /** A method to implement the updating process as background process*/
    public void run(){
        // Runs on the thread that get_form2() has started, not on the UI event thread. Clearing
        // successForm makes the next get_successNew() build a new form instead of returning a
        // stale one. pendingAction is read only here, so it must be set before get_form2() is
        // called.
        successForm=null;
        // Non-interactive gauge with a range of 0..10, starting at 0. Gauge clamps values outside
        // that range to the nearest bound, so progress steps must be scaled to 10.
        updateGauge=new Gauge("Updating",false,10,0);
        updateGauge.setLayout(Item.LAYOUT_CENTER);
        updateForm= new Form("Updating Rates");
        updateForm.append(updateGauge);
        // The gauge form replaces the empty loadingForm that get_form2() put on screen.
        Display.getDisplay(this).setCurrent(updateForm);
        RateUpdater updater;
        updater=new RateUpdater(this);
        updater.updateRates(pendingAction);
    }
    
    /**A method for opening (or creating) a RecordStore given by name*/
    public final void openStore(String name){
        try{
            // Creates the store if it does not exist. AUTHMODE_PRIVATE with writable=false keeps
            // the store to this MIDlet suite. On failure the error is only logged, and rateStore
            // keeps whatever reference it held before: null at start, otherwise the last store
            // opened.
            rateStore=RecordStore.openRecordStore(name,true,RecordStore.AUTHMODE_PRIVATE,false);
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }
    
    /** A method used for closing a RecordStore*/
    public final void closeStore(){
        try{
            // RMS counts opens. A store opened n times stays open until it has been closed n
            // times. If rateStore is null, the NullPointerException is caught and only logged.
            rateStore.closeRecordStore();
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }
    
    /**A method used for adding a record in a RecordStore*/
    public final void appendRecord(String item){
        // getBytes() uses the platform default encoding, so readers must decode with the same
        // default. A null item throws outside the try block and reaches the caller.
        byte[] data=item.getBytes();
        try{
            rateStore.addRecord(data,0,data.length);
        }
        catch  (Exception e) {
            System.err.println(e.toString());
        }
    }
    
    /**A method for deleting a RecordStore*/
    public final void deleteStore(String name){
        try{
            // deleteRecordStore fails while the store is still open in this MIDlet. The exception
            // is only logged, so close the store first.
            RecordStore.deleteRecordStore(name);
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }
    
    /** A method used for deleting a record in a RecordStore by its ID*/
    public final void deleteRecord(int id){
        try{
            // id is an RMS record ID, not a list position. IDs are not reused after deletion, so
            // positions and IDs drift apart.
            rateStore.deleteRecord(id);
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }
    
    /**
     * Returns the IDs of the enumeration's records in ascending order, the order they were added
     * in, and destroys the enumeration. The enumeration's own order is up to the implementation.
     */
    public final int[] recordIds(RecordEnumeration re) throws RecordStoreException {
        int[] ids = new int[re.numRecords()];
        for (int i = 0; i < ids.length; i++) {
            int id = re.nextRecordId();
            int j = i;
            while (j > 0 && ids[j - 1] > id) {
                ids[j] = ids[j - 1];
                j--;
            }
            ids[j] = id;
        }
        re.destroy();
        return ids;
    }
    
    /**
     * Shows the main conversion form.
     */
    private void initialize() {
        // Runs from the constructor, so the main form and its choices are built before startApp is
        // called.
        getDisplay().setCurrent(get_form1());
    }
    
    /**
     * Returns the display of this MIDlet.
     * @return the display
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }
    
    /**
     * Clears the display and ends the MIDlet.
     */
    public void exitMIDlet() {
        // Clears the current screen before destroyApp and notifyDestroyed end the MIDlet.
        getDisplay().setCurrent(null);
        destroyApp(true);
        notifyDestroyed();
    }
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startApp() {
    }
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Paused point.
     */
    public void pauseApp() {
    }
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Destroyed point.
     * @param unconditional the unconditional
     */
    public void destroyApp(boolean unconditional) {
    }
    
    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command object that was invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == mainForm) {
            if (command == resultCommand) {
                // loadingForm is cleared here too, so a later get_form2() call starts a new update
                // thread. The conversion runs synchronously before the wait screen is shown.
                loadingForm=null;
                CurrencyCalculator calculator;
                calculator=new CurrencyCalculator(this);
                calculator.convert();
                getDisplay().setCurrent(get_waitScreen1());
            } else if (command == exitCommand) {
                exitMIDlet();
            } else if (command == currencyRatesCommand) {
                getDisplay().setCurrent(get_rates1());
            } else if (command == refreshCommand) {
                ScreenBuilder builder;
                builder=new ScreenBuilder(this);
                // Rebuilds the conversion choices synchronously, then shows the wait screen. Its
                // success command returns to the main form.
                builder.populateConvertForms();
                getDisplay().setCurrent(get_waitScreen1());
            } else if (command == aboutCommand) {
                // Every branch that shows get_successNew() clears successForm first, so the
                // helper's content goes onto a new form, not the previous message.
                successForm=null;
                ScreenBuilder builder;
                builder=new ScreenBuilder(this);
                builder.showAbout();
                getDisplay().setCurrent(get_successNew());
            }
        } else if (displayable == ratesList) {
            if (command == List.SELECT_COMMAND) {
                String selectedItem = null;
                try {
                    // getSelectedIndex() returns -1 on an empty list, and getString(-1) throws
                    // IndexOutOfBoundsException. That case is treated here as no selection.
                    selectedItem = get_rates1().getString(get_rates1().getSelectedIndex());
                } catch(IndexOutOfBoundsException e) {
                    selectedItem = null;
                }

                if (selectedItem != null) {
                    // Items are matched by exact label text, including spelling and
                    // capitalisation. Any change to a label in get_rates1() must also be made in
                    // these comparisons, or the entry silently does nothing.
                    if(selectedItem.equals("World Currencies")){
                        getDisplay().setCurrent(get_worldRates());
                    }else if(selectedItem.equals("Major Currencies")){
                        // Clearing rateDetailList makes get_rates3() build a new list.
                        // rateSizeNote and rateGroupTitle are set before that call, so they are
                        // already in place when showRateOptions() runs during construction.
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="Major Currencies";
                        getDisplay().setCurrent(get_rates3());
                        // The new list gets its back command after construction. backCommand4
                        // returns to the rates menu and backCommand14 returns to the world list,
                        // and the rateDetailList branch below routes on which one was attached.
                        get_rates3().addCommand(get_backCommand4());
                        get_rates3().setCommandListener(this);
                    }else  if(selectedItem.equals("Manage New Currency")){
                        getDisplay().setCurrent(get_newCurrencyList());
                    }else  if(selectedItem.equals("Update Currency Rates (Internet)")){
                        // Clearing loadingForm makes get_form2() start a new update thread.
                        // pendingAction "rates1" is the value run() passes to updateRates for this
                        // menu entry, and it must be set before get_form2() runs.
                        this.loadingForm=null;
                        this.pendingAction="rates1";
                        getDisplay().setCurrent(get_form2());
                    }else if(selectedItem.equals("Properties")){
                        getDisplay().setCurrent(get_rates2());
                    }else if(selectedItem.equals("Precious Metals Rates")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="Precious Metals";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand4());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Find Currency")){
                        successForm=null;
                        ScreenBuilder builder;
                        builder=new ScreenBuilder(this);
                        builder.showFindCurrency();
                        getDisplay().setCurrent(get_successNew());
                    }else if(selectedItem.equals("Currrency Info")){
                        successForm=null;
                        ScreenBuilder builder;
                        builder=new ScreenBuilder(this);
                        builder.showInfo();
                        getDisplay().setCurrent(get_successNew());
                    }else if(selectedItem.equals("Help")){
                        successForm=null;
                        ScreenBuilder builder;
                        builder=new ScreenBuilder(this);
                        builder.showPropertiesHelp();
                        getDisplay().setCurrent(get_successNew());
                    }else if(selectedItem.equals("Info about Update")){
                        successForm=null;
                        ScreenBuilder builder;
                        builder=new ScreenBuilder(this);
                        builder.showDatabaseUpdateInfo();
                        getDisplay().setCurrent(get_successNew());
                    }
                }
            } else if (command == backCommand1) {
                getDisplay().setCurrent(get_form1());
            }
        } else if (displayable == ratesForm) {
            if (command == convertCommand) {
                getDisplay().setCurrent(get_form1());
            } else if (command == backCommand2) {
                getDisplay().setCurrent(get_rates1());
            } else if (command == saveCommand) {
                // ratesForm is cleared before saving, so the next get_ratesForm() call gives an
                // empty form. This branch does not switch screens; saveRates reads storeName and
                // selectedIndex, which must already be set.
                ratesForm=null;
                successForm =null;
                RateUpdater updater;
                updater=new RateUpdater(this);
                updater.saveRates(this.storeName,this.selectedIndex);
            } else if (command == saveCommand1) {
                ratesForm=null;
                successForm =null;
                NewCurrencyEditor editor;
                editor=new NewCurrencyEditor(this);
                editor.saveNewCurrency();
                getDisplay().setCurrent(get_successNew());
            } else if (command == saveCommand2) {
                ratesForm=null;
                successForm =null;
                NewCurrencyEditor editor;
                editor=new NewCurrencyEditor(this);
                // Like saveCommand, this branch does not switch screens itself.
                editor.saveEditedCurrency();
            } else if (command == backCommand10) {
                getDisplay().setCurrent(get_currencySee());
            } else if (command == backCommand12) {
                getDisplay().setCurrent(get_rates2());
            } else if (command == backCommand9) {
                getDisplay().setCurrent(get_rates3());
            }else if(command== saveCommand21){
                successForm=null;
                DatabaseChooser chooser;
                chooser=new DatabaseChooser(this);
                chooser.saveUpdateChoices();
                getDisplay().setCurrent(get_successNew());
            }else if(command==saveCommand22){
                successForm=null;
                DatabaseChooser chooser;
                chooser=new DatabaseChooser(this);
                chooser.saveCurrencyChoices();
                getDisplay().setCurrent(get_successNew());
            }
        } else if (displayable == newCurrencyList) {
            if (command == convertCommand3) {
                getDisplay().setCurrent(get_form1());
            } else if (command == List.SELECT_COMMAND) {
                // Indexes follow the entries of get_newCurrencyList(): 0 add, 1 edit or delete, 2
                // help, 3 empty the database. A selected index of -1 matches no case and does
                // nothing.
                switch (get_newCurrencyList().getSelectedIndex()) {
                    case 0:
                        this.ratesForm=null;
                        NewCurrencyEditor addEditor;
                        addEditor=new NewCurrencyEditor(this);
                        addEditor.showAddForm();
                        getDisplay().setCurrent(get_ratesForm());
                        break;
                    case 1:
                        // Both the form and its choice group are cleared. An Item can belong to
                        // only one Form at a time, so reusing the old group in a new form would
                        // throw IllegalStateException.
                        this.editDeleteForm=null;
                        this.editDelChoice=null;
                        NewCurrencyEditor listEditor;
                        listEditor=new NewCurrencyEditor(this);
                        listEditor.showEditList();
                        getDisplay().setCurrent(get_EditDelete());
                        break;
                    case 2:
                        successForm=null;
                        NewCurrencyEditor helpEditor;
                        helpEditor=new NewCurrencyEditor(this);
                        helpEditor.showHelp();
                        getDisplay().setCurrent(get_successNew());
                        break;
                    case 3:
                        this.delForm=null;
                        NewCurrencyEditor emptyEditor;
                        emptyEditor=new NewCurrencyEditor(this);
                        emptyEditor.confirmEmptyDatabase();
                        getDisplay().setCurrent(get_delForm());
                        break;
                }
            } else if (command == backCommand4) {
                getDisplay().setCurrent(get_rates1());
            }
        } else if (displayable == editDeleteForm) {
            if (command == deleteCommand) {
                this.delForm=null;
                NewCurrencyEditor editor;
                editor=new NewCurrencyEditor(this);
                editor.confirmDeleteCurrency();
                getDisplay().setCurrent(get_delForm());
            } else if (command == editCommand) {
                this.ratesForm=null;
                NewCurrencyEditor editor;
                editor=new NewCurrencyEditor(this);
                editor.showEditForm();
                getDisplay().setCurrent(get_ratesForm());
            } else if (command == backCommand3) {
                getDisplay().setCurrent(get_newCurrencyList());
            }
        } else if (displayable == successForm) {
            if (command == backCommand11) {
                getDisplay().setCurrent(get_rates1());
            } else if (command == backCommand3) {
                getDisplay().setCurrent(get_newCurrencyList());
            } else if (command == backCommand1) {
                getDisplay().setCurrent(get_form1());
            } else if (command == backCommand12) {
                getDisplay().setCurrent(get_rates2());
            } else if (command == backCommand14) {
                getDisplay().setCurrent(get_worldRates());
            } else if (command == backCommand5) {
                getDisplay().setCurrent(get_rates3());
            }else if (command == findCommand) {
                // ratesForm is cleared before showCurrencyRate(), so the found rate appears on a
                // new form.
                ratesForm=null;
                ScreenBuilder builder;
                builder=new ScreenBuilder(this);
                builder.showCurrencyRate();
                getDisplay().setCurrent(get_ratesForm());
            }
        } else if (displayable == delForm) {
            if (command == noCommand) {
                getDisplay().setCurrent(get_newCurrencyList());
            } else if (command == yesCommand1) {
                successForm=null;
                NewCurrencyEditor editor;
                editor=new NewCurrencyEditor(this);
                editor.emptyDatabase();
                getDisplay().setCurrent(get_successNew());
            } else if (command == yesCommand2) {
                successForm=null;
                NewCurrencyEditor editor;
                editor=new NewCurrencyEditor(this);
                editor.deleteSelectedCurrency();
                getDisplay().setCurrent(get_successNew());
            }
        } else if (displayable == waitScreen) {
            // successCommand and failureCommand are static members of TaskScreen. They are
            // compared by identity, like the other commands.
            if (command == TaskScreen.successCommand) {
                getDisplay().setCurrent(get_form1());
            } else if (command == TaskScreen.failureCommand) {
                // A failed task ends the MIDlet instead of returning to a screen.
                exitMIDlet();
            }
        } else if (displayable == currencySeeForm) {
            if (command == backCommand9) {
                getDisplay().setCurrent(get_rates3());
            } else if (command == showCommand) {
                this.ratesForm=null;
                RateUpdater updater;
                updater=new RateUpdater(this);
                // Show depends on storeName and storeValue being set while the group view was
                // prepared.
                updater.showRatesForm(this.storeName,this.storeValue);
                getDisplay().setCurrent(get_ratesForm());
            }
        } else if (displayable == worldRatesList) {
            if (command == List.SELECT_COMMAND) {
                String selectedItem = null;
                try {
                    selectedItem = get_worldRates().getString(get_worldRates().getSelectedIndex());
                } catch(IndexOutOfBoundsException e) {
                    selectedItem = null;
                }

                if (selectedItem != null) {
                    // Labels are matched exactly against the strings in get_worldRates().
                    // "EURASIA" and the labels with parentheses must stay identical in both
                    // places.
                    if(selectedItem.equals("Europe")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="CC Pro - Europe";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Asia")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="CC Pro - Asia";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else  if(selectedItem.equals("EURASIA")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="CC Pro - EurAsia";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Middle East")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="Middle East";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Africa")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="CC Pro - Africa";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Oceans (Atlantic, Pacific, Indian)")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="CC Pro - Oceans";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Caribbean")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="Caribbean";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("America (North, Central, South)")){
                        this.rateDetailList=null;
                        rateSizeNote="approx. 2Kb";
                        rateGroupTitle="CC Pro - America";
                        getDisplay().setCurrent(get_rates3());
                        get_rates3().addCommand(get_backCommand14());
                        get_rates3().setCommandListener(this);
                    }else if(selectedItem.equals("Info")){
                        successForm=null;
                        ScreenBuilder builder;
                        builder=new ScreenBuilder(this);
                        builder.showRegionInfo();
                        getDisplay().setCurrent(get_successNew());
                    }
                }
            } else if (command == backCommand13) {
                getDisplay().setCurrent(get_rates1());
            } else if (command == convertCommand2) {
                getDisplay().setCurrent(get_form1());
            }
        } else if (displayable == ratesMenuList) {
            if (command == List.SELECT_COMMAND) {
                // Indexes follow get_rates2(): 0 update properties, 1 currency-to-use properties,
                // 2 help. Reordering that list requires changing these cases.
                switch (get_rates2().getSelectedIndex()) {
                    case 0:
                        ratesForm=null;
                        DatabaseChooser updateChooser;
                        updateChooser=new DatabaseChooser(this);
                        updateChooser.showUpdateForm();
                        getDisplay().setCurrent(get_ratesForm());
                        break;
                    case 1:
                        ratesForm=null;
                        DatabaseChooser currencyChooser;
                        currencyChooser=new DatabaseChooser(this);
                        currencyChooser.showCurrencyForm();
                        getDisplay().setCurrent(get_ratesForm());
                        break;
                    case 2:
                        successForm=null;
                        ScreenBuilder builder;
                        builder=new ScreenBuilder(this);
                        builder.showUpdatePropertiesHelp();
                        getDisplay().setCurrent(get_successNew());
                        break;
                }
            } else if (command == backCommand11) {
                getDisplay().setCurrent(get_rates1());
            }
        } else if (rateDetailList == displayable) {
            if (command == List.SELECT_COMMAND) {
                // Cases 0 to 2 open the group view with "Rates", "Change" or "Names" for the
                // current storeName. Case 3 starts an online update of that group. Any option list
                // built for rateDetailList must keep this order.
                switch (get_rates3().getSelectedIndex()) {
                    case 0:
                        // currencySeeForm and searchGroup are reset together for the same reason:
                        // the group must be new before get_currencySee() appends it to a new form.
                        this.currencySeeForm=null;
                        this.searchGroup=null;
                        RateUpdater ratesUpdater;
                        ratesUpdater=new RateUpdater(this);
                        ratesUpdater.showGroup(this.storeName,"Rates");
                        getDisplay().setCurrent(get_currencySee());
                        break;
                    case 1:
                        this.currencySeeForm=null;
                        this.searchGroup=null;
                        RateUpdater changeUpdater;
                        changeUpdater=new RateUpdater(this);
                        changeUpdater.showGroup(this.storeName,"Change");
                        getDisplay().setCurrent(get_currencySee());
                        break;
                    case 2:
                        this.currencySeeForm=null;
                        this.searchGroup=null;
                        RateUpdater namesUpdater;
                        namesUpdater=new RateUpdater(this);
                        namesUpdater.showGroup(this.storeName,"Names");
                        getDisplay().setCurrent(get_currencySee());
                        break;
                    case 3:
                        this.loadingForm=null;
                        // Same start sequence as the rates menu, except the action passed to
                        // updateRates is the current storeName. The single-group update therefore
                        // applies to whichever group was last selected.
                        this.pendingAction=this.storeName;
                        getDisplay().setCurrent(get_form2());
                        break;
                }
            } else if (command == backCommand4) {
                getDisplay().setCurrent(get_rates1());
            } else if (command == backCommand14) {
                getDisplay().setCurrent(get_worldRates());
            }
        }
    }
    
    /**
     * Returns an initiliazed instance of form1 component.
     * @return the initialized component instance
     */
    public Form get_form1() {
        if (mainForm == null) {
            // Item order on the main form: amount, from, to, online choice, result, the two rate
            // text items, then the message item. Each getter creates its item once, and the form
            // is the only place it is appended.
            mainForm = new Form("CC Pro - Convert", new Item[] { get_amount1(), get_from1(), get_to1(), get_convertNet(),get_result(),get_ratesText(),get_ratesUpD(),get_updatedString() });
            mainForm.addCommand(get_resultCommand());
            mainForm.addCommand(get_exitCommand1());
            mainForm.addCommand(get_currencyCommand1());
            mainForm.addCommand(get_refreshCommand());
            mainForm.addCommand(get_aboutCommand());
            mainForm.setCommandListener(this);
            ScreenBuilder builder;
            builder=new ScreenBuilder(this);
          // mainForm is assigned before populateConvertForms() runs, so a call back into
          // get_form1() from there returns this instance instead of building a second form.
          builder.populateConvertForms();
        }
        return mainForm;
    }
    
    /**
     * Returns an initiliazed instance of form2 component and starts the update thread.
     * @return the initialized component instance
     */
    public Form get_form2() {
        if (loadingForm == null) {
            loadingForm = new Form("", new Item[] {  });
            // Every call made while loadingForm is null starts a new update thread running run().
            // Callers clear loadingForm and set pendingAction first, so each request gets one new
            // thread that already sees the right action. If loadingForm is not cleared, this
            // returns the cached form and no update starts. The thread is started through
            // callSerially, after the calling command has put loadingForm on screen, so the
            // update's own forms always come after it.
            getDisplay().callSerially(new Runnable() {
                public void run() {
                    new Thread(VisualMidlet.this).start();
                }
            });
            
        }
        return loadingForm;
    }
    
    /**
     * Returns an initiliazed instance of amount1 component.
     * @return the initialized component instance
     */
    public TextField get_amount1() {
        if (amountField == null) {
            // Holds up to 120 characters. DECIMAL input allows digits, one decimal point and a
            // minus sign, and starts empty.
            amountField = new TextField("Amount to convert\n", "", 120, TextField.DECIMAL);
        }
        return amountField;
    }
    
    /**
     * Returns an initiliazed instance of to1 component.
     * @return the initialized component instance
     */
    public ChoiceGroup get_to1() {
        if (toGroup == null) {
            // Created empty. setSelectedFlags with an empty array is valid only while the group
            // has no entries, because the flags array must be at least as long as the group.
            toGroup = new ChoiceGroup("To ", ChoiceGroup.POPUP, new String[] { }, new Image[] {  });
            toGroup.setSelectedFlags(new boolean[] {  });
        }
        return toGroup;
    }
    
    /**
     * Returns an initiliazed instance of result component.
     * @return the initialized component instance
     */
    public StringItem get_result() {
        if (resultItem == null) {
            resultItem = new StringItem("Result:\r\n", "");
        }
        return resultItem;
    }
    
    /**
     * Returns an initiliazed instance of resultCommand component.
     * @return the initialized component instance
     */
    public Command get_resultCommand() {
        if (resultCommand == null) {
            resultCommand = new Command("Result", Command.OK, 1);
        }
        return resultCommand;
    }
    
    /**
     * Returns an initiliazed instance of changeCommand component.
     * @return the initialized component instance
     */
    public Command get_changeCommand() {
        if (changeCommand == null) {
            changeCommand = new Command("Change", Command.OK, 2);
        }
        return changeCommand;
    }
    
    /**
     * Returns an initiliazed instance of exitCommand1 component.
     * @return the initialized component instance
     */
    public Command get_exitCommand1() {
        if (exitCommand == null) {
            // A lower priority number means a more important command when the platform places
            // commands. Exit uses 6, so it ranks below the other main-form commands.
            exitCommand = new Command("Exit", Command.EXIT, 6);
        }
        return exitCommand;
    }
    
    /**
     * Returns an initiliazed instance of currencyCommand1 component.
     * @return the initialized component instance
     */
    public Command get_currencyCommand1() {
        if (currencyRatesCommand == null) {
            currencyRatesCommand = new Command("Currency Rates", Command.OK, 2);
        }
        return currencyRatesCommand;
    }
    
    /**
     * Returns an initiliazed instance of rates1 component.
     * @return the initialized component instance
     */
    public List get_rates1() {
        if (ratesList == null) {
            // The ten labels and ten images are parallel, with get_image20() used for both of the
            // last two. The label texts must match the comparisons in commandAction.
            ratesList = new List("CC Pro - Rates", List.IMPLICIT, new String[] { "World Currencies", "Major Currencies", "Precious Metals Rates", "Manage New Currency", "Update Currency Rates (Internet)", "Properties","Find Currency", "Help", "Currrency Info", "Info about Update" }, new Image[] { get_image8(), get_image9(), get_image10(), get_image3(), get_image4(), get_image11(),get_image12(), get_image5(), get_image20(), get_image20() });
            ratesList.addCommand(get_backCommand1());
            ratesList.setCommandListener(this);
            // The first entry is preselected. The flags array must have at least as many entries
            // as the list, which is ten here.
            ratesList.setSelectedFlags(new boolean[] { true, false, false, false, false, false,false, false, false, false });
        }
        return ratesList;
    }
    
    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image get_image1() {
        if (allImage == null) {
            try {
                // A path starting with "/" is resolved from the root of the application JAR. On
                // IOException the field stays null: the list or choice shows no image, and the
                // load is retried on the next call. Every get_image getter follows this pattern.
                allImage = Image.createImage("/BraleDor/all.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return allImage;
    }
    
    /**
     * Returns an initiliazed instance of image2 component.
     * @return the initialized component instance
     */
    public Image get_image2() {
        if (changeImage == null) {
            try {
                changeImage = Image.createImage("/BraleDor/change.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return changeImage;
    }
    
    /**
     * Returns an initiliazed instance of image3 component.
     * @return the initialized component instance
     */
    public Image get_image3() {
        if (addImage == null) {
            try {
                addImage = Image.createImage("/BraleDor/add.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return addImage;
    }
    
    /**
     * Returns an initiliazed instance of image4 component.
     * @return the initialized component instance
     */
    public Image get_image4() {
        if (updateImage == null) {
            try {
                updateImage = Image.createImage("/BraleDor/update.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return updateImage;
    }
    
    /**
     * Returns an initiliazed instance of image5 component.
     * @return the initialized component instance
     */
    public Image get_image5() {
        if (helpImage == null) {
            try {
                helpImage = Image.createImage("/BraleDor/help.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return helpImage;
    }
    
    /**
     * Returns an initiliazed instance of backCommand1 component.
     * @return the initialized component instance
     */
    public Command get_backCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Back", Command.BACK, 1);
        }
        return backCommand1;
    }
    
    /**
     * Returns an initiliazed instance of ratesForm component.
     * @return the initialized component instance
     */
    public Form get_ratesForm() {
        if (ratesForm == null) {
            // Untitled and empty. Only Back and Convert are added here; the save and find commands
            // that commandAction handles for ratesForm are attached elsewhere.
            ratesForm = new Form(null, new Item[] {  });
            ratesForm.addCommand(get_backCommand2());
            ratesForm.addCommand(get_okCommand1());
            ratesForm.setCommandListener(this);
        }
        return ratesForm;
    }
    
    /**
     * Returns an initiliazed instance of backCommand2 component.
     * @return the initialized component instance
     */
    public Command get_backCommand2() {
        if (backCommand2 == null) {
            backCommand2 = new Command("Back", Command.BACK, 1);
        }
        return backCommand2;
    }
    
    /**
     * Returns an initiliazed instance of okCommand1 component.
     * @return the initialized component instance
     */
    public Command get_okCommand1() {
        if (convertCommand == null) {
            convertCommand = new Command("Convert", Command.OK, 2);
        }
        return convertCommand;
    }
    
    /**
     * Returns an initiliazed instance of image6 component.
     * @return the initialized component instance
     */
    public Image get_image6() {
        if (nameImage == null) {
            try {
                nameImage = Image.createImage("/BraleDor/name.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return nameImage;
    }
    
    /**
     * Returns an initiliazed instance of helpCommand1 component.
     * @return the initialized component instance
     */
    public Command get_helpCommand1() {
        if (helpCommand1 == null) {
            helpCommand1 = new Command("Help", Command.HELP, 1);
        }
        return helpCommand1;
    }
    
    /**
     * Returns an initiliazed instance of newCurrencyList component.
     * @return the initialized component instance
     */
    public List get_newCurrencyList() {
        if (newCurrencyList == null) {
            // Images are null for the first two entries. The entry order is fixed by the switch in
            // commandAction.
            newCurrencyList = new List("CC Pro", List.IMPLICIT, new String[] { "Add new Currency", "Edit or Delete new Currency", "Help", "Empty new Currency database" }, new Image[] { null, null, get_image5(),get_image7() });
            newCurrencyList.addCommand(get_backCommand4());
            newCurrencyList.addCommand(get_okCommand3());
            newCurrencyList.setCommandListener(this);
            newCurrencyList.setSelectedFlags(new boolean[] { false, false, false, false });
        }
        return newCurrencyList;
    }
    
    /**
     * Returns an initiliazed instance of backCommand4 component.
     * @return the initialized component instance
     */
    public Command get_backCommand4() {
        if (backCommand4 == null) {
            backCommand4 = new Command("Back", Command.BACK, 1);
        }
        return backCommand4;
    }
    
    /**
     * Returns an initiliazed instance of okCommand3 component.
     * @return the initialized component instance
     */
    public Command get_okCommand3() {
        if (convertCommand3 == null) {
            convertCommand3 = new Command("Convert", Command.OK, 2);
        }
        return convertCommand3;
    }
    
    /**
     * Returns an initiliazed instance of updatedString component.
     * @return the initialized component instance
     */
    public StringItem get_updatedString() {
        if (updatedString == null) {
            // Placeholder text, shown until the message item is updated.
            updatedString = new StringItem("Message from Admin\n", "Appear when there is a message!!!!!!!");
        }
        return updatedString;
    }
    
    /**
     * Returns an initiliazed instance of saveCommand component.
     * @return the initialized component instance
     */
    public Command get_saveCommand() {
        if (saveCommand == null) {
            saveCommand = new Command("Save", Command.OK, 1);
        }
        return saveCommand;
    }
    
    /**
     * Returns an initiliazed instance of saveCommand1 component.
     * @return the initialized component instance
     */
    public Command get_saveCommand1() {
        if (saveCommand1 == null) {
            saveCommand1 = new Command("Save", Command.OK, 1);
        }
        return saveCommand1;
    }
    
    /**
     * Returns an initiliazed instance of EditDelete component.
     * @return the initialized component instance
     */
    public Form get_EditDelete() {
        if (editDeleteForm == null) {
            editDeleteForm = new Form("CC Pro", new Item[] { get_editDel() });
            editDeleteForm.addCommand(get_backCommand3());
            editDeleteForm.addCommand(get_EditCommand());
            editDeleteForm.addCommand(get_deleteCommand());
            editDeleteForm.setCommandListener(this);
        }
        return editDeleteForm;
    }
    
    /**
     * Returns an initiliazed instance of backCommand3 component.
     * @return the initialized component instance
     */
    public Command get_backCommand3() {
        if (backCommand3 == null) {
            backCommand3 = new Command("Back", Command.BACK, 3);
        }
        return backCommand3;
    }
    
    /**
     * Returns an initiliazed instance of EditCommand component.
     * @return the initialized component instance
     */
    public Command get_EditCommand() {
        if (editCommand == null) {
            editCommand = new Command("Edit", Command.OK, 1);
        }
        return editCommand;
    }
    
    /**
     * Returns an initiliazed instance of deleteCommand component.
     * @return the initialized component instance
     */
    public Command get_deleteCommand() {
        if (deleteCommand == null) {
            deleteCommand = new Command("Delete", Command.OK, 2);
        }
        return deleteCommand;
    }
    
    /**
     * Returns an initiliazed instance of successNew component.
     * @return the initialized component instance
     */
    public Form get_successNew() {
        if (successForm == null) {
            // Created untitled, with no items, commands or listener. Content and commands come
            // from whoever fills it after the field has been cleared.
            successForm = new Form("", new Item[] {  });
        }
        return successForm;
    }
    
    /**
     * Returns an initiliazed instance of backCommand5 component.
     * @return the initialized component instance
     */
    public Command get_backCommand5() {
        if (backCommand5 == null) {
            backCommand5 = new Command("Back", Command.BACK, 1);
        }
        return backCommand5;
    }
    
    /**
     * Returns an initiliazed instance of editDel component.
     * @return the initialized component instance
     */
    public ChoiceGroup get_editDel() {
        if (editDelChoice == null) {
            editDelChoice = new ChoiceGroup("Edit or Delete new Currensies", ChoiceGroup.EXCLUSIVE, new String[] {  }, new Image[] {  });
            editDelChoice.setLayout(Item.LAYOUT_CENTER);
            editDelChoice.setSelectedFlags(new boolean[] {  });
        }
        return editDelChoice;
    }
    
    /**
     * Returns an initiliazed instance of backCommand6 component.
     * @return the initialized component instance
     */
    public Command get_backCommand6() {
        if (backCommand6 == null) {
            backCommand6 = new Command("Back", Command.BACK, 1);
        }
        return backCommand6;
    }
    
    /**
     * Returns an initiliazed instance of image7 component.
     * @return the initialized component instance
     */
    public Image get_image7() {
        if (recycleImage == null) {
            try {
                recycleImage = Image.createImage("/BraleDor/recyclebin.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return recycleImage;
    }
    
    /**
     * Returns an initiliazed instance of delForm component.
     * @return the initialized component instance
     */
    public Form get_delForm() {
        if (delForm == null) {
            // Only the "No!" command is added here. The two "Yes!" commands distinguish deleting
            // one currency from emptying the database, and are attached elsewhere.
            delForm = new Form(null, new Item[] {  });
            delForm.addCommand(get_backCommand7());
            delForm.setCommandListener(this);
        }
        return delForm;
    }
    
    /**
     * Returns an initiliazed instance of backCommand7 component.
     * @return the initialized component instance
     */
    public Command get_backCommand7() {
        if (noCommand == null) {
            // BACK type, so the platform places "No!" where it normally puts a back action.
            noCommand = new Command("No!", Command.BACK, 2);
        }
        return noCommand;
    }
    
    /**
     * Returns an initiliazed instance of yesCommand1 component.
     * @return the initialized component instance
     */
    public Command get_yesCommand1() {
        if (yesCommand1 == null) {
            yesCommand1 = new Command("Yes!", Command.OK, 1);
        }
        return yesCommand1;
    }
    
    /**
     * Returns an initiliazed instance of yesCommand2 component.
     * @return the initialized component instance
     */
    public Command get_yesCommand2() {
        if (yesCommand2 == null) {
            yesCommand2 = new Command("Yes!", Command.OK, 1);
        }
        return yesCommand2;
    }
    
    /**
     * Returns an initiliazed instance of saveCommand2 component.
     * @return the initialized component instance
     */
    public Command get_saveCommand2() {
        if (saveCommand2 == null) {
            saveCommand2 = new Command("Save", Command.OK, 1);
        }
        return saveCommand2;
    }
    
    /**
     * Returns an initiliazed instance of backCommand8 component.
     * @return the initialized component instance
     */
    public Command get_backCommand8() {
        if (backCommand8 == null) {
            backCommand8 = new Command("Back", Command.BACK, 1);
        }
        return backCommand8;
    }
    
    /**
     * Returns an initiliazed instance of helpCommand2 component.
     * @return the initialized component instance
     */
    public Command get_helpCommand2() {
        if (helpCommand2 == null) {
            helpCommand2 = new Command("Help", Command.HELP, 5);
        }
        return helpCommand2;
    }
    
    /**
     * Returns an initiliazed instance of from1 component.
     * @return the initialized component instance
     */
    public ChoiceGroup get_from1() {
        if (fromGroup == null) {
            fromGroup = new ChoiceGroup("From ", ChoiceGroup.POPUP, new String[] { }, new Image[] {  });
            fromGroup.setSelectedFlags(new boolean[] {  });
        }
        
        return fromGroup;
    }
    
    /**
     * Returns an initiliazed instance of waitScreen1 component.
     * @return the initialized component instance
     */
    public TaskScreen get_waitScreen1() {
        if (waitScreen == null) {
            // The TaskScreen gets the Display so it can switch screens itself. This MIDlet handles
            // its success and failure commands.
            waitScreen = new TaskScreen(this.getDisplay());
            waitScreen.setCommandListener(this);
            
        }
        return waitScreen;
    }
    
    /**
     * Returns an initiliazed instance of refreshCommand component.
     * @return the initialized component instance
     */
    public Command get_refreshCommand() {
        if (refreshCommand == null) {
            refreshCommand = new Command("Refresh", Command.OK, 4);
        }
        return refreshCommand;
    }
    
    /**
     * Returns an initiliazed instance of aboutCommand component.
     * @return the initialized component instance
     */
    public Command get_aboutCommand() {
        if (aboutCommand == null) {
            aboutCommand = new Command("About", Command.OK, 5);
        }
        return aboutCommand;
    }
    
    /**
     * Returns an initiliazed instance of currencySee component.
     * @return the initialized component instance
     */
    public Form get_currencySee() {
        if (currencySeeForm == null) {
            // searchGroup is this form's only item. It is rebuilt together with the form in
            // commandAction.
            currencySeeForm = new Form("CC Pro - Rates", new Item[] { get_searchGroup() });
            currencySeeForm.addCommand(get_showCommand());
            currencySeeForm.addCommand(get_backCommand9());
            currencySeeForm.setCommandListener(this);
        }
        return currencySeeForm;
    }
    
    /**
     * Returns an initiliazed instance of showCommand component.
     * @return the initialized component instance
     */
    public Command get_showCommand() {
        if (showCommand == null) {
            showCommand = new Command("Show", Command.OK, 1);
        }
        return showCommand;
    }
    
    /**
     * Returns an initiliazed instance of backCommand9 component.
     * @return the initialized component instance
     */
    public Command get_backCommand9() {
        if (backCommand9 == null) {
            backCommand9 = new Command("Back", Command.BACK, 2);
        }
        return backCommand9;
    }
    
    /**
     * Returns an initiliazed instance of searchGroup component.
     * @return the initialized component instance
     */
    public ChoiceGroup get_searchGroup() {
        if (searchGroup == null) {
            searchGroup = new ChoiceGroup("Search ", ChoiceGroup.POPUP, new String[] { }, new Image[] {  });
            searchGroup.setSelectedFlags(new boolean[] {  });
        }
        return searchGroup;
    }
    
    /**
     * Returns an initiliazed instance of backCommand10 component.
     * @return the initialized component instance
     */
    public Command get_backCommand10() {
        if (backCommand10 == null) {
            backCommand10 = new Command("Back", Command.BACK, 1);
        }
        return backCommand10;
    }
    
    /**
     * Returns an initiliazed instance of convertNet component.
     * @return the initialized component instance
     */
    public ChoiceGroup get_convertNet() {
        if (convertNetChoice == null) {
            // "No" at index 1 is selected by default, in line with onlineFlag starting as
            // "no".
            convertNetChoice = new ChoiceGroup("Online conversion?", ChoiceGroup.EXCLUSIVE, new String[] { "Yes", "No" }, new Image[] { null, null });
            convertNetChoice.setSelectedFlags(new boolean[] { false, true });
        }
        return convertNetChoice;
    }
    
    /**
     * Returns an initiliazed instance of image8 component.
     * @return the initialized component instance
     */
    public Image get_image8() {
        if (globeImage == null) {
            try {
                globeImage = Image.createImage("/BraleDor/globe.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return globeImage;
    }
    
    /**
     * Returns an initiliazed instance of image9 component.
     * @return the initialized component instance
     */
    public Image get_image9() {
        if (euImage == null) {
            try {
                euImage = Image.createImage("/BraleDor/eu.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return euImage;
    }
    
    /**
     * Returns an initiliazed instance of image10 component.
     * @return the initialized component instance
     */
    public Image get_image10() {
        if (preciousImage == null) {
            try {
                preciousImage = Image.createImage("/BraleDor/precious.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return preciousImage;
    }
    
    /**
     * Returns an initiliazed instance of image11 component.
     * @return the initialized component instance
     */
    public Image get_image11() {
        if (customizeImage == null) {
            try {
                customizeImage = Image.createImage("/BraleDor/customize.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return customizeImage;
    }
    
    /**
     * Returns an initiliazed instance of image12 component.
     * @return the initialized component instance
     */
    public Image get_image12() {
        if (searchImage == null) {
            try {
                searchImage = Image.createImage("/BraleDor/search1.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return searchImage;
    }
    
    /**
     * Returns an initiliazed instance of worldRates component.
     * @return the initialized component instance
     */
    public List get_worldRates() {
        if (worldRatesList == null) {
            // Nine labels with parallel images. EURASIA has no image (null). The labels must match
            // the comparisons in commandAction.
            worldRatesList = new List("CC Pro - World", List.IMPLICIT, new String[] { "Europe", "Asia", "EURASIA", "Middle East", "Africa", "Oceans (Atlantic, Pacific, Indian)", "Caribbean", "America (North, Central, South)","Info" }, new Image[] { get_image13(), get_image14(), null, get_image15(), get_image16(), get_image17(), get_image18(), get_image19() ,get_image20()});
            worldRatesList.addCommand(get_backCommand13());
            worldRatesList.addCommand(get_okCommand2());
            worldRatesList.setCommandListener(this);
            // No entry is preselected. The flags array length must cover all nine entries.
            worldRatesList.setSelectedFlags(new boolean[] { false, false, false, false, false, false, false, false, false });
        }
        return worldRatesList;
    }
    
    /**
     * Returns an initiliazed instance of image13 component.
     * @return the initialized component instance
     */
    public Image get_image13() {
        if (europeImage == null) {
            try {
                europeImage = Image.createImage("/BraleDor/europe.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return europeImage;
    }
    
    /**
     * Returns an initiliazed instance of image14 component.
     * @return the initialized component instance
     */
    public Image get_image14() {
        if (asiaImage == null) {
            try {
                asiaImage = Image.createImage("/BraleDor/asia.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return asiaImage;
    }
    
    /**
     * Returns an initiliazed instance of image15 component.
     * @return the initialized component instance
     */
    public Image get_image15() {
        if (middleEastImage == null) {
            try {
                middleEastImage = Image.createImage("/BraleDor/middle_east.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return middleEastImage;
    }
    
    /**
     * Returns an initiliazed instance of image16 component.
     * @return the initialized component instance
     */
    public Image get_image16() {
        if (africaImage == null) {
            try {
                africaImage = Image.createImage("/BraleDor/africa.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return africaImage;
    }
    
    /**
     * Returns an initiliazed instance of image17 component.
     * @return the initialized component instance
     */
    public Image get_image17() {
        if (oceansImage == null) {
            try {
                oceansImage = Image.createImage("/BraleDor/oceans.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return oceansImage;
    }
    
    /**
     * Returns an initiliazed instance of image18 component.
     * @return the initialized component instance
     */
    public Image get_image18() {
        if (caribbeanImage == null) {
            try {
                caribbeanImage = Image.createImage("/BraleDor/caribbean.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return caribbeanImage;
    }
    
    /**
     * Returns an initiliazed instance of image19 component.
     * @return the initialized component instance
     */
    public Image get_image19() {
        if (americaImage == null) {
            try {
                americaImage = Image.createImage("/BraleDor/america.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return americaImage;
    }
    
    /**
     * Returns an initiliazed instance of image20 component.
     * @return the initialized component instance
     */
    public Image get_image20() {
        if (infoImage == null) {
            try {
                infoImage = Image.createImage("/BraleDor/info.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return infoImage;
    }
    
    /**
     * Returns an initiliazed instance of rates2 component.
     * @return the initialized component instance
     */
    public List get_rates2() {
        if (ratesMenuList == null) {
            // The entry order must match the switch on get_rates2() in commandAction.
            ratesMenuList = new List("CC Pro", List.IMPLICIT, new String[] { "Update Properties", "Currency to use Properties", "Help" }, new Image[] { null, null, get_image5() });
            ratesMenuList.addCommand(get_backCommand11());
            ratesMenuList.setCommandListener(this);
            ratesMenuList.setSelectedFlags(new boolean[] { false, false, false });
        }
        return ratesMenuList;
    }
    
    /**
     * Returns an initiliazed instance of backCommand11 component.
     * @return the initialized component instance
     */
    public Command get_backCommand11() {
        if (backCommand11 == null) {
            backCommand11 = new Command("Back", Command.BACK, 1);
        }
        return backCommand11;
    }
    
    /**
     * Returns an initiliazed instance of backCommand12 component.
     * @return the initialized component instance
     */
    public Command get_backCommand12() {
        if (backCommand12 == null) {
            backCommand12 = new Command("Back", Command.BACK, 2);
        }
        return backCommand12;
    }
    
    /**
     * Returns an initiliazed instance of saveCommand21 component.
     * @return the initialized component instance
     */
    public Command get_saveCommand21() {
        if (saveCommand21 == null) {
            saveCommand21 = new Command("Save", Command.OK, 1);
        }
        return saveCommand21;
    }
    
    /**
     * Returns an initiliazed instance of saveCommand22 component.
     * @return the initialized component instance
     */
    public Command get_saveCommand22() {
        if (saveCommand22 == null) {
            saveCommand22 = new Command("Save", Command.OK, 1);
        }
        return saveCommand22;
    }
    
    /**
     * Returns an initiliazed instance of backCommand13 component.
     * @return the initialized component instance
     */
    public Command get_backCommand13() {
        if (backCommand13 == null) {
            backCommand13 = new Command("Back", Command.BACK, 1);
        }
        return backCommand13;
    }
    
    /**
     * Returns an initiliazed instance of rates3 component.
     * @return the initialized component instance
     */
    public List get_rates3() {
        if (rateDetailList == null) {
            // Built empty and untitled. The listener is set before showRateOptions() runs, and
            // back commands are added by the caller after construction.
            rateDetailList = new List("", List.IMPLICIT, new String[] {  }, new Image[] {  });
            rateDetailList.setCommandListener(this);
            rateDetailList.setSelectedFlags(new boolean[] {  });
            ScreenBuilder builder;
            builder=new ScreenBuilder(this);
            builder.showRateOptions();
        }
        return rateDetailList;
    }
    
    /**
     * Returns an initiliazed instance of backCommand14 component.
     * @return the initialized component instance
     */
    public Command get_backCommand14() {
        if (backCommand14 == null) {
            backCommand14 = new Command("Back", Command.BACK, 1);
        }
        return backCommand14;
    }
    
    /**
     * Returns an initiliazed instance of okCommand2 component.
     * @return the initialized component instance
     */
    public Command get_okCommand2() {
        if (convertCommand2 == null) {
            convertCommand2 = new Command("Convert", Command.OK, 2);
        }
        return convertCommand2;
    }
    
    /**
     * Returns an initiliazed instance of findCommand1 component.
     * @return the initialized component instance
     */
    public Command get_findCommand1() {
        if (findCommand == null) {
            findCommand = new Command("Find", Command.OK, 1);
        }
        return findCommand;
    }
    
    /**
     * Returns an initiliazed instance of ratesText component.
     * @return the initialized component instance
     */
    public StringItem get_ratesText() {
        if (ratesText == null) {
            // Starts with placeholder label and text, shown until the item is updated.
            ratesText = new StringItem("stringItem1", "<Enter Text>");
        }
        return ratesText;
    }
    
    /**
     * Returns an initiliazed instance of ratesUpD component.
     * @return the initialized component instance
     */
    public StringItem get_ratesUpD() {
        if (ratesUpdText == null) {
            ratesUpdText = new StringItem("stringItem1", "<Enter Text>");
        }
        return ratesUpdText;
    }
    
}
