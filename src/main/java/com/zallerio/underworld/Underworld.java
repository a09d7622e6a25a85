/*
 * Serves as the mod's entry point: the loader builds this class once and hands the constructor the
 * mod event bus. The constructor first runs the mod whitelist check. It then attaches deferred
 * registers (blocks and items, data components, attachments, effects, POI types) and setup
 * listeners to the mod bus, and binds the game-event handler classes to NeoForge.EVENT_BUS. On the
 * physical client it also adds renderer and block-tint listeners. Later, commonSetup queues one
 * task that initializes the gameplay registries and systems in a fixed sequence, ending with
 * SystemManager.
 */
package com.zallerio.underworld;

import com.zallerio.underworld.agriculture.AgricultureBootstrap;
import com.zallerio.underworld.agriculture.AgricultureDebugHandler;
import com.zallerio.underworld.agriculture.NetherWartCatchUpHandler;
import com.zallerio.underworld.agriculture.attachment.AgricultureAttachments;
import com.zallerio.underworld.agriculture.client.AgricultureClientColors;
import com.zallerio.underworld.animal.AnimalInitializer;
import com.zallerio.underworld.animal.attachment.AnimalAttachments;
import com.zallerio.underworld.animal.event.AnimalAIEventHandler;
import com.zallerio.underworld.animal.event.AnimalDamageEventHandler;
import com.zallerio.underworld.animal.event.AnimalDebugEventHandler;
import com.zallerio.underworld.animal.tick.AnimalTickEventHandler;
import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.event.WolfAttributeEventHandler;
import com.zallerio.underworld.animal.wolf.event.WolfDebugEventHandler;
import com.zallerio.underworld.animal.wolf.event.WolfInteractEventHandler;
import com.zallerio.underworld.animal.wolf.event.WolfLifeCycleEventHandler;
import com.zallerio.underworld.bucket.MetalBucketInitializer;
import com.zallerio.underworld.client.ClientEntityRendererRegistry;
import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeBootstrap;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.restriction.StageRestrictionManager;
import com.zallerio.underworld.effect.ModEffects;
import com.zallerio.underworld.enchantment.EnchantmentMaterialRegistry;
import com.zallerio.underworld.enchantment.EnchantmentTableRegistry;
import com.zallerio.underworld.enchantment.catalog.UnderworldEnchantmentCatalog;
import com.zallerio.underworld.enchantment.custom.ButcheringEventHandler;
import com.zallerio.underworld.enchantment.custom.FertilityEnchantmentHandler;
import com.zallerio.underworld.enchantment.custom.HarvestingEventHandler;
import com.zallerio.underworld.enchantment.custom.LifestealEventHandler;
import com.zallerio.underworld.enchantment.custom.TreeFellingEventHandler;
import com.zallerio.underworld.enhancement.EnhancementDataComponents;
import com.zallerio.underworld.enhancement.EnhancementWhitelist;
import com.zallerio.underworld.events.AncientCityChestGuardHandler;
import com.zallerio.underworld.events.Command.ShowDayCommandHandler;
import com.zallerio.underworld.events.Command.ShowNutritionCommandHandler;
import com.zallerio.underworld.events.Command.ShowXPCommandHandler;
import com.zallerio.underworld.events.Command.UnderworldCommandHandler;
import com.zallerio.underworld.events.Command.UnderworldMetabolismCommandHandler;
import com.zallerio.underworld.events.ContainerCloseHandler;
import com.zallerio.underworld.events.PlayerLifecycleHandler;
import com.zallerio.underworld.events.PlayerLogoutHandler;
import com.zallerio.underworld.events.PlayerTickHandler;
import com.zallerio.underworld.events.ShearsHarvestEventHandler;
import com.zallerio.underworld.events.ShieldBlockEventHandler;
import com.zallerio.underworld.events.UnderworldSystemTickHandler;
import com.zallerio.underworld.events.VanillaBlockDropHandler;
import com.zallerio.underworld.events.VanillaBlockPlaceHandler;
import com.zallerio.underworld.events.VanillaWorldConvertHandler;
import com.zallerio.underworld.events.WormDropEventHandler;
import com.zallerio.underworld.events.player.PlayerDarknessHandler;
import com.zallerio.underworld.events.player.PlayerDeathHandler;
import com.zallerio.underworld.events.player.PlayerFoodHandler;
import com.zallerio.underworld.events.player.PlayerRespawnHandler;
import com.zallerio.underworld.food.DefaultFoodRegistry;
import com.zallerio.underworld.food.UnderworldFoodRegistry;
import com.zallerio.underworld.fuel.UnderworldFuelRegistry;
import com.zallerio.underworld.monster.event.MonsterTickEventHandler;
import com.zallerio.underworld.monster.registry.MonsterAIRegistry;
import com.zallerio.underworld.monster.registry.MonsterAttributeRegistry;
import com.zallerio.underworld.monster.registry.MonsterSpawnPlacementRegistry;
import com.zallerio.underworld.network.ModNetwork;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.PlayerAttachmentHandler;
import com.zallerio.underworld.player.disconnect.DisconnectEventHandler;
import com.zallerio.underworld.player.disconnect.DisconnectServerEventHandler;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;
import com.zallerio.underworld.registry.ModRegistries;
import com.zallerio.underworld.server.UWModWhitelistChecker;
import com.zallerio.underworld.server.UWPlayerSaveIntegrityHandler;
import com.zallerio.underworld.server.UWWorldIntegrityHandler;
import com.zallerio.underworld.world.event.WorldEventHandler;
import com.zallerio.underworld.world.portal.ModPoiTypes;
import com.zallerio.underworld.world.portal.PortalIgnitionHandler;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The annotation value must equal the mod id declared in the mod's metadata file, or the loader
 * will not match this class to the mod.
 */
