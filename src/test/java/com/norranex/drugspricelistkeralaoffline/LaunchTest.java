/*
 * Checks the splash activity Launch. It fills the drugs table and the support arrays from the
 * spreadsheet, then opens Main. It refills a table that holds fewer rows, and its logo opens a web
 * page. When the data are already loaded, a second start sends a home intent.
 */
package com.norranex.drugspricelistkeralaoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Moves to the first row so callers can read row 0 directly with getString.
     */
    private static Cursor table() {
        Cursor cursor = new DataBase_Helper(RuntimeEnvironment.getApplication()).getDatasfromDrugsTABLE();
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void splashLoadsTheSpreadsheetAndOpensMain() {
        Intent next = shadowOf(Start.launch()).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertEquals(648, table().getCount());
        // The splash also fills the static support arrays, and index 0 holds the first spreadsheet
        // row.
        assertEquals("15.50", support.drugPrice[0]);
        assertEquals("10 Tablets", support.drugUnit[0]);
    }

    @Test
    public void splashReloadsATableThatHoldsFewerRows() {
        // Leaves the table with a single row, 1 against 648. The reload must replace that row, so
        // the first row's name becomes ACICLOVIR rather than OLD.
        new DataBase_Helper(RuntimeEnvironment.getApplication()).insertDrugsTABLE("OLD", "1 Vial", "1 mg", "1.00", "");
        Start.launch();
        Cursor cursor = table();
        assertEquals(648, cursor.getCount());
        assertEquals("ACICLOVIR", cursor.getString(0));
    }

    @Test
    public void logoOpensTheCompanySite() {
        Launch launch = Start.launch();
        launch.findViewById(R.id.imageView2).performClick();
        Intent view = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.company.example", view.getDataString());
    }

    @Test
    public void splashWithTheDataLoadedStartsTheHomeScreen() {
        // Runs the splash once so the data are already loaded before the second Launch starts.
        Start.open();
        Launch again = Robolectric.buildActivity(Launch.class).setup().get();
        // The first intent the second splash starts is skipped; the test checks the second one.
        shadowOf(again).getNextStartedActivity();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
