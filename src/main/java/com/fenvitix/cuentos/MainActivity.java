/*
 * Shows a list of story titles with pictures under a header row, and a tap on any row opens a link
 * through the system's view intent: a video link for each story, or a store link for the header.
 * Every resume rebuilds the whole screen with setContentView, creates a new list with its adapter
 * and listener, and moves the single banner view into the new layout. An analytics session runs
 * from onStart to onStop, with events logged on each resume and on each tap. The banner is
 * released in onDestroy.
 */
package com.fenvitix.cuentos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.adsdk.sdk.banner.AdView;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity
		implements AdListener {
	
	/**
	 * Publisher id handed to the banner view when it is first built in onResume.
	 */
	private String idCuentos = "YOUR_MOBFOX_PUBLISHER_ID";
	/**
	 * Key passed to the analytics session opened in onStart.
	 */
	String idFlurryCuentos="YOUR_FLURRY_API_KEY";
	
	private ListView listView1;
	/**
	 * Link picked by the latest tap; the click listener sets it and then opens it at once.
	 */
	private String enlace;
	private AdManager mManager;
	private RelativeLayout layout;
	/**
	 * Kept across resumes so the banner is built once and reused in each new layout.
	 */
	private AdView mAdView;
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with onEndSession in onStop, so one session covers each time the screen is
		// visible.
		FlurryAgent.onStartSession(this, idFlurryCuentos);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout set here is set again in onResume, which also finds the views and wires up
		// the list, so onCreate does no other setup.
		setContentView(R.layout.activity_main);
	
	}

	@Override
	public void onResume(){
		super.onResume();
		// Inflating again replaces every view, so the list, header, adapter and listener below are
		// all created afresh on each resume rather than added twice to the same list.
		setContentView(R.layout.activity_main);
		
		layout = (RelativeLayout) findViewById(R.id.adsdkContent1);
		
		// Since mAdView outlives the replaced layout, the banner is built only on the first
		// resume; every resume moves it from its old container into the new one.
		if (mAdView == null) {
			mAdView = new AdView(this, "http://my.mobfox.com/request.php",
					idCuentos , true, true);
			mAdView.setAdListener(this);
		} else {
			((ViewGroup) mAdView.getParent()).removeView(mAdView);
		}
		// The container is new on each resume because setContentView replaced the old one.
		layout.addView(mAdView);
						
		// Logged once per resume, including returns from an opened link.
		FlurryAgent.logEvent("SesionCuentos");
		
		// Array order fixes list order and must match the switch in the listener: the item at
		// index i shows at list position i + 1, behind the header. For example, "El patito feo" is
		// index 2, so a tap on it gives position 3, and case 3 picks cuento_patitofeo.
		Cuento[] cuento_data = new Cuento[] {
				new Cuento(R.drawable.cerditos, "Los 3 cerditos y el lobo"),
				new Cuento(R.drawable.caperucita, "Caperucita, los 3 cerditos y el lobo"),
				new Cuento(R.drawable.patitofeo, "El patito feo"),
				new Cuento(R.drawable.cigarra, "La cigarra y la hormiga"),
				new Cuento(R.drawable.sastrecillo, "El sastrecillo valiente"),
				new Cuento(R.drawable.flautista, "El flautista de Hamelin"),
				new Cuento(R.drawable.soldadito, "El soldadito de plomo"),
				new Cuento(R.drawable.alibaba, "AliBaba y los 40 ladrones"),
				new Cuento(R.drawable.judias, "Las judías mágicas"),
				new Cuento(R.drawable.ratita, "La ratita presumida"),
				new Cuento(R.drawable.bruja, "La bruja de los bosques"),
				new Cuento(R.drawable.zapatillas, "Las zapatillas rotas"),
				new Cuento(R.drawable.estufa, "La estufa de hierro"),
				new Cuento(R.drawable.roja, "Caperucita roja"),
				new Cuento(R.drawable.princesa1, "La princesa y el guisante (1)"),
				new Cuento(R.drawable.princesa2, "La princesa y el guisante (2)"),
				new Cuento(R.drawable.traje1, "El traje nuevo del emperador (1)"),
				new Cuento(R.drawable.traje2, "El traje nuevo del emperador (2)"),
				new Cuento(R.drawable.traje3, "El traje nuevo del emperador (3)"),
				new Cuento(R.drawable.navidad1, "Cuento de navidad (1)"),
				new Cuento(R.drawable.navidad2, "Cuento de navidad (2)"),
				new Cuento(R.drawable.navidad3, "Cuento de navidad (3)"),
				new Cuento(R.drawable.lambert, "Lambert, el león cordero"),
				new Cuento(R.drawable.pedro, "Pedro y el Lobo"),
				new Cuento(R.drawable.ositos, "Los 2 ositos consentidos"),
				new Cuento(R.drawable.rapunzel, "Rapunzel"),
			};

			// The adapter takes the row layout and this array to draw one row per story.
			CuentoAdapter adapter = new CuentoAdapter(MainActivity.this,
					R.layout.listview_item_row, cuento_data);

			listView1 = (ListView) findViewById(R.id.listView1);

			// Inflated with no parent; the list places it as the row at position 0.
			View header = getLayoutInflater().inflate(
					R.layout.listview_header_row, null);

			// Added before setAdapter, since older Android releases reject a header added after
			// the adapter is set.
			listView1.addHeaderView(header);

			listView1.setAdapter(adapter);

			
			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// The links are rebuilt on every tap; each name lines up with one switch case
					// below.
					String fenvitix_abecedario="market://details?id=com.fenvitix.abecedario";
				    String cuento_3cerditos = "http://www.youtube.com/watch?v=JXoAmDDPZz4";
					String cuento_caperucita="http://www.youtube.com/watch?v=3kNzTb2WdvE";
					String cuento_patitofeo="http://www.youtube.com/watch?v=nfx4j3ihcoA";
					String cuento_cigarra="http://www.youtube.com/watch?v=Z_1evG4nQt4";
					String cuento_sastrecillo="http://www.youtube.com/watch?v=IMj84Mb5xpk";
					String cuento_flautista="http://www.youtube.com/watch?v=Fg6SFWeXOOU";
					String cuento_soldadito="http://www.youtube.com/watch?v=EQZCdLxvLO4";
					String cuento_alibaba="http://www.youtube.com/watch?v=qkmJz1yr4v4";
					String cuento_judias="http://www.youtube.com/watch?v=_zxKOb29hqc";
					String cuento_ratita="http://www.youtube.com/watch?v=7tJ6uywPnQE";
					String cuento_bruja="http://www.youtube.com/watch?v=tH2opTplEVU";
					String cuento_zapatillas="http://www.youtube.com/watch?v=DrFkjlN2qWk";
					String cuento_estufa="http://www.youtube.com/watch?v=kICX2wNxsq4";
					String cuento_roja="http://www.youtube.com/watch?v=ewyN2WuL0Hg";
					String cuento_princesa1="http://www.youtube.com/watch?v=ajY55zYuRTc";
					String cuento_princesa2="http://www.youtube.com/watch?v=BfEYK2VUHew";
					String cuento_traje1="http://www.youtube.com/watch?v=8yXY60yk6Cc";
					String cuento_traje2="http://www.youtube.com/watch?v=-8ihnmGWLUM";
					String cuento_traje3="http://www.youtube.com/watch?v=5DjIG5OVm2g";
					// The three scrooge links serve the "Cuento de navidad" rows at indexes 19 to
					// 21, which are positions 20 to 22.
					String cuento_scrooge1="http://www.youtube.com/watch?v=8YWypj6iwXc";
					String cuento_scrooge2="http://www.youtube.com/watch?v=kGVvLZ_X4ho";
					String cuento_scrooge3="http://www.youtube.com/watch?v=uj_aoX4ocQs";
					String cuento_lambert="http://www.youtube.com/watch?v=sSGwqDsCQgM";
					String cuento_pedro="http://www.youtube.com/watch?v=FCLL_KDAT8c";
					String cuento_ositos ="http://www.youtube.com/watch?v=Sg8OxXaXl2Q";
					String cuento_rapunzel ="http://www.youtube.com/watch?v=wzCVjLykze8";
					
						// Position 0 is the list header, so stories start at 1.
						switch (position){
						case 0: enlace = fenvitix_abecedario; 
						break; 
						case 1: enlace = cuento_3cerditos; 
						break; 
						case 2: enlace = cuento_caperucita; 
						break; 
						case 3: enlace = cuento_patitofeo; 
						break; 
						case 4: enlace = cuento_cigarra; 
						break; 
						case 5: enlace = cuento_sastrecillo; 
						break; 
						case 6: enlace = cuento_flautista; 
						break; 
						case 7: enlace = cuento_soldadito; 
						break; 
						case 8: enlace = cuento_alibaba; 
						break; 
						case 9: enlace = cuento_judias; 
						break; 
						case 10: enlace = cuento_ratita; 
						break; 
						case 11: enlace = cuento_bruja; 
						break; 
						case 12: enlace = cuento_zapatillas; 
						break; 
						case 13: enlace = cuento_estufa;  
						break; 
						case 14: enlace = cuento_roja; 
						break; 
						case 15: enlace = cuento_princesa1;
						break;
						case 16: enlace = cuento_princesa2;
						break;
						case 17: enlace = cuento_traje1;  
						break; 
						case 18: enlace = cuento_traje2; 
						break; 
						case 19: enlace = cuento_traje3;
						break;
						case 20: enlace = cuento_scrooge1;
						break;
						case 21: enlace = cuento_scrooge2;  
						break; 
						case 22: enlace = cuento_scrooge3; 
						break; 
						case 23: enlace = cuento_lambert;
						break;
						case 24: enlace = cuento_pedro;
						break;
						case 25: enlace = cuento_ositos;
						break;
						// With the header and the 26 stories, rows run from 0 to 26, and each row
						// has one case.
						case 26: enlace = cuento_rapunzel;
						}
						
						Map<String, String> parametrosCuento = new HashMap<String, String>();
						// The event map takes strings, so the row number is sent as text; a header
						// tap logs "0".
						String positionCuento = Integer.toString(position);
						parametrosCuento.put("Position", positionCuento);
						FlurryAgent.logEvent("CuentoSeleccionado", parametrosCuento);
					
				    // Opens the link with whatever app handles it; with no such app the tap does nothing.
				    try {
				    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(enlace)));	
				    } catch (ActivityNotFoundException e) {
				    }
					
				}
							});
			
			
	
	}

	@Override
	public void adClicked() {
		
	}
	
	@Override
	public void adClosed(Ad ad, boolean completed) {
		
	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		// Shows the manager's ad only when a manager exists and reports one loaded; otherwise the
		// callback does nothing.
		if (mManager != null && mManager.isAdLoaded()) {
			mManager.showAd();
		}
		
	}

	@Override
	public void adShown(Ad ad, boolean succeeded) {
		
	}
	
	@Override
	public void noAdFound() {
		
	}

@Override
protected void onDestroy() {
	super.onDestroy();

	// Null when the activity is destroyed before its first resume, since the banner is built only
	// there.
	if (mAdView != null)
		mAdView.release();

}
}
