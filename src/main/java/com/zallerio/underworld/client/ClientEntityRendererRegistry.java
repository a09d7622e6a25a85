/*
 * Binds each of the mod's entity types to its renderer factory during client setup. The caller
 * passes the client setup event to register. That method queues a single task which resolves each
 * entity type from ModEntities and hands a renderer constructor reference to vanilla
 * EntityRenderers. The client uses these factories when it builds entity renderers, and an entity
 * type with no entry here has no renderer for the client to draw it with.
 */
package com.zallerio.underworld.client;

import com.zallerio.underworld.client.renderer.AncientBoneLordRenderer;
import com.zallerio.underworld.client.renderer.BlobRenderer;
import com.zallerio.underworld.client.renderer.BoneLordRenderer;
import com.zallerio.underworld.client.renderer.CopperspineSilverFishRenderer;
import com.zallerio.underworld.client.renderer.DemonSpiderRenderer;
import com.zallerio.underworld.client.renderer.EarthElementalEndRenderer;
import com.zallerio.underworld.client.renderer.EarthElementalNetherrackRenderer;
import com.zallerio.underworld.client.renderer.EarthElementalObsidianRenderer;
import com.zallerio.underworld.client.renderer.EarthElementalStoneRenderer;
import com.zallerio.underworld.client.renderer.GhoulRenderer;
import com.zallerio.underworld.client.renderer.HellhoundRenderer;
import com.zallerio.underworld.client.renderer.HoarySilverFishRenderer;
import com.zallerio.underworld.client.renderer.InfernalCreeperRenderer;
import com.zallerio.underworld.client.renderer.InvisibleStalkerRenderer;
import com.zallerio.underworld.client.renderer.JellyRenderer;
import com.zallerio.underworld.client.renderer.LongdeadRenderer;
import com.zallerio.underworld.client.renderer.NetherspawnSilverFishRenderer;
import com.zallerio.underworld.client.renderer.OozeRenderer;
import com.zallerio.underworld.client.renderer.PhaseSpiderRenderer;
import com.zallerio.underworld.client.renderer.PuddingRenderer;
import com.zallerio.underworld.client.renderer.RevenantRenderer;
import com.zallerio.underworld.client.renderer.ShadowRenderer;
import com.zallerio.underworld.client.renderer.WightRenderer;
import com.zallerio.underworld.registry.ModEntities;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientEntityRendererRegistry {

  /**
   * Private constructor, because the class offers only the static register entry point.
   */
  private ClientEntityRendererRegistry() {}

  public static void register(FMLClientSetupEvent event) {
    // Setup events can be dispatched off the main thread. enqueueWork defers the lambda to the
    // main thread, so the writes into vanilla's renderer map happen there.
    event.enqueueWork(
        () -> {
          // Calling get() on each holder resolves the registered EntityType, which requires entity
          // registration to be complete. By client setup it is.
          EntityRenderers.register(ModEntities.GHOUL.get(), GhoulRenderer::new);
          EntityRenderers.register(ModEntities.INVISIBLE_STALKER.get(), InvisibleStalkerRenderer::new);
          EntityRenderers.register(ModEntities.SHADOW.get(), ShadowRenderer::new);
          EntityRenderers.register(ModEntities.WIGHT.get(), WightRenderer::new);
          EntityRenderers.register(ModEntities.REVENANT.get(), RevenantRenderer::new);
          EntityRenderers.register(ModEntities.LONGDEAD.get(), LongdeadRenderer::new);
          EntityRenderers.register(ModEntities.BONE_LORD.get(), BoneLordRenderer::new);
          EntityRenderers.register(ModEntities.ANCIENT_BONE_LORD.get(), AncientBoneLordRenderer::new);
          EntityRenderers.register(ModEntities.DEMON_SPIDER.get(), DemonSpiderRenderer::new);
          EntityRenderers.register(ModEntities.PHASE_SPIDER.get(), PhaseSpiderRenderer::new);
          EntityRenderers.register(ModEntities.INFERNAL_CREEPER.get(), InfernalCreeperRenderer::new);
          // Each earth elemental variant is a separate entity type with its own renderer class, so
          // each one needs its own line. Adding a variant means adding both the type and a line
          // here.
          EntityRenderers.register(ModEntities.EARTH_ELEMENTAL_STONE.get(), EarthElementalStoneRenderer::new);
          EntityRenderers.register(ModEntities.EARTH_ELEMENTAL_OBSIDIAN.get(), EarthElementalObsidianRenderer::new);
          EntityRenderers.register(ModEntities.EARTH_ELEMENTAL_NETHERRACK.get(), EarthElementalNetherrackRenderer::new);
          EntityRenderers.register(ModEntities.EARTH_ELEMENTAL_END.get(), EarthElementalEndRenderer::new);
          // The four slime-like creatures are also distinct types, each registered individually.
          EntityRenderers.register(ModEntities.BLOB.get(), BlobRenderer::new);
          EntityRenderers.register(ModEntities.JELLY.get(), JellyRenderer::new);
          EntityRenderers.register(ModEntities.PUDDING.get(), PuddingRenderer::new);
          EntityRenderers.register(ModEntities.OOZE.get(), OozeRenderer::new);
          // The three silverfish variants follow the same pattern, one type per renderer.
          EntityRenderers.register(ModEntities.NETHERSPAWN_SILVER_FISH.get(), NetherspawnSilverFishRenderer::new);
          EntityRenderers.register(ModEntities.COPPERSPINE_SILVER_FISH.get(), CopperspineSilverFishRenderer::new);
          EntityRenderers.register(ModEntities.HOARY_SILVER_FISH.get(), HoarySilverFishRenderer::new);
          EntityRenderers.register(ModEntities.HELLHOUND.get(), HellhoundRenderer::new);
        });
  }
}
