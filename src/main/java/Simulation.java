/**
 * Computes the positions of every body in a tree of SystemMultiCorps at one Julian day. For each
 * body it solves Kepler's equation from its orbital elements, turns type 4 orbits into the
 * parent's rotation-axis frame, applies the "Lune" and "Terre" corrections, then adds the parent's
 * position. CalculPosition recurses through the satellite lists and shares JourJulien,
 * MassePrincipal and the NbAstre counter. When NbAstreFinal is 0, Run collects results in a
 * GlobalAstre. Otherwise Run2 fills fixed-size position, velocity and mass arrays, which the
 * getters expose.
 */
class Simulation {

	/**
	 * Set by Run or Run2 before any computation. Each method turns it into Julian centuries with t
	 * = (JourJulien - 2415020)/36525, so JourJulien 2451545 gives t = 1.0.
	 */
	private double JourJulien;
	/**
	 * Mass of the root body at the run's date, set only by Run2 and passed to VecteurVitesse for
	 * type 1 bodies.
	 */
	private double MassePrincipal;
	/**
	 * Index of the next slot to fill. It is reset to 0 at the start of each run and grows by one
	 * for each visited body.
	 */
	private int NbAstre;
	/**
	 * Capacity of the arrays. A value of 0 makes CalculPosition store results in TabAstre instead,
	 * and a run must visit no more than this many bodies.
	 */
	private int NbAstreFinal;

	private GlobalAstre TabAstre;
	/**
	 * TabVecteur, TabVitesse and Masse are parallel arrays indexed by NbAstre in visiting order.
	 */
	private Vecteur3D TabVecteur[];
	private Vecteur3D TabVitesse[];
	private double Masse[];


	/**
	 * The arrays stay unallocated, and NbAstreFinal 0 sends every result into TabAstre.
	 */
	Simulation() {
		TabAstre = new GlobalAstre();
		NbAstre = 0;
		NbAstreFinal = 0;
		MassePrincipal = 0;
	}

