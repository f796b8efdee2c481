// Planétes et son système d'astéroides

class SystemMultiCorps {
	
	private Corps CorpsCentral;
	private SystemMultiCorps Suivant;
	/**
	 * Satellite heads this body's satellite list; each satellite links to the next one through its
	 * own Suivant field.
	 */
	private SystemMultiCorps Satellite;
	private int NbSatellites;
	
	SystemMultiCorps(Corps C) {
		// Stores a new Corps built from C rather than C itself.
		CorpsCentral = new Corps(C);
		NbSatellites=0;
		Suivant=null;
		Satellite=null;
	}
	
	public Corps GetCorpsCentral() {
		return CorpsCentral;
	}
	
	/**
	 * Appends Sys at the end of the satellite list, so satellites keep the order in which they
	 * were added.
	 */
	public void PutSatellite(SystemMultiCorps Sys) {
		NbSatellites++;
		SystemMultiCorps TCorps = Satellite;
		if (TCorps == null) Satellite=Sys;
		else
		{
			// Walks the Suivant links to the last satellite.
			while(TCorps.GetCorpsSuivant() != null)
				TCorps = TCorps.GetCorpsSuivant();
			TCorps.PutCorpsSuivant(Sys);
		}
	}
	
	public SystemMultiCorps GetSatellite() {
		return Satellite;
	}
	
	public void PutCorpsSuivant(SystemMultiCorps Sys) {
		Suivant = Sys;
	}
	
	public int GetNbSatellites() {
		return NbSatellites;
	}
	
	public SystemMultiCorps GetCorpsSuivant() {
		return Suivant;
	}
}
