//****************************************************************
//****************************************************************
//***********            Calcul de l'observation       ***********
//****************************************************************
//****************************************************************

class Observation
{
  /**
   * Cartesian position of the central body in the frame of Univers, set by Calcul. It is null
   * until Calcul runs, so PositionGeoCentrique, AnglePhase and NutAbe need Calcul first.
   */
  Vecteur3D PositionAstreCentral;
  /**
   * Spherical coordinates of element 0 measured from the central body, stored by PositionSpherique
   * before Correction alters them; AscDecConeOmbre reads its distance and both angles.
   */
  Vecteur3D AscDecAstreCentral=new Vecteur3D (0.0,0.0,0.0);
  Corps AstreCentral;
  /**
   * Set by Calcul to PI/2 minus the central body's axis beta at time t; AnglePolaire, NutAbe and
   * Coordonnee use it as the tilt angle.
   */
  double InclinaisonAxe;
  Lieu Observatoire;
  double JourJulien;
  
  Observation ()
   {
     PositionAstreCentral = null;
     AstreCentral = null;
     InclinaisonAxe=0.0;
   }

  //------------- Conversion en position geocentrique (dans le repere quatorial de fondt)
  public Vecteur3D PositionGeoCentrique (Vecteur3D PositionAstre)
   {
      // The central body's position is subtracted before the spherical conversion; callers read X
      // of the result as a distance and Y, Z as the angles PositionAxe expects.
      Vecteur3D VectBuf = new Vecteur3D (0.0,0.0,0.0);
      Outils Otl = new Outils ();

        // Passage en repere geocentrique
       VectBuf.PutX(PositionAstre.GetX()-PositionAstreCentral.GetX());
       VectBuf.PutY(PositionAstre.GetY()-PositionAstreCentral.GetY());
       VectBuf.PutZ(PositionAstre.GetZ()-PositionAstreCentral.GetZ());
       return (Otl.CartesienToSpherique (VectBuf));
   }

  //------------------------------------------------------------
  //------------------------------------------------------------
  //------------------------------------------------------------
  private Vecteur3D PositionAxe (Vecteur3D Position,double alpha,double beta)
   {
     // Only the angles phi (Y) and psi (Z) are used, so the distance in Position has no effect.
     // Expanding the squares shows X*X+Y*Y+Z*Z is always 1, and Z is the cosine of the angle
     // between the direction and the axis at alpha, beta.
     double phi=Position.GetY();
     double psi=Position.GetZ();
     double X=Math.cos(beta)*Math.sin(phi-alpha);
     double Y=Math.sin(beta)*Math.cos(psi)-Math.sin(psi)*Math.cos(beta)*Math.cos(phi-alpha);
     double Z=Math.sin(beta)*Math.sin(psi)+Math.cos(psi)*Math.cos(beta)*Math.cos(phi-alpha);
     return (new Vecteur3D (X,Y,Z));
   }

  //----------------------------------------------------------
  //----------------------------------------------------------
  //----------------------------------------------------------
  public double AnglePolaire (Vecteur3D Position,double alpha,double beta)
  {
     // The reference angle x0 comes from the axis at alpha = PI/2, beta = PI/2 - InclinaisonAxe;
     // the angle of (X,Y) about the requested axis is then measured from it.
     Vecteur3D VM   = PositionAxe (Position,Math.PI/2.0,Math.PI/2.0-InclinaisonAxe);
     double    XM   = VM.GetX();
     double    YM   = VM.GetY();
     double    ZM   = VM.GetZ();

     // Adding PI when X is negative recovers the full-circle angle: X=-1, Y=0 gives atan(-0)+PI =
     // PI.
     double x0     = Math.atan (YM/XM);
     if (XM<0.0)
      x0+=Math.PI;

     Vecteur3D Vbuf=PositionAxe (Position,alpha,beta);
     double     X    = Vbuf.GetX();
     double     Y    = Vbuf.GetY();
     double     Z    = Vbuf.GetZ();
     double     x    = Math.atan (Y/X)-x0;
     if (X<0.0) x+=Math.PI;
     // The difference lies in (-2PI, 2PI), so one addition of 2PI brings it into 0..2PI.
     if (x<0.0) x+=2.0*Math.PI;
     return (x);
  }

