package com.fenvitix.cuentos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Portada extends Activity {
	private Button botonPlay, botonPeke;
	private TextView titulo, separacion;
	int altura,anchura; 

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portada);
		
		// Recuperas una referencia al botón de la interfaz.
		
		botonPlay = (Button) findViewById(R.id.button1);
		botonPeke = (Button) findViewById(R.id.button2);
		titulo = (TextView) findViewById(R.id.titulo);
		separacion = (TextView) findViewById(R.id.separacion);
		
		// Recuperas la información de la pantalla.
		  DisplayMetrics metrica = new DisplayMetrics();
		  // Pixel sizes of the whole default display, not of the view area, so bars and the status
		  // line are included.
		  getWindowManager().getDefaultDisplay().getMetrics(metrica);

		  // A partir de la información de la pantalla, 
		  // obtenemos la altura y la anchura de esta.
		  altura = metrica.heightPixels;
		  anchura = metrica.widthPixels;
		
		// Ahora ya puedes redimensionar el botón tal como quieras.
		
		 botonPlay.setHeight(altura/6);
		 botonPlay.setWidth(anchura/2);
		 // COMPLEX_UNIT_PX makes the text size raw pixels, so it ignores the user font scale.
		 botonPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, altura/14);
		 
		 botonPeke.setHeight(altura/12);
		 // Dividing by 1.2 keeps the button at about 83 percent of the width; the cast truncates,
		 // so 720 gives 600.
		 botonPeke.setWidth((int) (anchura/1.2));
		 botonPeke.setTextSize(TypedValue.COMPLEX_UNIT_PX, altura/35);
		 
		 titulo.setHeight(altura/8);
		 titulo.setWidth((int) (anchura/1.1));
		 titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, altura/14);
		 
		 // Only the height is set, so this view acts as vertical spacing scaled to the screen.
		 separacion.setHeight(altura/6);
		 
		// Programas la acción del botón.
		
		
		botonPlay.setOnClickListener(new View.OnClickListener() {//Evento clic listener
      		public void onClick(View v) {
			lanzarMainActivity();
			}
	});	
		
		
		botonPeke.setOnClickListener(new View.OnClickListener() {//Evento clic listener
      		public void onClick(View v) {
      			// A market: link needs a store app; without one the tap does nothing.
      			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fenvitix.abecedarioverano"));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
				}
	});	
		
	}
	public void lanzarMainActivity(){
		
		Intent i = new Intent(this,MainActivity.class);
		startActivity(i);
		}
}
