/**
 * Keeps a calendar date and time of day in step with a Julian day number and a day-of-week index.
 * Each field setter stores its value and then calls ModifDate, which recomputes JourJulien and
 * NoJour through GregorienJulien. PutJourJulien works the other way and rewrites every calendar
 * field through JulienGregorien.
 */
class Date
{
   public SebNumber Jour;
   public SebNumber Mois;
   public SebNumber Annee;
   public SebNumber Heure;
   public SebNumber Minute;
   public SebNumber JourJulien;

   public int NoJour; 

   Date(String jour,String mois,String annee,String heure,String minute)
   {
	Jour = new SebNumber(jour,"0",0);
	Mois = new SebNumber(mois,"0",0);
	Annee = new SebNumber(annee,"0",0);
	Heure = new SebNumber(heure,"0",0);
	Minute = new SebNumber(minute,"0",0);
	JourJulien = new SebNumber("0","0",4);
	ModifDate();
   }

   public void PutJour(int noJour)
   {
	Jour.PutValue(noJour);
	ModifDate();
   }

   public void PutMois(int noMois)
   {
	Mois.PutValue(noMois);
	ModifDate();
   }

   public void PutAnnee(int noAnnee)
   {
	Annee.PutValue(noAnnee );
	ModifDate();
   }

   public void PutHeure(int noHeure)
   {
	Heure.PutValue(noHeure );
	ModifDate();
   }

   public void PutMinute(int noMinute)
   {
	Minute.PutValue(noMinute);
	ModifDate();
   }

   private void ModifDate()
   {
	Outils outil = new Outils();
	double zz;
	zz = GregorienJulien();
	JourJulien.PutValue(zz);

	// Day of week as trunc(JD+1.5) mod 7, with 0 for Sunday; JD 2451545.0 (1 January 2000 at noon)
	// gives 6.
	NoJour = (int)outil.trunc(zz + 1.5 -
		7.0 * outil.trunc((zz + 1.5)/7));
   }

   public void PutJourJulien(double Jour)
   {
	JourJulien.PutValue(Jour);
	JulienGregorien();
   }

   private double GregorienJulien()            // date grégorienne -> jour julien
   {
	Outils outil = new Outils();

	double j = Jour.GetIntValue();
	double m = Mois.GetIntValue();
	double a = Annee.GetIntValue();
	double h = Heure.GetIntValue();	
	double mi = Minute.GetIntValue();
	double b = 0;

	double jf = (mi/60+h)/24+j; // jour avec fraction
	if (a+(m+jf/100)/100<0.03)
		b=-1;
	// January and February count as months 13 and 14 of the previous year.
	if (m < 3)
	{
	  a = a-1;
	  m = m+12;
	}
	// After 15 October 1582 the Gregorian correction applies; for 1 January 2000 at 0h, a=1999,
	// m=13, b=-13, and the result is 2451544.5.
	if (a+(m+jf/100)/100>1582.1015)
	   b = 2-outil.trunc(a/100)+outil.trunc(a/400);

	return outil.trunc(a*365.25) + outil.trunc(30.6001*(m+1)) +jf +1720994.5+b;
   }

   private void JulienGregorien()          // jour julien -> date grégorienne
   {
	Outils outil = new Outils();

	double jj,y,i,J,F,C,L,N;
	double nombreJour,hh,mi;

	// Adding half a minute makes the later truncations round to the nearest minute.
	jj = JourJulien.GetDoubleValue()+0.5/1440; // minute la plus proche
	J = outil.trunc(jj+0.5);
	F = jj+0.5-J;
	hh = outil.trunc(F*24);
        mi = outil.trunc((F*24-hh)*60);

	// 2299161 is the first Gregorian day, 15 October 1582; earlier days use the Julian calendar.
	if (J <2299161) 
	   N = J+1524;
	else
	{
	  i = outil.trunc((J-1867216.25)/36524.25); //correction grégorienne
	  N = J+1+i-outil.trunc(i/4)+1524;
	}
	C = outil.trunc((N-122.1)/365.25); //annee julienne
	y = outil.trunc(365.25*C);
	i = outil.trunc((N-y)/30.6001);
	nombreJour = outil.trunc(N-y-outil.trunc(30.6001*i)+F); //jour du mois
	if (i<13.5) // mois de l'annee
	   L=i-1;
	else
	  L=i-13;
	if (L>2.5) //annee
	   y=C-4716;
	else
	   y=C-4715;

	NoJour = (int)outil.trunc(jj+1.5-7*outil.trunc((jj+1.5)/7));

	Jour.PutValue((int)nombreJour);
	Mois.PutValue((int)L);
	Annee.PutValue((int)y);
	Heure.PutValue((int)hh);
	Minute.PutValue((int)mi);
   }

}
