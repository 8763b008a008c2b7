/* Stand-in for cocos2d-android's particle system (not the engine), written from the game's callers: it keeps
   the properties set on it and draws nothing. One with a finite duration (>= 0) ends: once it has run that
   long in a running scene, it removes itself from its parent. */
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4F;

public abstract class CCParticleSystem extends CCNode {
    public static final int kCCParticleModeGravity = 0;

    protected CCTexture2D texture;
    protected ccColor4F startColor = new ccColor4F(), startColorVar = new ccColor4F();
    protected ccColor4F endColor = new ccColor4F(), endColorVar = new ccColor4F();
    protected int totalParticles;

    private float duration = -1, elapsed, emissionRate, angle, angleVar, life, lifeVar, speed, speedVar;
    private float startSize, startSizeVar, endSize, endSizeVar, radialAccel, radialAccelVar, tangentialAccel, tangentialAccelVar;
    private int emitterMode, positionType;
    private boolean blendAdditive;
    private final CGPoint gravity = new CGPoint(), posVar = new CGPoint();

    protected CCParticleSystem(int numberOfParticles) { totalParticles = numberOfParticles; }

    @Override
    public void onEnter() {
        super.onEnter();
        if (duration >= 0) schedule("particleDurationStep");
    }

    /** Per-frame step (scheduled by name): ends the system once its duration has run. */
    public void particleDurationStep(float dt) {
        elapsed += dt;
        if (elapsed < duration) return;
        unschedule("particleDurationStep");
        removeFromParentAndCleanup(true);
    }

    public void setDuration(float duration) { this.duration = duration; }
    public void setEmissionRate(float er) { emissionRate = er; }
    public void setEmitterMode(int em) { emitterMode = em; }
    public void setPositionType(int type) { positionType = type; }
    public void setBlendAdditive(boolean additive) { blendAdditive = additive; }
    public void setAngle(float a) { angle = a; }
    public void setAngleVar(float av) { angleVar = av; }
    public void setLife(float l) { life = l; }
    public void setLifeVar(float lv) { lifeVar = lv; }
    public void setSpeed(float s) { speed = s; }
    public void setSpeedVar(float sv) { speedVar = sv; }
    public void setStartSize(float s) { startSize = s; }
    public void setStartSizeVar(float ssv) { startSizeVar = ssv; }
    public void setEndSize(float s) { endSize = s; }
    public void setEndSizeVar(float esv) { endSizeVar = esv; }
    public void setRadialAccel(float t) { radialAccel = t; }
    public void setRadialAccelVar(float t) { radialAccelVar = t; }
    public void setTangentialAccel(float t) { tangentialAccel = t; }
    public void setTangentialAccelVar(float t) { tangentialAccelVar = t; }
    // Points and colours are copied: callers hand in pooled points and free them right after.
    public void setGravity(CGPoint g) { gravity.x = g.x; gravity.y = g.y; }
    public void setPosVar(CGPoint pv) { posVar.x = pv.x; posVar.y = pv.y; }
    public void setStartColor(ccColor4F c) { copy(c, startColor); }
    public void setStartColorVar(ccColor4F c) { copy(c, startColorVar); }
    public void setEndColor(ccColor4F c) { copy(c, endColor); }
    public void setEndColorVar(ccColor4F c) { copy(c, endColorVar); }

    private static void copy(ccColor4F from, ccColor4F to) { to.r = from.r; to.g = from.g; to.b = from.b; to.a = from.a; }
}
