package org.taldarix.testing_mod2;

import net.fabricmc.api.ModInitializer;

/**
 * Main entrypoint: registers the sounds, the note item, the Steve entity and the payload types
 * before any scheduler can use them, then the schedulers.
 */
public class Testing_mod2 implements ModInitializer {
	@Override
	public void onInitialize() {
		ModSounds.register();
		ModItems.register();
		ModEntities.register();
		// Payload types are registered before any scheduler below is registered, so no scheduler
		// sends an unregistered payload.
		ImageEventScheduler.registerPayload();
		ScareFileScheduler.registerPayload();
		ScreenShakeScheduler.registerPayload();

		// Schedulers come last because the class comment requires sounds, item, entity and
		// payloads to exist before any scheduler uses them.
		FreezeEventScheduler.register();
		ImageEventScheduler.register();
		IntroSequenceManager.register();
		NightEventScheduler.register();
		NoteTimerScheduler.register();
		RandomSoundEventScheduler.register();
		RedMessageScheduler.register();
		ScarEventScheduler.register();
		ScareFileScheduler.register();
		ScreenShakeScheduler.register();
		StandingFigureScheduler.register();
		TheFogNightSpawnerScheduler.register();
		WeatherTimeScheduler.register();
	}
}