  //----------------------------------------------------------
  //----------------------------------------------------------
  //----------------------------------------------------------
  // Donne le rapport entre la taille a l'equateur principal
  // et la taille a l'equateur
  public double RapportTailleAnneaux (Corps Planete,Vecteur3D PositionGeo,double JourJulien)
  {
     // t counts units of 36525 days from day 2415020.0. The returned Z is the signed cosine of the
     // angle between the direction from the central body and the planet's axis;
     // TailleApparanteAnneaux uses its absolute value and PoleVisible its sign.
     double     t=(JourJulien-(2415020.0))/36525.00;
     Vecteur3D  Vbuf=PositionGeoCentrique (PositionGeo);
     Vbuf=PositionAxe (Vbuf,
                        Planete.GetAxeRotationAlpha().Value(t),
                        Planete.GetAxeRotationBeta().Value(t));
     return (Vbuf.GetZ());
  }

  //-------------------------------------------------------------- 
  public String TailleApparanteAnneaux (Corps Planete,Vecteur3D Position,double JourJulien)
   {
     double     t=(JourJulien-(2415020.0))/36525.00;
     Outils     O=new Outils ();
     Vecteur3D  Vbuf=PositionGeoCentrique (Position);
     double D=DiametreApparant (Planete,JourJulien,Vbuf.GetX());
     // Coefficient 0 is cast to int and used as the index of the coefficient that scales the
     // diameter.
     int    NumAnneaux = (int)Planete.GetAnneaux().GetCoeffValue(0);
     // 648000/PI turns radians into arcseconds. Example: D = 1e-4 and a coefficient of 2.0 give kX
     // = 206264.8*1e-4*2 = 41.25; with |Z| = 0.5, kY = 20.63.
     double kX          = 648000.0/Math.PI*D*Planete.GetAnneaux().GetCoeffValue(NumAnneaux);
     double kY          = kX *  Math.abs(PositionAxe (Vbuf,
                        Planete.GetAxeRotationAlpha().Value(t),
                        Planete.GetAxeRotationBeta().Value(t)).GetZ());
     return (O.TruncToString (kX,1)+"\" x "+O.TruncToString (kY,1)+"\"");
   }

  //----------------------------------------------------------
  public String PoleVisible (Corps Planete,Vecteur3D Position,double JourJulien)
   {
     double t=(JourJulien-(2415020.0))/36525.00;
     // Only a strictly negative Z gives Nord, so Z = 0 also returns Sud.
     String s="Sud";
     Vecteur3D  Vbuf=PositionGeoCentrique (Position);
     if ((PositionAxe (Vbuf,
                        Planete.GetAxeRotationAlpha().Value(t),
                        Planete.GetAxeRotationBeta().Value(t)).GetZ())<0.0)
      s="Nord";
    return (s);
   }

  //----------------------------------------------------------
  //----------------------------------------------------------
  //----------------------------------------------------------
  public double DiametreApparantPolaire (Corps Planete,double JourJulien,Vecteur3D Position)
  {
     double t=(JourJulien-(2415020.0))/36525.00;
     Vecteur3D VBuf=PositionGeoCentrique (Position);
     Vecteur3D VBuf0=PositionAxe (VBuf,
                     Planete.GetAxeRotationAlpha().Value(t),
                     Planete.GetAxeRotationBeta().Value(t));
     double X   = VBuf0.GetX();
     double Y   = VBuf0.GetY();
     double Z   = VBuf0.GetZ();
     double rho = VBuf.GetX();
     // Rapport d'aplatissement de l'ellipsoide
     double kap = Planete.GetEllipsoideZ ().Value (t)/Planete.GetEllipsoideX ().Value (t);
     double Di=DiametreApparant (Planete,JourJulien,rho);
   
     // Since X*X+Y*Y+Z*Z is 1, the factor runs from kap (Z = 0) to 1 (Z = +-1); with kap = 0.9 and
     // Z = 0 the result is 0.9*Di.
     return (Di*Math.sqrt(Z*Z+(X*X+Y*Y)*kap*kap));
   }
  
