/*
 * Introduction screen for one car: it passes CarIntroduction the picture introduction/coche6HD.jpg
 * and the R.string.introduction_cable text. The static factory wraps a new instance in a CCScene,
 * and touch handling is left to the base class.
 */
package com.telnenix.ralightsolutions.pushcars.screens.introduction;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.ccColor4B;

public class CableIntroduction extends CarIntroduction {

    public static CCScene scene(final Object postSceneHandler, final String postSceneMethod) {
        final CCScene scene = CCScene.node();
        scene.addChild(new CableIntroduction(postSceneHandler, postSceneMethod));
        return scene;
    }

    protected CableIntroduction(final Object postSceneHandler, final String postSceneMethod) {
        // The alpha-0 colour keeps the layer transparent, and the description string is looked up
        // from the application context on every construction.
        super(ccColor4B.ccc4(0, 0, 0, 0), "introduction/coche6HD.jpg", GameApplication
                        .getGameApplicationContext().getString(R.string.introduction_cable),
                        postSceneHandler, postSceneMethod);
    }

    @Override
    public boolean ccTouchesEnded(final MotionEvent event) {
        return super.ccTouchesEnded(event);
    }
}
