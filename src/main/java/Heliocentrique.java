/*
 * Draws an orthographic 3D view of a tree of bodies and their elliptical orbits on an AWT canvas,
 * and lets the user rotate, pan, zoom and pick a body by clicking. Affich walks the body tree
 * through PutPosition, which fills the parallel arrays Pos3D and MultiC with one entry per body
 * and Peri, PPeri and Origin with one entry per body of type 1. It then requests a repaint, and
 * paint projects everything through Coordonnee onto the screen basis u, v around Centre. The
 * view-changing methods only edit u, v, w, Centre or Zoom and repaint, so the stored positions are
 * reused until the next Affich.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

class Heliocentrique extends Canvas{
	
	private final double NbPas=40;
	private final double NbPasT=15; // Définit de combien de pas les translations sont effectuées
	private int WindowSize; // Dimension de la fenêtre où sont tracées les positions
	private int NbTotalAstre; // Pointeur vers le dernier objet non encore affiché
	private int NbTotalOrbit; // Pointeur vers la dernière orbite non encore afficchée
	private int  Visee=0; // Indique si l'affichage pointe un corps du système
	private double Zoom; // Grossissement
	private double Xim; // Dimension horizontale de la fenêtre
	private double Yim; // Dimension verticale de la fenêtre
	private Vecteur3D u; // Vecteur unitaire définissant horizontale de l'affchage
	private Vecteur3D v; // Vecteur unitaire définissant la verticale de l'affichage
	private Vecteur3D w; // Vecteur unitaire vertical
	private Vecteur3D Centre; // Coordonnées du point central de l'affichage
	private Vecteur3D []Pos3D; // Position des objets affichés
	private Vecteur3D []Peri; // Vecteur pointant vers le périastre depuis l'origine de l'orbite
	private Vecteur3D []PPeri; // Vecteur donnant le petit axe de l'ellipse
	private Vecteur3D []Origin; // Vecteur donnant l'origine de l'orbite
	/**
	 * Set by mouseDown to the system owning the clicked body; GetVisee tells the caller when a new
	 * pick is waiting.
	 */
	SystemMultiCorps NewCorpsSelec;
	/**
	 * System owning each entry of Pos3D, same index; read by mouseDown to turn the nearest point
	 * into a selection.
	 */
	SystemMultiCorps []MultiC;
	private double []cos; // tableaux des cosinus et sinus
	private double []sin;
	
	// CONSTRUCTEUR /////////////////////////////////////////////////////////////////////////

	Heliocentrique(int WindowSizeX,int WindowSizeY,int NbAstres){
		int i;
		NbTotalAstre=0;
		NbTotalOrbit=0;
		Xim=WindowSizeX;
		Yim=WindowSizeY;
		Zoom=57;
		Centre=new Vecteur3D(0.,0.,0.);
		u=new Vecteur3D(1.,0.,0.);
		v=new Vecteur3D(0.,1.,0.);
		w=new Vecteur3D(0.,0.,1.);
		Pos3D=new Vecteur3D[NbAstres];
		Peri=new Vecteur3D[NbAstres];
		PPeri=new Vecteur3D[NbAstres];
		Origin=new Vecteur3D[NbAstres];
		MultiC=new SystemMultiCorps[NbAstres];
		for (i=0;i<NbAstres;i++){
			Pos3D[i]=new Vecteur3D(0.,0.,0.);
			Peri[i]=new Vecteur3D(0.,0.,0.);
			PPeri[i]=new Vecteur3D(0.,0.,0.);
			Origin[i]=new Vecteur3D(0.,0.,0.);
		}
		// un tour complet par pas de 10 degrés
		cos=new double[37];
		sin=new double[37];
		// Entry 36 equals entry 0 (a full turn), so Ellipse3D ends its last segment exactly on its
		// first point.
		for (i=0;i<37;i++){
			cos[i]=Math.cos(Math.PI*i/18);
			sin[i]=Math.sin(Math.PI*i/18);
		}
		resize(WindowSizeX,WindowSizeY);
		// The smaller window side sets the pixel scale, so a given Zoom shows the same extent
		// whichever side is longer.
		WindowSize=Math.min(WindowSizeX,WindowSizeY);
	}
	
	// PRIVATE ROUTINES ////////////////////////////////////////////////////////////////////
	
	private void PutPosition(GlobalAstre Astre,SystemMultiCorps SystC,double Date){
		double deg=Math.PI/180;
		Corps CorpsC=SystC.GetCorpsCentral();
		Pos3D[NbTotalAstre]=Astre.GetVecteur(CorpsC);
		// A type-4 body takes the system of the body stored just before it, which is read from
		// index NbTotalAstre-1 and so must exist.
		if (CorpsC.GetTypeCorps()==4) MultiC[NbTotalAstre]=MultiC[NbTotalAstre-1];
		if (CorpsC.GetTypeCorps()<4) MultiC[NbTotalAstre]=SystC;
		NbTotalAstre++;
		// Only type-1 bodies get an orbit, so NbTotalOrbit can lag behind NbTotalAstre. Elements
		// come in degrees and are converted with deg.
		if (CorpsC.GetTypeCorps()==1){
			double sma=CorpsC.GetOrbitDemiGrandAxe().Value(Date);
			double w=CorpsC.GetOrbitArgument().Value(Date)*deg;
			double W=CorpsC.GetOrbitNoeudAscendant().Value(Date)*deg;
			double i=CorpsC.GetOrbitInclinaison().Value(Date)*deg;
			double e=CorpsC.GetOrbitExcentricite().Value(Date);
			double ci=Math.cos(i);
			double si=Math.sin(i);
			double cW=Math.cos(W);
			double sW=Math.sin(W);
			double cw=Math.cos(w);
			double sw=Math.sin(w);
			// Peri is the semi-major axis times the unit vector from the focus to periapsis,
			// obtained by rotating through node, inclination and argument.
			Peri[NbTotalOrbit].PutX(sma*(cW*cw-sW*ci*sw));
			Peri[NbTotalOrbit].PutY(sma*(sW*cw+cW*ci*sw));
			Peri[NbTotalOrbit].PutZ(sma*si*sw);
			// The ellipse centre sits at -e·a along the periapsis direction when the focus is at
			// the origin. For example, with a=1 and e=0.1 it lies 0.1 opposite the periapsis.
			Origin[NbTotalOrbit].PutX(-e*sma*(cW*cw-sW*ci*sw));
			Origin[NbTotalOrbit].PutY(-e*sma*(sW*cw+cW*ci*sw));
			Origin[NbTotalOrbit].PutZ(-e*sma*si*sw);
			// Semi-minor axis b=a·sqrt(1-e²). PPeri is b times the in-plane unit vector 90° ahead
			// of periapsis, so Origin+Peri·cosθ+PPeri·sinθ traces the ellipse.
			double smb=sma*Math.sqrt(1-e*e);
			PPeri[NbTotalOrbit].PutX(smb*(-cW*sw-sW*ci*cw));
			PPeri[NbTotalOrbit].PutY(smb*(-sW*sw+cW*ci*cw));
			PPeri[NbTotalOrbit].PutZ(smb*si*cw);
			NbTotalOrbit++;
		}
		// Depth first: each satellite list is walked through GetCorpsSuivant, and every member
		// recurses into its own satellites. Storage has no bound check, so the total number of
		// bodies must not exceed NbAstres.
		if (SystC.GetSatellite()!=null){
			SystemMultiCorps index=SystC.GetSatellite();
			do{
				PutPosition(Astre,index,Date);
				index=index.GetCorpsSuivant();
			}while(index!=null);
		}
	}
	
	// PUBLIC ROUTINES ////////////////////////////////////////////////////////////////////
	
	public void Affich(GlobalAstre Astre,SystemMultiCorps SystC,double DateJulienne){
		NbTotalAstre=0;
		NbTotalOrbit=0;
		// Counters are reset before the walk, so each call replaces the previous scene. The date
		// passed down is in Julian centuries from JD 2415020.
		PutPosition(Astre,SystC,(DateJulienne-2415020)/36525);
		repaint();
	}
	
	/**
	 * Tilts v toward or away from w by π/20 (9°) while u stays fixed. v is rebuilt from the old w
	 * and renormalised, and only then is w recomputed from u×v, so the three vectors stay
	 * orthonormal.
	 */
	public void RotationHaut(){
		double d=-Math.PI/20;
		v.PutX(-w.GetX()*Math.sin(d)+v.GetX()*Math.cos(d));
		v.PutY(-w.GetY()*Math.sin(d)+v.GetY()*Math.cos(d));
		v.PutZ(-w.GetZ()*Math.sin(d)+v.GetZ()*Math.cos(d));
		v.Unitaire();
		w=Vectorielle(u,v);
		repaint();
	}
	
	public void RotationBas(){
		double d=Math.PI/20;
		v.PutX(-w.GetX()*Math.sin(d)+v.GetX()*Math.cos(d));
		v.PutY(-w.GetY()*Math.sin(d)+v.GetY()*Math.cos(d));
		v.PutZ(-w.GetZ()*Math.sin(d)+v.GetZ()*Math.cos(d));
		v.Unitaire();
		w=Vectorielle(u,v);
		repaint();			
	}
	
	/**
	 * Same scheme as the vertical rotations, but here u turns toward w by 9° and v stays fixed.
	 */
	public void RotationDroite(){
		double d=-Math.PI/20;
		u.PutX(w.GetX()*Math.sin(d)+u.GetX()*Math.cos(d));
		u.PutY(w.GetY()*Math.sin(d)+u.GetY()*Math.cos(d));
		u.PutZ(w.GetZ()*Math.sin(d)+u.GetZ()*Math.cos(d));
		u.Unitaire();
		w=Vectorielle(u,v);
		repaint();			
	}
	
	public void RotationGauche(){
		double d=Math.PI/20;
		u.PutX(w.GetX()*Math.sin(d)+u.GetX()*Math.cos(d));
		u.PutY(w.GetY()*Math.sin(d)+u.GetY()*Math.cos(d));
		u.PutZ(w.GetZ()*Math.sin(d)+u.GetZ()*Math.cos(d));
		u.Unitaire();
		w=Vectorielle(u,v);
		repaint();
	}
	
	/**
	 * The shift is NbPasT/Zoom world units, and a unit is WindowSize·Zoom/120 pixels, so every pan
	 * moves the picture by WindowSize/8 pixels whatever the zoom. For WindowSize 480 that is 60
	 * pixels.
	 */
	public void TranslationHaut(){
		Centre.PutX(Centre.GetX()+v.GetX()*NbPasT/Zoom);
		Centre.PutY(Centre.GetY()+v.GetY()*NbPasT/Zoom);
		Centre.PutZ(Centre.GetZ()+v.GetZ()*NbPasT/Zoom);
		repaint();
	}
	
	public void TranslationBas(){
		Centre.PutX(Centre.GetX()-v.GetX()*NbPasT/Zoom);
		Centre.PutY(Centre.GetY()-v.GetY()*NbPasT/Zoom);
		Centre.PutZ(Centre.GetZ()-v.GetZ()*NbPasT/Zoom);
		repaint();			
	}
	
	public void TranslationDroite(){
		Centre.PutX(Centre.GetX()+u.GetX()*NbPasT/Zoom);
		Centre.PutY(Centre.GetY()+u.GetY()*NbPasT/Zoom);
		Centre.PutZ(Centre.GetZ()+u.GetZ()*NbPasT/Zoom);
		repaint();			
	}
	
	public void TranslationGauche(){
		Centre.PutX(Centre.GetX()-u.GetX()*NbPasT/Zoom);
		Centre.PutY(Centre.GetY()-u.GetY()*NbPasT/Zoom);
		Centre.PutZ(Centre.GetZ()-u.GetZ()*NbPasT/Zoom);
		repaint();
	}
	
	/**
	 * Two steps double the zoom. The value is capped at 240 here, and ZoomMoins floors it at 0.5.
	 */
	public void ZoomPlus(){
		Zoom*=Math.sqrt(2);
		if (Zoom>240)
			Zoom=240;
		repaint();
	}
	
	public void ZoomMoins(){
		Zoom/=Math.sqrt(2);
		if (Zoom<0.5)
			Zoom=0.5;
		repaint();
	}
	
	/**
	 * Restores the constructor's view: axes aligned, centre at the origin, zoom 57.
	 */
	public void Init(){
		Centre.PutX(0.0);
		Centre.PutY(0.0);
		Centre.PutZ(0.0);
		Zoom=57;
		u.PutX(1.0);
		u.PutY(0.0);
		u.PutZ(0.0);
		v.PutX(0.0);
		v.PutY(1.0);
		v.PutZ(0.0);
		w.PutX(0.0);
		w.PutY(0.0);
		w.PutZ(1.0);
		repaint();
	}
	
	private double Scalaire(Vecteur3D V1,Vecteur3D V2){
		double S=V1.GetX()*V2.GetX()+V1.GetY()*V2.GetY()+V1.GetZ()*V2.GetZ();
		return S;
	}
	
	private Vecteur3D Vectorielle(Vecteur3D V1,Vecteur3D V2){
		Vecteur3D V3=new Vecteur3D(0,0,0);
		V3.PutX(V1.GetY()*V2.GetZ()-V1.GetZ()*V2.GetY());
		V3.PutY(V1.GetZ()*V2.GetX()-V1.GetX()*V2.GetZ());
		V3.PutZ(V1.GetX()*V2.GetY()-V1.GetY()*V2.GetX());
		return V3;
	}
	
	/**
	 * Orthographic projection: the offset from Centre is dotted with u and v, depth is dropped,
	 * and the third component is always 0.
	 */
	private Vecteur3D Coordonnee(Vecteur3D Vin){
		Vecteur3D Vtemp=new Vecteur3D(Vin.GetX()-Centre.GetX(),Vin.GetY()-Centre.GetY(),Vin.GetZ()-Centre.GetZ());
		return new Vecteur3D(Scalaire(Vtemp,u),Scalaire(Vtemp,v),0.);
	}
	
	/**
	 * Draws 36 chords at 10° steps. Y holds the previous projected point and YY the next one.
	 */
	private void Ellipse3D(Graphics g,Vecteur3D Deb,Vecteur3D DebLy,Vecteur3D Orig){
		Vecteur3D YY=new Vecteur3D(0.,0.,0.);
		Vecteur3D Y=new Vecteur3D(0.,0.,0.);
		Y.PutX(Orig.GetX()+Deb.GetX());
		Y.PutY(Orig.GetY()+Deb.GetY());
		Y.PutZ(Orig.GetZ()+Deb.GetZ());
		Y=Coordonnee(Y);
		double ImGrandAxe=WindowSize*Zoom/120;
		for (int i=1;i<37;i++){
			YY.PutX(Orig.GetX()+Deb.GetX()*cos[i]+DebLy.GetX()*sin[i]);
			YY.PutY(Orig.GetY()+Deb.GetY()*cos[i]+DebLy.GetY()*sin[i]);
			YY.PutZ(Orig.GetZ()+Deb.GetZ()*cos[i]+DebLy.GetZ()*sin[i]);
			YY=Coordonnee(YY);
			// A segment is skipped when either end lies more than Xim or Yim pixels from the
			// window centre. Screen y is inverted so that v points up.
			if (Math.abs(YY.GetX())*ImGrandAxe<Xim && Math.abs(YY.GetY())*ImGrandAxe<Yim && 
			    Math.abs(Y.GetX())*ImGrandAxe<Xim  && Math.abs(Y.GetY())*ImGrandAxe<Yim) 
			g.drawLine(	(int)(Xim/2+Y.GetX()*ImGrandAxe),
						(int)(Yim/2-Y.GetY()*ImGrandAxe),
						(int)(Xim/2+YY.GetX()*ImGrandAxe),
						(int)(Yim/2-YY.GetY()*ImGrandAxe));
			Y.Copy(YY);
		}
	}
	
	private void Ligne(Graphics g,Vecteur3D DebL,Vecteur3D FinL){
		Vecteur3D Y=Coordonnee(DebL);
		Vecteur3D YY=Coordonnee(FinL);
		double ImGrandAxe=WindowSize*Zoom/120;
		if (Math.abs(YY.GetX())*ImGrandAxe<Xim && Math.abs(YY.GetY())*ImGrandAxe<Yim && 
			Math.abs(Y.GetX())*ImGrandAxe<Xim  && Math.abs(Y.GetY())*ImGrandAxe<Yim) 
		g.drawLine(	(int)(Xim/2+Y.GetX()*ImGrandAxe),
					(int)(Yim/2-Y.GetY()*ImGrandAxe),
					(int)(Xim/2+YY.GetX()*ImGrandAxe),
					(int)(Yim/2-YY.GetY()*ImGrandAxe));
	}
	
	/**
	 * Draws an axis from the screen centre. Its scale WindowSize/6 is integer division and ignores
	 * Zoom, so the axes keep a fixed length.
	 */
	private void Vecteur(Graphics g,Vecteur3D Y){
		Vecteur3D YY=Coordonnee(Y);
		double ImGrandAxe=WindowSize/6;
		if (Math.abs(YY.GetX())*ImGrandAxe<Xim && Math.abs(YY.GetY()*ImGrandAxe)<Yim) {
			g.drawLine(	(int)(Xim/2),
						(int)(Yim/2),
						(int)(Xim/2+YY.GetX()*ImGrandAxe),
						(int)(Yim/2-YY.GetY()*ImGrandAxe));
		}
	}
	
	/**
	 * A zero-length line paints one pixel at the body's projected position.
	 */
	private void Point(Graphics g,Vecteur3D Y){
		Vecteur3D YY=Coordonnee(Y);
		double ImGrandAxe=WindowSize*Zoom/120;
		if (Math.abs(YY.GetX())*ImGrandAxe<Xim && Math.abs(YY.GetY())*ImGrandAxe<Yim) {
			g.drawLine(	(int)(Xim/2+YY.GetX()*ImGrandAxe),
						(int)(Yim/2-YY.GetY()*ImGrandAxe),	
						(int)(Xim/2+YY.GetX()*ImGrandAxe),
						(int)(Yim/2-YY.GetY()*ImGrandAxe));
		}
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public boolean mouseDown(Event evt,int x,int y){
		// Picks the stored body whose projected screen position is closest to the click, comparing
		// squared pixel distances. It starts from index 0, and strict comparison keeps the lower
		// index on ties.
		int i;
		int Index=0;
		double ImGrandAxe=WindowSize*Zoom/120;
		Vecteur3D YY=Coordonnee(Pos3D[0]);
		double D,Min;
		Min=(Xim/2+YY.GetX()*ImGrandAxe-x)*(Xim/2+YY.GetX()*ImGrandAxe-x)+(Yim/2-YY.GetY()*ImGrandAxe-y)*(Yim/2-YY.GetY()*ImGrandAxe-y);
		for (i=1;i<NbTotalAstre;i++){
			YY=Coordonnee(Pos3D[i]);
			D=(Xim/2+YY.GetX()*ImGrandAxe-x)*(Xim/2+YY.GetX()*ImGrandAxe-x)+(Yim/2-YY.GetY()*ImGrandAxe-y)*(Yim/2-YY.GetY()*ImGrandAxe-y);
			if (Min>D){
				Min=D;
				Index=i;
			}
		}
		NewCorpsSelec=MultiC[Index];
		// The flag stays at 1 until RazVisee clears it.
		Visee=1;
		return true;
	}
	
	public int GetVisee() {
		return Visee;
	}
	
	public void RazVisee() {
		Visee=0;
	}
	
	public SystemMultiCorps GetNewCorpsSelec() {
		return NewCorpsSelec;
	}
	// AFFICHAGE ///////////////////////////////////////////////////////////////////////////
	
	@Override
	public void paint(Graphics g){
		// Each X entry is Centre plus a unit axis, so the gray axes start at the screen centre.
		// Orbits are drawn first, then axes, then bodies on top.
		Vecteur3D[] X=new Vecteur3D[3];
		this.setBackground(Color.black);
		X[0]=new Vecteur3D(Centre.GetX()+1,Centre.GetY(),Centre.GetZ());
		X[1]=new Vecteur3D(Centre.GetX(),Centre.GetY()+1,Centre.GetZ());
		X[2]=new Vecteur3D(Centre.GetX(),Centre.GetY(),Centre.GetZ()+1);
		g.setColor(Color.blue);
		for (int i=0;i<NbTotalOrbit;i++){
			Ellipse3D(g,Peri[i],PPeri[i],Origin[i]);
		}
		g.setColor(Color.gray);
		for (int i=0;i<3;i++){
			Vecteur(g,X[i]);
		}
		g.setColor(Color.white);
		for (int i=0;i<NbTotalAstre;i++) {
			Point(g,Pos3D[i]);
		}
	}
}