  //----------------------------------------------------------
  //----------------------------------------------------------
  //----------------------------------------------------------
  public double AnglePhase (Vecteur3D Position)
  {
   Outils O   = new Outils ();
   double a   = PositionAstreCentral.GetX();
   double b   = PositionAstreCentral.GetY();
   double c   = PositionAstreCentral.GetZ();
   double xr  = Position.GetX();
   double yr  = Position.GetY();
   double zr  = Position.GetZ();
   // val is the cosine of the angle at Position between the direction to the frame origin (-r) and
   // to the central body (C-r): their dot product over both lengths.
   double val = -(xr*(a-xr)+yr*(b-yr)+zr*(c-zr));
   val = val/(Position.Norme()*O.distance (PositionAstreCentral,Position));
   // Adding PI for negative val makes this acos(val) in 0..PI: val = -0.5 gives atan(-1.732)+PI =
   // 2PI/3.
   double AnglePhase=Math.atan(Math.sqrt(1.0-val*val)/val);
   if (val<0.0) AnglePhase+=Math.PI;
   return (AnglePhase);
  }
  
  public double FractionEclairee (Vecteur3D Position)
  {
    // Phase 0 gives 1, PI/2 gives 0.5 and PI gives 0.
    return (0.5*(1.0+Math.cos(AnglePhase(Position))));	
  }
  

  //----------------------------------------------------------
  //----------------------------------------------------------
  //----------------------------------------------------------
  //Calcul de l'azimut, hauteur partir des coord. equatoriales
  //pour un lieu donne a la date julienne
  public Vecteur3D AzimutHauteur (Lieu   Observatoire,
                                  double JourJulien,
                                  Vecteur3D AscDec)
  {
     Vecteur3D Resu = new Vecteur3D (0.0,0.0,0.0);
     DonneeTerre Donnee      = new DonneeTerre ();
     Outils      O   = new Outils ();
     double     ll   = Observatoire.GetLongitude();
     double     phi  = Observatoire.GetLatitude();
     double     rho  = AscDec.GetX();
     double     H    = AscDec.GetY();
     double     dec  = AscDec.GetZ();
     // Sidereal time in hours is multiplied by PI/12 to give radians before the hour angle h is
     // formed with the longitude and the Y angle.
     double     s0   = Donnee.TempSideral (JourJulien)*Math.PI/12.0;
     double     h    = s0-ll-H;
     double     sh   = Math.sin(phi)*Math.sin(dec)
                             +Math.cos(phi)*Math.cos(dec)*Math.cos(h);
     double     h_az;
     double     az;
     // At exactly +-1 the square root is 0 and cos(h_az) would divide by zero, so the altitude is
     // set to +-PI/2 and the azimuth to 0.
     if (Math.abs (sh)!=1.0)
      {
      h_az  = Math.atan(sh/Math.sqrt(1.0-sh*sh));
      double ca =   Math.cos(dec)*Math.sin(h)/Math.cos(h_az);
      double cb = (-Math.cos(phi)*Math.sin(dec)
                  +Math.sin(phi)*Math.cos(dec)*Math.cos(h))/Math.cos(h_az);
      az        = Math.atan(ca/cb);
      // cb < 0 moves the angle to the other half-circle; the azimuth is left in (-PI/2, 3PI/2),
      // not wrapped further.
      if (cb<0.0) az+=Math.PI;
      }
     else
      {
       h_az=O.sgn(sh)*Math.PI/2.0;
       az  =0.0;
      }
    Resu.PutX(rho);
    Resu.PutY(az);
    Resu.PutZ(h_az);
    return (Resu);
  }

