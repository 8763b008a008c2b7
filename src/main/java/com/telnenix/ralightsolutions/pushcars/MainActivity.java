/*
 * Hosts the game in a full-screen layout that stacks a cocos2d OpenGL view, ad banners and an
 * intro video, and drives startup and the lifecycle. onCreate builds the views and starts the ad,
 * offer and billing services. The first onStart attaches the cocos2d director, overlays the intro
 * video and runs the loading scene. When the video completes, it is removed and the main menu
 * fades in. Later starts and resumes restart background music chosen by int_screen, and the
 * accelerometer listener unlocks an achievement on a shake.
 */
package com.telnenix.ralightsolutions.pushcars;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.telnenix.ralightsolutions.pushcars.admob.AdMobConfiguration;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.inappbilling.InAppBillingWrapper;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.menu.LoadingLayer;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.ccColor3B;

public class MainActivity extends Activity implements SensorEventListener{
	private static final String DebugTag = "MainActivity";
	
	private static final int SHAKE_THRESHOLD = 800;
	/**
	 * Starts at -1 so the first sensor event always passes the 100 ms gate; because that gap spans
	 * the whole clock value, its computed speed is near zero and it only seeds the last_ values.
	 */
	private long lastUpdate = -1;
	private float x, y, z, last_x, last_y, last_z;
	 
	/**
	 * Static, so the reflection lookup is shared; stays null when this platform's View has no
	 * setSystemUiVisibility(int).
	 */
	private static Method mCompatible_setSystemUiVisibility = null;
	
	/**
	 * Last tag set by setTagScene or setScreen; the value 3 selects the in-game music track on
	 * later starts and resumes.
	 */
	private int int_screen;
	
	protected CCGLSurfaceView _glSurfaceView;
	private CCScene scene;
	public RelativeLayout layout;	
	
	private VideoView videoIntroduction;
	
	/**
	 * False only until the first onResume or onStop; after that onStart skips the one-time
	 * director and video setup and restarts music instead.
	 */
	private boolean is_resumed = false;
	 
	private SensorManager sensorMgr;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Registered before anything else so the static accessor returns this activity from here
		// on; onResume posts through it.
		GameApplication.setGameApplicationActivity(this);

		initCompatibility();
		
		configureSensor();
		
		// requestWindowFeature must run before setContentView below, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	    
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		layout = new RelativeLayout(this);
	    layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	    
	    _glSurfaceView = new CCGLSurfaceView(this);
	    // Added first, so views added to this RelativeLayout later, such as the intro video, draw
	    // above it.
	    layout.addView(_glSurfaceView);
		     
		TapjoyConfiguration.getInstance().getWrapper().initializeTapjoyConnect();
	    AdMobConfiguration.getInstance().getWrapper().initializeAdMob();
	    InAppBillingWrapper.getInstance().checkBillingSupported();	    
	    
	    Banners.getInstance().initialize();
	    Banners.getInstance().setAddViewContainer(this.layout);
	    Banners.getInstance().allowPopup(true);
	    
	    setContentView(layout);	    
	    
	    // When reflection found the method, the GL view switches to low-profile system UI; an
	    // invocation failure is only logged so startup continues.
	    if (mCompatible_setSystemUiVisibility != null){
			Logger.i(DebugTag, "Setting UI visibility");
	    	try{
	    		mCompatible_setSystemUiVisibility.invoke(_glSurfaceView, View.SYSTEM_UI_FLAG_LOW_PROFILE);
	    		Logger.i(DebugTag, "UI visibility changed");
	    	}catch(Exception ex){
	    		Log.e(DebugTag, "Error invoking setSystemUiVisibility", ex);
	    	}
	    }else{
	    	Log.w(DebugTag, "setSystemUiVisibility not available on this device");
	    }
	    
