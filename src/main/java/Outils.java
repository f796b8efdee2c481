//****************************************************************
//****************************************************************
//***********            Classe des diverses fonctions
//***********                  Bibliotheque
//****************************************************************
//****************************************************************

class Outils
{
  /**
   * Zero counts as positive, so sgn(0.0) returns 1.0 rather than 0.
   */
  public double sgn (double x)
   {
     double buf=1.0;
     if (x<0.0) buf=-1.0;
     return (buf);
   }
  
  /**
   * Math.round(x-0.5) equals floor(x), so negatives go down: trunc(2.7) is 2, trunc(-2.3) is -3,
   * and whole numbers stay unchanged.
   */
  public double trunc (double x)
   {
     return(Math.round(x-0.5));
   }
  
  //---------------------------------------------------------------------
  //----------- Modulo -------------
  //---------------------------------------------------------------------
 public double mod (double x,double n)
   {
   // Subtracting the floored multiple of n puts the result in [0,n) for positive n; mod(-30,360)
   // gives -30-360*(-1) = 330.
   double resu=x-n*trunc(x/n);
   if (resu<0.0) resu+=n;
  return (resu);
   }
  
//---------------------------------------------------------------------
  // Conversion d'un angle (en radians) en vecteur heures, minutes, secondes
public Vecteur3D VectHms (double x)
    {
     double h = 0.0;
     double m = 0.0;
     double s = 0.0;
     double sg=1.0;
     Vecteur3D Resu=new Vecteur3D (0.0,0.0,0.0);
     if (x<0.0) sg=-1.0;
     double xbuf=Math.abs(x);
     // Radians become hours through 12/pi, since pi radians is 12 hours; only the magnitude is
     // split, and the sign is applied to the hours at the end.
     h=trunc(12.0*xbuf/Math.PI);
     m=(12.0*xbuf/Math.PI-h)*60.0;m=trunc(m);
     s=60.0*((12.0*xbuf/Math.PI-h)*60.0-m);
     // Flooring s+0.5 rounds seconds to the nearest whole, which can give 60; the carries below
     // move it into minutes, then hours, and 24 hours wraps to 0, so pi/4 yields (3,0,0).
     s=trunc(s+0.5);
     if (s==60.0)
      { 
        s=0.0;m+=1;
      }
     if (m==60.0) 
      {
       m=0.0;h++;
      }
     if (h==24.0) h=0.0;
     Resu.PutX(sg*h);
     Resu.PutY(m);
     Resu.PutZ(s);
     return(Resu);
    }
 
 //---------------------------------------------------------------------
  // Conversion d'un angle (en radians) en vecteur degres, minutes, secondes
 public Vecteur3D VectDms (double x)
    {
      double a=0.0;
      double m=0.0;
      double s=0.0;
      double sg=1.0;
      Vecteur3D Resu=new Vecteur3D (0.0,0.0,0.0);

      if (x<0.0) sg=-1.0;
       double xbuf=Math.abs(x);
       // Same scheme as the hour split with 180/pi giving degrees; degrees are not wrapped, so
       // 2*pi yields (360,0,0).
       a=trunc(180.0*xbuf/Math.PI);
       m=(180.0*xbuf/Math.PI-a)*60.0;m=trunc(m);
       s=60.0*((180.0*xbuf/Math.PI-a)*60.0-m);s=trunc(s+0.5);
      
       if (s==60.0)
        {
         s=0.0;
         m+=1;
        }
       if (m==60.0) 
        {
         m=0.0;
         a++;
        }
       Resu.PutX(sg*a);
       Resu.PutY(m);
       Resu.PutZ(s);
       return(Resu);
    }
 
  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  public String RadToHms (double x)
   {
     String S;
     double hr=0.0;
     double mn=0.0;
     double sc=0.0;

     // Uses the same hour, minute and second arithmetic as VectHms but returns text such as "3h 0m
     // 0s", with a leading minus for negative angles.
     double xbuf=Math.abs(x);
     hr=trunc(12.0*xbuf/Math.PI);
     mn=(12.0*xbuf/Math.PI-hr)*60.0;mn=trunc(mn);
     sc=60.0*((12.0*xbuf/Math.PI-hr)*60.0-mn);sc=trunc(sc+0.5);

     if (sc==60.0)
      {
         sc=0.0;
         mn+=1;
      }
     if (mn==60.0) 
      {
         mn=0.0;
         hr++;
      }
     if (hr==24.0) hr=0.0;
     if (x<0.0)
      S="-"+String.valueOf((int)hr)+
       "h "+String.valueOf((int)mn)+
       "m "+String.valueOf((int)sc)+"s";
     else       
      S=String.valueOf((int)hr)+
       "h "+String.valueOf((int)mn)+
       "m "+String.valueOf((int)sc)+"s";
     return(S);
   }
//---------------------------------------------------------------------
  //---------------------------------------------------------------------
  public String RadToDms (double x)
   {
     String S;
     double h = 0.0;
     double m = 0.0;
     double s = 0.0;

     // Follows VectDms and prints the degree sign, an apostrophe and a double quote, so pi/4
     // yields 45° 0' 0".
     double xbuf=Math.abs(x);
     h=trunc(180.0*xbuf/Math.PI);
     m=(180.0*xbuf/Math.PI-h)*60.0;m=trunc(m);
     s=60.0*((180.0*xbuf/Math.PI-h)*60.0-m);s=trunc(s+0.5);

     if (s==60.0)
      {
         s=0.0;m+=1;
      }
     if (m==60.0) 
      {
         m=0.0;
         h++;
      }
     if (x<0.0)
      S="-"+String.valueOf((int)h)+
       "\u00b0 "+String.valueOf((int)m)+
       "' "+String.valueOf((int)s)+"\"";
     else       
      S=String.valueOf((int)h)+
       "\u00b0 "+String.valueOf((int)m)+
       "' "+String.valueOf((int)s)+"\"";
     return(S);
    }
  
