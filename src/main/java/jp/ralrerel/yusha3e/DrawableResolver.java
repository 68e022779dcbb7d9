/*
 * Maps a fixed set of image file names to drawable resource ids and hands any other name to
 * ResourceResolver. The chain is tested top to bottom and stops at the first equal name.
 */
package jp.ralrerel.yusha3e;

class DrawableResolver {
	public static int getDrawableId(String name) {
		// The -1 start value never survives, because the final else always assigns the fallback's
		// result.
		int id = -1;
		// Matching is exact and case-sensitive, so "andbase.png" misses every branch and goes to
		// the fallback; a null name throws NullPointerException here.
		if( name.equals( "AndBase.png") ) id = R.drawable.andbase;
		else if( name.equals( "AndYBase1.png") ) id = R.drawable.andybase1;
		else if( name.equals( "AndYBase2.png") ) id = R.drawable.andybase2;
		else if( name.equals( "AndMGames-i2x.png") ) id = R.drawable.andmgames_i2x;
		else if( name.equals( "AndPlane-i2x.png") ) id = R.drawable.andplane_i2x;
		else if( name.equals( "AndSplash-i2x.png") ) id = R.drawable.andsplash_i2x;
		else if( name.equals( "AndUp-i2x.png") ) id = R.drawable.andup_i2x;
		else if( name.equals( "AndDown-i2x.png") ) id = R.drawable.anddown_i2x;
		else if( name.equals( "AndLeft-i2x.png") ) id = R.drawable.andleft_i2x;
		else if( name.equals( "AndRight-i2x.png") ) id = R.drawable.andright_i2x;
		else if( name.equals( "AndLabel2-i2x.png") ) id = R.drawable.andlabel2_i2x;
		else if( name.equals( "AndLabel3-i2x.png") ) id = R.drawable.andlabel3_i2x;
		else if( name.equals( "AndLabel4-i2x.png") ) id = R.drawable.andlabel4_i2x;
		else if( name.equals( "AndEnter-i2x.png") ) id = R.drawable.andenter_i2x;
		else if( name.equals( "AndYUp-i2x.png") ) id = R.drawable.andyup_i2x;
		else if( name.equals( "AndYDown-i2x.png") ) id = R.drawable.andydown_i2x;
		else if( name.equals( "AndYLeft-i2x.png") ) id = R.drawable.andyleft_i2x;
		else if( name.equals( "AndYRight-i2x.png") ) id = R.drawable.andyright_i2x;
		else if( name.equals( "AndYLabel2-i2x.png") ) id = R.drawable.andylabel2_i2x;
		else if( name.equals( "AndYEnter-i2x.png") ) id = R.drawable.andyenter_i2x;
		else if( name.equals( "AndYMini-i2x.png") ) id = R.drawable.andymini_i2x;
		else id = ResourceResolver.getResourceId(name);
		// For a name outside the list, whatever ResourceResolver returns is passed back unchanged.
		return id;
	}
}