	    // Gives scene a node before onStart assigns the loading scene, so setTagScene has
	    // something to tag in between.
	    scene = CCScene.node();
	}
	
	private void initCompatibility()
	{
		try{			
			Class<?> classView = Class.forName("android.view.View");
			
			// Looked up by reflection so this runs on platforms whose View lacks the method; any
			// lookup exception leaves the field null.
			mCompatible_setSystemUiVisibility = classView.getDeclaredMethod("setSystemUiVisibility", new Class[]{Integer.TYPE});						
		} catch (Exception e) {
			Log.w(DebugTag, "setSystemUiVisibility mehtod not available on this device");
		}
	}
	
	private void configureSensor(){
		sensorMgr = (SensorManager)getSystemService(SENSOR_SERVICE);
		// Returns false when the default accelerometer is missing or cannot be registered; onPause
		// unregisters and later resumes call this again.
		boolean accelSupported = sensorMgr.registerListener(this,
		sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);

		if (!accelSupported) {
		// no accelerometer on this device
		sensorMgr.unregisterListener(this);
			Log.w(DebugTag, "No accelerometer available on this device");
		}else{
			Logger.i(DebugTag, "Accelerometer sensor configured");
		}
	}
	
	public void modifyFirstTime() {   // Method to set FT variable to false
	    PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.FirstTimeRunBool, false);
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		
		if (!is_resumed){
			// Requests 8-bit red, green, blue and alpha with no depth or stencil buffer, and the
			// translucent holder format gives the surface an alpha channel.
			_glSurfaceView.setEGLConfigChooser(8,8,8,8,0,0);
			_glSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
			CCDirector.sharedDirector().attachInView(_glSurfaceView);
			
			// Runs after attachInView; the video view lands above the GL view and only plays once
			// startVideoIntruduction calls start on the UI thread.
			showVideoIntroduction();
			
			CCDirector.sharedDirector().setDisplayFPS(false);
			CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
			
			scene = LoadingLayer.scene();
			
			CCDirector.sharedDirector().runWithScene(scene);
		} else {
			SharedPreferences preferences = PreferencesConfiguration.getInstance().getSharedPreferences();
			// Defaults to true when the preference was never written; tag 3 picks the in-game
			// track, and any other value picks the menu track.
			boolean music_enabled = preferences.getBoolean(PreferencesConfiguration.MusicBool, true);
			
			if (music_enabled){ 
				if (int_screen == 3)
					SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo_in_game);
				else
					SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);
			}
		}
	}
	
	public void loadingCompleted(){
		scene = MainMenuLayer.scene();
		
		// Fades to the main menu through white over 0.6 seconds; because scene is reassigned,
		// setTagScene now tags the menu scene.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	public void animationsTestHandler(){
		scene = MainMenuLayer.scene();
		
		CCDirector.sharedDirector().replaceScene(scene);
	}	
	
	/**
	 * Unlike setScreen, which only records the tag, this also tags the current scene node.
	 */
	public void setTagScene(int tag_scene){
		this.scene.setTag(tag_scene);
		this.int_screen = tag_scene;
	}
	
	public int getTagScene(){
		return this.int_screen;
	}
	
	public void setScreen(int tag_scene){
		this.int_screen = tag_scene;
	}
	
	public void showVideoIntroduction(){				
		videoIntroduction = new VideoView(this);
		
		RelativeLayout.LayoutParams lp_vid = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT	                                                        
		);
	
		// -1 is RelativeLayout.TRUE; centering plus all four parent-edge rules at match-parent
		// size make the video fill the layout.
		lp_vid.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		lp_vid.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		lp_vid.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp_vid.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		lp_vid.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		
		videoIntroduction.setLayoutParams(lp_vid);				
		
		// Builds an android.resource URI from the package name and the raw resource id, so the
		// video is read from the app's own resources.
		Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.introduction_video);
		videoIntroduction.setVideoURI(uri);
	
		videoIntroduction.pause();
		
		layout.addView(videoIntroduction);			
		
		// Completion triggers teardown of the video and the switch to the main menu.
		videoIntroduction.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {					
			@Override
			public void onCompletion(MediaPlayer mp) {				
				deleteVideoIntroduction();			
			}
		});				
	}
	
	public void startVideoIntruduction(){
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				videoIntroduction.start();			
			}
		});
	}
	
	public void deleteVideoIntroduction(){
		// Posted to the UI thread so the view is stopped and removed there whichever thread calls
		// this.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				videoIntroduction.stopPlayback();
				layout.removeView(videoIntroduction);				
			}
		});
		
		// Queued on the GL thread, which owns the GL context, to reset line width, colour and
		// point size and to enable the colour array and 2D textures.
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				draw(CCDirector.gl);
			}
		});
		// Called right after posting, so the scene switch does not wait for the two posted tasks.
		loadingCompleted();
	}
	
	@Override
	public void onBackPressed() {
		// With no delegate, back presses are swallowed: super.onBackPressed is never called, so
		// the activity does not finish.
		if (GameApplication.getRuntimeDelegate() != null)
			GameApplication.getRuntimeDelegate().onBackPressed();			
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (GameApplication.getRuntimeDelegate() != null){
			GameApplication.getRuntimeDelegate().onMenuPressed();
			
			// True lets Android show the options menu; false suppresses it, so no menu appears
			// without a delegate.
			return true;
		}
		return false;			
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		
		SoundConfiguration.getInstance().pauseSound();
		
		if (GameApplication.getRuntimeDelegate() != null)
			GameApplication.getRuntimeDelegate().onPauseEvent();
	    
	    CCDirector.sharedDirector().pause();
	    
	    // Stops shake events while paused; onResume re-registers on later resumes.
	    sensorMgr.unregisterListener(this);
    }

	@Override
	public void onResume() 
	{
		super.onResume();
		
		// Posting defers the purchased-items update until after the current UI-thread work instead
		// of running it inside onResume.
		GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				TapjoyConfiguration.getInstance().getWrapper().updatePurchasedItems();				
			}
		});
				
		SoundConfiguration.getInstance().preLoadEffects();
		SoundConfiguration.getInstance().preLoadMusics(0);
		AssetsConfiguration.getInstance().preLoadSprites();
		
		// The first onResume skips this because onCreate already registered the sensor and onStart
		// handles the first start.
		if (is_resumed){
			configureSensor();
			
			SharedPreferences preferences = PreferencesConfiguration.getInstance().getSharedPreferences();
			boolean music_enabled = preferences.getBoolean(PreferencesConfiguration.MusicBool, true);
			
			if (music_enabled){ 
				if (int_screen == 3)
					SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo_in_game);
				else
					SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);
			}
		}
		
		CCDirector.sharedDirector().resume();
		
		this.is_resumed = true;
	}

	@Override
	public void onStop() 
	{
		super.onStop();

		InAppBillingWrapper.getInstance().close();
		
		SoundConfiguration.getInstance().stopAll();
		
		// Setting the flag here too means a stop before any resume still sends the next onStart
		// down the music path.
		this.is_resumed = true;
	}

	/**
	 * Only sets GL state and draws nothing; deleteVideoIntroduction queues it on the GL thread.
	 */
	public void draw(GL10 gl)
	{
		gl.glLineWidth(1);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPointSize(1);

		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long curTime = System.currentTimeMillis();
		
		// only allow one update every 100ms.
		if ((curTime - lastUpdate) > 100) {
		    long diffTime = (curTime - lastUpdate);
		    lastUpdate = curTime;
		 
		    x = event.values[SensorManager.DATA_X];
		    y = event.values[SensorManager.DATA_Y];
		    z = event.values[SensorManager.DATA_Z];
		    
		    // Scales the change in the three-axis sum per millisecond by 10000. For example, sums
		    // of 9.8 then 20.0 over 101 ms give 10.2 / 101 × 10000 ≈ 1010, above 800, so the
		    // achievement unlocks. A change of about 8.08 or less over that gap does not.
		    float speed = Math.abs(x+y+z - last_x - last_y - last_z) / diffTime * 10000;
		 
		    if (speed > SHAKE_THRESHOLD) {
		    	Logger.i(DebugTag, "Device shake detected");
		    	OpenFeintAchievements.getInstance().unlockAchievement(OpenFeintAchievements.Terremoto);
		    }
		    
		    // Stored only for accepted updates, so the next comparison is against a reading at
		    // least 100 ms old.
		    last_x = x;
		    last_y = y;
		    last_z = z;
		}
	}
}