  //--------------------------------------------------------
  //--------------------------------------------------------
  //--------------------------------------------------------
  //Donne le diametre apparent de l'astre central
  public double DiametreApparant (Corps    AstreCentral,
                                  double JourJulien,
                                  double    Distance)
  {
   // The AstreCentral parameter shadows the field, so any body can be measured, as
   // TailleApparanteAnneaux does with a planet. The equatorial size at time t is divided by
   // Distance times 149.59787e9.
   return (AstreCentral.GetEllipsoideX().Value((JourJulien-2415020.0)/36525.0)/ 
          (Distance*(149.59787e6)*1e3));
  }

  //----------------------------------------------------------
  //----------------------------------------------------------
  //----------------------------------------------------------
  //Donne les heures de lever, culmination, coucher :
  //[s0,s,s2]
  public Vecteur3D LeverCulminationCoucher (Lieu      Observatoire,
                                            Vecteur3D AscDec,
                                            double    TempSideral)
  {
   // 99.0 stays in all three slots when |tan(phi)*tan(dec)| exceeds 1, where the body never
   // crosses the horizon.
   double s0 = 99.0;
   double s2 = 99.0;
   double s  = 99.0;
   double ll=Observatoire.GetLongitude();
   double H=AscDec.GetY();
   double dec=AscDec.GetZ();
   double phi=Observatoire.GetLatitude();
   double cos_omega = Math.tan(phi)*Math.tan(dec);
   if (Math.abs(cos_omega)<=1.0)
    {
    double asin_co=Math.atan(cos_omega/Math.sqrt(1.0-cos_omega*cos_omega));
    // omega is the hour-angle half-arc from culmination to the horizon; at phi = 0 it is PI/2, so
    // rising and setting lie a quarter turn either side of s.
    double omega=Math.PI/2.0+asin_co;
    s=H-TempSideral*Math.PI/12.0+ll;
    if (s<0.0) s+=2.0*Math.PI;
    // s0 and s2 are each wrapped by one step of 2PI.
    s0 = s-omega;
    s2 = s+omega;
    if (s0<0.0) s0+=2.0*Math.PI;
    if (s0>2.0*Math.PI) s0-=2.0*Math.PI;
    if (s2<0.0) s2+=2.0*Math.PI;
    if (s2>2.0*Math.PI) s2-=2.0*Math.PI;
    }
   return (new Vecteur3D (s0,s,s2)) ;
  }


  //----------------------------------------------------
  //----------------------------------------------------
  //--------- Calcul de la nutation et aberration -------
  //----------------------------------------------------
  private Vecteur3D NutAbe (double droit_zeta,double droit_zeta_point,Vecteur3D Pos)
  {
 // Returns offsets (0, dAscension, dDeclination) from the two PhiEpsilon values plus aberration,
 // which uses long_sun, the Y angle of the central body's position turned by PI. The tan and 1/cos
 // of the declination grow without bound near +-PI/2.
 double  constante_aberration=9.933832328e-05;
 Outils O               = new Outils ();
 double  inclinaison    = InclinaisonAxe;
 double  ascension_corr = Pos.GetY();
 double  declinaison_ori= Pos.GetZ();
 double  long_sun       = O.CartesienToSpherique (PositionAstreCentral).GetY();
 long_sun+=Math.PI;
 double  delta_ascension=(Math.cos(inclinaison)+
                          Math.sin(inclinaison)*
                          Math.sin(ascension_corr)*Math.tan(declinaison_ori))*droit_zeta-
                          Math.cos(ascension_corr)*Math.tan(declinaison_ori)*droit_zeta_point-
                          constante_aberration*
                          (Math.cos (ascension_corr)*Math.cos(long_sun)*Math.cos (inclinaison)
                          +Math.sin (ascension_corr)*Math.sin (long_sun))/ 
                          Math.cos(declinaison_ori);
 // Delta-declinaison
 double  delta_declinaison=Math.sin(inclinaison)*Math.cos(ascension_corr)*droit_zeta+
                           Math.sin(ascension_corr)*droit_zeta_point-
                           constante_aberration*
                           (Math.cos (long_sun)*Math.cos (inclinaison)*
                           (Math.tan (inclinaison)*Math.cos (declinaison_ori)-
                           Math.sin (ascension_corr)*Math.sin(declinaison_ori))+
                           Math.cos (ascension_corr) *Math.sin (declinaison_ori) *
                           Math.sin (long_sun));
 return (new Vecteur3D (0.0,delta_ascension,delta_declinaison));
  }