        /**
         * TabAstre is never created here, so results only reach the three arrays.
         */
        Simulation(int NbA)
	{
		NbAstreFinal = NbA;
                TabVecteur = new Vecteur3D[NbAstreFinal];
                TabVitesse = new Vecteur3D[NbAstreFinal];
                Masse = new double[NbAstreFinal];
                
                // Each slot needs its own vector because CalculPosition copies positions into
                // TabVecteur[i] in place.
                for(int i=0; i < NbAstreFinal; i++) {
                    TabVecteur[i] = new Vecteur3D(0,0,0);
                    TabVitesse[i] = new Vecteur3D(0,0,0);
                }
                NbAstre = 0;
	}

	
	/**
	 * Converts the relative position to spherical form (X distance, Y longitude, Z latitude) and
	 * adjusts it for bodies named "Lune" or "Terre". Any other body only makes the round trip
	 * through Outils.
	 */
	private Vecteur3D Correction(Corps c, Vecteur3D Position)
	{
		Outils Out = new Outils();
		double r,T,R;
		
		Vecteur3D Spherique = Out.CartesienToSpherique(Position);
		
		r=Spherique.GetX();
		T=Spherique.GetY();
		R=Spherique.GetZ();
		
		String NomCorps = c.GetName();
	
		//*********************************************
		if("Lune".equals(NomCorps)) {
			double DegRad=0.0174532925199;
			double UA=149597870;  //en Kms

			// For "Lune" the Kepler values of r, T and R are all discarded and rebuilt from these
			// series in t.
			double t = (JourJulien - 2415020.0)/(36525.0);

			// Each fundamental argument is a polynomial in t in degrees, turned into radians by
			// DegRad. M scales the terms that contain r1 once (M) or twice (M*M).
			double a=(259.183275-1934.142*t+0.002078*t*t+0.0000022*t*t*t)*DegRad;
			double L1=(270.434164+481267.8831*t-0.001133*t*t+0.0000019*t*t*t+0.000233*Math.sin(DegRad*(51.2+20.2*t))+0.003964*Math.sin(DegRad*(346.56+132.87*t-0.0091731*t*t))+0.001964*Math.sin(a))*DegRad;
			double r1=(358.475833+35999.0498*t-0.00015*t*t-0.0000033*t*t*t-0.001778*Math.sin(DegRad*(51.2+20.2*t)))*DegRad;
			double r2=(296.104608+477198.8491*t+0.009192*t*t+0.0000144*t*t*t+0.000817*Math.sin(DegRad*(51.2+20.2*t))+0.003964*Math.sin(DegRad*(346.56+132.87*t-0.0091731*t*t))+0.002541*Math.sin(a))*DegRad;
			double D=(350.737486+445267.1142*t-0.001436*t*t+0.0000019*t*t*t+0.002011*Math.sin(DegRad*(51.2+20.2*t))+0.003964*Math.sin(DegRad*(346.56+132.87*t-0.0091731*t*t))+0.001964*Math.sin(a))*DegRad;
			double F=(11.250889+483202.0251*t-0.003211*t*t-0.0000003*t*t*t+0.003964*Math.sin(DegRad*(346.56+132.87*t-0.0091731*t*t))-0.024691*Math.sin(a)-0.004328*Math.sin(a+DegRad*(275.05-2.3*t)))*DegRad;
			double M=1.0-0.002495*t-0.00000752*t*t;

			// Longitude
			double s=0.0;
		
			s+=6.288750*Math.sin(r2);
			s+=1.274018*Math.sin(2*D-r2);
			s+=0.658309*Math.sin(2*D);
			s+=0.213616*Math.sin(2*r2);
			s-=M*0.185596*Math.sin(r1);
			s-=0.114336*Math.sin(2*F);
			s+=0.058793*Math.sin(2*D-2*r2);
			s+=M*0.057212*Math.sin(2*D-r1-r2);
			s+=0.053320*Math.sin(2*D+r2);
			s+=M*0.045874*Math.sin(2*D-r1);
			s+=M*0.041024*Math.sin(r2-r1);
			s-=0.034718*Math.sin(D);
			s-=M*0.030465*Math.sin(r1+r2);
			s+=0.015326*Math.sin(2*D-2*F);
			s-=0.012528*Math.sin(2*F+r2);
			s-=0.010980*Math.sin(2*F-r2);
			s+=0.010674*Math.sin(4*D-r2);
			s+=0.010034*Math.sin(3*r2);
			s+=0.008548*Math.sin(4*D-2*r2);
			s-=M*0.007910*Math.sin(r1-r2+2*D);
			s-=M*0.006783*Math.sin(2*D+r1);
			s+=0.005162*Math.sin(r2-D);
			s+=M*0.005000*Math.sin(r1+D);
			s+=M*0.004049*Math.sin(r2-r1+2*D);
			s+=0.003996*Math.sin(2*r2+2*D);
			s+=0.003862*Math.sin(4*D);
			s+=0.003665*Math.sin(2*D-3*r2);
			s+=M*0.002695*Math.sin(2*r2-r1);
			s+=0.002602*Math.sin(r2-2*F-2*D);
			s+=M*0.002396*Math.sin(2*D-r1-2*r2);
			s-=0.002349*Math.sin(r2+D);
			s+=M*M*0.002249*Math.sin(2*D-2*r1);
			s-=M*0.002125*Math.sin(2*r2+r1);
			s-=M*M*0.002079*Math.sin(2*r1);
			s+=M*M*0.002059*Math.sin(2*D-r2-2*r1);
			s-=0.001773*Math.sin(r2+2*D-2*F);
			s-=0.001595*Math.sin(2*F+2*D);
			s+=M*0.001220*Math.sin(4*D-r1-r2);
			s-=0.001110*Math.sin(2*r2+2*F);
			s+=0.000892*Math.sin(r2-3*D);
			s-=M*0.000811*Math.sin(r1+r2+2*D);
			s+=M*0.000761*Math.sin(4*D-r1-2*r2);
			s+=M*M*0.000717*Math.sin(r2-2*r1);
			s+=M*M*0.000704*Math.sin(r2-2*r1-2*D);
			s+=M*0.000693*Math.sin(r1-2*r2+2*D);
			s+=M*0.000598*Math.sin(2*D-r1-2*F);
			s+=0.000550*Math.sin(r2+4*D);
			s+=0.000538*Math.sin(4*r2);
			s+=M*0.000521*Math.sin(4*D-r1);
			s+=0.000486*Math.sin(2*r2-D);

			// Longitude is the mean longitude L1 plus the periodic sum s, which is in degrees.
			T=L1+DegRad*s;

			// Latitude
			double s2=0.0;
		
			s2+=5.128189*Math.sin(F);
			s2+=0.280606*Math.sin(r2+F);
			s2+=0.277693*Math.sin(r2-F);
			s2+=0.173238*Math.sin(2*D-F);
			s2+=0.055413*Math.sin(2*D+F-r2);
			s2+=0.046272*Math.sin(2*D-F-r2);
			s2+=0.032573*Math.sin(2*D+F);
			s2+=0.017198*Math.sin(2*r2+F);
			s2+=0.009267*Math.sin(2*D+r2-F);
			s2+=0.008823*Math.sin(2*r2-F);
			s2+=M*0.008247*Math.sin(2*D-r1-F);
			s2+=0.004323*Math.sin(2*D-F-2*r2);
			s2+=0.004200*Math.sin(2*D+F+r2);
			s2+=M*(0.003372*Math.sin(F-r1-2*D)+0.002472*Math.sin(2*D+F-r1-r2)+0.002222*Math.sin(2*D+F-r1)+0.002072*Math.sin(2*D-F-r1-r2)+0.001877*Math.sin(F-r1+r2));
			s2+=0.001828*Math.sin(4*D-F-r2);
			s2-=M*0.001803*Math.sin(F+r1);
			s2-=0.001750*Math.sin(3*F);
			s2+=M*0.001570*Math.sin(r2-r1-F);
			s2-=0.001487*Math.sin(F+D);
			s2+=M*(-0.001481*Math.sin(F+r1+r2)+0.001417*Math.sin(F-r1-r2)+0.001350*Math.sin(F-r1));
			s2+=0.00133*Math.sin(F-D);
			s2+=0.001106*Math.sin(F+3*r2);
			s2+=0.00102*Math.sin(4*D-F);
			s2+=0.000833*Math.sin(F+4*D-r2);
			s2+=0.000781*Math.sin(r2-3*F);
			s2+=0.000670*Math.sin(F+4*D-2*r2);
			s2+=0.000606*Math.sin(2*D-3*F);
			s2+=0.000597*Math.sin(2*D+2*r2-F);
			s2+=M*0.000492*Math.sin(2*D+r2-r1-F);
			s2+=0.000450*Math.sin(2*r2-F-2*D);
			s2+=0.000439*Math.sin(3*r2-F);
			s2+=0.000423*Math.sin(F+2*D+2*r2);
			s2+=0.000422*Math.sin(2*D-F-3*r2);
			s2-=M*0.000367*Math.sin(r1+F+2*D-r2);
			s2-=M*0.000353*Math.sin(r1+F+2*D);
			s2+=0.000331*Math.sin(F+4*D);
			s2+=M*0.000317*Math.sin(2*D+F-r1+r2);
			s2+=M*M*0.000306*Math.sin(2*D-2*r1-F);
			s2-=0.000283*Math.sin(r2+3*F);

			// Latitude is the sum s2 in degrees, scaled by a small factor in a. The distance that
			// follows is 6378.14 km divided by UA in km and by the sine of the parallax, which
			// puts r in the same unit as UA.
			R=DegRad*s2*(1.0-0.0004664*Math.cos(a)-0.0000754*Math.cos(a+DegRad*(275.05-2.3*t)));

			// Distance (en UA) a partir de la parallaxe
			r = 6378.14/UA/Math.sin(DegRad*(0.950724 +
			0.051818  * Math.cos( r2 ) + 0.009531  * Math.cos( 2*D-r2 ) + 0.007843  * Math.cos( 2*D ) + 0.002824  * Math.cos( 2*r2 ) + 0.000857  * Math.cos(2*D+r2)+
			M*(0.000533  * Math.cos( 2*D-r1 ) + 0.000401  * Math.cos( 2*D-r1-r2 ) + 0.000320  * Math.cos( r2-r1 ))-
			0.000271  * Math.cos( D )-
			M*0.000264  * Math.cos( r1+r2 )-
			0.000198  * Math.cos( 2*F-r2 )+
			0.000173  * Math.cos( 3*r2 )+
			0.000167  * Math.cos( 4*D-r2 )
			-M*0.000111  * Math.cos( r1 )+
			0.000103  * Math.cos( 4*D-2*r2 )-
			0.000084  * Math.cos( 2*r2-2*D )-
			M*0.000083  * Math.cos( 2*D+r1 )
			+0.000079  * Math.cos( 2*D+2*r2 )
			+0.000072  * Math.cos( 4*D )
			+M*(0.000064  * Math.cos( 2*D-r1+r2 )
			-0.000063  * Math.cos( 2*D-r1-r2 )
			+0.000041  * Math.cos( r1+D )
			+0.000035  * Math.cos( 2*r2-r1 ))
			-0.000033  * Math.cos( 3*r2-2*D )
			-0.00003  * Math.cos( r2+D )
			-0.000029  * Math.cos( 2*F-2*D )
			-M*0.000029  * Math.cos( 2*r2+r1 )
			+M*M*0.000026  * Math.cos( 2*D-2*r1 )
			-0.000023  * Math.cos( 2*F-2*D+r2 )
			+M*0.000019  * Math.cos( 4*D-r1-r2 )));
		}

		//*********************************************
		if("Terre".equals(NomCorps)) {
			// For "Terre" the Kepler values are kept and only nudged by small periodic terms in
			// longitude and distance.
			double t = (JourJulien - 2415020.0)/(36525.0);
			double A = (153.23+22518.7541*t)*Math.PI/180.0;
			double B = (216.57+45037.5082*t)*Math.PI/180.0;
			double C = (312.69+32964.3577*t)*Math.PI/180.0;
			double D = (350.74+445267.1142*t-0.00144*t*t)*Math.PI/180.0;
			double E = (231.19+20.2*t)*Math.PI/180.0;
			double H = (353.40+65928.7155*t)*Math.PI/180.0;

			T-=(0.00134*Math.cos(A)+0.00154*Math.cos(B)+0.002*Math.cos(C)+0.00179*Math.sin(D)+0.00178*Math.sin(E))*Math.PI/180.0;

			// Longitude ramenee dans [0, 2*pi]
			if(T < 0.0)
				T+=2*Math.PI;
			// One add or subtract is enough only because the correction moves T by a fraction of a
			// degree from a value near this range.
			if(T > 2*Math.PI)
				T-=2*Math.PI;

			r+=0.00000543*Math.sin(A)+0.00001575*Math.sin(B)+0.00001627*Math.sin(C)+0.00003076*Math.cos(D)+0.00000927*Math.sin(H);
		}

		Spherique.PutX(r);
		Spherique.PutY(T);
		Spherique.PutZ(R);

		return Out.SpheriqueToCartesien(Spherique);
	}
	
