// Classe principale de vecteur en 3D

class Vecteur3D {
	private double x;
	private double y;
	private double z;
	public Vecteur3D Suivant;
	
	// Constructeur
	Vecteur3D(double xp,double yp, double zp) {
		x=xp;
		y=yp;
		z=zp;
		Suivant=null;
	}
	
	// Copie d'un vecteur
	public void Copy(Vecteur3D Vec) {
		x=Vec.GetX();
		y=Vec.GetY();
		z=Vec.GetZ();
	}
	
	// Conversion du vecteur en unitaire
	public void Unitaire() {
		double Val = Norme();
		if( Val != 0) {
			x/=Val;
			y/=Val;
			z/=Val;
		}
	}

	// Norme du vecteur
	public double Norme() {
		return Math.sqrt(x*x+y*y+z*z);
	}

	// Initialisation des composantes du vecteurs
	void PutX(double xp) {
		x = xp;
	}

	void PutY(double yp) {
		y = yp;
	}

	void PutZ(double zp) {
		z = zp;
	}

	// Recuperer les composantes du vecteur
	double GetX() {
		return x;
	}

	double GetY() {
		return y;
	}

	double GetZ() {
		return z;
	}
}
