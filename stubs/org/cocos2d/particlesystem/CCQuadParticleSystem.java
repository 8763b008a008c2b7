/* Stand-in for cocos2d-android's quad particle system (not the engine), written from the game's callers:
   a CCParticleSystem that keeps its texture and blend function and draws nothing. */
package org.cocos2d.particlesystem;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.protocols.CCBlendProtocol;
import org.cocos2d.types.ccBlendFunc;

public class CCQuadParticleSystem extends CCParticleSystem implements CCBlendProtocol {
    private ccBlendFunc blendFunc;

    public CCQuadParticleSystem(int numberOfParticles) { super(numberOfParticles); }

    @Override
    public ccBlendFunc getBlendFunc() { return blendFunc; }

    @Override
    public void setBlendFunc(ccBlendFunc blendFunc) { this.blendFunc = blendFunc; }

    public void setTexture(CCTexture2D tex) { texture = tex; }
}
