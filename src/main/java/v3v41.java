import java.awt.Color;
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
	final int NbAstres=16;
	Date LaDate;
	Lieu Observatoire;
	SystemMultiCorps Soleil,Terre,Centre;
	Simulation Simu;
	Observation Obs;
	GlobalAstre Tab;
	SebKernel Noyau;
	CanvasVoute Voute;
	Heliocentrique Helio;
	double Zoom;

	// DSTStr et TRIStr ne sont lus par aucun calcul
	v3v41(String year,String month,String date,String hour,String min,String destinationStr,
	      String latitudeStr1,String latitudeStr2,String longitudeStr1,String longitudeStr2,
	      String DSTStr,String ASLStr,String TRIStr)
	{
		LaDate=new Date(date,month,year,hour,min);
		Observatoire=new Lieu(destinationStr,longitudeStr1,longitudeStr2,"0",latitudeStr1,latitudeStr2,"0",ASLStr);
		SystemeSolaire();
		Simu=new Simulation();
		Obs=new Observation();
		Zoom=8;
	}

	public void init()
	{
		setLayout(null);
		Noyau=new SebKernel(Fond(300,340),300,340);
		Voute=new CanvasVoute(290,170,NbAstres);
		Helio=new Heliocentrique(290,170,NbAstres);
		add(Noyau);
		add(Voute);
		add(Helio);
		Noyau.move(0,0);
		Voute.move(300,0);
		Helio.move(300,170);
		Calcul();
	}

	// Calcul des positions, de l'observation et affichage
	void Calcul()
	{
		double JJ=LaDate.JourJulien.GetDoubleValue();
		Tab=Simu.Run(JJ,Soleil);
		Obs.Calcul(Tab,JJ,Terre,Observatoire);
		Vecteur3D AscDec=Tab.GetAscDec(Centre.GetCorpsCentral());
		Voute.Affich(JJ,AscDec,Zoom,Obs,Soleil,Tab,Observatoire);
		Helio.Affich(Tab,Soleil,JJ);
	}

	// Image de fond du panneau (unie)
	private Image Fond(int x,int y)
	{
		Image Im=new BufferedImage(x,y,BufferedImage.TYPE_INT_RGB);
		Graphics g=Im.getGraphics();
		g.setColor(new Color(0,0,64));
		g.fillRect(0,0,x,y);
		return Im;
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
		Polynome P=new Polynome(C.length-1);
		for (int i=0;i<C.length;i++)
			P.PutCoeffValue(i,C[i]);
		return P;
	}

	private SystemMultiCorps Astre(String Nom,int Type,double V[][])
	{
		Polynome P[]=new Polynome[15];
		for (int i=0;i<15;i++)
			P[i]=Poly(V[i]);
		Corps C=new Corps(P[1],P[2],P[3],P[4],P[5],P[6],P[7],P[8],P[9],P[10],P[11],P[12],P[13],P[14],P[0]);
		C.PutValues(Nom,Type,P[0],P[1],P[2],P[3],P[4],P[5],P[6],P[7],P[8],P[9],P[10],P[11],P[12],P[13],P[14]);
		return new SystemMultiCorps(C);
	}

	private void SystemeSolaire()
	{
		final double Z[]={0};
		final double Pr=0.0243817; // precession en longitude (radians par siecle)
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
		Soleil.PutSatellite(Astre("C\u00e9r\u00e8s",2,new double[][]{Z,{9.38e20},{9.64e5},{9.64e5},{8.92e5},
			{0.171222,Pr},{1.423396},{3.34,0.12,0,0},
			{258.091467,7822.302086},{2.7671},{0.0785},{10.587},{73.42},{78.853029,1.396971},Z}));
		Soleil.PutSatellite(Astre("Halley",3,new double[][]{Z,{2.2e14},{1.1e4},{1.1e4},{1.1e4},
			Z,{Math.PI/2},{5.5,0,0,0},
			{116.718043,479.444907},{17.832623},{0.96714},{162.26269},{111.33249},{57.023109,1.396971},Z}));
		Centre=Terre.GetSatellite();
	}
}
