/*
 * Splash activity that plays a title animation and, when it ends, makes sure the drug table is
 * filled, then opens Main. If the table holds fewer rows than support.num, it clears the table,
 * reads the bundled spreadsheet through Load_values, inserts the rows, copies them into the shared
 * support arrays and sets support.loaded to "1". Tapping the image opens a web page in a browser.
 */
package com.norranex.drugspricelistkeralaoffline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Launch extends Activity {

    Animation trans;
    ImageView img;
    TextView text,info,logo;
    DataBase_Helper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.launch);

        img=(ImageView)findViewById(R.id.imageView2);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Any app that handles browsable VIEW intents can open this link.
                intent.setData(Uri.parse("http://www.company.example"));
                startActivity(intent);

            }
        });


        db=new DataBase_Helper(this);

        // If the data was already loaded in this process, this starts the home screen in a new
        // task; onCreate still carries on afterwards.
        if(support.loaded.equalsIgnoreCase("1")){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        trans= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.translat);
        text=(TextView)findViewById(R.id.textView1);
        info=(TextView)findViewById(R.id.textView2);
        Log.d("Launc Acyivity", "Entered Launc");
        new support();
        text.startAnimation(trans);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("Launc Acyivity", "Animatoion Started");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                info.setVisibility(1);




                // The cursor is used only for its row count.
                Cursor cur = db.getDatasfromDrugsTABLE();
                // Reload the drug list from the bundled spreadsheet when the table is incomplete
                if (cur.getCount() < support.num) {

                    Log.d("cur.getCount()", "" + cur.getCount());

                    // Rows are deleted here only when some exist; insertToTable clears the table
                    // again before inserting.
                    if (cur.getCount() > 0) {
                        db.deletDatasfromDrugsTABLE();
                    }

                    Load_values.ReadTable(getApplicationContext());
                    Load_values.insertToTable(getApplicationContext());
                    // This runs after the insert, so the cursor it opens sees the new rows; it
                    // fills support array indexes 0 to support.num - 1.
                    getFromTable(getApplicationContext(), 0, support.num);

                    support.loaded = "1";

                }
                // The cursor and the helper are closed before Main starts.
                cur.close();
                db.close();
                    for(int i=0;i!=15000;i++){
                    }

                    // Main starts whether or not a reload happened.
                    startActivity(new Intent(Launch.this,Main.class));


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    /**
     * Returns the logo drawable for source "logo.jpg" and null for any other source; the bounds
     * are set to the intrinsic size so Html can lay the image out.
     */
    private class ImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {

            Drawable d = null;
            if (source.equals("logo.jpg")) {
                d = getResources().getDrawable(R.drawable.logo);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
            return d;
        }
    }

    /**
     * Copies rows start to end - 1 of the drug table into the support arrays by the same index,
     * for example start 0 and end 5 fill indexes 0 to 4. end must not exceed the row count.
     */
    public void getFromTable(Context context,int start,int  end){

        DataBase_Helper db = new DataBase_Helper(context);
        Cursor cur;
        new support();
        cur = db.getDatasfromDrugsTABLE();
        Log.d("cur.getCount()", "" + cur.getCount());


        // Each array replaces the previous shared one and is sized to the table's full row count.
        support.drugName = new String[cur.getCount()];
        support.drugPrice = new String[cur.getCount()];
        support.drugUnit = new String[cur.getCount()];
        support.drugStr = new String[cur.getCount()];

        cur.moveToFirst();
        for (int i = start; i < end; i++) {
            cur.moveToPosition(i);
            // The cursor indexes follow the create statement: 0 name, 1 price, 2 strength, 3 init
            // (the unit).
            support.drugName[i] = cur.getString(0);
            support.drugPrice[i] = cur.getString(1);
            support.drugUnit[i] = cur.getString(3);
            support.drugStr[i] = cur.getString(2);
        }
        cur.close();
        db.close();

    }
}
