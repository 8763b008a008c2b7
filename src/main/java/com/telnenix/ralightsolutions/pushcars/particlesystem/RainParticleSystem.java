/*
 * Builds an endless rain emitter across the top of the screen. Drops fall downward and are
 * stretched vertically through the node scale. The isRight flag only picks the sign of the angle
 * variance. Sizes and capacity are passed through CompatibilityUtils.convertScale.
 */
package com.telnenix.ralightsolutions.pushcars.particlesystem;

import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGPointPool;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.particlesystem.CCQuadParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccBlendFunc;

public class RainParticleSystem extends CCQuadParticleSystem
{
	public static CCParticleSystem node(boolean isRight)
	{
		return new RainParticleSystem(isRight);
	}
	
	protected RainParticleSystem(boolean isRight)
	{
		// The capacity is 7000 after convertScale, truncated to int.
		this((int)CompatibilityUtils.convertScale(7000), isRight);
	}
	
	protected RainParticleSystem(int p, boolean isRight)
	{
		super(p);
		
		// A duration of -1 makes the emitter run until it is removed.
		setDuration(-1);
		
		// The vertical scale is six times the horizontal one, which stretches each particle into a
		// streak.
		setScaleX(CompatibilityUtils.convertScale(1));
		setScaleY(CompatibilityUtils.convertScale(6));
		
		setEmitterMode(kCCParticleModeGravity);
		
		// At 25 particles per second with a 15 s life and no life variance, about 375 drops exist
		// at once when steady.
		setEmissionRate(25);

		// The emitter sits at the top centre of the window.
		CGPoint pt = CGPointPool.get(CCDirector.sharedDirector().winSize().width / 2, CCDirector.sharedDirector().winSize().height);
		setPosition(pt);
		CGPointPool.free(pt);
		
		// A horizontal variance of the full window width spreads drops from half a width left of
		// the screen to half a width past its right edge.
		pt = CGPointPool.get(CCDirector.sharedDirector().winSize().width, 0);
		setPosVar(pt);
		CGPointPool.free(pt);
		
		setPositionType(0);

		// An angle of -90 degrees points the emission straight down.
		setAngle(-90);
		if (isRight)
		{
			setAngleVar(10);
		}
		else
		{
			setAngleVar(-10);
		}
		
		// Gravity pulls the drops slightly right and downward.
		pt = CGPointPool.get(1, -10);
		setGravity(pt);
		CGPointPool.free(pt);
		
		setLife(15);
		setLifeVar(0);

		setSpeed(180);
		setSpeedVar(20);

		setStartSize(50);
		setStartSizeVar(0);
		// In cocos2d, an end size of -1 keeps each particle at its start size.
		setEndSize(-1);
		
		setRadialAccel(0);
		setRadialAccelVar(1);

		setTangentialAccel(0);
		setTangentialAccelVar(1);
		
		// Drops start white at 0.7 alpha and end black at 0.7 alpha.
		startColor.r = 1.0F;
		startColor.g = 1.0F;
		startColor.b = 1.0F;
		startColor.a = 0.7F;
		
		startColorVar.r = 0.0F;
		startColorVar.g = 0.0F;
		startColorVar.b = 0.0F;
		startColorVar.a = 0.1F;
		
		endColor.r = 0.0F;
		endColor.g = 0.0F;
		endColor.b = 0.0F;
		endColor.a = 0.7F;

		endColorVar.r = 0.0F;
		endColorVar.g = 0.0F;
		endColorVar.b = 0.0F;
		endColorVar.a = 0.1F;
		
		// The texture is assigned to the field directly rather than through setTexture.
		this.texture = CCTextureCache.sharedTextureCache().addImage("rain_particles.png");
		
		setBlendAdditive(false);
	}
	
	/**
	 * Returns null and ignores any new value, so no blend function is exposed or stored.
	 */
	@Override
	public ccBlendFunc getBlendFunc()
	{
		return null;
	}
	
	@Override
	public void setBlendFunc(ccBlendFunc blendFunc)
	{}
}