	/**
	 * Returns the Cartesian position of C relative to its parent, from its orbital elements
	 * evaluated at t.
	 */
	private Vecteur3D EquationKepler(Corps C,double rayon,double DistPrinc)
	{
		Outils Out = new Outils();
		double DegRad=0.017453292519943295;
		double UA=149597870;  //en Kms
		Vecteur3D V = new Vecteur3D(0,0,0);
	
		
		double t = (JourJulien - 2415020.0)/(36525.0);
		
		// For type 4 bodies, t becomes a count of days from 2415384.5, reduced by DistPrinc/173,
		// instead of centuries.
		if (C.GetTypeCorps() == 4) t=JourJulien-2415384.5-(DistPrinc/173);
		
		double L = C.GetOrbitLongitudeMoyenne().Value(t)*DegRad ;
		double Omega = C.GetOrbitArgument().Value(t)*DegRad;
		double Noeud = C.GetOrbitNoeudAscendant().Value(t)*DegRad ;
		double A = C.GetOrbitDemiGrandAxe().Value(t);
		double E = C.GetOrbitExcentricite().Value(t);
		double I = C.GetOrbitInclinaison().Value(t)*DegRad ;
		
	
		
		// For type 4 bodies the semi-major axis is scaled by the parent's radius (rayon) and
		// divided by UA and by 1000.
		if(C.GetTypeCorps() == 4)	
			A=((A*rayon)/UA/1000);
	
		double a,s,v,w,u,uPrec;
		int K;
		
		// Mean anomaly: the mean longitude minus the node and minus Omega, which is treated as
		// measured from the node.
		a=((L-Omega)-Noeud);
		
		// Resolution de l'equation de Kepler par la methode de Newton
		u=a;
		// Newton's method for u - E*sin(u) = a, starting at u = a. For example, a = 1 and E = 0
		// gives u = 1 after one step. The loop stops at a change below 1e-9 or after 100 steps.
		K=0;
		
		do
		{
			uPrec=u;
			u+=(a+E*Math.sin(u)-u)/(1.0-E*Math.cos(u));
			K++;
		} while ((K<100) && (Math.abs(u-uPrec) > 0.000000001));
				

		// True anomaly from the eccentric anomaly by the half-angle formula, which needs E < 1.
		v=2.0*Math.atan(Math.sqrt((1.0+E)/(1.0-E))*Math.tan((u/2.0)));
	
		
		s=A*(1.0-(E*Math.cos(u)));
		// w is the argument of latitude, the true anomaly measured from the node.
		w=v+Omega;
		

		
		// atan only returns values in (-pi/2, pi/2), so pi is added when cos(w) < 0 to put the
		// longitude in the right half-plane.
		double gi=Math.atan(Math.cos(I)*Math.tan(w)) + Noeud;
		if(Math.cos(w)<0) gi+=Math.PI;
	
		double P=Math.atan(Math.sin((gi-Noeud))*Math.tan(I));

	
		// The components follow the same spherical order Correction reads: distance, longitude,
		// latitude.
		V.PutX(s);
		V.PutY(gi);
		V.PutZ(P);

		return Out.SpheriqueToCartesien(V); 
	}