  //----------------------------------------------------
  //---------------------- Parallaxe -------------------
  //----------------------------------------------------
  private Vecteur3D Parallaxe (Vecteur3D Pos)
   {
   DonneeTerre Donnee = new DonneeTerre ();
   // Observatoire and JourJulien are fields set by Calcul. dd falls as the distance Pos.X grows,
   // so distant bodies barely shift.
   double s_a         = Observatoire.GetRsP();
   double c_a         = Observatoire.GetRcP();
   double s_tps       = Donnee.TempSideral(JourJulien)*Math.PI/12.0;
   double h = s_tps - Observatoire.GetLongitude() - Pos.GetY();
   double dd = 4.26345151038e-5/Pos.GetX();
   double new_ascension = Math.atan (-c_a*dd*Math.sin (h)/
                             (Math.cos (Pos.GetZ())-c_a*dd*Math.cos (h)));
   double new_declinaison = Math.atan ((Math.sin (Pos.GetZ())-s_a*dd)*
                                       Math.cos (new_ascension)/
                                       (Math.cos(Pos.GetZ())-c_a*dd*Math.cos (h)));
   // atan yields only -PI/2..PI/2; a jump above 1 radian from the original declination means the
   // quadrant was lost, so PI is added back.
   if (Math.abs (new_declinaison-Pos.GetZ()) > 1.0)
    new_declinaison+=Math.PI;
   return (new Vecteur3D (0.0,new_ascension,new_declinaison-Pos.GetZ()));
   }

  //----------------------------------------------------
  //--------- Correction: aberration,nutation,parallaxe.
  //----------------------------------------------------
  private Vecteur3D Correction (Vecteur3D Pos,double[] Pri)
  {
  // Pos is changed in place and returned. Nutation and aberration come first, so Parallaxe works
  // from the shifted angles; X gains 0 in both steps.
  Vecteur3D VBuf=NutAbe (Pri[0],Pri[1],Pos);
  Pos.PutX(VBuf.GetX()+Pos.GetX());
  Pos.PutY(VBuf.GetY()+Pos.GetY());
  Pos.PutZ(VBuf.GetZ()+Pos.GetZ());
  VBuf=Parallaxe (Pos);
  Pos.PutX(VBuf.GetX()+Pos.GetX());
  Pos.PutY(VBuf.GetY()+Pos.GetY());
  Pos.PutZ(VBuf.GetZ()+Pos.GetZ());
  return (Pos);
  }
  
  //----------------------------
  //----------------------------
  //--- Orientation relative
  //----------------------------
  //----------------------------
  private Vecteur3D Coordonnee (Vecteur3D Pos,Vecteur3D PosCentre)
  {
   double phi=InclinaisonAxe;
   Outils Otl=new Outils ();
   // Angles of the vector from PosCentre to Pos are turned by InclinaisonAxe; with phi = 0, x =
   // sin(psi) and y = cos(psi)sin(theta), so tz = psi and ty = theta up to the quadrant fix.
   Vecteur3D Diff=new Vecteur3D (Pos.GetX()-PosCentre.GetX(),Pos.GetY()-PosCentre.GetY(),Pos.GetZ()-PosCentre.GetZ());
   Vecteur3D Resu=Otl.CartesienToSpherique (Diff);
   double theta=Resu.GetY();
   double psi=Resu.GetZ();
   double ty,tz;
   
   // A zero distance gives no direction, so both angles are set to 0.
   if (Resu.GetX()==0.0)
    {
     tz=0.0;
     ty=0.0;
    }
   else
    {
     double x     = Math.cos(phi)*Math.sin(psi)+
                              Math.sin(phi)*Math.cos(psi)*Math.sin(theta);
     double y     = -Math.sin(phi)*Math.sin(psi)+
                              Math.cos(phi)*Math.cos(psi)*Math.sin(theta);
     double modul = Math.cos(psi);
     tz = Math.atan(x/Math.sqrt(1.0-x*x));

     ty = Math.atan(y/modul/Math.cos(theta));

    }

  
   // atan loses the sign of cos(psi)cos(theta); adding PI restores it, and the next line moves ty
   // into 0..2PI.
   if (Math.cos (psi)*Math.cos(theta)<0.0)
    ty+=Math.PI;
   if (ty<0.0) ty+=2.0*Math.PI;
   Resu.PutY(ty);Resu.PutZ(tz);
   return (Resu);
  }
  
