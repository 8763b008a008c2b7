/*
 * Builds a short burst of particles at a touch point on a car. The car type picks one of two
 * settings sets: a longer coloured burst or a brief grey puff. Each set has its own texture. Blend
 * functions are disabled by the two overrides at the end.
 */
package com.telnenix.ralightsolutions.pushcars.particlesystem;

import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGPointPool;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.particlesystem.CCQuadParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor4F;

public class CarTouchParticleSystem extends CCQuadParticleSystem
{
	public static final int Z_ORDER_PARTICLES = 20;
	
	/**
	 * Factory entry point. It builds a system at the given point for the given car type.
	 */
	public static CCParticleSystem node(float x, float y, CarTypes carType)
	{
		return new CarTouchParticleSystem(x, y, carType);
	}
	
	protected CarTouchParticleSystem(float x, float y, CarTypes carType)
	{
		// Uses a capacity of 12 particles.
		this(12, x, y, carType);
	}
	
	/**
	 * Returns true only for SPARKY, NIPPY, CABLE and KYTTT. Every other type gets the grey puff.
	 */
	private Boolean shouldDisplayColoredParticleSystem(CarTypes carType)
	{
		Boolean result = false;
		
		switch (carType)
		{
			case SPARKY:
			case NIPPY:
			case CABLE:
			case KYTTT:
				result = true;
				break;
			default:
				break;
		}
		
		return result;
	}
	
	protected CarTouchParticleSystem(int p, float x, float y, CarTypes carType)
	{
		super(p);
		
		Boolean displayColoredParticles = shouldDisplayColoredParticleSystem(carType);
		
		// Coloured bursts emit for 0.8 s and the others for 0.3 s.
		setDuration(displayColoredParticles ? 0.8F : 0.3F);
		
		setEmitterMode(kCCParticleModeGravity);
		
		// The emission rate equals the capacity of 12 per second. Over 0.8 s that gives about 9.6
		// particles, and over 0.3 s about 3.6.
		setEmissionRate(totalParticles);
		
		// Points are borrowed from the pool and freed right after each setter, so only the values
		// are kept.
		CGPoint pt = CGPointPool.get(-120, 0);
		setGravity(pt);
		CGPointPool.free(pt);
		
		pt = CGPointPool.get(x, y);
		setPosition(pt);
		CGPointPool.free(pt);
		
		setPositionType(0);
		
		if (displayColoredParticles)
		{
			// Coloured burst: fast, widely spread particles. Their sizes grow from 5 to 20, and
			// their colours fade from a red-based start towards white.
			setSpeed(100);
			setSpeedVar(33);
			setRadialAccel(92);
			setRadialAccelVar(10);
			setTangentialAccel(-13);
			setTangentialAccelVar(10);
			setAngle(144);
			setAngleVar(360);
			setLife(0.8f);
			setLifeVar(0.2f);
			setStartSize(5);
			setEndSize(20);
			
			setStartColor(new ccColor4F(0.5f, 0f, 0f, 1));
			setStartColorVar(new ccColor4F(0.5f, 0.5f, 0.5f, 0.1f));
			setEndColor(new ccColor4F(1, 1, 1, 1));
			setEndColorVar(new ccColor4F(0.1f, 0.1f, 0.1f, 0.1f));
		}
		else
		{
			// Grey puff: slow, large particles of size 50 to 56, drawn at scale 2, fading from
			// white to a half-transparent grey.
			setScale(2);
			setSpeed(30);
			setSpeedVar(10);
			setRadialAccel(92);
			setRadialAccelVar(10);
			setTangentialAccel(-13);
			setTangentialAccelVar(10);
			setAngle(144);
			setAngleVar(360);
			setLife(0.3F);
			setLifeVar(0.05F);
			setStartSize(50);
			setEndSize(56);
			setStartColor(new ccColor4F(1.0F, 1.0F, 1.0F, 1));
			setStartColorVar(new ccColor4F(0.1F, 0.1F, 0.1F, 0.1F));
			setEndColor(new ccColor4F(0.2F, 0.2F, 0.2F, 0.5F));
			setEndColorVar(new ccColor4F(0.1F, 0.1F, 0.1F, 0.5F));
		}
		
		if (displayColoredParticles)
		{
			setTexture(CCTextureCache.sharedTextureCache().addImage("car_touch_particles.png"));
		}
		else
		{
			setTexture(CCTextureCache.sharedTextureCache().addImage("bad_car_touch_particles.png"));
		}
		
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
