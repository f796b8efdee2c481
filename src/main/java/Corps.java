/**
 * Holds a celestial body's physical and orbital elements as polynomials in time, and derives from
 * them its velocity vector, its orbital speed and its apparent magnitude. VecteurVitesse evaluates
 * the angular elements and the eccentricity at a date and builds the orbital-plane axes. It then
 * scales a direction by VitesseOrbitale, which evaluates the semi-major-axis polynomial.
 * MagnitudeCorps reads the Magnitude polynomial's first four coefficients as formula parameters
 * and picks the formula by TypeCorps. The first constructor only allocates polynomials of matching
 * degree, so PutValues must run before the values, name and type are used.
 */
class Corps
{
   private Polynome Mass;
   private Polynome EllipsoideX,EllipsoideY,EllipsoideZ;
   private Polynome AxeRotationAlpha,AxeRotationBeta;
   private Polynome Magnitude;
   private Polynome OrbitLongitudeMoyenne;
   private Polynome OrbitDemiGrandAxe;
   private Polynome OrbitExcentricite;
   private Polynome OrbitInclinaison;
   private Polynome OrbitArgument;
   private Polynome OrbitNoeudAscendant;
   private Polynome Temperature;
   private Polynome Anneaux;
   private int TypeCorps; // choisit la formule de magnitude
   private String Name;

   /**
    * Next body in a singly linked chain; GlobalAstre links bodies through it as it records them,
    * and both constructors leave it null, so a new or copied body starts unlinked.
    */
   public Corps Suivant;
   
   Corps(Polynome pMass, Polynome pEllipsoideX,Polynome pEllipsoideY,Polynome pEllipsoideZ, 
	   Polynome pAxeRotationAlpha,Polynome pAxeRotationBeta,Polynome pMagnitude,
	   Polynome pOrbitLongitudeMoyenne, Polynome pOrbitDemiGrandAxe,Polynome pOrbitExcentricite,
	   Polynome pOrbitInclinaison,Polynome pOrbitArgument,Polynome pOrbitNoeudAscendant,Polynome pTemperature,
	   Polynome pAnneaux)
   {
	// Only the degree of each argument is used here; coefficients, TypeCorps and Name stay unset
	// until PutValues copies them in.
	Anneaux = new Polynome(pAnneaux.Deg());
	Mass = new Polynome(pMass.Deg());
	EllipsoideX = new Polynome(pEllipsoideX.Deg());
	EllipsoideY = new Polynome(pEllipsoideY.Deg());
	EllipsoideZ = new Polynome(pEllipsoideZ.Deg());
	AxeRotationAlpha = new Polynome(pAxeRotationAlpha.Deg());
	AxeRotationBeta = new Polynome(pAxeRotationBeta.Deg());
	Magnitude = new Polynome(pMagnitude.Deg());
	OrbitLongitudeMoyenne = new Polynome(pOrbitLongitudeMoyenne.Deg());
	OrbitDemiGrandAxe = new Polynome(pOrbitDemiGrandAxe.Deg());
	OrbitExcentricite = new Polynome(pOrbitExcentricite.Deg());
	OrbitInclinaison = new Polynome(pOrbitInclinaison.Deg());
	OrbitArgument = new Polynome(pOrbitArgument.Deg());
	OrbitNoeudAscendant = new Polynome(pOrbitNoeudAscendant.Deg());
	Temperature = new Polynome(pTemperature.Deg());
	Suivant = null;
   }
   /**
    * Each polynomial is allocated with the source's degree and then filled by Copy, so the copy
    * owns its own Polynome objects; Suivant is not carried over.
    */
   Corps(Corps pCorps)
   {
	Mass = new Polynome(pCorps.GetMass().Deg());
	EllipsoideX = new Polynome(pCorps.GetEllipsoideX().Deg());
	EllipsoideY = new Polynome(pCorps.GetEllipsoideY().Deg());
	EllipsoideZ = new Polynome(pCorps.GetEllipsoideZ().Deg());
	AxeRotationAlpha = new Polynome(pCorps.GetAxeRotationAlpha().Deg());
	AxeRotationBeta = new Polynome(pCorps.GetAxeRotationBeta().Deg());
	Magnitude = new Polynome(pCorps.GetMagnitude().Deg());
	OrbitLongitudeMoyenne = new Polynome(pCorps.GetOrbitLongitudeMoyenne().Deg());
	OrbitDemiGrandAxe = new Polynome(pCorps.GetOrbitDemiGrandAxe().Deg());
	OrbitExcentricite = new Polynome(pCorps.GetOrbitExcentricite().Deg());
	OrbitInclinaison = new Polynome(pCorps.GetOrbitInclinaison().Deg());
	OrbitArgument = new Polynome(pCorps.GetOrbitArgument().Deg());
	OrbitNoeudAscendant = new Polynome(pCorps.GetOrbitNoeudAscendant().Deg());
	Temperature = new Polynome(pCorps.GetTemperature().Deg());
	Anneaux = new Polynome(pCorps.GetAnneaux().Deg());
	Anneaux.Copy(pCorps.GetAnneaux());
	Mass.Copy(pCorps.GetMass());
	EllipsoideX.Copy(pCorps.GetEllipsoideX());
	EllipsoideY.Copy(pCorps.GetEllipsoideY());
	EllipsoideZ.Copy(pCorps.GetEllipsoideZ());
	AxeRotationAlpha.Copy(pCorps.GetAxeRotationAlpha());
	AxeRotationBeta.Copy(pCorps.GetAxeRotationBeta());
	Magnitude.Copy(pCorps.GetMagnitude());
	OrbitLongitudeMoyenne.Copy(pCorps.GetOrbitLongitudeMoyenne());
	OrbitDemiGrandAxe.Copy(pCorps.GetOrbitDemiGrandAxe());
	OrbitExcentricite.Copy(pCorps.GetOrbitExcentricite());
	OrbitInclinaison.Copy(pCorps.GetOrbitInclinaison());
	OrbitArgument.Copy(pCorps.GetOrbitArgument());
	OrbitNoeudAscendant.Copy(pCorps.GetOrbitNoeudAscendant());
	Temperature.Copy(pCorps.GetTemperature());
	TypeCorps = pCorps.GetTypeCorps();
	Name = pCorps.GetName();
	Suivant = null;
   }

