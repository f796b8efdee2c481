/**
 * Stores a signed number as a sign plus integer and decimal digit strings with a fixed count of
 * decimals, so it can be read back as an int, as a double, or one digit at a time.
 */
class SebNumber {
	private int NbDec;
	private int len;
	private int sgn;
	private String valint;
	private String valdec;
	private String val;

	SebNumber( String Val0, String Val1, int L ) {
		int valTmp = Integer.parseInt(Val0);
		if( valTmp < 0 ) {
			sgn = -1;
		} else {
			sgn = 1;
		}
		valint = String.valueOf(Math.abs(Integer.parseInt(Val0)));
		valdec = Val1;
		if( L != 0 ) {
			val = valint.concat(Val1);
		} else {
			val = valint;
		}
		// NbDec is 10 to the power of the decimal count, e.g. 100 for two decimals.
		NbDec = (int) Math.pow(10.0,L);
		len = L;
	}

	public void PutValue( int Val ) {
		if( Val < 0 ) {
			sgn = -1;
		} else {
			sgn = 1;
		}
		valint = String.valueOf(Math.abs(Val));
		// Integer values keep no decimal digits in val, so GetDigitValue(0) is then the units
		// digit.
		valdec = "0";
		val = valint;
	}

	public void PutValue( double Val ) {
		if( Val < 0 ) {
			Val = Math.abs(Val);
			sgn = -1;
		} else {
			sgn = 1;
		}
		// tmp is the value scaled by NbDec and truncated, then raised by one if the next digit is
		// non-zero. The added NbDec gives the remainder a leading 1, so dropping that character
		// keeps leading zeros: remainder 5 with NbDec 100 becomes 105, then 05.
		long tmp = (long) (Val*NbDec);
		if( ((long) (Val*NbDec*10)) > tmp*10 ) tmp++;
		tmp += NbDec;
		valint = String.valueOf((long) Val);
		if( len != 0 ) {
			char tmpChar[] = new char[len];
			valint = String.valueOf(tmp/NbDec-1);
			valdec = String.valueOf(tmp%NbDec+NbDec);
			valdec.getChars(1, len+1, tmpChar, 0);
			valdec = String.valueOf(tmpChar);
			val = valint.concat(valdec);
		} else {
			val = valint;
		}
	}

	public int GetIntValue( ) {
		return sgn*Integer.parseInt(valint);
	}
	
	public double GetDoubleValue( ) {
		return sgn*(Integer.parseInt(valint) + (double) Integer.parseInt(valdec)/NbDec);
	}

	public int GetSigne( ) {
		return sgn;
	}

	/**
	 * n counts from the rightmost character, so n 0 is the last decimal when decimals are present;
	 * positions past the start give 0.
	 */
	public int GetDigitValue( int n ) {
		int ret;
		if(val.length()>n) {
			ret = Integer.parseInt( String.valueOf(val.charAt(val.length()-1-n)) );
		} else {
			ret = 0;
		}
		return ret;
	}
}
