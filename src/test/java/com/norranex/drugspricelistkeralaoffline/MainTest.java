/*
 * Opens Main through the splash, then checks it. The list shows 216 rows a page, so the 648 rows
 * make three pages with stepping buttons and fixed-page buttons. Page actions run only after the
 * main looper idles. It also checks prefix search with renumbered ids, the header size on a large
 * screen, the logo link, and that back returns to Launch.
 */
package com.norranex.drugspricelistkeralaoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Paging and search replace the list's adapter, so each call reads the adapter in use now.
     */
    private static ListAdapter shown(Main main) {
        return ((ListView) main.findViewById(R.id.lv)).getAdapter();
    }

    /**
     * Gives a page as "firstId-lastId", for example "217-432" for the second page of 216 rows.
     */
    private static String ids(Main main) {
        ListAdapter rows = shown(main);
        return ((Model) rows.getItem(0)).getId() + "-" + ((Model) rows.getItem(rows.getCount() - 1)).getId();
    }

    /** Presses a button; its action waits for the end of the blink. */
    private static String press(Main main, int button) {
        ListAdapter before = shown(main);
        main.findViewById(button).performClick();
        // Before the looper runs, the click must not have changed the adapter yet.
        assertSame(before, shown(main));
        // Runs the posted action, so the new page is shown before its ids are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ids(main);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsTheSpreadsheetRows() throws Exception {
        Main main = Start.open();
        // The spreadsheet is read again as the expected data. Sheet row i must appear as list row
        // i with the shown id i + 1, and sheet column 0 is never compared.
        Sheet sheet = Workbook.getWorkbook(main.getAssets().open("drugs.xls")).getSheet("Sheet1");
        ListView list = main.findViewById(R.id.lv);
        ListAdapter rows = list.getAdapter();
        assertEquals(216, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            assertEquals("" + (i + 1), text(row, R.id.tv_id));
            assertEquals(sheet.getCell(1, i).getContents(), text(row, R.id.tv_itemname));
            assertEquals(sheet.getCell(2, i).getContents(), text(row, R.id.tv_itemstrength));
            assertEquals(sheet.getCell(3, i).getContents(), text(row, R.id.tv_itemunit));
            assertEquals(sheet.getCell(4, i).getContents(), text(row, R.id.tv_itemprice));
            int background = ((ColorDrawable) row.findViewById(R.id.lvid).getBackground()).getColor();
            // Rows alternate: even positions are light grey (#E3E3E3) and odd positions are white.
            assertEquals(i % 2 == 0 ? Color.parseColor("#E3E3E3") : Color.WHITE, background);
        }
    }

    @Test
    @Config(qualifiers = "large")
    public void headerSizeFollowsTheScreenSize() {
        Main main = Start.open();
        // With the large screen qualifier, the header name is expected at a text size of 22.
        assertEquals(22f, ((TextView) main.findViewById(R.id.name)).getTextSize(), 0);
    }

    @Test
    public void pagingStepsThroughWholePages() {
        Main main = Start.open();
        // The pages are 1-216, 217-432 and 433-648. Next on the last page and prev on the first
        // page leave the page as it is.
        assertEquals("217-432", press(main, R.id.butnext));
        assertEquals("433-648", press(main, R.id.butnext));
        assertEquals("433-648", press(main, R.id.butnext));
        assertEquals("217-432", press(main, R.id.butprev));
        assertEquals("1-216", press(main, R.id.butprev));
        assertEquals("1-216", press(main, R.id.butprev));
        assertEquals("433-648", press(main, R.id.butnlast));
        assertEquals("1-216", press(main, R.id.butfirst));
    }

    @Test
    public void fixedPagesMoveThePagingPlace() {
        Main main = Start.open();
        // Going to page 2 also moves the paging place, so next from there gives page 3. Later,
        // page 1 followed by next gives page 2.
        assertEquals("217-432", press(main, R.id.but2));
        assertEquals("433-648", press(main, R.id.butnext));
        assertEquals("433-648", press(main, R.id.but3));
        assertEquals("217-432", press(main, R.id.butprev));
        assertEquals("1-216", press(main, R.id.but1));
        assertEquals("217-432", press(main, R.id.butnext));
    }

    @Test
    public void searchListsNamesByPrefix() {
        Main main = Start.open();
        EditText search = main.findViewById(R.id.searchtxt);
        // Typing alone filters the list, with no button press. Eighteen names start with "amo" and
        // are numbered again from 1.
        search.setText("amo");
        ListAdapter rows = shown(main);
        assertEquals(18, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            Model row = (Model) rows.getItem(i);
            assertEquals("" + (i + 1), row.getId());
            assertTrue(row.getName().startsWith("AMOXICILLIN"));
        }
        Model first = (Model) rows.getItem(0);
        assertEquals("250 mg", first.getStrength());
        assertEquals("10 Capsules", first.getUnit());

        // Matching is by prefix only, so "cillin" finds nothing even though it sits inside
        // AMOXICILLIN. The list then holds one placeholder row.
        search.setText("cillin");
        rows = shown(main);
        assertEquals(1, rows.getCount());
        assertEquals("No Any Results Found", ((Model) rows.getItem(0)).getName());

        search.setText("");
        // Clearing the text keeps the same adapter, so the list is not reset.
        assertSame(rows, shown(main));
    }

    @Test
    public void logoOpensTheMakersSite() {
        Main main = Start.open();
        main.findViewById(R.id.logo).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.app-maker.example", view.getDataString());
    }

    @Test
    public void backStartsLaunchInANewTask() {
        Main main = Start.open();
        main.onBackPressed();
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals(Launch.class.getName(), launch.getComponent().getClassName());
        // Launch is started with the new-task flag, and Main is finished.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(main.isFinishing());
    }
}
