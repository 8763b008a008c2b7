/*
 * Builds an endless exhaust-smoke emitter placed at a car's pipe. FURIOSO cars get a smaller,
 * faster and greyer plume than other cars. The original emitter position is stored so that
 * accelerateFurioso can shift the emitter relative to it and shrink it.
 */
package com.telnenix.ralightsolutions.pushcars.particlesystem;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGPointPool;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.particlesystem.CCQuadParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccBlendFunc;

public class NotEconomicExhaustPipeParticleSystem extends CCQuadParticleSystem
{
	public static final int Z_ORDER_PARTICLES = 20;
	/**
	 * The position passed at construction, kept as the base for the offset in accelerateFurioso.
	 */
	private float x;
	private float y;
	
	public static CCParticleSystem node(float x, float y, Car car)
	{
		return new NotEconomicExhaustPipeParticleSystem(x, y, car);
	}
	
	protected NotEconomicExhaustPipeParticleSystem(float x, float y, Car car)
	{
		// Uses a capacity of 20 particles.
		this(20, x, y, car);
	}
	
	protected NotEconomicExhaustPipeParticleSystem(int p, float x, float y, Car car)
	{
		super(p);
		
		this.x = x;
		this.y = y;
		
		// A duration of -1 makes the emitter run until it is removed.
		setDuration(-1);
		
		CGPoint pt = CGPointPool.get(x, y);
		setPosition(pt);
		CGPointPool.free(pt);
		
		// FURIOSO plume: scale 0.3 and speed 60, with short lives of 0.5 s plus or minus 0.2 s, in
		// light grey.
		if (car.getCarType().equals(CarTypes.FURIOSO))
		{
			setPositionType(1);
			setScale(0.3F);
			setSpeed(60);
			setSpeedVar(8);
			setRadialAccel(0);
			setRadialAccelVar(0);
			setTangentialAccel(0);
			setTangentialAccelVar(0);
			
			// An angle of 270 degrees with 5 degrees of variance sends the smoke straight down.
			setAngle(270);
			setAngleVar(5);

			setLife(0.5F);
			setLifeVar(0.2F);

			setStartSize(50);
			setStartSizeVar(15);
			setEndSize(60);
			setEndSizeVar(15);
			
			// The colour fields are changed in place, component by component, instead of through
			// setters.
			startColor.r = 0.8F;
			startColor.g = 0.8F;
			startColor.b = 0.8F;
			startColor.a = 0.8F;
			
			startColorVar.r = 0.2F;
			startColorVar.g = 0.2F;
			startColorVar.b = 0.2F;
			startColorVar.a = 0;
			
			endColor.r = 0.4F;
			endColor.g = 0.4F;
			endColor.b = 0.4F;
			endColor.a = 0.4F;

			endColorVar.r = 0.2F;
			endColorVar.g = 0.2F;
			endColorVar.b = 0.2F;
			endColorVar.a = 0;
		}
		else
		{
			// Plume for other cars: scale 0.6 and slower speed 30, with lives of 0.9 s plus or
			// minus 0.9 s, fading from a warm tone to a near-transparent dark.
			setPositionType(1);
			setScale(0.6F);
			setSpeed(30);
			setSpeedVar(10);
			setRadialAccel(0);
			setRadialAccelVar(0);
			setTangentialAccel(0);
			setTangentialAccelVar(0);
			
			setAngle(270);
			setAngleVar(5);

			setLife(0.9F);
			setLifeVar(0.9F);

			setStartSize(30);
			setStartSizeVar(0);
			setEndSize(60);
			setEndSizeVar(20);
			
			startColor.r = 0.9F;
			startColor.g = 0.7F;
			startColor.b = 0.5F;
			startColor.a = 0.8F;
			
			startColorVar.r = 0.05F;
			startColorVar.g = 0.05F;
			startColorVar.b = 0.05F;
			startColorVar.a = 0;
			
			endColor.r = 0.1F;
			endColor.g = 0.1F;
			endColor.b = 0.1F;
			endColor.a = 0.1F;

			endColorVar.r = 0.01F;
			endColorVar.g = 0.01F;
			endColorVar.b = 0.01F;
			endColorVar.a = 0.01F;
		}

		setEmitterMode(kCCParticleModeGravity);
		
		// The emission rate equals the capacity, so 20 particles per second.
		setEmissionRate(totalParticles);

		// Zero gravity, so the particles keep moving in their emitted direction.
		pt = CGPointPool.get(0, 0);
		setGravity(pt);
		CGPointPool.free(pt);
		
		setTexture(CCTextureCache.sharedTextureCache().addImage("exhaust_pipe.png"));
		
		setBlendAdditive(false);
	}
	
	/**
	 * The shift is always measured from the stored x, so repeated calls keep the emitter at x+5
	 * rather than adding up. The scale becomes 0.5 even when changePosition is false.
	 */
	public void accelerateFurioso(boolean changePosition)
	{
		if (changePosition)
		{
			CGPoint pt = CGPointPool.get(this.x + 5, this.y);
			setPosition(pt);
			CGPointPool.free(pt);
		}
		
		setScale(0.5F);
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
