import java.awt.Component;
import java.awt.Event;
import java.awt.image.BufferedImage;

// Recherche d'un corps par son nom dans l'arbre des systemes (aide aux tests)
class Systeme
{
	static SystemMultiCorps Cherche(SystemMultiCorps S,String Nom)
	{
		// The search is depth first: each body, then its satellites, then the next body. It
		// returns null when no body has the name.
		for (;S!=null;S=S.GetCorpsSuivant())
		{
			if (S.GetCorpsCentral().GetName().equals(Nom)) return S;
			SystemMultiCorps T=Cherche(S.GetSatellite(),Nom);
			if (T!=null) return T;
		}
		return null;
	}

	static v3v41 Programme(String annee,String mois,String jour,String heure,String minute)
	{
		// The place is at latitude 47°33', longitude 1°56' and altitude 0.
		v3v41 V=new v3v41(annee,mois,jour,heure,minute,"Test","47","33","1","56","0","0","0");
		V.init();
		return V;
	}

	static Vecteur3D AscDec(v3v41 V,String Nom)
	{
		return V.Tab.GetAscDec(Cherche(V.Soleil,Nom).GetCorpsCentral());
	}

	// Un clic en (x,y) d'une partie de la fenetre, comme AWT le transmet : le bouton enfonce,
	// le panneau redessine, puis le bouton relache, remonte jusqu'a v3v41
	static void Clic(v3v41 V,Component C,int x,int y,boolean Droit)
	{
		// META_MASK marks the right button.
		Event E=new Event(C,0,Event.MOUSE_DOWN,x,y,0,Droit?Event.META_MASK:0);
		C.mouseMove(E,x,y);
		C.mouseDown(E,x,y);
		// The panel is drawn off screen between the press and the release.
		V.Noyau.update(new BufferedImage(300,340,BufferedImage.TYPE_INT_RGB).getGraphics());
		E.id=Event.MOUSE_UP;
		// mouseUp takes coordinates in v3v41, so the component's offset is added.
		V.mouseUp(E,x+C.getX(),y+C.getY());
	}

	static void Clic(v3v41 V,SebObjet O,boolean Droit)
	{
		// The click lands 4 px in, inside the object.
		Clic(V,V.Noyau,O.GetXpos()+4,O.GetYpos()+4,Droit);
	}
}