@Mod(Underworld.MODID)
public class Underworld {
    /**
     * Public constant so registry names and resource locations can share one spelling of the mod
     * id.
     */
    public static final String MODID = "underworld";

    /**
     * Runs during mod construction, before the registry events fire, so every
     * DeferredRegister.register(modEventBus) call has to happen here; attaching a register after
     * construction would miss the registration events it listens for.
     */
    public Underworld(IEventBus modEventBus, ModContainer container) {
        // 玩家模组白名单
        UWModWhitelistChecker.checkWhitelist();

        // 注册方块和物品
        ModRegistries.init(modEventBus);

        // 注册Quality数据组件
        QualityDataComponents.DATA_COMPONENTS.register(modEventBus);

        // 注册强化系统的DataComponents
        EnhancementDataComponents.DATA_COMPONENTS.register(modEventBus);

        // 注册自定义附件
        ModAttachments.ATTACHMENTS.register(modEventBus);

        // 注册动物附件
        AnimalAttachments.ATTACHMENTS.register(modEventBus);

        // Register agriculture attachments
        AgricultureAttachments.ATTACHMENTS.register(modEventBus);

        // Register wolf attachments
        WolfAttachments.ATTACHMENTS.register(modEventBus);

        // 注册药水效果
        ModEffects.EFFECTS.register(modEventBus);

        // 注册地狱传送门 POI
        ModPoiTypes.POI_TYPES.register(modEventBus);

        // 注册公共初始化事件
        modEventBus.addListener(this::commonSetup);

        // 注册怪物属性事件
        modEventBus.addListener(MonsterAttributeRegistry::register);

        // 注册生成规则
        modEventBus.addListener(MonsterSpawnPlacementRegistry::register);

        // 注册网络通信
        modEventBus.addListener(ModNetwork::register);

        // SIDE-independent handlers
        NeoForge.EVENT_BUS.register(VanillaBlockPlaceHandler.class);
        // Each handler is passed as a Class, so the bus binds only its static @SubscribeEvent
        // methods; a handler written with instance methods would have to be registered as an
        // object instead.
        NeoForge.EVENT_BUS.register(VanillaBlockDropHandler.class);
        NeoForge.EVENT_BUS.register(AncientCityChestGuardHandler.class);
        NeoForge.EVENT_BUS.register(WormDropEventHandler.class);
        NeoForge.EVENT_BUS.register(VanillaWorldConvertHandler.class);

        // 世界完整性检查
        NeoForge.EVENT_BUS.register(UWWorldIntegrityHandler.class);

        // 玩家存档完整性检查
        NeoForge.EVENT_BUS.register(UWPlayerSaveIntegrityHandler.class);

        // World and portal events
        NeoForge.EVENT_BUS.register(WorldEventHandler.class);
        // These handlers run on the game bus, while the portal POI type they sit beside was
        // attached to the mod bus earlier in this constructor.
        NeoForge.EVENT_BUS.register(PortalIgnitionHandler.class);

        // Player Attachment
        NeoForge.EVENT_BUS.register(PlayerAttachmentHandler.class);
        // Player lifecycle, death, respawn, darkness, food, per-tick, logout and container-close
        // handling all go on the game bus rather than the mod bus.
        NeoForge.EVENT_BUS.register(PlayerLifecycleHandler.class);
        NeoForge.EVENT_BUS.register(PlayerDeathHandler.class);
        NeoForge.EVENT_BUS.register(PlayerRespawnHandler.class);
        NeoForge.EVENT_BUS.register(PlayerDarknessHandler.class);
        NeoForge.EVENT_BUS.register(PlayerFoodHandler.class);
        NeoForge.EVENT_BUS.register(UnderworldSystemTickHandler.class);
        NeoForge.EVENT_BUS.register(PlayerTickHandler.class);
        NeoForge.EVENT_BUS.register(PlayerLogoutHandler.class);
        NeoForge.EVENT_BUS.register(ContainerCloseHandler.class);

        // Enchantment System Events
        NeoForge.EVENT_BUS.register(TreeFellingEventHandler.class);
        NeoForge.EVENT_BUS.register(FertilityEnchantmentHandler.class);
        NeoForge.EVENT_BUS.register(LifestealEventHandler.class);
        NeoForge.EVENT_BUS.register(ButcheringEventHandler.class);
        NeoForge.EVENT_BUS.register(HarvestingEventHandler.class);
        NeoForge.EVENT_BUS.register(ShearsHarvestEventHandler.class);
        NeoForge.EVENT_BUS.register(ShieldBlockEventHandler.class);

        // Animal Events
        NeoForge.EVENT_BUS.register(AnimalDebugEventHandler.class);
        // AnimalAttachments was registered on the mod bus above, and any of these animal handlers
        // that reads those attachments depends on that registration having run at construction.
        NeoForge.EVENT_BUS.register(AnimalTickEventHandler.class);
        NeoForge.EVENT_BUS.register(AnimalDamageEventHandler.class);
        NeoForge.EVENT_BUS.register(AnimalAIEventHandler.class);

        // Wolf Events
        NeoForge.EVENT_BUS.register(WolfInteractEventHandler.class);
        // Wolf handlers likewise depend on WolfAttachments, which is registered earlier in this
        // constructor.
        NeoForge.EVENT_BUS.register(WolfLifeCycleEventHandler.class);
        NeoForge.EVENT_BUS.register(WolfAttributeEventHandler.class);
        NeoForge.EVENT_BUS.register(WolfDebugEventHandler.class);

        // Agriculture Events
        NeoForge.EVENT_BUS.register(AgricultureDebugHandler.class);
        // AgricultureAttachments is registered during construction and AgricultureBootstrap runs
        // in commonSetup, so both are done before any world loads and these agriculture handlers
        // see a tick.
        NeoForge.EVENT_BUS.register(NetherWartCatchUpHandler.class);

        // Monster Events
        NeoForge.EVENT_BUS.register(MonsterTickEventHandler.class);

        // 玩家断连处理
        NeoForge.EVENT_BUS.register(DisconnectEventHandler.class);
        // Client-side and server-side disconnect handling are two separate classes, and both are
        // registered regardless of which side is running.
        NeoForge.EVENT_BUS.register(DisconnectServerEventHandler.class);

        // 命令注册
        NeoForge.EVENT_BUS.register(UnderworldCommandHandler.class);
        NeoForge.EVENT_BUS.register(UnderworldMetabolismCommandHandler.class);
        NeoForge.EVENT_BUS.register(ShowDayCommandHandler.class);
        NeoForge.EVENT_BUS.register(ShowXPCommandHandler.class);
        NeoForge.EVENT_BUS.register(ShowNutritionCommandHandler.class);

        // Client-only events
        if (FMLEnvironment.getDist().isClient()) {
            // These two mod-bus listeners are added only on the physical client, so their client
            // classes are never referenced on a dedicated server.
            modEventBus.addListener(ClientEntityRendererRegistry::register);
            modEventBus.addListener(AgricultureClientColors::registerBlockTintSources);
        }
    }

