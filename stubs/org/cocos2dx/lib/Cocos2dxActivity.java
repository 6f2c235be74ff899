// Stand-in for the Cocos2d-x engine's activity, which is not served by any registry: only the
// member that the game's activity calls. The native engine itself is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	protected String packageName;

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
