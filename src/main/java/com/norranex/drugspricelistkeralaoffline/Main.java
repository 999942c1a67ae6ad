/*
 * Shows the drug price table as a paged list with a prefix search. onCreate picks a text size from
 * the screen size class, binds the views into the sup holder, and fills the static drug arrays
 * from the database through getFromTable before showing the first page. onStart wires up the
 * search box and the paging buttons. Every page change builds Model rows with getModel and sets a
 * new ArrayAdapterList on the ListView. index records the end of the page shown, and loadprev and
 * loadnext step from it, while search results are built by SearchArray from the indexes collected
 * in sup.drugs.
 */
package com.norranex.drugspricelistkeralaoffline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Main extends Activity {

	/**
	 * Holds the view references and the paging sizes len and num; the drug arrays and the text
	 * size are static fields of support, shared by all instances.
	 */
	support sup=new support();
	/**
	 * One blink animation is shared by every paging button, and each click replaces its listener,
	 * so the action that runs when it ends is the one set by the latest click.
	 */
	Animation button;
	TextView logo;
	Cursor cur;
	ArrayAdapterList adapter;
	String[] drugName,drugPrice,drugUnit,drugStr,drugDate;
	/**
	 * Exclusive end of the page shown, e.g. 216 after the first page with len 216; loadprev and
	 * loadnext compute their ranges from it.
	 */
	int index;
	ListView Lview;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity);
		// Sets the static flag in support from its default "0" to "1" once this activity is
		// created.
		support.loaded="1";
		
		 //if device is large
		 if((getResources().getConfiguration().screenLayout &
		          Configuration.SCREENLAYOUT_SIZE_MASK) ==
		          Configuration.SCREENLAYOUT_SIZE_LARGE){	   
       // Text size used by the table header cells; a layout size other than the four checked keeps
       // the default of 15 from support.
       support.size=22;
		 }//if device is Normal
		 else if((getResources().getConfiguration().screenLayout &
		          Configuration.SCREENLAYOUT_SIZE_MASK) ==
		          Configuration.SCREENLAYOUT_SIZE_NORMAL){	   
       support.size=18;
		 }//if device is Xlarge
		 else if((getResources().getConfiguration().screenLayout &
		          Configuration.SCREENLAYOUT_SIZE_MASK) ==
		          Configuration.SCREENLAYOUT_SIZE_XLARGE){	   
       support.size=25;
		 }//if device is Small
		 else if((getResources().getConfiguration().screenLayout &
		          Configuration.SCREENLAYOUT_SIZE_MASK) ==
		          Configuration.SCREENLAYOUT_SIZE_SMALL){	   
       support.size=16;
		 }
		
		// Loaded once here and reused by every button wired up in onStart.
		button = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.butblink);
		LoadViews();
		// Must follow LoadViews, because checkDataBase sets the adapter on the Lview found there.
		checkDataBase();//calling database to load
	}
	/**
	 * Looks up all views into sup and Lview; the header cells get the screen text size and fixed
	 * widths in ems: 3 for the serial number, 12 for the name and 6 for the others.
	 */
	private void LoadViews(){
		 sup.first = (Button)findViewById(R.id.butfirst);
		 sup.last = (Button)findViewById(R.id.butnlast);
		 sup.prev =(Button)findViewById(R.id.butprev);
		 sup.next = (Button)findViewById(R.id.butnext);
		 Lview=(ListView)findViewById(R.id.lv);
		 
		 sup.one=(Button)findViewById(R.id.but1);
		 sup.two=(Button)findViewById(R.id.but2);
		 sup.three=(Button)findViewById(R.id.but3);
		 sup.sln=(TextView)findViewById(R.id.sln);
			sup.tablehead=(LinearLayout)findViewById(R.id.tablehead);
			sup.tablehead.setPadding(3, 0, 0, 3);
			sup.sln.setEms(3);//to fix size...
			sup.sln.setTextSize(support.size);
		  sup.name=(TextView)findViewById(R.id.name);
		  sup.name.setTextSize(support.size);
		  sup.name.setEms(12);//to fix size...
			sup.str=(TextView)findViewById(R.id.str);
			sup.str.setTextSize(support.size);
			sup.str.setEms(6);
			sup.unit=(TextView)findViewById(R.id.unit);
			sup.unit.setTextSize(support.size);
			sup.unit.setEms(6);
			sup.price=(TextView)findViewById(R.id.price);
			sup.price.setTextSize(support.size);
			sup.price.setEms(6);
			sup.search=(EditText)findViewById(R.id.searchtxt);
			
			img=(ImageView)findViewById(R.id.logo);
	}
	ImageView img;
	TextWatcher watcher;
	/**
	 * Runs on every start, so it rebuilds the first page, resets index to len and reattaches every
	 * listener; returning to this activity therefore shows page one again.
	 */
	protected void onStart() {
		
		// Opens the logo's web address in a browser through an ACTION_VIEW intent.
		img.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				i.setData(Uri.parse("http://www.app-maker.example"));
				startActivity(i);
				}
			});//click listener
		Lview=(ListView)findViewById(R.id.lv);
		
		//creating adapter
		adapter = new ArrayAdapterList(Main.this, getModel(0,sup.len));
		Lview.setAdapter(adapter);
		// Matches the first page just shown, so next goes on to rows len to 2*len.
		index=sup.len;
		
		try {//for search text
			// The watcher added by the previous start is removed, so each keystroke searches once.
			sup.search.removeTextChangedListener(watcher);
			sup.search.addTextChangedListener(watcher=new TextWatcher() {
	            public void onTextChanged(CharSequence s, int start, int before,
	                    int count) {
	            }
	            public void beforeTextChanged(CharSequence s, int start, int count,
	                    int after) {
	            }
	            // Rebuilds sup.drugs from scratch on each change, holding as strings the indexes
	            // of names whose first lent characters equal the text, ignoring case; e.g. "par"
	            // collects names starting with "Par" or "PAR". When the box is emptied no search
	            // runs and the list shown is left as it was.
	            public void afterTextChanged(Editable s) {
	            	
	            	sup.drugs= new ArrayList<String>();
	                
	            	int lent= sup.search.getText().toString().length();
	            	
	            	Log.d("Length",lent+" "+sup.search.getText().toString());
	            	
	            	if(!sup.search.getText().toString().equalsIgnoreCase("")){
	            		Log.i("(search.getText().toString())",sup.search.getText().toString());
	                    for (int i = 0; i < support.drugName.length; i++) {
	                    	
	                      // A name shorter than the search text makes regionMatches return false
	                      // rather than throw.
	                      if(support.drugName[i].regionMatches(true, 0, sup.search.getText().toString(), 0, lent))
	                                sup.drugs.add(""+i); //add index of drug whose name starts with the search text
	                    }
	                    
	                    Log.d("search Result",""+sup.drugs);
	                    // Replaces the paged adapter but leaves index unchanged, so prev and next
	                    // continue from the page shown before the search.
	                    adapter=new ArrayAdapterList(Main.this, SearchArray());
	                    Lview.setAdapter(adapter);
	                  
	            	}
	            }
	        });
			
		} catch (Exception e) {	e.printStackTrace();}	
		
		// Each button below starts the blink and does its work only in onAnimationEnd, after the
		// blink has run.
		sup.first.setOnClickListener(new View.OnClickListener(){
 		@Override
 		public void onClick(View v) {
 			sup.first.setAnimation(button);
 			sup.first.startAnimation(button);
 			button.setAnimationListener(new Animation.AnimationListener(){
 				@Override
 				public void onAnimationEnd(Animation arg0) {
 					loadfirst();
 				}
 				@Override
 				public void onAnimationRepeat(Animation arg0) {
 	 				
 	 			}
 	 			@Override
 	 			public void onAnimationStart(Animation arg0) {
 	 				
 	 			}
 			});
 			
 			
 		}
 	});
 	
	 sup.prev.setOnClickListener(new View.OnClickListener(){
	 		@Override
	 		public void onClick(View v) {
	 			sup.prev.setAnimation(button);
	 			sup.prev.startAnimation(button);
	 			button.setAnimationListener(new Animation.AnimationListener(){
	 				@Override
	 				public void onAnimationEnd(Animation arg0) {
	 					loadprev();
	 				}
	 				@Override
	 				public void onAnimationRepeat(Animation arg0) {
		 				
		 			}
		 			@Override
		 			public void onAnimationStart(Animation arg0) {
		 				
		 			}
	 			});
	 		}
	 	});
 	
	 sup.next.setOnClickListener(new View.OnClickListener(){
	 		@Override
	 		public void onClick(View v) {
	 			sup.next.setAnimation(button);
	 			sup.next.startAnimation(button);
	 			button.setAnimationListener(new Animation.AnimationListener(){
	 				@Override
	 				public void onAnimationEnd(Animation arg0) {
	 					loadnext();
	 				}
	 				@Override
	 				public void onAnimationRepeat(Animation arg0) {
		 				
		 			}
		 			@Override
		 			public void onAnimationStart(Animation arg0) {
		 				
		 			}
	 			});
	 		}
	 	});
	 sup.last.setOnClickListener(new View.OnClickListener(){
	 		@Override
	 		public void onClick(View v) {
	 			sup.last.setAnimation(button);
	 			sup.last.startAnimation(button);
	 			button.setAnimationListener(new Animation.AnimationListener(){
	 				@Override
	 				public void onAnimationEnd(Animation arg0) {
	 					loadlast();
	 				}
	 				@Override
	 				public void onAnimationRepeat(Animation arg0) {
		 				
		 			}
		 			@Override
		 			public void onAnimationStart(Animation arg0) {
		 				
		 			}
	 			});
	 		}
	 	});
	 
	 sup.three.setOnClickListener(new View.OnClickListener(){
	 		@Override
	 		public void onClick(View v) {
	 			sup.three.setAnimation(button);
	 			sup.three.startAnimation(button);
	 			button.setAnimationListener(new Animation.AnimationListener(){
	 				@Override
	 				public void onAnimationEnd(Animation arg0) {
	 					// Third fixed page: with len 216 this shows rows 432 to 647, and index
	 					// becomes 648.
	 					final int start=sup.len*2;
	 					final int end=sup.len*3;
	 					adapter = new ArrayAdapterList(Main.this, getModel(start,end));
	 					Lview.setAdapter(adapter);
	 					index=end;
	 				}
	 				@Override
	 				public void onAnimationRepeat(Animation arg0) {
	 				
	 			}
	 			@Override
	 			public void onAnimationStart(Animation arg0) {
	 				
	 			}
	 			});
	 		}
	 	});
	 sup.two.setOnClickListener(new View.OnClickListener(){
	 		@Override
	 		public void onClick(View v) {
	 			sup.two.setAnimation(button);
	 			sup.two.startAnimation(button);
	 			button.setAnimationListener(new Animation.AnimationListener(){
	 				@Override
	 				public void onAnimationEnd(Animation arg0) {
	 					// Second fixed page: with len 216 this shows rows 216 to 431, and index
	 					// becomes 432.
	 					final int start=sup.len*1;
	 					final int end=sup.len *2;
	 					adapter = new ArrayAdapterList(Main.this, getModel(start,end));
	 					Lview.setAdapter(adapter);
	 					index=end;
	 				}
	 				@Override
	 				public void onAnimationRepeat(Animation arg0) {
		 				
		 			}
		 			@Override
		 			public void onAnimationStart(Animation arg0) {
		 				
		 			}
	 			});
	 		}
	 	});
	 sup.one.setOnClickListener(new View.OnClickListener(){
	 		@Override
	 		public void onClick(View v) {
	 			sup.one.setAnimation(button);
	 			sup.one.startAnimation(button);
	 			button.setAnimationListener(new Animation.AnimationListener(){
	 				@Override
	 				public void onAnimationEnd(Animation arg0) {
	 					// First fixed page, the same rows as loadfirst.
	 					final int start=0;
	 					final int end=sup.len*1;
	 					adapter = new ArrayAdapterList(Main.this, getModel(start,end));
	 					Lview.setAdapter(adapter);
	 					index=end;
	 				}
	 				@Override
	 				public void onAnimationRepeat(Animation arg0) {
		 				
		 			}
		 			@Override
		 			public void onAnimationStart(Animation arg0) {
		 				
		 			}
	 			});
	 		}
	 	});
		
		
		super.onStart();
	}
	
	/**
	 * Shows rows 0 to len-1 and sets index to len, the same state onStart leaves.
	 */
	public void loadfirst(){
		adapter = new ArrayAdapterList(Main.this, getModel(0,sup.len));
		Lview.setAdapter(adapter);
		index=sup.len;
	}
	/**
	 * Shows the last len rows, ending at num; with 648 rows and num 648 this is getModel(432,
	 * 648), and index becomes num.
	 */
	public void loadlast(){
	 	adapter = new ArrayAdapterList(Main.this, getModel(support.drugName.length-sup.len,sup.num));
	 	Lview.setAdapter(adapter);
	 	index=sup.num;
	}
	
	/**
	 * Steps back one page from index: with index 432 this is getModel(0, 216), and index becomes
	 * 216. Nothing happens when start would be negative, i.e. when index is below 2*len.
	 */
	public void loadprev(){
		int start;
    	int end;
    	start=index-(sup.len +sup.len);
    	end=index-(sup.len);
		if(start>=0){
		Log.e("Values"," "+(index+1)+"  "+start+" "+support.drugName.length);
		adapter = new ArrayAdapterList(Main.this, getModel(start,end));
		Lview.setAdapter(adapter);
    	index=index-sup.len;
		}
	}
	
	/**
	 * Steps forward from index: with index 216 this is getModel(216, 432), and index becomes 432.
	 * end is clamped to num, and nothing happens once start reaches the array length.
	 */
	public void loadnext(){
    	int start;
    	int end;
    	start=index;
    	end=index+(sup.len);
		Log.e("Values"," "+(index+1)+"  "+end+" "+support.drugName.length);
    	
		// start must lie inside the arrays; because end is first clamped to num, the inner check
		// then always holds.
		if(start<support.drugName.length){
			if(end>sup.num){end=sup.num;}
			if(end<=sup.num){
		adapter = new ArrayAdapterList(Main.this, getModel(start,end));
		Lview.setAdapter(adapter);
    	index=end;
			}
		}
	}
	
	//calls getFromTable() for initialising the arrays with data from database
  	public void checkDataBase(){
      	// Reads rows 0 to num-1; with num 648 the first 648 cursor rows are copied.
      	getFromTable(getApplicationContext(),0,sup.num);
  		//set adapter to list view
  		adapter = new ArrayAdapterList(Main.this, getModel(0,sup.len));
  		Lview.setAdapter(adapter);
      }
  	
  			//gets records from the table and stores them in to arrays
      	 	public void getFromTable(Context context,int from,int to){
  		 		  // Sizes the arrays by the cursor's row count but fills only positions from to
  		 		  // to-1, by column: 0 into drugName, 1 into drugPrice, 2 into drugStr and 3 into
  		 		  // drugUnit.
  		 		  DataBase_Helper db = new DataBase_Helper(context);
  		 		  new support();
  		 		  cur = db.getDatasfromDrugsTABLE();//call method for getting data from table
  				  Log.d("cur.getCount()",""+cur.getCount());
  				  
  				  		  support.drugName = new String[cur.getCount()];
  				  		  support.drugPrice= new String[cur.getCount()];
  				  		  support.drugUnit = new String[cur.getCount()];
  				  		  support.drugStr= new String[cur.getCount()];
  				  		
  					  	  cur.moveToFirst();
  					  	  for(int i=from; i<to ;i++){
  					  		  // moveToPosition selects each row by absolute position, so the loop
  					  		  // does not depend on the earlier moveToFirst.
  					  		  cur.moveToPosition(i);
  					  		  support.drugName[i]= cur.getString(0);
  					  		  support.drugPrice[i]= cur.getString(1);
  					  		  support.drugUnit[i]= cur.getString(3);
  					  		  support.drugStr[i]= cur.getString(2);
  					  	  }//loop
  					  	  // Closes the cursor and helper after copying, so later reads use only
  					  	  // the static arrays.
  					  	  cur.close();
  					  	  db.close();
  				
      	 	} //end of method
   
  /**
   * Builds rows for indexes start to end-1 of the static arrays, with id as the 1-based position;
   * e.g. getModel(216, 432) gives ids 217 to 432. Every row is then marked selected.
   */
  private List<Model> getModel(int start , int end){
	  List<Model> list = new ArrayList<Model>();
	    String id;
	    for(int i=start ; i<end; i++){
	    	id=""+(i+1);
	    String name = support.drugName[i];
	    String str = support.drugStr[i];
	    String unit = support.drugUnit[i];
	    String  price = support.drugPrice[i];
	    Log.d("Values Read",name+" "+"  "+price+" "+id);
	        list.add(get(id,name, str, unit, price));
	    }
	    
	    for(int i=0; i<list.size(); i++){
	    	list.get(i).setSelected(true);
	       }
	    return list;
	  }
  private Model get(String id, String name, String str,  String unit,String  price){
		return new Model(id, name,  str, unit, price);
	}

  	/**
  	 * Builds rows from the indexes in sup.drugs, numbering them from 1 by their place in the
  	 * results rather than their position in the table; an empty result gives one placeholder row
  	 * with id 1 and blank fields.
  	 */
  	private List<Model> SearchArray() {
  		List<Model> list = new ArrayList<Model>();
  	     String id;
  		    for(int i=0 ; i<sup.drugs.size(); i++){
  		    	id=""+(i+1);
  		    String name = support.drugName[Integer.parseInt(sup.drugs.get(i))];
  		    String unit = support.drugUnit[Integer.parseInt(sup.drugs.get(i))];
  		    String str = support.drugStr[Integer.parseInt(sup.drugs.get(i))];
  		   
  		    String  price = support.drugPrice[Integer.parseInt(sup.drugs.get(i))];
  		    
  		        list.add(get(id,name, str, unit, price));
  		    }
  		  
  		  for(int i=0; i<list.size(); i++){
  		    	list.get(i).setSelected(true);
  		       }
  		  if(sup.drugs.size()==0) list.add(get("1",
  				  "No Any Results Found","","",""));
  		    return list;
  	}

	

  	
  	@Override
	public void onBackPressed() {
		
  		// Starts Launch in a new task before super finishes this activity.
  		Intent s = new Intent(Main.this,Launch.class);
		s.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(s);
		super.onBackPressed();
	}
	
}
