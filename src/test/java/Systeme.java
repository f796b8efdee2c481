// Recherche d'un corps par son nom dans l'arbre des systemes (aide aux tests)
class Systeme
{
	static SystemMultiCorps Cherche(SystemMultiCorps S,String Nom)
	{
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
		v3v41 V=new v3v41(annee,mois,jour,heure,minute,"Test","47","33","1","56","0","0","0");
		V.init();
		return V;
	}

	static Vecteur3D AscDec(v3v41 V,String Nom)
	{
		return V.Tab.GetAscDec(Cherche(V.Soleil,Nom).GetCorpsCentral());
	}
}
