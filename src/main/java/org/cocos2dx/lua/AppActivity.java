// Stands in for the game engine's screen, which is not rebuilt here.
package org.cocos2dx.lua;

import android.app.Activity;

/**
 * The test expects the app's launcher intent to resolve to this class.
 */
public class AppActivity extends Activity {
}
