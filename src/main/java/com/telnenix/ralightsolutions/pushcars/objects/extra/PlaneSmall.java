/*
 * A small plane, built like PlaneBig but with its own sprite, sound and a slower flight. The
 * caller checks shouldShowPlane, calls initializeSprites to create objectSprite before
 * runPlaneAction, and may call playPlaneSound separately. When the move finishes, cocos2d calls
 * postAnimationHandler by name, which detaches the sprite and stops its actions. The plane adds no
 * points.
 */
package com.telnenix.ralightsolutions.pushcars.objects.extra;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Random;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class PlaneSmall extends ObjectGame {
  private static final String DebugTag = "PlaneSmall";
  private static final int Z_ORDER = 100;

  /**
   * Shows the plane only when nextInt(20) gives exactly 1, a 1 in 20 chance for each call.
   */
  public static Boolean shouldShowPlane(MapLevels mapLevel) {
    int randomNum = new Random().nextInt(20);
    if ( randomNum != 1 )
      return false;
    return true;
  }

  @Override
  public void initializeSprites(boolean black_sprites){
    objectSprite = AssetsConfiguration.getInstance().getSprite("avion2.png");
    objectSprite.setPosition(0, 0);
    objectSprite.setScale(2.0f);
    this.setZ_order(Z_ORDER);
  }

  public void runPlaneAction() {
    Logger.d(DebugTag, "Running plane small object animation");
    CGSize winSize = CCDirector.sharedDirector().displaySize();
    // Takes 9 seconds to reach the display's far corner, 3 seconds slower than PlaneBig. The
    // callback string must match the handler's method name.
    objectSprite.runAction(CCSequence.actions(CCMoveTo.action(9, winSize.width, winSize.height),
        CCCallFuncN.action(this, "postAnimationHandler")));
  }

  /**
   * Plays the small plane's effect on its own, whatever the sprite's state.
   */
  public void playPlaneSound() {
    SoundConfiguration.getInstance().playEffect(R.raw.avioneta);
  }

  public void postAnimationHandler(Object sender){
    Logger.d(DebugTag, "Removing plane small object");
    objectSprite.removeFromParentAndCleanup(true);
  }

  /**
   * Worth zero points for any map.
   */
  @Override
  public int getObjectPointsForMap(MapHistory histoy) {
    return 0;
  }

}
