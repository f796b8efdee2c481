/*
 * Checks conversion from date to Julian day and the signs of Lieu's angles. Dates are taken at
 * noon, so the expected Julian days are whole numbers.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CalendrierLieuTest
{
	private double JJ(String j,String m,String a)
	{
		return new Date(j,m,a,"12","0").JourJulien.GetDoubleValue();
	}

	@Test
	public void JourJulienEnJanvierFevrierEtDePartEtDAutreDeLaReformeGregorienne()
	{
		// Covers a leap day and the day after it, plus the two dates that meet at the Gregorian
		// reform, which must be one day apart.
		assertEquals(2451545.0,JJ("1","1","2000"),1e-4);
		assertEquals(2460370.0,JJ("29","2","2024"),1e-4);
		assertEquals(2460371.0,JJ("1","3","2024"),1e-4);
		// le 4 octobre 1582 (julien) est suivi du 15 octobre 1582 (gregorien)
		assertEquals(2299160.0,JJ("4","10","1582"),1e-4);
		assertEquals(2299161.0,JJ("15","10","1582"),1e-4);
	}

	@Test
	public void ChaqueMinuteDuJourRevientInchangeeDuJourJulien()
	{
		// Every one of the 1440 minutes must survive the round trip through PutJourJulien with no
		// rounding into the next minute.
		for (int m=0;m<1440;m++)
		{
			Date D=new Date("10","12","2026",""+m/60,""+m%60);
			D.PutJourJulien(D.JourJulien.GetDoubleValue());
			assertEquals(10,D.Jour.GetIntValue());
			assertEquals(m/60,D.Heure.GetIntValue());
			assertEquals(m%60,D.Minute.GetIntValue());
		}
	}

	@Test
	public void LatitudeSudEtLongitudeOuestGardentLeurSigne()
	{
		double Deg=Math.PI/180;
		Lieu L=new Lieu("L","1","56","0","-47","33","0","0");
		assertEquals((1+56/60.)*Deg,L.GetLongitude(),1e-9);
		assertEquals(-(47+33/60.)*Deg,L.GetLatitude(),1e-9);
		// signe porte par les minutes quand les degres sont nuls
		L=new Lieu("L","0","-2","0","0","30","0","0");
		assertEquals(-2/60.*Deg,L.GetLongitude(),1e-9);
		L.PutLatitude(-12,30,0);
		assertEquals(-12.5*Deg,L.GetLatitude(),1e-9);
		// A southern latitude of -12°30' must make GetRsP negative.
		assertTrue(L.GetRsP()<0);
	}
}
