/*
 * Reads drug rows from the bundled drugs.xls asset with the jxl library into five static lists,
 * then writes them into the database. ReadTable must run before insertToTable, which inserts one
 * row for each entry of the name list. The lists are static and are only ever added to, so each
 * ReadTable call appends to what earlier calls left.
 */
package com.norranex.drugspricelistkeralaoffline;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class Load_values {

    /**
     * Parallel lists: index i in each list holds the same spreadsheet row.
     */
    static ArrayList<String> name = new ArrayList<String>();
    static ArrayList<String> unit = new ArrayList<String>();
    static ArrayList<String> price = new ArrayList<String>();
    static ArrayList<String> stren = new ArrayList<String>();
    static ArrayList<String> date = new ArrayList<String>();

    public static void ReadTable(Context context) {

        AssetManager assetManager = context.getAssets();
        Sheet s = null;
        // Try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = assetManager.open("drugs.xls")) {
            Workbook w = Workbook.getWorkbook(in);
            s = w.getSheet("Sheet1");


            // Reads rows 0 to support.num - 1, columns 1 to 5 (name, strength, unit, price, date),
            // and skips column 0. The inner loop runs once per row.
            for (int x = 0; x < support.num; x++) {
                for (int y = 0; y < 1; y++) {
                    Cell n1 = s.getCell(1, x);
                    name.add(n1.getContents());

                    Cell n2 = s.getCell(2, x);
                    stren.add(n2.getContents());

                    Cell n3 = s.getCell(3, x);
                    unit.add(n3.getContents());

                    Cell n4 = s.getCell(4, x);
                    price.add(n4.getContents());

                    Cell n5 = s.getCell(5, x);
                    date.add(n5.getContents());


                    Log.d("Log  CellValue ", "" + n1.getContents());

                }
            }
            w.close();

        } catch (IOException e) {
            Log.d("ERROR DETECTED", "ERROR WHILE TRYING TO OPEN FILE");
        } catch (BiffException e) {
            e.printStackTrace();
        }
        Log.d("Log  CellValue ", "" + name.size());
    }

    public static void insertToTable(Context context) {

        DataBase_Helper db = new DataBase_Helper(context);
        // The table is cleared first so the inserted rows replace the old ones.
        db.deletDatasfromDrugsTABLE();
        for (int l = 0; l < name.size(); l++) {
            // The argument order matches insertDrugsTABLE(name, unit, strength, price, date).
            db.insertDrugsTABLE(name.get(l), unit.get(l), stren.get(l), price.get(l), date.get(l));
        }
        db.close();


    }
}
