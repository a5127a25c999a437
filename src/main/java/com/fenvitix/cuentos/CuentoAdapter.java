/*
 * Binds each Cuento of a fixed array to a list row, showing its icon resource in the imgIcon view
 * and its title in txtTitle.
 */
package com.fenvitix.cuentos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills each list row of the given layout with a Cuento's icon and title.
 */
public class CuentoAdapter extends ArrayAdapter<Cuento> {
	private int layoutResourceId;
	
	public CuentoAdapter(Context context, int layoutResourceId, Cuento[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Inflated only when the list has no recycled row to reuse; false leaves attaching the
			// row to the list.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		
		Cuento cuento = getItem(position);
		((ImageView) row.findViewById(R.id.imgIcon)).setImageResource(cuento.icon);
		((TextView) row.findViewById(R.id.txtTitle)).setText(cuento.title);
		
		return row;
	}
}