	private Vecteur3D PositionRelative(Corps Cors,Vecteur3D VPrinc,Vecteur3D V1,Vecteur3D V2,Vecteur3D V3,double Rayon,double DistPrinc)
	{

		Vecteur3D PosOrbite;
	
		PosOrbite=EquationKepler(Cors,Rayon,DistPrinc);
	
		// For type 4 bodies the orbit is rotated into the parent's axis frame, using V1, V2 and V3
		// as matrix columns.
		if(Cors.GetTypeCorps() == 4) {
		
			double XX = V1.GetX()*PosOrbite.GetX() + V2.GetX()*PosOrbite.GetY() + V3.GetX()*PosOrbite.GetZ();
			double YY = V1.GetY()*PosOrbite.GetX() + V2.GetY()*PosOrbite.GetY() + V3.GetY()*PosOrbite.GetZ();
			double ZZ = V1.GetZ()*PosOrbite.GetX() + V2.GetZ()*PosOrbite.GetY() + V3.GetZ()*PosOrbite.GetZ();
		
			PosOrbite.PutX(XX);
			PosOrbite.PutY(YY);
			PosOrbite.PutZ(ZZ);
		}   

		Vecteur3D V=Correction(Cors,PosOrbite);
	
		// The absolute position is the parent's position plus the corrected relative offset.
		Vecteur3D VRetour = new Vecteur3D(VPrinc.GetX()+V.GetX(),VPrinc.GetY()+V.GetY(),VPrinc.GetZ()+V.GetZ());
	
		return VRetour;	
	}
	
