/*
 * Drives the control panel through simulated clicks and checks the data lines. A left click
 * (false) raises a digit and a right click (true) lowers it, wrapping within the digit's range.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PanneauTest
{
	private double JJ(v3v41 V)
	{
		return V.LaDate.JourJulien.GetDoubleValue();
	}

	@Test
	public void UnClicSurLesChiffresChangeLaDateEtLHeure()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		String Lune=V.Tx[1].GetText();
		// Day units go from 0 to 1, so the day becomes 11 and the Julian day goes from 2461385 to
		// 2461386, a Friday; the Moon's right ascension changes with it.
		Systeme.Clic(V,V.ChJour[0],false);
		assertEquals(2461386.0,JJ(V),1e-4);
		assertEquals("JJ 2461386.0000",V.TxJJ.GetText());
		assertEquals("vendredi",V.TxJour.GetText());
		assertNotEquals(Lune,V.Tx[1].GetText());
		// Hour units go from 2 to 1, so the hour becomes 11: one twenty-fourth of a day earlier.
		Systeme.Clic(V,V.ChHeure[0],true);
		assertEquals(2461386.0-1/24.,JJ(V),1e-4);
		assertEquals(1,V.ChHeure[0].GetValue());
		// chiffres bornes : les dizaines du mois passent de 1 a 0, celles des minutes de 0 a 5
		Systeme.Clic(V,V.ChMois[1],false);
		assertEquals(2,V.LaDate.Mois.GetIntValue());
		Systeme.Clic(V,V.ChMinute[1],true);
		assertEquals(50,V.LaDate.Minute.GetIntValue());
		// un jour 00 est ramene au dernier jour du mois precedent
		Systeme.Clic(V,V.ChJour[1],true);
		Systeme.Clic(V,V.ChJour[0],true);
		assertEquals(31,V.LaDate.Jour.GetIntValue());
		assertEquals(1,V.LaDate.Mois.GetIntValue());
		assertEquals(3,V.ChJour[1].GetValue());
	}

	@Test
	public void UnClicSurLeSigneDeLaLatitudePasseDansLHemisphereSud()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		String Hauteur=V.Tx[5].GetText();
		// Toggling the sign moves the latitude of 47°33' to the south, which changes the Moon's
		// altitude.
		Systeme.Clic(V,V.SgLat,false);
		assertEquals(-(47+33/60.)*Math.PI/180,V.Observatoire.GetLatitude(),1e-9);
		assertNotEquals(Hauteur,V.Tx[5].GetText());
		// Index 2 is the hundreds digit, so the altitude goes from 0 to 100.
		Systeme.Clic(V,V.ChAlt[2],false);
		assertEquals(100,V.Observatoire.GetAltitude(),0);
	}

	@Test
	public void DonneesDeLaLuneEtDeSaturne()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		assertEquals("JJ 2461385.0000",V.TxJJ.GetText());
		assertEquals("jeudi",V.TxJour.GetText());
		assertEquals("Lune",V.Tx[0].GetText());
		assertTrue(V.Tx[1].GetText(),V.Tx[1].GetText().startsWith("AD 18h 20m"));
		assertTrue(V.Tx[2].GetText(),V.Tx[2].GetText().startsWith("D\u00e9c -27\u00b0 59'"));
		assertTrue(V.Tx[5].GetText(),V.Tx[5].GetText().startsWith("Haut 12\u00b0 4"));
		assertTrue(V.Tx[6].GetText().matches("Lever \\d+h \\d+m \\d+s"));
		assertEquals("",V.Tx[12].GetText());
		assertEquals("",V.Tx[13].GetText());
		V.Centre=Systeme.Cherche(V.Soleil,"Saturne");
		V.Calcul();
		assertTrue(V.Tx[12].GetText(),V.Tx[12].GetText().matches("Ann \\d+\\.\\d\" x \\d+\\.\\d\""));
		assertTrue(V.Tx[13].GetText(),V.Tx[13].GetText().matches("P\u00f4le (Nord|Sud)"));
	}

	@Test
	public void SansLeverNiCoucherAuxHautesLatitudes()
	{
		// At 80° north on this date, the test expects the Moon neither to rise nor to set.
		v3v41 V=new v3v41("2026","12","10","12","0","Nord","80","0","0","0","0","0","0");
		V.init();
		assertEquals("Lever aucun",V.Tx[6].GetText());
		assertEquals("Coucher aucun",V.Tx[8].GetText());
	}

	@Test
	public void ArrondiDes60SecondesEt60Minutes()
	{
		Outils O=new Outils();
		double h=Math.PI/12;
		// 59.7 seconds rounds to 60, which must carry into the minutes and then the hours. The
		// same holds for degrees and for the four-decimal Julian day.
		assertEquals("2h 0m 0s",O.RadToHms((1+59/60.+59.7/3600)*h));
		assertEquals("-11\u00b0 0' 0\"",O.RadToDms(-(10+59/60.+59.8/3600)*Math.PI/180));
		assertEquals("2461385.0000",O.TruncToString(2461384.99999,4));
	}

	@Test
	public void MagnitudeSelonLeTypeDeCorps()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		// Expected values by type, at distances 2 and 1: 5·log10 2 added for Cérès and 10·log10 2
		// for Halley, a phase term of 0.5 for Jupiter at 100°, and a constant for Io.
		assertEquals(-26.74,Systeme.Cherche(V.Soleil,"Soleil").GetCorpsCentral().MagnitudeCorps(0,1,0),0.01);
		assertEquals(-9.40,Systeme.Cherche(V.Soleil,"Jupiter").GetCorpsCentral().MagnitudeCorps(1,1,0),1e-9);
		assertEquals(-9.40+0.5,Systeme.Cherche(V.Soleil,"Jupiter").GetCorpsCentral().MagnitudeCorps(1,1,Math.PI*100/180),1e-9);
		assertEquals(3.34+5*Math.log10(2),Systeme.Cherche(V.Soleil,"C\u00e9r\u00e8s").GetCorpsCentral().MagnitudeCorps(2,1,0),1e-6);
		assertEquals(5.5+10*Math.log10(2),Systeme.Cherche(V.Soleil,"Halley").GetCorpsCentral().MagnitudeCorps(2,1,0.3),1e-6);
		assertEquals(5.0,Systeme.Cherche(V.Soleil,"Io").GetCorpsCentral().MagnitudeCorps(5,4,0.1),0);
	}
}
