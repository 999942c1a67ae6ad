/*
 * Names the database, its version, the drug table and its columns, and builds the create statement
 * that DataBase_Helper runs.
 */
package com.norranex.drugspricelistkeralaoffline;

public class Data_Base {

    public static String DATABASE_NAME = "DRUGDET";
    public static int DB_VERSION = 2;

    public static String DRUGTABLE = "drugname";
    public static String NAME = "name";
    public static String PRICE = "price";
    public static String STRNGTH = "strength";
    public static String UNIT = "init";
    public static String DATE = "date";

    /**
     * The column order here fixes the cursor indexes 0 to 4.
     */
    public static final String Create_Table_DRUGTABLE = "create table " + DRUGTABLE + "(" + NAME +
            " text, " + PRICE + " text, " + STRNGTH+ " text, " + UNIT+ " text, " + DATE+ " text )";
}