  //----------------------------------------------------
  //------- Calcul des Ascensions et declinaisons ------
  //----------------------------------------------------
  private void PositionSpherique (GlobalAstre Univers)
   {
    double[] Pri =new double [2];
    DonneeTerre DBuf = new DonneeTerre ();
    // The PhiEpsilon values depend only on the date, so they are computed once and shared by every
    // element.
    Vecteur3D Nutation=DBuf.PhiEpsilon (JourJulien);
    Pri[0]=Nutation.GetX();
    Pri[1]=Nutation.GetY();
    int n=Univers.GetNbElems();
    for (int i=0;i<n;i++)
     {
       // Element 0's coordinates are copied before Correction alters AscDec in place; each
       // corrected result goes to PutAscDec in index order.
       Vecteur3D AscDec = Coordonnee (Univers.GetVecteur(i),PositionAstreCentral);
       if (i==0) AscDecAstreCentral.Copy (AscDec);
       Univers.PutAscDec (Correction (AscDec,Pri));
     }
   }

   //--------------------------------------
   //--------------------------------------
   //--------------------------------------
   //---------- Calcul principal
   //--------------------------------------
   //--------------------------------------
   //--------------------------------------
   public void Calcul (GlobalAstre Univers,
                       double    JourJulien,
                       SystemMultiCorps  SysStellaire,
                       Lieu         TheObservatoire)
   {
    // These fields must be set before PositionSpherique, since Coordonnee, NutAbe and Parallaxe
    // read them.
    this.JourJulien = JourJulien;
    double t         = (JourJulien-(2415020.0))/36525.0;
    Observatoire = TheObservatoire;
    AstreCentral=SysStellaire.GetCorpsCentral ();
    PositionAstreCentral = Univers.GetVecteur(AstreCentral);
    InclinaisonAxe = Math.PI/2.0 - AstreCentral.GetAxeRotationBeta().Value(t);
    PositionSpherique (Univers);
   }

  public Vecteur3D AscDecConeOmbre (double distance)
   {
    // Y turned by PI and Z negated give the opposite direction of AscDecAstreCentral; the distance
    // is the argument.
    double Current_Longitude_Val = AscDecAstreCentral.GetY () + Math.PI;
    double Current_Latitude_Val = -AscDecAstreCentral.GetZ();
    double Current_Dist_Val     = distance;	    
    double distance_soleil      = AscDecAstreCentral.GetX();
    double ParallaxeSoleil      = 0.00919293837539/distance_soleil;
    double ParalaxeUA           = 8.52685937306e-05/Current_Dist_Val;
     Vecteur3D VBuf=new Vecteur3D (Current_Dist_Val,
                                       Current_Longitude_Val,
                                       Current_Latitude_Val) ;
      Vecteur3D Parallax=Parallaxe (VBuf);
      // Parallaxe runs before X is overwritten, since it reads the distance from X; only its angle
      // shifts are then added.
      VBuf.PutX(Math.atan(ParalaxeUA-ParallaxeSoleil));
      VBuf.PutY(VBuf.GetY() + Parallax.GetY());
      VBuf.PutZ(VBuf.GetZ() + Parallax.GetZ());
     return (VBuf);
   }
  
};
