/*
 * Builds the window for one date and place and checks that it holds the three components, all
 * within 600 by 340 pixels, with the Moon aimed at and centred in the sky view.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import org.junit.Test;

public class DemarrageTest
{
	@Test
	public void LaFenetreMontreLePanneauEtLesDeuxVuesCentreesSurLaLune()
	{
		v3v41 V=new v3v41("2026","12","10","12","0","S\u00e9v\u00e9rac","47","34","0","-2","4","0","40");
		V.init();
		Component C[]=V.getComponents();
		assertEquals(3,C.length);
		assertTrue(C[0] instanceof SebKernel);
		assertTrue(C[1] instanceof CanvasVoute);
		assertTrue(C[2] instanceof Heliocentrique);
		for (Component X:C)
			assertTrue(X.getX()+X.getWidth()<=600&&X.getY()+X.getHeight()<=340);
		assertEquals("Lune",V.Centre.GetCorpsCentral().GetName());
		// la Lune (indice 3 de la voute) est au centre de la vue, visible
		assertEquals(0.0,V.Voute.Pos[3].GetX(),1e-6);
		assertEquals(0.0,V.Voute.Pos[3].GetY(),1e-6);
		assertEquals(1,V.Voute.Visible[3]);
		assertSame(V.Soleil,V.Helio.MultiC[0]);
	}
}
