/*
 * Registers the Steve renderer, three payload receivers, an end-of-tick handler and a HUD
 * callback, which share the static image state below. A ShowImagePayload stores its index and
 * starts a 40-tick countdown; each client tick lowers it by one, and the HUD draws that image over
 * the whole screen while it is above zero. A ShowShakePayload starts ScreenShakeState, which the
 * same tick handler advances. The note texture is drawn centred whenever NoteOverlayState says it
 * is visible.
 */
package org.taldarix.testing_mod2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

/**
 * Client entrypoint: the Steve renderer, the payloads the schedulers send, and what the HUD draws.
 */
public class Testing_mod2Client implements ClientModInitializer {
	/**
	 * The HUD indexes this array with the payload's imageIndex as sent, so only indices 0 to 2 can
	 * be drawn.
	 */
	private static final class_2960[] IMAGES = {
			class_2960.method_60655("testing_mod2", "textures/gui/scare_image_0.png"),
			class_2960.method_60655("testing_mod2", "textures/gui/scare_image_1.png"),
			class_2960.method_60655("testing_mod2", "textures/gui/scare_image_2.png")
	};
	private static final class_2960 NOTE_TEXTURE = class_2960.method_60655("testing_mod2", "textures/gui/note.png");
	// 40 тиков = 2 секунды на экране
	private static final int IMAGE_TICKS = 40;

	private static int imageIndex = 0;
	private static int imageTicksRemaining = 0;

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(ModEntities.STEVE, SteveEntityRenderer::new);

		ClientPlayNetworking.registerGlobalReceiver(ShowShakePayload.ID, (payload, context) -> ScreenShakeState.trigger());
		ClientPlayNetworking.registerGlobalReceiver(ShowImagePayload.ID, (payload, context) -> {
			// Both fields are set on each payload, so a new image shown mid-display gets the full
			// 40 ticks again.
			imageIndex = payload.imageIndex();
			imageTicksRemaining = IMAGE_TICKS;
		});
		ClientPlayNetworking.registerGlobalReceiver(ShowScareFilePayload.ID, (payload, context) -> writeScareFile());

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			ScreenShakeState.tick();
			// The guard keeps the countdown from going below zero, which would leave the image
			// hidden but the counter drifting.
			if (imageTicksRemaining > 0) {
				imageTicksRemaining--;
			}
		});

		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
			int width = drawContext.method_51421();
			int height = drawContext.method_51443();
			if (imageTicksRemaining > 0) {
				drawContext.method_25290(class_1921::method_62277, IMAGES[imageIndex], 0, 0, 0, 0, width, height, width, height);
			}
			if (NoteOverlayState.isVisible()) {
				// Centres the 128x160 note: on an 854x480 screen it lands at 427 - 64 = 363 and
				// 240 - 80 = 160.
				drawContext.method_25290(class_1921::method_62277, NOTE_TEXTURE, width / 2 - 64, height / 2 - 80, 0, 0, 128, 160, 128, 160);
			}
		});
	}

	/**
	 * The file that the chat line "Check your computer desktop." points to.
	 */
	private static void writeScareFile() {
		// The path is built from user.home when the payload arrives; a missing Desktop folder is
		// created, and an existing file is overwritten.
		Path file = Path.of(System.getProperty("user.home"), "Desktop", "THE_FOG_IS_HERE.txt");
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, "I am not only in your game anymore.\nI can see you.\nThe Fog is coming.\n");
			System.out.println("Testing_mod2Client: wrote " + file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
