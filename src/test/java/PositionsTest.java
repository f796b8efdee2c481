/*
 * Compares computed positions with expected values: apparent coordinates of Sun, Moon, planets and
 * Galilean satellites, the Sun's and Earth's state vectors, Halley's Kepler equation near
 * perihelion, and Io's light-time corrected longitude.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PositionsTest
{
	private static final double Deg=Math.PI/180;

	/**
	 * Right ascension is converted from hours to degrees (×15); both coordinates are checked
	 * within 0.1°.
	 */
	private void Verifie(v3v41 V,String Nom,double AdHeures,double DecDegres)
	{
		Vecteur3D A=Systeme.AscDec(V,Nom);
		assertEquals(Nom,AdHeures*15,A.GetY()/Deg,0.1);
		assertEquals(Nom,DecDegres,A.GetZ()/Deg,0.1);
	}

	@Test
	public void PositionsApparentesDu10Decembre2026()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		Verifie(V,"Soleil",17+9.7/60,-(22+56/60.));
		Verifie(V,"Lune",18+20.5/60,-(27+59/60.));
		Verifie(V,"Mars",10+31.9/60,12+1/60.);
		Verifie(V,"Jupiter",9+58.1/60,13+18/60.);
		// At noon UT on this date, the Sun must stand near azimuth 0 and about 19.5° high.
		Vecteur3D S=V.Obs.AzimutHauteur(V.Observatoire,V.LaDate.JourJulien.GetDoubleValue(),Systeme.AscDec(V,"Soleil"));
		assertEquals(0,S.GetY()/Deg,0.5);
		assertEquals(19.5,S.GetZ()/Deg,0.2);
		// satellites de Jupiter vus de la Terre, en secondes d'arc
		String Noms[]={"Io","Europe","Ganym\u00e8de","Callisto"};
		double Ecarts[][]={{-98,40},{96,-42},{-89,38},{239,-92}};
		Vecteur3D J=Systeme.AscDec(V,"Jupiter");
		for (int i=0;i<4;i++)
		{
			Vecteur3D A=Systeme.AscDec(V,Noms[i]);
			// The right-ascension offset is multiplied by the cosine of Jupiter's declination to
			// give an angle on the sky, then converted to arcseconds, within 10.
			assertEquals(Noms[i],Ecarts[i][0],(A.GetY()-J.GetY())*Math.cos(J.GetZ())/Deg*3600,10);
			assertEquals(Noms[i],Ecarts[i][1],(A.GetZ()-J.GetZ())/Deg*3600,10);
		}
	}

	@Test
	public void VecteursEtatDuSoleilEtDeLaTerre()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		// After Run2, index 0 holds the Sun at rest at the origin and index 3 holds the Earth.
		Simulation S=new Simulation(11);
		S.Run2(V.LaDate.JourJulien.GetDoubleValue(),V.Soleil);
		assertEquals(1.989e30,S.GetMasse()[0],1e27);
		assertEquals(0,S.GetTabVecteur()[0].Norme(),0);
		assertEquals(0,S.GetTabVitesse()[0].Norme(),0);
		Vecteur3D P=S.GetTabVecteur()[3],W=S.GetTabVitesse()[3];
		assertEquals(5.972e24,S.GetMasse()[3],1e22);
		assertEquals(0.985,P.Norme(),0.002);
		assertEquals(30.2,W.Norme(),0.3);
		// vitesse tangente a l'orbite presque circulaire
		double Cos=(P.GetX()*W.GetX()+P.GetY()*W.GetY()+P.GetZ()*W.GetZ())/P.Norme()/W.Norme();
		// The cosine between position and velocity must be near 0, which means the velocity is
		// nearly perpendicular to the radius.
		assertEquals(0,Cos,0.03);
		// un demi grand axe qui varie se lit en siecles depuis 1900, comme les autres elements
		Polynome Z=new Polynome(0),A=new Polynome(1);
		A.PutCoeffValue(0,1);
		A.PutCoeffValue(1,0.001);
		Corps C=new Corps(Z,Z,Z,Z,Z,Z,Z,Z,A,Z,Z,Z,Z,Z,Z);
		C.PutValues("Test",1,Z,Z,Z,Z,Z,Z,Z,Z,Z,A,Z,Z,Z,Z,Z);
		// With a = 1 + 0.001·t, JJ 2461020.5 is about 1.259 centuries after JJ 2415020.0, so a is
		// about 1.0013 and the speed should be close to 29.8.
		assertEquals(29.8,C.VecteurVitesse(1.989e30,new Vecteur3D(1,0,0),2461020.5).Norme(),0.05);
	}

	@Test
	public void LEquationDeKeplerEstResolueAuPerihelieDeLaComete()
	{
		// peu apres le perihelie de 1986, ou l'anomalie moyenne est petite et e proche de 1
		v3v41 V=Systeme.Programme("1986","2","20","0","0");
		Corps H=Systeme.Cherche(V.Soleil,"Halley").GetCorpsCentral();
		double JJ=V.LaDate.JourJulien.GetDoubleValue();
		double t=(JJ-2415020.0)/36525.0;
		double M=(H.GetOrbitLongitudeMoyenne().Value(t)-H.GetOrbitArgument().Value(t)-H.GetOrbitNoeudAscendant().Value(t))*Deg;
		double a=H.GetOrbitDemiGrandAxe().Value(t),e=H.GetOrbitExcentricite().Value(t);
		double r=V.Tab.GetVecteur(H).Norme();
		// Follows from r = a(1 − e·cos E). Since acos returns E between 0 and π, the check holds
		// for a date just after perihelion.
		double E=Math.acos((1-r/a)/e);
		assertEquals(Math.IEEEremainder(M,2*Math.PI),E-e*Math.sin(E),1e-6);
		// r must lie between the perihelion distance a(1−e) and 1 AU.
		assertTrue(r>a*(1-e)&&r<1.0);
	}

	@Test
	public void IoEstPlaceDansLEquateurDeJupiterAuTempsDeLumiereDeSaDistance()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		double JJ=V.LaDate.JourJulien.GetDoubleValue(),T=(JJ-2415020.0)/36525.0;
		Corps J=Systeme.Cherche(V.Soleil,"Jupiter").GetCorpsCentral(),I=Systeme.Cherche(V.Soleil,"Io").GetCorpsCentral();
		Vecteur3D PJ=V.Tab.GetVecteur(J),PI=V.Tab.GetVecteur(I);
		double x=J.GetAxeRotationAlpha().Value(T),y=J.GetAxeRotationBeta().Value(T);
		double rx=PI.GetX()-PJ.GetX(),ry=PI.GetY()-PJ.GetY(),rz=PI.GetZ()-PJ.GetZ();
		// longitude comptee depuis 90 degres avant le noeud de l'equateur, dans cet equateur
		double Longitude=Math.atan2(-rx*Math.sin(x)+ry*Math.cos(x),
		                            (rx*Math.cos(x)+ry*Math.sin(x))*Math.sin(y)-rz*Math.cos(y));
		// The satellite's time is in days since JJ 2415384.5, set back by Jupiter's distance in AU
		// divided by 173, the light time in days.
		double t=JJ-2415384.5-PJ.Norme()/173;
		double L=I.GetOrbitLongitudeMoyenne().Value(t)*Deg,M=L-I.GetOrbitArgument().Value(t)*Deg;
		double e=I.GetOrbitExcentricite().Value(t);
		// The expected longitude adds the first-order term 2e·sin M to the mean longitude, modulo
		// 2π.
		assertEquals(0,Math.IEEEremainder(Longitude-L-2*e*Math.sin(M),2*Math.PI),1e-4);
	}
}
