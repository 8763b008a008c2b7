package com.telnenix.ralightsolutions.pushcars.screens;

import android.os.CountDownTimer;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyStoreItems;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmation;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmationDelegate;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.game.GameEvents;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.particlesystem.CarTouchParticleSystem;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.play.NextGameScene;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.ccColor3B;

public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {

	// Mapa propiamente dicha que se va a jugar!
	private Map map;	
	
	// Controlar los contadores y el tipo de juego
	private CountDownTimer counter = null;	
	
	// Objetos que representan los autos del juego
	private ArrayList<Car> gameCarObjects = new ArrayList<Car>(); // Array con los CARS o NPCS del mapa

	// Luces de los autos en los mapas nocturnos
	private Vector<CCSprite> _light_objects = new Vector<>();

	// Datos sobre la finalizacion del juego
	private boolean finish_game = false;
	private boolean you_win = true;	
	private boolean carsRunning = false;	
	private boolean restartingGame = false;

	// Carga general inicial
	private int finish_count = 0;	
	private int total_objects_playing;
	private int total_size_objects;
		
	// Llevar cuenta de los loses del mapa
	private int number_of_looses_for_map = 0;
	
	// Mostrar dialogos
	private Boolean menu_shown = false;
	private boolean isShowMoreLevelsDialog = false;
	private boolean isDialogExitShow = false;
	private boolean isShowdialogClues = false;
	
	// Elementos de interfaz del juego	
	private CCSprite dialog_clues = null;
	private BuyGameExtensionDialog buyGameExtensionDialog = null;
	private BuyGameExtensionDialog buyMoreCluesDialog = null;
	private DialogConfirmation confirmation = null;
	
	// Objetos scoreBoard
	private CCSprite scoreboard_left, scoreboard_right;
	private CCTexture2D texture_scoreboard_black, texture_scoreboard_red, texture_scoreboard_green;

	// Labels
	private CCLabel text_scoreboard_right, text_scoreboard_left;
	
	// Delegados de respuesta al usuario
	private GameEvents gameEventsHandler;
	
	// Almacenar los datos y el historial
	private MapHistory mapHistory;	
	private City city;
	
	private void evaluateGameFinished() {
		// 1 - Saber si el juego termino
		CCTexture2D texture_scoreboard_green = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_green.png");
		
		// Controlar si todos los cars llegaron a destino
		if (finish_count == total_objects_playing) {
			
			// Finalizar el juego
			this.unschedule("evaluateCarCrashes");
			
			// Guardar el score final
			mapHistory.endMapRun();
			
			// Modo de desarrollo?
			if(PreferencesConfiguration.ApplicationInDevelopment){
				for(Car oneCar : gameCarObjects){Logger.e("FINISH TIME", "Finish time for car " + oneCar.getCarNumberInMap() + ": " + mapHistory.getObjectMovementTime(oneCar.getGuid()) + " (expected " + oneCar.getPerfectFinishTime() + ")");}
			}
			
			// Solo llegar a destino una vez
			if (finish_game == false) {
				// Set before the win/lose branch, so later calls with the same finish count do
				// nothing and the outcome is handled only once.
				finish_game = true;
				
				// Analisis
				if (you_win) {
					
					// Evitar el dobleclick
					this.setIsTouchEnabled(false);
					
					// Indicar que el juego dejo de correr
					carsRunning = false;					
					
					// Verificacion del juego y actualizar UI
					Logger.i("GameScene", "You win!");					
					this.text_scoreboard_right.setString("$" + mapHistory.getPunctuation());
					this.scoreboard_right.setTexture(texture_scoreboard_green);
					
					// Finalizar el timer
					counter.cancel();
					
					// Prender el ganaste
					SoundConfiguration.getInstance().playEffect(R.raw.pantalla_pasada);
					
					// Guardar los resultados
					mapHistory.computeMapResults(map);	
					
					// Despachar los eventos
					gameEventsHandler.mapFinishedSuccessfully(city, map, mapHistory);

					// Actualizar el score
					scoreboard_right.setTexture(texture_scoreboard_green);
					
					// Hay que mostrar el REwarded expansion pack?
					if(this.randomShowBuyExpansion()){		
						// The Integer.MAX_VALUE z-order keeps the dialog above every other child.
						buyGameExtensionDialog = new BuyGameExtensionDialog(R.string.enable_90_levels_string1, R.string.enable_90_levels_string2, BuyStoreItems.All90Levels, buyGameExtensionDelegate);
						isShowMoreLevelsDialog = true;
						this.addChild(buyGameExtensionDialog, Integer.MAX_VALUE);
					}else{	
						//Delay de 3 segundos antes de cambiar de pantalla
						Timer timer = new Timer();
						// Runs on a java.util.Timer thread after 3000 ms, not on the cocos2d
						// scheduler. This branch only changes the scene when no expansion dialog
						// was shown.
						timer.schedule(new TimerTask() {
							@Override
							public void run() {	
								// Cambiar estado visual
								scoreboard_left.setTexture(texture_scoreboard_green);
								text_scoreboard_left.setString("GREAT");
								
								// Next level
								CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, NextGameScene.scene(map, mapHistory, city), ccColor3B.ccWHITE));
							}
						}, 3000);
					}
				} else {
					
					// Aumentar la cantidad de looses para el mapa
					this.number_of_looses_for_map++;
					
					// Perdio el juego
					Logger.i("GameScene","Game lost!");									
					
					// Despachar los eventos
					gameEventsHandler.mapFinishedFailing(city, map, mapHistory); 
					
					// Reiniciar el juego tras un segundo
					Timer timer = new Timer();
					// After a loss the map restarts by itself after 1000 ms, also from a Timer
					// thread.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {								
							restartGame();
						}
					}, 1000);
				}
			}
		}
	}	
	
	/**
	 * Same visual change as the win timer, after 3000 ms, without changing the scene.
	 */
	private void setEventsToFinish() {
		
		// Delay de 3 segundos antes de cambiar de pantalla
		Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {	        	  	        	  
        	  // Cambiar estado visual
        	  scoreboard_left.setTexture(texture_scoreboard_green);
			  text_scoreboard_left.setString("GREAT");
          }
        }, 3000);
	}		

	/**
	 * Decides whether the expansion offer replaces the automatic move to the next scene. In
	 * development mode it always shows. Once all 90 maps are bought it never shows. Otherwise
	 * nextInt(20) gives 0..19 and only the value 1 counts, so the chance is 1 in 20 (5%).
	 */
	private boolean randomShowBuyExpansion() {

		// Evaluar si estamos en modo development...
		if (PreferencesConfiguration.ApplicationInDevelopment) {
			return true;
		}
		
		// Obtener si los efectos ya se compraron
		if (Acquisition.getInstance().hasPurchasedAll90Maps()) {
			return false;
		}

		// Probabilidades...
		Random rnd = new Random();
		int randomToEvaluate = rnd.nextInt(20);
		return (randomToEvaluate == 1)? true: false;
	}	
	
	/**
	 * Order matters: touches are disabled and the counter, crash checks and running flag are
	 * stopped before anything fades. restartingGame stays true until restartGameAnimationEnded
	 * rebuilds the map. The counter may still be null if it never started.
	 */
	public void restartGame() {
		// Mayor control del juego
		this.restartingGame = true;
		this.setIsTouchEnabled(false);
		
		// Terminar el contador
		if (this.counter != null)
			this.counter.cancel();

		// Marcar que se paro de correr
		carsRunning = false;

		// Borrar el intervalo
		this.unschedule("evaluateCarCrashes");

		// Sonido de reintento
		SoundConfiguration.getInstance().playEffect(R.raw.retry);

		// Increment dead attempts
		mapHistory.incrementNumberOfAttempts();

		// Reiniciar el contador de objetos animados
		total_objects_restart_animated = 0;
		
		// Iniciar el sistema de particulas
		schedule("fireParticleSystem");

		// Simular animacion de salida
		for (ObjectGame currentObject : this.map.getObjects()) {		
			// Detener acciones y desvanecer el objeto
			currentObject.getSprite().stopAllActions();
			// stopAllActions runs first so pending movement actions cannot fire during the 0.2 s
			// fade. Each sprite then calls restartGameAnimationEnded once.
			currentObject.getSprite().runAction(CCSequence.actions(CCFadeOut.action(0.2f), CCCallFuncN.action(this, "restartGameAnimationEnded")));
		}	
		
		// Quitar las luces si es de noche
		if (this.map.getIsNight()) {
			for (CCSprite lights : _light_objects) {				
				lights.stopAllActions();
				// A 0.0 s fade removes each light on the next step, through
				// restartLightsAnimationEnded.
				lights.runAction(CCSequence.actions(CCFadeOut.action(0.0f), CCCallFuncN.action(this, "restartLightsAnimationEnded")));
			}
		}
	}
	
	private int total_objects_restart_animated;
	/**
	 * Scheduled from restartGame and unscheduled on its first tick, so it runs exactly once per
	 * restart. Particles appear only for visible cars that crashed or never finished moving.
	 */
	public void fireParticleSystem(float dt){
		// Animar la explosion de partulas de las cars 
		this.unschedule("fireParticleSystem");
		Logger.i("GameScene", "Running restart game particle system");
		for(Car carObject : this.gameCarObjects){
			// Hay que evaluar si el sprite esta visible en la pantalla
			if(carObject.isInsideView()){
				if(carObject.isCrashed() || carObject.isFinish_movement()==false){
					CarTouchParticleSystem particles = CarTouchParticleSystem.node(carObject.getSprite().getPosition().x, carObject.getSprite().getPosition().y, carObject.getCarType());
					addChild(particles);
				}
			}			
		}
	}
	
	public void restartLightsAnimationEnded(Object sender){
		// Remover el elemento 
		removeChild((CCSprite)sender, true);
	}
	
	
	/**
	 * Called once per object faded in restartGame. The reset below runs only when the count
	 * reaches total_size_objects, so that value must match the number of objects faded, or the map
	 * is never rebuilt and touches stay disabled.
	 */
	public void restartGameAnimationEnded(Object sender) {		
		// Quitar el sprite que ya no sirve
		CCSprite currentObject = (CCSprite) sender;
		removeChildByTag(currentObject.getTag(), true);
		total_objects_restart_animated++;

		// Evaluar si es el ultimo objeto
		if (total_objects_restart_animated == total_size_objects) {
			Logger.i("GameScene", "Resetting game status");
			
			// Iniciar los objetos de new
			initVars();
			
			// Remover scoreboard
			if (this.scoreboard_left != null) {					
				removeChild(scoreboard_right, true);
				removeChild(scoreboard_left, true);
	
				removeChild(text_scoreboard_right, true);
				removeChild(text_scoreboard_left, true);
	
				this.scoreboard_right.setVisible(false);
				this.scoreboard_left.setVisible(false);
	
				this.text_scoreboard_right.setVisible(false);
				this.text_scoreboard_left.setVisible(false);
			}
	
			// Colocar los objetos
			placeObjects();
	
			// Iniciar la animacion inicial de entrada
			beginDisplayObjectsAnimation();
	
			// Listo para recibir touches
			this.setIsTouchEnabled(true);
			
			// Reiniciado correctamente
			this.restartingGame = false;
		}
	}
		
	/**
	 * Each resource is created only while its field is null, so repeated calls reuse the existing
	 * sprites, textures and labels.
	 */
	private void preloadGameResources(){
		Logger.i("GameScene", "Preloading game sprites");
		
		// Cargar sprites - scoreboards
		if(scoreboard_right == null)
			scoreboard_right = AssetsConfiguration.getInstance().getSprite("img_scoreboard_black.png");
				
		if(scoreboard_left == null)
			scoreboard_left = AssetsConfiguration.getInstance().getSprite("img_scoreboard_black.png");
		
		if(texture_scoreboard_red == null)
			texture_scoreboard_red = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_red.png");
		
		if(texture_scoreboard_green == null)
			texture_scoreboard_green = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_green.png");
		
		if(texture_scoreboard_black == null)
			texture_scoreboard_black = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_black.png");
		
		// Cargar label score
		if(text_scoreboard_right == null)
			text_scoreboard_right = CCLabel.makeLabel("$0", "fonts/PoplarStd.ttf", 25);			
		
		if(text_scoreboard_left == null)
			text_scoreboard_left = CCLabel.makeLabel("TIMER", "fonts/PoplarStd.ttf", 25);		
	}
	
	/**
	 * you_win starts true and is reset to true; only a separate change to false makes the finish
	 * count as a loss.
	 */
	private void initVars(){
		this.carsRunning = false;
		this.finish_count = 0;		
		this.finish_game = false;
		this.you_win = true;
	}	
	
	public void startSelected(Object object) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		if (menu_shown) {
			hideDialogPlay();
		} else {
			showDialogPlay();
		}
	}

	@Override
	public void onMenuPressed() {
		// Pulsando menu/back
		if (isDialogExitShow == false) {						
			// Prende y apaga el menu de config
			if (!carsRunning) {
				// The play menu toggles only when no exit dialog is open and cars are not running.
				if (menu_shown) {
					hideDialogPlay();				
				} else {			
					showDialogPlay();		
				}
			}
		}
	}
	
	
	/**
	 * Touch is disabled first to block a second press. Each branch that leaves a dialog closed
	 * turns it back on.
	 */
	@Override
	public void onBackPressed() {		
		// No puede estar pulsando doble pass hacia atras!
		this.setIsTouchEnabled(false);
		
		// Desplegar confirmacion
		if (isDialogExitShow == false) {					
			
			if(menu_shown){				
				// Efecto abrir menu					
				SoundConfiguration.getInstance().playEffect(R.raw.platillo);					
				
				hideDialogPlay();
				this.setIsTouchEnabled(true);
			} else if(this.isShowMoreLevelsDialog){
				// Activar el dialogo de respuesta automatico pero no volver a salir...
				buyGameExtensionDelegate.onClose(buyGameExtensionDialog);
			} else {
				// Dialog de confirmacion				
				if (confirmation == null) {
					confirmation = new DialogConfirmation(GameApplication.getGameApplicationContext().getString(R.string.confirmation_finish1),
							GameApplication.getGameApplicationContext().getString(R.string.confirmation_finish2),
							new DialogConfirmationDelegate() {
								@Override
								public void onConfirm(CCSprite object) {
									SoundConfiguration.getInstance().playEffect(R.raw.click);

									// Regresar a la pantalla de inicio
									CCDirector.sharedDirector().resume();
									isDialogExitShow = false;
								
									// Se puede recibir touches de nuevo
									setIsTouchEnabled(true);

									// Quitar el dialogo
									removeChild(object, true);

									// Realizar cambio a la pantalla del menu
									CCScene menuScene = MapMenuLayer.scene();
									// Music resumes unless the preference exists and is false.
									if (PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.MusicBool, true))
										SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);

									// Dispatch the transition event to repaint the screen
									CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, menuScene, ccColor3B.ccWHITE));

									// Resetear confirmation
									confirmation = null;
								}

								@Override
								public void onCancel(CCSprite object) {
									SoundConfiguration.getInstance().playEffect(R.raw.click);

									// Reanudar el juego
									CCDirector.sharedDirector().resume();
									isDialogExitShow = false;
									
									// Se puede recibir touches de nuevo
									setIsTouchEnabled(true);
	
									// Quitar el dialogo
									removeChild(object, true);
	
									// Resetear confirmation
									confirmation = null;
									
									// Respuesta del usuario
									if(carsRunning){
										// Cancelling while cars were running restarts the map
										// instead of resuming the interrupted run.
										restartGame();
									}
								}
							});
				}		
				
				// Mostrar dialogos
				switch (GameApplication.getGameApplicationActivity().getTagScene()) {

				// Cerrar los dialogos abiertos
				case 1: {
					this.isDialogExitShow = false;					
					
					// Check si esta el dialogo de more clues...
					if (this.dialog_clues != null) {
						removeChild(this.dialog_clues, true);
						dialog_clues = null;

						SoundConfiguration.getInstance().playEffect(R.raw.platillo);
					}

					// Cerrar el dialogo de compra de clues
					if (this.isShowdialogClues) {
						closeDialogBuyClues();
					}				
					
					// Check si esta el dialogo de more clues...
					if(this.buyMoreCluesDialog != null){
						this.buyMoreCluesDelegate.onClose(this.buyMoreCluesDialog);
					}
					
					// Cambiar el estado del juego
					GameApplication.getGameApplicationActivity().setTagScene(3);

					// Receive touches
					this.setIsTouchEnabled(true);
					break;
				}

				// Mostrar confirmation dialogs		
				default: {
					SoundConfiguration.getInstance().playEffect(R.raw.platillo);	
					
					// Parar el run de cars
					if(this.carsRunning){
						// The director is paused only while cars run. Both confirmation callbacks
						// and the second back press resume it.
						CCDirector.sharedDirector().pause();
					}
					isDialogExitShow = true;
					this.addChild(confirmation, Integer.MAX_VALUE);
					break;
				}
				
				}

			}

		}else{
		
			// Remover el confirmation
			SoundConfiguration.getInstance().playEffect(R.raw.platillo);
			// A back press while the confirmation is showing acts like cancel. Here confirmation
			// is not set to null, so the same dialog is reused next time.
			isDialogExitShow = false;
			
			// Respuesta del usuario
			if(carsRunning){
				restartGame();
			}
			
			// Quitarlo
			removeChild(confirmation, true);		
		    this.setIsTouchEnabled(true);		    
			CCDirector.sharedDirector().resume();			
		}
	}	

	@Override
	public void onPauseEvent() {		
		// Leaving the app mid-run restarts the map. When cars are not running, nothing happens.
		if (carsRunning) {
			restartGame();
		}
	}	
	
}