	/**
	 * Visits Sys's central body, stores its position, then recurses depth-first into its
	 * satellites. NbAstre is the slot counter across the whole tree.
	 */
	private void CalculPosition(SystemMultiCorps Sys,Vecteur3D VPrinc,Vecteur3D Valpha,Vecteur3D VInclinaison,Vecteur3D V3,double Rayon,double DistPrinc)
	{
		double t = (JourJulien - 2415020.0)/(36525.0);
	
		Corps Cors = Sys.GetCorpsCentral();
		double x,y,mm;
	
		Vecteur3D Vsol=PositionRelative(Cors,VPrinc,Valpha,VInclinaison,V3,Rayon,DistPrinc);
		if (NbAstreFinal == 0)
			TabAstre.Put(Vsol,Cors);
		else
		{
			Masse[NbAstre] = Cors.GetMass().Value(t);
			TabVecteur[NbAstre].Copy(Vsol);
			// Only type 1 bodies get a velocity, and the slot then holds the returned vector
			// itself rather than a copy. All other bodies get zero.
			if(Cors.GetTypeCorps() == 1)
				TabVitesse[NbAstre] = Cors.VecteurVitesse(MassePrincipal,Vsol,JourJulien);
			else
			{
				TabVitesse[NbAstre].PutX(0);
				TabVitesse[NbAstre].PutY(0);
				TabVitesse[NbAstre].PutZ(0);
			}
		}
		NbAstre++;
		// Satellites are visited only if the list exists and either the body is type 0 or the run
		// is in GlobalAstre mode. In array mode, satellites of other body types are skipped.
		if((Sys.GetSatellite() != null) && ( (Cors.GetTypeCorps()==0) || (NbAstreFinal == 0) ))
		{
			// The angles x and y go straight into sin and cos as radians. The three vectors built
			// below are orthonormal, and the caller's shared objects are overwritten in place.
			x = Cors.GetAxeRotationAlpha().Value(t);
			y = Cors.GetAxeRotationBeta().Value(t);
			// Half the ellipsoid X size becomes the Rayon that scales type 4 satellite orbits.
			mm = (Cors.GetEllipsoideX().Value(t)/2);
			double Dist = Vsol.Norme();
			Valpha.PutX(Math.sin(y)*Math.cos(x));
			Valpha.PutY(Math.sin(y)*Math.sin(x));
			Valpha.PutZ(-Math.cos(y));

			VInclinaison.PutX(-Math.sin(x));
			VInclinaison.PutY(Math.cos(x));
			VInclinaison.PutZ(0.0);
	
			V3.PutX(Math.cos(y)*Math.cos(x));
			V3.PutY(Math.cos(y)*Math.sin(x));
			V3.PutZ(Math.sin(y));
			SystemMultiCorps TCorps = Sys.GetSatellite();
			do
			{
				// Each satellite is placed relative to Vsol, with Dist set to this body's distance
				// from the origin.
				CalculPosition(TCorps,Vsol,Valpha,VInclinaison,V3,mm,Dist);
				TCorps = TCorps.GetCorpsSuivant();
			} while (TCorps != null);
		}
	
	}

	
	/**
	 * Array-mode run: it fills TabVecteur, TabVitesse and Masse in place for the given Julian day.
	 */
	public void Run2(double JT,SystemMultiCorps Sys)
	{
		NbAstre=0;
		Vecteur3D V = new Vecteur3D (0,0,0);
		Vecteur3D Valpha = new Vecteur3D (0,0,0);
		Vecteur3D VInclinaison = new Vecteur3D (0,0,0);
		Vecteur3D V3 = new Vecteur3D (0,0,0);
	
		JourJulien = JT;
		// The root's mass is taken at the same t in centuries that CalculPosition uses.
		MassePrincipal = Sys.GetCorpsCentral().GetMass().Value((JourJulien-2415020.0)/36525.0);

		// The root starts at the origin with zero radius and distance, so its own orbit defines
		// the frame.
		CalculPosition(Sys,V,Valpha,VInclinaison,V3,0,0);
	}

	public double[] GetMasse()
	{
		// Returns the live array, which the next Run2 overwrites.
		return Masse;
	}

	public Vecteur3D[] GetTabVecteur()
	{
		return TabVecteur;
	}
	
	public Vecteur3D[] GetTabVitesse()
	{
		return TabVitesse;
	}
	
	/**
	 * Clears TabAstre with Init and returns that same object, so an earlier result is overwritten
	 * by each call.
	 */
	public GlobalAstre Run(double JT,SystemMultiCorps Sys)
	{
		NbAstre=0;
		TabAstre.Init();
	
		Vecteur3D V = new Vecteur3D (0,0,0);
		Vecteur3D Valpha = new Vecteur3D (0,0,0);
		Vecteur3D VInclinaison = new Vecteur3D (0,0,0);
		Vecteur3D V3 = new Vecteur3D (0,0,0);
	
		JourJulien = JT;
	
		CalculPosition(Sys,V,Valpha,VInclinaison,V3,0,0);
	
		return TabAstre;
	}
}
