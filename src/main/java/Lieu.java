/**
 * Holds an observer's geodetic position, parsed from degree, minute and second strings, and
 * derives the parallax terms RsP and RcP and the distance from Earth's centre. The constructor and
 * each Put method store angles in radians and altitude in metres, then call calcul so the derived
 * values stay in step.
 */
class Lieu{
	private final double RayonTerre=6378140; // en mètres
	private double Longitude; // en radians
	private double Latitude; // en radians
	private double Altitude; // en mètres
	private double RsP; // valeur des coordonnées (projection sur l'axe des pôles)
	private double RcP; // paramétrées pour le calcul de la parallaxe
	private double Distance; // distance au centre de la Terre (RcP**2+RsP**2)
	public SebNumber Longitude_deg; // degré de la longitude
    public SebNumber Longitude_min; // minutes de la longitude
    public SebNumber Longitude_sec; // secondes de la longitude
    public SebNumber Latitude_deg; // degré de la latitude
    public SebNumber Latitude_min; // minutes de la latitude
    public SebNumber Latitude_sec; // secondes de la latitude
    public SebNumber SebAltitude; // altitude
    String Name;
	
	Lieu(String Nom,
		String Lon_deg,
		String Lon_min,
		String Lon_sec,
		String Lat_deg,
		String Lat_min,
		String Lat_sec,
		String Alt){

		Name=Nom;
		Longitude_deg=new SebNumber(Lon_deg,"0",0);
	    Longitude_min=new SebNumber(Lon_min,"0",0);
	    Longitude_sec=new SebNumber(Lon_sec,"0",0);
	    Latitude_deg=new SebNumber(Lat_deg,"0",0);
	    Latitude_min=new SebNumber(Lat_min,"0",0);
	    Latitude_sec=new SebNumber(Lat_sec,"0",0);
	    SebAltitude=new SebNumber(Alt,"0",0);
		// The degree part is taken as a magnitude and the sign is read from the text. That way
		// "-0" degrees and 30 minutes still gives -0.5°, which the numeric -0 would lose.
		double Lon=Math.abs(Longitude_deg.GetDoubleValue())+
					Longitude_min.GetDoubleValue()/60+
					Longitude_sec.GetDoubleValue()/3600;
		if(Lon_deg.startsWith("-")) {
			Lon=-Lon;
		}
		double Lat=Math.abs(Latitude_deg.GetDoubleValue())+
					Latitude_min.GetDoubleValue()/60+
					Latitude_sec.GetDoubleValue()/3600;
		if(Lat_deg.startsWith("-")) {
			Lat=-Lat;
		}	
		double AltVal=SebAltitude.GetDoubleValue();
		Longitude=Lon*Math.PI/180;
		Latitude=Lat*Math.PI/180;
		Altitude=AltVal;
		calcul();
	}
	
	private void calcul(){
		double beta;
		// At exactly ±π/2 the tangent is unusable, so the pole value is passed through directly.
		if (Math.abs(Latitude)==Math.PI/2) beta=Latitude;
		else  beta=Math.atan(0.99664719*Math.tan(Latitude));
		// RsP and RcP are in Earth radii: the altitude in metres is divided by RayonTerre before
		// being added. Distance converts back to metres.
		RsP=0.99664719*Math.sin(beta)+Altitude*Math.sin(Latitude)/RayonTerre;
		RcP=Math.cos(beta)+Altitude*Math.cos(Latitude)/RayonTerre;
		Distance=RayonTerre*Math.sqrt(RsP*RsP+RcP*RcP);
	}
	
	public void PutLongitude(int deg,int min,int sec) {
		Longitude_deg.PutValue(deg);
		Longitude_min.PutValue(min);
		Longitude_sec.PutValue(sec);
		Longitude=(Math.abs(Longitude_deg.GetDoubleValue())+Longitude_min.GetDoubleValue()/60+Longitude_sec.GetDoubleValue()/3600)*Math.PI/180;
		// Here the sign comes from the integer deg alone, and minutes and seconds are added as
		// given.
		if (deg<0) Longitude=-Longitude;
		calcul();
	}
	
	public void PutLatitude(int deg,int min,int sec) {
		Latitude_deg.PutValue(deg);
		Latitude_min.PutValue(min);
		Latitude_sec.PutValue(sec);
		Latitude=(Math.abs(Latitude_deg.GetDoubleValue())+Latitude_min.GetDoubleValue()/60+Latitude_sec.GetDoubleValue()/3600)*Math.PI/180;
		if (deg<0) Latitude=-Latitude;
		calcul();
	}

	public void PutAltitude(int Alt) {
		SebAltitude.PutValue(Alt);
		Altitude=Alt;
		calcul();
	}
	
	public double GetRcP(){
		return RcP;
	}
	
	public double GetRsP(){
		return RsP;
	}
	
	public double GetDistance(){
		return Distance;
	}
	
	public double GetLongitude(){
		return Longitude;
	}
	
	public double GetLatitude(){
		return Latitude;
	}
	
	public String GetName() {
		return Name;
	}
	
	public double GetAltitude() {
		return Altitude;
	}
}
