/*
 * Plain holder pairing a drawable resource id with a story title.
 */
package com.fenvitix.cuentos;

public class Cuento {
	public int icon;
	public String title;
	
	public Cuento() {
		super();
	}
	public Cuento(int icon, String title) {
		super();
		this.icon = icon;
		this.title = title;
	}
	
}