  // Troncature d'un nombre reel
  public String TruncToString (double x,int precision)
   {
     String S,S1,S2,ReturnString;
     long  Virgul;
     long  New_s;
     S1="";
     S2="";
     S="";

     double xbuf=Math.abs(x);
     // Splits the magnitude into its integer part and its fraction scaled to precision digits and
     // rounded; 2.996 with precision 2 rounds to 100, equal to 10^precision, so the fraction
     // resets to 0 and the integer part becomes 3.
     Virgul=(long)(trunc(xbuf));
     New_s=Math.round(Math.pow (10.0,precision)*(xbuf-Virgul));
     if (New_s==Math.pow (10.0,precision)) 
      {
        New_s=0;
        Virgul++;
      }

     S1=String.valueOf(Virgul);
     // With precision 0 no point or fraction is written, and the value is just rounded to a whole
     // number.
     if (precision>0)
      {
       S2=String.valueOf(New_s);
       // Prepends zeros so leading zeros of the fraction are kept: a fraction of 5 with precision
       // 3 becomes "005".
       while (New_s<Math.pow(10.0,precision-1)&&precision>1)
        if (precision>1) 
         {
          precision--;
          S2="0"+S2;
         }
       S=".";
      }

     // The sign is added once in front because both parts were built from the magnitude.
     if (x<0.0)
      ReturnString="-"+S1+S+S2;
     else
      ReturnString=S1+S+S2;
     return(ReturnString);
   }


  //----------------------------------------------------
  //-------- Conversions coordoonees spheriques -> cartesiennes
  //-------- (Angles en radian)
  public Vecteur3D SpheriqueToCartesien (Vecteur3D Y)
    {
    // Y holds radius, longitude and latitude in X, Y, Z order, with latitude measured from the XY
    // plane.
    Vecteur3D X=new Vecteur3D (0.0,0.0,0.0);
    X.PutX(Y.GetX()*Math.cos(Y.GetZ())*Math.cos(Y.GetY()));
    X.PutY(Y.GetX()*Math.cos(Y.GetZ())*Math.sin(Y.GetY()));
    X.PutZ(Y.GetX()*Math.sin(Y.GetZ()));
    return(X);
    }

  //---------------------------------------------------------------
  public double distance (Vecteur3D X1,Vecteur3D X2)
    {
    return (Math.sqrt(Math.pow(X1.GetX()-X2.GetX(),2)+
                      Math.pow(X1.GetY()-X2.GetY(),2)+
                      Math.pow(X1.GetZ()-X2.GetZ(),2)));
    }

  //--------------------------------------------------
  public Vecteur3D CartesienToSpherique (Vecteur3D X)
    {
    Vecteur3D Y=new Vecteur3D (0.0,0.0,0.0);
    // Y is still the zero vector here, so this is the length of X.
    double rho  = distance (Y,X);
    
    if (rho==0.0)
      {
      Y.PutX(0.0);
      Y.PutY(0.0);
      Y.PutZ(0.0);
      }
    else
      {
      // atan only covers -pi/2 to pi/2, so pi is added for negative x and 2pi if still negative,
      // giving phi in [0,2pi); (-1,-1,0) gives pi/4+pi = 5pi/4.
      double phi  = Math.atan(X.GetY()/X.GetX());
      // psi is the elevation above the XY plane, in [-pi/2,pi/2].
      double psi  = Math.atan(X.GetZ()/Math.sqrt(X.GetY()*X.GetY()+X.GetX()*X.GetX()));
      if (X.GetX()<0) phi+= Math.PI;
      if (phi<0.0) phi+= 2.0*Math.PI;
      Y.PutX(rho);
      Y.PutY(phi);
      Y.PutZ(psi);
      }
    return (Y);
    }
  
 };
