/*
 * Checks that the two resolvers map asset-style file names to the generated ids in both the
 * drawable and raw folders, and that the resolved images decode.
 */
package jp.ralrerel.yusha3e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceResolverTest {
	@Test
	public void namesResolveToResourcesThatLoad() {
		// The expected ids show the mapping: AndUp-i2x.png becomes andup_i2x, with case folded,
		// the hyphen turned into an underscore and the extension dropped.
		assertEquals(R.drawable.andup_i2x, DrawableResolver.getDrawableId("AndUp-i2x.png"));
		assertEquals(R.drawable.andymini_i2x, DrawableResolver.getDrawableId("AndYMini-i2x.png"));
		assertEquals(R.raw.caveekoma, ResourceResolver.getResourceId("CaveEKoma.bin"));
		assertEquals(R.raw.townzetsubo, ResourceResolver.getResourceId("TownZetsubo.bin"));
		// DrawableResolver resolves a raw resource here, and ResourceResolver resolves a drawable
		// below.
		assertEquals(R.raw.kmain, DrawableResolver.getDrawableId("KMain.mld"));
		assertEquals(R.drawable.tekidragon, DrawableResolver.getDrawableId("TekiDragon.gif"));
		// The lookup is case-sensitive, and a name it does not know gives -1.
		assertEquals(-1, DrawableResolver.getDrawableId("andup-i2x.png"));

		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertNotNull(BitmapFactory.decodeResource(res, DrawableResolver.getDrawableId("AndEnter-i2x.png")));
		assertNotNull(BitmapFactory.decodeResource(res, ResourceResolver.getResourceId("CharChip.gif")));
	}
}
