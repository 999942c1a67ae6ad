/*
 * Groups the view references and paging sizes used by one screen; the drug arrays, row count, text
 * size and load flag are static, so every instance shares them.
 */
package com.norranex.drugspricelistkeralaoffline;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class support {
		TextView sln, name, price, date,text, unit, str;
		ArrayList<String> drugs;
		EditText search;
		LinearLayout tablehead;
		static String loaded="0";
		/**
		 * len is the number of rows per page; with num 648 that makes three pages of 216.
		 */
		int len=216,but=4;
		TableLayout table;
		TableRow traw, raw;
		Button show, first;
		Button last;
		Button prev;
		Button next;
		Button one;
		Button two;
		Button three;
		Button four;
		Button five;
		Button six;
		Button seven;
		Button nine;
		Button ten;
		Button eight;
		
		static String[] drugName,drugPrice,drugUnit,drugStr;
		static int num = 648;
		
		static float size=15;
}
