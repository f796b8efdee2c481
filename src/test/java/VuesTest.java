/*
 * Drives the sky view and the heliocentric view through simulated clicks, and inspects their state
 * or painted pixels. It covers zoom, the Earth's shadow during a lunar eclipse, picking bodies in
 * either view, the pad buttons and their borders, and the drawing order near Jupiter.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Test;

public class VuesTest
{
	/**
	 * Linear search by name over the sky view's bodies; returns -1 when the name is absent.
	 */
	private int Indice(CanvasVoute C,String Nom)
	{
		for (int i=0;i<C.NbTotalAstre;i++)
			if (C.MultiC[i].GetCorpsCentral().GetName().equals(Nom)) return i;
		return -1;
	}

	/**
	 * Paints the heliocentric view into a 290x170 image and returns its pixels row by row, so two
	 * views can be compared with Arrays.equals.
	 */
	private int[] Image(Heliocentrique H)
	{
		BufferedImage I=new BufferedImage(290,170,BufferedImage.TYPE_INT_RGB);
		H.paint(I.getGraphics());
		return I.getRGB(0,0,290,170,null,0,290);
	}

	@Test
	public void ZoomEtOmbreDeLaTerrePendantLEclipseDeLune()
	{
		v3v41 V=Systeme.Programme("2026","3","3","11","33");
		CanvasVoute C=V.Voute;
		// Zoom starts at 8: + doubles it to 16 and - brings it back to 8.
		Systeme.Clic(V,V.VoutePlus,false);
		assertEquals(16,C.ZoomValue,0);
		Systeme.Clic(V,V.VouteMoins,false);
		assertEquals(8,C.ZoomValue,0);
		assertEquals(1,C.OmbreVisible);
		// la Lune entiere dans le disque sombre de l'ombre
		double d=Math.hypot(C.Pos[3].GetX()-C.ParamOmbre.GetX(),C.Pos[3].GetY()-C.ParamOmbre.GetY());
		assertTrue(d+C.Dim[3].GetX()/2<C.ParamOmbre.GetZ()*0.517);
		// Clicking the box unchecks it and hides the shadow after the Calcul that follows.
		Systeme.Clic(V,V.Ombre,false);
		assertFalse(V.Ombre.GetValue());
		assertEquals(0,C.OmbreVisible);
	}

	@Test
	public void UnClicSurUnCorpsDeLaVouteLeMetAuCentre()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		// Three halvings take Zoom from 8 to 1, so the Sun falls inside the view.
		Systeme.Clic(V,V.VouteMoins,false);
		Systeme.Clic(V,V.VouteMoins,false);
		Systeme.Clic(V,V.VouteMoins,false);
		CanvasVoute C=V.Voute;
		int i=Indice(C,"Soleil");
		// View coordinates are centred at (145,85) with y growing upward, so the pixel is at 145+x
		// and 85−y.
		Systeme.Clic(V,C,145+(int)Math.round(C.Pos[i].GetX()),85-(int)Math.round(C.Pos[i].GetY()),false);
		assertEquals("Soleil",V.Centre.GetCorpsCentral().GetName());
		assertEquals("Soleil",V.Tx[0].GetText());
		assertEquals(0,C.GetVisee());
		assertEquals(0.0,C.Pos[0].GetX(),1e-6);
	}

	@Test
	public void LesBoutonsTournentDeplacentEtGrossissentLaVueHeliocentrique()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		int Depart[]=Image(V.Helio),Vues[][]=new int[10][];
		int D[][]={{1,0},{0,1},{-1,0},{0,-1}}; // droite, bas, gauche, haut
		for (int k=0;k<10;k++)
		{
			if (k<8)
			{
				// Rotation buttons are hit 18 pixels from the disc centre and translation buttons
				// 24, toward each button's direction; 28 is the disc radius.
				SebObjet O=k<4?V.Rotation[k]:V.Translation[k-4];
				int r=k<4?18:24;
				Systeme.Clic(V,V.Noyau,O.GetXpos()+28+r*D[k%4][0],O.GetYpos()+28+r*D[k%4][1],false);
			}
			else Systeme.Clic(V,k==8?V.HelioPlus:V.HelioMoins,false);
			Vues[k]=Image(V.Helio);
			assertFalse(Arrays.equals(Depart,Vues[k]));
			// Init must restore exactly the starting image after each change.
			Systeme.Clic(V,V.HelioInit,false);
			assertArrayEquals(Depart,Image(V.Helio));
		}
		// Neighbouring pairs (rotation right and down, rotation left and up, the same for
		// translation, and plus and minus) must give different images.
		for (int k=0;k<10;k+=2)
			assertFalse(Arrays.equals(Vues[k],Vues[k+1]));
	}

	@Test
	public void UnClicSurUnCorpsDeLaVueHeliocentriqueLeMetAuCentreDeLaVoute()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		Systeme.Clic(V,V.HelioMoins,false);
		Systeme.Clic(V,V.HelioMoins,false);
		// Terre is refused as a centre, so the third click leaves Cérès aimed at.
		String Noms[]={"Mars","C\u00e9r\u00e8s","Terre"},Centres[]={"Mars","C\u00e9r\u00e8s","C\u00e9r\u00e8s"};
		for (int i=0;i<3;i++)
		{
			Vecteur3D P=V.Tab.GetVecteur(Systeme.Cherche(V.Soleil,Noms[i]).GetCorpsCentral());
			double k=170*28.5/120;
			Systeme.Clic(V,V.Helio,(int)Math.round(145+P.GetX()*k),(int)Math.round(85-P.GetY()*k),false);
			assertEquals(Centres[i],V.Centre.GetCorpsCentral().GetName());
			assertEquals(Centres[i],V.Tx[0].GetText());
			assertEquals(0,V.Helio.GetVisee());
		}
	}

	@Test
	public void ZonesDesPavesRondsSelonLeurOrientation()
	{
		int D[][]={{1,0},{0,1},{-1,0},{0,-1}}; // 1 droite, 2 bas, 3 gauche, 4 haut
		for (int o=1;o<=4;o++)
		{
			SebBorder S=new SebAngSecteurBorder(28,28,Math.PI/4,o),A=new SebArcBorder(28,28,Math.PI/4,o);
			S.SetPosition(50,50);
			A.SetPosition(50,50);
			for (int k=0;k<4;k++)
			{
				// Each border reacts only in its own direction, sectors at radius 18 and arcs at
				// radius 24.
				assertEquals(k==o-1,S.getState(50+18*D[k][0],50+18*D[k][1]));
				assertEquals(k==o-1,A.getState(50+24*D[k][0],50+24*D[k][1]));
			}
			assertFalse(S.getState(50+30*D[o-1][0],50+30*D[o-1][1]));
			assertFalse(A.getState(50+12*D[o-1][0],50+12*D[o-1][1]));
		}
		// une bordure en trois morceaux : le troisieme compte aussi
		SebBorder R=new SebRectangleBorder(10,10),R2=new SebRectangleBorder(10,10);
		// SetNext chains borders at offsets; the point x=45 lies only in the third rectangle,
		// which spans 40 to 50.
		R.SetNext(20,0,R2);
		R2.SetNext(40,0,new SebRectangleBorder(10,10));
		assertTrue(R.getState(45,5));
	}

	@Test
	public void LesSatellitesPlusProchesQueJupiterSontDessinesApresLui()
	{
		v3v41 V=Systeme.Programme("2026","12","10","12","0");
		CanvasVoute C=V.Voute;
		int Rang[]=new int[C.NbTotalAstre];
		// Rang inverts the drawing order in Ordre, giving each body its drawing rank.
		for (int i=0;i<C.NbTotalAstre;i++)
			Rang[C.Ordre[i]]=i;
		int J=Indice(C,"Jupiter");
		// The four satellites follow Jupiter in index order. Each must be drawn after Jupiter
		// exactly when its Dim Z is smaller than Jupiter's.
		for (int i=J+1;i<=J+4;i++)
			assertEquals(C.Dim[i].GetZ()<C.Dim[J].GetZ(),Rang[i]>Rang[J]);
		// The Moon, at index 3, is drawn last.
		assertEquals(3,C.Ordre[C.NbTotalAstre-1]);
	}
}
