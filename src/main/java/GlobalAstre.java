/**
 * Records bodies in insertion order, each with a copy of its vector, plus a separate vector list
 * filled by PutAscDec; all of these are singly linked lists. Put appends a copy of the vector and
 * links the body onto the previous body's Suivant, so the nth vector belongs to the nth body. The
 * lookups walk a vector list in step with the body chain.
 */
class GlobalAstre
{
   private Corps CorpsTete, CorpsQueu;
   private Vecteur3D VecTete = null;
   private Vecteur3D VecQueu = null;
   private Vecteur3D VecTeteAD = null;
   private Vecteur3D VecQueuAD = null;
   private int NbElems;
   
   GlobalAstre()
   {
	CorpsTete = null;
	CorpsQueu = null;
	NbElems = 0;
   }

   public void Init()
   {
	VecTete = null;
	VecQueu = null;
	VecTeteAD = null;
	VecQueuAD = null;
	CorpsTete = null;
	CorpsQueu = null;
	NbElems = 0;
   }
   

   /**
    * Returns the PutAscDec entry at the body's position, which lines up only if PutAscDec was
    * called once per Put, in the same order.
    */
   public Vecteur3D  GetAscDec(Corps ptrCorps)
   {
	Corps pCorpsToScan = CorpsTete;
	Vecteur3D VecToScan = VecTeteAD;
	while ( ( ptrCorps != pCorpsToScan ) && (VecToScan != null))
	{
	      VecToScan = VecToScan.Suivant;
	      pCorpsToScan = pCorpsToScan.Suivant;
	}
	return VecToScan;
   }

   public Vecteur3D GetVecteur(Corps ptrCorps)
   {
	Corps pCorpsToScan = CorpsTete;
	Vecteur3D VecToScan = VecTete;
	while ( ( ptrCorps != pCorpsToScan ) && (VecToScan != null))
	{
	      VecToScan = VecToScan.Suivant;
	      pCorpsToScan = pCorpsToScan.Suivant;
	}
	return VecToScan;
   }

   /**
    * eltNb counts from 0 at the head; values above NbElems give null.
    */
   public Vecteur3D  GetVecteur(int eltNb)
   {
	int scanned = 0;
	Vecteur3D VecToGet;

	if (eltNb <= NbElems)
	{
	  VecToGet = VecTete;
	  while (scanned != eltNb)
	  {
	      scanned++;
	      VecToGet = VecToGet.Suivant;
	  }
	}
	else
	    VecToGet = null;
	return VecToGet;
   }

   /**
    * Appends a copy of AscDec; NbElems is not changed.
    */
   public void  PutAscDec(Vecteur3D AscDec)
   {
	if (VecTeteAD == null)
	{
	  VecTeteAD = new Vecteur3D(0,0,0);
	  VecTeteAD.Copy(AscDec);
	  VecQueuAD = VecTeteAD;
	}
	else
	{
	  VecQueuAD.Suivant = new Vecteur3D(0,0,0);
	  VecQueuAD.Suivant.Copy(AscDec);
	  VecQueuAD = VecQueuAD.Suivant;
	}
   }

   public int GetNbElems()
   {
	return NbElems;
   }

   public void Put(Vecteur3D Vec,Corps ptrCorps)
   {
	if (VecTete == null)
	{
	  VecTete = new Vecteur3D(0,0,0);
	  VecTete.Copy(Vec);
	  CorpsTete = ptrCorps;
	  VecQueu = VecTete;
	}
	else
	{
	  VecQueu.Suivant = new Vecteur3D(0,0,0);
	  VecQueu.Suivant.Copy(Vec);
	  // The body object itself is linked, not copied, so its Suivant is overwritten and it can sit
	  // in only one such list at a time.
	  CorpsQueu.Suivant = ptrCorps;
	  VecQueu = VecQueu.Suivant;
	}
 	CorpsQueu = ptrCorps;
	NbElems++;
   }
}