   /**
    * Fills, in place, the polynomials the constructor allocated; the argument order differs from
    * the constructor's, with name, type and rings first.
    */
   public void PutValues(String pName,int pTypeCorps,Polynome pAnneaux,Polynome pMass,Polynome pEllipsoideX,
	Polynome pEllipsoideY,Polynome pEllipsoideZ,Polynome pAxeRotationAlpha, Polynome pAxeRotationBeta,
	Polynome pMagnitude,Polynome pOrbitLongitudeMoyenne,Polynome pOrbitDemiGrandAxe,Polynome pOrbitExcentricite,
	Polynome pOrbitInclinaison,Polynome pOrbitArgument,Polynome pOrbitNoeudAscendant,Polynome pTemperature)
   {
	Anneaux.Copy(pAnneaux);
	Mass.Copy(pMass);
	EllipsoideX.Copy(pEllipsoideX);
	EllipsoideY.Copy(pEllipsoideY);
	EllipsoideZ.Copy(pEllipsoideZ);
	AxeRotationAlpha.Copy(pAxeRotationAlpha);
	AxeRotationBeta.Copy(pAxeRotationBeta);
	Magnitude.Copy(pMagnitude);
	OrbitLongitudeMoyenne.Copy(pOrbitLongitudeMoyenne);
	OrbitDemiGrandAxe.Copy(pOrbitDemiGrandAxe);
	OrbitExcentricite.Copy(pOrbitExcentricite);
	OrbitInclinaison.Copy(pOrbitInclinaison);
	OrbitArgument.Copy(pOrbitArgument);
	OrbitNoeudAscendant.Copy(pOrbitNoeudAscendant);
	Temperature.Copy(pTemperature);
	TypeCorps = pTypeCorps;
	Name = pName;
   }

