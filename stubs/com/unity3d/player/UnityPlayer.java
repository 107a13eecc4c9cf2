/*
 * Stand-in for the Unity engine's player view (the engine is not rebuilt): a plain FrameLayout in
 * place of the game surface. A message for the game is logged as the game would receive it.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d("Unity", "UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
    }
}
