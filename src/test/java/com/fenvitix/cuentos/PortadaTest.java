/*
 * Launches the cover through the manifest's launcher intent, as a home screen would, then checks
 * its display-based sizing and where its two buttons lead.
 */
package com.fenvitix.cuentos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PortadaTest {

	private Portada launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		// Fails if the manifest's launcher activity is not Portada, before any sizing or click
		// checks run.
		assertEquals(Portada.class.getName(), launcher.activityInfo.name);
		return Robolectric.buildActivity(Portada.class, main).setup().get();
	}

	@Test
	public void coverSizesItsViewsFromTheDisplay() {
		Portada portada = launch();
		DisplayMetrics metrica = new DisplayMetrics();
		portada.getWindowManager().getDefaultDisplay().getMetrics(metrica);
		Button play = (Button) portada.findViewById(R.id.button1);
		Button peke = (Button) portada.findViewById(R.id.button2);
		TextView titulo = (TextView) portada.findViewById(R.id.titulo);

		assertEquals("Cuentos", titulo.getText().toString());
		// Expected sizes use integer division of display pixels: for a 480 by 800 display, the
		// play button is 133 high and 240 wide, peke is (int) 400.0 = 400 wide, the text is 800 /
		// 14 = 57 and the separacion view is 133 high.
		assertEquals(metrica.heightPixels / 6, play.getHeight());
		assertEquals(metrica.widthPixels / 2, play.getWidth());
		assertEquals((int) (metrica.widthPixels / 1.2), peke.getWidth());
		// getTextSize is in pixels and the delta is zero, so the text size must equal the
		// truncated quotient exactly, not 800 / 14.0.
		assertEquals(metrica.heightPixels / 14, play.getTextSize(), 0f);
		assertEquals(metrica.heightPixels / 6,
				portada.findViewById(R.id.separacion).getHeight());
	}

	@Test
	public void playOpensTheStoryList() {
		Portada portada = launch();
		portada.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(portada).getNextStartedActivity();
		// Only the target class is checked, not the action or extras.
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void pekeOpensTheSummerAlphabetInTheStore() {
		Portada portada = launch();
		portada.findViewById(R.id.button2).performClick();
		Intent started = shadowOf(portada).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.fenvitix.abecedarioverano"),
				started.getData());

		// With no store app to take the link, the tap must not crash the cover.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Second click with activity checking on; passes only if the resulting
		// ActivityNotFoundException is not thrown out of the click.
		portada.findViewById(R.id.button2).performClick();
	}
}
