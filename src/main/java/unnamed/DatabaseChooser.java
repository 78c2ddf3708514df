/*
 * Builds the two multiple-choice screens that pick which currency groups to update and which to
 * use, and saves those picks back. Each show method reads the "Update" or "Currency" record store
 * into a 1-based array. It marks a choice checked when its stored record equals the choice name,
 * then fills the midlet's shared rates form and its fromPicker. The matching save method reads
 * fromPicker back, recreates the same store and appends one record per choice, so a show method
 * must have set fromPicker first.
 */
package unnamed;

import BraleDor.VisualMidlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

/**
 * Provides methods to choose and save the current database properties.
 */
public final class DatabaseChooser {
	/**
	 * Reference to the midlet
	 */
	public VisualMidlet midlet;
	/**
	 * Creates new instance of DatabaseChooser.
	 *@see BraleDor.VisualMidlet
	 */
	public DatabaseChooser(VisualMidlet midlet)
	{
		this.midlet=midlet;
	}
	/**
	 * Determines which elements of the Update Properties ChoiceGroup are selected on Startup and on other situations when the choices are loaded from the RecordStore.
	 */
	public final void showUpdateForm()
	{
			// Reads go through midlet.rateStore, the store this call opens, and closeStore
			// releases it once reading is done.
			midlet.openStore("Update");
			//vremenni pormenlivi
			byte[] buffer = new byte[5];
			// Slots 1 to 10 mirror record IDs 1 to 10 and the ten choices in order; slot 0 stays
			// unused.
			boolean[] selected = new boolean[11];
			String[] fromExchanges = new String[11];
			try
			{
				midlet.toIndex = midlet.rateStore.getNumRecords();
				for (int i = 1; i <= midlet.rateStore.getNumRecords(); i++)
				{
					// The buffer grows to fit the largest record seen, e.g. the 15-byte "Precious
					// Metals" replaces the initial 5 bytes. The String takes only len bytes, so a
					// leftover tail from a longer earlier record is ignored.
					if (midlet.rateStore.getRecordSize(i) > buffer.length)
						buffer = new byte[midlet.rateStore.getRecordSize(i)];
					int len = midlet.rateStore.getRecord(i, buffer, 0);
					fromExchanges[i] = new String(buffer, 0, len);
				}
			}
			catch (Exception e)
			{
				// A read error is only logged, and the form is still built from whatever was read
				// before it.
				System.err.println(e.toString());
			}
			midlet.closeStore();

			//vremenni promenlivi
			String[] exchanges = new String[11];
			int[] result = new int[11];

			exchanges[1] = "Major";
			exchanges[2] = "Europe";
			exchanges[3] = "Asia";
			exchanges[4] = "EURASIA";
			exchanges[5] = "Middle East";
			exchanges[6] = "Africa";
			exchanges[7] = "Oceans";
			exchanges[8] = "Caribbean";
			exchanges[9] = "America";
			exchanges[10]="Precious Metals";
			// An empty store means nothing has been saved yet, so only Major starts checked.
			if (midlet.toIndex <= 0)
			{
				selected[1] = true;
				selected[2] = false;
				selected[3] = false;
				selected[4] = false;
				selected[5] = false;
				selected[6] = false;
				selected[7] = false;
				selected[8] = false;
				selected[9] = false;
				selected[10]= false;
			}
			else
			{
				for (int j = 1; j < fromExchanges.length; j++)
				{
					// Saving writes either the choice name or "bad", so equality with the expected
					// name at the same position decides the flag: record 4 "EURASIA" checks
					// EURASIA, while "bad" leaves it clear.
					result[j] = fromExchanges[j].compareTo(exchanges[j]);
					if (result[j] == 0) selected[j] = true;
					else selected[j] = false;
				}
			}
			midlet.get_ratesForm().setTitle("CC Pro");
			midlet.fromPicker = new ChoiceGroup("Choose which currency database you want to update", Choice.MULTIPLE, new String[]{"Major", "Europe", "Asia", "EURASIA", "Middle East", "Africa", "Oceans", "Caribbean" , "America", "Precious Metals"}, new Image[]{null,null,null,null,null,null,null,null,null,null});
			// Flags shift down by one here, so selected[1] becomes choice 0 (Major), matching the
			// order of the labels above.
			midlet.fromPicker.setSelectedFlags((new boolean[]{selected[1],selected[2],selected[3],selected[4],selected[5],selected[6],selected[7],selected[8],selected[9],selected[10]}));
			midlet.get_ratesForm().append(midlet.fromPicker);
			midlet.get_ratesForm().removeCommand(midlet.get_backCommand2());
			midlet.get_ratesForm().addCommand(midlet.get_saveCommand21());
			midlet.get_ratesForm().addCommand(midlet.get_backCommand12());
			midlet.get_ratesForm().setCommandListener(midlet);
	}
	/**
	 * Determines which elements of the Currency Properties ChoiceGroup are selected on Startup and on other situations when the choices are loaded from the RecordStore.
	 */
	public final void showCurrencyForm()
	{
			midlet.openStore("Currency");
			//vr. promenlivi
			byte[] buffer = new byte[5];
			// Same layout as the update form, plus slot 11 for New Currency.
			boolean[] selected = new boolean[12];
			String[] fromExchanges = new String[12];
			try
			{
				midlet.toIndex = midlet.rateStore.getNumRecords();
				for (int i = 1; i <= midlet.rateStore.getNumRecords(); i++)
				{
					if (midlet.rateStore.getRecordSize(i) > buffer.length)
						buffer = new byte[midlet.rateStore.getRecordSize(i)];
					int len = midlet.rateStore.getRecord(i, buffer, 0);
					fromExchanges[i] = new String(buffer, 0, len);
				}
			}
			catch (Exception e)
			{
				System.err.println(e.toString());
			}
			midlet.closeStore();
			//vremenni promenlivi
			String[] exchanges = new String[12];
			int[] result = new int[12];
			exchanges[1] = "Major";
			exchanges[2] = "Europe";
			exchanges[3] = "Asia";
			exchanges[4] = "EURASIA";
			exchanges[5] = "Middle East";
			exchanges[6] = "Africa";
			exchanges[7] = "Oceans";
			exchanges[8] = "Caribbean";
			exchanges[9] = "America";
			exchanges[10]="Precious Metals";
			exchanges[11] = "New Currency";
			// With nothing saved, Major and New Currency both start checked.
			if (midlet.toIndex <= 0)
			{
				selected[1] = true;
				selected[2] = false;
				selected[3] = false;
				selected[4] = false;
				selected[5] = false;
				selected[6] = false;
				selected[7] = false;
				selected[8] = false;
				selected[9] = false;
				selected[10] = false;
				selected[11]= true;
			}
			else
			{
				for (int j = 1; j < fromExchanges.length; j++)
				{
					result[j] = fromExchanges[j].compareTo(exchanges[j]);
					if (result[j] == 0) selected[j] = true;
					else selected[j] = false;
				}
			}
			midlet.get_ratesForm().setTitle("CC Pro");
			midlet.fromPicker = new ChoiceGroup("Choose which currency database you want to use", Choice.MULTIPLE, new String[]{"Major", "Europe", "Asia", "EURASIA", "Middle East", "Africa", "Oceans", "Caribbean" , "America", "Precious Metals", "New Currency"}, new Image[]{null,null,null,null,null,null,null,null,null,null,null});
			midlet.fromPicker.setSelectedFlags((new boolean[]{selected[1],selected[2],selected[3],selected[4],selected[5],selected[6],selected[7],selected[8],selected[9],selected[10],selected[11]}));
			midlet.get_ratesForm().append(midlet.fromPicker);
			midlet.get_ratesForm().removeCommand(midlet.get_backCommand2());
			midlet.get_ratesForm().addCommand(midlet.get_saveCommand22());
			midlet.get_ratesForm().addCommand(midlet.get_backCommand12());
			midlet.get_ratesForm().setCommandListener(midlet);
	}
	/**
	 * Saves the checked elements of the Update Properties ChoiceGroup to the "Update" RecordStore .
	 *@see #showUpdateForm
	 */
	public final void saveUpdateChoices()
	{
		// getSelectedFlags fills one entry per choice, so the array is sized from the picker.
		boolean[] flags = new boolean[midlet.fromPicker.size()];
		midlet.fromPicker.getSelectedFlags(flags);
		// every choice is stored as its name when checked, or as "bad" when not
		midlet.deleteStore("Update");
		midlet.openStore("Update");
		// Record x+1 holds choice x, which keeps the positions that showUpdateForm compares
		// against.
		for (int x = 0; x < midlet.fromPicker.size(); x++)
		{
			if (flags[x])
			{
				midlet.appendRecord(midlet.fromPicker.getString(x));
			}
			else
			{
				midlet.appendRecord("bad");
			}
		}
		midlet.closeStore();
		// This only fills the successNew form with a message and commands; nothing here makes it
		// the current screen.
		midlet.get_successNew().setTitle("Changes Saved");
		StringItem help5 = new StringItem("The changes for Update Properties are successfully saved!", null);
		help5.setLayout(Item.LAYOUT_CENTER);
		midlet.get_successNew().append(help5);
		midlet.get_successNew().addCommand(midlet.get_backCommand12());
		midlet.get_successNew().setCommandListener(midlet);
	}
	/**
	 * Saves the checked objects of the Currency Properties ChoiceGroup in the "Currency" RecordStore.
	 * @see #showCurrencyForm
	 */
	public final void saveCurrencyChoices()
	{
		boolean[] flags = new boolean[midlet.fromPicker.size()];
		midlet.fromPicker.getSelectedFlags(flags);
		// Deleting before reopening replaces the previous picks instead of adding to them. A
		// recreated store numbers its records from 1, which showCurrencyForm relies on when it
		// reads IDs 1 to n.
		midlet.deleteStore("Currency");
		midlet.openStore("Currency");
		for (int x = 0; x < midlet.fromPicker.size(); x++)
		{
			if (flags[x])
			{
				midlet.appendRecord(midlet.fromPicker.getString(x));
			}
			else
			{
				midlet.appendRecord("bad");
			}
		}
		midlet.closeStore();
		midlet.get_successNew().setTitle("Changes Saved");
		StringItem help5 = new StringItem("The changes for Currency Properties are successfully saved!", null);
		help5.setLayout(Item.LAYOUT_CENTER);
		midlet.get_successNew().append(help5);
		midlet.get_successNew().addCommand(midlet.get_backCommand12());
		midlet.get_successNew().setCommandListener(midlet);
	}

}