    /**
     * Runs on the mod bus after registration has finished. FMLCommonSetupEvent listeners from
     * different mods can run in parallel, so the work is handed to enqueueWork, which runs it
     * later on the main thread instead of a setup worker thread.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // All initializers run inside this single queued task, one after another in the order
        // written, so a later step can rely on anything an earlier step has filled; reordering
        // them changes what each one sees during its own init.
        event.enqueueWork(() -> {
            // 怪物 AI 默认注册
            MonsterAIRegistry.initDefaults();

            // 动物 AI 注册
            AnimalInitializer.init();

            // 燃料注册
            UnderworldFuelRegistry.register();
            // 食物注册
            DefaultFoodRegistry.init();
            UnderworldFoodRegistry.init();
            // 配方手册注册
            UnderworldRecipeBootstrap.init();
            // 阶段限制
            StageRestrictionManager.init();
            // 配方注册
            UnderworldRecipeRegistry.init();
            // 金属桶流体转换
            MetalBucketInitializer.init();
            // Fills CropRegistry with the six vanilla crop definitions. Because this runs in
            // common setup, the entries exist before any world loads and before any crop ticks.
            AgricultureBootstrap.init();
            // 附魔台注册
            EnchantmentTableRegistry.init();
            // 注册附魔材料
            EnchantmentMaterialRegistry.init();
            // 注册Enchantment Catalog
            UnderworldEnchantmentCatalog.init();
            // 注册强化系统白名单
            EnhancementWhitelist.init();
            // Register systems
            SystemManager.init();
        });
    }
}
