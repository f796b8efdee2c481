/*
 * Draws a zoomable sky chart of a body hierarchy around a target direction, each body as a filled
 * ellipse with optional phase shadow and rings, plus the Earth's shadow as two nested discs.
 * Affich stores its inputs and resets the slot count. PutVisuElems then walks the body tree and
 * fills parallel per-slot arrays, OrdreAffichage computes a painting order, and repaint triggers
 * paint. A mouse click picks the nearest visible slot, sets Visee and redraws; callers read the
 * pick with GetNewCorpsSelec and GetVisee and clear it with RazVisee. Positions are pixels from
 * the canvas centre with y pointing up.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

class CanvasVoute extends Canvas  {  
	/**
	 * Scales the ring start offset: with ql=1 Anneaux starts at table index 18*2=36, the half-turn
	 * point of the 73-entry tables.
	 */
	final int Nb = 2;
	int NbTotalAstre;
	int NbAstreMax;
	/**
	 * Visee is 1 after a click until RazVisee. OmbreVisible is 1 when paint must draw the Earth's
	 * shadow.
	 */
	int Visee,OmbreVisible;
	double WindowSize;
	Polynome Ann[];
	Vecteur3D ParamOmbre;
	/**
	 * Slot k in all per-slot arrays describes the k-th body met in the depth-first walk of
	 * PutVisuElems.
	 */
	Vecteur3D Dim[],Pos[],Omb[];
	SystemMultiCorps MultiC[],NewCorpsSelec,MemCorps;
	double PAnneaux[];
	/**
	 * Ordre holds slot indices in painting order; later entries overlap earlier ones.
	 */
	int Visible[],Ombre[],NbSatellites[],Ordre[];
	Color Couleur[];
	double Sizea,Sizeb;
	/**
	 * Sine and cosine at 5° steps; the 73rd entry repeats 0° so polygons close.
	 */
	double cos[],sin[];
	double JourJulien;
	double ZoomValue;
	Observation MemObsv;
	GlobalAstre MemTab;
	Lieu MemObs;

	public boolean mouseDown(Event e, int x, int y){
		double d,dmin;
		int imin;
		// Squared pixel distance from the click; the click's y is flipped because screen y grows
		// downward. Affich must have run first, since the Mem fields are used below.
		dmin=Math.pow(Pos[0].GetX()-(x-Sizea/2),2)+Math.pow(Pos[0].GetY()+(y-Sizeb/2),2);
		imin=0;
		for(int i = 1; i < NbTotalAstre; i++) {
			d =Math.pow(Pos[i].GetX()-(x-Sizea/2),2)+Math.pow(Pos[i].GetY()+(y-Sizeb/2),2);
			// A visible slot always replaces an invisible seed at slot 0, whatever its distance.
			// If no slot is visible, slot 0 is chosen.
			if((dmin>d||Visible[imin]==0)&&Visible[i]==1) {
				dmin=d;
				imin=i;
			}
		}
		NewCorpsSelec=MultiC[imin];
		Visee=1;
  		// Redraws centred on the direction of the picked system's central body.
  		Affich(JourJulien,MemTab.GetAscDec(NewCorpsSelec.GetCorpsCentral()),ZoomValue,MemObsv,MemCorps,MemTab,MemObs);
		return(true);
	}

	public SystemMultiCorps GetNewCorpsSelec() {
		return(NewCorpsSelec);
	}
	
	public int GetVisee() {
		return(Visee);
	}
	
	public void RazVisee() {
		Visee=0;
	}
	
	CanvasVoute(int sa, int sb,int NbAstre) {
		Sizea=sa;
		Sizeb=sb;
		resize(sa,sb);
  		Visee=0;
  		NbTotalAstre=0;
  		OmbreVisible=0;
  		// Equals twice the smaller side, since sin 30° = 0.5; a 400x300 canvas gives 600. Angular
  		// terms times WindowSize*ZoomValue give pixels.
  		WindowSize=Math.min(sa,sb)/Math.sin(Math.PI/6.);
  		NbAstreMax=NbAstre;
  		ZoomValue=1;
  		ParamOmbre=new Vecteur3D(0,0,0);
  		Ann=new Polynome[NbAstreMax];
  		Dim=new Vecteur3D[NbAstreMax];
  		Pos=new Vecteur3D[NbAstreMax];
  		Omb=new Vecteur3D[NbAstreMax];
  		MultiC=new SystemMultiCorps[NbAstreMax];
  		PAnneaux=new double[NbAstreMax];
  		Ombre=new int[NbAstreMax];
  		Visible=new int[NbAstreMax];
  		Ordre=new int[NbAstreMax];
  		Couleur=new Color[NbAstreMax];
  		NbSatellites=new int[NbAstreMax];
  		// Vectors are allocated once and only overwritten later, so a walk with more than
  		// NbAstreMax bodies runs past the arrays.
  		for(int i = 0; i < NbAstreMax; i++){
  			Dim[i]=new Vecteur3D(0,0,0);
  			Pos[i]=new Vecteur3D(0,0,0);
  			Omb[i]=new Vecteur3D(0,0,0);
  		}
  		
  		cos=new double[72+1];
  		sin=new double[72+1];
  		for(int i = 0; i <= 72; i++){
  			cos[i]=Math.cos(i*Math.PI/18/2);
  			sin[i]=Math.sin(i*Math.PI/18/2);
  		}
	}

	/**
	 * Fills a rotated ellipse of semi-axes a and b centred at (xc,yc) in centre-relative
	 * coordinates, using the 73 table angles.
	 */
	private void Ellipse(Graphics g,double xc,double yc,double angle, double a, double b) {
		Outils Otls=new Outils();
		int nbp=72+1;
		int Tabx[]=new int[nbp];
		int Taby[]=new int[nbp];
			
		double sinangle=Math.sin(angle);
		double cosangle=Math.cos(angle);
		
		// With either semi-axis under one pixel, a single point is drawn.
		if((a<1.0)|(b<1.0)) { // corps trop petit on le ramene a un point
			g.drawLine((int)(xc+Sizea/2),(int)(-yc+Sizeb/2),(int)(xc+Sizea/2),(int)(-yc+Sizeb/2));			
		} else {
			double a1x,a1y;
			for(int i=0;i<nbp;i++) {
				a1x=xc+a*cos[i]*cosangle+b*sin[i]*sinangle;
				a1y=-yc+a*cos[i]*sinangle-b*sin[i]*cosangle;
				// Clamps each vertex to four canvas sizes, so huge zoomed bodies still give
				// bounded polygon coordinates.
				if(Math.abs(a1x)>4*Sizea) a1x=Otls.sgn(a1x)*4*Sizea;
				if(Math.abs(a1y)>4*Sizeb) a1y=Otls.sgn(a1y)*4*Sizeb;
				Tabx[i]=(int)(a1x+Sizea/2);
				Taby[i]=(int)(a1y+Sizeb/2);
			}
			g.fillPolygon(Tabx,Taby,nbp);
		}
	}
	
	/**
	 * Fills half of an elliptical ring. It walks 37 points along the inner ellipse (a1,b1) over
	 * 180° starting at table offset ql*36, then 38 points back along the outer ellipse (a2,b2).
	 * Vertices are clamped to the canvas edges.
	 */
	private void Anneaux(Graphics g,int ql,double xc,double yc,double angle, double a1, double b1, double a2, double b2) {
		Outils Otls=new Outils();
		int nbp=72+1+2;
		
		int Tabx[]=new int[nbp];
		int Taby[]=new int[nbp];
			
		double sinangle=Math.sin(angle);
		double cosangle=Math.cos(angle);
		
		int i=0;
		int offset=ql*18*Nb;

		if((a2>1)|(b2>1)) {
			
			// The index i runs from 0 to 36 and ends at 37, so the return pass starts at 36.
			for(int j=0;j<(nbp-1)/2;j++) {
				double a1x,a1y;
				a1x=xc+a1*cos[i+offset]*cosangle+b1*sin[i+offset]*sinangle;
				a1y=-yc+a1*cos[i+offset]*sinangle-b1*sin[i+offset]*cosangle;
				if(Math.abs(a1x)>Sizea/2) a1x=Otls.sgn(a1x)*Sizea/2;
				if(Math.abs(a1y)>Sizeb/2) a1y=Otls.sgn(a1y)*Sizeb/2;
				Tabx[j]=(int)(a1x+Sizea/2);
				Taby[j]=(int)(a1y+Sizeb/2);
				i++;
			}
			
			for(int j=(nbp-1)/2;j<nbp;j++) {
				i--;
				// The last return step would reach -1; it repeats index 0 and closes the band at
				// its start angle.
				if(i==-1) i=0;
				double a1x,a1y;
				a1x=xc+a2*cos[i+offset]*cosangle+b2*sin[i+offset]*sinangle;
				a1y=-yc+a2*cos[i+offset]*sinangle-b2*sin[i+offset]*cosangle;
				if(Math.abs(a1x)>Sizea/2) a1x=Otls.sgn(a1x)*Sizea/2;
				if(Math.abs(a1y)>Sizeb/2) a1y=Otls.sgn(a1y)*Sizeb/2;
				Tabx[j]=(int)(a1x+Sizea/2);
				Taby[j]=(int)(a1y+Sizeb/2);
			}
			
			g.fillPolygon(Tabx,Taby,nbp);
		}
	}

	/**
	 * Fills a 73-point ellipse whose minor semi-axis is b1 for the first half and b2 after it. The
	 * result is one limb half joined to a terminator ellipse. It draws nothing when the shape is
	 * at most 2 px wide and b1+b2 is at most 4.
	 */
	private void Ombre(Graphics g,double xc,double yc,double angle, double a, double b1, double b2) {
		Outils Otls=new Outils();
		int nbp=72+1;
		int Tabx[]=new int[nbp];
		int Taby[]=new int[nbp];
			
		double sinangle=Math.sin(angle);
		double cosangle=Math.cos(angle);
				
		if((a>2)|(b1+b2>4)) {
			for(int i=0;i<nbp;i++) {
				double a1x,a1y;
				a1x=xc+a*cos[i]*cosangle+b1*sin[i]*sinangle;
				a1y=-yc+a*cos[i]*sinangle-b1*sin[i]*cosangle;
				if(Math.abs(a1x)>4*Sizea) a1x=Otls.sgn(a1x)*4*Sizea;
				if(Math.abs(a1y)>4*Sizeb) a1y=Otls.sgn(a1y)*4*Sizeb;
				Tabx[i]=(int)(a1x+Sizea/2);
				Taby[i]=(int)(a1y+Sizeb/2);
				// After index (73-3)/2 = 35, the remaining points use the terminator semi-axis.
				if(i==(nbp-3)/2) b1=b2;
			}
			g.fillPolygon(Tabx,Taby,nbp);
		}
	}

	/**
	 * Coefficient 0 of Ann is the count of ring radii, stored as inner/outer pairs from
	 * coefficient 1. Each pair is scaled by the diameters, with the minor axis further scaled by
	 * pa. The ql=1 ring half is painted before the disc so the disc covers it.
	 */
	private void Disque(Graphics g,Color c,double xc,double yc,double angle, double a, double b, double SemiAxeOmbre, double AngleOmbre, double b2,Polynome Ann,double pa,int Ombrex) {
		
		if(Ann.GetCoeffValue(0)!=0) {
			g.setColor(Color.gray);
			int nbanneaux=(int)Ann.GetCoeffValue(0);
			for(int i=0;i<nbanneaux;i+=2)
				Anneaux(g,1,xc,yc,angle,Ann.GetCoeffValue(i+1)*a/2,Ann.GetCoeffValue(i+1)*b/2*pa,Ann.GetCoeffValue(i+2)*a/2,Ann.GetCoeffValue(i+2)*b/2*pa);
		}
		
		g.setColor(c);
		Ellipse(g,xc,yc,angle,a/2, b/2);
		
		if(Ombrex==1) {
			g.setColor(Color.black);
			// The shadow is enlarged by one pixel on each semi-axis so it fully covers the disc's
			// edge.
			Ombre(g,xc,yc,AngleOmbre,a/2+1,b/2+1,SemiAxeOmbre/2+1);
		}
		
		// The ql=0 ring half is painted last so it overlaps the disc and its shadow.
		if(Ann.GetCoeffValue(0)!=0) {
			g.setColor(Color.gray);
			int nbanneaux=(int)Ann.GetCoeffValue(0);
			for(int i=0;i<nbanneaux;i+=2)
				Anneaux(g,0,xc,yc,angle,Ann.GetCoeffValue(i+1)*a/2,Ann.GetCoeffValue(i+1)*b/2*pa,Ann.GetCoeffValue(i+2)*a/2,Ann.GetCoeffValue(i+2)*b/2*pa);
		}
	}

	/**
	 * Turns polar angle alpha into a screen angle by rotating the axis components (a,b) of body c
	 * seen from target bP. The quadrant is fixed by adding pi when my<0, and the result is negated
	 * for the screen.
	 */
	private double AngleGraphique(double alpha,Vecteur3D bP,Vecteur3D c,double sgn) {
	
		double bd=c.GetZ();
		double ba=c.GetY();
		double cdec=bP.GetZ();
		double cra=bP.GetY();
		double mx,my,a,b,mg,md;
	
		a=Math.sin(bd)*Math.sin(ba-cra);
		b=(Math.sin(cdec)*Math.sin(bd)*Math.cos(ba-cra)+Math.cos(bd)*Math.cos(cdec))*sgn;
		mx=Math.sin(alpha)*b+Math.cos(alpha)*a;
		my=-Math.sin(alpha)*a+Math.cos(alpha)*b;
	
		// A zero denominator is treated as a quarter turn instead of dividing.
		if(my!=0.0)
			md=Math.atan(mx/my);
		else
			md=Math.PI/2;
	
		if(my<0.0)
			mg=Math.PI+md;
		else
			mg=md;
	
		return(-mg);
	}
	
	/**
	 * Returns slots cd1..cd2, with satellites nearer than cd1 (smaller Dim Z) first, then cd1,
	 * then farther ones. Example: cd1=4, slot 5 nearer and slot 6 farther gives [5,4,6].
	 */
	private int[] Order(int cd1,int cd2) {
		int i,j1,j2;
		int order[]=new int[cd2-cd1+1];
		int order2[]=new int[cd2-cd1];
		j1=0;j2=0;
			if(cd1==cd2)
				order[0]=cd1;
			else {
			for(i=cd1+1;i<=cd2;i++) {
				if(Dim[i].GetZ()<Dim[cd1].GetZ()) {
					order[j1]=i;
					j1++;
				} else {
					order2[j2]=i;
					j2++;
				}
			}
			order[j1]=cd1;
			for(i=j1+1;i<cd2-cd1+1;i++)
				order[i]=order2[i-j1-1];
			}
		
		return(order);
	}
	
	/**
	 * Fills Ordre from the end, reversing each group so farther slots are painted first. For
	 * [5,4,6], slot 6 is painted, then 4, then 5. Later groups get lower indices. At least four
	 * slots are expected.
	 */
	private void OrdreAffichage() {
		int i;
		
		int order[];
		
		// From slot 4 onward, each group is a central body followed by its NbSatellites slots.
		i=4;
		while(i<NbTotalAstre) {
			order=Order(i,i+NbSatellites[i]);
			for(int j=0;j<order.length;j++)
				Ordre[NbTotalAstre-1-i-j]=order[j];
			i+=NbSatellites[i]+1;
				
		}
		
		// Slots 0 to 2 form one group, ordered against slot 0's distance.
		i=0;
		order=Order(i,i+2);
		for(int j=0;j<order.length;j++)
			Ordre[NbTotalAstre-2-i-j]=order[j];
			
		// Slot 3 is always painted last.
		Ordre[NbTotalAstre-1]=3;
	}

	private void PutVisuElems(double JJ,SystemMultiCorps Sy,GlobalAstre Astre,Observation Obs,double sgn,Vecteur3D Obj) {
		Outils Otls=new Outils();
		Corps Or;
		Or=Sy.GetCorpsCentral();
		
		// A body named "Terre" gets no slot, but its satellites are still visited below.
		if(Or.GetName() != "Terre") {
		
			Vecteur3D bP,bA,g,AO;
			double phasea,ar,lg,d,dp;
			// Julian centuries from JD 2415020, the argument of the rotation-axis polynomials.
			double T=(JJ-2415020)/36525.;
			
			bP=Astre.GetVecteur(Or);
			bA=Astre.GetAscDec(Or);
		
			phasea=Obs.AnglePhase(bP);
			d=Obs.DiametreApparant(Or,JJ,bA.GetX());
			dp=Obs.DiametreApparantPolaire(Or,JJ,bP);
			
			double rsc=WindowSize*ZoomValue;
			// Pixel offset of the body from target Obj (Y right ascension, Z declination). With
			// rsc=600 and an offset of 0.01 rad at declination 0, ar is about -6. sgn flips the
			// view for negative latitudes.
			ar=-rsc*Math.cos(bA.GetZ())*Math.sin(bA.GetY()-Obj.GetY());
			lg=sgn*rsc*(Math.sin(bA.GetZ())*Math.cos(Obj.GetZ())-Math.sin(Obj.GetZ())*Math.cos(bA.GetZ())*Math.cos(bA.GetY()-Obj.GetY()));
			
			g=Obs.PositionGeoCentrique(bP);
			double a=Obs.AnglePolaire(g,Or.GetAxeRotationAlpha().Value(T),Or.GetAxeRotationBeta().Value(T));
			double mg=AngleGraphique(a,Obj,bA,sgn);
			
			// The phase terminator semi-axis is the full polar size at phase 0, zero at 90°, and
			// changes sign beyond 90°.
			double semiaxe=-dp*rsc*Math.cos(phasea);
			
			AO=Otls.CartesienToSpherique(bP);
	
			double moll=Obs.AnglePolaire(g,AO.GetY(),AO.GetZ());
			double OmbreMG=AngleGraphique(moll,Obj,bA,sgn);
			
			// Si ce n'est pas la Terre la couleur de l'objet est deterninee par le type d'objet
			switch(Or.GetTypeCorps()) {
				case 0: Couleur[NbTotalAstre]=Color.yellow;break;
				case 1: Couleur[NbTotalAstre]=Color.white;break;
				case 2: Couleur[NbTotalAstre]=Color.red;break;
				case 3: Couleur[NbTotalAstre]=Color.blue;break;
				case 4: Couleur[NbTotalAstre]=Color.lightGray;break;
			}
			
			MultiC[NbTotalAstre]=Sy;				// Sy est le systeme Terre-Lune par exemple
			Dim[NbTotalAstre].PutX(d*rsc);			// diametre equatorial
			Dim[NbTotalAstre].PutY(dp*rsc);			// diametre polaire
			Dim[NbTotalAstre].PutZ(bA.GetX());		// distance terre-astre
			Pos[NbTotalAstre].PutX(ar);				// position (graphique en pixel) en ascension droite par rapport a l'objet (alpha) Ar=R*cos(dec)*sin(ar-alpha)
			Pos[NbTotalAstre].PutY(lg);				// position (graphique en pixel) en declinaison par rapport a l'objet
			Pos[NbTotalAstre].PutZ(mg);				// angle graphique de l'axe de rotation de l'astre
			Omb[NbTotalAstre].PutX(semiaxe);		// petit demi axe tenant compte de la phase
			Omb[NbTotalAstre].PutY(OmbreMG);		// angle graphique de l'ombre sur le corps
			Omb[NbTotalAstre].PutZ(phasea);			// angle de phase
			
			Ann[NbTotalAstre]=Or.GetAnneaux();
			PAnneaux[NbTotalAstre]=Obs.RapportTailleAnneaux(Or,bP,JJ);
			
			// Later checks override earlier ones, so the four named planets never get a phase
			// shadow even when their type is 1.
			Ombre[NbTotalAstre]=0;
			if(Or.GetTypeCorps()==1) Ombre[NbTotalAstre]=1;
			if(Or.GetName()=="Lune") Ombre[NbTotalAstre]=1;
			if(Or.GetName()=="Jupiter") Ombre[NbTotalAstre]=0;
			if(Or.GetName()=="Saturne") Ombre[NbTotalAstre]=0;
			if(Or.GetName()=="Uranus") Ombre[NbTotalAstre]=0;
			if(Or.GetName()=="Neptune") Ombre[NbTotalAstre]=0;
		
			// Cosine of the separation between body and target; above 0.86 means within roughly
			// 31°.
			double cos=Math.sin(Obj.GetZ())*Math.sin(bA.GetZ())+Math.cos(bA.GetZ())*Math.cos(Obj.GetZ())*Math.cos(Obj.GetY()-bA.GetY());
		
			Visible[NbTotalAstre]=0;		
			// The window limit grows with zoom: at ZoomValue 45 it is twice the half-size.
			if((Math.abs(ar)<(ZoomValue/45+1)*Sizea/2)&&(Math.abs(lg)<(ZoomValue/45+1)*Sizeb/2)&&(cos>0.86))
				Visible[NbTotalAstre]=1;
				
			NbSatellites[NbTotalAstre]=Sy.GetNbSatellites();
			// Pre-order numbering puts each body's satellites right after it, as OrdreAffichage
			// expects.
			NbTotalAstre++;
		}
		
		// Satellites are linked through GetCorpsSuivant and visited recursively.
		if(Sy.GetSatellite()!=null) {
			SystemMultiCorps Sys=Sy.GetSatellite();
			do {
				PutVisuElems(JJ,Sys,Astre,Obs,sgn,Obj);
				Sys=Sys.GetCorpsSuivant();
			} while(Sys!=null);
		}
		
	}	

	/**
	 * Stores the Earth's shadow centre offset and radius in ParamOmbre, using the same projection
	 * as PutVisuElems; Obj carries X angular size, Y right ascension and Z declination. The
	 * caller's visible flag is cleared when the shadow is off-window or about 31° or more from the
	 * target.
	 */
	public void PutOmbreTerre(Vecteur3D Obj,Vecteur3D Object,Lieu Obser,double ZoomValue,int visible) {
		Outils Otls=new Outils();
		double sgn=Otls.sgn(Obser.GetLatitude());
		double rsc=WindowSize*ZoomValue;
				
		double ar,lg,d;
		double bd=Obj.GetZ();
		double ba=Obj.GetY();
		double dec=Object.GetZ();
		double ad=Object.GetY();
		
		ar=-rsc*Math.cos(bd)*Math.sin(ba-ad);
		lg=sgn*rsc*(Math.sin(bd)*Math.cos(dec)-Math.sin(dec)*Math.cos(bd)*Math.cos(ba-ad));
		d=rsc*Obj.GetX();
		
		ParamOmbre.PutX(ar);
		ParamOmbre.PutY(lg);
		ParamOmbre.PutZ(d);
	
		double cos=Math.sin(dec)*Math.sin(bd)+Math.cos(bd)*Math.cos(dec)*Math.cos(ad-ba);
		OmbreVisible=visible;
		if((Math.abs(ar)>(this.ZoomValue/45+1)*Sizea/2)||(Math.abs(lg)>(this.ZoomValue/45+1)*Sizeb/2)||(cos<0.86))
			OmbreVisible=0;
	}
	
	public void Affich(double JJ,Vecteur3D Objer,double ZoomValue,Observation Obsv,SystemMultiCorps MC,GlobalAstre Tab,Lieu Obs) {
		Outils Otls=new Outils();

		JourJulien=JJ;
		MemObsv=Obsv;
		MemCorps=MC;
		MemTab=Tab;
		MemObs=Obs;
		
		double sgn=Otls.sgn(Obs.GetLatitude());
		this.ZoomValue=ZoomValue;
		
		// Slots are rebuilt from zero on every call.
		NbTotalAstre=0;
		
		PutVisuElems(JJ,MC,Tab,Obsv,sgn,Objer);
		
		OrdreAffichage();
		
		repaint();
	}  


	public void paint(Graphics g){
		int i;
	
	  	Color LightViolet=new Color(134,92,178);
	  	Color DarkViolet=new Color(86,25,149);
			
		double x,y;
			
		setBackground(Color.black);
		
		// Drawn first so bodies overlap it: an outer disc at 0.90 and an inner one at 0.517 of the
		// stored radius.
		if(OmbreVisible==1) {
			double Q=ParamOmbre.GetZ()*0.90;
			x=ParamOmbre.GetX();
			y=ParamOmbre.GetY();
			g.setColor(LightViolet);
			Ellipse(g,x,y,0,Q,Q);
			double Q2=ParamOmbre.GetZ()*0.517;
			g.setColor(DarkViolet);
			Ellipse(g,x,y,0,Q2,Q2);
		}
			
		// Only visible slots are drawn, in Ordre order.
		for(int i2=0;i2<NbTotalAstre;i2++) {
			i=Ordre[i2];
			g.setColor(Couleur[i]);
			Vecteur3D Obj=Pos[i];
			Vecteur3D Objd=Dim[i];
			Vecteur3D Objo=Omb[i];
				
			double xo=Obj.GetX();
			double yo=Obj.GetY();
			int Ombrex=Ombre[i];
			if(Visible[i]==1) Disque(g,Couleur[i],xo,yo,Obj.GetZ(),Objd.GetX(),Objd.GetY(),Objo.GetX(),Objo.GetY(),Objo.GetZ(),Ann[i],PAnneaux[i],Ombrex);
		}
	}  
}
