/*
 * Builds a recoloured copy of a label at the same position, to be drawn as a stroke.
 */
package com.telnenix.ralightsolutions.pushcars.utils;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class LabelStroke
{
	public static CCSprite createStroke(CCLabel label, int size, ccColor3B color)
	{
		CGPoint originalPos = CGPoint.make(label.getPosition().x, label.getPosition().y);
		// The copy takes the label's text, font and font size, with size passed as the extra
		// argument.
		CCLabel alternateStroke = CCLabel.makeLabel(label.getString(), label.getFontName(), label.getFontSize(), size);
	    
		alternateStroke.setColor(color);
	    alternateStroke.setPosition(originalPos.x, originalPos.y);
	    
	    // The copy is not added to any parent, so the caller must add it to the scene.
	    return alternateStroke;
	}
}
