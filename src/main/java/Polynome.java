/**
 Classe des polynomes de degre entier 
 */

class Polynome
{
  
  /**
   * Co[i] is the coefficient of x^i, so degree n needs n+1 entries.
   */
  private double[] Co=null;
  private int deg;
  
  Polynome (int n)
    {
    Co=new double[n+1];
    deg=n;
    for (int i=0;i<=deg;i++)
      Co[i]=0.0;
    }

  public int Deg () { return (deg);}
  
  public void PutCoeffValue (int n,double x)
  {
    Co[n]=x;
  }

  public double GetCoeffValue (int n)
  {
    return (Co[n]);
  }
  
  public double Value (double x)
  {
    double  ResuVal=0.0;
    
    // Horner evaluation from the top coefficient: 2+3x at x=2 gives 3, then 2+3*2 = 8.
    for (int i=deg;i>=0;i--)
      ResuVal=Co[i]+ResuVal*x;
    
    return (ResuVal);
  }

  public void Copy (Polynome X)
    {
    // This polynomial's degree must be at least X.Deg(); its higher coefficients stay unchanged.
    for (int i=0;i<=X.Deg();i++)
      PutCoeffValue(i,X.GetCoeffValue(i));
    }

};