   /**
    * Returns the velocity at position pPos, in the same frame as P and Q, at Julian day Jour;
    * pMass is the attracting mass handed on to VitesseOrbitale.
    */
   public Vecteur3D VecteurVitesse(double pMass,Vecteur3D pPos,double Jour)    //--------- vitesse Vecteur3D----
   {           // Calcul des vecteurs P et Q du système de coordonnées de l'orbite elliptique
    double deg_to_rad = Math.PI/180;
    double dt = (Jour - 2415020.0)/36525.0;   // date en siècles juliens depuis le JJ 2415020
    double argument_perihelie,noeud_ascendant,inclinaison;
    argument_perihelie = OrbitArgument.Value(dt)*deg_to_rad;
    noeud_ascendant = OrbitNoeudAscendant.Value(dt)*deg_to_rad;
    inclinaison = OrbitInclinaison.Value(dt)*deg_to_rad;
    double ecc_orbit;
    ecc_orbit = OrbitExcentricite.Value(dt);
    double cos_t = Math.cos(inclinaison);
    double sin_t = Math.sin(inclinaison);  
    double cos_o = Math.cos(noeud_ascendant); 
    double sin_o = Math.sin(noeud_ascendant); 
    double cos_w = Math.cos(argument_perihelie); 
    double sin_w = Math.sin(argument_perihelie);
    // P and Q are the unit axes of the orbital plane, P toward perihelion and Q 90 degrees further
    // along the motion, built by rotating through the node, inclination and perihelion argument;
    // with all three angles zero, P=(1,0,0) and Q=(0,1,0).
    Vecteur3D P = new Vecteur3D(cos_o*cos_w-sin_o*cos_t*sin_w,sin_o*cos_w+cos_o*cos_t*sin_w,sin_t*sin_w);
    Vecteur3D Q = new Vecteur3D(-cos_o*sin_w -sin_o*cos_t*cos_w,-sin_o*sin_w+cos_o*cos_t*cos_w,sin_t*cos_w);
    double r = pPos.Norme();
    // composantes de la direction de la position sur Q et P
    double xdf= (pPos.GetX()*Q.GetX()+ pPos.GetY()*Q.GetY()+pPos.GetZ()*Q.GetZ())/ r;
    // xdf and ydf are the sine and cosine of the position's angle from perihelion in the orbit
    // plane; a position of length zero makes both NaN.
    double ydf= (pPos.GetX()*P.GetX()+ pPos.GetY()*P.GetY()+pPos.GetZ()*P.GetZ())/ r;
    // (vx, vy) gives only the direction of motion in the P, Q frame; with zero eccentricity it
    // reduces to (-sin, cos), perpendicular to the radius.
    double vx = -ecc_orbit*xdf*ydf - xdf*(1+ecc_orbit*ydf);
    double vy = -ecc_orbit*xdf*xdf + ydf*(1+ecc_orbit*ydf);
    // b rescales that direction so its length is the vis-viva speed; dt rather than Jour is passed
    // as the date because the element polynomials are evaluated in centuries.
    double b = VitesseOrbitale(pMass,r,dt)/Math.sqrt(vx*vx+vy*vy);    //   Scale
    double bvx = b*vx;
    double bvy = b*vy;
    // Maps the P and Q components back to the reference frame.
    return new Vecteur3D(P.GetX()*bvx+Q.GetX()*bvy,P.GetY()*bvx+Q.GetY()*bvy,P.GetZ()*bvx+Q.GetZ()*bvy); 
   } 

