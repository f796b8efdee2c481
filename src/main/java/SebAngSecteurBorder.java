/**
 * Tests whether an integer point lies within angle theta of one of four axis directions around a
 * centre and inside the curve rho^4 <= a^2 x^2 + b^2 y^2. Orientation 1, 2, 3 or 4 gives
 * (cosFactor, sinFactor) of (1,0), (0,1), (-1,0) or (0,-1). SetPosition adds its offsets to the
 * centre and passes them to next when set.
 */
class SebAngSecteurBorder extends SebBorder
{
  private int x0,y0,a2,b2;
  private double sin2_theta,cos_theta;
  private int cosFactor;
  private int sinFactor;
  SebAngSecteurBorder(int a,int b,double theta,int orientation)
   {
     x0=0;
     y0=0;
     a2=a*a;
     b2=b*b;
     orientation-=1;
     cosFactor=(int)(Math.pow(-1.0,orientation/2)*
		     (1.0+Math.pow(-1.0,orientation))/2.0);
     sinFactor=(int)(Math.pow(-1.0,orientation/2)*
		     (1.0+Math.pow(-1.0,orientation+1))/2.0);
     sin2_theta=Math.sin(theta);
     sin2_theta*=sin2_theta;
     cos_theta=Math.cos(theta);
     next=null;
   }

  public void SetPosition(int x,int y)
   {
     if (next!=null) next.SetPosition(x,y);
     x0+=x;
     y0+=y;
   }
  
  public boolean TestState (int x,int y)
  {
    long xp=x-x0;
    long yp=y-y0;
    long tempKx=cosFactor*xp+sinFactor*yp;
    long tempKy=cosFactor*yp-sinFactor*xp;
    long kyp2=tempKy*tempKy;
    long kx2=xp*xp;
    long ky2=yp*yp;
    long rho2=kx2+ky2;
    boolean testAngle=(kyp2<=(int)(sin2_theta*rho2));
    testAngle=testAngle&&(tempKx>=(int)(cos_theta*Math.sqrt(rho2)));
    boolean testInside=(rho2*(rho2)<=(a2*kx2+b2*ky2));
    if (testAngle&&testInside)
      return (true);
    else
      return (false);
  }
}
