/*
 * Builds the program's whole screen for one date and one observing place. The control panel is
 * drawn inside one SebKernel on the left, with a sky view and a heliocentric view on the right.
 * The constructor parses the date and place strings and builds the body tree; init lays out the
 * three components, fills the panel and runs Calcul once. Every mouse release reaches mouseUp,
 * which applies the button or body picked, re-reads the digit fields when one was hit, and always
 * ends with Calcul. Calcul recomputes Tab and Obs from the Julian day, then refreshes both views
 * and the text lines.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;

//****************************************************************
//***********   Voyager 3 : le panneau de commande, la voute
//***********   et la vue heliocentrique, pour une date et un lieu
//****************************************************************

class v3v41 extends Panel
{
	/**
	 * Matches the sixteen bodies built in SystemeSolaire (the Sun, eight planets, the Moon, four
	 * Galilean satellites, Cérès and Halley) and is passed to both views.
	 */
	final int NbAstres=16;
	Date LaDate;
	Lieu Observatoire;
	/**
	 * Soleil is the root of the body tree, and Terre is kept apart so that the observer's planet
	 * and its Moon can be reached directly. Centre is the system whose central body is aimed at;
	 * it starts as the Moon.
	 */
	SystemMultiCorps Soleil,Terre,Centre;
	Simulation Simu;
	Observation Obs;
	/**
	 * Result of the latest Simu.Run, read by Donnees and the views; it stays null until the first
	 * Calcul.
	 */
	GlobalAstre Tab;
	SebKernel Noyau;
	CanvasVoute Voute;
	Heliocentrique Helio;
	/**
	 * Sky-view magnification: it starts at 8, and mouseUp keeps it a power of two between 1 and
	 * 1024.
	 */
	double Zoom;
	final Color Fond=new Color(0,0,64),FondChamp=new Color(0,0,128),Encre=Color.yellow;
	/**
	 * Each array holds one field per decimal digit, with the units at index 0, as built by
	 * Chiffres.
	 */
	SebNumField ChJour[],ChMois[],ChAnnee[],ChHeure[],ChMinute[];
	/**
	 * SgLat and SgLon hold sign codes, 10 or 11, read by Angle together with the degree and minute
	 * digits.
	 */
	SebNumField SgLat,SgLon,ChLatDeg[],ChLatMin[],ChLonDeg[],ChLonMin[],ChAlt[];
	/**
	 * Tx holds the fourteen data lines about the aimed body, in the order Donnees writes them.
	 */
	SebTextField TxJJ,TxJour,TxTS,Tx[];
	/**
	 * Rotation and Translation each hold four buttons in the order right, down, left, up, matching
	 * the four Helio calls in mouseUp.
	 */
	SebButton VoutePlus,VouteMoins,HelioPlus,HelioMoins,HelioInit,Rotation[],Translation[];
	SebCheck Ombre;

	// DSTStr et TRIStr ne sont lus par aucun calcul
	v3v41(String year,String month,String date,String hour,String min,String placeStr,
	      String latitudeDegStr,String latitudeMinStr,String longitudeDegStr,String longitudeMinStr,
	      String DSTStr,String ASLStr,String TRIStr)
	{
		// Date takes day, month, year, hour and minute in that order, unlike this constructor's
		// year-first order.
		LaDate=new Date(date,month,year,hour,min);
		// Longitude comes before latitude in Lieu's arguments, and the seconds of both angles are
		// fixed at "0".
		Observatoire=new Lieu(placeStr,longitudeDegStr,longitudeMinStr,"0",latitudeDegStr,latitudeMinStr,"0",ASLStr);
		// Sets Soleil, Terre and Centre, which Calcul and Panneau need.
		SystemeSolaire();
		Simu=new Simulation();
		Obs=new Observation();
		Zoom=8;
	}

	/**
	 * Must run after the constructor. Calcul reads the Ombre box and writes text fields that
	 * Panneau creates, so Panneau has to come first, and both need Noyau to exist.
	 */
	public void init()
	{
		// With no layout manager, the move calls set the positions. The panel is 300x340 at the
		// left, the sky view 290x170 at (300,0) and the heliocentric view just below it, filling
		// 600 by 340 pixels.
		setLayout(null);
		setBackground(Fond);
		Noyau=new SebKernel(ImageFond(300,340),300,340);
		Voute=new CanvasVoute(290,170,NbAstres);
		Helio=new Heliocentrique(290,170,NbAstres);
		add(Noyau);
		add(Voute);
		add(Helio);
		Noyau.move(0,0);
		Voute.move(300,0);
		Helio.move(300,170);
		Panneau();
		Calcul();
	}

	// Calcul des positions, de l'observation et affichage
	void Calcul()
	{
		// Obs.Calcul must follow Simu.Run because it reads the new Tab. The views and Donnees then
		// read both.
		double JJ=LaDate.JourJulien.GetDoubleValue();
		Tab=Simu.Run(JJ,Soleil);
		Obs.Calcul(Tab,JJ,Terre,Observatoire);
		// In these vectors X is the distance in AU, Y the right ascension and Z the declination,
		// as Donnees labels them.
		Vecteur3D AscDec=Tab.GetAscDec(Centre.GetCorpsCentral());
		Vecteur3D Lune=Tab.GetAscDec(Terre.GetSatellite().GetCorpsCentral());
		// Only the Moon's distance feeds the Earth-shadow cone, and the checkbox is passed as 1 or
		// 0.
		Voute.PutOmbreTerre(Obs.AscDecConeOmbre(Lune.GetX()),AscDec,Observatoire,Zoom,Ombre.GetValue()?1:0);
		Voute.Affich(JJ,AscDec,Zoom,Obs,Soleil,Tab,Observatoire);
		Helio.Affich(Tab,Soleil,JJ);
		Donnees(JJ,AscDec);
		// The panel is repainted last, once every text line holds its new value.
		Noyau.repaint();
	}

	// Un clic du panneau ou des vues : le bouton relache, ou le corps choisi
	public boolean mouseUp(Event e,int x,int y)
	{
		// Objet is compared by reference with each button, so only the button it equals takes
		// effect.
		SebObjet Objet=Noyau.SetUp();
		// Doubling and halving keep Zoom a power of two. From 8, one + gives 16 and one - returns
		// it to 8; the bounds are 1024 and 1.
		if (Objet==VoutePlus) Zoom=Math.min(2*Zoom,1024);
		if (Objet==VouteMoins) Zoom=Math.max(Zoom/2,1);
		if (Objet==Rotation[0]) Helio.RotationDroite();
		if (Objet==Rotation[1]) Helio.RotationBas();
		if (Objet==Rotation[2]) Helio.RotationGauche();
		if (Objet==Rotation[3]) Helio.RotationHaut();
		if (Objet==Translation[0]) Helio.TranslationDroite();
		if (Objet==Translation[1]) Helio.TranslationBas();
		if (Objet==Translation[2]) Helio.TranslationGauche();
		if (Objet==Translation[3]) Helio.TranslationHaut();
		if (Objet==HelioPlus) Helio.ZoomPlus();
		if (Objet==HelioMoins) Helio.ZoomMoins();
		if (Objet==HelioInit) Helio.Init();
		// A body picked in the sky view becomes Centre. RazVisee clears the flag so that a later
		// click does not apply the same choice again.
		if (Voute.GetVisee()==1)
		{
			Centre=Voute.GetNewCorpsSelec();
			Voute.RazVisee();
		}
		if (Helio.GetVisee()==1)
		{
			if (Helio.GetNewCorpsSelec()!=Terre) Centre=Helio.GetNewCorpsSelec(); // l'observateur est sur la Terre
			Helio.RazVisee();
		}
		// A click on any digit or sign field re-reads every field of the date and the place, not
		// only the one clicked.
		if (Objet instanceof SebNumField)
		{
			// The digits may form an impossible date, such as day 00. The round trip through the
			// Julian day normalizes it, for example day 00 of February becomes 31 January, and
			// AffecteDate then writes the corrected digits back.
			LaDate.PutJour(Valeur(ChJour));
			LaDate.PutMois(Valeur(ChMois));
			LaDate.PutAnnee(Valeur(ChAnnee));
			LaDate.PutHeure(Valeur(ChHeure));
			LaDate.PutMinute(Valeur(ChMinute));
			LaDate.PutJourJulien(LaDate.JourJulien.GetDoubleValue()); // date ramenee au calendrier
			AffecteDate();
			// Angle returns degrees and minutes with the sign placed where Lieu reads it.
			int A[]=Angle(SgLat,ChLatDeg,ChLatMin);
			Observatoire.PutLatitude(A[0],A[1],0);
			A=Angle(SgLon,ChLonDeg,ChLonMin);
			Observatoire.PutLongitude(A[0],A[1],0);
			Observatoire.PutAltitude(Valeur(ChAlt));
		}
		// Calcul runs on every release, even one that hit nothing.
		Calcul();
		return true;
	}

	//------------------------------------------------------------
	// Panneau de commande : date, heure, lieu et donnees du corps vise
	//------------------------------------------------------------
	private void Panneau()
	{
		// Each Chiffres call creates and places its digit fields at once. The x given is the left
		// edge of the leading digit, and digits are 15 pixels apart.
		ChJour=Chiffres(2,3,6,6);
		Noyau.add(new SebMiscellaneous(8,13,Fond,Encre,0),36,6);
		ChMois=Chiffres(2,1,46,6);
		Noyau.add(new SebMiscellaneous(8,13,Fond,Encre,0),76,6);
		ChAnnee=Chiffres(4,9,86,6);
		ChHeure=Chiffres(2,2,160,6);
		Texte("h",190,6);
		ChMinute=Chiffres(2,5,202,6);
		Texte("UT",234,6);
		// Fills the five date fields from LaDate, so it must come after the five Chiffres calls.
		AffecteDate();
		Texte(Observatoire.GetName(),6,26);
		// The sign field starts at 11 (minus) when the stored angle is negative.
		SgLat=Signe(Observatoire.GetLatitude(),6,46);
		ChLatDeg=Chiffres(2,8,21,46);
		Noyau.add(new SebMiscellaneous(6,13,Fond,Encre,1),51,46);
		ChLatMin=Chiffres(2,5,58,46);
		Noyau.add(new SebMiscellaneous(6,13,Fond,Encre,2),88,46);
		SgLon=Signe(Observatoire.GetLongitude(),100,46);
		// Longitude degrees use three digits, with the hundreds digit capped at 1.
		ChLonDeg=Chiffres(3,1,115,46);
		Noyau.add(new SebMiscellaneous(6,13,Fond,Encre,1),160,46);
		ChLonMin=Chiffres(2,5,167,46);
		Noyau.add(new SebMiscellaneous(6,13,Fond,Encre,2),197,46);
		// Altitude uses four free digits, from 0 to 9999.
		ChAlt=Chiffres(4,9,6,66);
		Noyau.add(new SebMiscellaneous(9,13,Fond,Encre,4),66,66);
		Affecte(ChLatDeg,Observatoire.Latitude_deg);
		Affecte(ChLatMin,Observatoire.Latitude_min);
		Affecte(ChLonDeg,Observatoire.Longitude_deg);
		Affecte(ChLonMin,Observatoire.Longitude_min);
		Affecte(ChAlt,Observatoire.SebAltitude);
		TxJJ=Texte("",90,66);
		TxJour=Texte("",6,84);
		TxTS=Texte("",100,84);
		Tx=new SebTextField[14];
		for (int i=0;i<14;i++)
			Tx[i]=Texte("",6,106+16*i);
		// Commandes de la voute et de la vue heliocentrique
		Texte("Vo\u00fbte",232,104);
		VoutePlus=Bouton("+",232,122);
		VouteMoins=Bouton("-",266,122);
		// The box starts checked, so the Earth's shadow is shown from the first Calcul.
		Ombre=new SebCheck(12,FondChamp,Encre,true);
		Noyau.add(Ombre,232,143);
		Texte("Ombre",248,141);
		Texte("H\u00e9lio",232,160);
		// The rotation pad uses sector borders and the translation pad uses arc borders (see
		// Pave).
		Rotation=Pave("T",true,238,178);
		Translation=Pave("D",false,238,238);
		HelioPlus=Bouton("+",232,298);
		HelioMoins=Bouton("-",266,298);
		HelioInit=Bouton("Init",249,318);
	}

	/**
	 * Adds a white text line at (x,y) in Noyau and returns it so that its text can be replaced
	 * later.
	 */
	private SebTextField Texte(String T,int x,int y)
	{
		SebTextField C=new SebTextField(12,T,Fond,Color.white);
		Noyau.add(C,x,y);
		return C;
	}

	// Chiffres d'un nombre, les unites en [0], le premier borne par Max
	private SebNumField[] Chiffres(int n,int Max,int x,int y)
	{
		// Each digit field ranges from 0 to 9.
		SebNumField C[]=new SebNumField[n];
		for (int i=0;i<n;i++)
		{
			C[i]=new SebNumField(13,FondChamp,Encre,0,0,9);
			Noyau.add(C[i],x+15*(n-1-i),y);
		}
		// Only the leading digit is capped. With Chiffres(2,1,...) the month tens digit can only
		// be 0 or 1, so 19 can still be entered and is left to the date normalization.
		C[n-1].PutLimit(0,Max);
		return C;
	}

	// Signe : 10 pour +, 11 pour -
	private SebNumField Signe(double Angle,int x,int y)
	{
		// The field's range is 10 to 11, so it can only switch between the two codes.
		SebNumField C=new SebNumField(13,FondChamp,Encre,Angle<0?11:10,10,11);
		Noyau.add(C,x,y);
		return C;
	}

	/**
	 * Copies digit i of N into field i; the length of C decides how many digits are shown.
	 */
	private void Affecte(SebNumField C[],SebNumber N)
	{
		for (int i=0;i<C.length;i++)
			C[i].PutValue(N.GetDigitValue(i));
	}

	private void AffecteDate()
	{
		Affecte(ChJour,LaDate.Jour);
		Affecte(ChMois,LaDate.Mois);
		Affecte(ChAnnee,LaDate.Annee);
		Affecte(ChHeure,LaDate.Heure);
		Affecte(ChMinute,LaDate.Minute);
	}

	/**
	 * Reads from the leading digit down. Fields [5,2] (units 5, tens 2) give 2, then 25.
	 */
	private int Valeur(SebNumField C[])
	{
		int v=0;
		for (int i=C.length-1;i>=0;i--)
			v=10*v+C[i].GetValue();
		return v;
	}

	// Degres et minutes signes, comme Lieu les lit : le signe sur les minutes si les degres sont nuls
	private int[] Angle(SebNumField S,SebNumField D[],SebNumField M[])
	{
		// With sign 11, degrees 0 and minutes 2, it returns {0,-2}. With sign 11, degrees 12 and
		// minutes 30, it returns {-12,30}.
		int s=S.GetValue()==11?-1:1;
		if (Valeur(D)!=0) return new int[]{s*Valeur(D),Valeur(M)};
		return new int[]{0,s*Valeur(M)};
	}

	private String Heure(double s)
	{
		// The value 99.0 is shown as "aucun" (no event), as for the Moon at latitude 80° in the
		// tests. Any other value is formatted as an angle in hours, minutes and seconds.
		if (s==99.0) return "aucun";
		return new Outils().RadToHms(s);
	}

	private void Donnees(double JJ,Vecteur3D AscDec)
	{
		Outils O=new Outils();
		DonneeTerre DT=new DonneeTerre();
		String Jours[]={"dimanche","lundi","mardi","mercredi","jeudi","vendredi","samedi"};
		TxJJ.PutText("JJ "+O.TruncToString(JJ,4));
		// NoJour indexes Jours, so 0 stands for Sunday.
		TxJour.PutText(Jours[LaDate.NoJour]);
		// TempSideral is multiplied by π/12, converting hours to the radians that RadToHms
		// expects.
		TxTS.PutText("TS "+O.RadToHms(DT.TempSideral(JJ)*Math.PI/12));
		Corps C=Centre.GetCorpsCentral();
		Vecteur3D P=Tab.GetVecteur(C);
		Vecteur3D AH=Obs.AzimutHauteur(Observatoire,JJ,AscDec);
		// Rise, transit and set use the sidereal time at 0h UT of the civil day. Julian days begin
		// at noon, so trunc(JJ-0.5)+0.5 maps both 2461385.0 and 2461385.3 to 2461384.5.
		Vecteur3D LCC=Obs.LeverCulminationCoucher(Observatoire,AscDec,DT.TempSideral(O.trunc(JJ-0.5)+0.5));
		// Only a ring polynomial with a non-zero constant term counts as rings; in SystemeSolaire,
		// only Saturne has one.
		boolean Anneaux=C.GetAnneaux().GetCoeffValue(0)!=0;
		Tx[0].PutText(C.GetName());
		Tx[1].PutText("AD "+O.RadToHms(AscDec.GetY()));
		Tx[2].PutText("D\u00e9c "+O.RadToDms(AscDec.GetZ()));
		Tx[3].PutText("Dist "+O.TruncToString(AscDec.GetX(),5)+" UA");
		Tx[4].PutText("Az "+O.RadToDms(AH.GetY()));
		Tx[5].PutText("Haut "+O.RadToDms(AH.GetZ()));
		Tx[6].PutText("Lever "+Heure(LCC.GetX()));
		Tx[7].PutText("Culm "+Heure(LCC.GetY()));
		Tx[8].PutText("Coucher "+Heure(LCC.GetZ()));
		Tx[9].PutText("Mag "+O.TruncToString(C.MagnitudeCorps(P.Norme(),AscDec.GetX(),Obs.AnglePhase(P)),1));
		// The factor 648000/π (180·3600/π) converts radians to arcseconds.
		Tx[10].PutText("Diam "+O.TruncToString(Obs.DiametreApparant(C,JJ,AscDec.GetX())*648000/Math.PI,1)+"\"");
		// Type 0 is the Sun, which gets no illuminated fraction.
		Tx[11].PutText(C.GetTypeCorps()==0?"":"Fraction "+O.TruncToString(Obs.FractionEclairee(P),2));
		Tx[12].PutText(Anneaux?"Ann "+Obs.TailleApparanteAnneaux(C,P,JJ):"");
		Tx[13].PutText(Anneaux?"P\u00f4le "+Obs.PoleVisible(C,P,JJ):"");
	}

	// Image de fond du panneau (unie)
	private Image ImageFond(int x,int y)
	{
		// The whole image is filled with Fond, so it serves as a plain background.
		Image Im=new BufferedImage(x,y,BufferedImage.TYPE_INT_RGB);
		Graphics g=Im.getGraphics();
		g.setColor(Fond);
		g.fillRect(0,0,x,y);
		return Im;
	}

	// Image d'un bouton : un rectangle, ou un disque avec ses quatre marques, et une etiquette
	private Image ImageBouton(int x,int y,String Etiquette,boolean Enfonce,boolean Disque)
	{
		// Starts from a Fond background, so the corners outside a disc keep the panel colour.
		Image Im=ImageFond(x,y);
		Graphics g=Im.getGraphics();
		g.setColor(Enfonce?Color.gray:Color.lightGray);
		if (Disque) g.fillOval(0,0,x-1,y-1);
		else g.fillRect(0,0,x,y);
		g.setColor(Color.black);
		int c=x/2;
		for (int i=0;Disque&&i<4;i++)
		{
			// For i = 0 to 3 this gives (1,0), (0,1), (-1,0), (0,-1). Java's % keeps the sign, so
			// (1-3)%2 is 0 and (2-3)%2 is -1.
			int dx=(1-i)%2,dy=(2-i)%2; // droite, bas, gauche, haut
			// Each triangle points outward: its tip is 3 pixels inside the rim and its base is 11
			// pixels inside, 10 pixels wide.
			g.fillPolygon(new int[]{c+dx*(c-3),c+dx*(c-11)-dy*5,c+dx*(c-11)+dy*5},
			              new int[]{c+dy*(c-3),c+dy*(c-11)+dx*5,c+dy*(c-11)-dx*5},3);
		}
		// The label is centred horizontally, with its baseline 5 pixels below the middle.
		g.drawString(Etiquette,(x-g.getFontMetrics().stringWidth(Etiquette))/2,y/2+5);
		return Im;
	}

	private SebButton Bouton(String Etiquette,int x,int y)
	{
		// Released and pressed images of 30x16, with a rectangle border one pixel smaller.
		SebButton B=new SebButton(ImageBouton(30,16,Etiquette,false,false),ImageBouton(30,16,Etiquette,true,false),
		                          30,16,new SebRectangleBorder(29,15),0,0);
		Noyau.add(B,x,y);
		return B;
	}

	// Quatre boutons sur un disque de rayon R : droite, bas, gauche, haut
	private SebButton[] Pave(String Etiquette,boolean Secteurs,int x,int y)
	{
		// All four buttons share the same images and position; only their border, oriented 1 to 4
		// (right, down, left, up), decides which one a click hits. In the tests, sector borders
		// react 18 pixels from the centre but not at 30, and arc borders react at 24 but not at
		// 12.
		final int R=28;
		Image Haut=ImageBouton(2*R,2*R,Etiquette,false,true),Bas=ImageBouton(2*R,2*R,Etiquette,true,true);
		SebButton B[]=new SebButton[4];
		for (int i=0;i<4;i++)
		{
			SebBorder Bord=Secteurs?new SebAngSecteurBorder(R,R,Math.PI/4,i+1):new SebArcBorder(R,R,Math.PI/4,i+1);
			B[i]=new SebButton(Haut,Bas,2*R,2*R,Bord,R,R);
			Noyau.add(B[i],x,y);
		}
		return B;
	}

	//------------------------------------------------------------
	// Donnees des corps : t en siecles juliens depuis JJ 2415020.0
	// (en jours depuis JJ 2415384.5 pour les satellites de type 4)
	// Valeurs : anneaux, masse (kg), diametres X, Y, Z (m),
	// pole (longitude, latitude ecliptiques en radians), magnitude,
	// longitude moyenne, demi grand axe (UA ou rayons de la planete),
	// excentricite, inclinaison, argument du perihelie,
	// noeud ascendant (degres), temperature
	//------------------------------------------------------------
	private Polynome Poly(double C[])
	{
		// The degree is one less than the number of coefficients, so a one-element row is a
		// constant; coefficient i comes from C[i].
		Polynome P=new Polynome(C.length-1);
		for (int i=0;i<C.length;i++)
			P.PutCoeffValue(i,C[i]);
		return P;
	}

	private SystemMultiCorps Astre(String Nom,int Type,double V[][])
	{
		// V must have at least 15 rows, in the order given in the comment above.
		Polynome P[]=new Polynome[15];
		for (int i=0;i<15;i++)
			P[i]=Poly(V[i]);
		// The constructor takes the ring row last, while PutValues takes it first; both receive
		// the same polynomials.
		Corps C=new Corps(P[1],P[2],P[3],P[4],P[5],P[6],P[7],P[8],P[9],P[10],P[11],P[12],P[13],P[14],P[0]);
		C.PutValues(Nom,Type,P[0],P[1],P[2],P[3],P[4],P[5],P[6],P[7],P[8],P[9],P[10],P[11],P[12],P[13],P[14]);
		return new SystemMultiCorps(C);
	}

	private void SystemeSolaire()
	{
		// Z is one zero row shared by every unused element.
		final double Z[]={0};
		final double Pr=0.0243817; // precession en longitude (radians par siecle)
		// The same pole rows are given to Jupiter and its four satellites, so the satellites use
		// Jupiter's equator.
		final double PoleJupiter[][]={{4.300853,Pr},{1.532111}};
		Soleil=Astre("Soleil",0,new double[][]{Z,{1.989e30},{1.3927e9},{1.3927e9},{1.3927e9},
			{6.01037,Pr},{1.44423},{4.83,0,0,0},Z,Z,Z,Z,Z,Z,Z});
		Soleil.PutSatellite(Astre("Mercure",1,new double[][]{Z,{3.301e23},{4.8794e6},{4.8794e6},{4.8794e6},
			{5.529872,Pr},{1.447979},{-0.42,3.80,-2.73,2.00},
			{178.179078,149474.07078,0.0003011},{0.3870986},{0.20561421,0.00002046,-0.000000030},
			{7.002881,0.0018608,-0.0000183},{28.753753,0.3702806,0.0001208},{47.145944,1.1852083,0.0001739},Z}));
		Soleil.PutSatellite(Astre("V\u00e9nus",1,new double[][]{Z,{4.867e24},{1.2104e7},{1.2104e7},{1.2104e7},
			{0.502476,Pr},{1.549172},{-4.40,0.09,2.39,-0.65},
			{342.767053,58519.21191,0.0003097},{0.7233316},{0.00682069,-0.00004774,0.000000091},
			{3.393631,0.0010058,-0.0000010},{54.384186,0.5081861,-0.0013864},{75.779647,0.8998500,0.0004100},Z}));
		Terre=Astre("Terre",1,new double[][]{Z,{5.972e24},{1.27563e7},{1.27563e7},{1.27135e7},
			{Math.PI/2},{1.1614765793,0.00022711097,2.86234e-8,-8.779e-9},{-3.86,0,0,0},
			{99.69668,36000.76892,0.0003025},{1.0000002},{0.01675104,-0.0000418,-0.000000126},
			Z,{101.22085,1.71917,0.0004525,0.0000033},Z,Z});
		// The Moon is attached to Terre, and the four satellites to Jupiter, before those systems
		// join Soleil. The order of the PutSatellite calls fixes the order of the tree.
		Terre.PutSatellite(Astre("Lune",1,new double[][]{Z,{7.342e22},{3.4748e6},{3.4748e6},{3.4720e6},
			{2.9528052,-33.757146},{1.5438764},{0.21,3.05,-1.02,1.05},Z,Z,Z,Z,Z,Z,Z}));
		Soleil.PutSatellite(Terre);
		Soleil.PutSatellite(Astre("Mars",1,new double[][]{Z,{6.417e23},{6.7924e6},{6.7924e6},{6.7524e6},
			{6.16879,Pr},{1.127411},{-1.52,1.60,0,0},
			{293.737334,19141.69551,0.0003107},{1.5236883},{0.09331290,0.000092064,-0.000000077},
			{1.850333,-0.0006750,0.0000126},{285.431761,1.0697667,0.0001313,0.00000414},
			{48.786442,0.7709917,-0.0000014,-0.00000533},Z}));
		SystemMultiCorps Jupiter=Astre("Jupiter",1,new double[][]{Z,{1.898e27},{1.42984e8},{1.42984e8},{1.33708e8},
			PoleJupiter[0],PoleJupiter[1],{-9.40,0.50,0,0},
			{238.049257,3036.301986,0.0003347,-0.00000165},{5.202561},
			{0.04833475,0.000164180,-0.0000004676,-0.0000000017},{1.308736,-0.0056961,0.0000039},
			{273.277558,0.5994317,0.00070405,0.00000508},{99.443414,1.0105300,0.00035222,-0.00000851},Z});
		// Satellites galileens : longitudes comptees dans l'equateur de Jupiter
		// depuis la direction situee a 90 degres avant le noeud ascendant
		Jupiter.PutSatellite(Astre("Io",4,new double[][]{Z,{8.932e22},{3.6432e6},{3.6432e6},{3.6432e6},
			PoleJupiter[0],PoleJupiter[1],{5.0,0,0,0},{267.954893,203.488955790},{5.8979},{0.004124},
			Z,{260.473363,-0.739506320},Z,Z}));
		Jupiter.PutSatellite(Astre("Europe",4,new double[][]{Z,{4.800e22},{3.1216e6},{3.1216e6},{3.1216e6},
			PoleJupiter[0],PoleJupiter[1],{5.3,0,0,0},{84.214128,101.374724735},{9.3842},{0.009292},
			Z,{80.473411,-0.739506321},Z,Z}));
		Jupiter.PutSatellite(Astre("Ganym\u00e8de",4,new double[][]{Z,{1.482e23},{5.2682e6},{5.2682e6},{5.2682e6},
			PoleJupiter[0],PoleJupiter[1],{4.6,0,0,0},{262.343769,50.317609207},{14.9686},{0.001439},
			Z,{104.236179,0.00712734},Z,Z}));
		Jupiter.PutSatellite(Astre("Callisto",4,new double[][]{Z,{1.076e23},{4.8206e6},{4.8206e6},{4.8206e6},
			PoleJupiter[0],PoleJupiter[1],{5.6,0,0,0},{290.623766,21.571071177},{26.3281},{0.007355},
			Z,{37.35416,0.00184},Z,Z}));
		Soleil.PutSatellite(Jupiter);
		// The only non-zero ring row, which makes Donnees show ring size and visible pole for
		// Saturne.
		Soleil.PutSatellite(Astre("Saturne",1,new double[][]{{4,1.527,1.951,2.027,2.270},{5.683e26},
			{1.20536e8},{1.20536e8},{1.08728e8},{1.363635,Pr},{1.081194},{-8.88,4.4,0,0},
			{266.564377,1223.509884,0.0003245,-0.0000058},{9.554747},
			{0.05589232,-0.00034550,-0.000000728,0.00000000074},{2.492519,-0.0039189,-0.00001549,0.00000004},
			{338.307800,1.0852207,0.00097854,0.00000992},{112.790414,0.8731951,-0.00015218,-0.00000531},Z}));
		Soleil.PutSatellite(Astre("Uranus",1,new double[][]{Z,{8.681e25},{5.1118e7},{5.1118e7},{4.9946e7},
			{4.472401,Pr},{0.134771},{-7.19,0,0,0},
			{244.197470,429.863546,0.0003160,-0.00000060},{19.21814},{0.0463444,-0.00002658,0.000000077},
			{0.772464,0.0006253,0.0000395},{98.071581,0.9857650,-0.0010745,-0.00000061},
			{73.477111,0.4986678,0.0013117},Z}));
		Soleil.PutSatellite(Astre("Neptune",1,new double[][]{Z,{1.024e26},{4.9528e7},{4.9528e7},{4.8682e7},
			{5.547321,Pr},{1.081644},{-6.87,0,0,0},
			{84.457994,219.885914,0.0003205,-0.00000060},{30.10957},{0.00899704,0.000006330,-0.000000002},
			{1.779242,-0.0095436,-0.0000091},{276.045975,0.3256394,0.00014095,0.000004113},
			{130.681389,1.0989350,0.00024987,-0.000004718},Z}));
		// Types 2 (Cérès) and 3 (Halley) get magnitude rules of their own, as PanneauTest checks.
		Soleil.PutSatellite(Astre("C\u00e9r\u00e8s",2,new double[][]{Z,{9.38e20},{9.64e5},{9.64e5},{8.92e5},
			{0.171222,Pr},{1.423396},{3.34,0.12,0,0},
			{258.091467,7822.302086},{2.7671},{0.0785},{10.587},{73.42},{78.853029,1.396971},Z}));
		Soleil.PutSatellite(Astre("Halley",3,new double[][]{Z,{2.2e14},{1.1e4},{1.1e4},{1.1e4},
			Z,{Math.PI/2},{5.5,0,0,0},
			{116.718043,479.444907},{17.832623},{0.96714},{162.26269},{111.33249},{57.023109,1.396971},Z}));
		// The default aimed body is the Moon, the first satellite of Terre.
		Centre=Terre.GetSatellite();
	}
}