   /**
    * Vis-viva speed in km/s, with pRayon and the semi-major axis in astronomical units
    * (1.4959787E11 m), pMass in kilograms and 6.67e-11 as G; e.g. pMass 1.989e30 with pRayon equal
    * to the axis gives about 29.8. A pRayon beyond twice the axis makes the root's argument
    * negative and the result NaN.
    */
   public double VitesseOrbitale(double pMass,double pRayon,double pDate)
   {
	return 0.001*Math.sqrt(6.67e-11*pMass*(2-pRayon/OrbitDemiGrandAxe.Value(pDate))/(1.4959787E11*pRayon));
   }
   public double MagnitudeCorps(double pHelioDist,double pGeoDist,double pPhase)
   {
	double helio_dist = pHelioDist; //Distance héliocentrique
	double geo_dist = pGeoDist; //Distance geocentrique
	double phase_k = pPhase*180/Math.PI; // angle de phase en degrés
	// 99.0 is returned when TypeCorps matches no formula or when the chosen formula's guard on a
	// 99.0 coefficient fails.
	double mag = 99.0;
	double PC0,PC1,PC2,PC3;

	// The first four coefficients of Magnitude serve as formula parameters, not as a polynomial in
	// time.
	PC0 = Magnitude.GetCoeffValue(0);
	PC1 = Magnitude.GetCoeffValue(1);
	PC2 = Magnitude.GetCoeffValue(2);
	PC3 = Magnitude.GetCoeffValue(3);

	if (TypeCorps==4)
	   mag = PC0;

	// Distance modulus: 4.84817487e-06 converts geo_dist from astronomical units to parsecs, and
	// dividing by 2.3025851 (ln 10) turns the natural log into log10.
	if (TypeCorps==0)
	     mag = PC0 - 5.0 + 5.0*Math.log(4.84817487e-06*geo_dist)/2.3025851;

	if (TypeCorps==1) // correction polynomiale en angle de phase
         {
	    // PC0 plus 5 log10 of the distance product plus a cubic in phase/100 degrees; at 50
	    // degrees the correction is PC1*0.5 + PC2*0.25 + PC3*0.125.
	    mag = PC0 + 5.0*Math.log(helio_dist*geo_dist)/2.3025851+
		      (PC1 + (PC2 + PC3*phase_k/100)*phase_k/100)*phase_k/100;
         }

	double phase_angle = phase_k*Math.PI/180; // angle de phase en radians

	// Grows by 5 log10 of the geocentric and 10 log10 of the heliocentric distance.
	if (TypeCorps==3 && PC0!=99.0)
	    mag = PC0 + (5.0*Math.log(geo_dist)+10.*Math.log(helio_dist))/2.3025851;

	// PC0 acts as H and PC1 as G; exp(k*log(tan)) raises tan(phase/2) to the power k, and at zero
	// phase the log is negative infinity, so both exponentials become 1 and mag is H + 5 log10 of
	// the distance product.
	if (TypeCorps==2 && PC1!=99.) /* loi de phase H,G */
	mag = PC0 + (5.*Math.log(helio_dist*geo_dist)
	- 2.5*Math.log((1.-PC1)*Math.exp(-3.33*Math.exp(0.63*Math.log(Math.tan(phase_angle/2))))
	  + PC1*Math.exp(-1.87*Math.exp(1.22*Math.log(Math.tan(phase_angle/2)))) ))/2.3025851;
	return mag;
   }
   /**
    * Getters hand out the body's own Polynome objects, so changes made through them alter this
    * body.
    */
   String GetName(){return Name; }
   Polynome GetAnneaux() { return Anneaux; }
   Polynome GetMass(){return Mass; }
   Polynome GetEllipsoideX(){return EllipsoideX; }
   Polynome GetEllipsoideY(){return EllipsoideY; }
   Polynome GetEllipsoideZ(){return EllipsoideZ; }
   Polynome GetAxeRotationAlpha(){return AxeRotationAlpha; }
   Polynome GetAxeRotationBeta(){return AxeRotationBeta; }
   Polynome GetMagnitude(){return Magnitude; }
   Polynome GetOrbitLongitudeMoyenne(){return OrbitLongitudeMoyenne; }
   Polynome GetOrbitDemiGrandAxe(){return OrbitDemiGrandAxe; }
   Polynome GetOrbitExcentricite(){return OrbitExcentricite; }
   Polynome GetOrbitInclinaison(){return OrbitInclinaison; }
   Polynome GetOrbitArgument(){return OrbitArgument; }
   Polynome GetOrbitNoeudAscendant(){return OrbitNoeudAscendant; }
   Polynome GetTemperature(){return Temperature; }
   int GetTypeCorps(){return TypeCorps; }
}
