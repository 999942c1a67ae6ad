/*
 * Binds a list of Model rows to the lvlist row layout, filling five text columns with the id,
 * name, unit, price and strength, and shading the rows so they alternate. Views are recycled
 * through a ViewHolder stored as the view's tag: a new row is inflated and its five TextViews and
 * RelativeLayout are looked up once, and later calls reuse them. Text size comes from the shared
 * support.size and is applied again on every bind.
 */
package com.norranex.drugspricelistkeralaoffline;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class ArrayAdapterList extends ArrayAdapter<Model>{

    private final Activity context;
    /**
     * This is the same list passed to the superclass; getView reads rows from this reference.
     */
    private final List<Model> list;


    public ArrayAdapterList(Activity context,List<Model> data) {
		super(context, R.layout.lvlist, data);
		this.context = context;
        list=data;
		
	}



	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated.
	 */
	static class ViewHolder {
        protected TextView text1;
        protected TextView text2;
		protected TextView text3;
		protected TextView text4;
		protected TextView text5;
		protected RelativeLayout rl;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            LayoutInflater inflator = context.getLayoutInflater();
            view = inflator.inflate(R.layout.lvlist, null);
            final ViewHolder viewHolder = new ViewHolder();
			viewHolder.rl=(RelativeLayout) view.findViewById(R.id.lvid);
			viewHolder.text1 = (TextView) view.findViewById(R.id.tv_id);
            viewHolder.text2 = (TextView) view.findViewById(R.id.tv_itemname);
			viewHolder.text3 = (TextView) view.findViewById(R.id.tv_itemunit);
			viewHolder.text4 = (TextView) view.findViewById(R.id.tv_itemprice);
			viewHolder.text5 = (TextView) view.findViewById(R.id.tv_itemstrength);

			// Each column gets a fixed width in ems so the columns line up from row to row: the id
			// gets 3, the name 12 and the other three 6.
			viewHolder.text1.setEms(3);
			viewHolder.text1.setTextSize(support.size);
			viewHolder.text2.setEms(12);
			viewHolder.text2.setTextSize(support.size);
			viewHolder.text3.setEms(6);
			viewHolder.text3.setTextSize(support.size);
			viewHolder.text4.setEms(6);
			viewHolder.text4.setTextSize(support.size);
			viewHolder.text5.setEms(6);
			viewHolder.text5.setTextSize(support.size);

            view.setTag(viewHolder);
        } else {
            view = convertView;
        }
        // The tag is set above on every newly inflated row, so a recycled convertView from this
        // adapter always carries a ViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.text1.setText(list.get(position).getId());
        holder.text2.setText(list.get(position).getName());
		holder.text3.setText(list.get(position).getUnit());
		holder.text4.setText(list.get(position).getPrice());
		holder.text5.setText(list.get(position).getStrength());

		// Colours are reset to black on every bind because a recycled view may still have the
		// white text of a header row.
		holder.text1.setTextColor(Color.BLACK);
		holder.text2.setTextColor(Color.BLACK);
		holder.text3.setTextColor(Color.BLACK);
		holder.text4.setTextColor(Color.BLACK);
		holder.text5.setTextColor(Color.BLACK);

		holder.text1.setTextSize(support.size);
		holder.text2.setTextSize(support.size);
		holder.text3.setTextSize(support.size);
		holder.text4.setTextSize(support.size);
		holder.text5.setTextSize(support.size);

		// Header row
		if(list.get(position).getId()=="0"){
			// Only the header row turns white, and its first column shows the label "Sln" in place
			// of the id.
			holder.text1.setTextColor(Color.WHITE);
			holder.text2.setTextColor(Color.WHITE);
			holder.text3.setTextColor(Color.WHITE);
			holder.text4.setTextColor(Color.WHITE);
			holder.text5.setTextColor(Color.WHITE);
			holder.text1.setText("Sln");

		}

		// Alternate row backgrounds
		if(Integer.parseInt(list.get(position).getId())>0 &&  Integer.parseInt(list.get(position).getId())%2!=0){
			// Odd positive ids get grey, for example id 3: 3 > 0 and 3 % 2 is 1, giving #E3E3E3.
			// Even ids, including 0, take the white branch. Integer.parseInt throws
			// NumberFormatException when an id is not a number.
			holder.rl.setBackgroundColor(Color.parseColor("#E3E3E3"));
		}else if(Integer.parseInt(list.get(position).getId())%2==0){
			// Negative odd ids match neither branch (-3 % 2 is -1), so a recycled row keeps its
			// earlier background.
			holder.rl.setBackgroundColor(Color.parseColor("#ffffff"));
		}

        return view;
    }

}
