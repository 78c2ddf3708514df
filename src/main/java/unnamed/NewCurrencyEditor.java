package unnamed;

import BraleDor.VisualMidlet;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;

/**
 * Provides methods to add new currencies, edit and delete the entries in the "New Currency" RecordStore.
 */
public final class NewCurrencyEditor {

	/**
	 * Reference to the midlet
	 */
	public VisualMidlet midlet;
	/**
	 * Creates new instance of NewCurrencyEditor.
	 *@see BraleDor.VisualMidlet
	 */
	public NewCurrencyEditor(VisualMidlet midlet)
	{
		this.midlet=midlet;
	}
	/**
	 * Empty textfields for typing the data for the new currency.
	 */
	public final void showAddForm()
	{
			midlet.fromField = null;
			midlet.toField = null;
			midlet.rateField = null;

			// The fields are rebuilt each time the form opens, so they start empty.
			midlet.fromField = new TextField("New Currency full name\r\n", null, 120, TextField.ANY);
			// The code field takes at most 3 characters. The rate field takes a decimal of up to
			// 10 characters, read as the amount per 1 EUR.
			midlet.toField = new TextField("New Currency 3 letter name", null, 3, TextField.ANY);
			StringItem help4 = new StringItem("", "New Currency Exchange rate\r\n");
			midlet.rateField = new TextField("1 EUR = ", null, 10, TextField.DECIMAL);
			midlet.get_ratesForm().setTitle("CC Pro - Add new");
			midlet.get_ratesForm().append(midlet.fromField);
			midlet.get_ratesForm().append(midlet.toField);
			midlet.get_ratesForm().append(help4);
			midlet.get_ratesForm().append(midlet.rateField);
			midlet.get_ratesForm().addCommand(midlet.get_saveCommand1());
	}
	/**
	 * Saves the new currency data to the "New Currencies" RecordStore.
	 *@see #showAddForm
	 */
	public final void saveNewCurrency()
	{
		String from = midlet.fromField.getString();
		String to = midlet.toField.getString();
		String rate = midlet.rateField.getString();
		// Each currency is stored as three records in this order: full name, 3-letter code, rate.
		// Every reader below groups records in threes on that order.
		midlet.openStore("New Currencies");
		midlet.appendRecord(from);
		midlet.appendRecord(to);
		midlet.appendRecord(rate);
		midlet.closeStore();
		midlet.get_successNew().setTitle("Currency saved!");
		StringItem help5 = new StringItem("New Currency successfully saved!", null);
		help5.setLayout(Item.LAYOUT_CENTER);
		midlet.get_successNew().append(help5);
		midlet.get_successNew().addCommand(midlet.get_backCommand3());
		midlet.get_successNew().setCommandListener(midlet);
	}
	/**
	 * Shows a list of newly created currencies stored in the "New Currency" RecordStore to the user
	 *@see #showEditForm
	 */
	public final void showEditList()
	{
			midlet.openStore("New Currencies");
			try
			{
				if (midlet.rateStore.getNumRecords() > 0)
				{
					// Read in the order of their record IDs, which is the order they were added
					// in, so each currency's three records come together as name, code, rate.
					RecordEnumeration re = midlet.rateStore.enumerateRecords(null, null, false);
					String[] from = new String[re.numRecords()];
					int[] ids = midlet.recordIds(re);
					int c = 0;
					while (c < ids.length)
					{
						from[c] = new String(midlet.rateStore.getRecord(ids[c]));
						c++;
					}
					// Only the code, the middle record of each triple, is listed. List entry k is
					// triple k, and the edit and delete methods rely on this.
					for (int i = 0; i < from.length; i = i + 3)
					{
						midlet.get_editDel().append(from[i+1], null);
					}
				}
			}
			catch (Exception e)
			{
				System.err.println(e.toString());
			}
			midlet.closeStore();
	}
	/**
	 * Loads the full name, 3 letter string and rate of every currency stored in "New Currency" RecordStore to the form elements for editing.
	 *@see #showEditList
	 */
	public final void showEditForm()
	{
		// The selection is an index into the list filled by showEditList, so the records are read
		// in the same order here.
		int index = midlet.get_editDel().getSelectedIndex();
		midlet.openStore("New Currencies");
		try
		{
			if (midlet.rateStore.getNumRecords() > 0)
			{
				RecordEnumeration re = midlet.rateStore.enumerateRecords(null, null, false);
				String[] yarr = new String[re.numRecords()];
				int[] ids = midlet.recordIds(re);
				int counter = 0;
				//zarejdam recordite v spisuci
				while (counter < ids.length)
				{
					yarr[counter] = new String(midlet.rateStore.getRecord(ids[counter]));
					counter++;
				}
				String[] to = new String[yarr.length];
				String[] rate = new String[yarr.length];
				String[] from =new String[yarr.length];
				int d = 0;
				// i points at the code of each triple, with i-1 the name and i+1 the rate.
				// Example: 6 records give i = 1 and 4, which fill d = 0 and 1.
				for (int i = 1; i < yarr.length; i = i+3)
				{
					to[d] = yarr[i];
					rate[d]=yarr[i+1];
					from[d]=yarr[i-1];
					d++;
				}
				// Kept for saveEditedCurrency, since the form no longer holds the list selection.
				midlet.fromIndex = index;
				String froml = from[index]+"\r\n";
				String ratel=rate[index];
				String tol=to[index];
				midlet.get_ratesForm().append(froml);
				// The code is the label and the rate is the editable value. Only the rate can be
				// changed.
				midlet.resultField = new TextField(tol, ratel, 10, TextField.DECIMAL);
				midlet.get_ratesForm().append(midlet.resultField);
			}
		}
		catch (Exception e)
		{
			System.err.println(e.toString());
		}
		midlet.closeStore();
		midlet.get_ratesForm().setTitle("Edit Currency");
		midlet.get_ratesForm().addCommand(midlet.get_saveCommand2());
		midlet.get_ratesForm().setCommandListener(midlet);
	}
	/**
	 * Saves all changes in the currently selected currency in the "New Currency" RecordStore.
	 *@see #showEditForm
	 */
	public final void saveEditedCurrency()
	{
		//zapisvam promenenite danni za izbranata Currency i se vrushtam nazad
		int index = midlet.fromIndex;
		String x = midlet.resultField.getLabel();
		String y = midlet.resultField.getString();
		// Written with the default encoding, the same one the readers use with new String(byte[]).
		byte[] yarr = y.getBytes();
		midlet.openStore("New Currencies");
		try
		{
			if (midlet.rateStore.getNumRecords() > 0)
			{
				RecordEnumeration re = midlet.rateStore.enumerateRecords(null, null, false);
				//zarejdam recordite v spisuci
				int[] z = midlet.recordIds(re);
				int[] h = new int[z.length];
				int d = 0;
				// Collects the rate record ID of each triple, so only the rate is overwritten.
				for (int i = 1; i < z.length; i = i+3)
				{
					h[d] = z[i+1];
					d++;
				}
				midlet.rateStore.setRecord(h[index],yarr , 0, yarr.length);
			}
		}
		catch (Exception e)
		{
			System.err.println(e.toString());
		}
		midlet.closeStore();
		midlet.get_successNew().setTitle("Currency saved!");
		StringItem help5 = new StringItem("Currency changes successfully saved!", null);
		help5.setLayout(Item.LAYOUT_CENTER);
		midlet.get_successNew().append(help5);
		midlet.get_successNew().addCommand(midlet.get_backCommand3());
		midlet.get_successNew().setCommandListener(midlet);
		midlet.getDisplay().setCurrent(midlet.get_successNew());
	}
	/**
	 * Deletes the currently selected currency.
	 */
	public final void deleteSelectedCurrency()
	{
		int index = midlet.get_editDel().getSelectedIndex();
		// The code is taken before deletion, for the confirmation message.
		String x = new String(midlet.get_editDel().getString(index));
		midlet.openStore("New Currencies");
		try
		{
			if (midlet.rateStore.getNumRecords() > 0)
			{
				RecordEnumeration re = midlet.rateStore.enumerateRecords(null, null, false);
				//zarejdam recordite v spisuci
				int[] z = midlet.recordIds(re);
				int[] h = new int[z.length];
				int[] y = new int[z.length];
				int[] f = new int[z.length];
				int d = 0;
				// Collects the name, code and rate IDs of each triple, so all three records of the
				// chosen currency are removed.
				for (int i = 1; i < z.length; i = i+3)
				{
					h[d] = z[i];
					y[d] = z[i+1];
					f[d] = z[i-1];
					d++;
				}
				midlet.deleteRecord(y[index]);
				midlet.deleteRecord(h[index]);
				midlet.deleteRecord(f[index]);
			}
		}
		catch (Exception e)
		{
			System.err.println(e.toString());
		}
		midlet.closeStore();
		midlet.get_successNew().setTitle("Currency deleted!");
		StringItem help5 = new StringItem("The selected Currency (" + x + ") is successfully deleted!", null);
		help5.setLayout(Item.LAYOUT_CENTER);
		midlet.get_successNew().append(help5);
		midlet.get_successNew().addCommand(midlet.get_backCommand3());
		midlet.get_successNew().setCommandListener(midlet);
		midlet.getDisplay().setCurrent(midlet.get_successNew());
	}
	/**
	 * Enables the user to empty the "New Currency" database.
	 *see confirmEmptyDatabase()
	 */
	public final void emptyDatabase()
	{
			// Removes every added currency at once. confirmEmptyDatabase is the prompt that leads
			// here.
			midlet.deleteStore("New Currencies");
			midlet.get_successNew().setTitle("Database empty!");
			StringItem help8 = new StringItem("The new Currency database is now empty!", null);
			help8.setLayout(Item.LAYOUT_CENTER);
			midlet.get_successNew().append(help8);
			midlet.get_successNew().addCommand(midlet.get_backCommand3());
			midlet.get_successNew().setCommandListener(midlet);
			midlet.getDisplay().setCurrent(midlet.get_successNew());
	}
	/**
	 * Asks the user if the "New Currency" database should really be emptied.
	 *@see emptyDatabase()
	 */
	public final void confirmEmptyDatabase()
	{
		midlet.get_delForm().setTitle("Are you sure?");
		StringItem help6 = new StringItem("Are you sure you want to empty the new Currency database?", null);
		help6.setLayout(Item.LAYOUT_CENTER);
		midlet.get_delForm().append(help6);
		// yesCommand1 confirms emptying the store, while yesCommand2 below confirms deleting one
		// currency.
		midlet.get_delForm().addCommand(midlet.get_yesCommand1());
		midlet.get_delForm().setCommandListener(midlet);
	}
	/**
	 * Asks the user if he really wants to delete the selected currency.
	 *@see #deleteSelectedCurrency()
	 */
	public final void confirmDeleteCurrency()
	{
		midlet.get_delForm().setTitle("Are you sure?");
		StringItem help6 = new StringItem("Are you sure you want to delete the selected Currency?", null);
		help6.setLayout(Item.LAYOUT_CENTER);
		midlet.get_delForm().append(help6);
		midlet.get_delForm().addCommand(midlet.get_yesCommand2());
		midlet.get_delForm().setCommandListener(midlet);
	}
	/**
	 * Shows help on emptying the new Currency database.
	 */
	public final void showHelp()
	{
			midlet.get_successNew().setTitle("CC Pro - Help");
			StringItem help8 = new StringItem("If you have some trouble with your manually created currencies, you can empty the database (delete everything), and start again.\r\nTo do so, just click the recycle bin.", null);
			help8.setLayout(Item.LAYOUT_CENTER);
			midlet.get_successNew().append(help8);
			midlet.get_successNew().addCommand(midlet.get_backCommand3());
			midlet.get_successNew().setCommandListener(midlet);
			midlet.getDisplay().setCurrent(midlet.get_successNew());
	}
}
