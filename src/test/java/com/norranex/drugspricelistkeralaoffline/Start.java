/*
 * Test helpers that start the app as a launcher does. They are shared by the other tests through
 * launch and open, and run prints the list screen's texts.
 */
package com.norranex.drugspricelistkeralaoffline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, with Robolectric as the device: Launch from the launcher intent,
 * then Main from the intent that Launch started. Prints what the list screen shows. Run it with
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Starts Launch from the launcher intent and lets the splash run to its end. Robolectric keeps
     * the app's statics from one test to the next, so they are first set as a new process has them.
     */
    static Launch launch() {
        // Without this reset, rows and the loaded flag from an earlier test would stay in the
        // statics.
        support.loaded = "0";
        Load_values.name.clear();
        Load_values.stren.clear();
        Load_values.unit.clear();
        Load_values.price.clear();
        Load_values.date.clear();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Launch.class, launcher).setup().get();
    }

    /** Opens Main from the intent that the splash started. */
    static Main open() {
        // Main gets the exact intent the splash built, with anything that intent carries.
        return Robolectric.buildActivity(Main.class, shadowOf(launch()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void run() {
        Main main = open();
        System.out.println(texts(main.findViewById(R.id.tablehead)));
        ListView list = main.findViewById(R.id.lv);
        // Prints only the row views the list holds as children, which can be fewer than the
        // adapter's 216 rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(texts(list.getChildAt(i)));
        }
        // The first-page button's parent is the paging bar, so all its button labels print on one
        // line.
        System.out.println(texts(main.findViewById(R.id.butfirst).getParent()));
    }

    /**
     * Builds a line by recursion. A TextView, including a Button, adds its text and a tab. Any
     * other view must be a ViewGroup, or the cast throws.
     */
    private static String texts(Object view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\t";
        }
        StringBuilder line = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            line.append(texts(group.getChildAt(i)));
        }
        return line.toString();
    }
}
