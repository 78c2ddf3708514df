package BraleDor;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator's Headless host and works its screens as a user would. */
public final class Phone {

    public final VisualMidlet midlet;

    private Phone(VisualMidlet midlet) {
        this.midlet = midlet;
    }

    /** Starts a new VisualMidlet on a fresh in-memory record store. */
    public static Phone start() {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "BraleDor.VisualMidlet"});
        Phone phone = new Phone((VisualMidlet) MIDletBridge.getCurrentMIDlet());
        phone.waitForMainForm();
        return phone;
    }

    public Displayable screen() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Runs the command of the current screen that carries this label. */
    public Phone press(String label) {
        Displayable shown = screen();
        Vector commands;
        try {
            Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
            getCommands.setAccessible(true);
            commands = (Vector) getCommands.invoke(shown);
        } catch (Exception e) {
            throw new IllegalStateException(e.toString());
        }
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                return act(command, shown);
            }
        }
        throw new AssertionError("no command " + label + " on " + text());
    }

    /** Picks an entry of the current List and selects it. */
    public Phone open(String entry) {
        List list = (List) screen();
        list.setSelectedIndex(indexOf(list, entry), true);
        return act(List.SELECT_COMMAND, list);
    }

    /** Runs a command on the event thread, as the phone does, and lets the screens it sets show. */
    private Phone act(final Command command, final Displayable shown) {
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                midlet.commandAction(command, shown);
            }
        });
        for (int i = 0; i < 6 && MIDletBridge.getMIDletContext(midlet) != null; i++) {
            settle();
        }
        return this;
    }

    /** Returns once every event queued so far has run. */
    private void settle() {
        final Object done = new Object();
        final boolean[] ran = new boolean[1];
        Display display;
        try {
            display = Display.getDisplay(midlet);
        } catch (NullPointerException e) {
            // Exit ended the MIDlet's context after act() looked: no events are left to wait for.
            return;
        }
        display.callSerially(new Runnable() {
            public void run() {
                synchronized (done) {
                    ran[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            try {
                // An ended MIDlet runs no more events: give up after a while.
                if (!ran[0]) {
                    done.wait(2000);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Chooses an entry of the choice group whose label starts with label. */
    public Phone choose(String label, String entry) {
        ChoiceGroup group = (ChoiceGroup) item(label);
        group.setSelectedIndex(indexOf(group, entry), true);
        return this;
    }

    /** Sets the checks of a multiple choice group to exactly the entries given. */
    public Phone check(String label, String[] entries) {
        ChoiceGroup group = (ChoiceGroup) item(label);
        for (int i = 0; i < group.size(); i++) {
            boolean on = false;
            for (int j = 0; j < entries.length; j++) {
                on = on || group.getString(i).equals(entries[j]);
            }
            group.setSelectedIndex(i, on);
        }
        return this;
    }

    public Phone type(String label, String value) {
        ((TextField) item(label)).setString(value);
        return this;
    }

    public Item item(String label) {
        Form form = (Form) screen();
        for (int i = 0; i < form.size(); i++) {
            String itemLabel = form.get(i).getLabel();
            if (itemLabel != null && itemLabel.startsWith(label)) {
                return form.get(i);
            }
        }
        throw new AssertionError("no item " + label + " on " + text());
    }

    /** Everything the current screen shows: its title, then each item's label and content. */
    public String text() {
        Displayable shown = screen();
        if (shown == null) {
            return "";
        }
        StringBuffer out = new StringBuffer(String.valueOf(shown.getTitle())).append('\n');
        if (shown instanceof Choice) {
            appendChoices(out, (Choice) shown);
        }
        if (shown instanceof Form) {
            Form form = (Form) shown;
            for (int i = 0; i < form.size(); i++) {
                Item item = form.get(i);
                out.append(item.getLabel() == null ? "" : item.getLabel());
                if (item instanceof StringItem) {
                    out.append(((StringItem) item).getText());
                } else if (item instanceof TextField) {
                    out.append(((TextField) item).getString());
                } else if (item instanceof ChoiceGroup) {
                    appendChoices(out, (ChoiceGroup) item);
                }
                out.append('\n');
            }
        }
        return out.toString();
    }

    /** Waits until the current screen's text holds part, and returns that text. */
    public String waitFor(String part) {
        long end = System.currentTimeMillis() + 20000;
        String shown = text();
        while (shown.indexOf(part) < 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("'" + part + "' never shown; the screen shows:\n" + shown);
            }
            pause();
            shown = text();
        }
        return shown;
    }

    /** Waits until the main form is back, as after a conversion or a refresh. */
    public String waitForMainForm() {
        return waitFor(" - Convert");
    }

    private static int indexOf(Choice choice, String entry) {
        for (int i = 0; i < choice.size(); i++) {
            if (choice.getString(i).equals(entry)) {
                return i;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static void appendChoices(StringBuffer out, Choice choice) {
        for (int i = 0; i < choice.size(); i++) {
            out.append(choice.isSelected(i) ? "[x] " : "[ ] ").append(choice.getString(i)).append('\n');
        }
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
