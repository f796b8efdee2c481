class DonneeTerre
{
   Vecteur3D PhiEpsilon(double Julien)
     // Nutation (termes lunaires principaux)
     // x : nutation en longitude, y : nutation en obliquité
   {
	double deg_to_rad;
	double t,r1,r2,r3,r4,r5,aa,bb;

	deg_to_rad = Math.PI/180;
	t = (Julien - 2415020.)/ 36525.;
	r1 = (279.6967 +   36000.7689*t  -0.000303*t*t)*deg_to_rad; // Mean long sun
	r2 = (270.4342 + 481267.8831*t   -0.001133*t*t)*deg_to_rad; // Mean long moon
	r3 = (358.4758 +  35999.0498*t   -0.000150*t*t)*deg_to_rad; // Mean anom sun
	r4 = (296.1046 + 477198.8491*t   +0.009192*t*t)*deg_to_rad; // Mean anom moon
	r5 = (259.1833 -   1934.142 *t   +0.002078*t*t)*deg_to_rad; // Longitude asc node
	aa = (-(17.2327+0.01737*t)*Math.sin(r5) - (1.2729+0.00013*t)*Math.sin(2*r1)
	    + 0.2088*Math.sin(2*r5) - 0.2037*Math.sin(2*r2 )
	    + (0.1261-0.00031*t)*Math.sin( r3)  + 0.0675*Math.sin(r4)
	    - (0.0497-0.00012*t)*Math.sin(2*r1+r3)
	    - 0.0342*Math.sin(2*r2 -r5 )  - 0.0261*Math.sin( 2*r2+r4 )
	    + 0.0214*Math.sin(2*r1-r3)    - 0.0149*Math.sin(2*r1 - 2*r2 + r4)
	    + 0.0124*Math.sin(2*r1 - r5)  + 0.0114*Math.sin(2*r2 - r4  ))*deg_to_rad/3600;
	// Nutation en obliquité
	bb = (9.21+0.00091*t)*Math.cos(r5) +          (0.5522-0.00029*t)*Math.cos(2*r1)
	     -0.0904*Math.cos(2*r5)        +          0.0884*Math.cos(2*r2)
	     +0.0216*Math.cos(2*r1+r3)     +          0.0183*Math.cos(2*r2-r5)
	     +0.0113*Math.cos(2*r2+r4)     -          0.0093*Math.cos(2*r1-r3)
	     -0.0066*Math.cos(2*r1-r5);
	bb = bb*deg_to_rad/3600;
	return new Vecteur3D(aa,bb,0);
   }

   public double TempSideral(double JJ)        //    Calcul du temps sidéral
   {
	double phi ,theta0,h2,tsiecle;

	phi=PhiEpsilon(JJ).GetX();                                  // Nutation

	Date localDate;
	localDate = new Date("0","0","0","0","0");
	localDate.PutJourJulien(JJ);
	tsiecle = Math.round(JJ);
	tsiecle = (tsiecle-0.5-2415020.0)/ 36525.;   //départ de la journée
	h2=localDate.Heure.GetDoubleValue()+(localDate.Minute.GetDoubleValue()/60);
	theta0 = (.276919398d) + 100.0021359*tsiecle+0.000001075*tsiecle*tsiecle;
	theta0 += h2*1.002737908/24;
	theta0 += phi/Math.PI/2;                    // temps sidéral
	theta0 -= Math.round(theta0 - 0.5);
	return theta0*24;
   }
}
