// Stand-in for the Unity engine's player activity, which is not part of this project:
// a plain Activity that lets the app start. No game logic and no rendering.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
