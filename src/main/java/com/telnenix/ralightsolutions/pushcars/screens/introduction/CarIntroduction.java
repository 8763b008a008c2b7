/*
 * Base layer for the car introduction screens: it shows a full-screen car picture, then fades in a
 * vertically stretched panel and a centred localised description over it. Subclasses only pass the
 * image path, the description text and the dismissal callback to the constructor. The constructor
 * stores them, requests the NO_DISPLAY banner type and builds the nodes. A touch end or back press
 * stops both fades and runs the stored callback through CCCallFunc; without a callback, the touch
 * is consumed and nothing else happens.
 */
package com.telnenix.ralightsolutions.pushcars.screens.introduction;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public abstract class CarIntroduction extends CCColorLayer implements GameRuntimeEventsDelegate {

    // Common elements
    CCSprite descriptionBackground = null;
    /**
     * The panel and label are kept as fields so that ccTouchesEnded can stop their fade-ins.
     */
    CCLabel descriptionSprite = null;

    private String carImage;
    private String carDescription;
    private Object postSceneHandler;
    private String postSceneMethod;

    protected CarIntroduction(final ccColor4B color, final String carImage,
                    final String description, final Object postSceneHandler,
                    final String postSceneMethod) {
        super(color);
        GameApplication.setRuntimeDelegate(this);

        this.carImage = carImage;
        this.carDescription = description;
        this.postSceneHandler = postSceneHandler;
        this.postSceneMethod = postSceneMethod;

        // Touch stays off until configureScene turns it on after all nodes are added.
        this.setIsTouchEnabled(false);
        // NO_DISPLAY is requested from Banners before the scene is built.
        Banners.getInstance().display(Banners.Type.NO_DISPLAY);
        this.configureScene();
    }

    private void configureScene() {
        final CGSize winSize = CCDirector.sharedDirector().displaySize();
        final CCSprite introcutionSprite =
                        AssetsConfiguration.getInstance().getSprite(this.carImage, true);
        introcutionSprite.setPosition(winSize.width / 2, winSize.height / 2);
        this.addChild(introcutionSprite);

        this.descriptionBackground =
                        AssetsConfiguration.getInstance().getSprite(
                                        "introduction/description_background.png");
        // The panel is stretched four times vertically and starts fully transparent; its fade-in
        // brings it to full opacity over 0.7 s.
        this.descriptionBackground.setScaleY(4.0f);
        this.descriptionBackground.setPosition(winSize.width / 2, winSize.height / 2);
        this.descriptionBackground.setOpacity(0);

        this.descriptionSprite =
                        CCLabel.makeLabel(this.carDescription,
                                        CGSize.make(winSize.width / 2, winSize.width / 2),
                                        CCLabel.TextAlignment.CENTER, "fonts/PoplarStd.ttf", 34);
        this.descriptionSprite.setPosition(winSize.width / 2, winSize.height / 2);
        this.descriptionSprite.setOpacity(0);

        this.addChild(this.descriptionBackground);
        this.addChild(this.descriptionSprite);

        this.setIsTouchEnabled(true);

        this.descriptionBackground.runAction(CCFadeIn.action(0.7f));
        // The label fades in over 0.6 s, so it reaches full opacity slightly before the panel.
        this.descriptionSprite.runAction(CCFadeIn.action(0.6f));
    }

    @Override
    public boolean ccTouchesEnded(final MotionEvent event) {
        if (this.postSceneHandler != null) {
            // Stopping the fades early leaves both nodes at whatever opacity they had reached; the
            // layer's own actions are not stopped here.
            this.descriptionBackground.stopAllActions();
            this.descriptionSprite.stopAllActions();
            this.runAction(CCCallFunc.action(this.postSceneHandler, this.postSceneMethod));
        }
        // The touch is reported as handled even when no callback is set.
        return true;
    }

    // CONTROL EVENTS
    @Override
    public void onPauseEvent() {
    }

    @Override
    public void onMenuPressed() {
    }

    @Override
    public void onBackPressed() {
        // ccTouchesEnded never reads its event, so back with a null event dismisses the screen
        // just like a touch.
        this.ccTouchesEnded(null);
    }
}
